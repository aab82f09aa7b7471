/*
 * Runs the screen where a user rates a merchant after an order, then swaps it for a summary of the
 * review they sent. onCreateView inflates the binding, and onViewCreated calls loadArguments,
 * which reads the merchant, rating and order id and then calls setupUI; setupUI calls
 * setupMerchantInfo, which starts fetchRateList. Picking an emoji updates the shared rating field
 * and rebinds the submit button. Chip toggles fill selectedRates, which both the submit request
 * and the summary read. Each server call goes through handleApiCallback, which can repeat the call
 * with a refreshed token or leave the screen through onBack.
 */
package com.selrizo.lorneto.ui.review.reviewresto

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.RateListForm
import com.selrizo.lorneto.core.data.form.RateMerchantForm
import com.selrizo.lorneto.core.data.local.entity.CustomeEmojiRate
import com.selrizo.lorneto.core.data.local.entity.CustomeObjResto
import com.selrizo.lorneto.core.data.response.lorneto.ListRateMerchantItem
import com.selrizo.lorneto.core.data.response.lorneto.RateListMerchantResponse
import com.selrizo.lorneto.core.data.response.lorneto.RateMerchantItemResponse
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.ui.adapter.ReviewEmojiRateAdapter
import com.selrizo.lorneto.core.ui.setting.MenuConfig
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.isStringAllWhiteSpace
import com.selrizo.lorneto.core.utils.isStringStartWhiteSpace
import com.selrizo.lorneto.core.utils.toFloat
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.databinding.FragmentReviewRestoV2Binding
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transport
import com.google.android.material.chip.Chip
import com.google.gson.Gson

class ReviewRestoFragment : BaseFragment() {

    private val navArgs : ReviewRestoFragmentArgs by navArgs()
    lateinit var binding : FragmentReviewRestoV2Binding
    lateinit var reviewEmojiRateAdapter : ReviewEmojiRateAdapter
    lateinit var reviewEmojiRateSmallAdapter : ReviewEmojiRateAdapter
    /**
     * Zero means no rating has been chosen yet. It starts from the incoming arguments and is
     * replaced on each emoji tap.
     */
    private var rating = 0f
    /**
     * Stays null until the first text change, when onTextChanged creates it.
     */
    var typingAnalyticsHelper : TypingAnalyticsHelper? = null
    private val pageName = "rating_merchant"
    /**
     * Stays an empty object until loadArguments replaces it, or if the JSON argument cannot be
     * parsed.
     */
    private var restoData = CustomeObjResto()
    /**
     * Filled and emptied by the chip listeners in populateRateChips, then read at submit time and
     * when building the summary.
     */
    val selectedRates = ArrayList<ListRateMerchantItem>()
    private var orderId = ""
    /**
     * Set only on the bundle path of loadArguments; the value "history" changes where onBack goes.
     */
    private var fromSource = ""

    companion object {
        fun newInstance() = ReviewRestoFragment()
    }

    private fun setupUI() {
        baseActivity?.let {  activity ->
            setReviewedVisible()
            // Pans the window instead of resizing it when the keyboard opens over the notes field.
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            binding.ivClose.setOnClickListener {
                onBack()
            }

            setupMerchantInfo(activity, apiHelper.accessToken)

            // The same watcher object is detached again in onDestroyView.
            binding.tieReviewResto.addTextChangedListener(textWatcher)

            binding.mbBackToHome.setOnClickListener {
                findNavController().navigate(
                    ReviewRestoFragmentDirections.actionReviewRestoFragmentToNavigationHome()
                )
            }

        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            if (typingAnalyticsHelper == null) {
                // Created here rather than at construction, because binding and its context exist
                // only once the view is inflated.
                typingAnalyticsHelper = TypingAnalyticsHelper(
                    binding.root.context,
                    pageName,
                    "review_note_inserted",
                    "review_note_erased",
                    apiHelper
                )
            }

            // Receives the whole trimmed note on every change, not only the changed characters.
            typingAnalyticsHelper?.processAnalytics(binding.tieReviewResto.text.toString().trim())
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    }

    /**
     * Shows exactly one of the two layouts: the review form by default, the summary when true.
     */
    fun setReviewedVisible(isReviewed : Boolean = false) {

        if (isReviewed) {
            binding.clReviewed.visible()
            binding.clStateReview.gone()
        } else {
            binding.clReviewed.gone()
            binding.clStateReview.visible()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.let {
            StatusBar.changeToLightStatusBar(it)
        }
        binding = FragmentReviewRestoV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the watcher added in setupUI before the view is released.
        binding.tieReviewResto.removeTextChangedListener(textWatcher)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI runs from loadArguments, so the UI is built only after restoData, rating and
        // orderId are set.
        loadArguments()
    }

    private fun loadArguments() {
        val args = getArgs()
        val bundle = this.arguments
        // Navigation args win when they carry a non-empty merchant JSON; malformed JSON falls back
        // to an empty merchant, and a bad rating or order id falls back to 0 and "".
        if (args.isNotNull() && args.listResto.isNotEmpty()) {
            restoData = try {
                Gson().fromJson(args.listResto, CustomeObjResto::class.java)
            } catch (_: Exception) {
                CustomeObjResto()
            }
            rating = toFloat(args.rating,0f)
            orderId = toString(args.orderId,"")
        }else{
            // Otherwise the plain bundle keys are used, and this is the only path that sets
            // fromSource.
            bundle?.let {
                restoData = bundle.getParcelable<CustomeObjResto>("data_merchant") as CustomeObjResto
                rating = bundle.getFloat("rating", 0f)
                orderId = bundle.getString("order_id", "")
                fromSource = bundle.getString("from", "")
            }
        }
        setupUI()
    }

    fun getArgs(): ReviewRestoFragmentArgs {
        return navArgs
    }

    fun onBack() {
        // A screen opened from history navigates to the history destination with argument 1; any
        // other source just pops back.
        if(fromSource == "history") {
            findNavController().navigate(ReviewRestoFragmentDirections.actionReviewRestoFragmentToNavigationHistory(1))
        }else{
            findNavController().popBackStack()
        }
    }

    fun setupMerchantInfo(activity: Activity, token: String) {
        // The chip request starts first and its answer arrives asynchronously, after the merchant
        // text below is already set.
        fetchRateList(activity, token)
        binding.tvNameMerchant.text = restoData.namaResto
        var menuNames = ""
        // Joins product names with ", " and no comma after the last; for three products A, B and C
        // the text is "A, B, C", and an empty list gives "".
        restoData.listIdProduk.forEachIndexed { index, produk ->
            menuNames = if(index < restoData.listIdProduk.size-1){
                "${menuNames}${produk.namaProduk}, "
            } else{
                "${menuNames}${produk.namaProduk}"
            }
        }
        binding.tvInfoMenu.text = menuNames

        // Sets the button from the incoming rating, so a rating passed in makes it active right
        // away.
        updateSubmitButton(activity, rating)

        binding.rvEmojiRate.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Each tap stores the star's id as the new rating, reloads the emoji row for it and
        // rebinds submit with that value.
        reviewEmojiRateAdapter = ReviewEmojiRateAdapter(activity, 2, object : ReviewEmojiRateAdapter.Callback {
            override fun onClickEmojiRate(pos: Int, star: CustomeEmojiRate) {
                logError("RATING ${star.idStar} -- ${star.name}")
                rating = toFloat(star.idStar, 0f)
                loadEmojiRates(star.idStar)
                updateSubmitButton(activity, star.idStar)
            }
        })
        // Fills the row for the incoming rating before the adapter is attached; this also logs a
        // rating-picked event.
        loadEmojiRates(rating)
        binding.rvEmojiRate.adapter = reviewEmojiRateAdapter
    }

    fun fetchRateList(
        activity: Activity,
        token: String
    ) {
        // A retry after a token refresh can come when the view is already gone.
        if (view == null) return

        val deviceId = Device.getDeviceUUID(activity).toString()
        // Sends the rating as it stands when the fetch starts, truncated to an Int, and converts
        // the user id to an Int.
        val params = RateListForm(
            deviceId,
            orderId,
            id_user = apiHelper.dataUser.id_user.toInt(),
            Transport.FOOD.value,
            rating.toInt(),
            version_name = apiHelper.versionName,
            version_code = apiHelper.versionCode

        )

        // The observer is bound to the fragment's view lifecycle. do_callback
        // repeats the request with the token it is handed, and failed_callback leaves the screen
        // through onBack.
        mainVM.postRateMerchantList(token, params).observe(viewLifecycleOwner, Observer {
            handleApiCallback(this,activity,it,true, object : RemoteCallback<String>{
                override fun do_callback(id: Int, t: String) {
                    fetchRateList(activity, t)
                }

                override fun failed_callback(id: Int, t: String) {
                   onBack()
                }

            },{ data: RateListMerchantResponse?, code: Int ->
                when(code){
                    // A successful answer with no body adds no chips.
                    RC().SUCCESS -> {
                     data?.let {
                         populateRateChips(data.data.list_rate)
                     }
                    }
                    else ->{
                        data?.let {
                            // Any other code shows the server's rd text as a snackbar, if a body
                            // came back.
                            UIExtensions.showSnackBar(activity, data.rd)
                        }
                    }
                }
            })
        })
    }

    /**
     * Chip positions in the group are matched to listRate indices below, which holds only while
     * the group contains just the chips added here.
     */
    fun populateRateChips(listRate: List<ListRateMerchantItem>){
        listRate.forEach {
                val chip = layoutInflater.inflate(R.layout.component_chip_review, binding.cgReviewResto, false) as Chip
                chip.text = it.jenis_ulasan
                chip.isCheckable = true
                binding.cgReviewResto.addView(chip)
            }
        // In single-selection mode, checking one chip unchecks the previous one and fires its
        // listener, which removes it, so selectedRates keeps at most one item.
        binding.cgReviewResto.isSingleSelection = true

        binding.cgReviewResto.children.forEachIndexed{position, view ->

            (view as Chip).setOnCheckedChangeListener { chip, isCheckedX ->
                val actionStatus = if(isCheckedX){
                    // Adds on check and removes on uncheck, so the list follows the visible chip
                    // state.
                    selectedRates.add(listRate[position])
                    "checked"
                }else{
                    selectedRates.remove(listRate[position])
                    "unchecked"
                }
                // Logs every toggle with its direction, under one fixed item id whichever chip was
                // tapped.
                FirebaseHelper.sendLogEventMap(binding.cgReviewResto.context, apiHelper, "user_pick_item",Device.getDeviceInfoMap(binding.cgReviewResto.context).apply {
                    this["page"] = pageName
                    this["status"] = actionStatus
                    this["picked_item_id"] = "rating_point_note"
                })
            }
        }

    }

    /**
     * Maps the selection to id_rate values in the order they were picked, and hands the list to
     * the callback synchronously; with no selection the list is empty.
     */
    fun collectSelectedRateIds(callback :(listOf : ArrayList<Int>) -> Unit){

            val listOf = ArrayList<Int>()
            selectedRates.forEachIndexed { index, listRateMerchantItem ->
                listOf.add(listRateMerchantItem.id_rate)
            }
            callback(listOf)

    }

    /**
     * The click listener is bound with the rating value of this call, so every rating change must
     * come through here to keep submit in step.
     */
    fun updateSubmitButton(activity: Activity, rating : Float) {
        if (rating > 0f) {
            binding.mbReviewResto.setTextColor(ContextCompat.getColor(activity, R.color.white))
            binding.mbReviewResto.backgroundTintList = AppCompatResources.getColorStateList(activity,
                R.color.p_50)
            bindSubmitClick(activity, rating)
        } else {
            binding.mbReviewResto.setTextColor(ContextCompat.getColor(activity, R.color.b_50))
            binding.mbReviewResto.backgroundTintList = AppCompatResources.getColorStateList(activity,
                R.color.wild_sand)
            // Clearing the listener makes the greyed button do nothing when tapped.
            binding.mbReviewResto.setOnClickListener(null)
        }
    }

    private fun logRatingPicked(rating : Float) {
        // The rating is logged as its float text, so 4f is sent as "4.0".
        FirebaseHelper.sendLogEventMap(binding.root.context, apiHelper, "user_pick_rating", Device.getDeviceInfoMap(binding.root.context).apply {
            this["picked_item_id"] = rating.toString()
        })
    }

    private fun  loadEmojiRates(rating: Float) {
        logRatingPicked(rating)
        // Only whole values 1 to 5 get their own list; 0, or any other value such as 2.5, uses
        // listEmojiRate0.
        when (rating) {
            1f -> reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate1)
            2f -> reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate2)
            3f -> reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate3)
            4f -> reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate4)
            5f -> reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate5)
            else -> reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate0)
        }
    }

    /**
     * Requires reviewEmojiRateSmallAdapter to be set, which postRating does just before calling
     * this.
     */
    fun  loadReviewedEmojiRates(rating: Float) {
        logRatingPicked(rating)
        when (rating) {
            1f -> reviewEmojiRateSmallAdapter.addData(MenuConfig.listEmojiRate1)
            2f -> reviewEmojiRateSmallAdapter.addData(MenuConfig.listEmojiRate2)
            3f -> reviewEmojiRateSmallAdapter.addData(MenuConfig.listEmojiRate3)
            4f -> reviewEmojiRateSmallAdapter.addData(MenuConfig.listEmojiRate4)
            5f -> reviewEmojiRateSmallAdapter.addData(MenuConfig.listEmojiRate5)
            else -> reviewEmojiRateSmallAdapter.addData(MenuConfig.listEmojiRate0)
        }
    }

    fun bindSubmitClick(activity: Activity, rating: Float) {

        // The note is trimmed and read at click time; its checks run before the rating check, and
        // the first failing check shows its message and stops.
        binding.mbReviewResto.setOnClickListener {
            val notes = binding.tieReviewResto.text.toString().trim()
            if (notes.isNotEmpty() && isStringStartWhiteSpace(notes)) {
                UIExtensions.showSnackBar(
                    activity,
                    "Awal kalimat tidak boleh diisi spasi/enter"
                )
            } else if (notes.isNotEmpty() && isStringAllWhiteSpace(notes)) {
                UIExtensions.showSnackBar(
                    activity,
                    "Konten komentar tidak boleh hanya spasi/enter saja"
                )
            } else if (rating == 0f) {
                UIExtensions.showSnackBar(activity, "Rating wajib diisi")
            } else {
                // Uses the current access token, not one captured when the button was bound.
                collectSelectedRateIds{ listId ->
                    postRating(
                        activity = activity,
                        token = apiHelper.accessToken,
                        orderId = orderId,
                        rating = rating,
                        note = notes,
                        ids = listId
                    )
                }
            }
        }
    }

    fun postRating(
        activity: Activity,
        token: String,
        orderId: String,
        rating: Float,
        note: String,
        ids: ArrayList<Int>
    ) {

        // The rating is sent truncated to an Int, so 4f becomes 4, together with the merchant id
        // and the collected rate ids.
        val params = RateMerchantForm(
            Device.getDeviceUUID(activity).toString(),
            orderId,
            id_user = apiHelper.dataUser.id_user,
            restoData.idResto,
            1,
            0,
            rating = rating.toInt(),
            ids,
            note,
            version_name = apiHelper.versionName,
            version_code = apiHelper.versionCode
        )
        val sentRating = mainVM.postRatingMerchant(token = token, orderId = orderId, params)
        // The review is sent even when the view is already gone, as after a late token refresh;
        // only its answer is then not shown.
        if (view == null) return
        sentRating.observe(viewLifecycleOwner, Observer {
            // A token refresh reposts the same review with the new token.
            handleApiCallback(this,activity,it,true, object : RemoteCallback<String>{
                override fun do_callback(id: Int, t: String) {
                    postRating(activity,t,orderId,rating,note,ids)
                }
                override fun failed_callback(id: Int, t: String) {
                   onBack()
                }

            },{ it: RateMerchantItemResponse?, code: Int ->
                when (code) {
                    RC().SUCCESS -> {
                        // Logged before the body check, so a success code with no body still
                        // counts as sent.
                        FirebaseHelper.sendLogEventMap(binding.root.context, apiHelper, "user_apply_setting",
                            Device.getDeviceInfoMap(binding.root.context).apply {
                                this["page"] = pageName
                                this["status"] = "review_sent"
                            })
                        it?.let {
                            setReviewedVisible(true)

                            // ----------  Reviewed Layout
                            var infoReview = ""
                            // Joins the selected review labels the same way as the menu names,
                            // giving "" when nothing was picked.
                            if(selectedRates.size > 0) {
                                selectedRates.forEachIndexed { index, s ->
                                    infoReview = if(index < selectedRates.size - 1) {
                                        "${infoReview}${s.jenis_ulasan}, "
                                    } else {
                                        "${infoReview}${s.jenis_ulasan}"
                                    }

                                }
                            }


                            // A blank note hides both the note label and the note text.
                            val isNotEmpty = note.isNotBlank()
                            binding.tvInfoReviewed.isVisible = isNotEmpty
                            binding.tvMsgReviewed.isVisible = isNotEmpty

                            binding.tvNameResto.text = restoData.namaResto
                            // Shows the whole-number rating out of five, so 4f shows as "4/5".
                            binding.tvRatingReviewed.text = "${rating.toInt()}/5"
                            binding.tvMsgReviewed.text = note
                            binding.tvInfoReviewed.text = infoReview

                            binding.rvEmojiRated.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                            // The summary row gets its own adapter with a no-op callback, and
                            // rating is turned off so the shown rating cannot be changed.
                            reviewEmojiRateSmallAdapter = ReviewEmojiRateAdapter(activity, 0, object : ReviewEmojiRateAdapter.Callback {
                                override fun onClickEmojiRate(pos: Int, star: CustomeEmojiRate) {
                                }
                            })
                            reviewEmojiRateSmallAdapter.setDisableRating(true)
                            binding.rvEmojiRated.adapter = reviewEmojiRateSmallAdapter
                            // | ----------- Reviewed Layout | Emoji Rates
                            loadReviewedEmojiRates(rating)
                        }
                    }

                    else -> {
                        it?.let {
                            // Any other code shows the server's rd text and keeps the form
                            // visible.
                            UIExtensions.showSnackBar(activity, it.rd)
                        }
                    }
                }

            })
        })

    }
}

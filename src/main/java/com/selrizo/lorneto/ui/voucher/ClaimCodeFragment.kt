/*
 * Runs a screen where the user enters or receives a promo code, looks it up and claims its bonus
 * points. Navigation arguments set isClaim, autoClaim and an optional JSON code in onCreateView;
 * onViewCreated then wires the views, starts the debounced search field and, when a code came in,
 * searches it at once. A found code goes through parseList, which shows the bonus and arms the
 * claim button; claiming calls claimCode, whose answer showClaimResult turns into the result view
 * before leaving after a timer. showSearchSheet repeats the search-and-claim path inside a bottom
 * sheet, and the screen's exits go through onBack.
 */
package com.selrizo.lorneto.ui.voucher

import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.NftDetailV2
import com.selrizo.lorneto.core.data.response.lorneto.ClaimCode
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.OutlineTextView
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.stateTransactionLottie
import com.selrizo.lorneto.databinding.FragmentClaimCodeBinding
import com.selrizo.lorneto.util.OtherUtil
import com.selrizo.lorneto.utils.Transaction
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

class ClaimCodeFragment : BaseFragment(), View.OnClickListener {

    lateinit var binding: FragmentClaimCodeBinding

    val args : ClaimCodeFragmentArgs by navArgs()
    /**
     * Starts from the isClaim argument; true keeps the screen in its search and claim state, and
     * showClaimResult sets it to false so updateClaimLayout shows the result and the claim button
     * bound in parseList falls back to onBack.
     */
    var isClaim = false
    var isSearched = false
    /**
     * Copied from the autoClaim argument; only the value 1 selects the auto layout in
     * updateClaimLayout, and any other value selects the manual search layout.
     */
    var autoClaim = 0
    /**
     * Created on the first trackTyping call and reused afterwards, so every debounced text change
     * feeds the same helper.
     */
    var typingAnalyticsHelper: TypingAnalyticsHelper?=null
    val shareVM: ShareViewModel by activityViewModels()
    /**
     * Stays a default instance unless the referralCode argument holds JSON; its kode_nft decides
     * whether onViewCreated searches a code right away.
     */
    var nftDetail = NftDetailV2()
    val pageName:String = "nft_redeem"
    /**
     * Read once when the fragment object is built; onBack checks its interest list to pick the
     * exit route.
     */
    val user = apiHelper.dataUser
    /**
     * Replaced with a fresh Timer in showClaimResult, because a java.util.Timer that has been
     * cancelled cannot schedule tasks again.
     */
    var timer = Timer()
    /**
     * Milliseconds that showClaimResult waits before leaving the screen on its own.
     */
    val delay: Long = 2000
    /**
     * Set by parseList from the last found code; showSearchSheet uses it to prefill its texts, and
     * it stays empty until a search succeeds.
     */
    var bonusValue = ""

    /**
     * Dispatches the clicks of the three views registered in onViewCreated; any other id goes to
     * the BaseFragment handler.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when(id) {
            R.id.info3 -> {
                showSearchSheet()
            }
            R.id.ivBack-> {
                onBack()
            }
            R.id.ic_info -> {
                baseActivity?.let { activity ->
                    this@ClaimCodeFragment.showLoading()
                    this@ClaimCodeFragment.firebaseVM.fetchBaseAppUpdate(){

                    }.observe(activity
                    ) {
                        this@ClaimCodeFragment.dismissLoading()
                        // The fetched config is turned into a map and its app_term_condition_poin
                        // entry is handed to WebviewActivity as the page to show; loading is
                        // dismissed before the activity starts.
                        val map = jsonToMap(it.toString())
                        val intent = Intent(activity, WebviewActivity::class.java)
                        intent.putExtras(WebviewActivity.sendBundle(map["app_term_condition_poin"].toString()))
                        intent.putExtra("analytics_page", "policy_poin")
                        activity.startActivity(intent)
                    }
                }
            }
            else -> super.onClick(v)
        }
    }

    /**
     * Used by the result button so that a pending auto-leave timer cannot fire onBack a second
     * time after this call.
     */
    private fun onBackClick(view: View?) {
        timer.cancel()
        onBack()
    }

    /**
     * Picks the exit: back to the saldo screen when it sits just below on the back stack,
     * otherwise to home with everything up to and including home popped. Users with interests are
     * first marked logged in and not guest; users without interests get their stored interest
     * cleared and OtherUtil.skipInterest run before the same navigation.
     */
    fun onBack(){
        baseActivity?.let { activity ->
            val navController = findNavController()
            if (navController.previousBackStackEntry?.destination?.id == R.id.saldoFragment) {
                findNavController().popBackStack()
            }
            else if (user.interest.isNotEmpty()){
                preferenceVM.setSecureDataValue(PrefKey.IS_LOGIN, "1")
                preferenceVM.setSecureDataValue(PrefKey.IS_GUEST, "0")
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.mobile_nav_home, true)
                    .build()
                findNavController().navigate(R.id.mobile_nav_home, bundleOf(), options)
            } else {
                preferenceVM.clearDataValue(PrefKey.INTEREST)
                OtherUtil.skipInterest(activity, preferenceVM, apiHelper)

                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.mobile_nav_home, true)
                    .build()
                findNavController().navigate(R.id.mobile_nav_home, bundleOf(), options)
            }
        }
    }

    fun showSearchHint(activity: Activity, nominal: String = "45000"){
        // Masking with 0x00ffffff drops the alpha byte, so an opaque 0xFF3366CC becomes "3366cc"
        // and then "#3366cc" for the HTML string.
        var color = Integer.toHexString(ContextCompat.getColor(activity, R.color.p_50) and 0x00ffffff)
        color = "#$color"
        // The string resource takes the colour and the amount, for the default "45000" the value
        // formatted by Locales.moneyNoFraction without a fraction part.
        binding.info6.text = setCustomeTextHTML(activity.resources.getString(R.string.app_info_search_code2).format(
            color,
            Locales.moneyNoFraction(nominal, false)))
    }

    private fun trackTyping(currentText: String){
        baseActivity?.run {
            if (typingAnalyticsHelper==null){
                typingAnalyticsHelper = TypingAnalyticsHelper(this, pageName, "search_nft_redeem_inserted", "search_nft_redeem_erased", this@ClaimCodeFragment.apiHelper)
            }

            typingAnalyticsHelper?.processAnalytics(currentText)
        }
    }

    /**
     * Plays the success animation for every answer, but only a positive id_promo switches to the
     * result view, shows reward_poin and arms the auto-leave.
     */
    fun showClaimResult(act: Activity, data: ClaimCode){
        binding.lavClaimCode.visible()
        binding.lavClaimCode.setAnimation(R.raw.success_claim_code_full)
        binding.lavClaimCode.playAnimation()

        if (data.id_promo>0){
            isClaim = false
            updateClaimLayout()
            binding.tvReward.text = act.resources.getString(R.string.text_reward_point).format(Locales.moneyNoFraction(data.reward_poin.toString(), false))
            binding.btnNext.setOnClickListener {
                onBackClick(it)
            }

            // Any earlier schedule is cancelled first so only one auto-leave can be pending at a
            // time.
            timer.cancel()
            timer = Timer()
            // Leaves the screen after the delay once the claim succeeded
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // A TimerTask runs on the timer's background thread, so navigation is posted
                    // to the UI thread, and it is skipped if the fragment is no longer visible by
                    // then.
                    act.runOnUiThread {
                        if (!isVisible) return@runOnUiThread
                        onBack()
                    }
                }
            }, delay)
        }
    }

    /**
     * Shows a found code and binds the claim button to it; an answer with an id_promo of zero or
     * less only dismisses the loading.
     */
    fun parseList(b: ClaimCode){
        lifecycleScope.launch {
            logError("Promo ${b.id_promo}")
        }
        dismissLoading()
        if (b.id_promo>0){
            // Kept so that a later bottom sheet can prefill the amount.
            bonusValue = b.bonus_value
            val bonusPoin = "${Locales.moneyNoFraction(bonusValue, true)}"
            binding.tvPoinBonus.text = bonusPoin
            binding.tvName.text = "dari ${b.owner_name}\n(@${b.owner_username})"
            binding.btnClaim.text = "Klaim Bonus Poin $bonusPoin"
            // The choice is made at click time: while isClaim is true the click logs and claims
            // b.id_promo, and after a successful claim it just leaves.
            binding.btnClaim.setOnSafeClickListener {
                baseActivity?.run {
                    if(isClaim){
                        sendClaimAnalytics(b.id_promo)
                        claimCode(this, b.id_promo)
                    } else {
                        onBack()
                    }
                }
            }
        }
    }

    fun searchPromo(b: Activity, token: String) {
        // The first handler leaves the screen through onBack, and the second passes the payload's
        // data to parseList.
        mainVM.postSearchCode(b, apiHelper.tokenGlobal, token).observe(b as LifecycleOwner) { it ->
            handleApiCallback(
                b,
                it!!,
                false,
                { onBack() },
                { data ->
                    parseList(data.data)
                })
        }
    }

    /**
     * Unlike searchPromo, a failed call only ends the search and stays on the screen. The caller's
     * lambda receives the parsed ClaimCode.
     */
    fun searchPromoWithCallback(b: Activity, token: String, c: (Activity, ClaimCode)->Unit) {
        mainVM.postSearchCode(b, apiHelper.tokenGlobal, token).observe(b as LifecycleOwner) { it ->
            handleApiCallback(
                b,
                it!!,
                false,
                { data ->
                    data?.let { c(b, it.data) }
                },
                { code, _ ->
                    // A code that is not found ends the inline search ("Mencari …") with the helper text; the
                    // answer's status text ("Client Error") is no message for the user.
                    dismissLoading()
                    binding.lineLoadingSearch.gone()
                    binding.tvHelper.visible()
                    // With a null code the helper still becomes visible, keeping whatever text it
                    // last had.
                    if (code != null) binding.tvHelper.text = "Kode tidak ditemukan"
                })
        }
    }

    fun sendSearchAnalytics(idNft: Int){
        baseActivity?.run {
            com.selrizo.eatline_core.helpers.FirebaseHelper.sendAnalyticsEvent(this, "user_apply_setting", mapOf(
                "page" to pageName,
                "status" to "custom_code_claimed",
                "picked_item_id" to idNft.toString()
            ))
        }
    }

    /**
     * Logged just before claimCode in both claim paths, with the promo id sent as picked_item_id.
     */
    fun sendClaimAnalytics(idNft: Int){
        baseActivity?.run {
            com.selrizo.eatline_core.helpers.FirebaseHelper.sendAnalyticsEvent(this, "user_apply_setting", mapOf(
                "page" to pageName,
                "status" to "linked_code_claimed",
                "picked_item_id" to idNft.toString()
            ))
        }
    }

    fun logDialogShown(){
        baseActivity?.run {
            // The device info map is extended with the page and dialog name before being sent.
            val deviceInfo = Device.getDeviceInfoMap(this)
            deviceInfo["page"] = pageName
            deviceInfo["dialog_name"] = "redeem_custom_code"
            com.selrizo.lorneto.core.helper.FirebaseHelper.sendLogEventMap(this, apiHelper, "user_show_dialog", deviceInfo)
        }
    }

    /**
     * Loads the NFT config, logs the tap, then opens the system share chooser with the configured
     * caption; an exception while starting it is printed and recorded in Crashlytics instead of
     * crashing the screen.
     */
    fun shareCaption(b: Activity){
        apiHelper.getNftConfig(b) {
            logError("Config ${it.app_general_share_caption}")

            val deviceInfo = Device.getDeviceInfoMap(b)
            deviceInfo["page"] = pageName
            deviceInfo["status"] = "prepare_bonus_poin"
            com.selrizo.lorneto.core.helper.FirebaseHelper.sendLogEventMap(b, apiHelper, "user_single_tap", deviceInfo)

            try{
                val sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    it.app_general_share_caption
                )
                sharingIntent.putExtra("fromSelf", true)
                startActivity(Intent.createChooser(sharingIntent, "Bagikan ke"))
            }catch (e: Exception){
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun focusSearch(b: Activity){
        binding.edtSearch.requestFocus()
        // AllCaps upper-cases input and LengthFilter caps it at 15 characters, so the last branch
        // below is only reached for one to three characters.
        binding.edtSearch.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(15))
        // Runs the block once typing pauses for 1000 ms: empty text resets to the share view, 4 to
        // 15 characters start a search, and anything else shows the length hint. For example "AB"
        // shows the hint while "ABCD" starts a search.
        binding.edtSearch.afterTextChangedDebounce(1000L, { }) {
            trackTyping(it)
            if (it.isEmpty()){
                binding.tvHelper.gone()
                binding.btnClaim2.disable()
                binding.lytShare.visible()
                binding.lytResultSearch.gone()
            } else if (it.length in 4..15){
                binding.tvHelper.gone()
                binding.lytShare.gone()
                binding.lytResultSearch.gone()
                binding.tvNftSearch.text = setCustomeTextHTML("Mencari $it...")
                binding.lineLoadingSearch.visible()
                stateTransactionLottie(b, binding.lavNftSearch, Transaction.NFT_SEARCH.value)
                // On success the loading line is swapped for the result card and parseList fills
                // it; a failed search is handled inside searchPromoWithCallback.
                searchPromoWithCallback(b, it) { _, data ->
                    binding.lineLoadingSearch.gone()
                    binding.lytResultSearch.visible()
                    parseList(data)
                }
            } else {
                binding.lytShare.gone()
                binding.lytResultSearch.gone()
                binding.tvHelper.visible()
                binding.tvHelper.text = "Minimal 4 Karakter dan Maksimal 15 Karakter"
            }
        }
    }

    /**
     * Three states: claim with autoClaim 1 shows the auto search layout with the claim, back and
     * info buttons; claim with any other autoClaim shows the manual search layout and leaves those
     * buttons as they are; no claim shows only the result layout and hides the buttons.
     */
    fun updateClaimLayout(){
        // Klaim
        if (isClaim == true){
            if (autoClaim == 1){
                binding.lytSearchAuto.visible()
                binding.lytSearch.gone()
                binding.lytResult.gone()
                binding.btnClaim.visible()
                binding.ivBack.visible()
                binding.icInfo.visible()
            } else {
                binding.lytSearch.visible()
                binding.lytSearchAuto.gone()
                binding.lytResult.gone()
            }
        } else {
            binding.lytSearchAuto.gone()
            binding.lytSearch.gone()
            binding.lytResult.visible()
            binding.btnClaim.gone()
            binding.ivBack.gone()
            binding.icInfo.gone()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.run {
            StatusBar.changeToLightStatusBar(this)
        }

        binding = FragmentClaimCodeBinding.inflate(inflater, container, false)
        isClaim = args.isClaim
        autoClaim = args.autoClaim
        // A null or empty referralCode keeps the default nftDetail; otherwise the argument is
        // parsed as NftDetailV2 JSON.
        if ((args.referralCode?.length?:0) > 0) {
            nftDetail = Gson().fromJson(args.referralCode, NftDetailV2::class.java)
        }
        logError("Claim $isClaim || Promo ${nftDetail.id_nft} ${nftDetail.kode_nft} || Args ${args.referralCode} || Auto $autoClaim")

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity?.run {
            // Tied to the view lifecycle so it is removed with the view; disabling itself first
            // sends a second back press to the next handler instead of calling onBack twice.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        onBack()
                    }
                }
            })

            // Bound here to plain onBack; showClaimResult later replaces it with a listener that
            // also cancels the timer.
            binding.btnNext.setOnClickListener {
                onBack()
            }
            binding.icInfo.setOnClickListener(this@ClaimCodeFragment)
            binding.ivBack.setOnClickListener(this@ClaimCodeFragment)
            binding.info3.setOnClickListener(this@ClaimCodeFragment)

            binding.btnCancel.setOnClickListener {
                onBack()
            }
            binding.btnShare.setOnClickListener {
                shareCaption(this@run)
            }

            binding.info1.text = HtmlCompat.fromHtml(resources.getString(R.string.text_info_reward_point), HtmlCompat.FROM_HTML_MODE_COMPACT)
            showSearchHint(this@run)

            // Meminta fokus pada EditText
            focusSearch(this@run)

            // A code passed in through the arguments is shown in the field and searched right away
            // with searchPromo, whose failure leaves the screen.
            if (nftDetail.kode_nft.isNotEmpty()){
                val kodeNft = nftDetail.kode_nft
                binding.edtSearch.setText(kodeNft)
                searchPromo(this@run, kodeNft)
            }

            // Runs last so the layout matches the isClaim and autoClaim arguments.
            updateClaimLayout()
        }
    }

    /**
     * Posts the claim; the first handler only dismisses the loading, and the second hands the
     * answer to showClaimResult.
     */
    fun claimCode(b: Activity, idPromo: Int){
        mainVM.postClaimCode(b, apiHelper.tokenGlobal, idPromo)
            .observe(b as LifecycleOwner) {
                handleApiCallback(
                    b,
                    it!!,
                    true,
                    { dismissLoading() },
                    { data ->
                        showClaimResult(b, data.data)
                    })
            }
    }

    /**
     * Opens a non-cancelable, fully expanded sheet with its own search field that follows the same
     * rules as focusSearch; claiming from it logs, calls claimCode and closes the sheet, while
     * otherwise only btn_cancel closes it.
     */
    fun showSearchSheet() {
        logDialogShown()
        baseActivity?.run {
            val sheet = BottomSheetDialog(this, R.style.BottomSheetDialog)
            sheet.setContentView(sheet.layoutInflater.inflate(R.layout.widget_search_claim_code, null))

            // Same alpha-stripped hex colour as showSearchHint, captured by the search callback
            // below.
            var color = Integer.toHexString(ContextCompat.getColor(this, R.color.p_50) and 0x00ffffff)
            color = "#$color"

            val cvResult: MaterialCardView? = sheet.findViewById(R.id.lyt_result_search)
            val tvPoinBonus: OutlineTextView? = sheet.findViewById(R.id.tv_poin_bonus)
            val tvUsername: TextView? = sheet.findViewById(R.id.tv_username)
            val edtSearch:TextInputEditText? = sheet.findViewById(R.id.edt_search)
            val tvHelper:TextView? = sheet.findViewById(R.id.tv_helper)
            val tvInfo1:TextView? = sheet.findViewById(R.id.info1)
            val lavNftSearch:LottieAnimationView? = sheet.findViewById(R.id.lav_nft_search)
            val tvNftSearch:TextView? = sheet.findViewById(R.id.tv_nft_search)
            val lineLoadingSearch:LinearLayout? = sheet.findViewById(R.id.line_loading_search)
            val btnClaim:MaterialButton? = sheet.findViewById(R.id.btn_claim)

            // Meminta fokus pada EditText
            edtSearch?.requestFocus()
            edtSearch?.filters = arrayOf(InputFilter.AllCaps(), InputFilter.LengthFilter(15))
            edtSearch?.afterTextChangedDebounce(1000L, { }) {
                trackTyping(it)
                if (it.isEmpty()){
                    tvHelper?.let { view -> view.gone() }
                    btnClaim?.let { button -> button.disable() }
                    cvResult?.let { view -> view.gone() }
                } else if (it.length in 4..15){
                    tvHelper?.let { view -> view.gone() }
                    cvResult?.let { view -> view.gone() }
                    tvNftSearch?.let{it2 -> it2.text = setCustomeTextHTML("Mencari $it...") }
                    lineLoadingSearch?.let { layout -> layout.visible() }
                    stateTransactionLottie(this, lavNftSearch!!, Transaction.NFT_SEARCH.value)

                    searchPromoWithCallback(this, it) { act, data ->
                        lineLoadingSearch?.let { layout -> layout.gone() }
                        tvHelper?.let { view -> view.gone() }
                        cvResult?.let { view -> view.visible() }
                        tvUsername?.text = "dari ${data.owner_name}\n(@${data.owner_username})"
                        tvPoinBonus?.text = Locales.moneyNoFraction(data.bonus_value)
                        tvInfo1?.text = setCustomeTextHTML(String.format(act.resources.getString(R.string.app_info_search_code), color, Locales.moneyNoFraction(data.bonus_value)))
                        // The button starts disabled and is enabled only once a search in the
                        // sheet returns a code.
                        btnClaim?.let { button ->
                            button.isEnabled = true
                            button.text = "Klaim ${Locales.moneyNoFraction(data.bonus_value)} Gratis"
                            button.setOnSafeClickListener {
                                sendClaimAnalytics(data.id_promo)
                                claimCode(act, data.id_promo)
                                sheet.dismiss()
                            }
                        }
                    }
                } else {
                    cvResult?.let { view -> view.gone() }
                    tvHelper?.let { view -> view.visible() }
                    tvHelper?.text = "Minimal 4 Karakter dan Maksimal 15 Karakter"
                }
            }
            btnClaim?.let { button -> button.disable() }
            // Until a search succeeds the texts use bonusValue from the screen's last parseList,
            // which is empty if none ran.
            tvInfo1?.setText(setCustomeTextHTML(String.format(this.resources.getString(R.string.app_info_search_code), color, Locales.moneyNoFraction(bonusValue))))
            tvPoinBonus?.text = Locales.moneyNoFraction(bonusValue)
            btnClaim?.text = "Klaim ${Locales.moneyNoFraction(bonusValue)} Gratis"

            sheet.findViewById<MaterialButton>(R.id.btn_cancel)?.setOnClickListener { it2 ->
                sheet.dismiss()
            }
            sheet.setCancelable(false)
            sheet.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            sheet.show()
        }
    }
}

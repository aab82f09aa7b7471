/*
 * Shows another user's or merchant's profile: it loads the profile, merges it into the shared
 * user, then fills the header, social-link buttons, follow button and a paged grid of that user's
 * postings. The flow is getDataProfile, then the subclass's getDataSource, then a FriendVM fetch
 * by id or username, then applyFetchedProfile, parseUser and applyDataProfile, which calls
 * refreshVideoGrid and getVideoData. A scroll listener asks for more pages, guarded by isLoading,
 * and the first page to arrive sets off a delayed merchant visit on the timer. Follow taps update
 * user and the count on screen at once and leave the network call to delayHelper.
 */
package com.selrizo.profile.fragments.otherprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.eatline.posting.adapters.PostThumbAllAdapter
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.DelayHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.SpaceItemDecorator
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.helpers.formatNumberAsReadableFormat
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.loadCenterCropImageFromUrl
import com.selrizo.eatline_core.helpers.setTextOrHide
import com.selrizo.eatline_core.helpers.visible
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.managers.ActivitiesManager
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_resto.viewmodels.RestoVM
import com.selrizo.friend.models.Friend
import com.selrizo.friend.viewmodels.FriendVM
import com.selrizo.profile.R
import com.selrizo.profile.databinding.FragmentOtherProfileBinding
import com.selrizo.profile.fragments.BaseProfileFragment
import com.selrizo.profile.helpers.BlockProfileHelper
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.google.gson.Gson
import com.lorneto.history.startChatUser
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

abstract class OtherProfileBaseFragment : BaseProfileFragment(),BaseItemInterface,
    View.OnClickListener, ShareViewModel.ShareListener {


    /**
     * Set only in getLayout; every other method reads it, so the view must be inflated before
     * initUI or applyDataProfile run.
     */
    lateinit var binding: FragmentOtherProfileBinding


    /**
     * True from the moment getVideoData sends a request until its UI-thread block finishes, so the
     * scroll listener does not fire a second page request while one is pending.
     */
    var isLoading = false
    val shareViewModel: ShareViewModel by viewModel()

    /**
     * Read only in applyDataProfile: for an accountType 1 profile outside the merchant app, true
     * shows the bio and the order button, false shows the address line.
     */
    var showOrderButton = false

    /**
     * Three placeholder postings marked with serverId "<loading>" that fill the grid until the
     * first page arrives; page 0 clears them and getActualSize leaves them out of its count.
     */
    val loadingList = arrayListOf(
        EatlinePosting().apply {
            serverId = "<loading>"
        },
        EatlinePosting().apply {
            serverId = "<loading>"
        },
        EatlinePosting().apply {
            serverId = "<loading>"
        },
    )

    /**
     * Handed to the adapter when it is built; refreshVideoGrid checks its size to decide whether
     * the first page still has to be loaded.
     */
    val list = arrayListOf<EatlinePosting>()
    /**
     * Lazy, so requireContext() is only called the first time the grid is used, after the fragment
     * is attached.
     */
    val adapterGrid: PostThumbAllAdapter by lazy {
        PostThumbAllAdapter(requireContext(), list,this)
    }

    val vm: FriendVM by viewModel()
    val eatlineVM: EatlineVM by viewModel()
    val restoVM: RestoVM by viewModel()
    /**
     * Lazy so it is only created if visitMerchant schedules something; onDestroyView and onDetach
     * both cancel it.
     */
    val timer: Timer by lazy { Timer() }

    /**
     * Makes visitMerchant run once per fragment instance, after the first page callback, not again
     * on later pages.
     */
    var first = true

    val gson = Gson()


    /**
     * The action reads user.following when the helper runs it, so it sends follow or unfollow for
     * whatever state the last tap left, not the state at tap time.
     */
    private val delayHelper = DelayHelper(
        {
            try {
                if (isUserInitialized()) {
                    requireContext().let { context ->
                        if (user.following){
                            vm.follow(context,user.serverId)
                        } else {
                            vm.unfollow(context,user.serverId)
                        }
                    }
                }
            } catch (_:Exception){}
        },750
    )

    /**
     * Counts only real postings. The scroll listener passes this count as the page argument, so
     * after one full batch of 20 the next request gets 20, and with only placeholders present it
     * gets 0.
     */
    fun getActualSize(): Int {
        return adapterGrid.list.filter {
            it.serverId != "<loading>"
        }.size
    }

    /**
     * Header mode for merchant profiles without the order button. It clears all info lines first,
     * so only the address shows, and only if it is not blank.
     */
    fun applyAddressedInfo(){
        hideInfo()
        if (user.location_name.isNotBlank()){
            binding.tvAddressProfile.apply {
                visibility = View.VISIBLE
                text = user.location_name
            }
        }
    }


    /**
     * Header mode that shows "@" plus the username and the bio. hideInfo runs first so the address
     * line from another mode does not stay visible.
     */
    fun applyBioInfo(){
        hideInfo()
        binding.tvAtUsername.apply {
            text = "@"+user.username
            visibility = View.VISIBLE
        }
        binding.tvBioUser.apply {
            setTextOrHide(user.bio)
        }
    }

    /**
     * Binds the whole screen from user: the header mode, click listeners, social buttons, follow
     * button, counts, the grid and scroll paging. It runs only while attached to an activity and
     * ends by dismissing the progress dialog that getDataProfile opened.
     */
    override fun applyDataProfile(init : Boolean){
        activity?.let { activity ->
            try {
                // accountType 1 is handled as a merchant profile: the following row is hidden, and
                // the header shows the bio in the merchant app, the bio plus the order button when
                // showOrderButton is set, and the address otherwise.
                if (user.accountType == 1){
                    binding.lineFollowing.visibility = View.GONE
                    if (Utility.isMerchantApp(activity)){
                        applyBioInfo()
                    } else if (showOrderButton){
                        applyBioInfo()

                        binding.apply {
                            tvTitleVideo.visibility = View.GONE
                            btnStartOrder.visibility = View.VISIBLE

                            btnStartOrder.setOnClickListener {
                                Widgets.showProgressDialog(activity, "Tunggu sebentar...", false)

                                restoVM.getRelatedMenuList(activity, user.serverId,
                                    DataStoreHelper.getEatlineUserAwait(activity)?.serverId.orEmpty(),
                                    ArrayList()
                                ) { _, merchant ->
                                    try {
                                       // Dismissal and navigation are posted to the UI thread
                                       // whichever thread delivers the callback. If merchant is
                                       // null, the dialog is already hidden when the !! throws, so
                                       // the error is only printed and no navigation happens.
                                       requireActivity().runOnUiThread {
                                           try {
                                               Widgets.hideProgressDialog()
                                               val deepLink = Uri.parse(
                                                   ActivitiesManager.getInstance().getRestoUri()+
                                                           "/"+merchant!!.business_id.toDouble().toInt() +"/false/0")
                                               val request = NavDeepLinkRequest.Builder
                                                   .fromUri(deepLink)
                                                   .build()
                                               findNavController().navigate(request)
                                           } catch (e: Exception) {
                                               e.printStackTrace()
                                           }
                                       }
                                    } catch (e : java.lang.Exception){}
                                }
                            }
                        }
                    } else {
                        applyAddressedInfo()
                    }

                } else {
                    // The following row is clickable and shown only for profiles that are not
                    // accountType 1.
                    binding.lineFollowing.setOnClickListener(this)
                    binding.lineFollowing.visibility = View.VISIBLE
                    applyBioInfo()
                }

                // Each of these routes through onClick, which dispatches by view id.
                binding.lineFollowers.setOnClickListener(this)
                binding.btnIG.setOnClickListener(this)
                binding.btnYoutube.setOnClickListener(this)
                binding.btnTwt.setOnClickListener(this)
                binding.btnTiktok.setOnClickListener(this)
                binding.btnChat.setOnClickListener(this)
                binding.btnShare.setOnClickListener(this)

                // Either branch binds the share button, so it is shown whenever the app is not the
                // merchant app, whatever the account type.
                if (!Utility.isMerchantApp(activity) && user.accountType != 1){
                    bindShareButton()
                } else if (!Utility.isMerchantApp(activity)) {
                    bindShareButton()
                }

                // Setup Button Optional

                var countButton = 0

                // Each non-blank handle shows its own button and adds to countButton, which then
                // decides how btnOptional behaves.
                if (user.ig.isNotBlank()) {
                    countButton++
                    binding.btnIG.visibility = View.VISIBLE
                }
                if (user.youtube.isNotBlank()) {
                    countButton++
                    binding.btnYoutube.visibility = View.VISIBLE
                }
                if (user.twt.isNotBlank()) {
                    countButton++
                    binding.btnTwt.visibility = View.VISIBLE
                }
                if (user.tiktok.isNotBlank()) {
                    countButton++
                    binding.btnTiktok.visibility = View.VISIBLE
                }

                // Captured by the toggle closure below and reset to "DOWN" on every bind, so a
                // rebind always starts with the social row collapsed in the toggle's view.
                var stateBtnOptional = "DOWN"

                // With zero links btnOptional is hidden. With exactly one it becomes a shortcut
                // with that network's icon. With two or more, for example ig and tiktok, it
                // toggles layoutSocialBtn open and closed.
                when (countButton) {
                    1 -> {
                        binding.btnOptional.apply {
                            visible()
                            // The checks run in the same order as the counting above; with exactly
                            // one non-blank handle, exactly one branch matches.
                            if (user.ig.isNotBlank()){
                                setImageDrawable(ContextCompat.getDrawable(activity,
                                    com.selrizo.profile.R.drawable.ic_instagram_alt ))
                                setOnClickListener {
                                    goToIg(user.ig)
                                }
                            } else if (user.youtube.isNotBlank()) {
                                setImageDrawable(ContextCompat.getDrawable(activity,
                                    com.selrizo.profile.R.drawable.ic_youtube_alt ))
                                setOnClickListener {
                                    goToYt(user.youtube)
                                }
                            } else if (user.twt.isNotBlank()) {
                                setImageDrawable(ContextCompat.getDrawable(activity,
                                    com.selrizo.profile.R.drawable.ic_twitter_alt ))
                                setOnClickListener {
                                    goToTwt(user.twt)
                                }
                            } else if (user.tiktok.isNotBlank()) {
                                setImageDrawable(ContextCompat.getDrawable(activity,
                                    com.selrizo.profile.R.drawable.ic_tiktok_alt ))
                                setOnClickListener {
                                    goToTiktok(user.tiktok)
                                }
                            }
                        }
                    }
                    0 -> {
                        binding.btnOptional.gone()
                    }
                    else -> {
                        binding.btnOptional.visible()
                        binding.btnOptional.setOnClickListener {
                            if (stateBtnOptional == "DOWN"){
                                binding.btnOptional.setImageDrawable(ContextCompat.getDrawable(activity,
                                    com.selrizo.profile.R.drawable.ic_arrow_up ))
                                binding.layoutSocialBtn.visibility = View.VISIBLE
                                stateBtnOptional = "UP"
                            } else {
                                binding.btnOptional.setImageDrawable(ContextCompat.getDrawable(activity,
                                    com.selrizo.profile.R.drawable.ic_arrow_down ))
                                binding.layoutSocialBtn.visibility = View.GONE
                                stateBtnOptional = "DOWN"
                            }
                        }
                    }
                }

                // Drawn after the header so its state matches the freshly merged user.following.
                updateFollowButton()

                binding.ivPhotoProfile.loadCenterCropImageFromUrl(user.photo,250,250,
                    placeholder = R.drawable.ic_round_person_24)
                binding.tvNameProfile.text = user.name
                binding.tvCountFollowing.text = user.countFollowing.formatNumberAsReadableFormat()
                binding.tvCountFollower.text = user.countFollower.formatNumberAsReadableFormat()
                binding.rvOtherProfile.apply {
                    // The spacing decoration is added only once, so repeated calls to
                    // applyDataProfile do not stack more padding on the grid items.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            SpaceItemDecorator(2, 2, 2, 2)
                        )
                    }
                    adapter = adapterGrid
                }

                // Either loads the first page with placeholders or shows the blocked message,
                // depending on user.isBlocked.
                refreshVideoGrid()


                binding.nsvProfile.apply {
                    // Paging runs only on downward scrolls. diff is the last child's bottom minus
                    // the viewport height and scroll offset; with bottom 2400, height 800 and
                    // scrollY 1600 it is 0, so the next batch is requested unless one is already
                    // loading.
                    setOnScrollChangeListener { v: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
                        if (scrollY > oldScrollY) {
                            val view = getChildAt(childCount - 1)
                            val diff = view.bottom - (height + getScrollY())
                            if (diff == 0 && !isLoading) {
                                getVideoData(getActualSize())
                            }
                        }
                    }
                }

                Widgets.hideProgressDialog()
            } catch (_:Exception){}
        }
    }

    /**
     * With init, user is first seeded from the stored current user, and getDataSource runs after
     * that, so any user it sets replaces the seed. The fetch prefers serverId, falls back to
     * username, and with neither it shows a toast and leaves the screen.
     */
    override fun getDataProfile(init : Boolean) {
        context?.let { context ->
            try {
                if (init) {
                    DataStoreHelper.getEatlineUserAwait(requireContext())?.let {
                        user = Friend.parseFromUser(it)
                    }
                }

                Widgets.showProgressDialog(context,"Memproses...", false)

                getDataSource()
                if (isUserInitialized()){
                    if (user.serverId.isNotBlank()){
                        vm.getProfileInfoById(context,user.serverId,
                            HttpHelper.getMapPrimaryCredential(context)){ friend ->
                            applyFetchedProfile(friend = friend,init = init)
                        }
                    } else if (user.username.isNotBlank()){
                        vm.getProfileInfo(context,user.username,
                            HttpHelper.getMapPrimaryCredential(context)){ friend ->
                            applyFetchedProfile(friend = friend,init = init)
                        }
                    } else {
                        Widgets.hideProgressDialog()
                        Toast.makeText(context,"Data yang diperlukan tidak terpenuhi",
                            Toast.LENGTH_LONG).show()
                        findNavController().navigateUp()
                    }
                    // Cleared whichever fetch branch was taken, including the one that navigates
                    // away.
                    initFetchProfile = false
                } else {
                    Widgets.hideProgressDialog()
                    //user is not initialized, apply the data profile directly
                    applyDataProfile(init = init)
                }
            } catch (_:Exception){}
        }
    }

    /**
     * Stores the binding in the shared field before returning its root; the rest of the fragment
     * depends on this.
     */
    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentOtherProfileBinding.inflate(
            inflater,container,false
        )
        return binding.root
    }

    /**
     * Requests up to 20 postings for user.serverId at the given page value. Page 0 clears the
     * grid, which removes the placeholders. Later pages append at the old size, so with 20 rows
     * and 20 new items rows 20 to 39 are inserted.
     */
    fun getVideoData(page: Int){
        isLoading = true
        val ownerId = user.serverId
        eatlineVM.getEatlineListByUserId(
            requireContext(),
            ownerId,
            page,
            20,
            HttpHelper.getMapPrimaryCredential(requireContext())
        ) { ls ->
            try {
                requireActivity().runOnUiThread {
                    try {
                        if (page == 0){
                            adapterGrid.list.clear()
                            adapterGrid.notifyDataSetChanged()
                        }
                        val start = adapterGrid.list.size
                        adapterGrid.list.addAll(ls)
                        adapterGrid.notifyItemRangeInserted(start, ls.size)
                        // The empty-state text depends on account type; it is shown only when
                        // nothing at all has loaded, counting earlier pages.
                        if (adapterGrid.list.size > 0){
                            binding.tvNoVidsOther.visibility = View.GONE
                        } else {
                            binding.tvNoVidsOther.apply {
                                text = if (user.accountType == 1)"Resto belum memiliki video"
                                else "Pengguna belum memiliki video"
                                visibility = View.VISIBLE
                            }
                        }
                        isLoading = false
                        if (first){
                            first = false
                            visitMerchant()
                        }
                    } catch (_:Exception){}
                }
            } catch (_:java.lang.Exception){}
        }
    }

    /**
     * Resets every header info line so the chosen mode starts from a blank state.
     */
    fun hideInfo(){
        binding.tvAddressProfile.visibility = View.GONE
        binding.tvAtUsername.visibility = View.GONE
        binding.tvBioUser.setTextOrHide("")
    }

    /**
     * Besides the back button, this watches "reported_id" on the current back stack entry. The
     * value is a JSON array of post ids, and each id found in the grid has its row rebound so the
     * row can reflect the report.
     */
    override fun initUI() {
        binding.ivBackOtherProfile.setOnClickListener {
            activity?.onBackPressed()
        }
        try {
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
                "reported_id")?.observe(
                viewLifecycleOwner
            ) { f ->
                try {
                    val reportedList = gson.fromJson(
                        f,
                        Array<String>::class.java
                    )
                    for (id in reportedList.toList()) {
                        val index = adapterGrid.list.map { it.serverId }.indexOf(id)
                        if (index != -1) {
                            adapterGrid.notifyItemChanged(index)
                        }
                    }
                } catch (_: Exception) {}
            }
        } catch (_:Exception){}
    }

    /**
     * For request code 10045 with RESULT_OK, the returned posting replaces the grid item with the
     * same serverId in place, and only that row is rebound. Ids not in the grid are ignored. Other
     * request codes go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10045) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let { intent ->
                    val eatlinePosting: EatlinePosting? = if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("item", EatlinePosting::class.java)
                    } else {
                        intent.getParcelableExtra<Parcelable>("item") as? EatlinePosting
                    }
                    eatlinePosting?.let { e ->
                        val index = adapterGrid.list.map { it.serverId }.indexOf(e.serverId)
                        if (index != -1) {
                            adapterGrid.list.removeAt(index)
                            adapterGrid.list.add(index, e)
                            adapterGrid.notifyItemChanged(index)
                        }
                    }
                }
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
    /**
     * baseActivity is kept only when the host is a BaseActivity. startChat, onProfileBlocked and
     * the follow button colours do nothing through it when it is null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity){
            baseActivity = context
        }
    }

    /**
     * The social screen gets the profile plus 1 for the followers row or 2 for the following row.
     * Both are skipped until user is initialized.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.line_followers -> {
                if (isUserInitialized()){
                    val direction = OtherProfileFragmentDirections.
                    actionOtherProfileFragmentToSocialFragment(user,1)
                    findNavController().navigate(direction)
                }
            }
            R.id.line_following -> {
                if (isUserInitialized()){
                    val direction = OtherProfileFragmentDirections.
                    actionOtherProfileFragmentToSocialFragment(user,2)
                    findNavController().navigate(direction)
                }
            }
            R.id.btnIG -> {
                goToIg(user.ig)
            }
            R.id.btnTiktok -> {
                goToTiktok(user.tiktok)
            }
            R.id.btnYoutube -> {
                goToYt(user.youtube)
            }
            R.id.btnTwt -> {
                goToTwt(user.twt)
            }
            R.id.btnChat -> {
                startChat(user)
            }

            R.id.btn_share -> {
                shareProfile()
            }
        }
    }

    /**
     * The timer is cancelled here and again in onDetach, so a pending merchant visit does not run
     * after the view is gone. Each cancel is wrapped on its own.
     */
    override fun onDestroyView() {
        try {
            timer.cancel()
        } catch (_:Exception){}
        super.onDestroyView()
    }
    override fun onDetach() {
        baseActivity = null
        try {
            timer.cancel()
        } catch (_:Exception){}
        super.onDetach()
    }

    /**
     * The viewer gets every grid item, the owner id and the tapped position, so it opens on that
     * item with its neighbours available for paging.
     */
    override fun onItemClicked(position: Int, element: BaseModel?) {
        if (element != null && element is EatlinePosting){
            context?.let {
                val direction = OtherProfileFragmentDirections
                    .actionOtherProfileFragmentToNavigationViewPost("",
                        adapterGrid.list.toTypedArray(),
                        user.serverId,0,position
                    )
                findNavController().navigate(direction)
            }
        }
    }

    /**
     * Deleting, reporting and share-count callbacks from the grid adapter leave the grid and the
     * screen as they are.
     */
    override fun onPostDeleted(eatlinePostingId: String) {

    }

    override fun onPostReported(postId: String, show: Boolean) {

    }

    override fun onShareCountIncreased(postId: String) {

    }

    /**
     * The dialog gets the current isBlocked. On success the flag flips, the new state is written
     * to the previous back stack entry, the matching analytics event is sent, and the profile is
     * reloaded, which also redraws the grid. On failure the message is shown.
     */
    override fun onProfileBlocked(eatlineUserId: String) {
        baseActivity?.let { b ->
            BlockProfileHelper.showBlockDialog(b,
                apiHelper,
                contentVM,
                user.isBlocked,
                eatlineUserId,
                user.name,
                user.username
            ){ success,message ->
                if (success) {
                    user.isBlocked = !user.isBlocked
                    // The screen this profile was opened from reads the new state on return.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("isBlocked", user.isBlocked)
                    if (user.isBlocked) sendBlockAnalytics("block_user")
                    else sendBlockAnalytics("unblock_user")
                    getDataProfile()
                } else {
                    Toast.makeText(b,message,Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Merges a fetched profile into the existing user. serverId and username are overwritten only
     * when the response has them, so the identifiers used for the fetch survive; every other field
     * is copied as is, even when empty. Does nothing if user is not initialized.
     */
    fun parseUser(friend: Friend){
        if (isUserInitialized()){
            if (friend.serverId.isNotBlank()) user.serverId = friend.serverId
            if (friend.username.isNotBlank()) user.username = friend.username
            user.following = friend.following
            user.photo = friend.photo
            user.name = friend.name
            user.bio = friend.bio
            user.ig = friend.ig
            user.youtube = friend.youtube
            user.twt = friend.twt
            user.tiktok = friend.tiktok
            user.postCount = friend.postCount
            user.countFollowing = friend.countFollowing
            user.countFollower = friend.countFollower
            user.accountType = friend.accountType
            user.location_name = friend.location_name
            user.isBlocker = friend.isBlocker
            user.isBlocked = friend.isBlocked
        }
    }

    /**
     * For accountType 1 profiles, records a visit 3000 ms later on the UI thread. It is skipped if
     * the fragment has lost its activity by then.
     */
    fun visitMerchant(){
        if (user.accountType == 1){
            timer.schedule(
                object : TimerTask() {
                    override fun run() {
                        activity?.let { activity ->
                            activity.runOnUiThread {
                                try {
                                    vm.visitMerchant(activity,user.serverId)
                                } catch (e:Exception){}
                            }
                        }
                    }
                },3000
            )
        }
    }

    /**
     * Shows the header share button and routes it to the same shareProfile as btn_share.
     */
    fun bindShareButton() {
        binding.btnShareProfile.setOnClickListener {
            shareProfile()
        }
        binding.btnShareProfile.visibility = View.VISIBLE
    }

    /**
     * Subclass hook that getDataProfile calls after the optional init seed and before choosing how
     * to fetch.
     */
    abstract fun getDataSource()

    /**
     * A blocked profile empties the grid, shows the unblock message and hides the social row.
     * Otherwise, when list is empty, the three placeholders are shown and page 0 is requested; a
     * list that already has items is left alone.
     */
    fun refreshVideoGrid() {
        if (user.isBlocked) {
            //profile is blocked
            adapterGrid.list.clear()
            adapterGrid.notifyDataSetChanged()
            binding.tvNoVidsOther.apply {
                text = "Berhenti blokir untuk melihat video akun ini"
                visibility = View.VISIBLE
            }
            binding.layoutSocialBtn.visibility = View.GONE
        } else {
            //profile not blocked
            if (list.size == 0) {
                adapterGrid.list.clear()
                adapterGrid.list.addAll(loadingList)
                adapterGrid.notifyDataSetChanged()
                getVideoData(0)
            }
        }
    }

    /**
     * Sends the current user's id, name and photo from apiHelper together with the target's photo,
     * id and name, the FCM token, the chat base URL and the current time in yyyy-MM-dd HH:mm:ss.
     */
    fun startChat(user: Friend) {
        baseActivity?.let { b ->
            startChatUser(
                b,
                apiHelper.dataUser.id_user,
                apiHelper.dataUser.name,
                apiHelper.dataUser.photo,
                user.photo,
                apiHelper.fcmToken,
                user.serverId,
                user.name,
                apiHelper.baseUrlChat,
                FormatDateTime.getDateNow("yyyy-MM-dd HH:mm:ss")
            )
        }
    }

    /**
     * When the fetch returns null, user keeps its earlier values, the failure is logged and only
     * the progress dialog is dismissed; nothing is rebound.
     */
    fun applyFetchedProfile(friend: Friend?,init : Boolean) {
        friend?.let {
            parseUser(it)
            applyDataProfile(init = init)
        } ?: run {
            Timber.e("friend == null")
            Widgets.hideProgressDialog()
        }

    }

    /**
     * Hidden in the merchant app. Otherwise it draws one of two states, and each tap updates user
     * at once, sends the request through delayHelper and redraws by calling itself, which also
     * swaps in the opposite listener.
     */
    fun updateFollowButton() {
        val context = requireContext()

        if (Utility.isMerchantApp(context)){
            binding.btnFollowProfile.visibility = View.GONE
        } else {
            binding.btnFollowProfile.apply {
                visibility = View.VISIBLE
                if (user.following){
                    //user is following this profile
                    baseActivity?.let {
                        setBackgroundColor(ContextCompat.getColor(it, R.color.b_0))
                    }
                    text = "Mengikuti"
                    setTextColor(resources.getColor(R.color.primary_color))

                    setOnClickListener {
                        this@apply.context?.let { c ->
                            FirebaseHelper.sendAnalyticsEvent(
                                c,
                                "eatline_toggle_follow",
                                mapOf(
                                    "page" to "profile_another_user",
                                    "status" to "unfollow",
                                    "picked_item_id" to user.serverId
                                )
                            )
                        }

                        user.following = false
                        // The follower count cannot go below zero: from 0 it drops to -1 here and
                        // is set back to 0.
                        user.countFollower -= 1
                        if (user.countFollower < 0){
                            user.countFollower = 0
                        }
                        binding.tvCountFollower.text =
                            user.countFollower.formatNumberAsReadableFormat()
                        delayHelper.doAction()
                        updateFollowButton()
                    }

                } else {
                    //user is not following this profile
                    baseActivity?.let {
                        setBackgroundColor(ContextCompat.getColor(it, R.color.p_50))
                    }
                    text = "Ikuti"
                    setTextColor(resources.getColor(android.R.color.white))

                    setOnClickListener {
                        this@apply.context?.let { c ->
                            val eatlineUser = DataStoreHelper.getEatlineUserAwait(c)
                            // Following needs a stored user with a non-blank serverId. Without
                            // one, a local "need_login" broadcast is sent and the state and count
                            // stay unchanged.
                            if (eatlineUser == null || eatlineUser.serverId.isBlank()) {
                                LocalBroadcastManager.getInstance(c).sendBroadcast(
                                    Intent().apply {
                                        action = "need_login"
                                    }
                                )
                            } else {
                                FirebaseHelper.sendAnalyticsEvent(
                                    c,
                                    "eatline_toggle_follow",
                                    mapOf(
                                        "page" to "profile_another_user",
                                        "status" to "follow",
                                        "picked_item_id" to user.serverId
                                    )
                                )

                                user.following = true
                                user.countFollower += 1
                                binding.tvCountFollower.text =
                                    user.countFollower.formatNumberAsReadableFormat()
                                delayHelper.doAction()
                                updateFollowButton()
                            }
                        }
                    }
                }
            }

        }
    }


    /**
     * Fills the share view model with this profile as share type 2 and then opens the share sheet.
     * The current user id falls back to "0" when nothing is stored, and currentReferrerId parses
     * user.serverId with toInt(), so this path expects a numeric id.
     */
    private fun shareProfile(){
        context?.let { context ->
            if (isUserInitialized()){

                logError(this,"User Server ${user.serverId}")

                val userId = DataStoreHelper.getEatlineUserAwait(context)?.serverId ?: "0"

                shareViewModel.prepareData(
                    currentUserId = userId,
                    currentSharedThing = user.serverId,
                    currentPostingUrl = "",
                    currentOwnerUsername = user.username,
                    currentSharedOwnerType = user.accountType,
                    currentPostCaption = user.bio,
                    currentOwnerId = user.serverId,
                    currentMetaImage = user.photo,
                    currentShareType = 2,
                    currentStatusBlocked = user.isBlocked, mShareListener = this,
                    currentReferrerId = user.serverId.toInt()
                )
                // postValue hands the change to the main thread, so this can be called from any
                // thread.
                shareViewModel.openShare.postValue(true)
            }
        }
    }

    /**
     * Logs a block toggle for this profile; onProfileBlocked passes "block_user" or "unblock_user"
     * to match the new state.
     */
    fun sendBlockAnalytics(status: String){
        FirebaseHelper.sendAnalyticsEvent(
            binding.root.context,
            "eatline_toggle_block",
            mapOf(
                "page" to "profile_another_user",
                "status" to status,
                "picked_item_id" to user.serverId
            )
        )
    }

}

/*
 * Drives the signed-in user's profile screen. getDataProfile chooses the logged-in or logged-out
 * layout, getProfile fetches the profile by server id or username, assignData copies it into
 * `user`, and applyDataProfile binds the views. For the merchant app, applyDataProfile shows
 * featured post thumbnails, upload progress and review and notification counts. Otherwise it
 * builds a two-tab pager of the user's own videos and liked videos and runs the mission progress
 * checks. Taps, returned activity results and "action" intent extras go through onClick,
 * onActivityResult and processAction, which turn them into navigation. Several members share
 * mutable state: `user`, `fragments`, `selectedPosition`, `isUploading` and `progressSet`.
 */
package com.selrizo.profile.fragments

import kotlin.jvm.internal.Ref
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import com.selrizo.content_creator.camera.activities.CameraActivity
import com.selrizo.content_creator.prepare.viewmodels.SendVM
import com.selrizo.content_creator.prepare.workers.UploadEatlineWorker
import com.selrizo.eatline.hashtag.activities.HashtagListActivity
import com.selrizo.eatline.posting.activities.AllMerchantPostActivity
import com.selrizo.eatline.posting.activities.BaseMerchantPostActivity
import com.selrizo.eatline.posting.activities.ViewPostListActivity
import com.selrizo.eatline.posting.adapters.PostThumbProfileAdapter
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline.soundpage.activities.SoundPostListActivity
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.formatNumberAsReadableFormat
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.removeLinksUnderline
import com.selrizo.eatline_core.helpers.setTextOrHide
import com.selrizo.eatline_core.helpers.loadCenterCropImageFromUrl
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.managers.ActivitiesManager
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_resto.models.MerchantModel
import com.selrizo.friend.models.Friend
import com.selrizo.friend.viewmodels.FriendVM
import com.selrizo.profile.R
import com.selrizo.profile.activities.InteractionActivity
import com.selrizo.profile.analytics.activities.BusinessPerformanceActivity
import com.selrizo.profile.analytics.di.analyticsModule
import com.selrizo.profile.analytics.viewmodels.AnalyticsVM
import com.selrizo.profile.databinding.FragmentProfileLornetoBinding
import com.selrizo.profile.di.profileModule
import com.selrizo.profile.fragments.likevideo.LikeVideoFragment
import com.selrizo.profile.fragments.setting.SettingViewModel
import com.selrizo.profile.fragments.yourvideo.YourVideoFragment
import com.selrizo.profile.fragments.yourvideo.YourVideoViewModel
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.NftDetailV2
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.HomeType
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import timber.log.Timber
import java.util.Locale

/**
 * Suppresses warnings on null checks of values typed as non-null, such as
 * `fragments.isNullOrEmpty()` and `user?.username`. The class also acts as listener for list
 * items, view clicks, tab pages and share events.
 */
@Suppress("SENSELESS_COMPARISON")
class ProfileFragment : BaseProfileFragment(), BaseItemInterface, View.OnClickListener, YourVideoFragment.YourVideoFragmentListener,
    ShareViewModel.ShareListener {

  /**
   * Runs in the constructor, so the Koin modules are loaded before any `by viewModel()` delegate
   * below is first read. Those delegates resolve lazily. A new module load happens for every new
   * instance of this fragment.
   */
  init {
        loadKoinModules(listOf(profileModule, analyticsModule))
    }
    /**
     * Assigned in getLayout. Because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProfileLornetoBinding
    /**
     * Assigned only in the non-merchant branch of applyDataProfile. onScrollLoadMore reads it, and
     * the scroll listener that calls it is installed in that same branch, after this assignment.
     */
    lateinit var tabAdapter: ProfileFragmentStateAdapter
    /**
     * This view model and the others declared with `by viewModel()` are scoped to this fragment.
     * loginViewModel and eatlineVM further down use activityViewModels instead, so those two are
     * shared with other fragments of the same activity.
     */
    private val sendVm by viewModel<SendVM>()
    private val friendVm: FriendVM by viewModel()
    private val yourVideoVm: YourVideoViewModel by viewModel()
    val shareViewModel: ShareViewModel by viewModel()
    val analyticsVm: AnalyticsVM by viewModel()

    /**
     * Index of the tab most recently passed to changeTab. onRefresh and onItemListClicked use it
     * to pick the matching page from `fragments`.
     */
    var selectedPosition = 0
    /**
     * Tab pages in fixed order: YourVideoFragment at 0 and LikeVideoFragment at 1. The list is
     * filled only when applyDataProfile runs with init true in the non-merchant branch. The same
     * list object is handed to ProfileFragmentStateAdapter.
     */
    val fragments = ArrayList<BaseYourVideoFragment>()

    /**
     * Sent as the "page" value of the tab-pick analytics event in changeTab.
     */
    override val analyticsPage: String get() {
        return "my_profile"
    }

  /**
   * Sends the profile progress request with the base form plus id_user and the stored UTM
   * campaign, medium, content and source. The term, user id and name UTM keys are sent as empty
   * strings. A success is only logged; an error message is shown as a toast.
   */
  private fun checkMission(activity: Activity) {
        // toMutableMap always builds a new map, so the keys added below do not change the map
        // returned by getMapBaseForm.
        val mapQueries = apiHelper.getMapBaseForm(activity).toMutableMap()
        mapQueries["id_user"] = apiHelper.dataUser.id_user
        mapQueries["utm_term"] = ""
        mapQueries["utm_user_id"] = ""
        mapQueries["utm_campaign"] = apiHelper.utmCampaign
        mapQueries["utm_name"] = ""
        mapQueries["utm_medium"] = apiHelper.utmMedium
        mapQueries["utm_content"] = apiHelper.utmContent
        mapQueries["utm_source"] = apiHelper.utmSource
        logError("CampaignProfileProgress: $mapQueries")

        // The observer is bound to the activity's lifecycle rather than the fragment view. The
        // cast throws ClassCastException if the activity is not a LifecycleOwner.
        mainVM.getProgressProfile(
            apiHelper.accessToken,
            mapQueries
        ).observe(activity as LifecycleOwner) {
            handleApiCallback(activity, it, false, onSuccess = { response ->
                logError("CampaignProfileProgress result: $response")
            }, onError = { message ->
                with(UIExtensions) { activity.showToast(message.toString()) }
            })
        }
    }

    /** Loads the profile progress and shows its missions; a refreshed token runs it again. */
    fun observeProgressProfile(activity: Activity) {
        // Unlike checkMission, only id_user is added to the base form, with no UTM keys.
        val params = apiHelper.getMapBaseForm(activity).toMutableMap()
        params["id_user"] = apiHelper.dataUser.id_user
        mainVM.getProgressProfile(apiHelper.accessToken, params).observe(activity as LifecycleOwner) {
            // The loading indicator is dismissed before the result is examined, so it closes on
            // both success and error.
            dismissLoading()
            // The success and error handlers both receive this fragment and the activity. Per
            // applyDataProfile, these handlers are what put the missions into lytMission.
            handleApiCallback(activity, it, false, MissionCheckCallback(this, activity), MissionResponseHandler(this, activity))
        }
    }

    /**
     * Calls getProfile with its defaults (attempt 0, init true), which triggers a fresh network
     * fetch, then reloads the progress. requireActivity throws if the fragment is not attached.
     */
    fun reloadProfile() {
        getProfile()
        observeProgressProfile(requireActivity())
    }

    // Opens the claim code page, either for the NFT from the UTM source or for the first recommended voucher
    fun openClaimCode() {
        // When baseActivity is null, nothing is requested.
        baseActivity?.also { a ->
            val utmSource = apiHelper.utmSource
            // The UTM source is parsed as an integer NFT id. An empty value, the literal text
            // "null" and any other text that is not an integer take the voucher branch instead.
            if (utmSource.isNotEmpty() && utmSource.isNotNull() && utmSource != "null" && utmSource.toIntOrNull() != null) {
                // Example: a UTM source of "42" requests NFT 42. On success, the NFT detail is
                // serialized to JSON and URL-encoded as the `code` query value, and the user's
                // auto_claim_bonus flag is sent as `auto`.
                apiHelper.postNftDetail(a, utmSource.toInt()) { nftResponse ->
                    try {
                        findNavController().navigate(
                            NavDeepLinkRequest.Builder
                                .fromUri(
                                    ("android-app://com.selrizo.lorneto/claimCode/true?code=" +
                                        nftResponse!!.data.detail_nft.toJson().urlEncoder() + "&auto=" +
                                        apiHelper.dataUser.auto_claim_bonus).toUri()
                                )
                                .build()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    // Placed after the try/catch, so loading closes whether navigation succeeded
                    // or failed.
                    dismissLoading()
                }
            } else {
                // This request uses authToken, while the progress requests use accessToken.
                apiHelper.getVoucherRecommendation(a, apiHelper.authToken) { voucherResponse ->
                    if (voucherResponse.data.isNotEmpty()) {
                        // Only the first recommended voucher is used; any others are ignored.
                        val code = voucherResponse.data[0]
                        // Builds a claim detail from the voucher's id_promo and code. The
                        // remaining constructor arguments are fixed literals.
                        val detail = NftDetailV2(code.id_promo, code.code, 0, 1, "0", "0", 0, 0, 0, 0)
                        try {
                            logError("Voucher " + voucherResponse.data.toJson())
                            findNavController().navigate(
                                NavDeepLinkRequest.Builder
                                    .fromUri(
                                        ("android-app://com.selrizo.lorneto/claimCode/true?code=" +
                                            detail.toJson().urlEncoder() + "&auto=" +
                                            apiHelper.dataUser.auto_claim_bonus).toUri()
                                    )
                                    .build()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                        dismissLoading()
                    } else {
                        // An empty recommendation list shows the response's `rd` text as a toast
                        // and does not navigate.
                        with(UIExtensions) { a.showToast(voucherResponse.rd) }
                        dismissLoading()
                    }
                }
            }
        }
    }

  /**
   * Scoped to the activity, so its state outlives this fragment's view.
   */
  val loginViewModel: SettingViewModel by activityViewModels()
    /**
     * Scoped to the activity. initUI watches its remove and unlike flags to refresh the tab pages
     * after changes made on other screens.
     */
    val eatlineVM: EatlineVM by activityViewModels()
    /**
     * True once the upload card's thumbnail and progress-bar maximum have been set for the current
     * upload. It resets when the queue is empty, so the next upload sets them again.
     */
    var progressSet = false
    /**
     * Inflated with attachToParent false. The returned root is attached by the fragment machinery.
     */
    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentProfileLornetoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Both observers use the activity as lifecycle owner. When a flag turns true, they reload the
     * matching tab from 0 and set the flag back to false so it is not handled twice.
     */
    override fun initUI() {
        activity?.also { activity ->
            eatlineVM.flagPostRemove.observe(activity) { x ->
                if (x == true) {
                    // In the merchant app `fragments` stays empty, so the flag is left true and is
                    // not reset here.
                    if (!fragments.isNullOrEmpty()) {
                        // Clears the page's isLoading before calling getData(0) on it.
                        if (fragments[0] is YourVideoFragment) {
                            (fragments[0] as YourVideoFragment).isLoading = false
                            (fragments[0] as YourVideoFragment).getData(0)
                        }
                        eatlineVM.addFlagPostRemove(false)
                    }
                }
            }
            eatlineVM.flagPostUnlike.observe(activity) { x ->
                if (x == true) {
                    if (!fragments.isNullOrEmpty()) {
                        // Index 1 exists whenever the list is non-empty, because applyDataProfile
                        // always fills it with both pages together.
                        if (fragments[1] is LikeVideoFragment) {
                            (fragments[1] as LikeVideoFragment).isLoading = false
                            (fragments[1] as LikeVideoFragment).getData(0)
                        }
                        eatlineVM.addFlagPostUnlike(false)
                    }
                }
            }
        }
    }

    /**
     * With init true, rebuilds `user` from the stored Eatline user before deciding the layout. A
     * user counts as logged in only when `user` is initialized and its serverId is neither blank
     * nor "0". Example: serverId "0" shows the logged-out layout. Any exception is printed and
     * swallowed.
     */
    override fun getDataProfile(init: Boolean) {
        try {
            if (init) {
                val eatlineUser =
                    requireContext().let { it -> DataStoreHelper.getEatlineUserAwait(it) }
                if (eatlineUser != null) {
                    user = Friend.parseFromUser(eatlineUser)
                }
            }
            // The login button is wired in every case, so it works whenever the logged-out layout
            // becomes visible.
            binding.btnGoToLogin.setOnClickListener { onGoToLoginClick() }
            // The spinner is turned on before the branch. Both logged-out branches turn it off
            // again.
            binding.layoutLoggedIn.isRefreshing = true
            if (isUserInitialized()) {
                if (user.serverId != "0" && user.serverId.isNotBlank()) {
                    binding.layoutLoggedIn.visibility = View.VISIBLE
                    binding.layoutLoggedIn.setOnRefreshListener { onRefresh() }
                    binding.layoutLoggedIn.isRefreshing = true
                    // With init false, getProfile skips the network and binds the current `user`
                    // right away.
                    getProfile(init = init)
                } else {
                    binding.layoutLoggedOut.visibility = View.VISIBLE
                    binding.layoutLoggedIn.isRefreshing = false
                }
            } else {
                binding.layoutLoggedOut.visibility = View.VISIBLE
                binding.layoutLoggedIn.isRefreshing = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Binds `user` into the views. It is reached from getProfile, either after a fetch or
     * directly. Merchant builds fill the featured-post and upload sections; other builds fill the
     * tab pager. The refresh spinner is stopped at the end.
     */
    override fun applyDataProfile(init: Boolean) {
        baseActivity?.also { a ->
            if (Utility.isMerchantApp(a)) {
                binding.lineFollowing.visibility = View.GONE
            } else {
                binding.lineFollowing.setOnClickListener(this)
                binding.lineFollowing.visibility = View.VISIBLE
                // The mission progress check runs only for non-merchant accounts; the missions show
                // in lytMission (MissionResponseHandler).
                checkMission(a)
                observeProgressProfile(a)
            }
            // All of these views go through onClick, which dispatches by view id.
            binding.lineFollowers.setOnClickListener(this)
            binding.lineViewers.setOnClickListener(this)
            binding.btnEditProfile.setOnClickListener(this)
            binding.iconChat.setOnClickListener(this)
            binding.btnIG.setOnClickListener(this)
            binding.btnYoutube.setOnClickListener(this)
            binding.btnTwt.setOnClickListener(this)
            binding.btnTiktok.setOnClickListener(this)
            binding.btnShare.setOnClickListener(this)

            // Captured by the btnOptional click lambda, which stores each return value of
            // toggleSocialButtons back here. Every new run of applyDataProfile starts again from
            // "DOWN".
            var state = "DOWN"
            // Counts the non-blank social handles among the four: Instagram, YouTube, Twitter and
            // TikTok.
            var socialLinksCount = 0
            if (user.ig.isNotBlank()) {
                socialLinksCount++
                binding.btnIG.visibility = View.VISIBLE
            }
            if (user.youtube.isNotBlank()) {
                socialLinksCount++
                binding.btnYoutube.visibility = View.VISIBLE
            }
            if (user.twt.isNotBlank()) {
                socialLinksCount++
                binding.btnTwt.visibility = View.VISIBLE
            }
            if (user.tiktok.isNotBlank()) {
                socialLinksCount++
                binding.btnTiktok.visibility = View.VISIBLE
            }

            // With exactly one handle, only one condition below can match. btnOptional then shows
            // that network's icon and opens it directly.
            if (socialLinksCount == 1) {
                with(UIExtensions) { binding.btnOptional.visible() }
                when {
                    user.ig.isNotBlank() -> {
                        binding.btnOptional.setImageDrawable(
                            ContextCompat.getDrawable(
                                a,
                                R.drawable.ic_instagram_alt
                            )
                        )
                        binding.btnOptional.setOnClickListener {
                            onIgClick()
                        }
                    }
                    user.youtube.isNotBlank() -> {
                        binding.btnOptional.setImageDrawable(
                            ContextCompat.getDrawable(
                                a,
                                R.drawable.ic_youtube_alt
                            )
                        )
                        binding.btnOptional.setOnClickListener {
                            onYoutubeClick()
                        }
                    }
                    user.twt.isNotBlank() -> {
                        binding.btnOptional.setImageDrawable(
                            ContextCompat.getDrawable(
                                a,
                                R.drawable.ic_twitter_alt
                            )
                        )
                        binding.btnOptional.setOnClickListener {
                            onTwtClick()
                        }
                    }
                    user.tiktok.isNotBlank() -> {
                        binding.btnOptional.setImageDrawable(
                            ContextCompat.getDrawable(
                                a,
                                R.drawable.ic_tiktok_alt
                            )
                        )
                        binding.btnOptional.setOnClickListener {
                            onTiktokClick()
                        }
                    }
                }
            } else if (socialLinksCount == 0) {
                // With no handles, the optional button is hidden.
                binding.btnOptional.gone()
            } else if (socialLinksCount > 1) {
                // With two or more handles, btnOptional expands and collapses the row of social
                // buttons instead of opening one.
                with(UIExtensions) { binding.btnOptional.visible() }
                binding.btnOptional.setOnClickListener {
                    state = toggleSocialButtons(state, a)
                }
            }
            // The edit button uses _24sdp horizontal padding only when all four handles are
            // present, and _32sdp otherwise. Vertical padding stays _8sdp in both cases.
            val paddingDefault = resources.getDimensionPixelSize(R.dimen._8sdp)
            if (user.ig.isNotBlank() && user.youtube.isNotBlank() && user.twt.isNotBlank() && user.tiktok.isNotBlank()) {
                val paddingSmaller = resources.getDimensionPixelSize(R.dimen._24sdp)
                binding.btnEditProfile.setPadding(
                    paddingSmaller,
                    paddingDefault,
                    paddingSmaller,
                    paddingDefault
                )
            } else {
                val paddingLarger = resources.getDimensionPixelSize(R.dimen._32sdp)
                binding.btnEditProfile.setPadding(
                    paddingLarger,
                    paddingDefault,
                    paddingLarger,
                    paddingDefault
                )
            }

            // Requests a 250 by 250 center-cropped photo, with the person icon as placeholder.
            binding.ivPhotoProfile.loadCenterCropImageFromUrl(
                user.photo,
                250,
                250,
                R.drawable.ic_round_person_24
            )
            binding.tvNameProfile.text = user.name
            binding.tvCountFollowing.text = user.countFollowing.formatNumberAsReadableFormat()
            binding.tvCountFollower.text = user.countFollower.formatNumberAsReadableFormat()
            binding.tvCountViewers.text = user.countViewer.formatNumberAsReadableFormat()
            // Starts hidden. getMerchantVideo shows it once at least one post has loaded.
            binding.incFeaturedProfile.tvLabelVideosSA.visibility = View.GONE
            if (Utility.isMerchantApp(a)) {
                binding.tvBioMerchant.setTextOrHide(user.bio)
                binding.tvCountInteraction.setTextOrHide("")
                // Opens the full merchant post list with the user id and post count. Its result
                // returns through onActivityResult under BaseMerchantPostActivity.REQ_CODE. Taps
                // are ignored while a refresh is running.
                binding.incFeaturedProfile.tvLabelVideosSA.setOnClickListener {
                    if (!binding.layoutLoggedIn.isRefreshing) {
                        val i = Intent(a, AllMerchantPostActivity::class.java)
                            .apply {
                                putExtra("user_id", user.serverId)
                                putExtra("total_count", user.postCount)
                            }
                        startActivityForResult(i, BaseMerchantPostActivity.REQ_CODE)
                    }
                }
                binding.incFeaturedProfile.rvAddedVideos.layoutManager =
                    LinearLayoutManager(a, LinearLayoutManager.HORIZONTAL, false)
                // First access here creates the lazy adapter with its placeholder rows.
                binding.incFeaturedProfile.rvAddedVideos.adapter = adapter

                // Unregistering first means repeated runs of applyDataProfile never leave
                // mReceiver registered twice. onDestroyView unregisters it again.
                LocalBroadcastManager.getInstance(a).unregisterReceiver(mReceiver)
                LocalBroadcastManager.getInstance(a)
                    .registerReceiver(mReceiver, IntentFilter("upload_eatline_progress"))

                // The callback receives the pending send posts, and only the first one drives the
                // card. View work is moved to the UI thread. requireActivity throws when detached,
                // and the outer catch absorbs that.
                sendVm.getProcessPost {
                    try {
                        requireActivity().runOnUiThread {
                            try {
                                Timber.e("isNotEmpty ${it.isNotEmpty()}")
                                // onItemClicked reads this flag to block opening the camera while
                                // an upload is pending.
                                isUploading = it.isNotEmpty()
                                if (isUploading) {
                                    val data = it[0]
                                    // The thumbnail and bar maximum are set once per upload. Later
                                    // callbacks only update the percentage and progress.
                                    if (!progressSet) {
                                        binding.incUploadingProgressProfile.cardSendingPost.visibility = View.VISIBLE
                                        Glide.with(binding.incUploadingProgressProfile.ivVideoThumb)
                                            .load(data.video_thumbnail_uri)
                                            .override(50, 89)
                                            .into(binding.incUploadingProgressProfile.ivVideoThumb)
                                        binding.incUploadingProgressProfile.progressBarUiPercentage.max =
                                            data.total_progress.toInt()
                                    }
                                    // Scales size_progress to a percentage of total_progress.
                                    // Example: 30 of 120 gives 25.
                                    binding.incUploadingProgressProfile.labelProgressPercentage.text =
                                        data.size_progress.times(100).div(data.total_progress)
                                            .toString() + "%"
                                    binding.incUploadingProgressProfile.progressBarUiPercentage.progress =
                                        data.size_progress.toInt()
                                    // When the sent size reaches the total, the "finishing" label
                                    // is shown.
                                    if (data.total_progress.toInt() == data.size_progress.toInt()) {
                                        binding.incUploadingProgressProfile.tvFinishing.visibility = View.VISIBLE
                                    } else {
                                        binding.incUploadingProgressProfile.tvFinishing.visibility = View.GONE
                                    }

                                    // Cancels the upload work whose tag is the worker class's
                                    // toString, a dash and the rowId, then deletes the queued
                                    // post. Example: rowId 7 gives "class
                                    // com.selrizo.content_creator.prepare.workers.UploadEatlineWorker-7".
                                    // Only work carrying exactly that tag is cancelled.
                                    binding.incUploadingProgressProfile.btnRemoveSendingPost.setOnClickListener {
                                        context?.also { ctx ->
                                            ctx.applicationContext?.let { appContext ->
                                                WorkManager.getInstance(appContext).cancelAllWorkByTag(
                                                    UploadEatlineWorker::class.java
                                                        .toString() + "-" + data.rowId
                                                )
                                                sendVm.deleteSendingPostById(data.rowId)
                                            }
                                        }
                                    }
                                    progressSet = true
                                } else {
                                    // An empty queue hides the card and resets progressSet, so the
                                    // next upload sets its thumbnail again.
                                    binding.incUploadingProgressProfile.cardSendingPost.visibility = View.GONE
                                    progressSet = false
                                }
                            } catch (e: Exception) {
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // The merchant section is shown only in this branch.
                binding.layoutProfileMerchant.visibility = View.VISIBLE
                // The performance screen can return an action of "toFollowers", which
                // onActivityResult handles.
                binding.menuPerformance.setOnClickListener {
                    if (!binding.layoutLoggedIn.isRefreshing) {
                        val i = Intent(a, BusinessPerformanceActivity::class.java)
                        startActivityForResult(i, BusinessPerformanceActivity.REQ_CODE)
                    }
                }

                // get total review
                getCountReview()

                // get count notif
                var totalNotification = 0
                var totalTransaction = 0
                // Gives the loader two fresh Ref.IntRef boxes. These are mutable int holders the
                // loader can update between its calls.
                analyticsVm.getNotifLikeCount(
                    a,
                    HttpHelper.getMapPrimaryCredential(a),
                    NotifCountLoader(this, a, Ref.IntRef(), Ref.IntRef())
                )

                // Fills the featured thumbnails, replacing the loading placeholders.
                getMerchantVideo()
            } else {
                // Non-merchant branch: the settings icon, info area and tab pager are shown, and
                // the merchant-only sections are hidden.
                binding.layoutInfo.requestLayout()
                binding.icon.setOnClickListener(this)
                binding.icon.visibility = View.VISIBLE
                binding.layoutInfo.visibility = View.VISIBLE
                binding.lineTabLayout.visibility = View.VISIBLE
                binding.incFeaturedProfile.tvLabelVideos.visibility = View.GONE
                binding.incFeaturedProfile.rvAddedVideos.visibility = View.GONE
                binding.tvLabelActivities.visibility = View.GONE
                binding.layoutActivities.visibility = View.GONE
                binding.tvAtUsername.visibility = View.VISIBLE
                binding.tvBioUser.setTextOrHide(user.bio)
                binding.tvBioUser.removeLinksUnderline()
                // LinkMovementMethod makes the links in the bio respond to taps.
                // removeLinksUnderline is applied to the same text view first.
                binding.tvBioUser.movementMethod = LinkMovementMethod.getInstance()
                binding.tvAtUsername.text = "@" + user.username
                // The pages are recreated only on init. Runs with init false reuse the same page
                // instances.
                if (init) {
                    fragments.clear()
                    fragments.addAll(
                        arrayListOf(
                            YourVideoFragment(this, init),
                            LikeVideoFragment(this, init)
                        )
                    )
                }
                // A new adapter is built on every run, but it always wraps the same `fragments`
                // list.
                tabAdapter = ProfileFragmentStateAdapter(
                    childFragmentManager,
                    this.lifecycle, fragments
                )
                val tabLayout = binding.tabLayout
                val viewPager = binding.pager
                viewPager.adapter = tabAdapter
                // attach calls the configure callback once per page, and configureTab calls
                // changeTab each time. That sets selectedPosition and sends an analytics event per
                // tab. While tab 0 is being configured, tab 1 may not exist yet, which the `?.`
                // calls in changeTab tolerate.
                TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position ->
                    configureTab(tabLayout, tab, position)
                }.attach()

                // Removing the same listener object before adding it keeps repeated runs from
                // stacking duplicate listeners.
                tabLayout.removeOnTabSelectedListener(tabListener)
                tabLayout.addOnTabSelectedListener(tabListener)
                // The double post defers the call until after layout. changeTab then runs for the
                // tab that is actually selected, correcting selectedPosition after the per-tab
                // calls made during attach.
                tabLayout.post { postChangeTab(viewPager, tabLayout) }
                binding.nsvProfile.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                    onScrollLoadMore(tabLayout, v, scrollY, oldScrollY)
                })
                apiHelper.homeConfig
                apiHelper.getReferralClose()
            }

            // Stops the spinner that getDataProfile started. Any exception here is ignored.
            try {
                binding.layoutLoggedIn.isRefreshing = false
            } catch (e: Exception) {
            }
        }
    }

    /**
     * These four wrappers serve the single-handle case of btnOptional. The same links are reached
     * from onClick for the individual buttons.
     */
    private fun onTwtClick() {
        goToTwt(user.twt)
    }

    private fun onTiktokClick() {
        goToTiktok(user.tiktok)
    }

    private fun onYoutubeClick() {
        goToYt(user.youtube)
    }

    private fun onIgClick() {
        goToIg(user.ig)
    }

    /**
     * From "DOWN", shows the social button row with an up arrow and returns "UP". Any other value
     * hides the row, shows a down arrow and returns "DOWN". The caller must store the result for
     * the next tap.
     */
    private fun toggleSocialButtons(
        stateBtnOptional: String,
        a: BaseActivity
    ): String {
        var state = stateBtnOptional
        return if (state == "DOWN") {
            binding.btnOptional.setImageDrawable(
                ContextCompat.getDrawable(
                    a,
                    R.drawable.ic_arrow_up
                )
            )
            binding.layoutSocialBtn.visibility = View.VISIBLE
            state = "UP"
            state
        } else {
            binding.btnOptional.setImageDrawable(
                ContextCompat.getDrawable(
                    a,
                    R.drawable.ic_arrow_down
                )
            )
            binding.layoutSocialBtn.visibility = View.GONE
            state = "DOWN"
            state
        }
    }

    /**
     * Copies only the display and count fields from the fetched Friend into `user`. serverId, bio,
     * accountType and the social handles are not copied, so applyDataProfile reads those from the
     * existing `user`. Photo, name and username are then persisted, with null replaced by "".
     */
    fun assignData(friend: Friend) {
        user.name = friend.name
        user.username = friend.username
        user.photo = friend.photo
        user.countFollowing = friend.countFollowing
        user.countFollower = friend.countFollower
        user.countViewer = friend.countViewer
        user.postCount = friend.postCount
        user.payment_point = friend.payment_point
        user.saldo_jk = friend.saldo_jk
        user.users_activation_jk = friend.users_activation_jk
        context?.also {
            DataStoreHelper.setPhoto(it, user.photo ?: "")
            val nameTemp = user.name ?: ""
            val usernameTemp = user?.username ?: ""
            DataStoreHelper.setName(
                it,
                nameTemp,
                usernameTemp
            )
        }
    }

    /**
     * With init true and an initialized user, the profile is fetched by serverId if it is set,
     * otherwise by username. A null reply retries once (attempt 0, then 1), so at most two
     * requests are made. Otherwise applyDataProfile runs right away with the current `user`.
     * Exceptions are swallowed.
     */
    fun getProfile(attempt: Int = 0, init: Boolean = true) {
        baseActivity?.also { a ->
            try {
                logError("InitProfile $init")
                if (isUserInitialized() && init) {
                    if (user.serverId.isNotBlank()) {
                        friendVm.getProfileInfoById(
                            a, user.serverId,
                            HttpHelper.getMapPrimaryCredential(a)
                        ) { myInfo ->
                            try {
                                if (myInfo != null) {
                                    // A non-blank username from the server replaces the local one
                                    // before the other fields are copied.
                                    if (myInfo.username.isNotBlank()) user.username =
                                        myInfo.username
                                    assignData(myInfo)
                                    applyDataProfile(init)
                                } else if (attempt < 1) {
                                    getProfile(attempt + 1, init)
                                } else {
                                    binding.layoutLoggedIn.isRefreshing = false
                                }
                            } catch (e: Exception) {

                            }
                        }
                    } else if (user.username.isNotBlank()) {
                        friendVm.getProfileInfo(
                            a, user.username,
                            HttpHelper.getMapPrimaryCredential(a)
                        ) { myInfo ->
                            if (myInfo != null) {
                                // A lookup by username fills in the serverId from the reply, so
                                // later calls can look up by id.
                                if (myInfo.serverId.isNotBlank()) user.serverId = myInfo.serverId
                                assignData(myInfo)
                                applyDataProfile(init)
                            } else if (attempt < 1) {
                                getProfile(attempt + 1, init)
                            } else {
                                binding.layoutLoggedIn.isRefreshing = false
                            }
                        }
                    }
                    // Cleared as soon as the request is started, not when its reply arrives.
                    initFetchProfile = false
                } else {
                    logError("Data User ${user.toJson()}")
                    applyDataProfile(init)
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * When true, pull-to-refresh only stops the spinner and does not refetch.
     */
    var isLoading = false
    private fun onRefresh() {
        if (isLoading) binding.layoutLoggedIn.isRefreshing = false
        else {
            // Marks the current tab's page before refetching; onItemListClicked sets it back to
            // false. getOrNull tolerates the empty list of the merchant app.
            fragments.getOrNull(selectedPosition)?.isVerse = true
            getProfile(init = true)
        }
    }

    /**
     * Both stored tokens are cleared before goToLogin runs. The coroutine runs in the fragment's
     * lifecycleScope, so it is cancelled if the fragment is destroyed.
     */
    private fun onGoToLoginClick() {
        activity?.also {
            lifecycleScope.launch {
                DataStoreHelper.setOnlyToken(it, "")
                DataStoreHelper.setOnlyTokenRH(it, "")
                goToLogin()
            }
        }
    }

    /**
     * Kept as one instance, so applyDataProfile can remove exactly this listener before adding it
     * again.
     */
    private val tabListener: TabLayout.OnTabSelectedListener = object :
        TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            changeTab(tab?.position ?: 0)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Posts to the pager, and the caller posts this from the tab layout, so the selected position
     * is read only after both views have laid out.
     */
    private fun postChangeTab(
        viewPager: ViewPager2,
        tabLayout: TabLayout
    ) {
        viewPager.post { changeTabToSelected(tabLayout) }
    }

    private fun changeTabToSelected(tabLayout: TabLayout) {
        val selectedTabPosition = tabLayout.selectedTabPosition
        changeTab(selectedTabPosition)
    }

    /**
     * Logs the tab state, then restyles the tabs as if this position were selected. The posted
     * changeTabToSelected later restores the real selection.
     */
    private fun configureTab(
        tabLayout: TabLayout,
        tab: TabLayout.Tab,
        position: Int
    ) {
        val isTabSelected = tab.isSelected
        val selectedTabPosition = tabLayout.selectedTabPosition
        Timber.e("$position $isTabSelected $selectedTabPosition")
        changeTab(position)
    }

    /**
     * Restyles both tabs, then sends a tab-pick event. Example: position 1 styles "Video Disukai"
     * as selected and sends status "videos_you_like_picked" with page "my_profile". Any position
     * other than 0 or 1 leaves both tabs without a custom view and sends "_picked".
     */
    fun changeTab(position: Int) {
        selectedPosition = position
        binding.tabLayout.getTabAt(0)?.setCustomView(null)
        binding.tabLayout.getTabAt(1)?.setCustomView(null)
        val event: String = when (position) {
            0 -> {
                binding.tabLayout.getTabAt(0)
                    ?.setCustomView(getTabsYourVideo(binding.tabLayout.context, "Video Kamu", true))
                binding.tabLayout.getTabAt(1)
                    ?.setCustomView(getTabsLikeVideo(binding.tabLayout.context, "Video Disukai", false))
                "your_videos"
            }
            1 -> {
                binding.tabLayout.getTabAt(0)
                    ?.setCustomView(getTabsYourVideo(binding.tabLayout.context, "Video Kamu", false))
                binding.tabLayout.getTabAt(1)
                    ?.setCustomView(getTabsLikeVideo(binding.tabLayout.context, "Video Disukai", true))
                "videos_you_like"
            }
            else -> ""
        }

        context?.also {
            FirebaseHelper.sendAnalyticsEvent(
                it,
                "eatline_pick_tab", mapOf(
                    "status" to event + "_picked",
                    "page" to analyticsPage
                )
            )
        }
    }

    // Loads the next page of the selected tab once the scroll view reaches its bottom
    private fun onScrollLoadMore(
        tabLayout: TabLayout,
        v: NestedScrollView,
        scrollY: Int,
        oldScrollY: Int
    ) {
        // Only downward scrolls are checked.
        if (scrollY > oldScrollY) {
            val lastChild = v.getChildAt(v.childCount - 1) as View
            // The last child's bottom equals the visible height plus scrollY exactly when the view
            // has scrolled to its end.
            if (lastChild.bottom == v.height + v.scrollY) {
                val selectedFragment = tabAdapter.list[tabLayout.selectedTabPosition]
                // Asks for the next page only if that tab's page is attached to a fragment
                // manager.
                if (selectedFragment.isAdded) {
                    tabAdapter.list[tabLayout.selectedTabPosition].getNextVideo()
                }
            }
        }
    }

    /**
     * Inflated with a null parent, so the layout params of the item's root are not applied. A
     * selected tab uses the b_100 color in bold, an unselected one the text color in normal
     * weight. The padlock is always hidden on this tab.
     */
    fun getTabsYourVideo(
        context: Context,
        title: String,
        selected: Boolean
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.custome_tab_item_profile, null)
        val tv = view.findViewById<TextView>(R.id.tv_title_tabitem)!!
        val ivKey = view.findViewById<ImageView>(R.id.iv_private_key)!!
        if (selected) {
            tv.setTextColor(AppCompatResources.getColorStateList(context, R.color.b_100))
            tv.setTypeface(null, Typeface.BOLD)
        } else {
            tv.setTextColor(AppCompatResources.getColorStateList(context, R.color.text))
            tv.setTypeface(null, Typeface.NORMAL)
        }
        tv.text = title
        ivKey.visibility = View.GONE
        return view
    }

    /**
     * Same styling as getTabsYourVideo, except that the padlock stays visible and switches between
     * its selected and plain icons.
     */
    fun getTabsLikeVideo(
        contex: Context,
        title: String,
        selected: Boolean
    ): View {
        val view = LayoutInflater.from(contex)
            .inflate(R.layout.custome_tab_item_profile, null)
        val tv = view.findViewById<TextView>(R.id.tv_title_tabitem)!!
        val ivKey = view.findViewById<ImageView>(R.id.iv_private_key)!!
        if (selected) {
            tv.setTextColor(
                AppCompatResources.getColorStateList(
                    contex,
                    R.color.b_100
                )
            )
            tv.setTypeface(null, Typeface.BOLD)
            ivKey.setImageDrawable(
                AppCompatResources.getDrawable(
                    contex,
                    R.drawable.ic_padlock_selected
                )
            )
        } else {
            tv.setTextColor(
                AppCompatResources.getColorStateList(
                    contex,
                    R.color.text
                )
            )
            tv.setTypeface(null, Typeface.NORMAL)
            ivKey.setImageDrawable(
                AppCompatResources.getDrawable(
                    contex,
                    R.drawable.ic_padlock
                )
            )
        }
        tv.text = title
        ivKey.visibility = View.VISIBLE
        return view
    }

    /**
     * Created on first use. It starts with a null first row and three placeholder posts whose
     * serverId is "<loading>". onItemClicked treats a null row as the create-post entry and
     * ignores the placeholders.
     */
    val adapter: PostThumbProfileAdapter by lazy {
        PostThumbProfileAdapter(
            requireContext(),
            arrayListOf(
                null,
                EatlinePosting().apply { serverId = "<loading>" },
                EatlinePosting().apply { serverId = "<loading>" },
                EatlinePosting().apply { serverId = "<loading>" }
            ),
            this
        )
    }

    /**
     * Starts true, so the camera stays blocked until the getProcessPost callback in
     * applyDataProfile reports an empty queue.
     */
    var isUploading = true
    /**
     * Registered only in the merchant branch, for "upload_eatline_progress". A true "status" extra
     * raises the post count by one and reloads the thumbnails; any other broadcast is ignored.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val status = intent.getBooleanExtra("status", false)
            Timber.e("status $status")
            if (status && isUserInitialized()) {
                try {
                    user.postCount += 1
                    getMerchantVideo()
                } catch (e: Exception) {
                    Timber.e(e.toString())
                }
            }
        }
    }

    /**
     * The sharer id comes from the stored Eatline user, or "0" when none is stored. The profile's
     * serverId must parse as an Int for currentReferrerId. Setting openShare lets observers of the
     * fragment-scoped share model open the share UI.
     */
    fun shareProfile() {
        context?.also {
            val me = DataStoreHelper.getEatlineUserAwait(it)
            shareViewModel.prepareData(
                me?.serverId ?: "0",
                user.serverId,
                "",
                user.username,
                user.accountType,
                user.bio,
                user.serverId,
                user.photo,
                2,
                user.isBlocked,
                this,
                currentReferrerId = user.serverId.toInt()
            )
            shareViewModel.openShare.postValue(true)
        }
    }

    /**
     * Requests posts for the user with the arguments 0 and 3. The reply replaces the adapter rows
     * with the null create entry followed by the results. Example: 2 posts give 3 rows, so the
     * "see all" label shows; no posts give 1 row, so it hides. Errors are swallowed.
     */
    fun getMerchantVideo() {
        try {
            yourVideoVm.getEatlineListByUserId(
                requireContext(),
                user.serverId,
                0,
                3,
                HttpHelper.getMapPrimaryCredential(requireContext())
            ) {
                try {
                    requireActivity().runOnUiThread {
                        try {
                            adapter.list.clear()
                            // The list is cleared and the change is announced before the new rows
                            // are added, so the adapter never sees stale positions.
                            adapter.notifyDataSetChanged()
                            adapter.list.add(null)
                            adapter.list.addAll(it)
                            adapter.notifyItemInserted(0)
                            if (adapter.list.size <= 1) binding.incFeaturedProfile.tvLabelVideosSA.visibility = View.GONE
                            else binding.incFeaturedProfile.tvLabelVideosSA.visibility = View.VISIBLE
                        } catch (e: Exception) {
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Most rows are ignored while a refresh runs or while `user` is not initialized. Share is not
     * guarded. The followers row checks only the refresh, because goToFollowers checks `user`
     * itself.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.line_viewers -> {
                if (!binding.layoutLoggedIn.isRefreshing && isUserInitialized()) {
                    // `social` is the same object as `user`, not a copy, so setting accountType
                    // here changes `user` too. The merchant app sets 1, other builds 2. The social
                    // destination gets 3 for viewers, 2 for following and 1 for followers.
                    val social = user
                    social.accountType = if (Utility.isMerchantApp(requireContext())) 1 else 2
                    val action =
                        ProfileFragmentDirections.actionNavigationProfileToSocialFragment(
                            social,
                            3
                        )
                    findNavController().navigate(action)
                }
            }
            R.id.line_followers -> {
                if (!binding.layoutLoggedIn.isRefreshing) {
                    goToFollowers()
                }
            }
            R.id.line_following -> {
                if (!binding.layoutLoggedIn.isRefreshing && isUserInitialized()) {
                    val social = user
                    social.accountType = if (Utility.isMerchantApp(requireContext())) 1 else 2
                    val action =
                        ProfileFragmentDirections.actionNavigationProfileToSocialFragment(
                            social,
                            2
                        )
                    findNavController().navigate(action)
                }
            }
            R.id.btnEditProfile -> {
                if (!binding.layoutLoggedIn.isRefreshing && isUserInitialized()) {
                    findNavController().navigate(R.id.profileEditFragment)
                }
            }
            R.id.btnTwt -> {
                if (!binding.layoutLoggedIn.isRefreshing && isUserInitialized()) {
                    goToTwt(user.twt)
                }
            }
            R.id.btnYoutube -> {
                if (!binding.layoutLoggedIn.isRefreshing && isUserInitialized()) {
                    goToYt(user.youtube)
                }
            }
            R.id.btnIG -> {
                if (!binding.layoutLoggedIn.isRefreshing && isUserInitialized()) {
                    goToIg(user.ig)
                }
            }
            R.id.btnTiktok -> {
                if (!binding.layoutLoggedIn.isRefreshing && isUserInitialized()) {
                    goToTiktok(user.tiktok)
                }
            }
            R.id.btnShare -> {
                shareProfile()
            }
            R.id.icon -> {
                if (!binding.layoutLoggedIn.isRefreshing) {
                    findNavController().navigate(R.id.settingFragment)
                }
            }
            R.id.icon_chat -> {
                if (!binding.layoutLoggedIn.isRefreshing && isUserInitialized()) {
                    findNavController().navigate(
                        NavDeepLinkRequest.Builder
                            .fromUri("android-app://com.selrizo.profile/navigation_conversation".toUri())
                            .build()
                    )
                }
            }
        }
    }

    fun goToFollowers() {
        if (isUserInitialized()) {
            val social = user
            social.accountType = if (Utility.isMerchantApp(requireContext())) 1 else 2
            val action = ProfileFragmentDirections.actionNavigationProfileToSocialFragment(social, 1)
            findNavController().navigate(action)
        }
    }

    /**
     * Results are routed by request code. Codes not listed here go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CameraActivity.REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The scroll is posted to the main looper, so it runs after the current work.
                    Handler(Looper.getMainLooper()).post { scrollToTop() }
                }
            }
            ViewPostListActivity.REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        // A returned user_id takes priority over an action extra.
                        if (it.hasExtra("user_id")) {
                            val userId = it.getStringExtra("user_id") ?: ""
                            goToOtherProfile(userId, "")
                        } else if (it.hasExtra("action")) {
                            processAction(it)
                        }
                    }
                }
            }
            BaseMerchantPostActivity.REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        if (it.hasExtra("action")) {
                            processAction(data = it)
                        } else {
                            // Returning without an action refreshes the review count instead.
                            getCountReview()
                        }
                    }
                }
            }
            BusinessPerformanceActivity.REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        if (it.hasExtra("action")) {
                            if (it.getStringExtra("action") == "toFollowers") {
                                goToFollowers()
                            }
                        }
                    }
                }
            }
            HashtagListActivity.REQ_CODE, SoundPostListActivity.REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        if (it.hasExtra("action")) {
                            processAction(data = it)
                        }
                    }
                }
            }
            InteractionActivity.REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    data?.also {
                        if (it.hasExtra("profile_data") && isUserInitialized()) {
                            // API 33 and above use the typed getParcelableExtra; older versions
                            // fall back to the deprecated form.
                            val profile: Friend? = (
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    it.getParcelableExtra("profile_data", Friend::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    it.getParcelableExtra<Friend>("profile_data") as? Friend
                                }
                                )

                            if (profile != null) {
                                // Opens another profile only when the username differs from the
                                // current user's and a serverId is present. This keeps the user's
                                // own profile from opening as someone else's.
                                if (profile.username != user.username && profile.serverId.isNotBlank()) {
                                    goToOtherProfile(profile.serverId, profile.username)
                                }
                            }
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A blank userID does nothing. The target Friend carries only the serverId and username.
     */
    fun goToOtherProfile(userID: String, username: String) {
        Timber.e("userID $userID username $username")
        if (userID.isNotBlank()) {
            val action = ProfileFragmentDirections.actionNavigationProfileToOtherProfileFragment(
                Friend().apply {
                    serverId = userID
                    this.username = username
                },
                "",
                false
            )
            findNavController().navigate(action)
        }
    }

    /**
     * A real post opens the list of all loaded, non-placeholder posts at the tapped index.
     * Example: rows [null, A, B, <loading>] with B tapped give list [A, B] and current_position 1.
     * A null item or a blank id is the create entry, which opens the camera unless an upload is
     * pending.
     */
    override fun onItemClicked(position: Int, item: BaseModel?) {
        if (item != null && item.serverId.isNotBlank()) {
            when (item) {
                is EatlinePosting -> {
                    if (item.serverId != "<loading>") {
                        context?.also {
                            val list = arrayListOf<EatlinePosting>().apply {
                                addAll(adapter.list.filterNotNull().filter { x -> x.serverId != "<loading>" })
                            }
                            if (list.isNotEmpty()) {
                                val ids = list.map { y -> y.serverId }
                                val initialIndex = ids.indexOf(item.serverId)
                                if (initialIndex != -1) {
                                    val postIntent = Intent(it, ViewPostListActivity::class.java)
                                    val extras = Bundle().apply {
                                        this.putParcelableArrayList(
                                            "post_list",
                                            list
                                        )
                                        putInt("current_position", initialIndex)
                                        putString("fragment", "merchant_posts")
                                    }
                                    postIntent.putExtras(extras)
                                    this.startActivityForResult(postIntent, ViewPostListActivity.REQ_CODE)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (isUploading) {
                Toast.makeText(
                    requireContext(),
                    "Anda sedang mengunggah posting. Tunggu hingga proses selesai.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                this.startActivityForResult(
                    CameraActivity.createIntent(
                        requireContext(),
                        MerchantModel.createMerchantByStoredData(requireContext())
                    ),
                    CameraActivity.REQ_CODE
                )
            }
        }
    }

    /**
     * Called from the camera result once posting succeeds.
     */
    private fun scrollToTop() {
        binding.nsvProfile.fullScroll(View.FOCUS_UP)
    }

    /**
     * Sends a local "create_video" broadcast instead of opening the camera here.
     */
    override fun onCreateVideoClicked() {
        context?.also {
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent("create_video"))
        }
    }

    /**
     * Unregistering mReceiver before super is harmless in the non-merchant app, where it was never
     * registered; LocalBroadcastManager then has nothing to remove.
     */
    override fun onDestroyView() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver)
        super.onDestroyView()
    }

    override fun onProfileClicked(friend: Friend) {
        goToOtherProfile(friend.serverId, friend.username)
    }

    override fun onProfileBlocked(userId: String) {}

    /**
     * Marks the current tab's page as not verse, then opens the post viewer with the tapped list,
     * the user's serverId, the load type and the position.
     */
    override fun onItemListClicked(position: Int, list: ArrayList<EatlinePosting>, loadType: Int) {
        Timber.e("onItemListClicked")
        if (context != null && isUserInitialized()) {
            (fragments[selectedPosition] as BaseYourVideoFragment).isVerse = false
            val action = ProfileFragmentDirections.actionNavigationProfileToNavigationViewPost(
                "",
                list.toTypedArray(),
                user.serverId,
                loadType,
                position, true
            )
            findNavController().navigate(action)
        }
    }

    /**
     * Nothing is requested while the fragment is detached from its activity.
     */
    fun getCountReview() {
        activity?.also {
            analyticsVm.getAnalyticsReviewCount(
                it,
                HttpHelper.getMapPrimaryCredential(it),
                ReviewCountCallback(it, this)
            )
        }
    }

    /**
     * These share callbacks are required by ShareListener but need no action here.
     */
    override fun onShareCountIncreased(postId: String) {}

    override fun onPostReported(postId: String, showProgressList: Boolean) {}

    override fun onPostDeleted(postId: String) {}

    /**
     * Dispatches on the "action" extra; a missing extra becomes "", which matches no case. Screens
     * started here return through onActivityResult, so their actions can chain. Navigation
     * failures in most cases are caught and ignored.
     */
    fun processAction(data: Intent) {
        when (data.getStringExtra("action") ?: "") {
            "toOtherProfile" -> {
                goToOtherProfile(
                    data.getStringExtra("user_id") ?: "",
                    data.getStringExtra("username") ?: ""
                )
            }
            "toHashtag" -> {
                context?.also {
                    val query = data.getStringExtra("hashtag") ?: ""
                    val intent = Intent(it, HashtagListActivity::class.java)
                        .apply { putExtra("hashtag", query) }
                    this.startActivityForResult(intent, HashtagListActivity.REQ_CODE)
                }
            }
            "toSound" -> {
                context?.also {
                    // Defaults to 0 when soundId is absent.
                    val soundId = data.getIntExtra("soundId", 0)
                    val intent = Intent(it, SoundPostListActivity::class.java)
                        .apply { putExtra("soundId", soundId) }
                    this.startActivityForResult(intent, SoundPostListActivity.REQ_CODE)
                }
            }
            "toReportList" -> {
                try {
                    findNavController().navigate(
                        NavDeepLinkRequest.Builder
                            .fromUri("android-app://com.selrizo.profile/blockContentFragment".toUri())
                            .build()
                    )
                } catch (e: Exception) {
                }
            }
            "openPageUri" -> {
                try {
                    findNavController().navigate(
                        NavDeepLinkRequest.Builder
                            .fromUri((data.getStringExtra("uri") ?: "").toUri())
                            .build()
                    )
                } catch (e: Exception) {
                }
            }
            "toAllFeatures" -> {
                try {
                    findNavController().navigate(
                        NavDeepLinkRequest.Builder
                            .fromUri(ActivitiesManager.getInstance().homePage.toString().toUri())
                            .build()
                    )
                } catch (e: Exception) {
                }
            }
            "toSend" -> {
                try {
                    findNavController().navigate(
                        NavDeepLinkRequest.Builder
                            .fromUri(ActivitiesManager.getInstance().sendPage.toString().toUri())
                            .build()
                    )
                } catch (e: Exception) {
                }
            }
            "toPromoCode" -> {
                // Builds the referral URL as the base URL followed by a query of the base form
                // fields and the access token. That URL is passed to OpenReferralAction, which the
                // NFT config request is given as its callback.
                baseActivity?.also { a ->
                    try {
                        val url = apiHelper.getBaseUrlReferal(a)
                        val form = apiHelper.getBaseForm(a)
                        val builder = StringBuilder()
                        builder.append(url)
                            .append("?")
                            .append("user_id=").append(form.id_user)
                            .append("&id_kota=").append(form.id_kota)
                            .append("&location=").append(form.location)
                            .append("&uuid=").append(form.uuid)
                            .append("&version_code=").append(form.version_code)
                            .append("&version_name=").append(form.version_name)
                            .append("&via=").append(form.via)
                            .append("&token=").append(apiHelper.accessToken)
                        apiHelper.getNftConfig(a, OpenReferralAction(a, builder.toString(), this))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            "toNearbyShop" -> {
                try {
                    findNavController().navigate(
                        NavDeepLinkRequest.Builder
                            .fromUri(ActivitiesManager.getInstance().shopPage.toString().toUri())
                            .build()
                    )
                } catch (e: Exception) {
                }
            }
            "toNearbyPlace" -> {
                try {
                    findNavController().navigate(
                        NavDeepLinkRequest.Builder
                            .fromUri(ActivitiesManager.getInstance().nearbyPage.toString().toUri())
                            .build()
                    )
                } catch (e: Exception) {
                }
            }
            "toRide" -> {
                // The checkout path is taken only when all four location extras are present;
                // otherwise the plain ride page opens.
                when {
                    data.hasExtra("title_address") &&
                        data.hasExtra("address") &&
                        data.hasExtra("latitude") &&
                        data.hasExtra("longitude") -> {
                        activity?.also { a ->
                            val command = ActivitiesManager.getInstance().rideCheckoutPage
                            with(apiHelper.homeConfig.menu) {
                                if (this.isNotEmpty()) {
                                    val menuRide =
                                        this.firstOrNull { it.title.lowercase(Locale.ROOT).contains("Ride".lowercase(Locale.ROOT)) }
                                    // A null menuRide also passes this test, because null differs
                                    // from both values. So the `!!` below is reached only with a
                                    // non-null menu whose type marks it as unavailable.
                                    if (menuRide?.type != HomeType.SOON.value &&
                                        menuRide?.type != "1"
                                    ) {
                                        val requestLocation =
                                            RequestLocationAction(command, this@ProfileFragment, a, data)
                                        apiHelper.checkAsGuestDialog(a, false, requestLocation)
                                        // Returns from processAction after handing off to the
                                        // guest-check dialog, which carries the location request.
                                        return
                                    }
                                    ErrorHelper().dialogSoonFiture(
                                        a,
                                        "Ride",
                                        menuRide!!.imageBig
                                    )
                                    return
                                }
                            }
                        }
                    }
                    else -> {
                        // Any failure to navigate to the ride page is reported to Crashlytics.
                        val command = ActivitiesManager.getInstance().ridePage
                        try {
                            findNavController().navigate(
                                NavDeepLinkRequest.Builder
                                    .fromUri(command.toString().toUri())
                                    .build()
                            )
                        } catch (e: Exception) {
                            FirebaseHelper.sendCrashlytics(e)
                        }
                    }
                }
            }
        }
    }
}

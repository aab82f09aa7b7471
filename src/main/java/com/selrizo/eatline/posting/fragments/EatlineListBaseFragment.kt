/*
 * Gives the shared behaviour for screens that page through food postings in a ViewPager2.
 * Subclasses supply the adapter, the data loading, the paging threshold and the UI setup. This
 * class wires the pager, asks for the next page when the user scrolls forward near the end, and
 * answers the adapter's item callbacks. Most actions either set fields on activity-scoped view
 * models and post a LiveData signal, or build a deep-link URI and navigate with the NavController.
 * Reported, deleted and force-shown posts are found by server id in the adapter's dataList,
 * changed in place and refreshed by index.
 */
package com.selrizo.eatline.posting.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.selrizo.eatline.R
import com.selrizo.eatline.comment.fragments.CommentFragment
import com.selrizo.eatline.comment.interfaces.RelatedPostInterface
import com.selrizo.eatline.comment.viewmodels.CommentVM
import com.selrizo.eatline.databinding.FragmentEatlineBinding
import com.selrizo.eatline.hashtag.activities.HashtagListActivity
import com.selrizo.eatline.helpers.PreCachingService
import com.selrizo.eatline.posting.adapters.EatlineAdapter
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline.posting.interfaces.EatlineVideoInterface
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline.soundpage.activities.SoundPostListActivity
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.managers.ActivitiesManager
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.eatline_core.models.NFTJSONData
import com.selrizo.eatline_core.models.configs.BaseConfig
import com.selrizo.eatline_resto.viewmodels.RestoVM
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.helper.PermissionHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.kickToReferralWebview
import com.selrizo.lorneto.utils.HomeType
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * Implements the posting, video, comment and share listener interfaces, so the adapter, the
 * comment screen and the share view model all call back into this one object. Subclasses must
 * provide loadData, retryImage, initUI, adapter, pagingThreshold and analyticsPageName.
 */
abstract class EatlineListBaseFragment : BaseFragment(), EatlineInterface, EatlineVideoInterface,
    CommentFragment.CommentFragmentListener, ShareViewModel.ShareListener {

    lateinit var binding: FragmentEatlineBinding
    /**
     * Set in onCreateView. goToProfile uses it to tell the viewer's own profile from others, and
     * the share and merchant requests read the viewer id from it, falling back to "0" or "" when
     * it is null.
     */
    var user: EatlineUser? = null
    /**
     * Assigned from the abstract adapter in onViewCreated. Callbacks that read dataList before
     * that point would hit an uninitialized lateinit, so outside callers should check
     * isAdapterInitialized first.
     */
    lateinit var storiesPagerAdapter: EatlineAdapter

    /**
     * The pager position seen at the previous onPageScrolled call. Paging fires only when the new
     * position is greater than this one, so only forward scrolls load more.
     */
    var lastPosition = 0

    /**
     * Only read in this class. While it is true, the scroll callback will not call loadData again.
     */
    var loading = false

    /**
     * These three are activity-scoped, so other fragments in the same activity share them and see
     * the postings and open signals set here.
     */
    val commentVM: CommentVM by activityViewModels()
    val restoVM: RestoVM by activityViewModels()
    val eatlineVM: EatlineVM by activityViewModels()

    /**
     * Scoped to this fragment through Koin, unlike the activity-scoped view models above.
     */
    val shareViewModel: ShareViewModel by viewModel()

    /**
     * Ids reported from this screen, kept without duplicates. The whole list is handed back to the
     * previous navigation entry as a JSON array.
     */
    val reportedPostList = ArrayList<String>()

    abstract fun loadData(offset: Int)
    abstract fun retryImage()

    abstract fun initUI()

    abstract val adapter: EatlineAdapter

    abstract val pagingThreshold: Int
    abstract val analyticsPageName: String

    /**
     * resetList and onPostDeleted read and clear this list. The pager itself shows
     * storiesPagerAdapter.dataList.
     */
    val eatlineList = ArrayList<EatlinePosting>()

    val gson = Gson()

    /**
     * Parsed once from the remote config string "base_config" on first access. Gson can yield null
     * here, which startPreCaching checks before reading any field.
     */
    val baseConfig: BaseConfig? by lazy {
        gson.fromJson(FirebaseHelper.getStringConfig("base_config"), BaseConfig::class.java)
    }

    /**
     * Exposes the shared mute state to the video items. onVideoMutedClicked flips the same
     * LiveData.
     */
    override val videoIsMuted: LiveData<Boolean>
        get() = eatlineVM.isMuted

    /**
     * Lets callers avoid touching storiesPagerAdapter before onViewCreated has assigned it.
     */
    val isAdapterInitialized : Boolean
        get() = this::storiesPagerAdapter.isInitialized

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read before inflation, so that user is already set when onViewCreated and the later
        // click handlers run.
        user = DataStoreHelper.getEatlineUserAwait(requireContext())

        binding = FragmentEatlineBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Releases the progress view while the binding is still valid, before the base class tears
        // the view down.
        binding.storyProgresses.destroy()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnBackEatline.setOnClickListener { onBackButtonClicked(it) }
        // Keeps one page built on each side of the current one, so neighbouring posts are ready
        // when the user swipes.
        binding.incELEatline.viewPagerStories.offscreenPageLimit = 1
        binding.incELEatline.viewPagerStories.setPageTransformer(
            MarginPageTransformer(resources.getDimensionPixelSize(R.dimen._30sdp))
        )
        // The abstract adapter getter is read only once here, and the stored instance is what
        // every later dataList lookup uses.
        storiesPagerAdapter = adapter
        binding.incELEatline.viewPagerStories.adapter = storiesPagerAdapter
        binding.incELEatline.viewPagerStories.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            // Example: itemCount is 20, pagingThreshold is 3 and the user moves from 16 to 17.
            // Since 16 < 17, loading is false and 17 >= 17, loadData(20) runs, and the current
            // item count becomes the next offset. Scrolling back to 16 does not fire, because
            // lastPosition is then larger.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // load the next page when scrolling forward close to the end of the list
                if (lastPosition < position && !loading && position >= storiesPagerAdapter.itemCount - pagingThreshold) {
                    loadData(storiesPagerAdapter.itemCount)
                }
                // Runs on every scroll callback while the first page is showing, not only once.
                if (position == 0) {
                    retryImage()
                }
                // Updated after the checks, so the comparison above always uses the previous
                // callback's position.
                lastPosition = position
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })

        initUI()
    }

    /**
     * Copies the creator fields of the posting into a Friend, so both profile-click paths end in
     * goToProfile.
     */
    override fun onProfileClicked(eatline: EatlinePosting) {
        val friend = Friend()
        friend.serverId = eatline.creator_id
        friend.name = eatline.creator_name
        friend.username = eatline.creator_username
        friend.photo = eatline.creator_photo
        friend.accountType = eatline.creator_type

        goToProfile(friend)
    }

    override fun onProfileClicked(friend: Friend) {
        goToProfile(friend)
    }

    /**
     * Chooses the request from the posting's current liked flag, calling like when it is true and
     * unlike otherwise. The posting is not changed here. The view-model flag is set on both paths.
     */
    override fun onLikeClicked(eatline: EatlinePosting) {
        if(eatline.liked) {
            eatlineVM.like(requireContext(), eatline.serverId)
        } else {
            eatlineVM.unlike(requireContext(), eatline.serverId)
        }
        eatlineVM.addFlagPostUnlike(true)
    }

    override fun onCommentClicked(eatline: EatlinePosting, relatedPostInterface: RelatedPostInterface) {
        Timber.e("waduh komen")
        // The posting and the comment info are stored on the shared CommentVM before the open
        // signal is posted, so whatever observes openComment finds them already in place. This
        // fragment is passed as the CommentFragmentListener.
        commentVM.currentPosting = eatline
        commentVM.prepareCommentInfo(
            eatline.creator_id,
            eatline.creator_username,
            eatline.creator_photo,
            eatline.caption,
            eatline.creator_name,
            eatline.creator_type,
            this,
            eatline.mentions,
            relatedPostInterface,
            eatline.count_comment,
            eatline.merchant_id
        )
        commentVM.openComment.postValue(true)
    }

    override fun onShareClicked(eatline: EatlinePosting) {
        openShare(eatline, false)
    }

    /**
     * Shows a blocking progress dialog, then asks RestoVM for the merchant. The callback may
     * arrive off the main thread, so the UI work is moved onto it.
     */
    override fun onMerchantClicked(eatline: EatlinePosting) {
        Widgets.showProgressDialog(requireContext(), "Tunggu sebentar...", false)
        restoVM.getRelatedMenuList(
            requireActivity(),
            eatline.merchant_id,
            this.user?.serverId ?: "",
            ArrayList()
        ) { _, merchant ->
            try {
                requireActivity().runOnUiThread {
                    try {
                        // The dialog is hidden before the URI is built, so it is dismissed even
                        // when merchant is null and the !! throws into the catch below.
                        Widgets.hideProgressDialog()
                        val uri =
                            Uri.parse(ActivitiesManager.getInstance().restoUri + "/" + merchant!!.business_id.toDouble().toInt() + "/false/0")
                        val request = NavDeepLinkRequest.Builder
                            .fromUri(uri)
                            .build()
                        findNavController().navigate(request)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            } catch (e: Exception) {

            }
        }
    }

    override fun onSoundClicked(soundId: Int) {
        // Does nothing when the fragment is detached. The sound id goes in the "soundId" extra,
        // and the activity is started for a result with its own request code.
        context?.let {
            val soundActivity =
                Intent(it, SoundPostListActivity::class.java).apply { putExtra("soundId", soundId) }
            startActivityForResult(soundActivity, SoundPostListActivity.REQ_CODE)
        }
    }

    override fun onDetailLocationClicked(eatline: EatlinePosting) {
        // Sets the posting on the shared RestoVM first, then signals the detail screen to open.
        // The related-menu handler below follows the same order and also passes disableMerchant.
        restoVM.currentPosting = eatline
        restoVM.openDetailLocation.postValue(true)
    }

    override fun onRelatedMenuClicked(eatline: EatlinePosting, disableMerchant: Boolean) {
        restoVM.currentPosting = eatline
        restoVM.disableMerchant = disableMerchant
        restoVM.openRelatedMenu.postValue(true)
    }

    override fun onOpenMoreOptions(eatline: EatlinePosting) {
        openShare(eatline)
    }

    override fun onOpenReportList() {
        openBlockContent()
    }

    override fun onHashtagClicked(hashtag: String) {
        context?.let {
            val intent = Intent(it, HashtagListActivity::class.java)
            intent.putExtra("hashtag", hashtag)
            startActivityForResult(intent,HashtagListActivity.REQ_CODE)
        }
    }

    override fun onHashtagCommentClicked(hashtag: String) {
        onHashtagClicked(hashtag)
    }

    /**
     * Sets forceShow on the adapter's copy of the post and redraws only that row. Unknown ids,
     * where the lookup gives -1, are ignored.
     */
    override fun onForceShow(eatline: EatlinePosting) {
        val postIndex = EatlinePosting.getIndexOfPost(storiesPagerAdapter.dataList, eatline.serverId)
        if (postIndex != -1) {
            storiesPagerAdapter.dataList[postIndex].forceShow = true
            storiesPagerAdapter.notifyItemChanged(postIndex)
        }
    }

    override fun onOpenWebClicked(eatline: EatlinePosting) {
        activity?.let {
            Utility.open_url(it, eatline.add_url_link)
        }
    }

    /**
     * Builds a deep-link request from the URI held by ActivitiesManager and navigates to it. Any
     * failure, such as no NavController or an unknown destination, is sent to Crashlytics instead
     * of crashing. The nearby, home and shop handlers below use the same pattern.
     */
    override fun onSendClicked() {
        try {
            val uri = Uri.parse(ActivitiesManager.getInstance().sendPage.toString())
            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
            findNavController().navigate(request)
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
        }
    }

    override fun onNearbyPlaceClicked() {
        try {
            val uri = Uri.parse(ActivitiesManager.getInstance().nearbyPage.toString())
            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
            findNavController().navigate(request)
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
        }
    }

    override fun onAllFeaturesClicked() {
        try {
            val uri = Uri.parse(ActivitiesManager.getInstance().homePage.toString())
            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
            findNavController().navigate(request)
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
        }
    }

    override fun onPromoCodeClicked() {
        try {
            // Does nothing when baseActivity is null. Exceptions from the referral flow are
            // reported to Crashlytics.
            baseActivity?.let {
                kickToReferralWebview(it, apiHelper)
            }
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
        }
    }

    override fun onNearbyShopClicked() {
        try {
            val uri = Uri.parse(ActivitiesManager.getInstance().shopPage.toString())
            val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
            findNavController().navigate(request)
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
        }
    }

    override fun onVideoMutedClicked() {
        // The !! needs isMuted to already hold a value, and the negated value is written back
        // through the view model.
        val muted = eatlineVM.isMuted.value
        eatlineVM.isMuted(!muted!!)
    }

    override fun onPostReported(postId: String, showProgressList: Boolean) {
        // The post is hidden in the list first, and only then, if asked, the block-content screen
        // opens.
        hidePostAsReported(postId)

        if (showProgressList) {
            openBlockContent()
        }

    }

    override fun onRideClicked(eatline: EatlinePosting, orderImmediately: Boolean) {
        activity?.let {
            // The immediate-order path needs a Ride entry in the home menu config. When the menu
            // is empty, nothing happens at all.
            if (orderImmediately) {
                val destination = ActivitiesManager.getInstance().rideCheckoutPage
                val homeConfig = apiHelper.homeConfig
                if (homeConfig.menu.isNotEmpty()) {
                    // Takes the first menu item whose title contains "ride", ignoring case.
                    val home =
                        homeConfig.menu.firstOrNull {
                            it.title.lowercase().contains(
                                "Ride"
                                    .lowercase()
                            )
                        }
                    // Goes ahead when the item's type is neither the SOON value nor "1". This
                    // includes the case where no item matched, since home?.type is then null. As a
                    // result, the else branch always has a non-null home.
                    if (home?.type != HomeType.SOON.value && home?.type != "1") {
                        apiHelper.checkAsGuestDialog(it) {
                            // Only a non-blank ride checkout destination starts the flow.
                            // Otherwise the guest check passes and nothing else happens.
                            if (destination != null && destination.isNotBlank()) {
                                showLoading()
                                val permissionHelper = PermissionHelper(it)
                                permissionHelper.requestLocationPermissions { _ ->
                                    val destinationLatLng = apiHelper.dataLocationPeriodic
                                    val originLatLng = apiHelper.dataLocationOrigin
                                    // dataLocationPeriodic is read as "lat,lng". For example,
                                    // "-6.2,106.8" gives lat "-6.2" and long "106.8", which are
                                    // turned into the LatLng used for reverse geocoding.
                                    val latLng = destinationLatLng.split(",")
                                    val lat = latLng[0]
                                    val long = latLng[1]

                                    apiHelper.getAddrByLatLon(
                                        it,
                                        true,
                                        apiHelper.dataUser.id_user.toInt(),
                                        LatLng(lat.toDouble(), long.toDouble())
                                    ) { it1 ->
                                        lifecycleScope.launchWhenResumed {
                                            // The pickup point takes each stored origin field when
                                            // it is set, and the geocoded result otherwise. Empty
                                            // strings, a latitude or longitude of "0.0" and an
                                            // id_kota of 0 all count as unset.
                                            val addrFrom = ListAddressItem(
                                                0,
                                                "",
                                                if (originLatLng.title_address.length > 0) originLatLng.title_address else RouteMap.getLocalityByAddress(
                                                    it1.address
                                                ),
                                                if (originLatLng.address.length > 0) originLatLng.address else it1.address,
                                                if (originLatLng.latitude != "0.0") originLatLng.latitude else it1.location.lat,
                                                if (originLatLng.longitude != "0.0") originLatLng.longitude else it1.location.lng,
                                                "",
                                                if (originLatLng.nama_kota.length > 0) originLatLng.nama_kota else it1.nama_kota,
                                                if (originLatLng.id_kota != 0) originLatLng.id_kota else it1.id_kota,
                                                true
                                            )
                                            // The drop-off point is the posting's merchant
                                            // location, with empty city fields and a false flag,
                                            // where the pickup uses true.
                                            val addrTo = ListAddressItem(
                                                0,
                                                "",
                                                eatline.merchant_name,
                                                eatline.location_name,
                                                eatline.latitude.toString(),
                                                eatline.longitude.toString(),
                                                "",
                                                "",
                                                0,
                                                false
                                            )
                                            // Clears the stored payment data before the ride's
                                            // start and end points are saved, then logs an
                                            // analytics event. The log carries the page name, the
                                            // post id and a fixed status.
                                            apiHelper.removeDataPayment()
                                            apiHelper.setLocationRide(true, addrFrom)
                                            apiHelper.setLocationRide(false, addrTo)

                                            val attr = Device.getDeviceInfoMap(binding.root.context)
                                            attr.put("page", analyticsPageName)
                                            attr.put("picked_item_id", eatline.serverId)
                                            attr.put("status", "merchant_location_picked")
                                            com.selrizo.lorneto.core.helper.FirebaseHelper.sendLogEventMap(
                                                binding.root.context,
                                                apiHelper,
                                                "user_pick_item",
                                                attr
                                            )

                                            // A short pause before the loading view is dismissed
                                            // and the checkout screen opens.
                                            delay(100)
                                            dismissLoading()
                                            try {
                                                val uri = Uri.parse(destination.toString())
                                                val request = NavDeepLinkRequest.Builder
                                                    .fromUri(uri)
                                                    .build()
                                                findNavController().navigate(request)
                                            } catch (e: Exception) {
                                                FirebaseHelper.sendCrashlytics(e)
                                            }
                                        }
                                    }
                                }
                            }
                        }// end Cek Guest Dialog
                    } else {
                        // Shows the "coming soon" dialog with the matched menu item's big image.
                        ErrorHelper().dialogSoonFiture(it, "Ride", home!!.imageBig)
                    }
                }
            } else {
                // When the ride is not ordered at once, this opens the general ride page with the
                // same deep-link pattern.
                val destination = ActivitiesManager.getInstance().ridePage

                try {
                    val uri = Uri.parse(destination.toString())
                    val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                    findNavController().navigate(request)
                } catch (e: Exception) {
                    FirebaseHelper.sendCrashlytics(e)
                }
            }
        }
    }

    override fun onReportPost(eatline: EatlinePosting, showProgressList: Boolean) {
        onPostReported(eatline.serverId, showProgressList)
    }

    override fun onLocationClicked(eatline: EatlinePosting) {
    }

    override fun onProfileBlocked(userId: String) {
    }

    /**
     * The carousel branch shares the first carousel image with type code 13. Otherwise the video
     * thumbnail is shared with 9 for image MIME types and 1 for others. Both branches pass the
     * post id as currentReferrerId. useOtherOptions is false from the share button and true from
     * the more-options menu.
     */
    private fun openShare(eatline: EatlinePosting, useOtherOptions: Boolean = true) {
        val nftData = gson.fromJson(eatline.nft_json, NFTJSONData::class.java)
        if (eatline.carousel_type.toInt() == 1 && eatline.carousel_food.isNotEmpty()) {
            shareViewModel.prepareData(
                user?.serverId ?: "0",
                eatline.serverId,
                eatline.video_url,
                eatline.creator_username,
                eatline.creator_type,
                eatline.caption,
                eatline.creator_id,
                eatline.carousel_food[0].image_produk,
                13,
                eatline.isBlocked,
                this,
                useOtherOptions,
                currentReferrerId = eatline.serverId.toInt()
            )
        } else {
            shareViewModel.prepareData(
                user?.serverId ?: "0",
                eatline.serverId,
                eatline.video_url,
                eatline.creator_username,
                eatline.creator_type,
                eatline.caption,
                eatline.creator_id,
                eatline.video_thumbnail,
                if (eatline.video_mime_type.startsWith("image/")) 9 else 1,
                eatline.isBlocked,
                this,
                useOtherOptions,
                currentReferrerId = eatline.serverId.toInt()
            )
        }
        // Posted after prepareData, so the share screen opens with its data already set.
        shareViewModel.openShare.postValue(true)
    }

    override fun onShareCountIncreased(postId: String) {
        val postIndex =
            EatlinePosting.getIndexOfPost(storiesPagerAdapter.dataList, postId)

        if (postIndex != -1) {
            // Increments the count on the adapter's own item and redraws that one row.
            storiesPagerAdapter.dataList[postIndex].count_share++
            storiesPagerAdapter.notifyItemChanged(postIndex)
        }
    }

    override fun onPostDeleted(postId: String) {
        val postIndex =
            EatlinePosting.getIndexOfPost(storiesPagerAdapter.dataList, postId)

        if (postIndex != -1) {
            // Removal is followed by notifyItemRemoved, not a full refresh, so the pager keeps its
            // place.
            storiesPagerAdapter.dataList.removeAt(postIndex)
            storiesPagerAdapter.notifyItemRemoved(postIndex)
            eatlineVM.addFlagPostRemove(true)

            try {
                // When eatlineList is empty, the screen runs the activity's back action. Any
                // exception from that is ignored.
                if (eatlineList.size <= 0) {
                    requireActivity().onBackPressed()
                }
            } catch (e: Exception) {

            }
        }
    }

    override fun onViewed(eatline: EatlinePosting) {
        eatlineVM.viewLocalContent(eatline.serverId)
    }

    /**
     * Marks the post as blocked and clears forceShow, so a post shown earlier through onForceShow
     * is hidden again.
     */
    private fun hidePostAsReported(postId: String) {
        val postIndex =
            EatlinePosting.getIndexOfPost(storiesPagerAdapter.dataList, postId)

        if (postIndex != -1) {
            storiesPagerAdapter.dataList[postIndex].isBlocked = true
            storiesPagerAdapter.dataList[postIndex].forceShow = false
            storiesPagerAdapter.notifyItemChanged(postIndex)
            try {
                // Each id is added at most once. The previous back-stack entry's savedStateHandle
                // then receives the full list as JSON under "reported_id". Errors, for example
                // when there is no previous entry, are ignored.
                if(!reportedPostList.contains(postId)){
                    reportedPostList.add(postId)
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "reported_id",
                        gson.toJson(reportedPostList)
                    )
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Opens the block-content screen by a fixed deep link. Navigation errors are ignored.
     */
    private fun openBlockContent() {
        try {
            val uri = Uri.parse("android-app://com.selrizo.profile/blockContentFragment")
            val request = NavDeepLinkRequest.Builder
                .fromUri(uri)
                .build()
            findNavController().navigate(request)
        } catch (e: Exception) {

        }
    }

    /**
     * Resets lastPosition together with the list, so that the forward-scroll check can fire again
     * from the start. This needs the adapter to be initialized.
     */
    fun resetList() {
        lastPosition = 0
        eatlineList.clear()
        storiesPagerAdapter.notifyDataSetChanged()
    }

    fun goToProfile(friend: Friend) {
        Timber.e("goToProfile ${friend.serverId}")
        // A matching server id opens the viewer's own profile. When user is null, the comparison
        // is against "", so only a Friend with an empty id matches.
        if (friend.serverId == (user?.serverId ?: "")) {
            try {
                val uri =
                    Uri.parse("android-app://com.selrizo.profile/navigation_profile")
                val request = NavDeepLinkRequest.Builder
                    .fromUri(uri)
                    .build()
                findNavController().navigate(request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                // The Friend is serialized to JSON and URI-encoded, so it passes as a single path
                // segment, followed by "/true".
                val uri =
                    Uri.parse("android-app://com.selrizo.profile/otherProfileFragment/" + Uri.encode(gson.toJson(friend, Friend::class.java)) + "/true")
                val request = NavDeepLinkRequest.Builder
                    .fromUri(uri)
                    .build()
                findNavController().navigate(request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onBackButtonClicked(v: View) {
        requireActivity().onBackPressed()
    }

    override fun onMentionClicked(userId: String) {
        Timber.e("mention clicked $userId")
        // Only serverId is filled in, so the other-profile screen receives a Friend with no name
        // or photo.
        val friend = Friend()
        friend.serverId = userId
        goToProfile(friend)
    }

    override fun onMentionCommentClicked(userId: String) {
        onMentionClicked(userId)
    }

    /**
     * Jumps to a starting item, then calls then after the pager settles. Positions of 0 or less
     * call then at once, and positions past the end are clamped to the last index. For example,
     * pos 5 with 4 items becomes 3, jumps without animation to 2, then smooth-scrolls to 3, and
     * calls then 1000 ms later. Pos 1 smooth-scrolls straight to 1.
     */
    fun applyCustomPosition(pos: Int, then: () -> Unit) {
        var initPos = pos
        if(initPos>0) {
            if(initPos>eatlineList.lastIndex){
                initPos = eatlineList.lastIndex
            }
            binding.incELEatline.viewPagerStories.post {
                // Setting lastPosition to the target first means the scroll callbacks from this
                // jump never count as a forward move, so they cannot trigger loadData.
                lastPosition = initPos
                binding.incELEatline.viewPagerStories.setCurrentItem(
                    if(initPos<2) initPos else initPos-1,
                    initPos<2
                )

                if(initPos>1) {
                    // The second post lets the pager finish the first jump before the animated
                    // step to the target.
                    binding.incELEatline.viewPagerStories.post {
                        lastPosition = initPos
                        binding.incELEatline.viewPagerStories.setCurrentItem(
                            initPos,
                            true
                        )

                        binding.incELEatline.viewPagerStories.postDelayed({
                            then()
                        },1000)
                    }
                } else {
                    binding.incELEatline.viewPagerStories.postDelayed({
                        then()
                    },1000)
                }
            }
        } else {
            then()
        }
    }

    /**
     * Queues a single background job to pre-cache the video URLs of the first posts. The count is
     * config.onpage_precaching_count, capped at the list size. For example, a count of 5 with 3
     * posts caches all 3, and with 8 posts caches the first 5.
     */
    fun startPreCaching(dataList: List<EatlinePosting>) {
        val config = baseConfig
        if (config != null && config.onpage_precaching) {
            val countBeaconPrecaching = if (dataList.size < config.onpage_precaching_count) {
                dataList.size
            } else config.onpage_precaching_count

            if (countBeaconPrecaching > 0) {
                val preCachingDataList = ArrayList<EatlinePosting>().apply {
                    if (dataList.size > countBeaconPrecaching) {
                        addAll(dataList.subList(0, countBeaconPrecaching))
                    } else {
                        addAll(dataList)
                    }
                }

                val preCacheVidUrls = Array(preCachingDataList.size) {
                    preCachingDataList[it].video_url
                }

                // The URLs go to PreCachingService as a string array under "KEY_STORY_DATA".
                val inputData = Data.Builder()
                inputData.putStringArray("KEY_STORY_DATA", preCacheVidUrls)

                val preCacheRequest =
                    OneTimeWorkRequest.Builder(PreCachingService::class.java)
                        .setInputData(inputData.build())
                        .build()

                // Skipped when the fragment has no context. Enqueue errors are ignored.
                context?.let {
                    try {
                        WorkManager.getInstance(it)
                            .enqueue(preCacheRequest)
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Declares the lookup of a posting's position and the current position.
     */
    interface EatlineListListener {
        fun getFragmentPosition(posting: EatlinePosting): Int

        val currentPosition: Int
    }

    /**
     * Adds callbacks for video play, pause, buffering and media touches on top of
     * EatlineListListener.
     */
    interface EatlineListMMListener : EatlineListListener {
        fun onVideoPlayed(firstRun: Boolean, duration: Long, position: Int)
        fun onVideoPaused()
        fun onVideoBuffering()
        fun onMediaTouched(viewPos: Int)
    }
}

/*
 * Shows the posts for one hashtag. It copies the hashtag, the signed-in user and the total count
 * from the launching intent into HashtagPostListVM, then shows a grid fragment chosen by app type,
 * and swaps in HashtagListFragment when a post is tapped. Paging runs through vm.loadData: each
 * true value makes getData request 20 posts, starting at the current list size. Changes to
 * vm.currentList are announced to listeners by a local broadcast carrying the list index. Most
 * navigation callbacks put an "action" extra into a RESULT_OK intent and finish, so the calling
 * screen performs the navigation.
 */
package com.selrizo.eatline.hashtag.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selrizo.eatline.R
import com.selrizo.eatline.comment.fragments.CommentFragment
import com.selrizo.eatline.comment.interfaces.RelatedPostInterface
import com.selrizo.eatline.databinding.ActivityAllVideosBinding
import com.selrizo.eatline.hashtag.fragments.HashtagListFragment
import com.selrizo.eatline.hashtag.fragments.MerchantHashtagGridFragment
import com.selrizo.eatline.hashtag.fragments.UserHashtagGridFragment
import com.selrizo.eatline.hashtag.viewmodels.HashtagPostListVM
import com.selrizo.eatline.posting.fragments.PostMerchantListFragment
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline.posting.interfaces.EatlineVideoInterface
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline.share.fragments.ShareChooserFragment
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.NFTJSONData
import com.selrizo.eatline_resto.fragments.RelatedMenuFragment
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.core.helper.ApiHelper
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The activity is the callback target for posts, comments, sharing and related menus, and passes
 * itself as the listener to CommentFragment, RelatedMenuFragment and shareViewModel.prepareData.
 */
class HashtagListActivity : AppCompatActivity(), BaseItemInterface,
    EatlineInterface, EatlineVideoInterface, CommentFragment.CommentFragmentListener,
    ShareViewModel.ShareListener, RelatedMenuFragment.RelatedMenuPageListener {
    lateinit var binding : ActivityAllVideosBinding
    val vm : HashtagPostListVM by viewModel()
    val shareViewModel : ShareViewModel by viewModel()
    private val eatlineVM : EatlineVM by viewModel()
    companion object {
        const val REQ_CODE = 10041
    }
    val apiHelper : ApiHelper by inject()
    /**
     * Exposes the mute LiveData held in eatlineVM, the same value that onVideoMutedClicked flips.
     */
    override val videoIsMuted: LiveData<Boolean> get() = eatlineVM.isMuted
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing hashtag extra becomes an empty string, and a missing total_count becomes 0.
        vm.hashtag = intent.getStringExtra("hashtag") ?: ""
        // The user may be null; later lookups fall back to an empty string for its serverId, or to
        // "0" in showShareChooser.
        vm.user = DataStoreHelper.getEatlineUserAwait(this)
        vm.totalPost = intent.getIntExtra("total_count", 0)
        // Null or false values are ignored. getData posts false back, so each true value starts at
        // most one request.
        vm.loadData.observe(this) {
            if (it != null && it) {
                // The offset is the number of posts already loaded; with 40 posts in currentList
                // the next page starts at offset 40.
                getData(vm.currentList.size)
            }
        }
        // The grid is added only on first creation. After recreation the fragment manager restores
        // the fragment it already holds, so adding again would stack a second grid.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                if (Utility.isMerchantApp(this@HashtagListActivity)) {
                    add(R.id.fragmentContainerView, MerchantHashtagGridFragment::class.java, null)
                } else {
                    add(R.id.fragmentContainerView, UserHashtagGridFragment::class.java, null)
                }
            }
        }
    }
    /**
     * Null items and items that are not EatlinePosting are ignored.
     */
    override fun onItemClicked(position: Int, item: BaseModel?) {
        item?.let {
            if (item is EatlinePosting) {
                // The tapped index is stored in the shared view model before the list fragment
                // replaces the grid.
                vm.currentPos = position
                // open fragment
                supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    // Replacing instead of adding, together with addToBackStack, lets back
                    // navigation pop to the grid. The back stack name is only a label.
                    replace<HashtagListFragment>(R.id.fragmentContainerView, args = bundleOf(
                        "list_type" to 0))
                    addToBackStack(PostMerchantListFragment::class.java.simpleName)
                }
            }
        }
    }
    /**
     * Calls like when the post's liked flag is set and unlike otherwise. The activity stays open,
     * and the result carries the updated post back to the caller.
     */
    override fun onLikeClicked(eatline: EatlinePosting) {
        if (eatline.liked) { vm.like(this, eatline.serverId) }
        else { vm.unlike(this, eatline.serverId) }
        // set result
        val intent = Intent().apply {
            putExtra("item", eatline)
        }
        // This result stays in place only until a later callback calls setResult, which overwrites
        // it.
        setResult(RESULT_OK, intent)}
    override fun onMentionClicked(userId: String) {
        Timber.e("oaoao")
            val user = DataStoreHelper.getEatlineUserAwait(this@HashtagListActivity)
            Timber.e("eatline.creator_id ${userId}")
        // A mention of the signed-in user does nothing. With no stored user the comparison is
        // against "", so any non-empty id leads to the other profile.
        if (userId != (user?.serverId ?: "")) {
            Intent().apply {
                putExtra("action", "toOtherProfile")
                putExtra("user_id", userId)
                setResult(RESULT_OK, this)
            }
            finish()
        }
    }

    /**
     * The activity finishes in both branches, but a result is set only when the creator is someone
     * other than the signed-in user. For an own post the caller gets whatever result was set
     * earlier, if any.
     */
    override fun onProfileClicked(eatline: EatlinePosting) {
        val user = DataStoreHelper.getEatlineUserAwait(this@HashtagListActivity)
        Timber.e("eatline.creator_id ${eatline.creator_id}")
            if (eatline.creator_id != (user?.serverId ?: "")) {
                // set result
                val intent = Intent().apply {
                    putExtra("action", "toOtherProfile")
                    putExtra("username", eatline.creator_username)
                    putExtra("user_id", eatline.creator_id)
                    putExtra("account_type", eatline.creator_type)
                    setResult(RESULT_OK, this)
                }
            }
        finish()
    }
    override fun onProfileBlocked(userId: String) { }
    override fun onProfileClicked(friend: Friend) {}
    override fun onHashtagClicked(hashtag: String) {
        Intent().apply {
            putExtra("action", "toHashtag")
            putExtra("hashtag", hashtag)
            setResult(RESULT_OK, this)
        }
        finish()
    }

    override fun onMerchantClicked(eatline: EatlinePosting) { }

    override fun onDetailLocationClicked(eatline: EatlinePosting) { }

    override fun onLocationClicked(eatline: EatlinePosting) { }

    override fun onViewed(eatline: EatlinePosting) {

    }

    /**
     * Only one request runs at a time: when vm.isLoading is already true the fetch is skipped. In
     * both cases loadData is reset to false, so the observer does not react again to the same
     * signal.
     */
    fun getData(offset: Int) {
        if (!vm.isLoading) {
            vm.isLoading = true
            vm.getEatlineListByHashtag(
                this,
                offset, 20, vm.hashtag,
                HttpHelper.getMapPrimaryCredential(this)
            )
        }
        vm.loadData.postValue(false)
    }
    override fun onShareClicked(eatline: EatlinePosting) {
        // Guest users go through the dialog from checkAsGuestDialog first. The chooser opens
        // without its extra options.
        apiHelper.checkAsGuestDialog(this) {
            showShareChooser(eatline, false)
        }
    }
    fun showShareChooser(eatline: EatlinePosting, useOtherOptions: Boolean = true) {
        // The post's nft_json is parsed into NFTJSONData. A null result or a null or empty id
        // gives referrer 0; any other id is converted with toInt.
        val nftData = Gson().fromJson(eatline.nft_json, NFTJSONData::class.java)
        // Without a stored user, the sharer id sent is "0".
        shareViewModel.prepareData(vm.user?.serverId ?: "0",
            eatline.serverId,
            eatline.video_url, eatline.creator_username, eatline.creator_type, eatline.caption,
            eatline.creator_id, eatline.video_thumbnail, 1, eatline.isBlocked,  this, useOtherOptions,
            currentReferrerId =  if (nftData?.id != "" && nftData?.id != null) nftData.id.toInt() else 0
        )
        ShareChooserFragment().show(
            this.supportFragmentManager,
            ShareChooserFragment::class.java.simpleName
        )
    }

    /**
     * Uses the default useOtherOptions = true, unlike onShareClicked.
     */
    override fun onOpenMoreOptions(eatline: EatlinePosting) {
        showShareChooser(eatline)
    }
    /**
     * Flips the current mute value held in eatlineVM.
     */
    override fun onVideoMutedClicked() {
        val isMuted = eatlineVM.isMuted.value
        eatlineVM.isMuted(!isMuted!!)
    }

    override fun onCommentClicked(eatline: EatlinePosting, relatedPostInterface: RelatedPostInterface) {
        Timber.e("I clicked comment")
        val user = DataStoreHelper.getEatlineUserAwait(this)
        // isOwnPost is true when the creator id equals the signed-in user's id. With no user it
        // compares against "".
        CommentFragment("main", eatline.serverId, user?.serverId ?: "",
            eatline.creator_id, eatline.creator_username, eatline.creator_photo,
            eatline.caption, eatline.creator_name, eatline.creator_type, this,
            eatline.mentions, relatedPostInterface, eatline.count_comment, eatline.merchant_id,
            isOwnPost = eatline.creator_id == (user?.serverId ?: ""),
            isMerchantMenuTab = false
        ).show(supportFragmentManager, "Comments")
    }

    /**
     * getIndexOfPost returns -1 for posts not in the list; those are skipped. Otherwise the count
     * is raised locally and views are told to refresh that index.
     */
    override fun onShareCountIncreased(postId: String) {
        val pos = EatlinePosting.getIndexOfPost(vm.currentList, postId)
        if (pos != -1) {
            (vm.currentList[pos] as EatlinePosting).count_share += 1
            sendPostAction(pos, "action_refresh")
        }
    }

    override fun onSoundClicked(soundId: Int) {
        Intent().apply {
            putExtra("action", "toSound")
            putExtra("soundId", soundId)
            setResult(RESULT_OK, this)
        }
        finish()
    }

    /**
     * The post is marked blocked before the report list is opened, because openReportList finishes
     * the activity.
     */
    override fun onPostReported(postId: String, showProgressList: Boolean) {
        markPostBlocked(postId)
        if (showProgressList) { openReportList() }
    }

    /**
     * Food reports change no local state; they only optionally open the report list.
     */
    override fun onFoodReported(foodId: String, showProgress: Boolean) {
        if (showProgress) { openReportList() }
    }

    /**
     * The post is removed first, then the broadcast carries the index it used to have.
     */
    override fun onPostDeleted(postId: String) {
        val pos = EatlinePosting.getIndexOfPost(vm.currentList, postId)
        if (pos != -1) {
            vm.currentList.removeAt(pos)
            sendPostAction(pos, "action_delete")
        }
    }

    override fun onAllFeaturesClicked() {
        Intent().apply {
            putExtra("action", "toAllFeatures")
            setResult(RESULT_OK, this)
        }
        finish()
    }

    override fun onNearbyPlaceClicked() {
        Intent().apply {
            putExtra("action", "toNearbyPlace")
            setResult(RESULT_OK, this)
        }
        finish()
    }

    override fun onNearbyShopClicked() {
        Intent().apply {
            putExtra("action", "toNearbyShop")
            setResult(RESULT_OK, this)
        }
        finish()
    }
    override fun onPromoCodeClicked() {
        Intent().apply {
            putExtra("action", "toPromoCode")
            setResult(RESULT_OK, this)
        }
        finish()
    }

    override fun onSendClicked() {
        Intent().apply {
            putExtra("action", "toSend")
            setResult(RESULT_OK, this)
        }
        finish()
    }

    override fun onOpenReportList() {
        openReportList()
    }

    override fun onOpenWebClicked(eatline: EatlinePosting) {
        Utility.open_url(this, eatline.add_url_link)
    }

    /**
     * Address and coordinates are added only when orderImmediately is set; otherwise the caller
     * gets only the origin post id.
     */
    override fun onRideClicked(eatline: EatlinePosting, orderImmediately: Boolean) {
        Intent().apply {
            putExtra("action", "toRide")
            putExtra("origin_id", eatline.serverId)
            if (orderImmediately) {
                putExtra("title_address", eatline.merchant_name)
                putExtra("address", eatline.location_name)
                putExtra("latitude", eatline.latitude)
                putExtra("longitude", eatline.longitude)
            }
            setResult(RESULT_OK, this)
        }
        finish()
    }

    /**
     * The related menu receives the signed-in user's id, or "" without a user.
     */
    override fun onRelatedMenuClicked(
        eatline: EatlinePosting,
        disableMerchant: Boolean
    ) {
        val user = DataStoreHelper.getEatlineUserAwait(this)
        RelatedMenuFragment(user?.serverId ?: "", eatline, disableMerchant, this)
            .show(supportFragmentManager, RelatedMenuFragment::class.java.simpleName)
    }

    /**
     * Mention and hashtag taps inside comments are handled the same way as taps on the post
     * itself.
     */
    override fun onMentionCommentClicked(userId: String) = onMentionClicked(userId)
    override fun onHashtagCommentClicked(hashtag: String) = onHashtagClicked(hashtag)
    override fun onPageUriOpened(uri: String) {
        Intent().apply {
            putExtra("action", "openPageUri")
            putExtra("uri", uri)
            setResult(RESULT_OK, this)
        }
        finish()
    }

    /**
     * Sets forceShow on the matching post in the list and refreshes it. markPostBlocked clears
     * this flag again.
     */
    override fun onForceShow(eatline: EatlinePosting) {
        val pos = EatlinePosting.getIndexOfPost(vm.currentList, eatline.serverId)
        if (pos != -1) {
            (vm.currentList[pos] as EatlinePosting).forceShow = true
            sendPostAction(pos, "action_refresh")
        }
    }
    override fun onReportPost(eatline: EatlinePosting, showProgressList: Boolean) {
        onPostReported(eatline.serverId, showProgressList)
    }

    /**
     * With an empty back stack the grid is showing and the activity finishes. Otherwise the
     * default handling pops the list fragment back to the grid.
     */
    override fun onBackPressed() {
        Timber.e("supportFragmentManager.backStackEntryCount ${supportFragmentManager.backStackEntryCount}")
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        }else {
            super.onBackPressed()
        }
    }

    fun openReportList() {
        Intent().apply {
            putExtra("action", "toReportList")
            setResult(RESULT_OK, this)
        }
        finish()
    }

    /**
     * Sends an "action2post" broadcast with the list index and action through
     * LocalBroadcastManager, so it stays inside this app's process.
     */
    fun sendPostAction(pos: Int, action: String) {
        val intent = Intent("action2post")
        intent.putExtra("index", pos)
        intent.putExtra("action", action)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
    /**
     * Blocking also clears forceShow, so a post revealed through onForceShow is hidden again
     * before the refresh.
     */
    fun markPostBlocked(postId: String) {
        val pos = EatlinePosting.getIndexOfPost(vm.currentList, postId)
        if (pos != -1) {
            (vm.currentList[pos] as EatlinePosting).isBlocked = true
            (vm.currentList[pos] as EatlinePosting).forceShow = false
            sendPostAction(pos, "action_refresh")
        }
    }
}

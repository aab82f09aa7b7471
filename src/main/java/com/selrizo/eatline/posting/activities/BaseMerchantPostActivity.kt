/*
 * Hosts a merchant's posts, first as a grid fragment and then, after a tap, as a list fragment on
 * the back stack, and handles the callbacks those screens and their dialogs raise. Most navigation
 * callbacks do not navigate here: they put an "action" extra (plus any arguments) into a result
 * Intent, call setResult(RESULT_OK) and finish, leaving the caller to route. The shared state is
 * vm.currentList; handlers find a post by server id, change it in place, then announce the index
 * and an action through a local "action2post" broadcast. Subclasses supply module and getData.
 */
package com.selrizo.eatline.posting.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selrizo.eatline.R
import com.selrizo.eatline.comment.fragments.CommentFragment
import com.selrizo.eatline.comment.interfaces.RelatedPostInterface
import com.selrizo.eatline.databinding.ActivityAllVideosBinding
import com.selrizo.eatline.posting.fragments.PostMerchantGridFragment
import com.selrizo.eatline.posting.fragments.PostMerchantListFragment
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline.posting.interfaces.EatlineVideoInterface
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline.posting.viewmodels.MerchantPostListVM
import com.selrizo.eatline.share.fragments.ShareChooserFragment
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_resto.fragments.RelatedMenuFragment
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.core.helper.ApiHelper

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Concrete subclasses must provide module, which selects the list type and result behaviour in
 * onItemClicked, and getData, which loads more posts on request.
 */
abstract class BaseMerchantPostActivity : AppCompatActivity(),
    BaseItemInterface,
    EatlineInterface,
    EatlineVideoInterface,
    CommentFragment.CommentFragmentListener,
    ShareViewModel.ShareListener,
    RelatedMenuFragment.RelatedMenuPageListener {
    /**
     * Used only for the guest check that gates sharing in onShareClicked.
     */
    val apiHelper: ApiHelper by inject()

    /**
     * Holds the mute state read by videoIsMuted and toggled by onVideoMutedClicked.
     */
    val eatlineVM: EatlineVM by viewModel()
    /**
     * Its currentList is what every index-based handler here searches and mutates, so positions in
     * broadcasts refer to this list.
     */
    val vm: MerchantPostListVM by viewModel()
    val shareViewModel: ShareViewModel by viewModel()
    /**
     * Assigned in onCreate before setContentView; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var binding : ActivityAllVideosBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAllVideosBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // module is read from the subclass, so the subclass override must not depend on state set
        // later in onCreate.
        vm.module = module
        // Missing extras fall back to an empty user id and a total of 0.
        vm.userId = intent.getStringExtra("user_id")?:""
        vm.totalPost = intent.getIntExtra("total_count",0)

        // The value passed as page is the number of posts already held, e.g. 20 after twenty posts
        // are loaded, so subclasses receive an item offset.
        vm.loadData.observe(this) {
            if(it == true) {
                getData(vm.currentList.size)
            }
        }

        // On recreation the fragment manager restores its own fragments; adding the grid again
        // would stack a second copy.
        if(savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<PostMerchantGridFragment>(R.id.fragmentContainerView)
            }
        }
    }

    override fun onAllFeaturesClicked() {
        val intent = Intent()
        intent.putExtra("action","toAllFeatures")
        setResult(RESULT_OK,intent)
        finish()
    }

    /**
     * The viewer id is compared with creator_id to pass, as the second-to-last argument, whether
     * the viewer owns the post; a missing user becomes an empty id.
     */
    override fun onCommentClicked(eatline: EatlinePosting, relatedPostInterface: RelatedPostInterface) {
        Timber.e("I clicked comment")

        val eatlineUser = DataStoreHelper.getEatlineUserAwait(this)
        val cF = CommentFragment("main",eatline.serverId,eatlineUser?.serverId?:"",eatline.creator_id,eatline.creator_username,eatline.creator_photo,eatline.caption,eatline.creator_name,
                                    eatline.creator_type,this,eatline.mentions,relatedPostInterface,eatline.count_comment,
                                    eatline.merchant_id,eatline.creator_id == eatlineUser?.serverId?:"",false)
        cF.show(supportFragmentManager, "Comments")
    }

    /**
     * Without showProgress the report is ignored here and the activity stays open.
     */
    override fun onFoodReported(foodId: String,showProgress: Boolean) {
        if(showProgress) {
            finishWithReportList()
        }
    }

    /**
     * Unknown ids give -1 and are ignored; otherwise the flag is set on the shared item and
     * fragments are told to redraw that index.
     */
    override fun onForceShow(eatline: EatlinePosting) {
        val index = EatlinePosting.getIndexOfPost(vm.currentList,eatline.serverId)
        if(index != -1) {
            (vm.currentList[index] as EatlinePosting).forceShow = true
            sendPostBroadcast(index,"action_refresh")
        }
    }
    override fun onHashtagClicked(hashtag: String) {
        val intent = Intent()
        intent.putExtra("action","toHashtag")
        intent.putExtra("hashtag",hashtag)
        setResult(RESULT_OK,intent)
        finish()
    }

    override fun onHashtagCommentClicked(hashtag: String) {
        onHashtagClicked(hashtag)
    }

    /**
     * Non-post items do nothing. For the "Video Review Pembeli" module RESULT_OK is set before any
     * navigation, so the caller sees OK even if the user only backs out, and the list fragment
     * gets list_type 1 instead of 0.
     */
    override fun onItemClicked(pos: Int, item: BaseModel?) {
        if(item is EatlinePosting) {
            if(module == "Video Review Pembeli") {
                setResult(RESULT_OK)
            }
            vm.currentPos = pos
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                val bundle = Bundle()
                bundle.putInt("list_type", if(module == "Video Review Pembeli") 1 else 0)
                replace<PostMerchantListFragment>(R.id.fragmentContainerView,args = bundle)
                // Putting the list on the back stack lets onBackPressed return to the grid instead
                // of finishing.
                addToBackStack(PostMerchantListFragment::class.java.simpleName)
            }
        }
    }

    /**
     * liked is taken as the state to apply: true sends like, false sends unlike. The result is set
     * without finishing, so the caller gets the updated item when the activity ends, unless a
     * later setResult replaces it.
     */
    override fun onLikeClicked(eatline: EatlinePosting) {
        if(eatline.liked)
            vm.like(this,eatline.serverId)
        else
            vm.unlike(this,eatline.serverId)

        val intent = Intent()
        intent.putExtra("item",eatline)
        setResult(RESULT_OK,intent)
    }

    /**
     * Tapping one's own mention does nothing; any other user id ends the activity with a profile
     * action.
     */
    override fun onMentionClicked(userId: String) {
        Timber.e("oaoao")
        val eatlineUser = DataStoreHelper.getEatlineUserAwait(this)
        Timber.e("eatline.creator_id $userId")
        if(userId != eatlineUser?.serverId?:"") {
            val intent = Intent()
            intent.putExtra("action","toOtherProfile")
            intent.putExtra("user_id",userId)
            setResult(RESULT_OK,intent)
            finish()
        }
    }

    override fun onMentionCommentClicked(userId: String) {
        onMentionClicked(userId)
    }

    override fun onNearbyPlaceClicked() {
        val intent = Intent()
        intent.putExtra("action","toNearbyPlace")
        setResult(RESULT_OK,intent)
        finish()
    }

    override fun onNearbyShopClicked() {
        val intent = Intent()
        intent.putExtra("action","toNearbyShop")
        setResult(RESULT_OK,intent)
        finish()
    }

    override fun onOpenMoreOptions(eatline: EatlinePosting) {
        openShare(eatline,true)
    }

    override fun onOpenReportList() {
        finishWithReportList()
    }

    /**
     * Opens the link in place without setting a result or finishing.
     */
    override fun onOpenWebClicked(eatline: EatlinePosting) {
        Utility.open_url(this,eatline.add_url_link)
    }

    override fun onPageUriOpened(uri: String) {
        val intent = Intent()
        intent.putExtra("action","openPageUri")
        intent.putExtra("uri",uri)
        setResult(RESULT_OK,intent)
        finish()
    }

    /**
     * The item is removed before the broadcast, so receivers get the position it held, which now
     * belongs to the next item.
     */
    override fun onPostDeleted(postId: String) {
        val index = EatlinePosting.getIndexOfPost(vm.currentList,postId)
        if(index != -1) {
            vm.currentList.removeAt(index)
            sendPostBroadcast(index,"action_delete")
        }
    }

    /**
     * The post is marked blocked in every case; the activity finishes only when the report list is
     * requested.
     */
    override fun onPostReported(postId: String,showProgressList: Boolean) {
        blockPost(postId)
        if(showProgressList) {
            finishWithReportList()
        }
    }

    override fun onProfileClicked(friend: Friend) {

    }

    override fun onPromoCodeClicked() {
        val intent = Intent()
        intent.putExtra("action","toPromoCode")
        setResult(RESULT_OK,intent)
        finish()
    }

    override fun onRelatedMenuClicked(eatline: EatlinePosting,foodOnly : Boolean) {
        val eatlineUser = DataStoreHelper.getEatlineUserAwait(this)
        RelatedMenuFragment(eatlineUser?.serverId?:"",eatline,foodOnly,this).show(
            supportFragmentManager,RelatedMenuFragment::class.java.simpleName)
    }

    override fun onReportPost(eatline: EatlinePosting,showProgressList: Boolean) {
        onPostReported(eatline.serverId,showProgressList)
    }

    /**
     * origin_id is always sent; the address and coordinates are added only when instantAppear is
     * true.
     */
    override fun onRideClicked(eatline: EatlinePosting,instantAppear: Boolean) {
        val intent = Intent()
        intent.putExtra("action","toRide")
        intent.putExtra("origin_id",eatline.serverId)
        if(instantAppear) {
            intent.putExtra("title_address",eatline.merchant_name)
            intent.putExtra("address",eatline.location_name)
            intent.putExtra("latitude",eatline.latitude)
            intent.putExtra("longitude",eatline.longitude)
        }
        setResult(RESULT_OK,intent)
        finish()
    }

    override fun onSendClicked() {
        val intent = Intent()
        intent.putExtra("action","toSend")
        setResult(RESULT_OK,intent)
        finish()
    }

    /**
     * Share opens only through the callback given to checkAsGuestDialog, and with fromComment
     * false, unlike onOpenMoreOptions.
     */
    override fun onShareClicked(eatline: EatlinePosting) {
        apiHelper.checkAsGuestDialog(this) {
            openShare(eatline,false)
        }

    }

    /**
     * The count is changed on the shared item in place, e.g. 4 becomes 5, then that index is
     * refreshed.
     */
    override fun onShareCountIncreased(postId: String) {
        val index = EatlinePosting.getIndexOfPost(vm.currentList,postId)
        if(index != -1) {
            val item = vm.currentList[index] as EatlinePosting
            item.count_share = (item.count_share  + 1)
            sendPostBroadcast(index,"action_refresh")
        }
    }

    override fun onSoundClicked(soundId: Int) {
        val intent = Intent()
        intent.putExtra("action","toSound")
        intent.putExtra("soundId",soundId)
        setResult(RESULT_OK,intent)
        finish()
    }

    override fun onVideoMutedClicked() {
        // Throws if isMuted has no value yet, because of the non-null assertion.
        eatlineVM.isMuted(!eatlineVM.isMuted.value!!)
    }

    override val videoIsMuted: LiveData<Boolean> get() {
        return eatlineVM.isMuted
    }

    /**
     * Sets isBlocked and clears the forceShow flag that onForceShow sets, then refreshes that
     * index.
     */
    private fun blockPost(postId: String) {
        val index = EatlinePosting.getIndexOfPost(vm.currentList,postId)
        if(index != -1) {
            (vm.currentList[index] as EatlinePosting).isBlocked = true
            (vm.currentList[index] as EatlinePosting).forceShow = false
            sendPostBroadcast(index,"action_refresh")
        }
    }

    /**
     * Receivers listen for the "action2post" action and read "index" and "action"
     * ("action_refresh" or "action_delete") from the extras.
     */
    private fun sendPostBroadcast(pos:Int,action:String) {
        val intent = Intent("action2post")
        intent.putExtra("index",pos)
        intent.putExtra("action",action)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun finishWithReportList() {
        val intent = Intent()
        intent.putExtra("action","toReportList")
        setResult(RESULT_OK,intent)
        finish()
    }

    /**
     * With no list fragment on the back stack the activity finishes; otherwise the default
     * handling pops back to the grid.
     */
    override fun onBackPressed() {
        Timber.e("supportFragmentManager.backStackEntryCount ${supportFragmentManager.backStackEntryCount}")
        if(supportFragmentManager.backStackEntryCount == 0) {
            finish()
        } else
            super.onBackPressed()
    }
    /**
     * Called whenever vm.loadData emits true, with the current list size.
     */
    abstract fun getData(page:Int)

    abstract val module : String

    companion object {
        const val REQ_CODE = 10044
    }

    private fun openShare(eatline: EatlinePosting,fromComment: Boolean = true) {
        // serverId must parse as an Int for currentReferrerId, or parseInt throws
        // NumberFormatException before the chooser is shown.
        shareViewModel.prepareData(vm.userId,eatline.serverId,eatline.video_url,eatline.creator_username,eatline.creator_type,eatline.caption,eatline.creator_id,eatline.video_thumbnail,1,eatline.isBlocked,this,fromComment,currentReferrerId = Integer.parseInt(eatline.serverId))
        val fragment = ShareChooserFragment()
        fragment.show(supportFragmentManager,ShareChooserFragment::class.java.simpleName)
    }

    override fun onDetailLocationClicked(eatline: EatlinePosting) {

    }

    override fun onLocationClicked(eatline: EatlinePosting) {

    }

    override fun onMerchantClicked(eatline: EatlinePosting) {

    }

    /**
     * The activity finishes in both cases, but a result is set only for someone else's post; for
     * one's own post any result set earlier, such as by onLikeClicked, is kept.
     */
    override fun onProfileClicked(eatline: EatlinePosting) {
        val eatlineUser = DataStoreHelper.getEatlineUserAwait(this)
        Timber.e("eatline.creator_id ${eatline.creator_id}")
        if(eatline.creator_id != eatlineUser?.serverId?:"") {
            val intent = Intent()
            intent.putExtra("action","toOtherProfile")
            intent.putExtra("username",eatline.creator_username)
            intent.putExtra("user_id",eatline.creator_id)
            intent.putExtra("account_type",eatline.creator_type)
            setResult(RESULT_OK,intent)
        }
        finish()
    }

    override fun onViewed(eatline: EatlinePosting) {

    }

    override fun onProfileBlocked(userId: String) {

    }

}

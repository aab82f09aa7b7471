/*
 * Shows posts that use one sound: a grid fragment first, then a scrolling post-list fragment when
 * an item is tapped, with pages of 20 loaded when the view model's loadData flag becomes true.
 * Callbacks from post items and from the comment, share and related-menu sheets take one of three
 * paths. Some edit the shared vm.currentList in place and notify the list fragment through a local
 * "action2post" broadcast carrying an index and an action. Many put an "action" extra into the
 * result Intent and finish so the caller can navigate. The rest open a sheet, a dialog or a URL;
 * mute state lives in a separate view model.
 */
package com.selrizo.eatline.soundpage.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selrizo.content_creator.di.soundModule
import com.selrizo.eatline.R
import com.selrizo.eatline.comment.fragments.CommentFragment
import com.selrizo.eatline.comment.interfaces.RelatedPostInterface
import com.selrizo.eatline.databinding.ActivityAllVideosBinding
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline.posting.interfaces.EatlineVideoInterface
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline.share.fragments.ShareChooserFragment
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline.soundpage.fragments.SoundPostListFragment
import com.selrizo.eatline.soundpage.fragments.UserSoundGridFragment
import com.selrizo.eatline.soundpage.viewmodels.SoundPostListVM
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_resto.fragments.RelatedMenuFragment
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.core.helper.ApiHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import timber.log.Timber

class SoundPostListActivity : AppCompatActivity(), BaseItemInterface, EatlineInterface,
    EatlineVideoInterface, CommentFragment.CommentFragmentListener, ShareViewModel.ShareListener,
    RelatedMenuFragment.RelatedMenuPageListener {

    /**
     * Runs at construction, before onCreate first reads the lazy viewModel and inject delegates,
     * so the definitions in soundModule are registered by the time they resolve.
     */
    init {
        loadKoinModules(listOf(soundModule))
    }

    /**
     * Holds the state shared by these callbacks: soundId, user, totalPost, currentList,
     * currentPos, the isLoading guard and the loadData trigger.
     */
    val vm: SoundPostListVM by viewModel()
    private val eatlineVM: EatlineVM by viewModel()
    val shareViewModel: ShareViewModel by viewModel()
    val apiHelper: ApiHelper by inject()
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAllVideosBinding

    // Notifies the post list fragment that the post at the given position changed
    private fun broadcastPostAction(position: Int, action: String) {
        // The receiver must listen for this exact action string; index is the position in
        // vm.currentList after the change, so for a delete it is where the removed post used to
        // be.
        Intent("action2post").apply {
            putExtra("index", position)
            putExtra("action", action)
            LocalBroadcastManager.getInstance(this@SoundPostListActivity).sendBroadcast(this)
        }
    }

    /**
     * Share data goes into ShareViewModel before the chooser is shown; a guest user sends "0" as
     * the user id, and useOtherOptions is false only when called from the share button.
     */
    private fun showShareChooser(eatline: EatlinePosting, useOtherOptions: Boolean = true) {
        this.shareViewModel
            .prepareData(
                vm.user?.serverId ?: "0",
                eatline.serverId,
                eatline.video_url,
                eatline.creator_username,
                eatline.creator_type,
                eatline.caption,
                eatline.creator_id,
                eatline.video_thumbnail,
                1,
                eatline.isBlocked,
                this,
                useOtherOptions
            )

        ShareChooserFragment().show(supportFragmentManager, ShareChooserFragment::class.java.simpleName)
    }

    private fun markPostBlocked(id: String) {
        // getIndexOfPost yields -1 when no post has this id, and then nothing changes; the casts
        // assume the entry is an EatlinePosting.
        val index = EatlinePosting.getIndexOfPost(vm.currentList, id)
        if (index != -1) {
            (vm.currentList[index] as EatlinePosting).isBlocked = true
            (vm.currentList[index] as EatlinePosting).forceShow = false
            // Blocking also clears forceShow, so the refreshed item goes back to its blocked
            // state.
            broadcastPostAction(index, "action_refresh")
        }
    }

    private fun returnReportResult() {
        // The caller reads the "action" extra to choose where to go next.
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("action", "toReportList")
            }
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllVideosBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras default to 0 when the launching Intent omits them.
        vm.soundId = intent.getIntExtra("soundId", 0)
        // May be null for a guest, which is why later calls fall back to "" or "0" for the id.
        vm.user = DataStoreHelper.getEatlineUserAwait(this)
        vm.totalPost = intent.getIntExtra("total_count", 0)
        // Each true emission fetches the next page, using the current list size as the offset; for
        // example, with 40 posts loaded the request asks for items 40 to 59.
        vm.loadData.observe(this) {
            if (it == true) {
                getData(vm.currentList.size)
            }
        }

        // The grid is added without a back stack entry, so backStackEntryCount stays 0 while only
        // the grid is visible.
        supportFragmentManager.commit {
            setReorderingAllowed(true)
            add<UserSoundGridFragment>(R.id.fragmentContainerView)
        }
    }

    /**
     * isLoading stops overlapping requests; it is set here but not cleared here, so no further
     * page loads until it is reset elsewhere.
     */
    fun getData(offset: Int) {
        if (!vm.isLoading) {
            vm.isLoading = true
            vm.getEatlineListBySound(this, offset, 20, vm.soundId, HttpHelper.getMapPrimaryCredential(this))
        }
        // Runs even when the request is skipped, resetting the trigger so a later true is seen as
        // a new emission; postValue delivers it asynchronously.
        vm.loadData.postValue(false)
    }

    override fun onAllFeaturesClicked() {
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("action", "toAllFeatures")
            }
        )
        finish()
    }

    override fun onBackPressed() {
        Timber.e("supportFragmentManager.backStackEntryCount ${supportFragmentManager.backStackEntryCount}")
        // With no stacked fragments the back press leaves the screen; otherwise it pops the post
        // list and returns to the grid.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCommentClicked(eatline: EatlinePosting, relatedPostInterface: RelatedPostInterface) {
        Timber.e("I clicked comment")
        val user = DataStoreHelper.getEatlineUserAwait(this)
        // The last-but-one argument marks the viewer as the post owner; for a guest it compares
        // creator_id with "".
        val commentFragment: CommentFragment =
            CommentFragment(
                "main",
                eatline.serverId,
                user?.serverId ?: "",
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
                eatline.merchant_id,
                eatline.creator_id == (user?.serverId ?: ""),
                false
            )

        commentFragment.show(supportFragmentManager, "Comments")
    }

    override fun onHashtagCommentClicked(hashtag: String) {
        onHashtagClicked(hashtag)
    }

    override fun onMentionCommentClicked(userId: String) {
        onMentionClicked(userId)
    }

    override fun onDetailLocationClicked(eatline: EatlinePosting) {

    }

    /**
     * The screen closes only when showProgress is true; otherwise the report is ignored here.
     */
    override fun onFoodReported(foodId: String, showProgress: Boolean) {
        if (showProgress) {
            returnReportResult()
        }
    }

    override fun onForceShow(eatline: EatlinePosting) {
        // Sets forceShow on the matching list entry, the opposite of markPostBlocked, and
        // refreshes that row.
        val index = EatlinePosting.getIndexOfPost(vm.currentList, eatline.serverId)
        if (index != -1) {
            (vm.currentList[index] as EatlinePosting).forceShow = true
            broadcastPostAction(index, "action_refresh")
        }
    }

    override fun onHashtagClicked(hashtag: String) {
        setResult(
            RESULT_OK, Intent().apply {
                putExtra("action", "toHashtag")
                putExtra("hashtag", hashtag)
            }
        )
        finish()
    }

    override fun onItemClicked(position: Int, item: BaseModel?) {
        // Taps on anything other than an EatlinePosting are ignored.
        if (item != null && item is EatlinePosting) {
            // Records the tapped position before the list fragment replaces the grid;
            // addToBackStack lets back return to the grid.
            vm.currentPos = position
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                replace<SoundPostListFragment>(
                    R.id.fragmentContainerView,
                    args = Bundle().apply {
                        putInt("list_type", 0)
                    }
                )
                addToBackStack(SoundPostListFragment::class.java.simpleName)
            }
        }

    }

    override fun onLikeClicked(eatline: EatlinePosting) {
        // The liked flag is read as the new state: true sends like and false sends unlike.
        if (eatline.liked) {
            vm.like(this, eatline.serverId)
        } else {
            vm.unlike(this, eatline.serverId)
        }

        // The post is returned without finishing, so any later setResult on this screen replaces
        // it.
        setResult(
            RESULT_OK,
            Intent().apply {
                putExtra("item", eatline)
            }
        )
    }

    override fun onLocationClicked(eatline: EatlinePosting) {

    }

    override fun onMentionClicked(userId: String) {
        Timber.e("oaoao")
        val user = DataStoreHelper.getEatlineUserAwait(this)
        Timber.e("eatline.creator_id $userId")
        // A mention of the current user is ignored and the screen stays open.
        if (userId != (user?.serverId ?: "")) {
            setResult(
                RESULT_OK, Intent().apply {
                    putExtra("action", "toOtherProfile")
                    putExtra("user_id", userId)
                }
            )
            finish()
        }
    }

    override fun onNearbyPlaceClicked() {
        setResult(
            RESULT_OK, Intent().apply {
                putExtra("action", "toNearbyPlace")
            }
        )
        finish()
    }

    override fun onNearbyShopClicked() {
        setResult(
            RESULT_OK, Intent().apply {
                putExtra("action", "toNearbyShop")
            }
        )
        finish()
    }

    override fun onMerchantClicked(eatline: EatlinePosting) {

    }

    override fun onOpenMoreOptions(eatline: EatlinePosting) {
        showShareChooser(eatline)
    }

    override fun onOpenReportList() {
        returnReportResult()
    }

    override fun onOpenWebClicked(eatline: EatlinePosting) {
        Utility.open_url(this, eatline.add_url_link)
    }

    override fun onPageUriOpened(uri: String) {
        setResult(
            RESULT_OK, Intent().apply {
                putExtra("action", "openPageUri")
                putExtra("uri", uri)
            }
        )
        finish()

    }

    override fun onPostDeleted(postId: String) {
        val index = EatlinePosting.getIndexOfPost(vm.currentList, postId)
        if (index != -1) {
            // Removal happens before the broadcast so the list fragment deletes the same index.
            vm.currentList.removeAt(index)
            broadcastPostAction(index, "action_delete")
        }
    }

    override fun onPostReported(postId: String, showProgressList: Boolean) {
        // The post is marked blocked locally even when the screen stays open.
        markPostBlocked(postId)
        if (showProgressList) {
            returnReportResult()
        }
    }

    override fun onProfileBlocked(userId: String) {

    }

    override fun onProfileClicked(eatline: EatlinePosting) {
        val user = DataStoreHelper.getEatlineUserAwait(this)
        Timber.e("eatline.creator_id ${eatline.creator_id}")
        // For the viewer's own post no result is set here, but the screen still finishes, so the
        // caller gets whatever result was set before, such as a liked post.
        if (eatline.creator_id != (user?.serverId ?: "")) {
            setResult(
                RESULT_OK, Intent().apply {
                    putExtra("action", "toOtherProfile")
                    putExtra("username", eatline.creator_username)
                    putExtra("user_id", eatline.creator_id)
                    putExtra("account_type", eatline.creator_type)
                }
            )
        }

        finish()
    }

    override fun onProfileClicked(friend: Friend) {

    }

    override fun onPromoCodeClicked() {
        setResult(
            RESULT_OK, Intent().apply {
                putExtra("action", "toPromoCode")
            }
        )

        finish()
    }

    override fun onRelatedMenuClicked(eatline: EatlinePosting, disableMerchant: Boolean) {
        val user = DataStoreHelper.getEatlineUserAwait(this)
        RelatedMenuFragment(
            user?.serverId ?: "",
            eatline,
            disableMerchant,
            this
        ).show(supportFragmentManager, RelatedMenuFragment::class.java.simpleName)
    }

    override fun onReportPost(eatline: EatlinePosting, showProgressList: Boolean) {
        // Delegates so both report paths share the same blocking and exit logic.
        onPostReported(eatline.serverId, showProgressList)
    }

    override fun onRideClicked(eatline: EatlinePosting, orderImmediately: Boolean) {
        setResult(
            RESULT_OK, Intent().apply {
                putExtra("action", "toRide")
                putExtra("origin_id", eatline.serverId)

                // Destination details are added only for an immediate order; otherwise the caller
                // gets just the origin post id.
                if (orderImmediately) {
                    putExtra("title_address", eatline.merchant_name)
                    putExtra("address", eatline.location_name)
                    putExtra("latitude", eatline.latitude)
                    putExtra("longitude", eatline.longitude)
                }
            }
        )

        finish()
    }

    override fun onSendClicked() {
        setResult(
            RESULT_OK, Intent().apply {
                putExtra("action", "toSend")
            }
        )

        finish()
    }

    override fun onShareClicked(eatline: EatlinePosting) {
        // The chooser opens from the callback handed to checkAsGuestDialog, with other options
        // turned off.
        apiHelper.checkAsGuestDialog(this) {
            showShareChooser(eatline, false)
        }
    }

    override fun onShareCountIncreased(postId: String) {
        val index = EatlinePosting.getIndexOfPost(vm.currentList, postId)
        if (index != -1) {
            (vm.currentList[index] as EatlinePosting).count_share += 1
            broadcastPostAction(index, "action_refresh")
        }
    }

    override fun onSoundClicked(soundId: Int) {
        setResult(
            RESULT_OK, Intent().apply {
                putExtra("action", "toSound")
                putExtra("soundId", soundId)
            }
        )
        finish()

    }

    /**
     * Exposes the mute state held by eatlineVM, so every video shares one mute setting.
     */
    override val videoIsMuted: LiveData<Boolean>
        get() = this.eatlineVM.isMuted

    override fun onVideoMutedClicked() {
        val isMuted = eatlineVM.isMuted.value
        // The !! throws a NullPointerException if isMuted has not received a value yet.
        eatlineVM.isMuted(!isMuted!!)
    }

    override fun onViewed(eatline: EatlinePosting) {

    }

    companion object {
        const val REQ_CODE = 10042
    }
}

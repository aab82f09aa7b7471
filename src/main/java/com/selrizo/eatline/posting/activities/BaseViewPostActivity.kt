/*
 * A single-post screen that turns most user actions into a result for the activity that started
 * it: each navigation handler sets RESULT_OK with an "action" extra, plus any parameters, and then
 * finishes. Subclasses supply initUI and decide what happens when a post is deleted or reported.
 * Comments, related menus and the share chooser open as fragments over this screen instead of
 * closing it. Video mute state lives in the isMuted LiveData of EatlineVM, which is toggled here
 * and exposed to the views through videoIsMuted. The current user is read from DataStoreHelper
 * each time it is needed, and a missing user counts as an empty id.
 */
package com.selrizo.eatline.posting.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.selrizo.eatline.comment.fragments.CommentFragment
import com.selrizo.eatline.comment.interfaces.RelatedPostInterface
import com.selrizo.eatline.databinding.ActivityViewPostBinding
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline.posting.interfaces.EatlineVideoInterface
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline.share.fragments.ShareChooserFragment
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.Utility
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
 * Implements the listener interfaces of the post views, the comment sheet, sharing and related
 * menus, so those components call back into this one activity.
 */
abstract class BaseViewPostActivity : AppCompatActivity(), EatlineInterface, EatlineVideoInterface,
    CommentFragment.CommentFragmentListener, ShareViewModel.ShareListener,
    RelatedMenuFragment.RelatedMenuPageListener {

    val vm: EatlineVM by viewModel()
    val shareViewModel: ShareViewModel by viewModel()

    val apiHelper: ApiHelper by inject()

    /**
     * Assigned in onCreate before setContentView, so using it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityViewPostBinding

    abstract fun initUI()
    abstract fun onActionPostDeleted(postId: String)
    abstract fun onActionPostReported(postId: String)

    /**
     * Holds the post whose comment sheet was opened most recently; it keeps that value after the
     * sheet closes.
     */
    var currentItemCommented: EatlinePosting? = null

    override fun onAllFeaturesClicked() {
        // The caller is expected to branch on the "action" extra, here "toAllFeatures", after this
        // activity finishes.
        val returnIntent = Intent()
        returnIntent.putExtra("action", "toAllFeatures")
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onCommentClicked(
        eatline: EatlinePosting,
        relatedPostInterface: RelatedPostInterface
    ) {
        Timber.e("I clicked comment")
        currentItemCommented = eatline

        val currentUser = DataStoreHelper.getEatlineUserAwait(this)

        // The last-but-one argument is true when the current user created the post; Elvis binds
        // tighter than ==, so with no user it compares creator_id against "".
        CommentFragment(
            "main",
            eatline.serverId,
            currentUser?.serverId ?: "",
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
            eatline.creator_id == currentUser?.serverId ?: "",
            false
        ).show(supportFragmentManager, "Comments")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewPostBinding.inflate(layoutInflater, null, false)

        setContentView(binding.root)
        // The back listener and window setup run on every creation. initUI only runs without saved
        // state, since restored fragments are already back in the container.
        run {
            binding.btnBackEatline.setOnClickListener {
                onBackButtonClicked(it)
            }

            // Draw the content behind the status bar
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Clears FLAG_TRANSLUCENT_STATUS, because Android applies statusBarColor only while
            // that flag is off.
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false, window)
            window.statusBarColor = Color.TRANSPARENT

            if (savedInstanceState == null) initUI()
        }
    }

    /**
     * With showProgress false the report is only acknowledged and the screen stays open.
     */
    override fun onFoodReported(foodId: String, showProgress: Boolean) {
        if (showProgress) {
            closeWithReportList()
        }
    }

    override fun onForceShow(eatline: EatlinePosting) {
        onActionPostReported(eatline.serverId)
    }

    override fun onHashtagClicked(hashtag: String) {
        val returnIntent = Intent()
        returnIntent.putExtra("action", "toHashtag")
        returnIntent.putExtra("hashtag", hashtag)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onHashtagCommentClicked(hashtag: String) {
        onHashtagClicked(hashtag)
    }

    /**
     * eatline.liked is read as the state after the tap: true sends like, false sends unlike.
     */
    override fun onLikeClicked(eatline: EatlinePosting) {
        if (eatline.liked) {
            vm.like(this, eatline.serverId)
        } else {
            vm.unlike(this, eatline.serverId)
        }

        // Sets the result without finishing, so the updated post is returned whenever the screen
        // later closes, unless a later action replaces the result.
        val returnIntent = Intent()
        returnIntent.putExtra("item", eatline)
        setResult(Activity.RESULT_OK, returnIntent)
    }

    override fun onDetailLocationClicked(eatline: EatlinePosting) {

    }

    override fun onLocationClicked(eatline: EatlinePosting) {

    }

    override fun onMentionClicked(userId: String) {
        val currentUser = DataStoreHelper.getEatlineUserAwait(this)
        Timber.e("userId $userId")
        // Tapping your own mention does nothing; with no stored user any non-empty id navigates.
        if (userId != (currentUser?.serverId ?: "")) {
            val returnIntent = Intent()
            returnIntent.putExtra("action", "toOtherProfile")
            returnIntent.putExtra("user_id", userId)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun onMentionCommentClicked(userId: String) {
        onMentionClicked(userId)
    }

    override fun onMerchantClicked(eatline: EatlinePosting) {

    }

    override fun onNearbyPlaceClicked() {
        val returnIntent = Intent()
        returnIntent.putExtra("action", "toNearbyPlace")
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onNearbyShopClicked() {
        val returnIntent = Intent()
        returnIntent.putExtra("action", "toNearbyShop")
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onOpenMoreOptions(eatline: EatlinePosting) {
        openShareChooser(eatline)
    }

    override fun onOpenReportList() {
        closeWithReportList()
    }

    override fun onOpenWebClicked(eatline: EatlinePosting) {
        Utility.open_url(this, eatline.add_url_link)
    }

    override fun onPageUriOpened(uri: String) {
        // Passes the uri back unchanged for the caller to open.
        val returnIntent = Intent()
        returnIntent.putExtra("action", "openPageUri")
        returnIntent.putExtra("uri", uri)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onPostDeleted(postId: String) {
        onActionPostDeleted(postId)
    }

    /**
     * The report either closes to the report list or is left to the subclass through
     * onActionPostReported.
     */
    override fun onPostReported(postId: String, showProgressList: Boolean) {
        if (showProgressList) {
            closeWithReportList()
        } else {
            onActionPostReported(postId)
        }
    }

    override fun onProfileClicked(eatline: EatlinePosting) {
        val currentUser = DataStoreHelper.getEatlineUserAwait(this)

        Timber.e("eatline.creator_id ${eatline.creator_id}")
        // Opening your own profile from a post is ignored; only other creators lead to
        // "toOtherProfile".
        if (eatline.creator_id != (currentUser?.serverId ?: "")) {
            val returnIntent = Intent()
            returnIntent.putExtra("action", "toOtherProfile")
            returnIntent.putExtra("user_id", eatline.creator_id)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    override fun onPromoCodeClicked() {
        val returnIntent = Intent()
        returnIntent.putExtra("action", "toPromoCode")
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onRelatedMenuClicked(eatline: EatlinePosting, disableMerchant: Boolean) {
        val currentUser = DataStoreHelper.getEatlineUserAwait(this)

        // Passes "" as the user id when no user is stored.
        RelatedMenuFragment(
            currentUser?.serverId ?: "",
            eatline,
            disableMerchant,
            this
        ).show(supportFragmentManager, RelatedMenuFragment::class.java.simpleName)
    }

    override fun onReportPost(eatline: EatlinePosting, showProgressList: Boolean) {
        onPostReported(eatline.serverId, showProgressList)
    }

    /**
     * origin_id is always sent; the destination name, address and coordinates are added only when
     * the ride is to be ordered at once.
     */
    override fun onRideClicked(eatline: EatlinePosting, orderImmediately: Boolean) {
        val returnIntent = Intent()
        returnIntent.putExtra("action", "toRide")

        returnIntent.putExtra("origin_id", eatline.serverId)
        if (orderImmediately) {
            returnIntent.putExtra("title_address", eatline.merchant_name)
            returnIntent.putExtra("address", eatline.location_name)
            returnIntent.putExtra("latitude", eatline.latitude)
            returnIntent.putExtra("longitude", eatline.longitude)
        }

        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onSendClicked() {
        val returnIntent = Intent()
        returnIntent.putExtra("action", "toSend")
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onShareClicked(eatline: EatlinePosting) {
        // Sharing goes through checkAsGuestDialog and passes useOtherOptions as false, while
        // onOpenMoreOptions uses the default true.
        apiHelper.checkAsGuestDialog(this) {
            openShareChooser(eatline, false)
        }
    }

    override fun onShareCountIncreased(postId: String) {

    }

    override fun onSoundClicked(soundId: Int) {
        val returnIntent = Intent()
        returnIntent.putExtra("action", "toSound")
        returnIntent.putExtra("soundId", soundId)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    private fun openShareChooser(eatline: EatlinePosting, useOtherOptions: Boolean = true) {
        val currentUser = DataStoreHelper.getEatlineUserAwait(this)
        val nftJson = Gson().fromJson(eatline.nft_json, NFTJSONData::class.java)

        // Unlike the other handlers, the missing-user fallback here is "0". currentReferrerId
        // needs serverId to parse as an Int; a non-numeric id throws NumberFormatException.
        shareViewModel.prepareData(
            currentUser?.serverId ?: "0",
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
            useOtherOptions,
            currentReferrerId = eatline.serverId.toInt()
        )

        // The chooser is shown only after prepareData has received the post data.
        ShareChooserFragment().show(supportFragmentManager, ShareChooserFragment::class.java.simpleName)
    }

    override fun onVideoMutedClicked() {
        // Flips the stored value, e.g. true becomes false; the !! throws if isMuted has never been
        // given a value.
        vm.isMuted(!vm.isMuted.value!!)
    }

    override fun onViewed(eatline: EatlinePosting) {
        vm.viewLocalContent(eatline.serverId)
    }

    override fun onProfileBlocked(userId: String) {

    }

    /**
     * Same self check as the post-based onProfileClicked, using the friend's serverId.
     */
    override fun onProfileClicked(friend: Friend) {
        val currentUser = DataStoreHelper.getEatlineUserAwait(this)

        Timber.e("friend.serverId ${friend.serverId}")
        if (friend.serverId != (currentUser?.serverId ?: "")) {
            val returnIntent = Intent()
            returnIntent.putExtra("action", "toOtherProfile")
            returnIntent.putExtra("user_id", friend.serverId)
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        }
    }

    /**
     * Views observe this LiveData, so a change from onVideoMutedClicked reaches every player that
     * watches it.
     */
    override val videoIsMuted: LiveData<Boolean> get() = vm.isMuted

    /**
     * Shared exit used by onFoodReported, onOpenReportList and onPostReported.
     */
    private fun closeWithReportList() {
        val returnIntent = Intent()
        returnIntent.putExtra("action", "toReportList")
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * Sets or clears bits in the window flags and writes the attributes back so the change takes
     * effect. Example: flags 0b1100, bits 0b0100, on false gives 0b1100 and 0b1011 = 0b1000.
     */
    fun setWindowFlag(bits: Int, on: Boolean, window: Window) {
        val winParams = window.attributes
        if (on)
            winParams.flags = winParams.flags or bits
        else
            winParams.flags = winParams.flags and bits.inv()
        window.attributes = winParams
    }
}

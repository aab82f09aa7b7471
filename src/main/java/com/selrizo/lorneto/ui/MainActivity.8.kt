package com.selrizo.lorneto.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selrizo.eatline.comment.fragments.CommentFragment
import com.selrizo.eatline.posting.fragments.EatlineDetailLocationFragment
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_resto.fragments.RelatedMenuFragment
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.google.android.gms.analytics.HitBuilders

class MainActivity : BaseActivity(), RelatedMenuFragment.RelatedMenuPageListener {

    companion object {
        /**
         * Carries the URI as a string under the "data_uri" key.
         */
        fun sendBundle(uri: Uri): Bundle {
            val bundle = Bundle()
            bundle.putString("data_uri", uri.toString())
            return bundle
        }
    }

    /**
     * playVideo runs once, on the first read of lazyHolder.value.
     */
    val lazyHolder = lazy{
        playVideo()
    }

    // Shows the login sheet when a "need_login" broadcast arrives
    val dismissReceiver: BroadcastReceiver = object: BroadcastReceiver(){
        override fun onReceive(context: Context, intent: Intent) {
            val eatlineUser = DataStoreHelper.getEatlineUserAwait(applicationContext)
            // Stays empty when the broadcast has no extras or no "order_type" key.
            var orderType = ""
            if(intent.extras != null)
                orderType = intent.extras?.getString("order_type").orEmpty()
            BottomSheetInvalidLogin(eatlineUser, orderType, false).show(
                supportFragmentManager.beginTransaction(),
                this@MainActivity.javaClass.simpleName
            )
        }
    }

    override fun onResume() {
        super.onResume()
        FirebaseHelper().getTracker(this,FirebaseHelper.TrackerName.GLOBAL_TRACKER)
            ?.send(HitBuilders.ScreenViewBuilder().build());

        observeLogoutClicked()
        observeLoginClicked()
        observeEatlineFlag()
        observeOpenNftPage()
        observeReviewClicked()
        observeChangePhone()
        restoVM.openRelatedMenu.observe(this, Observer {
            if (it) {
                val eatlineUser = DataStoreHelper.getEatlineUserAwait(this)
                // Without a user the id falls back to an empty string, and without a current
                // posting a blank EatlinePosting is passed.
                RelatedMenuFragment(
                    eatlineUser?.serverId.orEmpty(),
                    restoVM.currentPosting ?: EatlinePosting(),
                    restoVM.disableMerchant,
                    this@MainActivity
                ).show(supportFragmentManager, "Comments")
                // Reset the flag after showing, so the sheet does not open again when LiveData
                // redelivers its last value to the observer added on the next resume.
                restoVM.openRelatedMenu.postValue(false)
            }
        })

        restoVM.openDetailLocation.observe(this, Observer {
            if (it) {
                val eatlineUser = DataStoreHelper.getEatlineUserAwait(this)
                EatlineDetailLocationFragment(
                    eatlineUser?.serverId.orEmpty(),
                    restoVM.currentPosting ?: EatlinePosting()
                ).show(supportFragmentManager, "Comments")
                restoVM.openDetailLocation.postValue(false)
            }
        })


        commentVM.openComment.observe(this, Observer {
            if (it) {
                val eatlineUser = DataStoreHelper.getEatlineUserAwait(this)
                CommentFragment(
                    "main",
                    commentVM.currentPosting?.serverId.orEmpty(),
                    eatlineUser?.serverId.orEmpty(),
                    commentVM.ownerId,
                    commentVM.ownerUsername,
                    commentVM.ownerPhoto,
                    commentVM.ownerCaption,
                    commentVM.ownerName,
                    commentVM.ownerType,
                    commentVM.commentFragmentListener,
                    commentVM.mentions,
                    commentVM.relatedPostInterface,
                    commentVM.currentCount,
                    commentVM.currentMerchantTagged,
                    commentVM.currentPosting?.creator_id.orEmpty() == eatlineUser?.serverId.orEmpty(),
                    false
                ).show(supportFragmentManager, "Comments")
                // Cleared for the same reason as the related-menu flag: a stale true would reopen
                // comments on every resume.
                commentVM.openComment.postValue(false)
            }
        })

        shareVM.openShare.observe(this) {
            if(it) {
                // The share sheet opens only if the guest check invokes this block.
                apiHelper.checkAsGuestDialog(this) {
                    ShowShareFragment(this).show(supportFragmentManager,"Share")
                }
                // The flag is reset even when the guest check does not run the callback, so a
                // declined share is not retried on the next resume.
                shareVM.openShare.postValue(false)
            }
        }

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(dismissReceiver, IntentFilter("need_login"))
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(createVideoReceiver, IntentFilter("create_video"))
        inAppUpdateHelper.onResume()

        registerRabbitReceiver()
    }

    override fun onStop() {
        unregisterRabbitReceiver()
        super.onStop()
    }

    fun applyTransparentStatusBar() {
        UIExtensions.setTransparantStatusBar(window)
    }
}

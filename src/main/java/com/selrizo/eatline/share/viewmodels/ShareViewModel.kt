/*
 * Keeps the state of one share action and forwards share-media, app-list, NFT, share-count and
 * delete requests to the injected ShareRepo. Callers fill the current fields through prepareData
 * first. Later calls read currentSharedThing and currentPostingUrl from that state instead of
 * taking them as arguments, so calling them earlier sends the defaults: an empty id and a URL that
 * is only the scheme. Results come back through the then callbacks. mShareListener holds the
 * listener for delete, report, share-count and block events.
 */
package com.selrizo.eatline.share.viewmodels

import android.content.Context
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrizo.eatline.share.repos.ShareRepo
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.models.ResolveInfoEntity
import com.selrizo.eatline_core.models.ShareMediaEntity
import com.selrizo.eatline_core.models.configs.PackageShareConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ShareViewModel : ViewModel(),KoinComponent {
    /**
     * The repository gets a scope of its own, not viewModelScope: this one instance is shared by
     * every screen (a Koin single) and cleared when the first of them goes, which would cancel
     * that scope for all the others. The repository joins whatever it launches.
     */
    val repo by inject<ShareRepo> { parametersOf(CoroutineScope(SupervisorJob())) }
    var currentUserId = ""
    /**
     * Holds only the scheme until prepareData replaces it; updateShareMedia passes this value to
     * the repository.
     */
    var currentPostingUrl = "https://"
    var currentSharedThing = ""
    var currentSharedOwnerUsername = ""
    var currentSharedCaption = ""
    var currentSharedOwnerId = ""
    var currentSharedMetaImage = ""
    var currentMimeType = "video/mp4"
    var currentBitmap: Bitmap? = null
    var currentShareType: Int = 1
    var currentSharedOwnerType = 2
    var currentStatusBlocked = false
    var currentJastipFlag = 0
    var referrerId = 0
    var mShareListener: ShareListener? = null
    /**
     * Created on first access with no value, so observers receive nothing until something sets or
     * posts to it.
     */
    val openShare: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    var useOtherOptions = true
    val gson = Gson()
    /**
     * Parsed once, on first access, from the remote config string under package_share_config; a
     * config change after that point is not seen by this instance.
     */
    val packageConfig by lazy {
        gson.fromJson(
            FirebaseHelper.getStringConfig(
                "package_share_config"
            ), PackageShareConfig::class.java
        )
    }

    /**
     * Both lists start empty on first access and nothing in this class adds to them, so their
     * contents depend on callers that change them.
     */
    val finalResolveInfo by lazy { arrayListOf<ResolveInfo>() }
    val qrisResolveInfo by lazy { arrayListOf<ResolveInfo>() }


    /**
     * Overwrites every matching field, replacing values left by an earlier share. The last three
     * parameters have defaults, so a call that omits them resets useOtherOptions to true and the
     * jastip flag and referrer id to 0. currentMimeType and currentBitmap are not set here and
     * keep their earlier values.
     */
    fun prepareData(currentUserId: String,
                    currentSharedThing: String,
                    currentPostingUrl: String,
                    currentOwnerUsername: String,
                    currentSharedOwnerType: Int,
                    currentPostCaption: String,
                    currentOwnerId: String,
                    currentMetaImage: String,
                    currentShareType: Int,
                    currentStatusBlocked: Boolean,
                    mShareListener: ShareListener,
                    useOtherOptions: Boolean = true,
                    currentJastipFlag:Int = 0,
                    currentReferrerId:Int = 0) {
        this.currentUserId = currentUserId
        this.currentSharedThing = currentSharedThing
        this.currentPostingUrl = currentPostingUrl
        this.currentSharedOwnerUsername = currentOwnerUsername
        this.currentSharedOwnerType = currentSharedOwnerType
        this.currentSharedCaption = currentPostCaption
        this.currentSharedOwnerId = currentOwnerId
        this.currentSharedMetaImage = currentMetaImage
        this.currentShareType = currentShareType
        this.mShareListener = mShareListener
        this.currentStatusBlocked = currentStatusBlocked;
        this.useOtherOptions = useOtherOptions
        this.currentJastipFlag = currentJastipFlag
        this.referrerId = currentReferrerId
    }


    /**
     * Adds the stored shared-thing id and posting URL to the given values. then is passed to the
     * repository unchanged, so when it runs depends on the repository.
     */
    fun updateShareMedia(
        chooser_type: Int,
        local_url: String,
        share_link: String,
        shared_thing_type: Int,
        then: () -> Unit
    ) {

        repo.updateShareMedia(
            currentSharedThing,
            chooser_type,
            currentPostingUrl,
            local_url,
            share_link,
            shared_thing_type,
            then
        )
    }

    /**
     * Looks up media for the stored shared thing; the callback's parameter is nullable, so callers
     * must handle a null entity.
     */
    fun getShareMedia(
        chooser_type: Int,
        shared_thing_type: Int,
        then: (ShareMediaEntity?) -> Unit
    ) {
        repo.getShareMedia(currentSharedThing, chooser_type,shared_thing_type, then)
    }

    @Throws(InterruptedException::class)
    fun getResolveInfos(then: (ArrayList<ResolveInfoEntity>) -> Unit) {
        repo.getResolveInfos(then)
    }

    /**
     * Records the chosen package and activity by raising their used count in the repository.
     */
    fun pickResolveInfo(packageName:String,activityName:String){
        repo.updateUsedCount(packageName,activityName)
    }

    /**
     * Uses none of the stored share state; primary is passed through unchanged, and then receives
     * four strings from the repository.
     */
    fun getNFT(context: Context,primary: Map<String, String>, then: (String, String, String, String) -> Unit) {
        repo.getNFT(
            context,
            primary,
            then
        )
    }

    /**
     * Sends the stored shared-thing id, so prepareData must run first; then receives a Boolean and
     * a String from the repository.
     */
    fun addShareCount(context: Context, then: (Boolean, String) -> Unit) {
        repo.addShareCount(context, currentSharedThing, then)
    }

    /**
     * Deletes the post named by the stored shared-thing id, which prepareData sets; the callback
     * has the same shape as in addShareCount.
     */
    fun deletePost(context: Context, then: (Boolean, String) -> Unit) {
        repo.deletePost(context, currentSharedThing, then)
    }


    /**
     * Callbacks for post and profile events, each given the id of the post or user involved;
     * onPostReported also carries a flag named showProgressList.
     */
    interface ShareListener {
        fun onPostDeleted(postId:String)
        fun onPostReported(postId: String,showProgressList:Boolean)
        fun onShareCountIncreased(postId: String)
        fun onProfileBlocked(userId: String)
    }
}

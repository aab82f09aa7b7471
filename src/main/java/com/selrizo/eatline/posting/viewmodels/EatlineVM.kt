/*
 * Holds state that the posting screens share and sends every data request to an injected
 * EatlineRepo, passing callbacks straight through. The mute, post-removed and post-unliked Boolean
 * flags start false. They are written with postValue setters and exposed to observers as read-only
 * LiveData. A separate handoff lets one screen store a filtered copy of postings and a position
 * with prepareAdditionalEatline, and another screen read them back with retrieveAdditionalEatline.
 * Prepare must run first, or the list is empty and the position is -1.
 */
package com.selrizo.eatline.posting.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrizo.eatline.posting.repos.EatlineRepo
import com.selrizo.eatline_core.models.EatlinePosting
import org.koin.core.component.KoinApiExtension
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

@KoinApiExtension
class EatlineVM : ViewModel(), KoinComponent {

    /**
     * Stays -1 until prepareAdditionalEatline stores a position.
     */
    var customCurrentPosition = -1
    /**
     * Koin inject is lazy, so the repo is created on first use and gets this ViewModel's
     * viewModelScope as its definition parameter.
     */
    val repo: EatlineRepo by inject { parametersOf(viewModelScope) }

    /**
     * The same instance is reused: prepare clears and refills it and never replaces it.
     */
    private val additionalEatline by lazy {
        ArrayList<EatlinePosting>()
    }

    var needRefreshWhenAppears = false

    /**
     * Unlike the flags below, it starts with no value, so observers get nothing until a value is
     * set.
     */
    val flagToEatline: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * Private mutable source, exposed below through a property typed as read-only LiveData.
     */
    private val mutedData = MutableLiveData<Boolean>().apply {
        value = false
    }

    /**
     * Shares its name with the isMuted(Boolean) setter, which Kotlin allows for a property and a
     * function.
     */
    var isMuted: LiveData<Boolean> = mutedData


    private val flagPostRemoveData = MutableLiveData<Boolean>().apply {
        value = false
    }

    var flagPostRemove: LiveData<Boolean> = flagPostRemoveData


    private val flagPostUnlikeData = MutableLiveData<Boolean>().apply {
        value = false
    }

    var flagPostUnlike: LiveData<Boolean> = flagPostUnlikeData

    fun addFlagPostRemove(newFlag: Boolean) {
        // postValue may be called from any thread and delivers on the main thread later. When
        // several values are posted before delivery, observers see only the last one.
        flagPostRemoveData.postValue(newFlag)
    }

    fun addFlagPostUnlike(newFlag: Boolean) {
        flagPostUnlikeData.postValue(newFlag)
    }

    fun isMuted(newText: Boolean) {
        // Writes the mute flag through postValue, as the other setters do.
        mutedData.postValue(newText)
    }

    fun archiveViewedPosts(then: () -> Unit) {
        // This method and the other repo-backed methods below pass their arguments unchanged to
        // the repo method of the same name, except viewLocalContent, which calls repo.viewPost.
        // Callbacks are handed straight through, so their timing and thread depend on the repo.
        repo.archiveViewedPosts(then)
    }

    fun getConsumableEatline(offset: Int, then: (eatlineList: ArrayList<EatlinePosting>) -> Unit) {
        // Takes an ArrayList callback instead of the List callbacks the other queries use, and
        // needs no Context or primary map.
        repo.getConsumableEatline(offset, then)
    }

    fun getEatlineBannerListByMerchant(context: Context,
                                       offset: Int,
                                       limit: Int,
                                       businessId: String,
                                       primary: Map<String, String>,
                                       then: (eatlineList: List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineBannerListByMerchant(context, offset, limit, businessId, primary, then)
    }

    fun getEatlineById(context: Context,
                       postId: String,
                       primary: Map<String, String>,
                       then: (eatlineList: List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineById(context, postId, primary, then)
    }

    fun getEatlineByOrderId(context: Context,
                            orderId: String,
                            primary: Map<String, String>,
                            then: (eatlineList: List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineByOrderId(context, orderId, primary, then)
    }

    fun getEatlineList(context: Context, offset: Int, limit: Int,
                       primary: Map<String, String>,
                       then: (eatlineList: List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineList(context, offset, limit, primary, then)
    }

    fun getEatlineListBoosting(
        context: Context,
        offset: Int,
        limit: Int,
        primary: Map<String, String>,
        then: (eatlineList: List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineListBoosting(context, offset, limit, primary, then)
    }

    fun getEatlineListByCommentId(context: Context,
                                  commentId: String,
                                  type: Int,
                                  primary: Map<String, String>,
                                  then: (eatlineList: List<EatlinePosting>) -> Unit
    ) {
        // Looks up by commentId and type, with no offset or limit.
        repo.getEatlineListByCommentId(context, commentId, type, primary, then)
    }

    fun getEatlineListByHashtag(
        context: Context,
        offset: Int,
        limit: Int,
        hashtag: String,
        primary: Map<String, String>,
        then: (eatlineList: List<EatlinePosting>, totalHashtag: Int, hashtagList: String) -> Unit
    ) {
        // This callback also gets totalHashtag and hashtagList along with the postings.
        repo.getEatlineListByHashtag(context, offset, limit, hashtag, primary, then)
    }

    fun getEatlineListByKeyword(context: Context,
                                keyword: String,
                                offset: Int,
                                limit: Int,
                                primary: Map<String, String>,
                                then: (eatlineList: List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineListByKeyword(context, keyword, offset, limit, primary, then)
    }

    fun getEatlineListByMenu(context: Context,
                             offset: Int,
                             limit: Int,
                             foodId: String,
                             primary: Map<String, String>,
                             then: (eatlineList: List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineListByMenu(context, offset, limit, foodId, primary, then)
    }

    fun getEatlineListByUserId(context: Context,
                               userId: String,
                               offset: Int,
                               limit: Int,
                               primary: Map<String, String>,
                               then: (eatlineList: List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineListByUserId(context, userId, offset, limit, primary, then)
    }

    fun getEatlineListFoodBoosting(context: Context, offset: Int, limit: Int,
                                   primary: Map<String, String>,
                                   then: (eatlineList: List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineListFoodBoosting(context, offset, limit, primary, then)
    }

    fun getEatlineListPopular(context: Context, offset: Int, limit: Int,
                              primary: Map<String, String>,
                              then: (eatlineList: List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineListPopular(context, offset, limit, primary, then)
    }

    fun getEatlineListShareable(context: Context, offset: Int, limit: Int,
                                primary: Map<String, String>,
                                then: (eatlineList: List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineListShareable(context, offset, limit, primary, then)
    }

    fun getLikedEatlineListByUserId(context: Context,
                                    userId: String,
                                    offset: Int,
                                    limit: Int,
                                    primary: Map<String, String>,
                                    then: (eatlineList: List<EatlinePosting>) -> Unit
    ) {
        repo.getLikedEatlineListByUserId(context, userId, offset, limit, primary, then)
    }

    fun getReviewEatlineList(context: Context, offset: Int, limit: Int,
                             primary: Map<String, String>,
                             then: (eatlineList: List<EatlinePosting>) -> Unit
    ) {
        repo.getReviewEatlineList(context, offset, limit, primary, then)
    }

    fun like(context: Context, eatlineId: String) {
        repo.like(context, eatlineId)
    }

    fun prepareAdditionalEatline(
        eatlineList: ArrayList<EatlinePosting>,
        position: Int
    ) {
        // Clearing first drops postings left from an earlier call, so the list holds only this
        // call's entries.
        additionalEatline.clear()
        // Postings whose serverId starts with "<" are left out: for ids a, <b, c only a and c are
        // kept, in that order.
        additionalEatline.addAll(eatlineList.filter { !it.serverId.startsWith("<") })
        customCurrentPosition = position
    }


    /**
     * Returns the internal list itself, not a copy. Changes the caller makes alter the ViewModel's
     * list, and a later prepare call empties and refills the list the caller holds.
     */
    fun retrieveAdditionalEatline(): ArrayList<EatlinePosting> = additionalEatline

    fun unlike(context: Context, eatlineId: String) {
        repo.unlike(context, eatlineId)
    }

    fun viewContent(context: Context, postId: String, duration : Long){
        // Passes the duration on as given, with no unit conversion here.
        repo.viewContent(context, postId, duration)
    }

    fun viewLocalContent(eatlineId: String) {
        // Takes no Context and reaches the repo through viewPost.
        repo.viewPost(eatlineId)
    }

    companion object {
        const val MODULE_HOME = "home"
        const val MODULE_VIEW_POSTS = "view"
    }
}

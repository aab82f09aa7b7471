/*
 * Holds the state of an open comment sheet and forwards comment loading and posting to
 * CommentRepo. prepareCommentInfo stores the post owner's details, listeners and counts in plain
 * fields for later readers, so those fields keep their defaults until it runs. Each network method
 * passes the held Activity and its own arguments to the repo. The result goes back through the
 * caller's lambda or listener, and nothing is cached here.
 */
package com.selrizo.eatline.comment.viewmodels

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrizo.eatline.comment.fragments.CommentFragment
import com.selrizo.eatline.comment.interfaces.RelatedPostInterface
import com.selrizo.eatline.comment.interfaces.ReplyListener
import com.selrizo.eatline.comment.models.BaseComment
import com.selrizo.eatline.comment.models.Comment
import com.selrizo.eatline.comment.repos.CommentRepo
import com.selrizo.eatline_core.models.EatlinePosting
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class CommentVM(val activity: Activity) : ViewModel(), KoinComponent {



    /**
     * Koin resolves the repo lazily on first access and passes viewModelScope as the injection
     * parameter. This gives the repo a scope that is cancelled when this ViewModel is cleared.
     */
    val repo: CommentRepo by inject {
        parametersOf(viewModelScope)
    }


    // Temporary saver
    var currentPosting: EatlinePosting? = null
    var commentFragmentListener: CommentFragment.CommentFragmentListener? = null
    var relatedPostInterface:RelatedPostInterface? = null

    var currentCount = 0
    var currentMerchantTagged = ""

    var ownerId = ""
    var ownerUsername = ""
    var ownerPhoto = ""
    var ownerCaption = ""
    var ownerName = ""
    var ownerType = 2

    var mentions = ""
    
    val openComment by lazy { MutableLiveData<Boolean>() }

    fun prepareCommentInfo(

        ownerId: String,
        ownerUsername: String,
        ownerPhoto: String,
        ownerCaption: String,
        ownerName: String,
        ownerType: Int,
        mCommentFragmentListener: CommentFragment.CommentFragmentListener?,
        mentions: String,
        relatedPostInterface: RelatedPostInterface?,
        currentCount:Int,
        currentMerchantTagged:String

    ) {

        this.ownerId = ownerId
        this.ownerUsername = ownerUsername
        this.ownerPhoto = ownerPhoto
        this.ownerCaption = ownerCaption
        this.ownerName = ownerName
        this.ownerType = ownerType
        this.commentFragmentListener = mCommentFragmentListener
        this.mentions = mentions
        this.relatedPostInterface = relatedPostInterface
        this.currentCount = currentCount
        this.currentMerchantTagged = currentMerchantTagged
    }

    fun getDummyComment() {

    }

    /**
     * offset and limit page the results, and primary is handed to the repo unchanged; then
     * receives the loaded top-level comments.
     */
    fun getComment(
        eatlineId: String,
        offset: Int,
        limit: Int,
        primary: Map<String, String>,
        then: (comment: ArrayList<Comment>) -> Unit
    ) {
        this.repo.getComment(activity, eatlineId, offset, limit, primary, then)
    }

    interface MoreSubCommentListener {
        fun onSubCommentLoaded(list: ArrayList<BaseComment>)
    }

    fun getDummySubComment() {

    }

    /**
     * Uses the same paging as getComment but loads replies to one comment, delivered through
     * MoreSubCommentListener instead of a lambda.
     */
    fun getSubComment(
        comment_id: String, offset: Int, limit: Int,
        primary: Map<String, String>, listener: MoreSubCommentListener
    ) {
        this.repo.getSubComment(activity, comment_id, offset, limit, primary, listener)
    }

    /**
     * then receives a nullable Comment together with a result string, so callers must handle a
     * null comment.
     */
    fun sendComment(
        moment_id: String,
        content: String,
        mentions: java.util.ArrayList<String>,
        then: (comment: Comment?, result: String) -> Unit
    ) {
        this.repo.sendComment(activity, moment_id, content, mentions, then)
    }

    /**
     * Delegates to repo.sendCommentReply; the callback reports success as a Boolean plus a
     * description.
     */
    fun sendCommentSub(
        comment_id: String,
        content: String,
        mReplyListener: ReplyListener?,
        mentions: ArrayList<String>,
        then: (result: Boolean, desc: String) -> Unit
    ) {
        this.repo.sendCommentReply(activity, comment_id, content, mReplyListener, mentions, then)
    }

}

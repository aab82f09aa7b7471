/*
 * Runs a post's comment sheet. The comments list is handed to the adapter, and every change made
 * to it here is followed by a matching notify call. loadComments pages from the server, using the
 * loaded count as the offset; it starts when the sheet opens and runs again whenever scrolling
 * reaches the last row. sendComment posts a top-level comment, or a reply once onPrepareToReply
 * has set the reply state that clearReply drops. Clicks on people, mentions and hashtags go out
 * through listener and close the sheet.
 */
package com.selrizo.eatline.comment.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline.R
import com.selrizo.eatline.comment.adapters.CommentAdapter
import com.selrizo.eatline.comment.helpers.LinearLayoutManagerX
import com.selrizo.eatline.comment.interfaces.CommentInterface
import com.selrizo.eatline.comment.interfaces.RelatedPostInterface
import com.selrizo.eatline.comment.interfaces.ReplyListener
import com.selrizo.eatline.comment.models.BaseComment
import com.selrizo.eatline.comment.models.Comment
import com.selrizo.eatline.comment.models.CommentLoadMore
import com.selrizo.eatline.comment.models.HideCommentChild
import com.selrizo.eatline.comment.viewholders.CommentVH
import com.selrizo.eatline.comment.viewmodels.CommentVM
import com.selrizo.eatline.databinding.FragmentCommentBinding
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.loadCenterCropImageFromUrl
import com.selrizo.eatline_core.helpers.setTextSpannedOrHide
import com.selrizo.eatline_core.interfaces.HashtagCallback
import com.selrizo.eatline_core.interfaces.SocialCallback
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.report.models.ReportModel
import com.selrizo.report.ui.ReportCommentActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

/**
 * Comment sheet of one post: the caption on top, the comments with their replies, and an input
 * that sends a comment, or a reply once a comment's reply action was picked.
 */
class CommentFragment() : BottomSheetDialogFragment(), CommentInterface, CommentAdapter.LoadMoreListener,
    SocialCallback<ArrayList<String>>, HashtagCallback<String> {

    /**
     * Each of these calls is followed by the sheet closing.
     */
    interface CommentFragmentListener {
        fun onProfileClicked(friend: Friend)
        fun onMentionCommentClicked(userId: String)
        fun onHashtagCommentClicked(hashtag: String)
        fun onOpenReportList()
    }

    /**
     * Post data set by the second constructor; a sheet made through the empty constructor, as on
     * fragment recreation, keeps these defaults.
     */
    var module = ""
    var eatlineId = ""
    var currentUserId = ""
    var ownerId = ""
    var ownerUsername = ""
    var ownerPhoto = ""
    var ownerCaption = ""
    var ownerName = ""
    var ownerType = 2
    var listener: CommentFragmentListener? = null
    var mentions = "[]"
    var relatedPostInterface: RelatedPostInterface? = null
    /**
     * Shown in the title and raised by one for each comment sent.
     */
    var currentCount = 0
    var merchantTagged = ""
    var isOwnPost = false
    var isMerchantMenuTab = false

    constructor(
        module: String, eatlineId: String, currentUserId: String, ownerId: String, ownerUsername: String,
        ownerPhoto: String, ownerCaption: String, ownerName: String, ownerType: Int,
        listener: CommentFragmentListener?, mentions: String, relatedPostInterface: RelatedPostInterface?,
        currentCount: Int, merchantTagged: String, isOwnPost: Boolean, isMerchantMenuTab: Boolean
    ) : this() {
        this.module = module
        this.eatlineId = eatlineId
        this.currentUserId = currentUserId
        this.ownerId = ownerId
        this.ownerUsername = ownerUsername
        this.ownerPhoto = ownerPhoto
        this.ownerCaption = ownerCaption
        this.ownerName = ownerName
        this.ownerType = ownerType
        this.listener = listener
        this.mentions = mentions
        this.relatedPostInterface = relatedPostInterface
        this.currentCount = currentCount
        this.merchantTagged = merchantTagged
        this.isOwnPost = isOwnPost
        this.isMerchantMenuTab = isMerchantMenuTab
    }

    /**
     * Shared in the host activity's scope and built with the activity as its parameter.
     */
    private val vm: CommentVM by sharedViewModel { parametersOf(requireActivity()) }
    private val apiHelper: ApiHelper by inject()
    private lateinit var binding: FragmentCommentBinding
    private lateinit var layoutManager: LinearLayoutManagerX
    private lateinit var adapter: CommentAdapter
    private val comments = ArrayList<Comment>()
    /**
     * loading stops overlapping page requests, and lastPage stops them for good once a short page
     * has come back.
     */
    private var loading = false
    private var lastPage = false

    /** The comment a reply goes to, the server id it is sent under and the listener of its row. */
    private var replyTarget: BaseComment? = null
    private var replyId = ""
    private var replyListener: ReplyListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        binding.titleComment.text = "$currentCount Komentar"
        binding.sivCommentRef.loadCenterCropImageFromUrl(ownerPhoto, 100, 100, R.drawable.ic_round_person_24)
        binding.commentUsernameRef.text = if (ownerType == 2) "@$ownerUsername" else ownerName
        binding.tvCommentContentRef.setTextSpannedOrHide(
            context, ownerCaption, this, parseMentions(), this, R.color.primary_eatline
        )
        binding.commentPhotoProfileSub.loadCenterCropImageFromUrl(
            DataStoreHelper.getEatlineUserAwait(context)?.photo ?: "", 100, 100, R.drawable.ic_round_person_24
        )

        layoutManager = LinearLayoutManagerX(context)
        // comments is handed to the adapter, and each change made to it here is followed by a
        // notify call.
        adapter = CommentAdapter(context, currentUserId, comments, this, this).apply {
            isMyPost = isOwnPost
            onMentionListener = this@CommentFragment
            hashtagListener = this@CommentFragment
        }
        binding.rvComment.layoutManager = layoutManager
        binding.rvComment.adapter = adapter
        binding.rvComment.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This fires on every scroll step; the guards in loadComments keep it to one
                // request at a time and to none after the last page.
                if (layoutManager.findLastVisibleItemPosition() >= comments.size - 1) loadComments()
            }
        })

        binding.btnSendComment.setOnClickListener {
            // Sending goes through apiHelper.checkAsGuestDialog, with sendComment as the block it
            // is given.
            apiHelper.checkAsGuestDialog(requireActivity(), true) { sendComment() }
        }
        binding.btnCloseReply.setOnClickListener { clearReply() }
        binding.closeCommentInput.setOnClickListener { dismiss() }
        // The sheet starts with the reply bar hidden and no reply target.
        clearReply()
        loadComments()
    }

    private fun parseMentions(): ArrayList<String> = try {
        // Bad or non-array JSON falls back to an empty list.
        arrayListOf(*Gson().fromJson(mentions, Array<String>::class.java))
    } catch (e: Exception) {
        arrayListOf()
    }

    private fun loadComments() {
        if (loading || lastPage) return
        loading = true
        // The offset is the number of comments already held, so each page follows the previous
        // one.
        val offset = comments.size
        vm.getComment(eatlineId, offset, BaseComment.LIMIT, HttpHelper.getMapPrimaryCredential(requireContext())) { list ->
            if (!isAdded) return@getComment
            // A page shorter than LIMIT marks the last page; a full page leaves more to fetch,
            // even if the next one turns out empty.
            lastPage = list.size < BaseComment.LIMIT
            comments.addAll(list)
            adapter.notifyItemRangeInserted(offset, list.size)
            loading = false
        }
    }

    private fun sendComment() {
        val content = binding.editTextComment.text.toString().trim()
        if (content.isBlank()) return
        // The button stays off until the server answers, so one tap sends once.
        binding.btnSendComment.isEnabled = false
        val target = replyTarget
        if (target == null) {
            vm.sendComment(eatlineId, content, typedMentions(content)) { comment, message ->
                if (!isAdded) return@sendComment
                binding.btnSendComment.isEnabled = true
                if (comment != null) {
                    binding.editTextComment.setText("")
                    // A new comment goes on top, and the list scrolls there to show it.
                    comments.add(0, comment)
                    adapter.notifyItemInserted(0)
                    binding.rvComment.scrollToPosition(0)
                    currentCount++
                    binding.titleComment.text = "$currentCount Komentar"
                    relatedPostInterface?.onCommentAdded()
                } else {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // A reply to a reply goes under the same comment and mentions the one replied to.
            val replyMentions = if (target.id_parent.isNotBlank()) arrayListOf(target.owner_id) else arrayListOf()
            vm.sendCommentSub(replyId, content, replyListener, replyMentions) { success, message ->
                if (!isAdded) return@sendCommentSub
                binding.btnSendComment.isEnabled = true
                if (success) {
                    binding.editTextComment.setText("")
                    // After a reply is sent, the sheet goes back to top-level commenting.
                    clearReply()
                } else {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /** The server ids of the typed @usernames that the sheet knows: the post's creator and the commenters. */
    private fun typedMentions(content: String): ArrayList<String> {
        // Usernames map to ids from the loaded comments, with the post's creator added last so it
        // wins on a clash.
        val known = comments.associate { it.owner_username to it.owner_id } + (ownerUsername to ownerId)
        // "hi @ana @ana @zed" with only ana known gives ana's id once: unknown names drop out and
        // repeats are removed.
        return ArrayList(Regex("@([\\w.]+)").findAll(content).mapNotNull { known[it.groupValues[1]] }.distinct().toList())
    }

    private fun clearReply() {
        replyTarget = null
        replyListener = null
        binding.layoutPrepareComment.visibility = View.GONE
    }

    override fun onCommentatorClicked(comment: BaseComment) {
        listener?.onProfileClicked(Friend().apply {
            serverId = comment.owner_id
            username = comment.owner_username
            name = comment.owner_name
            photo = comment.owner_photo
            accountType = comment.owner_type
        })
        dismiss()
    }

    // The server has no comment like or delete endpoint.
    override fun onCommentLiked(comment_type: Int, comment_id: String, is_liked: Boolean) {}

    override fun onCommentDeleted(comment_type: Int, comment: BaseComment) {}

    override fun onPrepareToReply(comment_type: Int, comment: BaseComment, mReplyListener: ReplyListener) {
        replyTarget = comment
        // For comment_type 2, a reply, the new reply is sent under that reply's parent; otherwise
        // it goes under the comment itself.
        replyId = if (comment_type == 2) comment.id_parent else comment.serverId
        replyListener = mReplyListener
        binding.tvReplyInfo.text = "Membalas @${comment.owner_username}"
        binding.layoutPrepareComment.visibility = View.VISIBLE
        binding.editTextComment.requestFocus()
    }

    override fun onPrepareToReport(comment_type: Int, comment: BaseComment, mReplyListener: ReplyListener) {
        val intent = Intent(requireContext(), ReportCommentActivity::class.java).apply {
            putExtra("reported_id", comment.serverId)
            putExtra("reported_name", comment.owner_username)
            putExtra("reported_type", ReportModel.TYPE_REPORT_COMMENT)
            // Only replies carry their parent id along.
            if (comment_type == 2) putExtra("reported_id_parent", comment.id_parent)
        }
        startActivityForResult(intent, REQ_CODE_REPORT)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the report screen with showProgress set opens the report list and
        // closes the sheet. An OK result without it does nothing, while other request codes and
        // report results that aren't OK go to super.
        if (requestCode == REQ_CODE_REPORT && resultCode == Activity.RESULT_OK) {
            if (data?.getBooleanExtra("showProgress", false) == true) {
                listener?.onOpenReportList()
                dismiss()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSwipeComment(swiping: Boolean) {
        // canScrollVerticallyVar gets the opposite of swiping: false while a row is swiped and
        // true after.
        layoutManager.canScrollVerticallyVar = !swiping
    }

    override fun onMentionClicked(userId: String) {
        listener?.onMentionCommentClicked(userId)
        dismiss()
    }

    override fun onHashtagClicked(hashtag: String) {
        listener?.onHashtagCommentClicked(hashtag)
        dismiss()
    }

    override fun onCallback(result: ArrayList<String>, data: Any?, pos: Int?) {
        // A null or out-of-range pos is ignored; otherwise the id at pos is handled as a mention
        // click.
        if (pos != null && pos in result.indices) onMentionClicked(result[pos])
    }

    override fun onCallback(result: String) {
        onHashtagClicked(result)
    }

    override fun onLoadMoreClicked(item: Comment, position: Int, mMoreSubCommentListener: CommentVM.MoreSubCommentListener) {
        // The next page starts after the replies the row already shows.
        val offset = (binding.rvComment.findViewHolderForAdapterPosition(position) as? CommentVH)
            ?.repliesAdapter?.oriList?.count { it !is CommentLoadMore && it !is HideCommentChild } ?: 0
        // If the row's view holder isn't bound, or has no replies adapter, the offset falls back
        // to 0; load-more and hide rows are not counted.
        vm.getSubComment(item.serverId, offset, BaseComment.LIMIT, HttpHelper.getMapPrimaryCredential(requireContext()), mMoreSubCommentListener)
    }

    companion object {
        const val REQ_CODE_REPORT = 3041
    }
}

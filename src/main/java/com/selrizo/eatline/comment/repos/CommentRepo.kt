/*
 * Loads and posts comments and replies for an eatline post through the service from
 * HttpHelper.getService2, turning Gson maps from the response into Comment or BaseComment objects
 * for a callback. Each method builds request headers from the context and enqueues the call with
 * an HttpResponse subclass. That subclass gets a lambda which re-runs the same method with the
 * same arguments, and it exposes success and message to onResult. When setup or parsing throws, or
 * the server reports no success, the callback gets an empty list, null or false, and any caught
 * exception is sent to Crashlytics.
 */
package com.selrizo.eatline.comment.repos

import android.app.Activity
import android.content.Context
import com.selrizo.eatline.comment.interfaces.CommentHttpInterface
import com.selrizo.eatline.comment.interfaces.ReplyListener
import com.selrizo.eatline.comment.models.BaseComment
import com.selrizo.eatline.comment.models.Comment
import com.selrizo.eatline.comment.models.CommentRequest
import com.selrizo.eatline.comment.models.SubCommentRequest
import com.selrizo.eatline.comment.viewmodels.CommentVM
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.HttpResponse
import com.google.gson.internal.LinkedTreeMap
import kotlinx.coroutines.CoroutineScope
import org.koin.core.component.KoinComponent

/**
 * Keeps no state between calls apart from the scope passed in; each method creates its own
 * service, header and request.
 */
class CommentRepo(val scope : CoroutineScope) : KoinComponent {

    /**
     * Fetches one page of top-level comments for eatlineId and passes them to then. For example,
     * offset 20 and limit 10 are sent as the strings "20" and "10" next to the entries of primary.
     */
    fun getComment(context : Context, eatlineId : String, offset : Int, limit : Int, primary : Map<String,String>, then : (ArrayList<Comment>) -> Unit){

        // The copy leaves the caller's map untouched, and put replaces any offset, limit or
        // id_eatline key already present in primary.
        val params = primary.toMutableMap().apply {
            put("offset",offset.toString())
            put("limit",limit.toString())
            put("id_eatline",eatlineId)
        }

        try {
            val hIf = HttpHelper.getService2(CommentHttpInterface::class.java)
            val header = HttpHelper.buildHeader(context)
            val query = hIf.getCommentList(header, params)

            // the lambda retries the same request
            query.enqueue(object : HttpResponse(context,{
                // The retry passes params, not the original primary, as the new primary. The three
                // keys are then written again with the same values, so the retry sends the same
                // query.
                getComment(context,eatlineId,offset,limit,params,then)
            }){
                override fun onResult(result: Map<String, Any>) {
                    try {

                        if (success){
                            // Gson's map parsing turns every JSON number into a Double, which is
                            // why ids are cast to Double and then through toInt, so that 42.0
                            // becomes "42".
                            val rawList = result["list_comment"] as ArrayList<LinkedTreeMap<String,Any?>>
                            // Entries without id_user or username are dropped here, because
                            // casting a null to Double below would throw and throw away the whole
                            // page. Any other required field that is missing (id, id_eatline,
                            // description, is_creator, mention, count_comment, created_at) still
                            // throws.
                            val clean = rawList.filter { item-> item["id_user"] != null && item["username"] != null }
                            val comments  = clean.map {item->
                                val comment = Comment().apply {
                                    serverId = (item["id"] as Double).toInt().toString()
                                    owner_username = item["username"] as String? ?: "User"
                                    owner_photo = item["photo"] as String? ?: ""
                                    owner_id =  (item["id_user"] as Double).toInt().toString()
                                    // type_user is optional; a missing value gives 0.
                                    owner_type = (item["type_user"] as Double?)?.toInt() ?: 0
                                    owner_name = item["name"] as String? ?: "Tanpa Nama"
                                    id_post = (item["id_eatline"] as Double).toInt().toString()
                                    content = item["description"] as String
                                    is_post_owner = item["is_creator"] as Boolean
                                    // Mentions arrive as numeric user ids and are stored as
                                    // strings, so [7.0, 15.0] becomes ["7", "15"].
                                    mentions.addAll((item["mention"] as ArrayList<Double>).map { number->
                                        number.toInt().toString() })
                                    reply_total = (item["count_comment"] as Double).toInt()
                                    time = Utility.parseBobTimeToMillis(item["created_at"] as String)
                                }
                                comment
                            }
                            // map returns a read-only List, but the callback takes an ArrayList,
                            // so the results are copied into a new one.
                            val rest = ArrayList<Comment>().apply {
                                addAll(comments)
                            }
                            then(rest)
                        }else{
                            then(ArrayList())
                        }
                    }catch (e : Exception){
                        // A single malformed item makes the caller get an empty list for the whole
                        // page. The caller cannot tell this apart from a post with no comments.
                        FirebaseHelper.sendCrashlytics(e)
                        then(ArrayList())
                    }
                }
            })
        }catch (e : Exception){
            FirebaseHelper.sendCrashlytics(e)
            then(ArrayList())
        }
    }

    /**
     * Fetches one page of replies under commentId and hands them to listener as BaseComment items.
     * The flow is the same as getComment except for the id_comment query key and the
     * list_commented result key.
     */
    fun getSubComment(context : Context, commentId: String, offset : Int, limit : Int, primary : Map<String,String>, listener : CommentVM.MoreSubCommentListener){

        val params = primary.toMutableMap().apply {
            put("offset",offset.toString())
            put("limit",limit.toString())
            // id_comment replaces any same-named key in primary; the retry below depends on this,
            // as in getComment.
            put("id_comment",commentId)
        }

        try {
            val hIf = HttpHelper.getService2(CommentHttpInterface::class.java)
            val header = HttpHelper.buildHeader(context)
            val query = hIf.getSubCommentList(header, params)

            // the lambda retries the same request
            query.enqueue(object : HttpResponse(context,{
                getSubComment(context, commentId, offset, limit, params, listener)
            }){
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if (success){
                            val rawList = result["list_commented"] as ArrayList<LinkedTreeMap<String,Any?>>
                            val clean = rawList.filter { item-> item["id_user"] != null && item["username"] != null }

                            val comments  = clean.map {item->
                                val comment = Comment().apply {
                                    // The parent id is taken from the argument, not from the
                                    // response, so every reply on this page is tied to commentId.
                                    id_parent = commentId
                                    serverId = (item["id"] as Double).toInt().toString()
                                    owner_username = item["username"] as String? ?: "User"
                                    owner_photo = item["photo"] as String? ?: ""
                                    owner_id =  (item["id_user"] as Double).toInt().toString()
                                    owner_type = (item["type_user"] as Double?)?.toInt() ?: 0
                                    // The display name is read from the nama key; when it is
                                    // absent, the fixed default string is used.
                                    owner_name = item["nama"] as String? ?: "Tanpa Nama"
                                    content = item["description"] as String
                                    is_post_owner = item["is_creator"] as Boolean
                                    mentions.addAll((item["mention"] as ArrayList<Double>).map { number->
                                        number.toInt().toString() })
                                    reply_total = (item["count_comment"] as Double).toInt()
                                    time = Utility.parseBobTimeToMillis(item["created_at"] as String)
                                }
                                comment
                            }

                            // Each Comment is put into a list of BaseComment, as the listener
                            // expects.
                            val rest = ArrayList<BaseComment>().apply { addAll(comments) }
                            listener.onSubCommentLoaded(rest)
                        }else{
                            listener.onSubCommentLoaded(ArrayList())
                        }
                    }catch (e : Exception){
                        FirebaseHelper.sendCrashlytics(e)
                        listener.onSubCommentLoaded(ArrayList())
                    }
                }
            })
        }catch (e : Exception){
            FirebaseHelper.sendCrashlytics(e)
            listener.onSubCommentLoaded(ArrayList())
        }
    }

    /**
     * Posts a new top-level comment. then receives the parsed Comment and an empty string on
     * success, or null and a message otherwise. The retry lambda sends the same content and
     * mentions again.
     */
    fun sendComment(context : Context, eatlineId : String, content : String, mentions : ArrayList<String>, then : (Comment?, String) -> Unit){
        try {
            val hIf = HttpHelper.getService2(CommentHttpInterface::class.java)
            val header = HttpHelper.buildHeader(context)
            val data = CommentRequest().apply {
                id_eatline = eatlineId
                description = content
                mention = mentions
            }
            val query = hIf.sendComment(header,data)

            query.enqueue(object : HttpResponse(context,{
                sendComment(context,eatlineId,content,mentions,then)
            }){
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if (success){
                            // The created comment comes back under the comment key, and it is
                            // parsed with the same Double-to-string id handling as the list.
                            val item = result["comment"] as LinkedTreeMap<String,Any?>
                            val comment = Comment().apply {
                                serverId = (item["id"] as Double).toInt().toString()
                                owner_username = item["username"] as String? ?: "User"
                                owner_photo = item["photo"] as String? ?: ""
                                owner_id =  (item["id_user"] as Double).toInt().toString()
                                id_post = (item["id_eatline"] as Double).toInt().toString()
                                this.content = item["description"] as String
                                is_post_owner = item["is_creator"] as Boolean
                                // The mention list from the response is added as it is, with no
                                // numeric conversion as in the list parsing.
                                this.mentions.addAll((item["mention"] as ArrayList<String>))
                                reply_total = (item["count_comment"] as Double).toInt()
                                time = Utility.parseBobTimeToMillis(item["created_at"] as String)
                            }
                            then(comment, "")
                        }else{
                            // message is the value HttpResponse exposes for this response; it is
                            // passed through when success is false.
                            then(null, message)
                        }
                    }catch (e : Exception){
                        FirebaseHelper.sendCrashlytics(e)
                        then(null, message)
                    }
                }
            })
        }catch (e : Exception){
            FirebaseHelper.sendCrashlytics(e)
            // This fixed user-facing text is used only when building or enqueuing the request
            // throws, before any response exists.
            then(null,"Tidak dapat menghubungi server. Coba lagi nanti")
        }
    }

    /**
     * Posts a reply to comment_id. On success the reply is sent to the optional mReplyListener
     * before then runs, and on each failure path onReplyFailed runs before then(false, ...).
     */
    fun sendCommentReply(context: Activity, comment_id: String, content: String, mReplyListener : ReplyListener?, mentions : ArrayList<String>, then : (Boolean, String) -> Unit){
        try {
            val hIf = HttpHelper.getService2(CommentHttpInterface::class.java)
            val header = HttpHelper.buildHeader(context)
            val data = SubCommentRequest().apply {
                id_comment = comment_id
                description = content
                mention = mentions
            }
            val query = hIf.sendSubComment(header,data)

            query.enqueue(object : HttpResponse(context,{
                sendCommentReply(context,comment_id,content,mReplyListener,mentions,then)
            }){
                override fun onResult(result: Map<String, Any>) {
                    try {
                        if (success){
                            val item = result["commented"] as LinkedTreeMap<String,Any?>
                            // The response body is parsed only when a listener is present. With no
                            // listener, a success response yields then(true, message) even if the
                            // commented object is malformed.
                            if (mReplyListener != null) {
                                val comment = BaseComment().apply {
                                    // The parent id is read from the response's id_comment, not
                                    // copied from the comment_id argument.
                                    id_parent = (item["id_comment"] as Double).toInt().toString()
                                    serverId = (item["id"] as Double).toInt().toString()
                                    owner_username = item["username"] as String? ?: "User"
                                    owner_photo = item["photo"] as String? ?: ""
                                    owner_id =  (item["id_user"] as Double).toInt().toString()
                                    this.content = item["description"] as String
                                    is_post_owner = item["is_creator"] as Boolean
                                    this.mentions.addAll((item["mention"] as ArrayList<String>))
                                    time = Utility.parseBobTimeToMillis(item["created_at"] as String)
                                }
                                mReplyListener.onReplySuccessful(comment)
                            }

                            // then gets the server message on success too, not an empty string as
                            // in sendComment.
                            then(true, message)
                        }else{
                            mReplyListener?.onReplyFailed()
                            then(false, message)
                        }
                    }catch (e : Exception){
                        FirebaseHelper.sendCrashlytics(e)
                        mReplyListener?.onReplyFailed()
                        // A parsing failure reports this fixed text instead of the server's
                        // message.
                        then(false, "Kesalahan response")
                    }
                }
            })
        }catch (e : Exception){
            FirebaseHelper.sendCrashlytics(e)
            mReplyListener?.onReplyFailed()
            // A setup failure still notifies the listener first, so a reply UI waiting on
            // mReplyListener is released as well.
            then(false, "Tidak dapat menghubungi server. Coba lagi nanti")
        }
    }

    fun geDummyComment(context: Context, module: String, moment_id: String, offset: Int, then : (ArrayList<Comment>) -> Unit){
    }

    fun getDummySubComment(context: Activity, module: String, post_id : String, comment_id : String, offset : Int, listener : CommentVM.MoreSubCommentListener){
    }
}

/*
 * Keeps a posting list and paging fields for a merchant post screen, and forwards every fetch,
 * like and view call to a Koin-injected EatlineRepo. The keyword, menu and plain list fetches hand
 * their results straight to the caller's callback. The user-id and review fetches instead merge
 * their results into currentList and then post true to loadDataDone. viewReview updates the viewed
 * flag of a posting in that shared list. No method here reads the paging and loading fields;
 * callers set and read them.
 */
package com.selrizo.eatline.posting.viewmodels

import android.content.Context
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
class MerchantPostListVM : ViewModel(), KoinComponent {

    var isLoading = false
    var currentPos = 0
    var totalPost = 0
    var loadData = MutableLiveData<Boolean>()
    var loadDataDone = MutableLiveData<Boolean>()
    var module = ""
    var userId = ""

    val currentList: ArrayList<EatlinePosting> by lazy { arrayListOf<EatlinePosting>() }
    /**
     * Filled only by viewReview, when a posting's viewed flag goes from false to true.
     */
    val currentListViewed: ArrayList<String> by lazy { arrayListOf<String>() }

    /**
     * Resolved on first use, handing this view model's viewModelScope to the repository's
     * definition as a parameter.
     */
    private val repo by inject<EatlineRepo> { parametersOf(this.viewModelScope) }

    fun getEatlineList(
        context: Context,
        offset: Int,
        limit: Int,
        primary: Map<String, String>, then: (list: List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineList(context, offset, limit, primary, then)
    }

    fun getEatlineListByKeyword(
        context: Context, keyword: String, offset: Int, limit: Int, primary: Map<String, String>, then: (list: List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineListByKeyword(context, keyword, offset, limit, primary, then)
    }

    fun getEatlineListByMenu(
        context: Context,
        offset: Int,
        limit: Int,
        foodId: String,
        primary: Map<String, String>, then: (list: List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineListByMenu(context, offset, limit, foodId, primary, then)
    }

    fun getEatlineListByUserId(
        context: Context,
        userId: String,
        offset: Int,
        limit: Int,
        primary: Map<String, String>
    ) {
        repo.getEatlineListByUserId(context, userId, offset, limit, primary) { list ->
            // A request from offset 0 starts a fresh list
            if (offset == 0)
                currentList.clear()
            // With offset 0 and pages of 20, a follow-up call at offset 20 leaves 40 postings in
            // the list.
            currentList.addAll(list)
            // postValue rather than setValue lets the repository callback run off the main thread.
            loadDataDone.postValue(true)
        }
    }

    fun getReviewEatlineList(
        context: Context,
        offset: Int,
        limit: Int,
        primary: Map<String, String>
    ) {
        repo.getReviewEatlineList(context, offset, limit, primary) { list ->
            // A request from offset 0 starts a fresh list
            if (offset == 0)
                currentList.clear()
            currentList.addAll(list)
            loadDataDone.postValue(true)
        }
    }

    fun like(context: Context, eatlineId: String) {
        repo.like(context, eatlineId)
    }

    fun unlike(context: Context, eatlineId: String) {
        repo.unlike(context, eatlineId)
    }

    fun viewReview(context: Context, postId: String) {
        repo.viewReview(context, postId)
        // First posting whose serverId matches, or -1 if none is loaded.
        val index = currentList.map { it.serverId }.indexOf(postId)
        if (index != -1 && index < currentList.size) {
            if (!currentList[index].viewed) {
                currentList[index].viewed = true
                currentListViewed.add(postId)
            }
        }
    }
}

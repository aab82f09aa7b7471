/*
 * Holds the state of a hashtag post list and loads its pages through a repository that is injected
 * with this ViewModel's coroutine scope. Each loaded page updates the shared list, the post total
 * and the image, then posts true to loadDataDone so observers can re-read currentList. The like,
 * unlike and view calls only forward to the repository.
 */
package com.selrizo.eatline.hashtag.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrizo.eatline.posting.repos.EatlineRepo
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.EatlineUser
import org.koin.core.component.KoinApiExtension
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

@KoinApiExtension
class HashtagPostListVM: ViewModel() , KoinComponent  {
    var isLoading = false
    var user: EatlineUser? = null
    var image = "https://"
    var loadData= MutableLiveData<Boolean>()
    var loadDataDone= MutableLiveData<Boolean>()
    /**
     * Filled in place by each page load, so observers read it again after loadDataDone fires.
     */
    val currentList by lazy { ArrayList<EatlinePosting>() }
    var totalPost = 0
    var currentPos = 0
    var totalViews = 0
    var hashtag = ""

    /**
     * Resolved lazily on first use, with viewModelScope passed as its injection parameter.
     */
    private val repo: EatlineRepo by inject { parametersOf(viewModelScope) }

    fun getEatlineListByHashtag(context: Context, offset: Int,
                                limit: Int, hashtag: String,primary: Map<String, String>) {
        repo.getEatlineListByHashtag(context,offset,limit,hashtag,primary) { list, total, image ->
            if (offset == 0) currentList.clear()
            currentList.addAll(list)
            // Overwritten by each page's reported total.
            totalPost = total
            this.image = image
            // postValue lets the callback send this signal from a thread other than the main one.
            loadDataDone.postValue(true)
        }
    }

    fun like(context: Context, eatlineId: String) {
        repo.like(context,eatlineId)
    }

    fun unlike(context: Context, eatlineId: String) {
        repo.unlike(context,eatlineId)
    }

    fun viewContent(context: Context,postId: String,duration: Long){
        repo.viewContent(context,postId,duration)
    }
}

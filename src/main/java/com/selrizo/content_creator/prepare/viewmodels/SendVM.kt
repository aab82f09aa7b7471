/*
 * Exposes post and hashtag operations to the UI by forwarding each call to a SendRepo that is
 * created on first use. The repository receives viewModelScope, so any work it starts in that
 * scope is cancelled when this ViewModel is cleared. Results come back through the callbacks
 * passed in rather than as return values.
 */
package com.selrizo.content_creator.prepare.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrizo.content_creator.prepare.models.Hashtag
import com.selrizo.content_creator.prepare.repos.SendRepo
import com.selrizo.eatline_core.models.SendPosting
import com.selrizo.lorneto.core.utils.toJson
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class SendVM : ViewModel(), KoinComponent {
    // Resolved from Koin's root scope with this ViewModel's coroutine scope as parameter
    private val repoLazy: Lazy<SendRepo> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(SendRepo::class) { parametersOf(viewModelScope) }
    }

    /**
     * Every method reads this getter, so whichever call comes first triggers the Koin lookup.
     */
    val repo: SendRepo get() = repoLazy.value

    fun createPostSync(post: SendPosting, rowId: (Long) -> Unit) {
        " ".plus(post.toJson())
        repo.createPostSync(post) { rowId.invoke(it) }
    }

    fun getProcessPost(onResult: (List<SendPosting>) -> Unit) {
        repo.getProcessPost { data -> onResult.invoke(data) }
    }

    fun getHashtagList(
        context: Context,
        offset: Int,
        limit: Int,
        keyword: String,
        primary: Map<String, String>,
        then: (List<Hashtag>) -> Unit
    ) {
        repo.getHashtagList(context, offset, limit, keyword, primary, then)
    }

    fun deleteSendingPostById(rowId: Long) {
        repo.deleteSendingPostById(rowId)
    }
}

/*
 * Hands requests for a user's eatline posts from the screen to the EatlineRepo. Koin provides the
 * repo lazily and passes it this ViewModel's coroutine scope. Both methods pass their arguments
 * through unchanged, and results come back through the then callback, not as a return value.
 */
package com.selrizo.profile.fragments.yourvideo

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrizo.eatline.posting.repos.EatlineRepo
import com.selrizo.eatline_core.models.EatlinePosting
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class YourVideoViewModel : ViewModel(), KoinComponent {
    private val repo by inject<EatlineRepo> {
        parametersOf(viewModelScope)
    }

    fun getEatlineListByDateRange(
        context: Context,
        startDate: String,
        endDate: String,
        primary: Map<String, String>,
        then: (List<EatlinePosting>) -> Unit
    ) {
        repo.getEatlineListByDateRange(context, startDate, endDate, primary, then)
    }

    fun getEatlineListByUserId(
        context: Context,
        userId: String,
        offset: Int,
        limit: Int,
        primary: Map<String, String>,
        then: (List<EatlinePosting>) -> Unit
    ) {
        // Pages by offset and limit; YourVideoFragment asks for 20 items per call.
        repo.getEatlineListByUserId(context, userId, offset, limit, primary, then)
    }

}

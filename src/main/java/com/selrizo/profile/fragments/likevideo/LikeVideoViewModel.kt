/*
 * Passes requests for liked postings to an EatlineRepo resolved lazily from Koin on first use,
 * with viewModelScope given as its parameter. Results come back through the then callback, not a
 * return value.
 */
package com.selrizo.profile.fragments.likevideo

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrizo.eatline.posting.repos.EatlineRepo
import com.selrizo.eatline_core.models.EatlinePosting
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class LikeVideoViewModel : ViewModel(), KoinComponent {

    private val eatlineRepo by lazy {
        getKoin().get<EatlineRepo>(parameters = {
            parametersOf(viewModelScope)
        })
    }


    fun getLikedEatlineListByUserId(context: Context, userId: String, offset: Int, limit: Int, primary: Map<String, String>, then: (newData: List<EatlinePosting>) -> (Unit)) {
        eatlineRepo.getLikedEatlineListByUserId(context, userId, offset, limit, primary, then)
    }
}

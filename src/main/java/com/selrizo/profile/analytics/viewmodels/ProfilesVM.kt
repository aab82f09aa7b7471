/*
 * Forwards province and regency list requests from the UI to a ProfilesRepo resolved through Koin.
 * It returns the repo's result and leaves parsing, error handling and the empty-list fallback to
 * the repo.
 */
package com.selrizo.profile.analytics.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.selrizo.profile.analytics.models.ProfileProvinceData
import com.selrizo.profile.analytics.models.ProfileRegencyData
import com.selrizo.profile.analytics.models.form.ListProfileProvinceForm
import com.selrizo.profile.analytics.models.form.ListProfileRegencyForm
import com.selrizo.profile.analytics.repos.ProfilesRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProfilesVM : ViewModel(), KoinComponent {
    /**
     * Resolved lazily on first access and used for both requests; the repo keeps no per-request
     * state.
     */
    val profileRepo: ProfilesRepo by inject()

    fun postProfileProvinceList(
        context: Context,
        form: ListProfileProvinceForm,
        then: (MutableList<ProfileProvinceData>) -> Unit
    ) = profileRepo.postProfileProvinceList(context, form, then)

    fun postProfileRegencyList(
        context: Context,
        form: ListProfileRegencyForm,
        then: (MutableList<ProfileRegencyData>) -> Unit
    ) = profileRepo.postProfileRegencyList(context, form, then)
}

/*
 * Sends ride and survey-install requests and a twibbon upload through MainSlaveRepository. Each
 * method passes the token and any form straight through. The caller gets the MutableLiveData of
 * Resource that the repository creates for that request, so a caller observes progress or results
 * by watching the returned object. The ViewModel keeps no field for these results, so it holds no
 * reference to them between calls.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.form.SurveyInstallListForm
import com.selrizo.lorneto.core.data.form.SurveyInstallSubmitForm
import com.selrizo.lorneto.core.data.form.TwibbonSelfieForm
import com.selrizo.lorneto.core.data.repository.MainSlaveRepository
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.core.data.response.ride.RidePerjalananKebaikanResponse
import com.selrizo.lorneto.core.data.response.lorneto.SurveyInstallListResponse
import com.selrizo.lorneto.utils.Resource

class MainSlaveViewModel(
    private val mainSlaveRepository: MainSlaveRepository,
    private val preference: DataStoreRepository,
) : ViewModel() {

    /**
     * The token is the only input, and it goes to the repository unchanged.
     */
    fun postPerjalananKebaikan(token: String): MutableLiveData<Resource<RidePerjalananKebaikanResponse>> {
        return mainSlaveRepository.postPerjalananKebaikan(token)
    }

    /**
     * Returns the repository's survey-install list LiveData for this token and form.
     */
    fun postSurveyInstallList(
        token: String,
        form: SurveyInstallListForm
    ): MutableLiveData<Resource<SurveyInstallListResponse>> {
        return mainSlaveRepository.postSurveyInstallList(token, form)
    }

    /**
     * Submission results use the plain BaseResponse type.
     */
    fun postSurveyInstallSubmit(
        token: String,
        form: SurveyInstallSubmitForm
    ): MutableLiveData<Resource<BaseResponse>> {
        return mainSlaveRepository.postSurveyInstallSubmit(token, form)
    }

    /**
     * The upload result uses BaseResponseV2, unlike the survey submit above.
     */
    fun postUploadTwibbon(
        token: String,
        form: TwibbonSelfieForm
    ): MutableLiveData<Resource<BaseResponseV2>> {
        return mainSlaveRepository.postUploadTwibbon(token, form)
    }

}

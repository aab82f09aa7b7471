/*
 * Declares Retrofit POST endpoints for province and regency lists, each sending its form object as
 * the request body and returning an unexecuted Call of the shared BaseResponse.
 */
package com.selrizo.profile.analytics.interfaces

import com.selrizo.eatline_core.interfaces.http.BaseHttpInterface
import com.selrizo.eatline_core.models.BaseResponse
import com.selrizo.profile.analytics.models.form.ListProfileProvinceForm
import com.selrizo.profile.analytics.models.form.ListProfileRegencyForm

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface ProfileHttpInterface : BaseHttpInterface {

    @POST("v2/user/list-provinsi")
    fun postProfileProvinceList(@HeaderMap headers: Map<String, String>,
                                @Body form: ListProfileProvinceForm
    ): Call<BaseResponse>

    /**
     * Takes its own form type, ListProfileRegencyForm, not the province form.
     */
    @POST("v2/user/list-kota")
    fun postProfileRegencyList(@HeaderMap headers: Map<String, String>,
                               @Body form: ListProfileRegencyForm
    ): Call<BaseResponse>
}

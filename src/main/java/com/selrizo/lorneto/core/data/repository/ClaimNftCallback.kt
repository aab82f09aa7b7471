/*
 * Posts the outcome of the claim call, typed as PromoClaimResponse, to a MutableLiveData as a
 * Resource. Success keeps the body and the status code. Errors carry the originating request
 * together with either code 0 for transport failures or the HTTP status. For HTTP errors, a
 * Gson-parsed error payload is attached when parsing succeeds.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.nft.PromoClaimResponse
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClaimNftCallback(private val dataResponse: MutableLiveData<Resource<PromoClaimResponse>>): Callback<PromoClaimResponse> {
    override fun onFailure(call: Call<PromoClaimResponse>, t: Throwable) {
        // Each Resource also carries call.request(), so observers can tell which request the
        // result belongs to.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))

    }

    override fun onResponse(
        call: Call<PromoClaimResponse>,
        response: Response<PromoClaimResponse>
    ) {
        if (response.isSuccessAndNotNull()) {
            response.body()?.let { dataResponse.postValue(Resource.success(it, response.code(), call.request())) }

        } else {
            response.errorBody()?.let { responseError ->
                responseError.string().let {
                    if (it.isNotNull()) {
                        try {
                            // For example, a 409 reply with a JSON body matching
                            // PromoClaimResponse posts an error with code 409 and that object as
                            // data. If the body does not match, the catch posts null data.
                            val data = Gson().fromJson(it, PromoClaimResponse::class.java)
                            dataResponse.postValue(Resource.error(response.message(), response.code(), data, call.request()))
                        } catch (e: Exception) {
                            dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                        }
                    } else dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                }
            }
        }
    }
}

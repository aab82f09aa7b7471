/*
 * Delivers the result of an asynchronous NftResponseV2 request through a MutableLiveData as a
 * Resource. postValue lets Retrofit invoke this callback off the main thread. A success carries
 * the body, while an error carries the HTTP message, the status and, where Gson can parse it, the
 * error payload.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.response.nft.NftResponseV2
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostNftDetailCallback(
    private val dataResponse : MutableLiveData<Resource<NftResponseV2>>
) : Callback<NftResponseV2> {
    override fun onFailure(call: Call<NftResponseV2>, t: Throwable) {
        // Code 0 separates network or transport failures from real HTTP statuses.
        dataResponse.postValue(Resource.error(t.message.toString(), 0, null, call.request()))
    }

    override fun onResponse(call: Call<NftResponseV2>, response: Response<NftResponseV2>) {
        if (response.isSuccessAndNotNull())
            response.body()?.let {
                dataResponse.postValue(Resource.success(it, response.code(), call.request()))
            }
        else response.errorBody()?.let {
            // The error body is a one-shot stream, so its text is read once before parsing.
            val msg = it.string()
            if(msg.isNotNull())
                try {
                    val dataMsg = Gson().fromJson(msg, NftResponseV2::class.java)
                    dataResponse.postValue(Resource.error(response.message(), response.code(), dataMsg, call.request()))
                } catch (e : Exception) {
                    // Error JSON that Gson cannot map still yields an error Resource, with null
                    // data.
                    dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
                }
            else dataResponse.postValue(Resource.error(response.message(), response.code(), null, call.request()))
        }
    }

}

/*
 * Wraps four backend calls in one pattern: each method creates its own MutableLiveData, posts a
 * loading state, checks connectivity, then enqueues an asynchronous Retrofit call whose callback
 * posts exactly one success or error Resource. Success carries the parsed body, HTTP code and
 * originating request. Error carries the HTTP message and code, plus a copy of the error body
 * parsed into the same response type when that parse works. Code 0 marks cases with no HTTP
 * exchange: no connectivity or a transport failure. The upload method first builds multipart parts
 * from a form before following the same path.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isSuccessAndNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.SurveyInstallListForm
import com.selrizo.lorneto.core.data.form.SurveyInstallSubmitForm
import com.selrizo.lorneto.core.data.form.TwibbonSelfieForm
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.core.data.response.ride.RidePerjalananKebaikanResponse
import com.selrizo.lorneto.core.data.response.lorneto.SurveyInstallListResponse
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.core.helper.StoreDataHelper
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Holds no per-request state: every method builds its own LiveData, so concurrent calls never
 * share results, and callers must observe the object returned by that specific call.
 */
class MainSlaveRepository(
    private val retrofitInstance: RetrofitInstance,
    private val networkHelper: NetworkHelper,
    private val storeDataHelper: StoreDataHelper) {

    /**
     * Returns immediately with a LiveData that is filled later; the network outcome arrives only
     * after the enqueued callback runs, so callers must observe rather than read the value
     * directly.
     */
    fun postPerjalananKebaikan(token:String): MutableLiveData<Resource<RidePerjalananKebaikanResponse>> {
        val data = MutableLiveData<Resource<RidePerjalananKebaikanResponse>>()

        // postValue hands values to the main thread, and if several posts land before it runs,
        // only the last one is dispatched, so an observer may never see this loading state when
        // the offline error follows at once.
        data.postValue(Resource.loading(null))

        // Connectivity is checked before any Retrofit call is built; when it reports false, no
        // request is made and only the offline error below is posted.
        if (networkHelper.isNetworkConnected()){
            // This call goes through the ACI_V2 client and passes the token unchanged, unlike the
            // two survey methods, which add a "Bearer " prefix themselves.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postPerjalananKebaikan(token).apply {
                    // enqueue runs the request off the calling thread and invokes exactly one of
                    // onResponse or onFailure, which is why the result is published through
                    // postValue rather than returned.
                    enqueue(object : Callback<RidePerjalananKebaikanResponse> {
                        override fun onResponse(
                            call: Call<RidePerjalananKebaikanResponse>,
                            response: Response<RidePerjalananKebaikanResponse>
                        ) {
                            // Only responses that pass the isSuccessAndNotNull gate are treated as
                            // success; everything else, including non-2xx statuses, falls to the
                            // error-body branch below.
                            if (response.isSuccessAndNotNull()) {
                                response.body()?.let { result ->
                                    data.postValue(
                                        Resource.success(
                                            result,
                                            response.code(),
                                            call.request()
                                        )
                                    )
                                }
                            } else {
                                // ResponseBody.string() reads and consumes the stream, so the text
                                // is kept in errorReq and never read from the body a second time.
                                response.errorBody()?.let {
                                    val errorReq = it.string()
                                    // The raw error text is passed to Gson only when it passes the
                                    // isNotNull check; otherwise a plain error without data is
                                    // posted.
                                    if (errorReq.isNotNull()) {
                                        // Gson throws on malformed JSON, and this try turns that
                                        // into a data-less error. For example, a 400 whose body is
                                        // an HTML page reaches the catch and posts msg, code 400
                                        // and the request, while a JSON body reaches observers as
                                        // parsed data with code 400.
                                        try {
                                            data.postValue(
                                                Resource.error(
                                                    msg = response.message(),
                                                    data = Gson().fromJson(
                                                        errorReq,
                                                        RidePerjalananKebaikanResponse::class.java
                                                    ),
                                                    code = response.code(),
                                                    request = call.request()
                                                )
                                            )
                                        } catch (e: Exception) {
                                            // Same message, code and request as the parsed case,
                                            // but data is left out because the body could not be
                                            // mapped to the response type.
                                            data.postValue(
                                                Resource.error(
                                                    msg = response.message(),
                                                    code = response.code(),
                                                    request = call.request()
                                                )
                                            )
                                        }
                                    } else {
                                        data.postValue(
                                            Resource.error(
                                                msg = response.message(),
                                                code = response.code(),
                                                request = call.request()
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // Transport-level failures such as timeouts or refused connections arrive
                        // here with no HTTP status, so code 0 is used; a Throwable whose message
                        // is null yields the text "null" through toString().
                        override fun onFailure(call: Call<RidePerjalananKebaikanResponse>, t: Throwable) {
                            data.postValue(
                                Resource.error(
                                    msg = t.message.toString(),
                                    code = 0,
                                    request = call.request()
                                )
                            )
                        }
                    })
                }


        }else{
            // No request exists in this branch, so the error carries no request object, only the
            // fixed message and code 0.
            data.postValue(Resource.error(msg = "No internet connection", code = 0))
        }
        // The same instance that callbacks post into is returned, so observers attached now still
        // receive the later value, since LiveData delivers the latest value on subscription.
        return data
    }

    /**
     * Uses the same loading, connectivity and callback sequence as the method above, but targets
     * the ACI client and yields a SurveyInstallListResponse.
     */
    fun postSurveyInstallList(token:String, form: SurveyInstallListForm): MutableLiveData<Resource<SurveyInstallListResponse>> {
        val data = MutableLiveData<Resource<SurveyInstallListResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()){
            // The token is prefixed here; for example, a token "abc" is sent as "Bearer abc", so
            // callers must pass it without the prefix or it would be doubled.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .postSurveyInstallList("Bearer $token",form).apply {
                    enqueue(object : Callback<SurveyInstallListResponse> {
                        override fun onResponse(
                            call: Call<SurveyInstallListResponse>,
                            response: Response<SurveyInstallListResponse>
                        ) {
                            // The body is handed over as-is with its HTTP code, so a 2xx list
                            // result reaches observers unchanged.
                            if (response.isSuccessAndNotNull()) {
                                response.body()?.let { result ->
                                    data.postValue(
                                        Resource.success(
                                            result,
                                            response.code(),
                                            call.request()
                                        )
                                    )
                                }
                            } else {
                                response.errorBody()?.let {
                                    // The error body is consumed once into a string before the
                                    // parse attempt, because it cannot be read again afterwards.
                                    val errorReq = it.string()
                                    if (errorReq.isNotNull()) {
                                        try {
                                            data.postValue(
                                                Resource.error(
                                                    msg = response.message(),
                                                    data = Gson().fromJson(
                                                        errorReq,
                                                        SurveyInstallListResponse::class.java
                                                    ),
                                                    code = response.code(),
                                                    request = call.request()
                                                )
                                            )
                                        } catch (e: Exception) {
                                            // The parse-failure fallback keeps the HTTP status, so
                                            // observers can still tell, for example, a 401 from a
                                            // 500 even without a parsed body.
                                            data.postValue(
                                                Resource.error(
                                                    msg = response.message(),
                                                    code = response.code(),
                                                    request = call.request()
                                                )
                                            )
                                        }
                                    } else {
                                        data.postValue(
                                            Resource.error(
                                                msg = response.message(),
                                                code = response.code(),
                                                request = call.request()
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // A call that never receives a response lands here with code 0, matching
                        // the offline branch, so observers cannot tell the two apart by code
                        // alone.
                        override fun onFailure(call: Call<SurveyInstallListResponse>, t: Throwable) {
                            data.postValue(
                                Resource.error(
                                    msg = t.message.toString(),
                                    code = 0,
                                    request = call.request()
                                )
                            )
                        }
                    })
                }


        }else{
            data.postValue(Resource.error(msg = "No internet connection", code = 0))
        }
        return data
    }

    /**
     * Submits a survey form to the ACI client with a Bearer-prefixed token; both success and error
     * data use the generic BaseResponse type, so the error-body parse target is BaseResponse too.
     */
    fun postSurveyInstallSubmit(token:String, form: SurveyInstallSubmitForm): MutableLiveData<Resource<BaseResponse>> {
        val data = MutableLiveData<Resource<BaseResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected()){
            // The list and submit methods both use the ACI client, while the ride and upload
            // methods use ACI_V2; moving a call between clients also changes how its token is
            // prefixed.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .postSurveyInstallSubmit("Bearer $token",form).apply {
                    enqueue(object : Callback<BaseResponse> {
                        override fun onResponse(
                            call: Call<BaseResponse>,
                            response: Response<BaseResponse>
                        ) {
                            if (response.isSuccessAndNotNull()) {
                                response.body()?.let { result ->
                                    data.postValue(
                                        Resource.success(
                                            result,
                                            response.code(),
                                            call.request()
                                        )
                                    )
                                }
                            } else {
                                response.errorBody()?.let {
                                    val errorReq = it.string()
                                    if (errorReq.isNotNull()) {
                                        try {
                                            // A JSON error body is parsed into BaseResponse, so
                                            // any error fields the server returns reach observers
                                            // through data.
                                            data.postValue(
                                                Resource.error(
                                                    msg = response.message(),
                                                    data = Gson().fromJson(
                                                        errorReq,
                                                        BaseResponse::class.java
                                                    ),
                                                    code = response.code(),
                                                    request = call.request()
                                                )
                                            )
                                        } catch (e: Exception) {
                                            data.postValue(
                                                Resource.error(
                                                    msg = response.message(),
                                                    code = response.code(),
                                                    request = call.request()
                                                )
                                            )
                                        }
                                    } else {
                                        data.postValue(
                                            Resource.error(
                                                msg = response.message(),
                                                code = response.code(),
                                                request = call.request()
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        // This handler mirrors the other methods: the request is attached, but the
                        // status is 0 because no response exists.
                        override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                            data.postValue(
                                Resource.error(
                                    msg = t.message.toString(),
                                    code = 0,
                                    request = call.request()
                                )
                            )
                        }
                    })
                }


        }else{
            // Offline submissions are not queued or retried; the form is dropped and only this
            // error is posted.
            data.postValue(Resource.error(msg = "No internet connection", code = 0))
        }
        return data
    }

    /**
     * Converts a form into multipart parts and uploads them to the ACI_V2 client with the token
     * unchanged. Part building and the network call share one try block, so an exception thrown
     * while preparing them is caught and the returned LiveData holds no value at all.
     */
    fun postUploadTwibbon(token:String,form: TwibbonSelfieForm): MutableLiveData<Resource<BaseResponseV2>> {
        val data = MutableLiveData<Resource<BaseResponseV2>>()

        try {
            // The path is used directly as a file-system path to build a File, so it must point at
            // a readable local file rather than a content URI string.
            val twibbonURI = form.file_evidence_path
            val twibbonFile = File(twibbonURI)
            // asRequestBody streams the file when the request body is written, not here, so a
            // missing file shows up during sending rather than at this line.
            val filePart = twibbonFile.asRequestBody("image/jpg".toMediaTypeOrNull())
            // The multipart field name "file_evidence" and the file's own name become the part's
            // form name and filename in the request.
            val filePartUpload: MultipartBody.Part = MultipartBody.Part.createFormData(
                "file_evidence",
                twibbonFile.name,
                filePart
            )
            // id_user and id_ongkir are sent as plain-text string parts.
            val idUser: RequestBody =
                form.id_user.toRequestBody("text/plain".toMediaTypeOrNull())
            val idOngkir: RequestBody =
                form.id_ongkir.toRequestBody("text/plain".toMediaTypeOrNull())
            // id_jenis_layanan is turned into text with toString before being wrapped as a
            // plain-text part.
            val idJenisLayanan: RequestBody = form.id_jenis_layanan.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )

            // Loading is posted only after all parts are built, so a failure while preparing them
            // leaves the LiveData empty instead of stuck in loading.
            data.postValue(Resource.loading(null))

            // The connectivity check happens after part preparation, so even offline the file path
            // is still turned into a request body before the error is posted.
            if (networkHelper.isNetworkConnected()) {
                // The part order here must match the parameter order of the service's
                // postUploadTwibbon declaration, since parts are passed positionally.
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postUploadTwibbon(token,idUser,idOngkir,idJenisLayanan,filePartUpload)
                    .apply {
                    enqueue(object : Callback<BaseResponseV2> {
                        override fun onResponse(
                            call: Call<BaseResponseV2>,
                            response: Response<BaseResponseV2>
                        ) {
                            if (response.isSuccessAndNotNull()) {
                                response.body()?.let { result ->
                                    data.postValue(
                                        Resource.success(
                                            result,
                                            response.code(),
                                            call.request()
                                        )
                                    )
                                }
                            } else {
                                response.errorBody()?.let {
                                    val errorReq = it.string()
                                    if (errorReq.isNotNull()) {
                                        try {
                                            data.postValue(
                                                Resource.error(
                                                    msg = response.message(),
                                                    data = Gson().fromJson(
                                                        errorReq,
                                                        BaseResponseV2::class.java
                                                    ),
                                                    code = response.code(),
                                                    request = call.request()
                                                )
                                            )
                                        } catch (e: Exception) {
                                            data.postValue(
                                                Resource.error(
                                                    msg = response.message(),
                                                    code = response.code(),
                                                    request = call.request()
                                                )
                                            )
                                        }
                                    } else {
                                        data.postValue(
                                            Resource.error(
                                                msg = response.message(),
                                                code = response.code(),
                                                request = call.request()
                                            )
                                        )
                                    }
                                }
                            }
                        }

                        override fun onFailure(call: Call<BaseResponseV2>, t: Throwable) {
                            // Only this method logs transport failures before posting them; the
                            // error posted afterwards still uses code 0 like the others.
                            logError("multipart failed $t")
                            data.postValue(
                                Resource.error(
                                    msg = t.message.toString(),
                                    code = 0,
                                    request = call.request()
                                )
                            )
                        }
                    })
                }
            } else {
                // The offline error is posted without a request object, and the prepared multipart
                // parts are discarded.
                data.postValue(Resource.error(msg = "No internet connection", code = 0))
            }

        }catch (_:Exception){

        }


        // Callers receive this instance whether or not the try block completed; on the exception
        // path it never receives a value, so observers see no loading, success or error.
        return data
    }


}

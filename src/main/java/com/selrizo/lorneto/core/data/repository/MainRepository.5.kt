package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.CartFormV2
import com.selrizo.lorneto.core.data.form.DetailRestoForm
import com.selrizo.lorneto.core.data.form.EditAddressForm
import com.selrizo.lorneto.core.data.form.HapusPesananAktifForm
import com.selrizo.lorneto.core.data.form.InfoOrderCourierForm
import com.selrizo.lorneto.core.data.form.InfoOrderForm
import com.selrizo.lorneto.core.data.form.InfoOrderHistoryForm
import com.selrizo.lorneto.core.data.form.InfoRestoForm
import com.selrizo.lorneto.core.data.form.InquiryForm
import com.selrizo.lorneto.core.data.form.InquiryPaymentListForm
import com.selrizo.lorneto.core.data.form.InquryTarikTunaiForm
import com.selrizo.lorneto.core.data.form.ListAddressByLastOrderForm
import com.selrizo.lorneto.core.data.form.ListAddressForm
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.core.data.response.ListAddressByLastOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataDetailResto
import com.selrizo.lorneto.core.data.response.lorneto.DetailRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.HapusPesananAktifResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderCourierResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressResponse
import com.selrizo.lorneto.core.data.response.lorneto.PromoDetailResto
import com.selrizo.lorneto.core.data.response.lorneto.TopTierResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqPaymentListResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InqTarikTunaiResponse
import com.selrizo.lorneto.core.data.response.lorneto.cashout.InquiryResponse
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.Resource
import retrofit2.HttpException
import java.io.IOException

/**
 * Except for postEatlineDetailResto, every method returns a new LiveData per call. Each posts
 * loading first, then either an immediate offline error or whatever the enqueued callback posts
 * into that same LiveData.
 */
class MainRepository(
    private val retrofitInstance : RetrofitInstance,
    private val networkHelper: NetworkHelper,
) {

    /**
     * The callback runs once in every outcome the catches handle: on success with the server
     * response, on IOException or HttpException with an empty detail. Any other exception
     * propagates to the coroutine instead.
     */
    suspend fun postEatlineDetailResto(token: String, resto: DetailRestoForm, callback: (DetailRestoResponse) -> Unit) {
        try {
            val response = retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDetailResto2(token, resto)
            callback(response)
        } catch (e: IOException) {
            // An IOException has no HTTP status, so 0 is reported as the code. The form is
            // serialized to JSON so the report shows what was sent.
            ErrorHelper().sendCrashlyticsError(0, "IOException b2/detail-resto", e.message.toString(), resto.toJson())
            e.printStackTrace()
            // On failure the caller still gets an empty detail
            callback(DetailRestoResponse(DataDetailResto(promo = PromoDetailResto())))
        } catch (e: HttpException) {
            // The raw OkHttp response supplies the status code and request URL used in the report,
            // in place of the fixed label used for IOException.
            val raw = e.response()?.raw() as okhttp3.Response
            val url = raw.request.url
            ErrorHelper().sendCrashlyticsError(raw.code, url.toString(), e.message.toString(), resto.toJson())
            e.printStackTrace()
            // Same empty fallback as the IOException branch, so callers cannot tell a network
            // failure from an HTTP error by the result.
            callback(DetailRestoResponse(DataDetailResto(promo = PromoDetailResto())))
        }
    }

    fun postEditAddress(token: String, form: EditAddressForm): MutableLiveData<Resource<BaseResponseV2>> {
        return MutableLiveData<Resource<BaseResponseV2>>().apply {
            // postValue, not setValue, so this can run off the main thread. Values posted before
            // the main thread dispatches are merged, so when offline an observer may see only the
            // error and never the loading state.
            this.postValue(Resource.loading(null))
            // Connectivity is checked before enqueueing. When offline no request is made, and the
            // error carries code 0 and null data.
            if (networkHelper.isNetworkConnected()) {
                // The callback object is handed this LiveData so the asynchronous response lands
                // in the instance already returned to the caller.
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postEditAddress(token, form = form)
                    .enqueue(PostEditAddressCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * Uses the same loading, offline check and enqueue sequence as postEditAddress, with the cart
     * form as the body.
     */
    fun postEditCart(token: String, cart: CartFormV2): MutableLiveData<Resource<AddToCartResponse>> {
        return MutableLiveData<Resource<AddToCartResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postEditCart(token, form = cart)
                    .enqueue(PostEditCartCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    fun postGroupRestoTopTier(token: String, form: PreferensiRestoForm): MutableLiveData<Resource<TopTierResponse>> {
        return MutableLiveData<Resource<TopTierResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postGroupRestoTopTier(token, form)
                    .enqueue(PostGroupRestoTopTierCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    fun postHapusPesananAktif(token: String, form: HapusPesananAktifForm): MutableLiveData<Resource<HapusPesananAktifResponse>> {
        return MutableLiveData<Resource<HapusPesananAktifResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postHapusPesananAktif(token, form)
                    .enqueue(PostHapusPesananAktifCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * Ride-hailing history takes an InfoOrderForm but yields the same response type as
     * postInfoOrderHistory.
     */
    fun postInfoHistoryRideHailing(token: String, data: InfoOrderForm): MutableLiveData<Resource<InfoOrderHistoryResponse>> {
        return MutableLiveData<Resource<InfoOrderHistoryResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postInfoHistoryRideHailing(token, data)
                    .enqueue(PostInfoHistoryRideHailingCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    fun postInfoOrderCourier(token: String, data: InfoOrderCourierForm): MutableLiveData<Resource<InfoOrderCourierResponse>> {
        return MutableLiveData<Resource<InfoOrderCourierResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postInfoOrderCourier(token, data)
                    .enqueue(PostInfoOrderCourierCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * Takes the same form type as postInfoOrderHistory but yields InfoOrderMultirestoResponse.
     */
    fun postInfoOrderFood(token: String, data: InfoOrderHistoryForm): MutableLiveData<Resource<InfoOrderMultirestoResponse>> {
        return MutableLiveData<Resource<InfoOrderMultirestoResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postInfoOrderFood(token, data)
                    .enqueue(PostInfoOrderFoodCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    fun postInfoOrderHistory(token: String, data: InfoOrderHistoryForm): MutableLiveData<Resource<InfoOrderHistoryResponse>> {
        return MutableLiveData<Resource<InfoOrderHistoryResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postInfoOrderHistory(token, data)
                    .enqueue(PostInfoOrderHistoryCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * Shares InfoOrderMultirestoResponse with postInfoOrderFood, with an InfoOrderForm as input.
     */
    fun postInfoOrderRideHailing(token: String, data: InfoOrderForm): MutableLiveData<Resource<InfoOrderMultirestoResponse>> {
        return MutableLiveData<Resource<InfoOrderMultirestoResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postInfoOrderRideHailing(token, data)
                    .enqueue(PostInfoOrderRideHailingCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    fun postInfoResto(token: String, form: InfoRestoForm): MutableLiveData<Resource<InfoRestoResponse>> {
        return MutableLiveData<Resource<InfoRestoResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                // ACI-client endpoints get the "Bearer " prefix added here, while ACI_V2 endpoints
                // receive the token unchanged. Callers pass the bare token to both kinds of
                // method.
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                    .postInfoResto("Bearer $token", form)
                    .enqueue(PostInfoRestoCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    fun postInqPaymentList(token: String, form: InquiryPaymentListForm): MutableLiveData<Resource<InqPaymentListResponse>> {
        return MutableLiveData<Resource<InqPaymentListResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postInqPaymentList(token, form)
                    .enqueue(PostInqPaymentListCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    fun postInqTarikTunai(token: String, form: InquryTarikTunaiForm): MutableLiveData<Resource<InqTarikTunaiResponse>> {
        return MutableLiveData<Resource<InqTarikTunaiResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                // ACI client again, so the token is prefixed with "Bearer " here.
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                    .postInqTarikTunai("Bearer $token", form)
                    .enqueue(PostInqTarikTunaiCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    fun postInquiry(token: String, form: InquiryForm): MutableLiveData<Resource<InquiryResponse>> {
        return MutableLiveData<Resource<InquiryResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                // ACI client, token prefixed with "Bearer " like postInfoResto.
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                    .postInquiry("Bearer $token", form)
                    .enqueue(PostInquiryCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    fun postListAddress(token: String, form: ListAddressForm): MutableLiveData<Resource<ListAddressResponse>> {
        return MutableLiveData<Resource<ListAddressResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postListAddress(token, form)
                    .enqueue(PostListAddressCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

    /**
     * ListAddressByLastOrderResponse comes from the response package root, not the lorneto
     * subpackage the other address response uses.
     */
    fun postListAddressByLastOrder(token: String, form: ListAddressByLastOrderForm): MutableLiveData<Resource<ListAddressByLastOrderResponse>> {
        return MutableLiveData<Resource<ListAddressByLastOrderResponse>>().apply {
            this.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postListAddressByLastOrder(token, form)
                    .enqueue(PostListAddressByLastOrderCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    }

}

package com.selrizo.lorneto.core.data.repository

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.AutoCompleteForm
import com.selrizo.lorneto.core.data.form.CreateOrderRideHailingForm
import com.selrizo.lorneto.core.data.form.DeleteAddressForm
import com.selrizo.lorneto.core.data.form.DetailRestoForm
import com.selrizo.lorneto.core.data.form.NftDeleteForm
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.core.data.response.lorneto.AddressByLonglatResponse
import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.ClaimVoucherResponse
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.DataListAddrLonglatResponse
import com.selrizo.lorneto.core.data.response.lorneto.DetailRestoV3Response
import com.selrizo.lorneto.core.data.response.lorneto.VarianEditResponse
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.core.helper.StoreDataHelper
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException

// Posts requests for orders, addresses, carts, NFTs, promos and Eatline lookups,
// returning live data or responses.
class MainRepository constructor(
    val retrofitInstance: RetrofitInstance,
    private val networkHelper: NetworkHelper,
    private val storeDataHelper: StoreDataHelper
) {

    fun postCreateOrderRideSpesial(
        token: String,
        data: CreateOrderRideHailingForm
    ): MutableLiveData<Resource<CreateOrderResponse>> {
        val createOrder = MutableLiveData<Resource<CreateOrderResponse>>()
        // postValue hands values to the main thread, and if the offline error is posted before
        // that happens, observers may only ever see the error, never the loading state.
        createOrder.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postCreateOrderRideSpesial(token, data)
                .enqueue(CreateOrderRideSpesialCallback(createOrder))
        } else createOrder.postValue(Resource.error("No internet connection", 0, null, null))
        // The LiveData is returned at once and the callback fills it in later.
        return createOrder
    }

    fun postDeleteAddress(
        token: String,
        form: DeleteAddressForm
    ): MutableLiveData<Resource<BaseResponseV2>> {
        val deleteAddress = MutableLiveData<Resource<BaseResponseV2>>()
        deleteAddress.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDeleteAddress(token, form)
                .enqueue(DeleteAddressCallback(deleteAddress))
        } else deleteAddress.postValue(Resource.error("No internet connection", 0, null, null))
        return deleteAddress
    }

    fun postDeleteCart(
        act: Activity,
        token: String,
        id_cart: Int
    ): MutableLiveData<Resource<AddToCartResponse>> {
        val data = MutableLiveData<Resource<AddToCartResponse>>()
        // The credentials are read before the connectivity check, so this read happens even when
        // offline.
        val base_form = storeDataHelper.getBaseForm(act)
        // The map keys are the request field names, so renaming a key changes what is sent.
        val bodyParam = mapOf(
            "id_cart" to id_cart,
            "primary_credential" to base_form
        )
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDeleteCart(token, bodyParam)
                .enqueue(DeleteCartCallback(data))
        } else data.postValue(Resource.error("No internet connection", 0, null, null))
        return data
    }

    fun postDeleteNft(
        token: String,
        form: NftDeleteForm
    ): MutableLiveData<Resource<BaseResponseV2>> {
        val deleteNft = MutableLiveData<Resource<BaseResponseV2>>()
        deleteNft.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDeleteNft(token, form)
                .enqueue(DeleteNftCallback(deleteNft))
        } else deleteNft.postValue(Resource.error("No internet connection", 0, null, null))
        return deleteNft
    }

    fun postDetailCartByProduk(
        act: Activity,
        token: String,
        id_user: Int,
        id_merchant: Int,
        id_produk: Int
    ): MutableLiveData<Resource<VarianEditResponse>> {
        val data = MutableLiveData<Resource<VarianEditResponse>>()
        val base = storeDataHelper.getBaseForm(act)
        val bodyParam = mapOf(
            "primary_credential" to base,
            "id_user" to id_user,
            "id_merchant" to id_merchant,
            "id_produk" to id_produk
        )
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDetailCartByProduk(token, bodyParam)
                .enqueue(DetailCartByProdukCallback(data))
        } else data.postValue(Resource.error("No internet connection", 0, null, null))
        return data
    }

    fun postDetailResto(
        token: String,
        resto: DetailRestoForm
    ): MutableLiveData<Resource<DetailRestoV3Response>> {
        val detailResto = MutableLiveData<Resource<DetailRestoV3Response>>()
        detailResto.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDetailResto(token, resto)
                .enqueue(DetailRestoCallback(detailResto))
        } else detailResto.postValue(Resource.error("No internet connection", 0, null, null))
        return detailResto
    }

    suspend fun postDetailResto3(
        token: String,
        resto: DetailRestoForm
    ): Resource<DetailRestoV3Response> {
        // Only HttpException is turned into an error Resource; any other exception, such as an I/O
        // failure, reaches the caller of this suspend function.
        return try {
            // Unlike the LiveData variants, this skips the connectivity check and lets the request
            // fail on its own.
            val apiService = retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
            Resource.success(
                apiService.postDetailResto3(token, resto),
                RC().SUCCESS,
                null
            )
        } catch (throwable: HttpException) {
            // The error carries the RC().ERROR code and no data, so callers should branch on the
            // code rather than on the message.
            Resource.error("", RC().ERROR, null, null)
        }
    }

    fun postDistributorPromo(
        act: Activity,
        token: String,
        kode: String,
        url: String,
        id_kota: Int,
        nama_kota: String
    ): MutableLiveData<Resource<ClaimVoucherResponse>> {
        val data = MutableLiveData<Resource<ClaimVoucherResponse>>()
        val base = storeDataHelper.getBaseForm(act)
        val bodyParam = mapOf(
            "kode_distributor" to kode,
            "url" to url,
            "id_kota" to id_kota,
            "nama_kota" to nama_kota,
            "primary_credential" to base
        )
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDistributorPromo(token, bodyParam)
                .enqueue(DistributorPromoCallback(data))
        } else data.postValue(Resource.error("No internet connection", 0, null, null))
        return data
    }

    fun postDistributorPromoCheck(
        act: Activity,
        token: String
    ): MutableLiveData<Resource<ClaimVoucherResponse>> {
        val data = MutableLiveData<Resource<ClaimVoucherResponse>>()
        // The only field sent is the stored credential.
        val bodyParam = mapOf(
            "primary_credential" to storeDataHelper.getBaseForm(act)
        )
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postDistributorPromoCheck(token, bodyParam)
                .enqueue(DistributorPromoCheckCallback(data))
        } else data.postValue(Resource.error("No internet connection", 0, null, null))
        return data
    }

    fun postEatlineAddressByLonglats(
        token: String,
        form: AutoCompleteForm
    ): AddressByLonglatResponse {
        return try {
            // runBlocking holds the calling thread until the response arrives, so this must not be
            // called from the main thread.
            runBlocking {
                val apiService = retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                apiService.postEatlineGetAddressByLatlon(token, form)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AddressByLonglatResponse(
                DataListAddrLonglatResponse()
            )
        }
    }

    fun postEatlineAutoComplete(
        token: String,
        form: AutoCompleteForm
    ): AutoCompleteResponse {
        return try {
            // This blocks the calling thread the same way as the address-by-coordinates lookup.
            runBlocking {
                val apiService = retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                apiService.postEatlineAutoComplete(token, form)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AutoCompleteResponse(
                DataCompleteResponse()
            )
        }
    }

}

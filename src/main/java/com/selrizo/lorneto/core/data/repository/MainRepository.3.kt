package com.selrizo.lorneto.core.data.repository

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.BaseForm
import com.selrizo.lorneto.core.data.form.CarCekOngkirForm
import com.selrizo.lorneto.core.data.form.CashoutForm
import com.selrizo.lorneto.core.data.form.CheckUserScForm
import com.selrizo.lorneto.core.data.form.CheckoutCourierForm
import com.selrizo.lorneto.core.data.form.CheckoutForm
import com.selrizo.lorneto.core.data.form.CheckoutShopForm
import com.selrizo.lorneto.core.data.form.ClaimCodePromoForm
import com.selrizo.lorneto.core.data.form.CreateOrderCarForm
import com.selrizo.lorneto.core.data.form.CreateOrderCourierForm
import com.selrizo.lorneto.core.data.form.CreateOrderForm
import com.selrizo.lorneto.core.data.form.CreateOrderRideHailingForm
import com.selrizo.lorneto.core.data.form.HapusPesananAktifForm
import com.selrizo.lorneto.core.data.form.NftClaimForm
import com.selrizo.lorneto.core.data.response.nft.ClaimCodePromoResponse
import com.selrizo.lorneto.core.data.response.nft.PromoClaimResponse
import com.selrizo.lorneto.core.data.response.ride.CarCekOngkirResponse
import com.selrizo.lorneto.core.data.response.speedcash.CheckUserScResponse
import com.selrizo.lorneto.core.data.response.lorneto.CategoryMenuResponse
import com.selrizo.lorneto.core.data.response.lorneto.CekWishlistResponse
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutCourierResponse
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutResponse
import com.selrizo.lorneto.core.data.response.lorneto.CheckoutShopResponse
import com.selrizo.lorneto.core.data.response.lorneto.ClaimCodeResponse
import com.selrizo.lorneto.core.data.response.lorneto.CountCartResponse
import com.selrizo.lorneto.core.data.response.lorneto.CreateOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.HapusPesananAktifResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.cashout.CashoutResponse
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.core.helper.StoreDataHelper
import com.selrizo.lorneto.utils.Resource

// Network-backed request methods that post forms and return live data of resources.
class MainRepository(
    private val retrofitInstance: RetrofitInstance,
    private val networkHelper: NetworkHelper,
    private val storeDataHelper: StoreDataHelper
) {

    /**
     * Each call builds a new LiveData and sends a new request, so callers must observe the
     * returned instance, and calling twice posts the form twice. This call uses the ACI client and
     * adds the "Bearer " prefix, so the token passed in must not already carry it.
     */
    fun postCheckUserSc(token: String, form: CheckUserScForm) =
        MutableLiveData<Resource<CheckUserScResponse>>().apply {
            // Loading is posted before the connection check. postValue keeps only the latest
            // pending value, so in the offline branch observers may see just the error and never
            // the loading state.
            postValue(Resource.loading(null))
            // The check is taken once, before the call starts. A connection lost after this point
            // is not reported by the else branch.
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                    .postCheckUserSc("Bearer ${token}", form)
                    .enqueue(PostCheckUserScCallback(this))
            } else postValue(Resource.error("No internet connection", 0, null, null))
        }

    /**
     * Uses the ACI client and prepends "Bearer " like postCheckUserSc, so pass the bare token.
     */
    fun postCashout(token: String, form: CashoutForm) =
        MutableLiveData<Resource<CashoutResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                    .postCashout("Bearer ${token}", form)
                    .enqueue(PostCashoutCallback(this))
            } else postValue(Resource.error("No internet connection", 0, null, null))
        }

    /**
     * ACI_V2 calls pass the token unchanged, with no "Bearer " prefix added. The caller must
     * supply the header value exactly as it should be sent.
     */
    fun postCreateOrder(token: String, data: CreateOrderForm) =
        MutableLiveData<Resource<CreateOrderResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCreateOrder(token, data)
                    .enqueue(PostCreateOrderCallback(this))
            } else {
                // The offline error carries code 0 and no data, and no request is made.
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    /**
     * Although marked suspend, this returns as soon as the call is enqueued. The result arrives
     * only through the returned LiveData. Unlike the other methods, the client comes from
     * provideRetrofits.
     */
    suspend fun postCarCekOngkir(token: String, data: CarCekOngkirForm) =
        MutableLiveData<Resource<CarCekOngkirResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI_V2)
                    .postCarCekOngkir(token, data)
                    .enqueue(PostCarCekOngkirCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    fun postCreateOrderCar(token: String, data: CreateOrderCarForm) =
        MutableLiveData<Resource<CreateOrderResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCreateOrderCar(token, data)
                    .enqueue(PostCreateOrderCarCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    fun postCreateOrderRideHailing(token: String, data: CreateOrderRideHailingForm) =
        MutableLiveData<Resource<CreateOrderResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCreateOrderRideHailing(token, data)
                    .enqueue(PostCreateOrderRideHailingCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    fun postCheckout(token: String, data: CheckoutForm) =
        MutableLiveData<Resource<CheckoutResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCheckout(token, data)
                    .enqueue(PostCheckoutCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    fun postCheckoutShop(token: String, data: CheckoutShopForm) =
        MutableLiveData<Resource<CheckoutShopResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCheckoutShop(token, data)
                    .enqueue(PostCheckoutShopCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    fun postCourierCekOngkir(token: String, data: CheckoutCourierForm) =
        MutableLiveData<Resource<CheckoutCourierResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCourierCekOngkir(token, data)
                    .enqueue(PostCourierCekOngkirCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    fun postCourierCreateOrder(token: String, data: CreateOrderCourierForm) =
        MutableLiveData<Resource<CreateOrderResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCourierCreateOrder(token, data)
                    .enqueue(PostCourierCreateOrderCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    /**
     * Builds the request body from separate arguments plus the stored credential, instead of
     * taking a prepared form.
     */
    fun postCountListCart(act: Activity, token: String, id_user: Int, latlon: ListAddressItem) =
        MutableLiveData<Resource<CountCartResponse>>().apply {
            // The stored credential is read before the connection check, so it is read even when
            // offline. It is sent as a nested object under "primary_credential".
            val primary_credential: BaseForm = storeDataHelper.getBaseForm(act)
            // Every value must be non-null because the map is typed Map<String, Any>, so latitude
            // and longitude cannot be null here. mapOf keeps insertion order, which sets the order
            // in which the keys are serialised.
            val map: Map<String, Any> = mapOf<String, Any>(
                "id_user" to id_user,
                "primary_credential" to primary_credential,
                "latitude" to latlon.latitude,
                "longitude" to latlon.longitude
            )
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCountListCart(token, map)
                    .enqueue(PostCountListCartCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    /**
     * Takes the BaseForm directly, so the caller supplies the credential rather than having it
     * read from storage here.
     */
    fun postCategoryMenu(token: String, form: BaseForm) =
        MutableLiveData<Resource<CategoryMenuResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCategoryMenu(token, form)
                    .enqueue(PostCategoryMenuCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }

    /**
     * Cancels through a HapusPesananAktifForm. The result type matches the form rather than the
     * order responses.
     */
    fun postCancelByUser(token: String, form: HapusPesananAktifForm) =
        MutableLiveData<Resource<HapusPesananAktifResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCancelByUser(token, form)
                    .enqueue(PostCancelByUserCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
    
    fun postClaimNFT(token: String, form: NftClaimForm) =
        MutableLiveData<Resource<PromoClaimResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postClaimNFT(token, form)
                    .enqueue(PostClaimNFTCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }

    fun postClaimPromoCode(token: String, form: ClaimCodePromoForm) =
        MutableLiveData<Resource<ClaimCodePromoResponse>>().apply {
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postClaimPromoCode(token, form)
                    .enqueue(PostClaimPromoCodeCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }

    /**
     * Only the promo id and the stored credential are sent. No user id is included, unlike the
     * wishlist and cart requests.
     */
    fun postClaimCode(act: Activity, token: String, id_promo_nft: Int) =
        MutableLiveData<Resource<ClaimCodeResponse>>().apply {
            val primary_credential: BaseForm = storeDataHelper.getBaseForm(act)

            // The keys must match the request field names the endpoint reads. Renaming a key
            // changes the request.
            val map: Map<String, Any> = mapOf<String, Any>(
                "id_promo_nft" to id_promo_nft,
                "primary_credential" to primary_credential
            )
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postClaimCode(token, map)
                    .enqueue(PostClaimCodeCallback(this))
            } else {
                this.postValue(Resource.error("No internet connection", 0, null, null))
            }
        }

    /**
     * Sends user, merchant and product ids together with the stored credential. All three ids are
     * required, since none of them is nullable.
     */
    fun postCekProdukWishlist(act: Activity, token: String, id_user: Int, id_merchant: Int, id_produk: Int) =
        MutableLiveData<Resource<CekWishlistResponse>>().apply {
            val primary_credential: BaseForm = storeDataHelper.getBaseForm(act)
            // The trailing comma after the last entry is allowed by Kotlin and adds no entry.
            val map: Map<String, Any> = mapOf<String, Any>(
                "id_user" to id_user,
                "id_merchant" to id_merchant,
                "id_produk" to id_produk,
                "primary_credential" to primary_credential,
            )
            postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                    .postCekProductWishlist(token, map)
                    .enqueue(PostCekProdukWishlistCallback(this))
            } else this.postValue(Resource.error("No internet connection", 0, null, null))
        }
}

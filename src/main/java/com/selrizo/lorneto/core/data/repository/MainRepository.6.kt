package com.selrizo.lorneto.core.data.repository

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.ChatLogin
import com.selrizo.lorneto.core.data.form.CreateNearByDriverForm
import com.selrizo.lorneto.core.data.form.LoginForm
import com.selrizo.lorneto.core.data.form.MisiForm
import com.selrizo.lorneto.core.data.form.NearRestoForm
import com.selrizo.lorneto.core.data.form.NftReffUserForm
import com.selrizo.lorneto.core.data.form.NftReffUserRegForm
import com.selrizo.lorneto.core.data.form.OrderCheckForm
import com.selrizo.lorneto.core.data.form.OrderTrxActiveForm
import com.selrizo.lorneto.core.data.form.OrderTrxHistoryForm
import com.selrizo.lorneto.core.data.form.PromoRestoForm
import com.selrizo.lorneto.core.data.form.ReasonCancelForm
import com.selrizo.lorneto.core.data.form.SignOutForm
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.data.response.ChatResponse
import com.selrizo.lorneto.core.data.response.MisiClaimResponse
import com.selrizo.lorneto.core.data.response.MisiResponse
import com.selrizo.lorneto.core.data.response.nft.ListNftRankByOrder
import com.selrizo.lorneto.core.data.response.nft.ListNftRankByRegister
import com.selrizo.lorneto.core.data.response.nft.NftResponseV2
import com.selrizo.lorneto.core.data.response.lorneto.CartResponse
import com.selrizo.lorneto.core.data.response.lorneto.CreateNearByDriverResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.LoginResponse
import com.selrizo.lorneto.core.data.response.lorneto.NearRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.OrderTrxHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.OrderTrxResponse
import com.selrizo.lorneto.core.data.response.lorneto.ReasonCancelOrderResponse
import com.selrizo.lorneto.core.data.response.lorneto.WishlistResponse
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.core.helper.StoreDataHelper
import com.selrizo.lorneto.utils.Resource
import kotlinx.coroutines.runBlocking

/**
 * Repository whose methods each build a fresh LiveData, start one request on the client chosen per
 * call, and return at once. Nothing is cached between calls, so each call sends a new request.
 */
class MainRepository
constructor(
    private val retrofitInstance: RetrofitInstance,
    private val networkHelper: NetworkHelper,
    private val storeDataHelper: StoreDataHelper
) {

    /* Others */
    fun postListCart(
        act: Activity,
        token: String,
        id_user: Int,
        latlon: ListAddressItem
    ): MutableLiveData<Resource<CartResponse>> {
        // The params are built before the connectivity check, so getBaseForm(act) runs even when
        // the call then fails offline.
        val params = mapOf(
            "id_user" to id_user,
            "primary_credential" to storeDataHelper.getBaseForm(act),
            "latitude" to latlon.latitude,
            "longitude" to latlon.longitude
        )

        // postValue hands the value to the main thread later. If it is called twice before that
        // hand-off runs, only the last value is delivered. In the offline branch, observers may
        // therefore see the error without ever seeing loading.
        val data: MutableLiveData<Resource<CartResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        // Connectivity is checked before any request is built, so an offline call never reaches
        // the client or the callback.
        if (networkHelper.isNetworkConnected()) {
            // ACI_V2 endpoints get the token exactly as passed in. ACI endpoints get "Bearer "
            // prepended, so callers pass the same bare token to both.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postListCart(token, params).enqueue(
                PostListCartCallback(data)
            )
        } else {
            // The offline error carries 0 and no data. The callback never fires on this path, so
            // this error is the final state.
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }

        // This returns before the enqueued callback completes, so the returned value first holds
        // loading (or the offline error). The result is posted into it afterwards.
        return data
    }
    fun postListReasonCancel(
        token: String,
        form: ReasonCancelForm
    ): MutableLiveData<Resource<ReasonCancelOrderResponse>> {

        val data: MutableLiveData<Resource<ReasonCancelOrderResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postListReasonCancel(token, form).enqueue(
                PostListReasonCancelCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }

        return data
    }

    /**
     * Post to Wishlist
     */
    fun postListWishlist(
        act: Activity,
        token: String,
        id_user: Int,
        latitude: String,
        longitude: String
    ): MutableLiveData<Resource<WishlistResponse>> {
        // Sent under "primary_credential", alongside the user and location fields in the same map.
        val base = storeDataHelper.getBaseForm(act)
        val params = mapOf(
            "id_user" to id_user,
            "latitude" to latitude,
            "longitude" to longitude,
            "primary_credential" to base
        )

        val data: MutableLiveData<Resource<WishlistResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postListWishlist(token, params).enqueue(
                PostListWishlistCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }

        return data
    }
    fun postLogin(
        token: String,
        login: LoginForm
    ): MutableLiveData<Resource<LoginResponse>> {
        val data: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            // ACI endpoints take the token with a "Bearer " prefix added here. Passing a token
            // that already has the prefix would send "Bearer Bearer ...".
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postLogin(
                "Bearer "+token, login).enqueue(
                PostLoginCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }
    fun postLoginChat(
        form: ChatLogin
    ): MutableLiveData<Resource<ChatResponse>> {
        val data: MutableLiveData<Resource<ChatResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            // The CHAT client call takes only the form, with no token argument.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.CHAT).postLoginChat(
                form).enqueue(
                PostLoginChatCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    // Same client, token format and form as postLogin. Only the endpoint and callback differ.
    fun postLoginV2(
        token: String,
        login: LoginForm
    ): MutableLiveData<Resource<LoginResponse>> {
        val data: MutableLiveData<Resource<LoginResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postLoginV2(
                "Bearer "+token, login).enqueue(
                PostLoginV2Callback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    fun postLogout(
        token: String,
        logout: SignOutForm
    ): MutableLiveData<Resource<BaseResponse>> {
        val data: MutableLiveData<Resource<BaseResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postLogout(
                "Bearer "+token, logout).enqueue(
                PostLogoutCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    fun postMissionClaim(
        token: String,
        form: MisiForm
    ): MutableLiveData<Resource<MisiClaimResponse>> {
        val data: MutableLiveData<Resource<MisiClaimResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postMisiClaim(
                "Bearer "+token, form).enqueue(
                PostMissionClaimCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    fun postMissionList(
        token: String,
        form: MisiForm
    ): MutableLiveData<Resource<MisiResponse>> {
        val data: MutableLiveData<Resource<MisiResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postMisiList(
                "Bearer "+token, form).enqueue(
                PostMissionListCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    // The form parameter is called data here, so the LiveData is named result.
    fun postNearByDriver(
        token: String,
        data: CreateNearByDriverForm
    ): MutableLiveData<Resource<CreateNearByDriverResponse>>{
        val result: MutableLiveData<Resource<CreateNearByDriverResponse>> = MutableLiveData()
        result.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postNearByDriver(
                token, data).enqueue(
                PostNearByDriverCallback(result)
            )
        } else {
            result.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return result
    }

    fun postNearMerchant(
        token : String,
        resto: PromoRestoForm
    ): MutableLiveData<Resource<NearRestoResponse>> {
        val data: MutableLiveData<Resource<NearRestoResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postNearMerchant(token, resto).enqueue(
                PostNearMerchantCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    fun postNearPagingResto(
        token: String,
        resto: NearRestoForm
    ): LiveData<PagingData<ListProductItem>> {
        // initialLoadSize is set equal to pageSize. Paging's default first load is three pages (30
        // items here), but this one fetches 10, the same as every later page. With placeholders
        // off, no null slots are shown for items not yet loaded.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                runBlocking {
                    // The factory runs again on every refresh or invalidation and needs a
                    // PagingSource back. runBlocking makes it wait on the calling thread until
                    // this loader returns.
                    loadNearPagingResto(token, resto)
                }
            }
        ).liveData
    }

    fun postNearResto(
        token : String,
        resto: NearRestoForm
    ): MutableLiveData<Resource<NearRestoResponse>> {
        val data: MutableLiveData<Resource<NearRestoResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postNearResto(token, resto).enqueue(
                PostNearRestoCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    fun postNftDetail(
        act: Activity,
        token: String,
        id_user : Int,
    ): MutableLiveData<Resource<NftResponseV2>> {
        // The key here is "user_id" with the id sent as a String. The cart and wishlist maps use
        // "id_user" with an Int.
        val params = mapOf(
            "user_id" to id_user.toString(),
            "primary_credential" to storeDataHelper.getBaseForm(act)
        )

        val data: MutableLiveData<Resource<NftResponseV2>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postNftDetail(token, params).enqueue(
                PostNftDetailCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }

        return data
    }

    fun postNftReffOrderPaging(
        token: String,
        form: NftReffUserForm
    ): LiveData<PagingData<ListNftRankByOrder>> {
        // Pages are 20 items, and the first load is also 20 rather than the default 60.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                runBlocking{
                    loadNftReffOrderPaging(token, form)
                }
            }
        ).liveData
    }

    fun postNftReffRegPaging(
        token: String,
        form: NftReffUserRegForm
    ): LiveData<PagingData<ListNftRankByRegister>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
               runBlocking {
                  // As with the other pagers, this blocks the thread that invokes the factory
                  // until the loader returns.
                  loadNftReffRegPaging(token, form)
               }
            }
        ).liveData
    }

    // The form parameter is named data, so the LiveData is named result.
    fun postOrderActive(
        token : String,
        data: OrderTrxActiveForm
    ): MutableLiveData<Resource<OrderTrxResponse>>{
        val result: MutableLiveData<Resource<OrderTrxResponse>> = MutableLiveData()
        result.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postOrderActive(
                token, data).enqueue(
                PostOrderActiveCallback(result)
            )
        } else {
            result.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return result
    }

    fun postOrderCheck(
        token: String,
        form: OrderCheckForm
    ): MutableLiveData<Resource<BaseResponse>> {
        val data: MutableLiveData<Resource<BaseResponse>> = MutableLiveData()
        data.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            // Order check goes through the ACI client with the Bearer prefix, unlike active and
            // history orders, which use ACI_V2 with the bare token.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI).postOrderCheck(
                "Bearer "+token, form).enqueue(
                PostOrderCheckCallback(data)
            )
        } else {
            data.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return data
    }

    fun postOrderHistory(
        token: String,
        data: OrderTrxHistoryForm
    ): MutableLiveData<Resource<OrderTrxHistoryResponse>>{
        val result: MutableLiveData<Resource<OrderTrxHistoryResponse>> = MutableLiveData()
        result.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2).postOrderHistory(
                token, data).enqueue(
                PostOrderHistoryCallback(result)
            )
        } else {
            result.postValue(
                Resource.error(
                    "No internet connection",
                    0,
                    null,
                    null
                )
            )
        }
        return result
    }

}

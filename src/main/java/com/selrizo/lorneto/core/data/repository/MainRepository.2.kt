package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.ActivationScForm
import com.selrizo.lorneto.core.data.form.AutoCompleteForm
import com.selrizo.lorneto.core.data.form.AutoCompleteShopForm
import com.selrizo.lorneto.core.data.form.CartForm
import com.selrizo.lorneto.core.data.form.ChatRead
import com.selrizo.lorneto.core.data.form.DataRabbitCallback
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.core.data.response.TokenResponse
import com.selrizo.lorneto.core.data.response.chat.ListChatResponse
import com.selrizo.lorneto.core.data.response.speedcash.CheckUserScResponse
import com.selrizo.lorneto.core.data.response.lorneto.AddToCartResponse
import com.selrizo.lorneto.core.data.response.lorneto.AddressByLonglatResponse
import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListRatingResto
import com.selrizo.lorneto.core.data.response.lorneto.MissionResponse
import com.selrizo.lorneto.core.data.response.lorneto.NearRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.ObjOrderIdResponse
import com.selrizo.lorneto.core.data.response.lorneto.RatingRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.SurveyListingResponse
import com.selrizo.lorneto.core.data.response.lorneto.UserResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherRecommendationResponse
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.utils.Resource
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials

/**
 * Every method here returns a new MutableLiveData at once. It is seeded with a loading state, and
 * each request goes to the DesClient named in that method, so changing the client changes where
 * the request is sent.
 */
class MainRepository(
    private val retrofitInstance: RetrofitInstance,
    private val networkHelper: NetworkHelper
) {

    companion object {
        /**
         * This is both the page size and the initial load size, so the first load asks for 20
         * items instead of the Paging default of three pages (60).
         */
        private const val MAX_ITEM = 20
    }

    fun getListChat(token: String, key: String, uuid_chat: String, primary: Map<String, String>):  MutableLiveData<Resource<ListChatResponse>> {
        val liveData: MutableLiveData<Resource<ListChatResponse>> = MutableLiveData()

        // primary is copied first, so "key" and "uuid_chat" below replace any entry of the same
        // name it carries.
        val headers: MutableMap<String, String> = mutableMapOf()
        headers.putAll(primary)
        headers["key"] = key
        headers["uuid_chat"] = uuid_chat

        // postValue hands the value to the main thread later, and values posted before it runs
        // collapse into the last one. When offline, observers may see only the error and never
        // this loading state.
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getChatList("Bearer $token", headers)
                .enqueue(ListChatCallback(liveData))
        } else {
            // Offline, no request and no callback are made, so this error is the last value the
            // returned LiveData ever gets.
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        // The result arrives later through ListChatCallback, which receives this same LiveData.
        // Observers must stay attached until a non-loading value appears.
        return liveData
    }

    /**
     * No bearer token is sent, and primary goes out unchanged as the only header map.
     */
    fun getListOrderId(noHp: String, primary: Map<String, String>): MutableLiveData<Resource<ObjOrderIdResponse>> {
        val liveData: MutableLiveData<Resource<ObjOrderIdResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.SERVICE)
                .getListOrderId(noHp, primary)
                .enqueue(ListOrderIdCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun getListRating(token: String, id_merchant: Int, filter: String, sort: String, limit: Int, offset: Int, primary: Map<String, String>): MutableLiveData<Resource<RatingRestoResponse>> {
        val liveData: MutableLiveData<Resource<RatingRestoResponse>> = MutableLiveData()

        // primary is copied first, so the four paging and sorting keys below override any of its
        // entries with the same names.
        val headers: MutableMap<String, String> = mutableMapOf()
        headers.putAll(primary)
        headers["filter"] = filter
        headers["sort"] = sort
        // limit and offset travel as header strings, so an offset of 40 becomes "40". Nothing here
        // checks their range.
        headers["limit"] = limit.toString()
        headers["offset"] = offset.toString()

        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getRatingResto("Bearer $token", id_merchant, headers)
                .enqueue(ListRatingCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun getProgressProfile(token: String, map: Map<String, String>): MutableLiveData<Resource<MissionResponse>> {
        val liveData: MutableLiveData<Resource<MissionResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getProgressProfile("Bearer $token", map)
                .enqueue(ProgressProfileCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * The token, merchant id, filter and sort are captured once for this Pager. Changing any of
     * them needs a new call, because a refresh reuses the captured values.
     */
    fun getRatingPagingResto(token: String, id_merchant: Int, filter: String, sort: String, primary: Map<String, String>): LiveData<PagingData<ListRatingResto>> {
        return Pager(
            config = PagingConfig(pageSize = MAX_ITEM, enablePlaceholders = false, initialLoadSize = MAX_ITEM),
            pagingSourceFactory = {
                runBlocking {
                    getRatingPagingSource(token, id_merchant, filter, sort, primary)
                }
            }
        ).liveData
    }

    fun getReadChat(token: String, form: ChatRead):  MutableLiveData<Resource<BaseResponseV2>> {
        val liveData: MutableLiveData<Resource<BaseResponseV2>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            // The token is sent as given, with no "Bearer " prefix added here, so callers must
            // pass the full value this service expects.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.SERVICE)
                .getReadChat(token, form)
                .enqueue(ReadChatCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun getSurveySilentMode(token: String, map: Map<String, String>): MutableLiveData<Resource<SurveyListingResponse>> {
        val liveData: MutableLiveData<Resource<SurveyListingResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            // As in getReadChat, the token is passed through unprefixed.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .getSurveySilentMode(token, map)
                .enqueue(SurveySilentModeCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun getToken(token: String, secret: String, form: Map<String, String>):  MutableLiveData<Resource<TokenResponse>> {
        val liveData: MutableLiveData<Resource<TokenResponse>> = MutableLiveData()
        // token is the user name and secret the password of a Basic header. For example, "a" and
        // "b" give "Basic YTpi", which is base64 of "a:b".
        val authString = Credentials.basic(token, secret)
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            // The grant type is fixed to the OAuth 2.0 client credentials flow, and form only adds
            // the other fields.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getToken(authString, "client_credentials", form)
                .enqueue(TokenCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun getUserDetail(token: String, username: String, userid: String, primary: Map<String, String>): MutableLiveData<Resource<UserResponse>> {
        val liveData: MutableLiveData<Resource<UserResponse>> = MutableLiveData()
        val headers: MutableMap<String, String> = mutableMapOf()
        headers.putAll(primary)
        // userid is sent under the header name "user", not "userid", and both entries override
        // same-named keys in primary.
        headers["username"] = username
        headers["user"] = userid
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getUserDetail("Bearer $token", headers)
                .enqueue(UserDetailCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun getVoucherRecommendation(token: String, map: Map<String, String>): MutableLiveData<Resource<VoucherRecommendationResponse>> {
        val liveData: MutableLiveData<Resource<VoucherRecommendationResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getVoucherRecommendation("Bearer $token", map)
                .enqueue(VoucherRecommendationCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun postActiveSc(token: String, form: ActivationScForm):  MutableLiveData<Resource<CheckUserScResponse>> {
        val liveData: MutableLiveData<Resource<CheckUserScResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .postActiveSc("Bearer $token", form)
                .enqueue(ActiveScCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun postAddToCart(token: String, cart: CartForm): MutableLiveData<Resource<AddToCartResponse>> {
        val liveData: MutableLiveData<Resource<AddToCartResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            // The ACI_V2 calls in this class pass the token unprefixed, unlike the ACI calls that
            // add "Bearer ".
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postAddToCart(token, cart)
                .enqueue(AddToCartCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun postAddToCartFromHistory(token: String, form: Map<String, String>): MutableLiveData<Resource<BaseResponseV2>> {
        val liveData: MutableLiveData<Resource<BaseResponseV2>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postAddToCartFromHistory(token, form)
                .enqueue(AddToCartFromHistoryCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun postAddressByLonglats(token: String, form: AutoCompleteForm): MutableLiveData<Resource<AddressByLonglatResponse>> {
        val liveData: MutableLiveData<Resource<AddressByLonglatResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            // This address lookup reuses AutoCompleteForm as its request body.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postGetAddressByLatlon(token, form)
                .enqueue( AddressByLonglatsCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun postAllRecommended(token: String, form: PreferensiRestoForm): MutableLiveData<Resource<NearRestoResponse>> {
        val liveData: MutableLiveData<Resource<NearRestoResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postPreferensiResto(token, form)
                .enqueue(AllRecommendedCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun postAutoComplete(token: String,  form: AutoCompleteForm): MutableLiveData<Resource<AutoCompleteResponse>> {
        val liveData: MutableLiveData<Resource<AutoCompleteResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postAutoComplete(token, form)
                .enqueue(AutoCompleteCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun postAutoCompleteDestination(token: String, form: AutoCompleteForm):  MutableLiveData<Resource<AutoCompleteResponse>> {
        val liveData: MutableLiveData<Resource<AutoCompleteResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postAutoCompleteDestination(token, form)
                .enqueue(AutoCompleteDestinationCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun postAutoCompleteOrigin(token: String, form: AutoCompleteForm):  MutableLiveData<Resource<AutoCompleteResponse>> {
        val liveData: MutableLiveData<Resource<AutoCompleteResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postAutoCompleteOrigin(token, form)
                .enqueue(AutoCompleteOriginCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    fun postAutoCompleteShop(token: String, form: AutoCompleteShopForm):  MutableLiveData<Resource<AutoCompleteResponse>> {
        val liveData: MutableLiveData<Resource<AutoCompleteResponse>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI_V2)
                .postAutoCompleteShop(token, form)
                .enqueue(AutoCompleteShopCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }

    /**
     * This call carries no token at all. form is the whole request, sent on the SERVICE client.
     */
    fun postCallbackNotifUser(form: DataRabbitCallback):  MutableLiveData<Resource<BaseResponseV2>> {
        val liveData: MutableLiveData<Resource<BaseResponseV2>> = MutableLiveData()
        liveData.postValue(Resource.loading(null))
        if (networkHelper.isNetworkConnected()) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.SERVICE)
                .postCallbackNotifUser(form)
                .enqueue(CallbackNotifUserCallback(liveData))
        } else {
            liveData.postValue(Resource.error("No internet connection", 0, null, null))
        }
        return liveData
    }
}

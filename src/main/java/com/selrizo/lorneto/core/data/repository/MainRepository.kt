package com.selrizo.lorneto.core.data.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.data.response.CheckTokenResponse
import com.selrizo.lorneto.core.data.response.chat.CountChatResponse
import com.selrizo.lorneto.core.data.response.chat.HistoryChatResponse
import com.selrizo.lorneto.core.data.response.lorneto.BankResponse
import com.selrizo.lorneto.core.data.response.lorneto.BannerPromoResponse
import com.selrizo.lorneto.core.data.response.lorneto.BannerShopResponse
import com.selrizo.lorneto.core.data.response.lorneto.ContentCounterResponse
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.core.helper.StoreDataHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Response
import retrofit2.HttpException

// Repository that wraps the backend API calls and exposes their results.
class MainRepository (
    private val retrofitInstance: RetrofitInstance,
    private val networkHelper: NetworkHelper,
    private val storeDataHelper: StoreDataHelper
) {

    /**
     * Returns LiveData that first receives loading, then either the offline error or the API
     * result.
     */
    fun checkEmail(
        context: Context,
        token: String,
        email: String,
        uid: String
    ): MutableLiveData<Resource<BaseResponse>> {
        val liveData = MutableLiveData<Resource<BaseResponse>>()

        // Here "auth_token" carries uid, while the bearer header carries token.
        val hashMap = mapOf(
            "email" to email,
            "auth_token" to uid,
            "uuid" to Device.getDeviceUUID(context).toString(),
            "via" to "ACI User",
            "version_name" to storeDataHelper.versionName,
            "version_code" to storeDataHelper.versionCode.toInt()
        )

        // Loading is posted before the connectivity check. postValue hands values to the main
        // thread, and LiveData delivers only the latest value posted before that thread runs.
        // Offline observers may therefore see only the error, not loading.
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            // enqueue returns at once, so the returned LiveData is empty until the callback passed
            // here posts the result.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getCheckUserEmail("Bearer $token", hashMap)
                .enqueue(
                    checkEmailCallback(
                        liveData
                    )
                )
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))

        return liveData
    }

    /**
     * Blocking variant of checkEmail that reports through callback instead of LiveData. It makes
     * no connectivity check, so an offline device ends up in the IOException branch.
     */
    fun checkEmail2(
        context: Context,
        token: String,
        email: String,
        uid: String,
        callback: (res: BaseResponse) -> Unit
    ){
        // Here "auth_token" carries token, the same value as the bearer header.
        val hashMap = mapOf(
            "email" to email,
            "auth_token" to token,
            "uuid" to Device.getDeviceUUID(context).toString(),
            "via" to "ACI User",
            "version_name" to storeDataHelper.versionName,
            "version_code" to storeDataHelper.versionCode.toInt(0)
        )

        // runBlocking holds the calling thread until the request finishes, so callback runs on
        // that thread before checkEmail2 returns. Exceptions other than IOException and
        // HttpException reach the caller and callback is not invoked.
        runBlocking {
            try{
                val res = retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                    .getCheckUserEmail2("Bearer $token", hashMap)
                callback(res)
            }catch (e: IOException) {
                ErrorHelper().sendCrashlyticsError(0,
                    "IOException user/check/email",e.message.toString(),hashMap.toJson())
                e.printStackTrace()
                callback(BaseResponse(RC().BAD, "IOException"))
            } catch (e: HttpException) {
                // An HttpException carries the server's reply. Its raw OkHttp response supplies
                // the status code and request URL for the report, and the code and message passed
                // to callback.
                val response = e.response()?.raw() as Response
                val url = response.request.url
                ErrorHelper().sendCrashlyticsError(response.code,
                    "$url",e.message.toString(),hashMap.toJson())
                e.printStackTrace()
                callback(BaseResponse(response.code, response.message))
            }
        }

    }

    fun checkPhone(
        context: Context,
        token: String,
        phone: String
    ): MutableLiveData<Resource<BaseResponse>> {
        val liveData = MutableLiveData<Resource<BaseResponse>>()

        val hashMap = mapOf(
            "phone_user" to phone,
            "uuid" to Device.getDeviceUUID(context).toString(),
            "via" to "ACI User",
            "version_name" to storeDataHelper.versionName,
            "version_code" to storeDataHelper.versionCode.toInt()
        )

        liveData.postValue(Resource.Companion.loading(null))

        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getCheckUserPhone("Bearer $token", hashMap)
                .enqueue(
                    checkPhoneCallback(
                        liveData
                    )
                )
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))

        return liveData
    }

    fun checkUsername(
        context: Context,
        token: String,
        username: String
    ): MutableLiveData<Resource<BaseResponse>> {
        val liveData = MutableLiveData<Resource<BaseResponse>>()
        val hashMap = mapOf(
            "username" to username,
            "uuid" to Device.getDeviceUUID(context).toString(),
            "via" to "ACI User",
            "version_name" to storeDataHelper.versionName,
            "version_code" to storeDataHelper.versionCode.toInt()
        )

        liveData.postValue(Resource.Companion.loading(null))

        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getCheckUsername("Bearer $token", hashMap)
                .enqueue(
                    checkUsernameCallback(
                        liveData
                    )
                )
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))

        return liveData
    }


    fun getBannerFood(token: String, idKota: Int,primary: Map<String, String>): MutableLiveData<Resource<BannerPromoResponse>> {
        val liveData = MutableLiveData<Resource<BannerPromoResponse>>()
        // primary is copied, so the caller's map is never changed. id_kota replaces any id_kota
        // already in primary; for example, idKota 12 is sent as "12".
        val map = primary.toMutableMap()
        map["id_kota"] = idKota.toString()
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getBannerFood("Bearer $token", map)
                .enqueue(bannerFoodCallback(liveData))
        } else liveData.postValue(
            Resource.Companion.error(
                "No internet connection",
                0,
                null,
                null
            )
        )

        return liveData
    }

    fun getBannerHome(token: String, idKota: Int,primary: Map<String, String>): MutableLiveData<Resource<BannerPromoResponse>> {
        val liveData = MutableLiveData<Resource<BannerPromoResponse>>()
        // Same copy rule as getBannerFood: the caller's map is untouched and id_kota overrides
        // primary.
        val map = primary.toMutableMap()
        map["id_kota"] = idKota.toString()
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getBannerHome("Bearer $token", map)
                .enqueue(bannerHomeCallback(liveData))
        } else liveData.postValue(
            Resource.Companion.error(
                "No internet connection",
                0,
                null,
                null
            )
        )

        return liveData
    }

    fun getBannerShop(token: String, idKota: Int,primary: Map<String, String>): MutableLiveData<Resource<BannerShopResponse>> {
        val liveData = MutableLiveData<Resource<BannerShopResponse>>()
        // Same copy rule as getBannerFood: the caller's map is untouched and id_kota overrides
        // primary.
        val map = primary.toMutableMap()
        map["id_kota"] = idKota.toString()
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getBannerShop("Bearer $token", map)
                .enqueue(bannerShopCallback(liveData))
        } else liveData.postValue(
            Resource.Companion.error(
                "No internet connection",
                0,
                null,
                null
            )
        )

        return liveData
    }

    /**
     * The token is sent exactly as given, without the "Bearer " prefix the other calls add.
     */
    fun getCheckToken(token: String): MutableLiveData<Resource<CheckTokenResponse>> {
        val liveData = MutableLiveData<Resource<CheckTokenResponse>>()
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getCheckToken(token)
                .enqueue(
                    checkTokenCallback(
                        liveData
                    )
                )
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))
        return liveData
    }

    fun getContentCounter(token: String): MutableLiveData<Resource<ContentCounterResponse>> {
        val liveData = MutableLiveData<Resource<ContentCounterResponse>>()
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getContentCounter("Bearer $token")
                .enqueue(
                    contentCounterCallback(
                        liveData
                    )
                )
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))
        return liveData
    }

    fun getCountChat(
        userPhone: String,
        friendPhone: String,
        primary: Map<String, String>
    ): MutableLiveData<Resource<CountChatResponse>> {
        val liveData = MutableLiveData<Resource<CountChatResponse>>()
        val userId: String
        val driverId: String
        // with(UIExtensions) brings its extension functions into scope. Both phones are normalized
        // first, then mapped to different paths, one for user and one for driver.
        with(UIExtensions) {
            userId = userPhone.normalizationPhone().normalizationPathUserChat()
            driverId = friendPhone.normalizationPhone().normalizationPathDriverChat()
        }
        // id_user and id_friend override any entries of the same names in primary. The caller's
        // map stays unchanged.
        val map = primary.toMutableMap()
        map["id_user"] = userId
        map["id_friend"] = driverId

        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            // The chat count goes through the CHAT client and sends no authorization header.
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.CHAT)
                .getCountChat(map)
                .enqueue(
                    countChatCallback(
                        liveData
                    )
                )
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))
        return liveData
    }

    fun getHistoryChat(
        token: String,
        type: String,
        key: String,
        uuid_chat: String,
        phone: String,
        primary: Map<String, String>
    ): MutableLiveData<Resource<HistoryChatResponse>> {
        val liveData = MutableLiveData<Resource<HistoryChatResponse>>()
        // key, uuid_chat and phone_sender replace any entries of the same names in primary. type
        // is passed to the call separately, not inside the map.
        val map = primary.toMutableMap()
        map["key"] = key
        map["uuid_chat"] = uuid_chat
        map["phone_sender"] = phone
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getChatHistory("Bearer $token", type, map)
                .enqueue(historyChatCallback(liveData))
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))
        return liveData
    }

    fun getListBank(
        token: String,
        primary: Map<String, String>
    ): MutableLiveData<Resource<BankResponse>> {
        val liveData = MutableLiveData<Resource<BankResponse>>()
        liveData.postValue(Resource.Companion.loading(null))
        if (networkHelper.isNetworkConnected) {
            retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.ACI)
                .getListBank("Bearer $token", primary)
                .enqueue(listBankCallback(liveData))
        } else liveData.postValue(Resource.Companion.error("No internet connection", 0, null, null))
        return liveData
    }

}

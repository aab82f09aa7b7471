package com.selrizo.lorneto.core.data.repository

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.configs.DynamicLinkConfig
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance.DesClient.ACI
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance.DesClient.ACI_V2
import com.selrizo.lorneto.core.data.form.DeleteAccountForm
import com.selrizo.lorneto.core.data.form.DriverTipForm
import com.selrizo.lorneto.core.data.form.PreferensiRestoForm
import com.selrizo.lorneto.core.data.form.ProfileUpdateForm
import com.selrizo.lorneto.core.data.form.SaldoUpdateForm
import com.selrizo.lorneto.core.data.form.SurveyForm
import com.selrizo.lorneto.core.data.form.VarianForm
import com.selrizo.lorneto.core.data.form.VoucherVisitForm
import com.selrizo.lorneto.core.data.form.jogjakita.ValidasiUserJkForm
import com.selrizo.lorneto.core.data.form.jogjakita.ValidatedUserJkForm
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.core.data.response.TokenResponse
import com.selrizo.lorneto.core.data.response.jogjakita.ValidasiUserJkResponse
import com.selrizo.lorneto.core.data.response.jogjakita.ValidatedUserJkResponse
import com.selrizo.lorneto.core.data.response.nft.StickyPromoResponse
import com.selrizo.lorneto.core.data.response.lorneto.CartResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListProductItem
import com.selrizo.lorneto.core.data.response.lorneto.ProfileUpdateResponse
import com.selrizo.lorneto.core.data.response.lorneto.SaldoUpdateResponse
import com.selrizo.lorneto.core.data.response.lorneto.VarianResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherShareResponse
import com.selrizo.lorneto.core.data.response.lorneto.VoucherVisitResponse
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.core.helper.StoreDataHelper
import com.selrizo.lorneto.utils.Resource
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials

/**
 * Each post method returns a fresh LiveData that first gets a loading state, then either the
 * result from its callback or, when offline, an error with code 0. LiveData.postValue delivers
 * only the latest value pending on the main thread, so offline callers may see the error without
 * the loading state.
 */
class MainRepository(
    private val retrofitInstance: RetrofitInstance,
    private val networkHelper: NetworkHelper,
    private val storeDataHelper: StoreDataHelper
) {

    fun postStickySearchUpline(
        act: Activity,
        token: String,
        kode: String
    ): MutableLiveData<Resource<StickyPromoResponse>> {
        val data = MutableLiveData<Resource<StickyPromoResponse>>()

        // The Activity is used only to read the stored credential, which goes into the body as
        // "primary_credential".
        val credential = storeDataHelper.getBaseForm(act)

        val form = mapOf(
            "kode_ref" to kode,
            "primary_credential" to credential
        )

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            // ACI_V2 calls receive the token as given. ACI calls below prefix it with "Bearer ".
            retrofitInstance.provideRetrofit(ACI_V2)
                .postSearchUpline(token, form)
                .enqueue(PostStickySearchUplineCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postSurveySilentMode(
        token: String,
        data: SurveyForm
    ): MutableLiveData<Resource<BaseResponseV2>> {
        val apiData = MutableLiveData<Resource<BaseResponseV2>>()

        apiData.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI_V2)
                .postSurveySilentMode(token, data)
                .enqueue(PostSurveySilentModeCallback(apiData))
        else
            apiData.postValue(Resource.error("No internet connection", 0, null, null))

        return apiData
    }

    fun postTipDriver(
        token: String,
        orderId: String,
        data: DriverTipForm
    ): MutableLiveData<Resource<BaseResponse>> {
        val apiData = MutableLiveData<Resource<BaseResponse>>()

        apiData.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            // The order id is passed separately from the tip form.
            retrofitInstance.provideRetrofit(ACI)
                .postTipDriver("Bearer ${token}", orderId, data)
                .enqueue(PostTipDriverCallback(apiData))
        else
            apiData.postValue(Resource.error("No internet connection", 0, null, null))

        return apiData
    }

    /**
     * The factory runs on every refresh or invalidation. runBlocking blocks the calling thread
     * until fetchTopRatingResto returns its paging source.
     */
    fun postTopRatingResto(
        token: String,
        form: PreferensiRestoForm
    ): LiveData<PagingData<ListProductItem>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            initialLoadSize = 20
        ),
        pagingSourceFactory = {
            runBlocking {
                fetchTopRatingResto(
                    token,
                    form
                )
            }
        }
    ).liveData

    fun postUpdateProfile(
        token: String,
        form: ProfileUpdateForm
    ): MutableLiveData<Resource<ProfileUpdateResponse>> {
        val data = MutableLiveData<Resource<ProfileUpdateResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI)
                .postUpdateProfile("Bearer $token", form)
                .enqueue(PostUpdateProfileCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postUpdateSaldo(
        token: String,
        id_user: Int,
        uuid: String,
        via: String,
        version_code: Int,
        version_name: String
    ): MutableLiveData<Resource<SaldoUpdateResponse>> {
        val data = MutableLiveData<Resource<SaldoUpdateResponse>>()

        // The argument order follows the SaldoUpdateForm constructor, not this method's
        // parameters. id_user is sent both here and as a separate call argument.
        val form = SaldoUpdateForm(uuid, via, version_name, version_code, id_user)

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI)
                .postUpdateSaldo("Bearer $token", id_user, form)
                .enqueue(PostUpdateSaldoCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postUpdateVarian(
        act: Activity,
        token: String,
        id_user: Int,
        id_cart: Int,
        id_produk: Int
    ): MutableLiveData<Resource<CartResponse>> {
        val data = MutableLiveData<Resource<CartResponse>>()

        // The credential is added to the map beside the Int ids, so the body map holds mixed value
        // types.
        val credential = storeDataHelper.getBaseForm(act)

        val form = mapOf(
            "id_user" to id_user,
            "id_cart" to id_cart,
            "id_produk" to id_produk,
            "primary_credential" to credential
        )

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI_V2)
                .postUpdateVarian(token, form)
                .enqueue(PostUpdateVarianCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postUserNonactive(
        token: String,
        form: DeleteAccountForm
    ): MutableLiveData<Resource<BaseResponse>> {
        val data = MutableLiveData<Resource<BaseResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI)
                .postUserNonactive("Bearer $token", form)
                .enqueue(PostUserNonactiveCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postValidasiUserJK(
        token: String,
        form: ValidasiUserJkForm
    ): MutableLiveData<Resource<ValidasiUserJkResponse>> {
        val data = MutableLiveData<Resource<ValidasiUserJkResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI)
                .postValidasiUserJK("Bearer $token", form)
                .enqueue(PostValidasiUserJKCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postValidatedUserJK(
        token: String,
        form: ValidatedUserJkForm
    ): MutableLiveData<Resource<ValidatedUserJkResponse>> {
        val data = MutableLiveData<Resource<ValidatedUserJkResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI)
                .postValidatedUserJK("Bearer $token", form)
                .enqueue(PostValidatedUserJKCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postVarian(
        token: String,
        varian: VarianForm
    ): MutableLiveData<Resource<VarianResponse>> {
        val data = MutableLiveData<Resource<VarianResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI_V2)
                .postVarianByProduct(token, varian)
                .enqueue(PostVarianCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postVoucherShare(
        act: Activity,
        token: String,
        link: String,
        meta_title: String,
        meta_desc: String,
        meta_image: String,
        utm_source: String,
        utm_content: String,
        utm_medium: String,
        utm_campaign: String,
        type: String
    ): MutableLiveData<Resource<VoucherShareResponse>> {
        val data = MutableLiveData<Resource<VoucherShareResponse>>()

        val dl = FirebaseHelper.getStringConfig("dynamic_link_config")
        // The remote config value must be a JSON object. Gson returns null for empty input, and
        // the property reads below do not check for null.
        val dlConfig = Gson().fromJson(dl, DynamicLinkConfig::class.java)

        val credential = storeDataHelper.getBaseForm(act)

        val afl = dlConfig.pagelink_fallback_url
        val ifl = dlConfig.pagelink_fallback_url_ios
        val ofl = dlConfig.pagelink_fallback_url_other

        // These stay empty unless the type is "eatline". The other types send the raw config
        // fallback URLs.
        var aflUrl = ""
        var iflUrl = ""
        var oflUrl = ""

        // For eatline links the fallback URLs carry the decoded eatline id
        if (type == "eatline") {
            // The link must contain "/eatline/v1/"; the text after it is the encoded id.
            val encodedEatlineId = Utility.getUrlAfterPath(link, "/eatline/v1/")
            val eatlineId = Utility.decodeEatlineId(encodedEatlineId)

            aflUrl = Utility.updateUrl(afl, eatlineId)
            iflUrl = Utility.updateUrl(ifl, eatlineId)
            oflUrl = Utility.updateUrl(ofl, eatlineId)
        }

        // Blank checks differ. A whitespace-only meta_image falls back to the config image, but a
        // whitespace-only utm_source or utm_medium is sent as given because only an empty string
        // falls back. For example, utm_source "" sends the config's utm_source as both
        // "utm_source" and "pt".
        val form = mapOf(
            "link" to link,
            "apn" to dlConfig.android_package,
            "afl" to if (type == "eatline") aflUrl else afl,
            "ibi" to dlConfig.ios_package,
            "isi" to dlConfig.appstore_id,
            "ifl" to if (type == "eatline") iflUrl else ifl,
            "ofl" to if (type == "eatline") oflUrl else ofl,
            "efr" to (if (dlConfig.forced_redirect) 1 else 0).toString(),
            "st" to meta_title,
            "sd" to meta_desc,
            "si" to if (meta_image.isNotBlank()) meta_image else dlConfig.pagelink_meta_image,
            "utm_source" to if (utm_source.isEmpty()) dlConfig.utm_source else utm_source,
            "utm_medium" to if (utm_medium.isEmpty()) dlConfig.utm_medium else utm_medium,
            "utm_content" to utm_content,
            "utm_campaign" to utm_campaign,
            "pt" to (if (utm_source.isEmpty()) dlConfig.utm_source else utm_source),
            "at" to (if (utm_medium.isEmpty()) dlConfig.utm_medium else utm_medium),
            "ct" to utm_campaign,
            "type" to type,
            "primary_credential" to credential
        )

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            // The token is passed unchanged here, while the other ACI calls in this class add the
            // "Bearer " prefix.
            retrofitInstance.provideRetrofit(ACI)
                .postVoucherShare(token, form)
                .enqueue(PostVoucherShareCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }

    fun postVoucherVisit(
        token: String,
        form: VoucherVisitForm
    ): MutableLiveData<Resource<VoucherVisitResponse>> {
        val data = MutableLiveData<Resource<VoucherVisitResponse>>()

        data.postValue(Resource.loading(null))

        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI)
                .postVoucherVisit("Bearer $token", form)
                .enqueue(PostVoucherVisitCallback(data))
        else
            data.postValue(Resource.error("No internet connection", 0, null, null))

        return data
    }


    /**
     * With no network this does nothing, and the callback is never called.
     */
    fun getToken(
        token: String,
        secret: String,
        form: Map<String, String>,
        callback: (TokenResponse) -> Unit
    ) {
        // Credentials.basic builds a Basic header from base64 of "token:secret", so the token
        // argument is the client id, not a bearer token.
        val credential = Credentials.basic(token, secret)
        if (networkHelper.isNetworkConnected())
            retrofitInstance.provideRetrofit(ACI)
                .getToken(credential, "client_credentials", form)
                .enqueue(GetTokenCallback(callback))
    }
}

/*
 * Forwards each screen request to ContentRepository and returns the repository's result without
 * changing it. One-shot requests hand back the repository's LiveData of Resource, which the caller
 * observes for the outcome. Paged lists are wrapped in cachedIn(viewModelScope), so pages that
 * have loaded are kept and shared by observers until the ViewModel is cleared. The only state is
 * the repository reference. Almost every call takes a token, and most also take a string map that
 * is passed straight through.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selrizo.lorneto.core.data.form.BaseForm
import com.selrizo.lorneto.core.data.form.DecryptForm
import com.selrizo.lorneto.core.data.form.EncryptForm
import com.selrizo.lorneto.core.data.form.OauthTokenForm
import com.selrizo.lorneto.core.data.local.entity.ListBlockAccount
import com.selrizo.lorneto.core.data.repository.ContentRepository
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.data.response.DecryptResponse
import com.selrizo.lorneto.core.data.response.EncryptResponse
import com.selrizo.lorneto.core.data.response.ItemExchange
import com.selrizo.lorneto.core.data.response.TokenResponse
import com.selrizo.lorneto.core.data.response.content.BannerRestoResponse
import com.selrizo.lorneto.core.data.response.content.FoodRestoResponse
import com.selrizo.lorneto.core.data.response.content.ImageEatlineResponse
import com.selrizo.lorneto.core.data.response.content.interest.InterestResponse
import com.selrizo.lorneto.core.data.response.content.notification.ListSocialNotification
import com.selrizo.lorneto.core.data.response.content.notification.ListUmumNotification
import com.selrizo.lorneto.core.data.response.content.notification.NotificationSocialCountResponse
import com.selrizo.lorneto.core.data.response.content.notification.NotificationUmumResponse
import com.selrizo.lorneto.core.data.response.content.privacy.BlockAccountResponse2
import com.selrizo.lorneto.core.data.response.content.privacy.ListBlockContent
import com.selrizo.lorneto.core.data.response.content.privacy.ReportNotificationResponse
import com.selrizo.lorneto.core.data.response.content.privacy.UnblockAccountResponse
import com.selrizo.lorneto.core.data.response.content.search.ListSearchMenu
import com.selrizo.lorneto.core.data.response.content.search.ListSearchUserResto
import com.selrizo.lorneto.core.data.response.content.search.ListSearchVideo
import com.selrizo.lorneto.core.data.response.content.search.SearchAllResponse
import com.selrizo.lorneto.core.data.response.content.viewlike.ViewLike
import com.selrizo.lorneto.core.data.response.nft.NftCheckResponse
import com.selrizo.lorneto.core.data.response.nft.NftEditResponse
import com.selrizo.lorneto.core.data.response.nft.NftResponse
import com.selrizo.lorneto.utils.Resource
import com.google.android.gms.maps.model.LatLng

/**
 * Holds no data of its own between calls, so each method's result depends only on its arguments
 * and the repository.
 */
class ContentViewModel(
    mainRepository: ContentRepository
) : ViewModel() {
    /**
     * The constructor parameter is copied into a private property so that every method reaches the
     * same repository instance.
     */
    private val repository = mainRepository

    /**
     * Returns the repository's MutableLiveData as it is, so callers could also post values into
     * it.
     */
    fun fetchBannerResto(
        token: String,
        idMerchant: Int,
        map: MutableMap<String, String>
    ): MutableLiveData<Resource<BannerRestoResponse>> {
        return repository.getBannerResto(token, idMerchant, map)
    }

    fun fetchBlockAccount(
        token: String,
        map: MutableMap<String, String>
    ): LiveData<PagingData<ListBlockAccount>> {
        // cachedIn is applied to the stream returned by this call, tied to viewModelScope. Calling
        // the method again goes back to the repository and wraps the new result in its own cache.
        return repository.getBlockAccount(token, map).cachedIn(viewModelScope)
    }

    /**
     * The page size defaults to 20 when the caller leaves it out. The other paged search and list
     * methods use the same default.
     */
    fun fetchBlockContent(
        token: String,
        limit: Int = 20,
        map: MutableMap<String, String>
    ): LiveData<PagingData<ListBlockContent>> {
        return repository.getBlockContent(
            token,
            limit,
            map
        ).cachedIn(viewModelScope)
    }

    /**
     * Takes no token or map, unlike the other methods here. The cached exchange pages are still
     * bound to this ViewModel's scope.
     */
    fun fetchExchange(): LiveData<PagingData<ItemExchange>> {
        return repository.getExchange().cachedIn(viewModelScope)
    }

    fun fetchInterest(
        token: String,
        map: MutableMap<String, String>
    ): LiveData<Resource<InterestResponse>> {
        return repository.getInterest(
            token,
            map
        )
    }

    fun fetchMenuByProduk(
        token: String,
        idProduk: String,
        limit: Int,
        map: MutableMap<String, String>
    ): MutableLiveData<Resource<FoodRestoResponse>> {
        // The repository method has a different name, getPostByMenu. The product id and limit are
        // passed on in the order the ViewModel receives them.
        return repository.getPostByMenu(
            token,
            idProduk,
            limit,
            map
        )
    }

    fun fetchSearchAll(
        token: String,
        search: String,
        latLng: LatLng,
        map: MutableMap<String, String>
    ): MutableLiveData<Resource<SearchAllResponse>> {
        // Location is passed as a LatLng object here, while the filtered searches take separate
        // latitude and longitude doubles.
        return repository.getSearchAll(
            token,
            search,
            latLng,
            map
        )
    }

    fun fetchSearchMenu(
        token: String,
        search: String, limit: Int = 20, latLng: LatLng,
        map: MutableMap<String, String>
    ): LiveData<PagingData<ListSearchMenu>> {
        // This is the unfiltered menu search, and it carries the caller's LatLng along with the
        // query.
        return repository.getSearchMenu(token, search, limit, latLng, map).cachedIn(viewModelScope)
    }

    fun fetchSearchMenuFilter(
        token: String,
        search: String, limit: Int = 20,
        latitude: Double, longitude: Double,
        filter_urutan: String, filter_jarak: Int, filter_status: List<String>,
        map: MutableMap<String, String>
    ): LiveData<PagingData<ListSearchMenu>> {
        // The filtered variant adds filter_urutan, filter_jarak and filter_status, all passed in
        // the same positions as its parameters. Because coordinates arrive as two doubles, a
        // caller holding a LatLng must split it, for example LatLng(-6.2, 106.8) becomes latitude
        // -6.2 and longitude 106.8.
        return repository.getSearchMenuFilter(
            token,
            search,
            limit,
            latitude,
            longitude,
            filter_urutan,
            filter_jarak,
            filter_status,
            map
        ).cachedIn(viewModelScope)
    }


    fun fetchSearchResto(
        token: String, search: String, limit: Int = 20,
        latLng: LatLng,
        map: MutableMap<String, String>
    ): LiveData<PagingData<ListSearchUserResto>> {
        // Uses the same arguments as fetchSearchMenu but yields ListSearchUserResto pages.
        return repository.getSearchResto(token, search, limit, latLng, map).cachedIn(viewModelScope)
    }

    fun fetchSearchRestoFilter(
        token: String,
        search: String, limit: Int = 20,
        latitude: Double, longitude: Double,
        filter_urutan: String, filter_jarak: Int, filter_status: List<String>,
        map: MutableMap<String, String>
    ): LiveData<PagingData<ListSearchUserResto>> {
        // Follows the same argument order as fetchSearchMenuFilter and differs only in the
        // repository call and the item type.
        return repository.getSearchRestoFilter(
            token,
            search,
            limit,
            latitude,
            longitude,
            filter_urutan,
            filter_jarak,
            filter_status,
            map
        ).cachedIn(viewModelScope)
    }

    fun fetchSearchUser(
        token: String,
        search: String,
        limit: Int = 20,
        map: MutableMap<String, String>
    ): LiveData<PagingData<ListSearchUserResto>> {
        // Takes no location, unlike the menu and resto searches.
        return repository.getSearchUser(token, search, limit, map).cachedIn(viewModelScope)
    }

    fun fetchSearchVideo(
        token: String, search: String, limit: Int = 20,
        map: MutableMap<String, String>
    ): LiveData<PagingData<ListSearchVideo>> {
        // Video search pages, cached in the same way as the other searches.
        return repository.getSearchVideo(token, search, limit, map).cachedIn(viewModelScope)
    }

    fun fetchSocialNotificationCount(
        token: String,
        map: MutableMap<String, String>
    ): LiveData<Resource<NotificationSocialCountResponse>> {
        // A one-shot request, not a paged one, for the social notification count.
        return repository.getSocialNotificationCount(
            token,
            map
        )
    }

    fun fetchSocialNotificationPaging(
        token: String, limit: Int = 20,
        form: MutableMap<String, String>
    ): LiveData<PagingData<ListSocialNotification>> {
        // The map is named form here but is the same string map the other calls use. The
        // repository method keeps the fetch prefix.
        return repository.fetchSocialNotificationPaging(token, limit, form)
            .cachedIn(viewModelScope)
    }

    /**
     * This is the one suspend method, so it must be called from a coroutine. It returns the
     * response directly instead of a LiveData, and the caller chooses limit and offset for each
     * page itself.
     */
    suspend fun fetchUmumNotification(
        token: String,
        limit: Int,
        offset: Int,
        form: MutableMap<String, String>
    ): NotificationUmumResponse {
        return repository.getUmumNotification(token, limit, offset, form)
    }

    /**
     * The paged counterpart of fetchUmumNotification leaves offsets to the paging source. It is
     * the only paged call that also takes an idUser, which it passes first.
     */
    fun fetchUmumNotificationPaging(
        idUser: Int,
        token: String,
        limit: Int,
        form: MutableMap<String, String>
    ): LiveData<PagingData<ListUmumNotification>> {
        return repository.fetchUmumNotificationPaging(idUser, token, limit, form)
            .cachedIn(viewModelScope)
    }

    /**
     * This overload returns the repository's MutableLiveData for the token request.
     */
    fun getAccessToken(
        token: String,
        oauth: OauthTokenForm
    ): MutableLiveData<Resource<TokenResponse>> {
        return repository.getAccessToken(token, oauth)
    }

    /**
     * This overload delivers the TokenResponse through a callback. No LiveData and no Resource
     * wrapper are involved, so loading and error states are not reported here.
     */
    fun getAccessToken(token: String, oauth: OauthTokenForm, callback: (TokenResponse) -> Unit) {
        // The lambda only forwards the repository's value to the caller's callback.
        repository.getAccessToken(token, oauth) { callback(it) }
    }

    fun getGenerateNft(
        token: String,
        map: MutableMap<String, String>
    ): MutableLiveData<Resource<NftResponse>> {
        return repository.getGenerateNft(token, map)
    }

    fun getImageEatline(
        token: String,
        map: MutableMap<String, String>
    ): MutableLiveData<Resource<ImageEatlineResponse>> {
        return repository.getEatlineImage(token, map)
    }

    fun getLikeListByVideoId(
        token: String,
        idEatline: String,
        limit: Int = 20,
        map: MutableMap<String, String>
    ): LiveData<PagingData<ViewLike>> {
        // The ViewModel takes idEatline before limit, but the repository expects limit first, so
        // the arguments are reordered in this call. Keep the order when editing it.
        return repository.getLikeListByVideoId(token, limit, idEatline, map).cachedIn(viewModelScope)
    }

    fun getReportNotification(
        token: String,
        map: MutableMap<String, String>
    ): MutableLiveData<Resource<ReportNotificationResponse>> {
        // The repository method's name is spelled getReportNotfication, and it is used here as it
        // stands.
        return repository.getReportNotfication(token, map)
    }

    fun getViewListByVideoId(
        token: String,
        idEatline: String,
        limit: Int = 20,
        map: MutableMap<String, String>
    ): LiveData<PagingData<ViewLike>> {
        // Reorders limit and idEatline in the same way as getLikeListByVideoId.
        return repository.getViewListByVideoId(token, limit, idEatline, map).cachedIn(viewModelScope)
    }

    fun postBlock(
        token: String,
        idUser: String,
        map: MutableMap<String, String>
    ): MutableLiveData<Resource<BlockAccountResponse2>> {
        // The user id is a String here and in postUnblock, while the follow methods take an Int.
        return repository.postBlockAccount(token, idUser, map)
    }

    fun postDecrypt(
        token: String,
        form: DecryptForm
    ): LiveData<Resource<DecryptResponse>> {
        // Passes the DecryptForm unchanged and returns a read-only LiveData.
        return repository.postDecrypt(token, form)
    }

    fun postDeleteUmumNotification(
        token: String,
        idNotif: Int,
        map: MutableMap<String, String>
    ): LiveData<Resource<BaseResponse>> {
        // The notification id is an Int and goes through together with the map.
        return repository.postDeleteUmumNotification(
            token,
            idNotif,
            map
        )
    }

    fun postEncrypt(
        token: String,
        form: EncryptForm
    ): LiveData<Resource<EncryptResponse>> {
        // Mirrors postDecrypt, using EncryptForm and EncryptResponse.
        return repository.postEncrypt(token, form)
    }

    fun postInterest(
        token: String,
        listId: List<Int?>,
        form: BaseForm
    ): MutableLiveData<Resource<InterestResponse>> {
        // The list may hold null ids, and it is passed on unfiltered together with the BaseForm.
        return repository.postInterest(token, listId, form)
    }

    fun postNftCheck(
        token: String,
        nftKode: String
    ): MutableLiveData<Resource<NftCheckResponse>> {
        // Takes only the token and the NFT code, with no extra map, unlike postNftEdit.
        return repository.postNftCheck(token, nftKode)
    }

    fun postNftEdit(
        token: String,
        nftKode: String,
        map: MutableMap<String, String>
    ): MutableLiveData<Resource<NftEditResponse>> {
        return repository.postNftEdit(token, nftKode, map)
    }

    fun postRelationFollow(
        token: String,
        idUser: Int,
        map: MutableMap<String, String>
    ): MutableLiveData<Resource<BaseResponse>> {
        // Follow and unfollow share the same signature and BaseResponse result, and differ only in
        // which repository method they call.
        return repository.postRelationFollow(token, idUser, map)
    }

    fun postRelationUnfollow(
        token: String,
        idUser: Int,
        map: MutableMap<String, String>
    ): MutableLiveData<Resource<BaseResponse>> {
        return repository.postRelationUnfollow(token, idUser, map)
    }

    fun postRequestInterest(
        token: String,
        interest: String,
        form: MutableMap<String, String>
    ): MutableLiveData<Resource<InterestResponse>> {
        // The single interest string is sent together with the form map, and the result comes back
        // as an InterestResponse.
        return repository.postRequestInterest(token, interest, form)
    }

    fun postSocialNotificationRead(
        token: String,
        form: BaseForm
    ): LiveData<Resource<BaseResponse>> {
        // Takes a BaseForm instead of a map.
        return repository.postSocialNotificationRead(token, form)
    }

    fun postUnblock(
        token: String,
        idUser: String,
        map: MutableMap<String, String>
    ): MutableLiveData<Resource<UnblockAccountResponse>> {
        // Counterpart of postBlock. It takes the same arguments but returns an
        // UnblockAccountResponse.
        return repository.postUnblockAccount(token, idUser, map)
    }
}

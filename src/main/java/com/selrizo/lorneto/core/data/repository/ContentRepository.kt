/*
 * Turns screen requests into network calls on Retrofit clients picked by
 * RetrofitInstance.DesClient, and returns either LiveData of paged lists or a MutableLiveData
 * holding a Resource. Each one-shot call follows the same order: copy the caller's query map and
 * add its own keys, post a loading Resource, ask NetworkHelper for connectivity, then enqueue a
 * callback object that is handed the same MutableLiveData and posts the outcome; when offline it
 * posts an error and sends nothing. Paged calls build a Pager with pages of 20, whose factory
 * makes a paging source, mostly through runBlocking on a helper that is given this repository. The
 * retrofitInstance and appDatabase fields are internal, so code in the same module can reach them.
 */
package com.selrizo.lorneto.core.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import com.selrizo.lorneto.core.data.api.ApiContent
import com.selrizo.lorneto.core.data.domain.network.RetrofitInstance
import com.selrizo.lorneto.core.data.form.BaseForm
import com.selrizo.lorneto.core.data.form.DecryptForm
import com.selrizo.lorneto.core.data.form.EncryptForm
import com.selrizo.lorneto.core.data.form.InterestForm
import com.selrizo.lorneto.core.data.form.OauthTokenForm
import com.selrizo.lorneto.core.data.local.entity.ListBlockAccount
import com.selrizo.lorneto.core.data.local.room.RoomDB
import com.selrizo.lorneto.core.data.paging.source.ExchangePagingSource
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.data.response.DecryptResponse
import com.selrizo.lorneto.core.data.response.EncryptResponse
import com.selrizo.lorneto.core.data.response.ExchangeResponse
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
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.utils.Resource
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking

/**
 * Holds no state of its own beyond the three injected collaborators, so each call builds a fresh
 * LiveData and a fresh request.
 */
class ContentRepository(
  internal val retrofitInstance: RetrofitInstance,
  private val networkHelper: NetworkHelper,
  internal val appDatabase: RoomDB,
) {

  /**
   * The returned LiveData only starts loading once it is observed, because Pager.liveData runs the
   * paging flow while it has active observers.
   */
  fun fetchSocialNotificationPaging(
    token: String,
    limit: Int,
    form: Map<String, String>
  ): LiveData<PagingData<ListSocialNotification>> {
    // initialLoadSize is set to 20 because the Paging default is three times pageSize, which would
    // make the first load 60 items. Placeholders are off, so the list only grows as pages arrive,
    // and the null initial key leaves the first key to the paging source.
    return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null) {
      // The factory is a plain function, not a suspend one, so runBlocking bridges to the suspend
      // creator and blocks the calling thread until it returns. Pager runs this factory again
      // after every invalidation, so each refresh builds a new source with the same token, limit
      // and form.
      runBlocking { createSocialNotificationPagingSource(token, limit, form) }
    }.liveData
  }

  /**
   * Same paging setup as the social list, except that idUser is also passed to the source creator.
   */
  fun fetchUmumNotificationPaging(
    idUser: Int,
    token: String,
    limit: Int,
    form: Map<String, String>
  ): LiveData<PagingData<ListUmumNotification>> {
    return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null) {
      runBlocking { createUmumNotificationPagingSource(idUser, token, limit, form) }
    }.liveData
  }

  /**
   * Unlike the CONTENT calls, this sends the token to the ACI client as it is, without the "Bearer
   * " prefix, so the caller has to supply the header value in full.
   */
  fun getAccessToken(
    token: String,
    oauth: OauthTokenForm
  ): MutableLiveData<Resource<TokenResponse>> {
    val data = MutableLiveData<Resource<TokenResponse>>()
    // Loading is posted before the connectivity check. postValue hands values to the main thread,
    // and if two posts land before it runs, only the last one is delivered, so an offline observer
    // may see the error without ever seeing loading.
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.ACI)
        .getAccessToken(token, oauth)
        .enqueue(AccessTokenLiveDataCallback(data))
    } else {
      // Code 0 and null data and message mark a local failure; no HTTP status was involved.
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    // Returned at once while the request is still pending; AccessTokenLiveDataCallback later posts
    // the success or error into this same object.
    return data
  }

  fun getBannerResto(
    token: String,
    idMerchant: Int,
    map: Map<String, String>
  ): MutableLiveData<Resource<BannerRestoResponse>> {
    val data = MutableLiveData<Resource<BannerRestoResponse>>()
    // toMutableMap copies the map, so the caller's map is left untouched. The assignment replaces
    // any id_merchant already in it; for example idMerchant 15 becomes "15".
    val newQueryMap = map.toMutableMap().also { it["id_merchant"] = idMerchant.toString() }
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      // Every CONTENT call in this class builds its header the same way, as "Bearer " plus the raw
      // token.
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .getBannerResto("Bearer $token", newQueryMap)
        .enqueue(BannerRestoCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  /**
   * Unlike the other lists, this one takes no limit, so only the token and map reach the source
   * creator.
   */
  fun getBlockAccount(token: String, map: Map<String, String>): LiveData<PagingData<ListBlockAccount>> {
    return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null) {
      runBlocking { createBlockAccountPagingSource(token, map) }
    }.liveData
  }

  fun getBlockContent(token: String, limit: Int, map: Map<String, String>): LiveData<PagingData<ListBlockContent>> {
    return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null) {
      runBlocking { createBlockContentPagingSource(token, limit, map) }
    }.liveData
  }

  /**
   * Sends the caller's map unchanged; any paging or filter keys must already be in it.
   */
  fun getEatlineImage(token: String, map: Map<String, String>): MutableLiveData<Resource<ImageEatlineResponse>> {
    val data = MutableLiveData<Resource<ImageEatlineResponse>>()
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .getEatlineImage("Bearer $token", map)
        .enqueue(EatlineImageCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  /**
   * No initialLoadSize here, so the Paging default applies and the first load asks for 60 items,
   * three pages of 20. The source is built directly, with no runBlocking.
   */
  fun getExchange(): LiveData<PagingData<ItemExchange>> {
    return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false), null) {
      ExchangePagingSource(this@ContentRepository)
    }.liveData
  }

  /**
   * Suspends until the EXCHANGE client returns. There is no connectivity check and no Resource
   * wrapping, so network or HTTP failures are thrown to the caller. The fixed count of 20 matches
   * the pageSize in getExchange.
   */
  suspend fun getExchanges(pageIndex: Int): ExchangeResponse {
    return retrofitInstance.provideRetrofit(RetrofitInstance.DesClient.EXCHANGE)
      .getStackExchange(pageIndex, 20, "stackoverflow")
  }

  /**
   * The query map goes through untouched; only the header is added.
   */
  fun getGenerateNft(token: String, map: Map<String, String>): MutableLiveData<Resource<NftResponse>> {
    val data = MutableLiveData<Resource<NftResponse>>()
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .getGenerateNft("Bearer $token", map)
        .enqueue(GenerateNftCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  /**
   * Fetches through getDataInterest on the CONTENT client. The caller's map is passed as it is.
   */
  fun getInterest(token: String, map: Map<String, String>): MutableLiveData<Resource<InterestResponse>> {
    val data = MutableLiveData<Resource<InterestResponse>>()
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .getDataInterest("Bearer $token", map)
        .enqueue(InterestCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  /**
   * The idEatline string only reaches the source creator; this method adds no query keys of its
   * own.
   */
  fun getLikeListByVideoId(token: String, limit: Int, idEatline: String, map: Map<String, String>): LiveData<PagingData<ViewLike>> {
    return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null) {
      runBlocking { createLikeVideoPagingSource(token, limit, idEatline, map) }
    }.liveData
  }

  fun getPostByMenu(token: String, idProduk: String, limit: Int, map: Map<String, String>): MutableLiveData<Resource<FoodRestoResponse>> {
    val data = MutableLiveData<Resource<FoodRestoResponse>>()
    // Always asks for the first slice: offset is pinned to "0" and only limit varies. For example
    // limit 10 with idProduk "42" adds offset=0, limit=10, food_id=42, replacing any of those keys
    // the caller set.
    val newQueryMap = map.toMutableMap().also {
      it["offset"] = "0";it["limit"] = limit.toString();it["food_id"] = idProduk }
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .getPostByMenu("Bearer $token", newQueryMap)
        .enqueue(PostByMenuCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  /**
   * Uses a class-specific callback, ContentRepositoryReportNotificationCallback, to post into the
   * LiveData.
   */
  fun getReportNotfication(token: String, map: Map<String, String>): MutableLiveData<Resource<ReportNotificationResponse>> {
    val data = MutableLiveData<Resource<ReportNotificationResponse>>()
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .getReportNotification("Bearer $token", map)
        .enqueue(ContentRepositoryReportNotificationCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  fun getSearchAll(token: String, search: String, latLng: LatLng, map: Map<String, String>): MutableLiveData<Resource<SearchAllResponse>> {
    val data = MutableLiveData<Resource<SearchAllResponse>>()
    // Coordinates become text through Double.toString, so a latitude of -6.2 is sent as "-6.2".
    // The keys are "lat" and "long", and all three keys replace caller values of the same name.
    val newQueryMap = map.toMutableMap().also {
      it["search"] = search; it["lat"] = latLng.latitude.toString(); it["long"] = latLng.longitude.toString() }
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .getSearchAll("Bearer $token", newQueryMap)
        .enqueue(ContentRepositorySearchAllCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  /**
   * A new ContentRepositorySearchMenuLoader is built each time Pager asks for a source; its load()
   * runs inside runBlocking and must return the PagingSource.
   */
  fun getSearchMenu(token: String, search: String, limit: Int, latLng: LatLng, map: Map<String, String>): LiveData<PagingData<ListSearchMenu>> {
    return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null) {
      runBlocking { ContentRepositorySearchMenuLoader(this@ContentRepository, token, search, limit, latLng, map).load() }
    }.liveData
  }

  /**
   * Takes latitude and longitude as separate doubles instead of a LatLng, plus sort, distance and
   * status filters. All of them go unchanged to the filter loader.
   */
  fun getSearchMenuFilter(
    token: String,
    search: String,
    limit: Int,
    latitude: Double,
    longitude: Double,
    filter_urutan: String,
    filter_jarak: Int,
    filter_status: List<String>,
    map: Map<String, String>
  ): LiveData<PagingData<ListSearchMenu>> {
    return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null) {
      runBlocking {
        // Passes every argument in declaration order, so adding or reordering a filter means
        // changing this call and the loader's constructor together.
        ContentRepositorySearchMenuFilterLoader(this@ContentRepository, token, search, limit, latitude, longitude, filter_urutan, filter_jarak, filter_status, map).load()
      }
    }.liveData
  }

  /**
   * Same pattern as the menu search; the loader object is rebuilt on each factory run, so no state
   * carries across refreshes.
   */
  fun getSearchResto(token: String, search: String, limit: Int, latLng: LatLng, map: Map<String, String>): LiveData<PagingData<ListSearchUserResto>> {
    return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null) {
      runBlocking { ContentRepositorySearchRestoLoader(this@ContentRepository, token, search, limit, latLng, map).load() }
    }.liveData
  }

  /**
   * Filtered version of the resto search; it mirrors getSearchMenuFilter's parameters but produces
   * ListSearchUserResto items.
   */
  fun getSearchRestoFilter(
    token: String,
    search: String,
    limit: Int,
    latitude: Double,
    longitude: Double,
    filter_urutan: String,
    filter_jarak: Int,
    filter_status: List<String>,
    map: Map<String, String>
  ): LiveData<PagingData<ListSearchUserResto>> {
    return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null) {
      runBlocking {
        ContentRepositorySearchRestoFilterLoader(this@ContentRepository, token, search, limit, latitude, longitude, filter_urutan, filter_jarak, filter_status, map).load()
      }
    }.liveData
  }

  /**
   * Here a fresh ContentRepositorySearchUser is created and handed this repository, instead of the
   * repository passing itself through a constructor as the loaders do.
   */
  fun getSearchUser(token: String, search: String, limit: Int, map: Map<String, String>): LiveData<PagingData<ListSearchUserResto>> {
    return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null) {
      runBlocking { ContentRepositorySearchUser().createPagingSource(this@ContentRepository, token, search, limit, map) }
    }.liveData
  }

  /**
   * Mirrors getSearchUser, with ContentRepositorySearchVideo and ListSearchVideo items.
   */
  fun getSearchVideo(token: String, search: String, limit: Int, map: Map<String, String>): LiveData<PagingData<ListSearchVideo>> {
    return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null) {
      runBlocking { ContentRepositorySearchVideo().createPagingSource(this@ContentRepository, token, search, limit, map) }
    }.liveData
  }

  /**
   * Returns the unread social count as a one-shot Resource; it is not paged.
   */
  fun getSocialNotificationCount(
    token: String,
    map: Map<String, String>
  ): MutableLiveData<Resource<NotificationSocialCountResponse>> {
    val data = MutableLiveData<Resource<NotificationSocialCountResponse>>()
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .getSocialNotificationCount("Bearer $token", map)
        .enqueue(ContentRepositorySocialNotificationCountCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  /**
   * A direct suspend fetch with no LiveData, no connectivity check and no error wrapping, so
   * exceptions reach the caller.
   */
  suspend fun getUmumNotification(
    token: String,
    limit: Int,
    offset: Int,
    form: Map<String, String>
  ): NotificationUmumResponse {
    // Overwrites offset and limit in a copy of the form; for example offset 40 and limit 20 send
    // "40" and "20".
    val newQueryMap = form.toMutableMap().also { it["offset"] = offset.toString(); it["limit"] = limit.toString() }
    // Uses provideRetrofits, not provideRetrofit as the other calls do, and types the result as
    // ApiContent for the ACI client.
    val content: ApiContent = retrofitInstance.provideRetrofits(RetrofitInstance.DesClient.ACI)
    return content.getUmumNotificationPaging2("Bearer $token", newQueryMap)
  }

  /**
   * Like getSearchUser, it builds a helper instance and passes this repository plus the token,
   * limit, video id and map.
   */
  fun getViewListByVideoId(token: String, limit: Int, idEatline: String, map: Map<String, String>): LiveData<PagingData<ViewLike>> {
    return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null) {
      runBlocking { ContentRepositoryViewListByVideoId().createPagingSource(this@ContentRepository, token, limit, idEatline, map) }
    }.liveData
  }

  fun postBlockAccount(token: String, idUser: String, map: Map<String, String>): MutableLiveData<Resource<BlockAccountResponse2>> {
    val data = MutableLiveData<Resource<BlockAccountResponse2>>()
    // idUser arrives as a String here and goes into id_user as it is, while follow and unfollow
    // take an Int.
    val newQueryMap = map.toMutableMap().also { it["id_user"] = idUser }
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .postBlockAccount("Bearer $token", newQueryMap)
        .enqueue(ContentRepositoryPostBlockAccountCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  /**
   * The DecryptForm object is sent as the request body; no query map is built.
   */
  fun postDecrypt(token: String, form: DecryptForm): MutableLiveData<Resource<DecryptResponse>> {
    val data = MutableLiveData<Resource<DecryptResponse>>()
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .postDecrypt("Bearer $token", form)
        .enqueue(ContentRepositoryPostDecryptCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  /**
   * Goes to the ACI client but still with a "Bearer " header, unlike getAccessToken on the same
   * client.
   */
  fun postDeleteUmumNotification(
    token: String,
    idNotif: Int,
    map: Map<String, String>
  ): MutableLiveData<Resource<BaseResponse>> {
    val data = MutableLiveData<Resource<BaseResponse>>()
    // The notification id is turned into text under id_notif; 7 becomes "7".
    val newQueryMap = map.toMutableMap().also { it["id_notif"] = idNotif.toString() }
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.ACI)
        .postDeleteUmumNotification("Bearer $token", newQueryMap)
        .enqueue(PostDeleteUmumNotificationCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  /**
   * Counterpart of postDecrypt: the EncryptForm body goes through unchanged.
   */
  fun postEncrypt(token: String, form: EncryptForm): MutableLiveData<Resource<EncryptResponse>> {
    val data = MutableLiveData<Resource<EncryptResponse>>()
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .postEncrypt("Bearer $token", form)
        .enqueue(PostEncryptCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  fun postInterest(
    token: String,
    listId: List<Int?>,
    form: BaseForm
  ): MutableLiveData<Resource<InterestResponse>> {
    val data = MutableLiveData<Resource<InterestResponse>>()
    // Wraps the caller's BaseForm as primary_credential and the group ids as id_group. The list
    // may hold nulls, and they are passed on as they are.
    val interestForm = InterestForm().also { it.primary_credential = form; it.id_group = listId }
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .postInterest("Bearer $token", interestForm)
        .enqueue(PostInterestCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  fun postNftCheck(token: String, nftKode: String): MutableLiveData<Resource<NftCheckResponse>> {
    val data = MutableLiveData<Resource<NftCheckResponse>>()
    // Builds a new map holding only the "token" key, so no other query values are sent. That key
    // carries the NFT code, while the user token travels in the header.
    val queryMap = hashMapOf("token" to nftKode)
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .postNftCheck("Bearer $token", queryMap)
        .enqueue(PostNftCheckCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  fun postNftEdit(token: String, nftKode: String, map: Map<String, String>): MutableLiveData<Resource<NftEditResponse>> {
    val data = MutableLiveData<Resource<NftEditResponse>>()
    // Unlike postNftCheck, this merges the NFT code into a copy of the caller's map under "token",
    // replacing any value there.
    val newQueryMap = map.toMutableMap().also { it["token"] = nftKode }
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .postNftEdit("Bearer $token", newQueryMap)
        .enqueue(PostNftEditCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  fun postRelationFollow(token: String, idUser: Int, map: Map<String, String>): MutableLiveData<Resource<BaseResponse>> {
    val data = MutableLiveData<Resource<BaseResponse>>()
    // The Int id becomes its decimal string under id_user, replacing any caller value.
    val newQueryMap = map.toMutableMap().also { it["id_user"] = idUser.toString() }
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .postRelationFollow("Bearer $token", newQueryMap)
        .enqueue(PostRelationFollowCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  /**
   * Builds the same request as postRelationFollow, but sends it to postRelationUnfollow.
   */
  fun postRelationUnfollow(token: String, idUser: Int, map: Map<String, String>): MutableLiveData<Resource<BaseResponse>> {
    val data = MutableLiveData<Resource<BaseResponse>>()
    val newQueryMap = map.toMutableMap().also { it["id_user"] = idUser.toString() }
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .postRelationUnfollow("Bearer $token", newQueryMap)
        .enqueue(PostRelationUnfollowCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  fun postRequestInterest(
    token: String,
    interest: String,
    form: Map<String, String>
  ): MutableLiveData<Resource<InterestResponse>> {
    val data = MutableLiveData<Resource<InterestResponse>>()
    // The interest text is sent under "name" through postRegisterInterest.
    val newQueryMap = form.toMutableMap().also { it["name"] = interest }
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .postRegisterInterest("Bearer $token", newQueryMap)
        .enqueue(PostRequestInterestCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  /**
   * Sends a BaseForm body, not a query map; the server's answer is a plain BaseResponse.
   */
  fun postSocialNotificationRead(
    token: String,
    form: BaseForm
  ): MutableLiveData<Resource<BaseResponse>> {
    val data = MutableLiveData<Resource<BaseResponse>>()
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .postSocialNotificationRead("Bearer $token", form)
        .enqueue(PostSocialNotificationReadCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  /**
   * Calls the API method postUnlockAccount. idUser is put into the copied map under id_user.
   */
  fun postUnblockAccount(token: String, idUser: String, map: Map<String, String>): MutableLiveData<Resource<UnblockAccountResponse>> {
    val data = MutableLiveData<Resource<UnblockAccountResponse>>()
    val newQueryMap = map.toMutableMap().also { it["id_user"] = idUser }
    data.postValue(Resource.loading(null))
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.CONTENT)
        .postUnlockAccount("Bearer $token", newQueryMap)
        .enqueue(PostUnblockAccountCallback(data))
    } else {
      data.postValue(Resource.error("No internet connection", 0, null, null))
    }
    return data
  }

  /**
   * A callback overload of getAccessToken: it posts no loading state and returns nothing. When
   * offline it returns without sending a request, and the callback is never called, so callers
   * cannot tell that case from a request that is still pending.
   */
  fun getAccessToken(
    token: String,
    oauth: OauthTokenForm,
    callback: (TokenResponse) -> Unit
  ) {
    if (networkHelper.isNetworkConnected()) {
      retrofitInstance
        .provideRetrofit(RetrofitInstance.DesClient.ACI)
        .getAccessToken(token, oauth)
        .enqueue(AccessTokenCallbackAdapter(callback))
    }
  }
}

package com.selrizo.eatline_core.helpers

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.selrizo.eatline_core.models.BasePrimaryRequest
import com.selrizo.eatline_core.models.EatlineUser
import kotlinx.coroutines.flow.first

class DataStoreHelper {

    companion object {

        fun getDataStore(context: Context) = context.dataStore

        fun saveLastGetEatline(context: Context, lastGetEatline: Long) {
            // Blocks the calling thread until the edit has been written, so the value is stored by
            // the time this returns.
            runBlocking {
                val applicationContext = context.applicationContext
                getDataStore(applicationContext).edit { preferences ->
                    preferences[USER_LAST_GET_EATLINE] = lastGetEatline
                }
            }
        }

        fun saveUserId(context: Context, userId: String) {
            runBlocking {
                val applicationContext = context.applicationContext
                getDataStore(applicationContext).edit { preferences ->
                    preferences[USER_ID_LAST_GET_EATLINE] = userId
                }
            }
        }


        /**
         * Emits the current count and again after every later preferences change, with 0 while
         * none is stored.
         */
        fun getCartCountAsync(context: Context): Flow<Int> {
            val applicationContext = context.applicationContext
            return getDataStore(applicationContext).data
                .map { preferences ->
                    preferences[USER_CART_COUNT] ?: 0 // Providing default value of 0 if null
                }
        }



        suspend fun SaveBooleanPreference(context: Context, value: Boolean) {
            // edit suspends until the change is written; each Save call overwrites any earlier
            // value under its key.
            context.applicationContext.dataStore.edit {
                it[USER_CLOSE_NFT_SHORTCUT] = value
            }
        }

        suspend fun SaveUserNameAndFullName(context: Context, name: String, fullName: String) {
            // Both keys are set in one edit transaction, so readers never see a new name paired
            // with an old full name.
            context.applicationContext.dataStore.edit {
                it[USER_NAME] = name
                it[USER_FULLNAME] = fullName
            }
        }

        suspend fun SaveNotifCount(context: Context, count: Int) {
            context.applicationContext.dataStore.edit {
                it[USER_NOTIF_COUNT] = count
            }
        }

        suspend fun SaveUserToken(context: Context, token: String) {
            context.applicationContext.dataStore.edit {
                it[USER_TOKEN] = token
            }
        }

        suspend fun SaveFcmToken(context: Context, token: String) {
            context.applicationContext.dataStore.edit {
                it[USER_FCM_TOKEN] = token
            }
        }

        suspend fun SaveGuestToken(context: Context, token: String) {
            context.applicationContext.dataStore.edit {
                it[USER_TOKEN_GUEST] = token
            }
        }

        /**
         * This name sets the file the preferences are stored in. Changing it starts an empty
         * store, and values saved under the old name are no longer read.
         */
        private const val DATASTORE_NAME = "ACI User-LORNETO-eatline_user"

        // Extension property delegating to preferencesDataStore
        @get:JvmName("contextDataStore")
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = DATASTORE_NAME)

        //region Key-Value

        val APP_DEVICE_ID = stringPreferencesKey("app_device_id")

        val APP_FCM_TOKEN = stringPreferencesKey("app_fcm_token")

        val APP_FRESH_STATUS = booleanPreferencesKey("app_fresh_status")

        val APP_UUID = stringPreferencesKey("app_uuid")

        val APP_VERSION_CODE = stringPreferencesKey("app_version_code")

        val APP_VERSION_NAME = stringPreferencesKey("app_version_name")

        val APP_VIA = stringPreferencesKey("app_via")

        val LOCATION_ID_KOTA = stringPreferencesKey("location_id_kota")

        val LOCATION_PERIODIC = stringPreferencesKey("location_periodic")

        val SHOW_SHOWCASE_EATLINE = stringPreferencesKey("show_showcase_eatline")

        val USER_ALAMAT = stringPreferencesKey("user_alamat")

        val USER_BIO = stringPreferencesKey("user_bio")

        val USER_BIRTH_DATE = longPreferencesKey("user_birth_date")

        val USER_BUSINESS_ID = stringPreferencesKey("user_business_id")

        val USER_CART_COUNT = intPreferencesKey("user_cart_count")

        val USER_CLOSE_NFT_SHORTCUT = booleanPreferencesKey("user_close_nft_shortcut")

        val USER_EMAIL = stringPreferencesKey("user_email")

        val USER_FB = stringPreferencesKey("user_fb")

        val USER_FCM_TOKEN = stringPreferencesKey("user_fcm_token")

        val USER_FULLNAME = stringPreferencesKey("user_fullname")

        val USER_ID = stringPreferencesKey("user_id")

        val USER_IDKOTA = intPreferencesKey("user_idkota")

        val USER_IDPROVINSI = intPreferencesKey("user_idprovinsi")

        val USER_ID_LAST_GET_EATLINE = stringPreferencesKey("user_id_last_get_eatline")

        val USER_IG = stringPreferencesKey("user_ig")

        val USER_KODE_POS = stringPreferencesKey("user_kode_pos")

        val USER_LAST_GET_EATLINE = longPreferencesKey("user_last_get_eatline")

        val USER_LAT_LAST_GET_EATLINE = doublePreferencesKey("user_lat_last_get_eatline")

        val USER_LOCATION_CITY = stringPreferencesKey("user_location_city")

        val USER_LOCATION_LATITUDE = doublePreferencesKey("user_location_latitude")

        val USER_LOCATION_LONGITUDE = doublePreferencesKey("user_location_longitude")

        val USER_LOCATION_NAME = stringPreferencesKey("user_location_name")

        val USER_LONG_LAST_GET_EATLINE = doublePreferencesKey("user_long_last_get_eatline")

        val USER_NAMA_KOTA = stringPreferencesKey("user_nama_kota")

        val USER_NAMA_PROVINSI = stringPreferencesKey("user_nama_provinsi")

        val USER_NAME = stringPreferencesKey("user_name")

        val USER_NFT = stringPreferencesKey("user_nft_json")

        val USER_NICKNAME = stringPreferencesKey("user_nickname")

        val USER_NOTIF_COUNT = intPreferencesKey("user_notif_count")

        val USER_ORIGIN_TYPE = intPreferencesKey("user_origin_type")

        val USER_PHONE = stringPreferencesKey("user_phone")

        val USER_PHOTO = stringPreferencesKey("user_photo")

        val USER_SEX = intPreferencesKey("user_sex")

        val USER_TIKTOK = stringPreferencesKey("user_tiktok")

        val USER_TOKEN = stringPreferencesKey("user_token")

        val USER_TOKEN_GUEST = stringPreferencesKey("user_token_guest")

        val USER_TOKEN_RH = stringPreferencesKey("user_token_rh")

        val USER_TWT = stringPreferencesKey("user_twt")

        val USER_YT = stringPreferencesKey("user_yt")

        //endregion

        //region Getter

        /**
         * Function that returns the BusinessId
         * @param context Context from activity/application level
         * @return String, BusinessId as it's stored locally, if any
         */
        fun getBussinessId(context: Context): String {
            // A missing key reads as "".
            var value = ""
            // runBlocking blocks the calling thread until the disk read finishes. first() takes a
            // single snapshot and stops collecting, so the result does not follow later changes.
            runBlocking {
                value = context.dataStore.data
                    .map { preferences ->
                        preferences[USER_BUSINESS_ID]
                    }
                    .first() ?: ""
            }

            return value
        }

        /**
         * Function that returns the CartCount
         * @param context Context from activity/application level
         * @return Int, Cart count of the user
         */
        fun getCartCountAwait(context: Context): Int {
            // A missing key reads as 0, so "no count saved" and "count of zero" look the same to
            // the caller.
            var value = 0
            runBlocking {
                val dataStore = context.dataStore
                value = dataStore.data
                    .map { preferences ->
                        preferences[USER_CART_COUNT]
                    }
                    .first() ?: 0
            }
            return value
        }

        /**
         * Getter for EatlineUser data
         * @param context     context,  from the View level
         * @return EatlineUser? User as it's stored locally
         */
        fun getEatlineUserAwait(context: Context): EatlineUser? {
            var eatlineUser: EatlineUser? = null

            runBlocking {
                val dataStore = context.dataStore
                // map always builds a new EatlineUser, so the result is never null once the read
                // succeeds. Keys that were never set become empty strings.
                eatlineUser = dataStore.data.map { preferences ->
                    EatlineUser().apply {
                        bio = preferences[USER_BIO] ?: ""
                        business_id = preferences[USER_BUSINESS_ID] ?: ""
                        fb = preferences[USER_FB] ?: ""
                        name = preferences[USER_FULLNAME] ?: ""
                        serverId = preferences[USER_ID] ?: ""
                        ig = preferences[USER_IG] ?: ""
                        username = preferences[USER_NAME] ?: ""
                        photo = preferences[USER_PHOTO] ?: ""
                        tiktok = preferences[USER_TIKTOK] ?: ""
                        twt = preferences[USER_TWT] ?: ""
                        youtube = preferences[USER_YT] ?: ""
                        token_sosmed = preferences[USER_TOKEN] ?: ""
                        // The saved location (setLocation), which the place search, the feed and the maps read.
                        location_latitude = preferences[USER_LOCATION_LATITUDE] ?: 0.0
                        location_longitude = preferences[USER_LOCATION_LONGITUDE] ?: 0.0
                    }
                }.first()
            }

            return eatlineUser
        }

        /**
         * Function that returns the Firebase Token
         * @param context Context from activity/application level
         * @return String, Firebase Token as it's stored locally, if any
         */
        fun getFCMToken(context: Context): String {
            // This reads USER_FCM_TOKEN, the key written by setOnlyTokenFCM. A missing value reads
            // as "".
            var value = ""
            runBlocking {
                value = context.dataStore
                    .data
                    .map { preferences ->
                        preferences[USER_FCM_TOKEN]
                    }
                    .first() ?: ""
            }

            return value
        }

        /**
         * Function that returns the freshStatus parameter
         * @param context Context from activity/application level
         * @return Boolean, true if fresh install
         */
        fun getFreshStatus(context: Context): Boolean {
            // A missing key reads as true, so the app counts as a fresh install until
            // setFreshStatus(context, false) is written.
            var value = true

            runBlocking {
                value = context.dataStore.data.map { preferences ->
                    preferences[APP_FRESH_STATUS]
                }
                    .first() ?: true
            }

            return value
        }

        /**
         * Function that returns the LAST_EATLINE
         * @param context Context from activity/application level
         * @return Number array, Double[lat, long] of the location of last eatline get
         */
        fun getLastEatlineLocation(context: Context): Array<Double> {
            val arr = arrayOf(
                0.0, 0.0
            )
            runBlocking {
                val dataStore = context.dataStore
                // Each coordinate is read from its own snapshot. Missing values become 0.0, so an
                // unset location reads as (0.0, 0.0).
                arr[0] = dataStore.data
                    .map { preferences ->
                        preferences[USER_LAT_LAST_GET_EATLINE]
                    }
                    .first() ?: 0.0

                arr[1] = dataStore.data
                    .map { preferences ->
                        preferences[USER_LONG_LAST_GET_EATLINE]
                    }
                    .first() ?: 0.0
            }
            return arr
        }

        /**
         * Function that returns the LAST_EATLINE
         * @param context Context from activity/application level
         * @return Long, the time of last Eatline Get in Milis, as it's stored locally, if any
         */
        fun getLastEatlineTime(context: Context): Long {
            // This is the time in milliseconds. A missing value reads as 0L, which puts the last
            // get earlier than any real timestamp.
            var timeMillis = 0L

            runBlocking {
                timeMillis = context.dataStore
                    .data
                    .map { preferences ->
                        preferences[USER_LAST_GET_EATLINE]
                    }
                    .first() ?: 0L
            }
            return timeMillis
        }

        /**
         * Function that returns the UserId
         * @param context Context from activity/application level
         * @return String, UserId of the last Eatline Get, stored locally, if any
         */
        fun getLastEatlineUserID(context: Context): String {
            // This id is stored apart from USER_ID, so it can differ from the current user. A
            // missing value reads as "".
            var value = ""
            runBlocking {
                value = context.dataStore
                    .data
                    .map { preferences ->
                        preferences[USER_ID_LAST_GET_EATLINE]
                    }
                    .first() ?: ""

            }

            return value
        }

        /**
         * Function that returns the NFT JSON
         * @param context Context from activity/application level
         * @return String, NFT JSON saved on dataStore
         */
        fun getNFTJSON(context: Context): String {
            var value: String? = ""
            runBlocking {
                value = context.dataStore
                    .data
                    .map { preferences ->
                        preferences[USER_NFT]
                    }
                    .first()
            }

            // The store returns null when the key is absent, and that null becomes "" here. The
            // variable is nullable for this reason.
            return value ?: ""
        }

        /**
         * Function that returns whether the NFT shortcut is closed
         * @param context Context from activity/application level
         * @return Boolean, true if NFT Shortcut is closed, false otherwise
         */
        fun getNFTShortcutClosed(context: Context): Boolean {
            // A missing key reads as false, so the shortcut counts as open until
            // setNFTShortcutClosed(context, true) is written.
            var value = false
            runBlocking {
                value = context.dataStore
                    .data
                    .map { preferences ->
                        preferences[USER_CLOSE_NFT_SHORTCUT]
                    }
                    .first() ?: false
            }

            return value
        }

        /**
         * Function that returns the NotifCount
         * @param context Context from activity/application level
         * @return Int, Notification count of the user
         */
        fun getNotifCountAwait(context: Context): Int {
            var value = 0
            runBlocking {
                value = context.dataStore
                    .data
                    .map { preferences ->
                        preferences[USER_NOTIF_COUNT]
                    }
                    .first() ?: 0
            }

            return value
        }

        /**
         * Getter for PrimaryRequest data
         * @param context     context,  from the View level
         * @return BasePrimaryRequest? Request for every API
         */
        fun getPrimaryCredential(context: Context): BasePrimaryRequest? {
            // The request combines keys from three writers. The APP_ fields come from
            // setPrimaryCredential, userId comes from setEatlineUser, and fcmToken comes from
            // setOnlyTokenFCM. Each field that has never been written comes back as "".
            var primaryRequest: BasePrimaryRequest? = null
            runBlocking {
                val dataStore = context.dataStore
                primaryRequest = dataStore.data
                    .map { preferences ->
                        BasePrimaryRequest().apply {
                            via = preferences[APP_VIA] ?: ""
                            uuid = preferences[APP_UUID] ?: ""
                            device_id = preferences[APP_DEVICE_ID] ?: ""
                            version_name = preferences[APP_VERSION_NAME] ?: ""
                            version_code = preferences[APP_VERSION_CODE] ?: ""
                            id_user = preferences[USER_ID]?.toIntOrNull() ?: 0
                            fcm_token = preferences[USER_FCM_TOKEN] ?: ""
                        }
                    }
                    .first()
            }
            return primaryRequest
        }

        /**
         * This returns the raw string last saved by setShowCaseEatline, or "" when nothing was
         * saved.
         */
        fun getShowcaseEatlineAwait(context: Context): String {
            var value = ""
            runBlocking {
                value = context.dataStore
                    .data
                    .map { preferences ->
                        preferences[SHOW_SHOWCASE_EATLINE]
                    }
                    .first() ?: ""
            }

            return value
        }

        /**
         * Function that returns the UserId
         * @param context Context from activity/application level
         * @return String, UserId as it's stored locally, if any
         */
        fun getUserID(context: Context): String {
            // A missing key reads as "".
            var userId = ""

            runBlocking {
                userId = context.dataStore
                    .data
                    .map { preferences ->
                        preferences[USER_ID]
                    }
                    .first() ?: ""
            }

            return userId
        }

        //endregion

        //region setter
        /**
         * Function that saves the CartCount
         * @param context Context from activity/application level
         * @param cartCount Int, Cart count of the user
         */
        fun setCartCount(context: Context, cartCount: Int) {
            // edit applies its block as one atomic update, and it returns only once the new value
            // is persisted. runBlocking holds the calling thread for that whole time.
            runBlocking {
                context.dataStore.edit { preferences ->
                    preferences[USER_CART_COUNT] = cartCount
                }
            }
        }

        /**
         * Setter for EatlineUser data
         * @param context     context,  from the View level
         * @param eatlineUser EatlineUser
         */
        suspend fun setEatlineUser(
            context: Context,
            eatlineUser: EatlineUser,
            businessId: String = ""
        ) {
            // Null fields on eatlineUser are stored as "" rather than left out. A later
            // getEatlineUserAwait therefore cannot tell a null field from an empty one.
            val dataStore = context.applicationContext.dataStore
            // All eleven keys change in one transaction. Readers see either the whole previous
            // user or the whole new one. The edit runs its transform in the caller's context: off the main
            // thread, so it never waits on a main thread that blocks in one of this store's runBlocking edits.
            withContext(Dispatchers.IO) { dataStore.edit { preferences ->
                preferences[USER_ID] = eatlineUser.serverId ?: ""
                // The stored business id is always overwritten. A caller that omits businessId
                // replaces any saved value with an empty string, so getBussinessId then returns
                // "".
                preferences[USER_BUSINESS_ID] = businessId
                preferences[USER_FULLNAME] = eatlineUser.name ?: ""
                preferences[USER_NAME] = eatlineUser.username ?: ""
                preferences[USER_PHOTO] = eatlineUser.photo ?: ""
                preferences[USER_IG] = eatlineUser.ig ?: ""
                preferences[USER_FB] = eatlineUser.fb ?: ""
                preferences[USER_YT] = eatlineUser.youtube ?: ""
                preferences[USER_TWT] = eatlineUser.twt ?: ""
                preferences[USER_TIKTOK] = eatlineUser.tiktok ?: ""
                preferences[USER_BIO] = eatlineUser.bio ?: ""
            } }
        }

        /**
         * Function that saves the freshStatus parameter
         * @param context Context from activity/application level
         * @param isFresh Boolean, fresh status
         */
        fun setFreshStatus(context: Context, isFresh: Boolean) {
            runBlocking {
                context.dataStore.edit { preferences ->
                    preferences[APP_FRESH_STATUS] = isFresh
                }
            }
        }

        /**
         * Function that saves the Location parameter
         * @param context Context from activity/application level
         * @param lat Double, location user for last eatline get
         * @param long Double, location user for last eatline get
         */
        fun setLastEatlineLocation(context: Context, lat: Double, long: Double) {
            runBlocking {
                // Both coordinates are written in one edit, so a single snapshot never holds one
                // new value next to one old value.
                context.dataStore.edit { preferences ->
                    preferences[USER_LAT_LAST_GET_EATLINE] = lat
                    preferences[USER_LONG_LAST_GET_EATLINE] = long
                }
            }
        }

        /**
         * Function that saves the LastGetEatline event
         * @param context Context from activity/application level
         * @param timeMillis Long, the time of last Eatline Get in Milis
         */
        fun setLastEatlineTime(context: Context, timeMillis: Long) {
            runBlocking {
                context.dataStore.edit { preferences ->
                    preferences[USER_LAST_GET_EATLINE] = timeMillis
                }
            }
        }

        /**
         * Function that saves the UserId of the last Eatline Get
         * @param context Context from activity/application level
         * @param userID String, UserId to be stored locally
         */
        fun setLastEatlineUserId(context: Context, userID: String) {
            runBlocking {
                context.dataStore.edit { preferences ->
                    preferences[USER_ID_LAST_GET_EATLINE] = userID
                }
            }
        }

        /**
         * Function that saves the Location of the user
         * @param context Context from activity/application level
         * @param name String, location name
         * @param lat Double, latitude
         * @param long Double, longitude
         * @param city String, city name
         */
        fun setLocation(context: Context, name: String, lat: Double, long: Double, city: String) {
            runBlocking {
                // All four location fields are written in one edit, so they always change
                // together.
                context.dataStore.edit { preferences ->
                    preferences[USER_LOCATION_NAME] = name
                    preferences[USER_LOCATION_LATITUDE] = lat
                    preferences[USER_LOCATION_LONGITUDE] = long
                    preferences[USER_LOCATION_CITY] = city
                }
            }
        }

        /**
         * Function that saves the NFT JSON
         * @param context Context from activity/application level
         * @param nftJson NFT JSON to be saved on dataStore
         */
        fun setNFTJSON(context: Context, nftJson: String) {
            runBlocking {
                context.dataStore.edit { preferences ->
                    preferences[USER_NFT] = nftJson
                }
            }
        }

        /**
         * Function that closed/not the NFT shortcut
         * @param context Context from activity/application level
         * @param closed Boolean, true if NFT Shortcut is closed, false otherwise
         */
        fun setNFTShortcutClosed(context: Context, closed: Boolean) {
            runBlocking {
                context.dataStore.edit { preferences ->
                    preferences[USER_CLOSE_NFT_SHORTCUT] = closed
                }
            }
        }

        /**
         * Function that saves the name and username
         * @param context Context from activity/application level
         * @param name Fullname of the current user
         * @param username Username of the current user
         */
        fun setName(context: Context, name: String, username: String) {
            runBlocking {
                // The mapping is crossed relative to the parameter order. username goes to
                // USER_NAME and name goes to USER_FULLNAME.
                context.dataStore.edit { preferences ->
                    preferences[USER_NAME] = username
                    preferences[USER_FULLNAME] = name
                }
            }
        }

        /**
         * Function that saves the NotifCount
         * @param context Context from activity/application level
         * @param notifCount Int Notification count of the user
         */
        fun setNotifCount(context: Context, notifCount: Int) {
            runBlocking {
                context.dataStore.edit { preferences ->
                    preferences[USER_NOTIF_COUNT] = notifCount
                }
            }
        }

        /**
         * Setter for “Token” data
         * @param context      context,  from the View level
         * @param token String
         */
        fun setOnlyToken(context: Context, token: String) {
            runBlocking {
                // This writes only USER_TOKEN and leaves every other key as it is.
                context.dataStore.edit { preferences ->
                    preferences[USER_TOKEN] = token
                }
            }
        }

        /**
         * Setter for FirebaseToken data
         * @param context      context,  from the View level
         * @param token String
         */
        fun setOnlyTokenFCM(context: Context, token: String) {
            runBlocking {
                context.dataStore.edit { preferences ->
                    preferences[USER_FCM_TOKEN] = token
                }
            }
        }

        /**
         * Setter for Guest_Token data
         * @param context      context,  from the View level
         * @param token String
         */
        fun setOnlyTokenGuest(context: Context, token: String) {
            runBlocking {
                context.dataStore.edit { preferences ->
                    preferences[USER_TOKEN_GUEST] = token
                }
            }
        }

        /**
         * Setter for “Token_RH” data
         * @param context      context,  from the View level
         * @param token String
         */
        fun setOnlyTokenRH(context: Context, token: String) {
            runBlocking {
                context.dataStore.edit { preferences ->
                    preferences[USER_TOKEN_RH] = token
                }
            }
        }

        /**
         * Setter for “user_photo” data
         * @param context context,  from the View level
         * @param photo   String
         */
        fun setPhoto(context: Context, photo: String) {
            runBlocking {
                context.dataStore.edit { preferences ->
                    preferences[USER_PHOTO] = photo
                }
            }
        }

        /**
         * Setter for PrimaryRequest data
         * @param context        context,  from the View level
         * @param primaryRequest BasePrimaryRequest
         */
        suspend fun setPrimaryCredential(
            context: Context,
            primaryRequest: BasePrimaryRequest
        ) {
            // This method suspends rather than blocking, so it must be called from a coroutine. It
            // returns after the write is persisted.
            val dataStore = context.applicationContext.dataStore
            // Only the five APP_ fields are written here. Any userId or fcmToken set on
            // primaryRequest is ignored, because getPrimaryCredential reads those from USER_ID and
            // USER_FCM_TOKEN instead.
            withContext(Dispatchers.IO) { dataStore.edit { preferences ->
                preferences[APP_VIA] = primaryRequest.via ?: ""
                preferences[APP_UUID] = primaryRequest.uuid ?: ""
                preferences[APP_DEVICE_ID] = primaryRequest.device_id ?: ""
                preferences[APP_VERSION_NAME] = primaryRequest.version_name ?: ""
                preferences[APP_VERSION_CODE] = primaryRequest.version_code ?: ""
            } }
        }

        fun setShowCaseEatline(context: Context, value: String) {
            runBlocking {
                context.dataStore.edit { preferences ->
                    preferences[SHOW_SHOWCASE_EATLINE] = value
                }
            }
        }

        /**
         * Clearing removes every key in the store, not just the user fields. That includes the
         * device id, the UUID, the version fields, the tokens, the cart and notification counts
         * and the fresh flag. After this runs, getFreshStatus reports true again and
         * getPrimaryCredential returns only empty strings.
         */
        suspend fun dropEatlineUser(context: Context) {
            withContext(Dispatchers.IO) { context.applicationContext.dataStore.edit { preferences ->
                preferences.clear()
            } }
        }

        //endregion
    }
}

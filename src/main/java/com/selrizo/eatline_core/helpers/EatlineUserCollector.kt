/*
 * Maps each preferences snapshot to a fresh EatlineUser and passes it downstream; EatlineUserFlow
 * installs this collector, so each snapshot yields one user. Missing string keys become empty
 * strings and missing numbers become zero. Only the account type falls back to a value that
 * depends on the context.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import com.selrizo.eatline_core.models.EatlineUser
import kotlinx.coroutines.flow.FlowCollector

internal class EatlineUserCollector<T>(
    private val collector: FlowCollector<EatlineUser>,
    private val context: Context
) : FlowCollector<T> {

    /**
     * Although emit accepts any T, it casts the value to Preferences, so a value of another type
     * fails with ClassCastException before anything is emitted.
     */
    override suspend fun emit(
        value: T
    ) {
        (value as Preferences).let { preferences ->
            collector.emit(EatlineUser().apply {
                // An absent key reads as null and the elvis operator supplies the default, so an
                // empty store still yields a user filled with defaults rather than no user.
                this.serverId = preferences[DataStoreHelper.USER_ID] ?: ""
                this.name = preferences[DataStoreHelper.USER_FULLNAME] ?: ""
                this.username = preferences[DataStoreHelper.USER_NAME] ?: ""
                this.phone = preferences[DataStoreHelper.USER_PHONE] ?: ""
                this.photo = preferences[DataStoreHelper.USER_PHOTO] ?: ""
                this.ig = preferences[DataStoreHelper.USER_IG] ?: ""
                this.fb = preferences[DataStoreHelper.USER_FB] ?: ""
                this.youtube = preferences[DataStoreHelper.USER_YT] ?: ""
                this.twt = preferences[DataStoreHelper.USER_TWT] ?: ""
                this.tiktok = preferences[DataStoreHelper.USER_TIKTOK] ?: ""
                this.bio = preferences[DataStoreHelper.USER_BIO] ?: ""
                this.token_sosmed = preferences[DataStoreHelper.USER_TOKEN] ?: ""
                this.email = preferences[DataStoreHelper.USER_EMAIL] ?: ""

                this.token_ride_hailing = preferences[DataStoreHelper.USER_TOKEN_RH] ?: ""
                this.token_guest = preferences[DataStoreHelper.USER_TOKEN_GUEST] ?: ""

                this.location_name = preferences[DataStoreHelper.USER_LOCATION_NAME] ?: ""
                // Coordinates default to 0.0, so an unset location reads as latitude and longitude
                // zero, not as null.
                this.location_latitude = preferences[DataStoreHelper.USER_LOCATION_LATITUDE] ?: 0.0
                this.location_longitude =
                    preferences[DataStoreHelper.USER_LOCATION_LONGITUDE] ?: 0.0
                this.location_city = preferences[DataStoreHelper.USER_LOCATION_CITY] ?: ""

                this.business_id = preferences[DataStoreHelper.USER_BUSINESS_ID] ?: ""
                // Unlike the other fields, an absent account type is computed: 1 when
                // Utility.isMerchantApp(context) is true, otherwise 2. A stored value always takes
                // precedence.
                this.accountType = preferences[DataStoreHelper.USER_ORIGIN_TYPE] ?: let {
                    if (Utility.isMerchantApp(context)) 1 else 2
                }

                this.nick_name = preferences[DataStoreHelper.USER_NICKNAME] ?: ""
                this.sex = preferences[DataStoreHelper.USER_SEX] ?: 0
                this.birth_date = preferences[DataStoreHelper.USER_BIRTH_DATE] ?: 0L
                this.id_provinsi = preferences[DataStoreHelper.USER_IDPROVINSI] ?: 0
                this.id_kota = preferences[DataStoreHelper.USER_IDKOTA] ?: 0
                this.nama_provinsi = preferences[DataStoreHelper.USER_NAMA_PROVINSI] ?: ""
                this.nama_kota = preferences[DataStoreHelper.USER_NAMA_KOTA] ?: ""
                this.alamat = preferences[DataStoreHelper.USER_ALAMAT] ?: ""
                this.kode_pos = preferences[DataStoreHelper.USER_KODE_POS] ?: ""
            })
        }
    }
}

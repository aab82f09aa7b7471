/*
 * Records the coordinates of the last Eatline location fetch in the DataStore.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import androidx.datastore.preferences.core.edit

suspend fun SaveLastGetEatlineLocation(context: Context, lat: Double, long: Double) {
    val dataStore = DataStoreHelper.getDataStore(context.applicationContext)
    // Both coordinates are written inside one edit, so readers never see a new latitude paired
    // with an old longitude.
    dataStore.edit { preferences ->
        preferences[DataStoreHelper.USER_LAT_LAST_GET_EATLINE] = lat
        preferences[DataStoreHelper.USER_LONG_LAST_GET_EATLINE] = long
    }
}

/*
 * Stores the fresh-status flag in the DataStore from DataStoreHelper, replacing any earlier value
 * in one edit.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import androidx.datastore.preferences.core.edit

suspend fun SaveFreshStatus(context: Context, freshStatus: Boolean) {
    val dataStore = DataStoreHelper.getDataStore(context.applicationContext)
    dataStore.edit { preferences ->
        preferences[DataStoreHelper.APP_FRESH_STATUS] = freshStatus
    }
}

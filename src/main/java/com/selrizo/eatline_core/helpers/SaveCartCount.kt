/*
 * Stores the cart count in the DataStore from DataStoreHelper, replacing any earlier value in one
 * edit.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import androidx.datastore.preferences.core.edit

suspend fun SaveCartCount(context: Context, count: Int) {
    val dataStore = DataStoreHelper.getDataStore(context.applicationContext)
    dataStore.edit { preferences ->
        preferences[DataStoreHelper.USER_CART_COUNT] = count
    }
}

/*
 * Writes the guest token string under USER_TOKEN_GUEST in the DataStore reached through the
 * application context, logging at error level first.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import androidx.datastore.preferences.core.edit
import timber.log.Timber

private class GuestTokenSaver(val   context: Context, private val label:String) {

    suspend fun save() {

        Timber.e("set guest token")

        DataStoreHelper.getDataStore(context.applicationContext).edit { it[DataStoreHelper.USER_TOKEN_GUEST] = label }
    }
}

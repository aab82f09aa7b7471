/*
 * Saves the user photo value by running UserPhotoEditor inside one DataStore edit on the
 * application context.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import androidx.datastore.preferences.core.edit

private  class UserPhotoSaver(val context: Context, private val label:String) {

    suspend fun save() {
        DataStoreHelper.getDataStore(context.applicationContext).edit(UserPhotoEditor(label)::invoke)
    }
}

package com.selrizo.eatline_core.helpers

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class DataStoreHelper {

    companion object {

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
         * Returns "" when no business id is stored or the data flow ends without emitting.
         */
        fun getBussinessId(context: Context): String {
            var businessId = ""
            runBlocking {
                val applicationContext = context.applicationContext
                // Reads only the first snapshot; the map stores the value as a side effect
                getDataStore(applicationContext).data
                    .map { preferences ->
                        businessId = preferences[USER_BUSINESS_ID] ?: ""
                    }
                    .firstOrNull()
            }
            return businessId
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

        /**
         * Blocking one-shot read, returning 0 when no count is stored or no snapshot arrives.
         */
        fun getCartCountAwait(context: Context): Int {
            var cartCount = 0
            runBlocking {
                val applicationContext = context.applicationContext
                // Reads only the first snapshot; the map stores the value as a side effect
                getDataStore(applicationContext).data
                    .map { preferences ->
                        cartCount = preferences[USER_CART_COUNT] ?: 0
                    }
                    .firstOrNull()
            }
            return cartCount
        }


    }
}

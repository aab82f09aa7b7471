package com.selrizo.eatline_core.helpers

import android.content.Context
import androidx.datastore.preferences.core.edit

class DataStoreHelper {

    companion object {
        suspend fun SaveBooleanPreference(context: Context, value: Boolean) {
            // edit suspends until the change is written; each Save call overwrites any earlier
            // value under its key.
            context.applicationContext.dataStore.edit {
                it[DISPLAY_CLOSE_NFT_SHORTCUT] = value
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
    }

}

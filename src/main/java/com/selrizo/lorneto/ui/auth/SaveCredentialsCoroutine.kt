/*
 * Stores a new default EatlineUser through DataStoreHelper, then has the activity's API helper set
 * its primary DataStore credential.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.models.EatlineUser

suspend fun saveCredentials(activity: AuthActivity) {
    val creds = EatlineUser()
    DataStoreHelper.setEatlineUser(activity, creds)
    activity.apiHelper.setDataStorePrimaryCred(activity)
}

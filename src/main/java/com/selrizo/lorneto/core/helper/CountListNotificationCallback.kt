/*
 * Saves the unread social notification count from an API response into the preference data store,
 * encrypted with AES under the social notification counter key. Only a success code leads to a
 * write. The write is launched in the preference view model's coroutine scope, so the method
 * returns before the value is stored.
 */
package com.selrizo.lorneto.core.helper

import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.response.content.notification.NotificationSocialCountResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.utils.RC
import kotlinx.coroutines.launch

class CountListNotificationCallback(val helper: ApiHelper) {
    fun updateSocialNotificationCount(response: NotificationSocialCountResponse?, code: Int) {
        // Any other code, or a null response, data or unread_notification, leaves the stored value
        // as it was.
        if (code == RC().SUCCESS) {
            response?.let {
                val data = it.data
                data?.let { it1 ->
                    it1.unread_notification?.let { unreadNotification ->
                        val preferenceVM = helper.preferenceVM
                        val key = PrefKey.COUNTER_NOTIFICATION_SOCIAL
                        val value = unreadNotification.count.toString()
                        // Store the unread count encrypted in the data store
                        preferenceVM.viewModelScope.launch {
                            val repository = preferenceVM.dataStoreRepository
                            repository.secretKeySpec?.let { secretKey ->
                                repository.security.encryptAES(value, secretKey)?.let { encrypted ->
                                    repository.setSecureValue(repository.dataStore, key, encrypted)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

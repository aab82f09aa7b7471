/*
 * Marks incoming notifications in both notification view models by posting true to each
 * notificationIn.
 */
package com.selrizo.lorneto.ui

class NotificationStateAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.notificationInViewModel.notificationIn.postValue(true)
        activity.notificationViewModel.notificationIn.postValue(true)
    }
}

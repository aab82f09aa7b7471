/*
 * Stores how many items localVM.getCountAll(type) returns as the encrypted COUNTER_NOTIFICATION;
 * for example, five items store "5".
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.PrefKey

suspend fun storeCounterNotification(helper: ApiHelper, type: Int) {
    helper.preferenceVM.setSecureDataValue(
        PrefKey.COUNTER_NOTIFICATION,
        helper.localVM.getCountAll(type).size.toString()
    )
}

/*
 * Sorts notifications by id_notif from highest to lowest by swapping the arguments to
 * compareValues, so ids 4 and 9 sort as 9, then 4.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.content.notification.ListUmumNotification

class NotificationIdDescendingComparator : Comparator<ListUmumNotification> {
    override fun compare(a: ListUmumNotification, b: ListUmumNotification): Int {
        return compareValues(b.id_notif, a.id_notif)
    }
}

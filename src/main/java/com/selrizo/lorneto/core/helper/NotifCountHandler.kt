/*
 * Adds each received count to baseCount, saves the sum through DataStoreHelper, logs both parts
 * and passes the sum to callback.
 */
package com.selrizo.lorneto.core.helper

import android.content.Context
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.lorneto.core.data.extensions.logError

class NotifCountHandler(
    private val baseCount: Int,
    private val context: Context,
    private val helper: ApiHelper,
    private val callback: (Int) -> Unit

) : (Int) -> Unit {

    /**
     * invoke lets an instance be passed wherever an (Int) -> Unit is expected.
     */
    override fun invoke(count: Int) {
        onCountReceived(count)
    }

    fun onCountReceived(count: Int){
        // E.g. baseCount 3 and count 2 store and deliver 5.
        val totalCount = baseCount + count
        DataStoreHelper.setNotifCount(context, totalCount)
        helper.logError("Social $baseCount umum $count")
        callback(totalCount)
    }
}

/*
 * Looks up a payment name by its numeric value in ApiHelper's list.
 */
package com.selrizo.lorneto.utils

import com.selrizo.lorneto.core.helper.ApiHelper

fun paymentString(value: Int, apiHelper: ApiHelper): String {

    apiHelper.dataIDPaymentList.forEach { data ->
        if (data.value == value){
            // The first matching entry wins; no match returns an empty string.
            return data.name
        }

    }

    return ""

}

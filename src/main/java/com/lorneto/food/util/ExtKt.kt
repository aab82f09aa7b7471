/*
 * Converts the video id list stored in ApiHelper into Ints.
 */
package com.lorneto.food.util

import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.utils.jsonToList

fun getListIdNftVideo(apiHelper: ApiHelper): MutableList<Int> {
    val arrayList = arrayListOf<Int>()
    // A null parse result gives an empty list.
    apiHelper.dataListNftVideo.jsonToList()?.forEach {
        arrayList.add(it.toString().toInt())
    }
    return arrayList
}

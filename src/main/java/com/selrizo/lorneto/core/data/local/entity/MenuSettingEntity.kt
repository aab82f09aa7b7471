/*
 * Holds one menu entry's display text, images, flags and sort position.
 */
package com.selrizo.lorneto.core.data.local.entity

data class MenuSettingEntity(
    var title:String="",
    val subtitle:String="",
    val resId:Int=0,
    var image:String="",
    var imageBig:String="",
    val enable:Boolean,
    var type:String="",
    var service:String="",
    var is_layanan:Int=1,
    var order_num:Int=0,
)

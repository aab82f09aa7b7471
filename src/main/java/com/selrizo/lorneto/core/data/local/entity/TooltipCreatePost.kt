/*
 * Holds a title and a description, each with a default, in the same shape as SmartRouteObj.
 */
package com.selrizo.lorneto.core.data.local.entity

data class TooltipCreatePost(
    val title: String = "",
    val description: String = "",
)

/*
 * A data class that pairs a title with a description; both fields have defaults.
 */
package com.selrizo.lorneto.core.data.local.entity

data class SmartRouteObj(
    val title: String = "",
    val description: String = "",
)

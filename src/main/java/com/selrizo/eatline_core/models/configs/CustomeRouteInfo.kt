/*
 * Immutable holder of two strings, polyline and driver location, both defaulting empty.
 */
package com.selrizo.eatline_core.models.configs

data class CustomeRouteInfo(
    val polyline: String = "",
    val driver_location: String = ""
)

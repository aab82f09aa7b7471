/*
 * Holds a polyline string and a driver location string, both empty by default.
 */
package com.selrizo.lorneto.core.data.local.entity

data class CustomeRouteInfo(
    val polyline: String = "",
    val driver_location: String = ""
)

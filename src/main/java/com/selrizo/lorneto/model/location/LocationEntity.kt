/*
 * Value holder for a place's locality, address, type and coordinates; it is Java-serializable and
 * every field has a default.
 */
package com.selrizo.lorneto.model.location

import java.io.Serializable

data class LocationEntity(
    val locality: String = "",
    val address: String = "",
    val type: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
): Serializable

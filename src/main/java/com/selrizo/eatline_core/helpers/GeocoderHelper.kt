/*
 * Resolves coordinates to a sub-admin-area name by running Geocoder on the IO dispatcher. Any
 * exception, no result, or a missing field yields an empty string.
 */
package com.selrizo.eatline_core.helpers

import android.content.Context
import android.location.Geocoder

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GeocoderHelper {

    companion object {

        suspend fun getCity(context: Context, lat: Double, lon: Double) = withContext(Dispatchers.IO) {
            try {
                Geocoder(context, Locale.getDefault()).getFromLocation(lat, lon, 1)?.firstOrNull()?.subAdminArea ?: ""
            }catch (ignored: Exception) {
                ""
            }
        }
    }
}

/*
 * Turns a shared maps.app.goo.gl short link into coordinates. Companion functions take the
 * description (first line) and short code (last line) from an ACTION_SEND intent's text.
 * shortenedUrlToCoordinates requests the short URL on the IO dispatcher and takes the final URL
 * after redirects. It then tries three parsers in order: !3d/!4d values in the data segment, a
 * place/lat,lng path, and geocoding of the place segment through the injected Geocoder.
 */
package com.selrizo.lorneto.core.helper

import android.content.Intent
import android.location.Address
import android.location.Geocoder
import com.selrizo.lorneto.core.data.extensions.logError
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ShareFromMapHelper @Inject constructor(private val geocoder: Geocoder) {

    private fun buildHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .writeTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .build()

    @Throws(Exception::class)
    private fun executeRequest(client: OkHttpClient, url: String): Response =
        FirebasePerfOkHttpClient.execute(
            client.newCall(
                Request.Builder()
                    .url(url)
                    .get()
                    .build()
            )
        )

    suspend fun shortenedUrlToCoordinates(shortCode: String): LatLng? = withContext(Dispatchers.IO) {
        val client = buildHttpClient()
        // A new client is built per call. Network errors and timeouts from executeRequest are not
        // caught here, so they propagate to the suspend caller.
        val response = executeRequest(client, GOOGLE_SHORT_URL_PREFIX + shortCode)
        // response.request is the last request after OkHttp follows redirects, so its URL is the
        // expanded link; use closes the response without reading the body.
        val resultingUrl = response.use { it.request.url.toString() }

        resolveCoordinates(resultingUrl)
    }

    private fun resolveCoordinates(resultingUrl: String): LatLng? {
        // These log calls invoke every parser, so the parsers run again in the chain below,
        // including the Geocoder lookup.
        logError("Data Section ${parseDataCoordinates(resultingUrl)}")
        logError("Place Section ${parsePlaceCoordinates(resultingUrl)}")
        logError("By Address ${parseAddressCoordinates(resultingUrl)}")
        // The first non-null result wins, so geocoding is reached only when neither numeric form
        // is found.
        return parseDataCoordinates(resultingUrl)
            ?: parsePlaceCoordinates(resultingUrl)
            ?: parseAddressCoordinates(resultingUrl)

    }

    private fun parseDataCoordinates(resultingUrl: String): LatLng? {
        var result: LatLng? = null

        try {
            // Because \S* is greedy, the last !3d marker after data= is taken. For example,
            // data=!3m1!8m2!3d48.8584!4d2.2945 gives 48.8584 here and 2.2945 below. A value
            // without a decimal point, such as !3d48, does not match.
            val firstMatchResult = Regex("""data=\S*!3d(-?\d+\.\d+)""").find(resultingUrl)
            val latitude: Double? = firstMatchResult?.groupValues?.takeIf { it.size > 1 }?.get(1)?.toDouble()

            val secondMatchResult = Regex("""data=\S*!4d(-?\d+\.\d+)""").find(resultingUrl)
            val longitude: Double? = secondMatchResult?.groupValues?.takeIf { it.size > 1 }?.get(1)?.toDouble()

            if (latitude != null && longitude != null) {
                result = (LatLng(latitude, longitude))
            }
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }

        return result
    }

    private fun parsePlaceCoordinates(resultingUrl: String): LatLng? {
        var result: LatLng? = null

        try {
            // For example, place/40.7128,-74.0060 gives LatLng(40.7128, -74.006).
            val matcher: Regex = """place/(-?\d+\.\d+),(-?\d+\.\d+)""".toRegex()
            val matchResult: MatchResult? = matcher.find(resultingUrl)

            if (matchResult != null && matchResult.groupValues.size == 3) {
                val latitude = matchResult.groupValues[1].toDouble()
                val longitude = matchResult.groupValues[2].toDouble()
                result = LatLng(latitude, longitude)
            }
        } catch (nfe: NumberFormatException) {
            nfe.printStackTrace()
        }

        return result
    }

    private fun parseAddressCoordinates(resultingUrl: String): LatLng? {
        var result: LatLng? = null

        try {
            // The greedy group runs to the last "/data". For example,
            // place/Eiffel+Tower/@48.85,2.29,17z/data=… captures "Eiffel+Tower/@48.85,2.29,17z",
            // and URLDecoder then turns + into spaces.
            val matcher: Regex = """place/(\S*)/data""".toRegex()
            val matchResult: MatchResult? = matcher.find(resultingUrl)

            if (matchResult != null && matchResult.groupValues.size == 2) {
                val addressToGeocode: String? = matchResult.groupValues[1]
                addressToGeocode?.let { addressStringToGeocode ->
                    val decodedAddress: String = URLDecoder.decode(addressStringToGeocode, "UTF-8")
                    if (decodedAddress.split(",").isNotEmpty()) {
                        // The blocking Geocoder call runs on the IO dispatcher set up by
                        // shortenedUrlToCoordinates. A null result counts as no match, and an
                        // IOException falls into the catch below.
                        val addresses: List<Address> = geocoder.getFromLocationName(decodedAddress, 1)
                            ?: listOf()
                        if (addresses.isNotEmpty()) {
                            result = LatLng(addresses[0].latitude, addresses[0].longitude)
                        }
                    }
                }
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }

        return result
    }



    companion object {
        const val GOOGLE_SHORT_URL_PREFIX = "https://maps.app.goo.gl/"

        fun getGoogleMapsShareName(intent: Intent): String? {
            return if (intent.action == Intent.ACTION_SEND) {
                intent.extras?.getString(Intent.EXTRA_TEXT)?.let { extraText ->
                    val linkSplitter = "\n"
                    val descriptionIndex = 0

                    if (extraText.isNotBlank()) {
                        val splittedText = extraText.split(linkSplitter)
                        splittedText.getOrNull(descriptionIndex)
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        }

        /**
         * Returns what follows the prefix on the last line, so the example above gives "abc". A
         * trailing newline makes the last line empty and yields null, and the prefix match is
         * case-sensitive.
         */
        fun getGoogleMapsShareLinkHash(intent: Intent): String? {
            return if (intent.action == Intent.ACTION_SEND) {
                intent.extras?.getString(Intent.EXTRA_TEXT)?.let { extraText ->
                    val linkSplitter = "\n"

                    if (extraText.isNotBlank()) {
                        val splitText = extraText.split(linkSplitter)
                        val link = splitText.lastOrNull()

                        if (link == null || !link.startsWith(GOOGLE_SHORT_URL_PREFIX)) {
                            null
                        } else {
                            link.removePrefix(GOOGLE_SHORT_URL_PREFIX)
                        }
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        }
    }
}

package com.lorneto.ride

import com.google.gson.JsonObject
import com.lorneto.ride.Screen.tapId
import com.lorneto.ride.Screen.tapText
import com.lorneto.ride.Screen.type
import com.lorneto.ride.Screen.waitText
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.stub.StubState
import com.selrizo.lorneto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

class RideJobsTest : AppTest() {
    private val map = MapHost()

    @After fun releaseMap() = map.release()

    private fun pastRide(user: JsonObject, p: StubState.Place) {
        val dest = JsonObject().apply { addProperty("nama_lokasi", p.name); addProperty("alamat", p.address); addProperty("koordinat", "${p.lat},${p.lng}") }
        val o = StubState.Order(server.state.next(), user["id_user"].asInt, 1, 1, 12000, emptyList(), dest, server.state.now(), "00")
        server.state.orders[o.id] = o
    }

    /** Home menu "Ride" to the ride landing with the map ready. */
    private fun openRide(main: MainActivity) {
        tapText(main, "Ride", 3)
        assertEquals(com.selrizo.lorneto.R.id.rideLandingFragment, main.navController.currentDestination?.id)
        map.ready(main, 1)
        reportLocation(2)
        pump(15) { map.markers.any { it.title == "Lokasimu" } }
    }

    @Test
    fun landingShowsNearbyDriversAndLastDestinations() {
        val main = startApp().get()
        val user = signIn(main)
        pastRide(user, server.state.places.first { it.id == "pl-tugu" })
        openRide(main)
        val drivers = { map.markers.filter { it.title != "Lokasimu" }.map { it.position.latitude to it.position.longitude }.toSet() }
        val near = server.state.drivers.filter { it.kategori == "RODA 2" && FloatArray(1).also { d -> android.location.Location.distanceBetween(LAT, LNG, it.lat, it.lng, d) }[0] <= 3000 }
        pump(15) { drivers().isNotEmpty() }
        assertEquals("markers ${map.markers.map { it.title }} ${Screen.texts(main)}", near.map { it.lat to it.lng }.toSet(), drivers())
        val t = waitText(main, "Tugu Yogyakarta")
        assertTrue(t.toString(), t.any { "Tugu Yogyakarta" in it })
    }

    @Test
    fun pinDestinationOnMap() {
        val main = startApp().get()
        signIn(main)
        openRide(main)
        tapId(main, "cl_list_search", 3)
        tapId(main, "line_pick_maps_location", 3)
        assertEquals(com.selrizo.lorneto.R.id.rideLocationPickMapFragment, main.navController.currentDestination?.id)
        val t = waitText(main, "Pilih titik alamat tujuan pada peta", 3)
        assertTrue(t.toString(), "Pilih titik alamat tujuan pada peta" in t)
    }
}

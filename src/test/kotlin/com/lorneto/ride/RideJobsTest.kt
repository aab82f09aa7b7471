package com.lorneto.ride

import com.google.gson.JsonObject
import com.lorneto.ride.Screen.tapId
import com.lorneto.ride.Screen.tapText
import com.lorneto.ride.Screen.type
import com.lorneto.ride.Screen.waitText
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.stub.RideCourierState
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

    private val rides get() = server.state.part(RideCourierState::class) { RideCourierState() }

    /** The distance text the app shows for [m] metres: truncated to 0.1 km. */
    private fun km(m: Double) = java.text.DecimalFormat("#.#").apply { roundingMode = java.math.RoundingMode.DOWN }.format(m / 1000) + " Km"

    /** From the ride landing: search the destination by typing, see its distance, tap it; the checkout opens with its fares. */
    private fun searchTo(main: MainActivity, place: String): StubState.Place {
        val p = server.state.places.first { it.name == place }
        tapId(main, "cl_list_search", 3)
        type(main, "et_location_destination", place.substringBefore(' '), 3)
        val from = map.screen(main) as com.lorneto.ride.ui.LocationFragment
        val d = km(server.dist(from.latitude, from.longitude, p.lat, p.lng))
        val t = waitText(main, d)
        assertTrue("$d in $t", d in t)
        tapText(main, place, 3)
        pump(15) { main.navController.currentDestination?.id == com.selrizo.lorneto.R.id.rideCheckoutFragment && rides.fares.values.any { it.dest["nama_lokasi"].asString == place } }
        assertEquals(com.selrizo.lorneto.R.id.rideCheckoutFragment, main.navController.currentDestination?.id)
        return p
    }

    @Test
    fun searchDestinationByTypingOpensCheckout() {
        val main = startApp().get()
        val user = signIn(main)
        openRide(main)
        searchTo(main, "Tugu Yogyakarta")
        assertTrue(rides.fares.values.any { it.user == user["id_user"].asInt && it.dest["nama_lokasi"].asString == "Tugu Yogyakarta" })
    }

    /** The checkout's promo list shows the stand-in's promo; applying it comes back to the checkout, whose fares are quoted again with it. */
    @Test
    fun applyPromoFromCheckout() {
        val main = startApp().get()
        signIn(main)
        openRide(main)
        searchTo(main, "Tugu Yogyakarta")
        val promo = server.state.promos.first { it.owner == 0 && (it.bonus.toIntOrNull() ?: 0) > 0 }
        tapId(main, "lyt_promo", 3)
        assertEquals(com.selrizo.lorneto.R.id.ridePromoListFragment, main.navController.currentDestination?.id)
        tapText(main, promo.code, 2)
        tapId(main, "btn_apply", 3)
        pump(15) { main.navController.currentDestination?.id == com.selrizo.lorneto.R.id.rideCheckoutFragment && rides.applied.values.any { it == promo.id } }
        assertEquals(com.selrizo.lorneto.R.id.rideCheckoutFragment, main.navController.currentDestination?.id)
        assertTrue("applied ${rides.applied}", promo.id in rides.applied.values)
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

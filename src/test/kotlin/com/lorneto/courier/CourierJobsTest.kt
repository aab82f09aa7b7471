package com.lorneto.courier

import com.lorneto.ride.MapHost
import com.lorneto.ride.Screen
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.R
import com.selrizo.lorneto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

// The courier (send a package) jobs through the app's screens, with the API server stand-in (RideCourierRoutes).
class CourierJobsTest : AppTest() {
    private val map = MapHost()

    @After fun releaseMap() = map.release()

    /** The home menu "Kurir" opens the courier screen, its map ready. */
    private fun openCourier(main: MainActivity) {
        Screen.tapText(main, "Kurir", 1)
        pump(5) { main.navController.currentDestination?.id == R.id.courierFragment }
        assertEquals(R.id.courierFragment, main.navController.currentDestination?.id)
        map.ready(main, 3)
    }

    @Test
    fun senderStartsAtCurrentPlace() {
        val main = startApp().get()
        signIn(main)
        openCourier(main)
        val sender = { (Screen.byId(main, "tv_location_sender") as? android.widget.TextView)?.text?.toString().orEmpty() }
        pump(20) { sender().isNotEmpty() }
        assertEquals("Malioboro", sender())
    }
}

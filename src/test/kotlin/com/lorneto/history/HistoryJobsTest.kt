package com.lorneto.history

import com.lorneto.ride.Screen
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.RideCourierState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// The history jobs through the app's screens, with the API server stand-in (RideCourierRoutes, OrderRoutes).
class HistoryJobsTest : AppTest() {
    /** The ride subscriptions page, opened by its link, lists the user's subscription (as register-langganan keeps it); tapping it opens its trips. */
    @Test
    fun subscriptionsListAndOpenOne() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        val rides = server.state.part(RideCourierState::class) { RideCourierState() }
        rides.subs += RideCourierState.Sub(server.state.next(), uid, "Ke kantor", "Malioboro", "Tugu Yogyakarta", 180000,
            mutableListOf("2026-12-16 07:00", "2026-12-17 07:00"))
        open(main, "orderSubscribeFragment")
        assertEquals(R.id.orderSubscribeFragment, main.navController.currentDestination?.id)
        val t = Screen.waitText(main, "Ke kantor")
        assertTrue(t.toString(), "Ke kantor" in t)
        Screen.tapId(main, "mb_btn_detail", 5)
        assertEquals(R.id.rideSubDetailFragment, main.navController.currentDestination?.id)
        val d = Screen.waitText(main, "Tugu Yogyakarta")
        assertTrue(d.toString(), d.any { "Tugu Yogyakarta" in it })
    }
}

package com.selrizo.lorneto

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.selrizo.lorneto.stub.StubState
import com.selrizo.lorneto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

// The home screen's jobs, for a signed-in user whose orders, cart and addresses the stand-in holds.
class HomeJobsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The start, the sign-in, then home opened again as the signed-in user sees it. */
    private fun home(prepare: (Int) -> Unit = {}): MainActivity {
        val first = startApp(1)
        val user = signIn(first.get())["id_user"].asString.toInt()
        prepare(user)
        first.pause().stop().destroy()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().visible().get()
        reportLocation(2)
        return main
    }

    private fun order(user: Int, state: String, layanan: Int = 3): StubState.Order {
        val s = server.state
        val lines = listOf(StubState.CartItem(s.next(), user, 1, 11, 2, listOf(), ""), StubState.CartItem(s.next(), user, 1, 13, 1, listOf(), ""))
        val dest = JsonObject().apply { addProperty("alamat", "Jl. Malioboro No. 52"); addProperty("nama_lokasi", "Malioboro"); addProperty("koordinat", "-7.7926,110.3658") }
        return StubState.Order(s.next(), user, layanan, 1, 55000, lines, dest, s.now(), state).also { s.orders[it.id] = it }
    }

    @Test
    fun cartBadgeCountsTheUsersCart() {
        val main = home { user -> server.state.carts += StubState.CartItem(server.state.next(), user, 1, 12, 3, listOf(), "") }
        val badge = main.findViewById<TextView>(R.id.tv_count_cart)!!
        pump(8) { badge.text.toString().contains("3") }
        assertTrue(badge.text.toString(), badge.text.toString().contains("3"))
    }

    @Test
    fun remainingDriverReviewsOpenFromHome() {
        val main = home { user -> repeat(3) { order(user, "00") } }
        val all = main.findViewById<View>(R.id.tv_review_driver_home_all)!!
        pump(8) { all.isShown }
        all.performClick()
        pump(5) { main.navController.currentDestination?.id == R.id.rateDriverListFragment }
        assertEquals(R.id.rateDriverListFragment, main.navController.currentDestination?.id)
        val list = { main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_review_driver_list)?.adapter?.itemCount ?: 0 }
        pump(5) { list() == 3 }
        assertEquals(3, list())
    }
}

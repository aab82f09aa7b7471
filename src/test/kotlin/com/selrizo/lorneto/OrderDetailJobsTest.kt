package com.selrizo.lorneto

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderDetailJobsTest : AppTest() {
    private fun signedIn() = startApp().get().let { it to signIn(it)["id_user"].asInt }

    @Test
    fun foodOrderDetailShowsTheMenuAndOrdersItAgain() {
        val (main, uid) = signedIn()
        val o = seedOrder(uid, 3, "00")
        open(main, "orderDetailFragment?orderId=${o.id}&merchantId=1&dataHistory=&imageMerchant=", 1)
        val t = waitForText(main, "Order ID : #${o.id}")
        assertTrue(t.toString(), "Order ID : #${o.id}" in t && "Pesanan Selesai" in t && "Rp50.000" in t)
        // "Pesan lagi" puts the order's menu back in the cart and opens it.
        main.findViewById<android.view.View>(R.id.mb_btn_order_again)!!.performClick()
        val inCart = { runCatching { main.navController.getBackStackEntry(R.id.cartFragment) }.isSuccess }
        pump(10) { inCart() }
        assertEquals(listOf(true, listOf(11 to 2)), listOf(inCart(), server.state.carts.filter { it.user == uid }.map { it.product to it.qty }))
    }

    @Test fun rideOrderDetail() = showsOrder(1, "00") { "orderDetailRideFragment?orderId=$it&layananId=1" }

    @Test fun carOrderDetail() = showsOrder(2, "00") { "orderDetailCarFragment?orderId=$it" }

    @Test fun multiRestaurantOrderDetail() = showsOrder(3, "00") { "orderDetailMultirestoFragment?orderId=$it&merchantId=1" }

    @Test fun courierOrderDetail() = showsOrder(4, "00") { "orderDetailCourierFragment?orderId=$it" }

    @Test fun shopOrderDetail() = showsOrder(5, "00") { "orderDetailShopFragment?orderId=$it" }
}

package com.lorneto.shop

import com.google.gson.JsonParser
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.FoodShopState
import com.selrizo.lorneto.stub.StubState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// The buy-for-me (shop) jobs through the app's screens, with the API server stand-in (FoodShopRoutes).
class ShopJobsTest : AppTest() {
    /** A past buy-for-me order of [user] at the market, as the stand-in keeps it. */
    private fun pastOrder(user: Int) {
        val fs = server.state.part<FoodShopState>(FoodShopState::class) { error("no shop state") }
        val body = JsonParser.parseString("""{"destination":{"alamat":"Jl. Malioboro","nama_lokasi":"Malioboro","koordinat":"-7.7926,110.3658"},
            "cart":[{"nama_tempat_tujuan":"Pasar Beringharjo","alamat_tujuan":"Jl. Pabringan No. 1","starting_point":"-7.7986,110.3656",
            "item":[{"nama_item":"Cabai rawit","catatan_item":"1/4 kg","harga_item":10000,"jumlah_item":1}]}]}""").asJsonObject
        val co = FoodShopState.ShopCheckout(server.state.next(), user, body, 22000)
        val o = StubState.Order(server.state.next(), user, 5, 1, 22000, emptyList(), body.getAsJsonObject("destination"), server.state.now(), "00")
        server.state.orders[o.id] = o
        fs.shopOrders[o.id] = co
    }

    @Test
    fun shopLandingShowsPastOrderToOrderAgain() {
        val main = startApp().get()
        pastOrder(signIn(main)["id_user"].asInt)
        open(main, "shopFragment?detail_from=&detail_location=&change_location=false")
        assertEquals(R.id.shopFragment, main.navController.currentDestination?.id)
        val t = waitForText(main, "Pasar Beringharjo")
        assertTrue(t.toString(), "Pasar Beringharjo" in t && "Cabai rawit" in t)
    }
}

package com.lorneto.shop

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.R
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.stub.FoodShopState
import com.selrizo.lorneto.stub.StubState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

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

    private fun views(v: View, out: MutableList<View> = mutableListOf()): List<View> {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }

    private fun shown(main: MainActivity, id: Int) = views(main.window.decorView).filter { it.id == id && it.isShown }

    /** The list row (a RecyclerView's child) that shows [text]. */
    private fun row(main: MainActivity, text: String): View = views(main.window.decorView).first { it is TextView && it.isShown && it.text.toString() == text }
        .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } }

    /** From the shop landing, the store search finds the market by name and picks it: the shopping list screen. */
    private fun pickMarket(main: MainActivity): List<String> {
        open(main, "shopFragment?detail_from=&detail_location=&change_location=false")
        shown(main, R.id.tv_search_shop).first().performClick()
        pump(4)
        (shown(main, R.id.et_location_origin).first() as EditText).setText("Pasar")
        val found = waitForText(main, "Pasar Beringharjo")
        row(main, "Pasar Beringharjo").performClick()
        pump(5) { main.navController.currentDestination?.id == R.id.shopFreeInputFragment }
        return found
    }

    /** Writes one item of the shopping list in the item sheet. */
    private fun addItem(main: MainActivity, name: String, note: String, price: String) {
        shown(main, R.id.mb_add_item).first().performClick()
        pump(2)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        (views(sheet).first { it.id == R.id.edt_item } as EditText).setText(name)
        (views(sheet).first { it.id == R.id.edt_note } as EditText).setText(note)
        (views(sheet).first { it.id == R.id.edt_item_price } as EditText).setText(price)
        pump(1)
        views(sheet).first { it.id == R.id.mb_btn_save }.performClick()
        waitForText(main, name)
    }

    @Test
    fun storeSearchFindsTheMarketByNameNearby() {
        val main = startApp().get()
        signIn(main)
        val t = pickMarket(main)
        assertTrue(t.toString(), "Pasar Beringharjo" in t && t.any { it.matches(Regex("[0-9.]+ Km")) && it.substringBefore(' ').toDouble() < 5 })
        assertEquals(R.id.shopFreeInputFragment, main.navController.currentDestination?.id)
        assertTrue("Pasar Beringharjo" in texts(main))
    }

    @Test @Config(qualifiers = "w360dp-h1600dp")
    fun shoppingListKeepsEveryItemIntoTheCheckout() {
        val main = startApp().get()
        val me = signIn(main)["id_user"].asInt
        pickMarket(main)
        addItem(main, "Cabai rawit", "1/4 kg", "10000")
        addItem(main, "Bawang merah", "1/2 kg", "8000")
        shown(main, R.id.btn_next).first().performClick()
        pump(10) { main.navController.currentDestination?.id == R.id.shopCheckoutFreeInputFragment }
        assertEquals(R.id.shopCheckoutFreeInputFragment, main.navController.currentDestination?.id)
        val t = waitForText(main, "Bawang merah")
        assertTrue(t.toString(), "Cabai rawit" in t && "Bawang merah" in t && "Pasar Beringharjo" in t)
        val fs = server.state.part<FoodShopState>(FoodShopState::class) { error("no shop state") }
        val co = fs.shopCheckouts.values.last { it.user == me }
        val items = co.body.getAsJsonArray("cart")[0].asJsonObject.getAsJsonArray("item").map { it.asJsonObject["nama_item"].asString }
        assertEquals(listOf("Cabai rawit", "Bawang merah"), items)
        assertEquals("-7.7926,110.3658", co.body.getAsJsonObject("destination")["koordinat"].asString)
    }

    @Test @Config(qualifiers = "w360dp-h1600dp")
    fun shopOrderConfirmedIsPlacedAtItsCheckoutTotal() {
        val first = startApp().get()
        val me = signIn(first)["id_user"].asInt
        val main = mainAfterSignIn(first)
        pickMarket(main)
        addItem(main, "Cabai rawit", "1/4 kg", "10000")
        shown(main, R.id.btn_next).first().performClick()
        pump(15) { main.navController.currentDestination?.id == R.id.shopCheckoutFreeInputFragment && "Tunai" in texts(main) }
        shown(main, R.id.mb_btn_order_now).first().performClick()
        pump(10) { ShadowDialog.getLatestDialog()?.isShowing == true }
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it.id == R.id.mb_btn_order }.performClick()
        pump(10) { server.state.orders.values.any { it.user == me } }
        val fs = server.state.part<FoodShopState>(FoodShopState::class) { error("no shop state") }
        val o = server.state.orders.values.single { it.user == me }
        assertEquals(5 to 1, o.layanan to o.payment)
        assertEquals(fs.shopCheckouts.values.last { it.user == me }.total, o.amount)
        assertEquals("Cabai rawit", fs.shopOrders[o.id]!!.body.getAsJsonArray("cart")[0].asJsonObject.getAsJsonArray("item")[0].asJsonObject["nama_item"].asString)
        assertEquals("-7.7926,110.3658", o.dest["koordinat"].asString)
    }

    @Test @Config(qualifiers = "w360dp-h1600dp")
    fun promoAppliedToTheShopCheckoutCutsItsTotal() {
        val main = startApp().get()
        val me = signIn(main)["id_user"].asInt
        pickMarket(main)
        addItem(main, "Cabai rawit", "1/4 kg", "10000")
        shown(main, R.id.btn_next).first().performClick()
        pump(15) { main.navController.currentDestination?.id == R.id.shopCheckoutFreeInputFragment && "Tunai" in texts(main) }
        val fs = server.state.part<FoodShopState>(FoodShopState::class) { error("no shop state") }
        val whole = fs.shopCheckouts.values.last { it.user == me }.total
        shown(main, R.id.line_nft_content).first().performClick()
        waitForText(main, "HEMAT10")
        assertEquals(R.id.shopPromoListFragment, main.navController.currentDestination?.id)
        shown(main, R.id.mb_apply_promo).first().performClick()
        pump(15) { main.navController.currentDestination?.id == R.id.shopCheckoutFreeInputFragment && fs.shopCheckouts.values.last().total == whole - 10000 }
        assertEquals(whole - 10000, fs.shopCheckouts.values.last { it.user == me }.total)
        val total = "Rp" + String.format(java.util.Locale.GERMANY, "%,d", whole - 10000)
        pump(5) { (shown(main, R.id.tv_final_price).firstOrNull() as? TextView)?.text?.toString() == total }
        assertEquals(total, (shown(main, R.id.tv_final_price).first() as TextView).text.toString())
        assertTrue(texts(main).toString(), "HEMAT10" in texts(main))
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

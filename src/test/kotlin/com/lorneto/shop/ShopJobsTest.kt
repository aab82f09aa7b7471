/*
 * Drives the buy-for-me shop flows on the app's screens and checks both what shows and what
 * server.state records. The private helpers form one path: pickMarket opens the shop landing and
 * picks the market, addItem fills the item sheet, toShopCheckout runs both and waits on the
 * checkout, and orderNow confirms the order from there. Each test starts the app and signs in,
 * sometimes seeding server.state first, then reads checkouts, orders, promos, addresses and users
 * back under synchronized(server.state). Dialogs are found through ShadowDialog, so a helper that
 * reads the latest dialog expects the sheet it just opened to be that dialog.
 */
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
import org.junit.After
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

// The buy-for-me (shop) jobs through the app's screens, with the API server stand-in (FoodShopRoutes).
class ShopJobsTest : AppTest() {
    /** Google Maps draws on a device through Play services; the ride tests' map keeps markers and camera, draws nothing. */
    private val map = com.lorneto.ride.MapHost()
    @After fun releaseMap() = map.release()

    /** A past buy-for-me order of [user] at the market, as the stand-in keeps it. */
    private fun pastOrder(user: Int) {
        // The cart holds one item priced 10000, and the destination coordinates "-7.7926,110.3658"
        // are the same ones the checkout tests expect.
        val body = JsonParser.parseString("""{"destination":{"alamat":"Jl. Malioboro","nama_lokasi":"Malioboro","koordinat":"-7.7926,110.3658"},
            "cart":[{"nama_tempat_tujuan":"Pasar Beringharjo","alamat_tujuan":"Jl. Pabringan No. 1","starting_point":"-7.7986,110.3656",
            "item":[{"nama_item":"Cabai rawit","catatan_item":"1/4 kg","harga_item":10000,"jumlah_item":1}]}]}""").asJsonObject
        // All the writes happen under server.state's lock, so anything else reading under that
        // lock sees the order and its checkout appear together.
        synchronized(server.state) {
            // next() is called once for the checkout and once for the order, and the checkout's
            // total of 22000 equals the order's amount.
            val co = FoodShopState.ShopCheckout(server.state.next(), user, body, 22000)
            val o = StubState.Order(server.state.next(), user, 5, 1, 22000, emptyList(), body.getAsJsonObject("destination"), server.state.now(), "00")
            // The checkout goes into fs.shopOrders under the order's id, not its own id. That is
            // the key the order test's lookup fs.shopOrders[it.id] uses to pair them.
            server.state.orders[o.id] = o; fs.shopOrders[o.id] = co
        }
    }

    /** The list row (a RecyclerView's child) that shows [text]. */
    private fun row(main: MainActivity, text: String): View = row(main.window.decorView, text)
    /**
     * Takes the first shown TextView whose whole text equals [text], with no trimming, and walks
     * up parents from the view itself to the ancestor whose parent is a RecyclerView. Either
     * first() throws NoSuchElementException when there is no such text or no list above it.
     */
    private fun row(root: View, text: String): View = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } }

    /** From the shop landing, the store search finds the market by name and picks it: the shopping list screen. */
    private fun pickMarket(main: MainActivity): List<String> {
        open(main, "shopFragment?detail_from=&detail_location=&change_location=false")
        tap(shown(main, R.id.tv_search_shop).first())
        pump(4)
        // Only the first shown search field gets the query "Pasar", and the market is expected
        // among its results by name.
        type(shown(main, R.id.et_location_origin).first() as EditText, "Pasar")
        // The texts returned here are read when the market first shows, and callers check them for
        // the distance line.
        val found = waitForText(main, "Pasar Beringharjo")
        tap(row(main, "Pasar Beringharjo"))
        // Waits up to 5 seconds for the list screen but does not assert it; callers assert the
        // destination themselves.
        pump(5) { main.navController.currentDestination?.id == R.id.shopFreeInputFragment }
        return found
    }

    /** Writes one item of the shopping list in the item sheet. */
    private fun addItem(main: MainActivity, name: String, note: String, price: String) {
        tap(shown(main, R.id.mb_add_item).first())
        pump(2)
        // The latest dialog is taken to be the item sheet that mb_add_item opened, and its fields
        // are then found by id through views().
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        type(views(sheet).first { it.id == R.id.edt_item } as EditText, name)
        type(views(sheet).first { it.id == R.id.edt_note } as EditText, note)
        type(views(sheet).first { it.id == R.id.edt_item_price } as EditText, price)
        // Runs pending work between the last typing and the save tap.
        pump(1)
        tap(views(sheet).first { it.id == R.id.mb_btn_save })
        // Returns once the new item's name shows, so the next addItem starts from the list.
        waitForText(main, name)
    }

    /**
     * Looks up the FoodShopState part on each access. The lambda only calls error, so if part
     * invokes it the test stops with "no shop state".
     */
    private val fs get() = server.state.part<FoodShopState>(FoodShopState::class) { error("no shop state") }

    /** From the shop landing: the market picked, [items] written in the list (name to price), on to the checkout. */
    private fun toShopCheckout(main: MainActivity, vararg items: Pair<String, String>) {
        pickMarket(main)
        // Every item gets the same note "1/4 kg", and each pair is (name, price) with the price
        // typed as text.
        items.forEach { (name, price) -> addItem(main, name, "1/4 kg", price) }
        tap(shown(main, R.id.btn_next).first())
        // The condition needs both the checkout destination and the "Tunai" text, so the wait goes
        // past navigation until that text has loaded.
        pump(15) { main.navController.currentDestination?.id == R.id.shopCheckoutFreeInputFragment && "Tunai" in texts(main) }
        // With the screen settled, the assertion makes a failed wait show up here rather than in a
        // later step.
        comeToRest()
        assertEquals(R.id.shopCheckoutFreeInputFragment, main.navController.currentDestination?.id)
    }

    /** Places the order from the checkout through its confirm sheet. */
    private fun orderNow(main: MainActivity, me: Int) {
        tap(shown(main, R.id.mb_btn_order_now).first())
        // Waits for the confirm sheet to be showing before reading the latest dialog.
        pump(10) { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(views(ShadowDialog.getLatestDialog().window!!.decorView).first { it.id == R.id.mb_btn_order })
        // Returns once server.state holds any order for [me]. Callers read that order with
        // single(), so each places just one.
        pump(10) { synchronized(server.state) { server.state.orders.values.any { it.user == me } } }
    }

    @Test
    fun storeSearchFindsTheMarketByNameNearby() {
        val main = startApp().get()
        signIn(main)
        val t = pickMarket(main)
        // A distance line such as "1.2 Km" matches the pattern, its part before the space parses
        // to 1.2, and it passes as under 5. The failure message is the whole text list.
        assertTrue(t.toString(), "Pasar Beringharjo" in t && t.any { it.matches(Regex("[0-9.]+ Km")) && it.substringBefore(' ').toDouble() < 5 })
        assertEquals(R.id.shopFreeInputFragment, main.navController.currentDestination?.id)
        assertTrue("Pasar Beringharjo" in texts(main))
    }

    @Test
    fun storePinnedOnTheMapIsTheShoppingListsStore() {
        val main = startApp().get()
        signIn(main)
        open(main, "shopFragment?detail_from=&detail_location=&change_location=false")
        tap(shown(main, R.id.tv_search_shop).first())
        pump(4) { shown(main, R.id.mb_pick_maps_location).isNotEmpty() }
        tap(shown(main, R.id.mb_pick_maps_location).first())
        pump(5) { main.navController.currentDestination?.id == R.id.shopPickMapFragment }
        assertEquals(R.id.shopPickMapFragment, main.navController.currentDestination?.id)
        // The map host is readied only once the pick-map screen is the current destination.
        map.ready(main)
        // Gives the texts of the recommended list's first row, or an empty list when the list or
        // its first row is missing.
        fun firstSuggestion() = (shown(main, R.id.rv_recommended_location).firstOrNull() as? RecyclerView)?.getChildAt(0)?.let { visibleTexts(it) }.orEmpty()
        pump(10) { firstSuggestion().isNotEmpty() }
        // The user drags the map until the market is under the pin, then taps the pin's button: the places there, nearest first.
        map.camera = com.google.android.gms.maps.model.CameraPosition(com.google.android.gms.maps.model.LatLng(-7.7986, 110.3656), 16f, 0f, 0f)
        // Tapping the pin button after the camera is set to -7.7986,110.3656 makes that point the
        // one the store's starting_point is checked against below.
        tap(shown(main, R.id.btn_click_map).first())
        val pasar = "Pasar Beringharjo, Jl. Pabringan No. 1, Ngupasan, Gondomanan"
        pump(10) { pasar in firstSuggestion() }
        assertTrue(firstSuggestion().toString(), pasar in firstSuggestion())
        tap(shown(main, R.id.mb_btn_next).first())
        pump(10) { main.navController.currentDestination?.id == R.id.shopFreeInputFragment }
        assertEquals(R.id.shopFreeInputFragment, main.navController.currentDestination?.id)
        // single() also asserts that the app holds exactly one picked store.
        val store = main.apiHelper.dataLocationItemList.single()
        assertEquals("-7.7986,110.3656", store.starting_point)
    }

    @Test
    fun shoppingListKeepsEveryItemIntoTheCheckout() {
        val main = startApp().get()
        val me = signIn(main)["id_user"].asInt
        toShopCheckout(main, "Cabai rawit" to "10000", "Bawang merah" to "8000")
        // Waits for the second item, since the checkout lists it after the first.
        val t = waitForText(main, "Bawang merah")
        assertTrue(t.toString(), "Cabai rawit" in t && "Bawang merah" in t && "Pasar Beringharjo" in t)
        // Reads the user's latest checkout; both items must be there in the order they were typed.
        val co = synchronized(server.state) { fs.shopCheckouts.values.last { it.user == me } }
        val items = co.body.getAsJsonArray("cart")[0].asJsonObject.getAsJsonArray("item").map { it.asJsonObject["nama_item"].asString }
        assertEquals(listOf("Cabai rawit", "Bawang merah"), items)
        assertEquals("-7.7926,110.3658", co.body.getAsJsonObject("destination")["koordinat"].asString)
    }

    @Test
    fun shopOrderConfirmedIsPlacedAtItsCheckoutTotal() {
        val first = startApp().get()
        val me = signIn(first)["id_user"].asInt
        // The order tests go on with the main activity returned by mainAfterSignIn, while the one
        // the app started with is used only to sign in.
        val main = mainAfterSignIn(first)
        toShopCheckout(main, "Cabai rawit" to "10000")
        orderNow(main, me)
        // Read under the lock the stand-in answers each request under: create-order stores the order without its
        // checkout's total and destination first, then replaces it and records its checkout.
        val (o, co) = synchronized(server.state) { server.state.orders.values.single { it.user == me }.let { it to fs.shopOrders[it.id] } }
        assertEquals(5 to 1, o.layanan to o.payment)
        // The order's amount must equal the total of the user's latest checkout, read under a
        // second lock.
        assertEquals(synchronized(server.state) { fs.shopCheckouts.values.last { it.user == me } }.total, o.amount)
        // co!! fails if no checkout was recorded under the order's id.
        assertEquals("Cabai rawit", co!!.body.getAsJsonArray("cart")[0].asJsonObject.getAsJsonArray("item")[0].asJsonObject["nama_item"].asString)
        assertEquals("-7.7926,110.3658", o.dest["koordinat"].asString)
        // The activities started since the app's start (the first main screen's sign-in among them), in order.
        val opened = mutableListOf<String?>()
        // Each pump pass drains Robolectric's queue of started intents through nextStartedActivity
        // until it returns null and appends their class names. The list therefore grows across
        // passes, and no intent is read twice.
        pump(10) { opened += generateSequence { org.robolectric.Shadows.shadowOf(main).nextStartedActivity }.map { it.component?.className }
            "com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity" in opened }
        assertTrue(opened.toString(), "com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity" in opened)
    }

    @Test
    fun promoAppliedToTheShopCheckoutCutsItsTotal() {
        val first = startApp().get()
        val me = signIn(first)["id_user"].asInt
        val main = mainAfterSignIn(first)
        toShopCheckout(main, "Cabai rawit" to "10000")
        // whole is the checkout total before any promo.
        val whole = synchronized(server.state) { fs.shopCheckouts.values.last { it.user == me } }.total
        tap(shown(main, R.id.line_nft_content).first())
        waitForText(main, "HEMAT10")
        assertEquals(R.id.shopPromoListFragment, main.navController.currentDestination?.id)
        tap(shown(main, R.id.mb_apply_promo).first())
        // The wait reads the latest checkout of any user, while the assertion after it filters by
        // [me].
        pump(15) { main.navController.currentDestination?.id == R.id.shopCheckoutFreeInputFragment && synchronized(server.state) { fs.shopCheckouts.values.last() }.total == whole - 10000 }
        assertEquals(whole - 10000, synchronized(server.state) { fs.shopCheckouts.values.last { it.user == me } }.total)
        // Locale.GERMANY groups thousands with dots, so a cut total of 12000 reads "Rp12.000".
        val total = "Rp" + String.format(java.util.Locale.GERMANY, "%,d", whole - 10000)
        pump(5) { (shown(main, R.id.tv_final_price).firstOrNull() as? TextView)?.text?.toString() == total }
        assertEquals(total, (shown(main, R.id.tv_final_price).first() as TextView).text.toString())
        assertTrue(texts(main).toString(), "HEMAT10" in texts(main))
        // The order placed from there is the promo's checkout, at its cut total.
        orderNow(main, me)
        // single() also checks that this flow placed exactly one order for the user.
        assertEquals(whole - 10000, synchronized(server.state) { server.state.orders.values.single { it.user == me } }.amount)
    }

    @Test
    fun promoCodeSearchedIsAppliedToTheShopCheckout() {
        // The promo is added before the app starts so the search can find it, and its "5000" is
        // the cut expected below.
        val code = synchronized(server.state) { StubState.Promo(server.state.next(), "PASARHEMAT", 0, "5000").also { server.state.promos += it } }
        val main = startApp().get()
        val me = signIn(main)["id_user"].asInt
        toShopCheckout(main, "Cabai rawit" to "10000")
        val whole = synchronized(server.state) { fs.shopCheckouts.values.last { it.user == me } }.total
        tap(shown(main, R.id.line_nft_content).first())
        waitForText(main, "HEMAT10")
        type(shown(main, R.id.tie_nft_input).first() as EditText, "PASARHEMAT")
        tap(shown(main, R.id.mb_btn_search).first())
        // Waits until the search results list shows the code; the first card is then checked and
        // its own apply button tapped.
        pump(10) { (shown(main, R.id.rv_nft_search).firstOrNull() as? RecyclerView)?.let { "PASARHEMAT" in visibleTexts(it) } == true }
        val card = (shown(main, R.id.rv_nft_search).single() as RecyclerView).getChildAt(0)
        assertTrue(visibleTexts(card).toString(), "PASARHEMAT" in visibleTexts(card))
        tap(views(card).first { it.id == R.id.mb_apply_promo })
        pump(15) { main.navController.currentDestination?.id == R.id.shopCheckoutFreeInputFragment && synchronized(server.state) { fs.shopCheckouts.values.last() }.total == whole - 5000 }
        // The values of fs.applied must be exactly the searched promo's id, so no other promo was
        // applied.
        assertEquals(setOf(code.id), synchronized(server.state) { fs.applied.values.toSet() })
        assertEquals(whole - 5000, synchronized(server.state) { fs.shopCheckouts.values.last { it.user == me } }.total)
        assertTrue(texts(main).toString(), "PASARHEMAT" in waitForText(main, "PASARHEMAT"))
    }

    @Test
    fun shopPaymentListShowsTheShortfallAndThePickedQrisIsTheOrdersPayment() {
        val first = startApp().get()
        val me = signIn(first)["id_user"].asInt
        // saldo_jk is set to "5000" before the main screen loads, which is what the shortfall line
        // is computed from.
        synchronized(server.state) { server.state.user(me)!!.addProperty("saldo_jk", "5000") }
        val main = mainAfterSignIn(first)
        toShopCheckout(main, "Cabai rawit" to "10000")
        val total = synchronized(server.state) { fs.shopCheckouts.values.last { it.user == me } }.total
        tap(shown(main, R.id.cl_payment_methode).first())
        waitForText(main, "QRIS")
        assertEquals(R.id.shopPaymentListFragment, main.navController.currentDestination?.id)
        // A total of 22000 gives "Saldomu kurang: Rp17.000", which is the total minus the 5000 set
        // above, grouped with dots.
        val less = "Saldomu kurang: Rp" + String.format(java.util.Locale.GERMANY, "%,d", total - 5000)
        pump(5) { less in texts(main) }
        assertTrue(texts(main).toString(), less in texts(main))
        // The tap targets the arrow button inside the row showing "QRIS", not the row itself.
        tap(views(row(main, "QRIS")).first { it.id == R.id.mb_arrow_right })
        pump(15) { main.navController.currentDestination?.id == R.id.shopCheckoutFreeInputFragment && "QRIS" in texts(main) }
        assertTrue(texts(main).toString(), "QRIS" in texts(main))
        orderNow(main, me)
        // The placed order must carry payment 5 after QRIS was picked.
        assertEquals(5, synchronized(server.state) { server.state.orders.values.single { it.user == me } }.payment)
    }

    @Test
    fun shoppingListItemEditedAndRemovedBeforeTheCheckout() {
        val main = startApp().get()
        val me = signIn(main)["id_user"].asInt
        pickMarket(main)
        addItem(main, "Cabai rawit", "1/4 kg", "10000")
        addItem(main, "Bawang merah", "1/2 kg", "8000")
        // The edit button is found inside the row of "Cabai rawit", and the sheet it opens is read
        // as the latest dialog once that dialog shows.
        tap(views(row(main, "Cabai rawit")).first { it.id == R.id.tv_edit })
        pump(5) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        type(views(sheet).first { it.id == R.id.edt_item } as EditText, "Cabai merah")
        pump(1)
        tap(views(sheet).first { it.id == R.id.mb_btn_save })
        waitForText(main, "Cabai merah")
        // The delete button is found in the row of "Bawang merah", and the wait ends when that
        // name no longer shows.
        tap(views(row(main, "Bawang merah")).first { it.id == R.id.ic_delete })
        pump(5) { "Bawang merah" !in texts(main) }
        tap(shown(main, R.id.btn_next).first())
        // Waits on any checkout of the user, since this test does not go through toShopCheckout's
        // screen wait.
        pump(15) { synchronized(server.state) { fs.shopCheckouts.values.any { it.user == me } } }
        val items = synchronized(server.state) { fs.shopCheckouts.values.last { it.user == me } }.body.getAsJsonArray("cart")[0].asJsonObject.getAsJsonArray("item")
        // Only the edited name survives; notes and prices are not checked here.
        assertEquals(listOf("Cabai merah"), items.map { it.asJsonObject["nama_item"].asString })
    }

    @Test
    fun newAddressAddedOnTheShopCheckoutIsSavedAndPickedAsItsDestination() {
        val first = startApp().get()
        val me = signIn(first)["id_user"].asInt
        // The seeded "Rumah" address is what addressSheet waits for as the sign that the address
        // list has loaded.
        synchronized(server.state) { server.state.addresses += StubState.Address(server.state.next(), me, "Rumah", "Jl. Kaliurang Km 5", "Pagar hijau", "-7.7600", "110.3800", 3471, "Yogyakarta") }
        val main = mainAfterSignIn(first)
        toShopCheckout(main, "Cabai rawit" to "10000")
        fun at() = main.navController.currentDestination?.id
        // The sheet on top (a loading dialog made later may be the latest, not shown).
        fun sheet() = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        // Lets the screen settle, taps the checkout's map edit, and waits for a showing dialog
        // that lists "Rumah".
        fun addressSheet() {
            comeToRest()
            tap(shown(main, R.id.tv_edit_maps_checkout).first())
            pump(10) { ShadowDialog.getShownDialogs().any { it.isShowing && "Rumah" in visibleTexts(it.window!!.decorView) } }
        }
        addressSheet()
        // After the new address is added, the wait needs both the "Kantor" row in server.state and
        // the return to the checkout.
        addTuguAsANewAddress(main, "Kantor")
        pump(10) { synchronized(server.state) { server.state.addresses.any { it.title == "Kantor" } } && at() == R.id.shopCheckoutFreeInputFragment }
        val added = synchronized(server.state) { server.state.addresses.single { it.title == "Kantor" } }
        // The user id is compared as text together with the stored lat and lng.
        assertEquals(listOf(me.toString(), "-7.7829", "110.3671"), listOf(added.user.toString(), added.lat, added.lng))
        addressSheet()
        // The reopened sheet now lists "Kantor", and tapping its row picks it.
        tap(row(sheet(), "Kantor"))
        // Reads the destination coordinates of the user's latest checkout; picking the address
        // must produce a checkout carrying them.
        fun dest() = synchronized(server.state) { fs.shopCheckouts.values.last { it.user == me } }.body.getAsJsonObject("destination")["koordinat"].asString
        pump(15) { dest() == "-7.7829,110.3671" && "Kantor" in texts(main) }
        assertEquals("-7.7829,110.3671", dest())
        assertEquals(R.id.shopCheckoutFreeInputFragment, at())
    }

    @Test
    fun paylaterFormSavesTheAddressToTheProfile() {
        val main = startApp().get()
        val me = signIn(main)["id_user"].asInt
        open(main, "shopPaylaterFormFragment")
        // Waits for the latest dialog to show [text], taps its row, then pumps 2 seconds before
        // the next field.
        fun pick(text: String) {
            pump(10) { ShadowDialog.getLatestDialog()?.let { it.isShowing && text in visibleTexts(it.window!!.decorView) } == true }
            tap(row(ShadowDialog.getLatestDialog().window!!.decorView, text))
            pump(2)
        }
        tap(shown(main, R.id.cl_provinsi).first())
        pick("Jawa Tengah")
        tap(shown(main, R.id.cl_kabkota).first())
        pick("Kota Semarang")
        type(shown(main, R.id.tie_detail_alamat).first() as EditText, "Jl. Pemuda No. 1")
        type(shown(main, R.id.tie_kodepos).first() as EditText, "50132")
        tap(shown(main, R.id.mb_next).first())
        // u is the user object fetched once, and saved() reads its fields, so the test sees the
        // save only if that same object is updated.
        val u = synchronized(server.state) { server.state.user(me)!! }
        fun saved() = synchronized(server.state) { listOf("id_kota", "alamat", "kode_pos").map { u[it]?.asString } }
        // Waits on id_kota reaching "3374" first, then asserts all three fields together.
        pump(10) { saved()[0] == "3374" }
        assertEquals(listOf("3374", "Jl. Pemuda No. 1", "50132"), saved())
    }

    /** A user whose profile names a province (Jawa Tengah) but no city: the city field lists that province's cities. */
    @Test
    fun paylaterFormListsTheCitiesOfTheProfilesProvince() {
        // The province is set on the new user before the app starts, and no city is set.
        val (user, _) = account("Sari Wulandari", "081234567890")
        synchronized(server.state) { server.state.user(user["id_user"].asInt)!!.run { addProperty("id_provinsi", "33"); addProperty("nama_provinsi", "Jawa Tengah") } }
        val main = startApp().get()
        signIn(main)
        open(main, "shopPaylaterFormFragment")
        tap(shown(main, R.id.cl_kabkota).first())
        pump(10) { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Kota Semarang" in visibleTexts(it.window!!.decorView) } == true }
        val t = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { visibleTexts(it.window!!.decorView) }
        // A null t, meaning no showing dialog, fails as well; the list must hold Kota Semarang and
        // not Kota Yogyakarta.
        assertTrue(t.toString(), t != null && "Kota Semarang" in t && "Kota Yogyakarta" !in t)
    }

    @Test
    fun shopLandingShowsPastOrderToOrderAgain() {
        val main = startApp().get()
        // The past order is seeded after sign-in and before the landing opens, so the landing's
        // first load can include it.
        pastOrder(signIn(main)["id_user"].asInt)
        open(main, "shopFragment?detail_from=&detail_location=&change_location=false")
        assertEquals(R.id.shopFragment, main.navController.currentDestination?.id)
        val t = waitForText(main, "Pasar Beringharjo")
        // Both the market name and the item name from the past order's cart must show.
        assertTrue(t.toString(), "Pasar Beringharjo" in t && "Cabai rawit" in t)
    }
}

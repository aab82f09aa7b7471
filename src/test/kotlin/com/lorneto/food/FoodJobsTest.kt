package com.lorneto.food

import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.FoodShopState
import com.selrizo.lorneto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

// The food jobs through the app's screens, with the API server stand-in (FoodShopRoutes).
class FoodJobsTest : AppTest() {
    /** Google Maps draws on a device through Play services; the ride tests' map keeps markers and camera, draws nothing. */
    private val map = com.lorneto.ride.MapHost()
    @After fun releaseMap() = map.release()

    private fun click(main: MainActivity, id: Int, seconds: Int = 4) {
        tap(views(main.window.decorView).filter { it.id == id }.let { l -> l.firstOrNull { it.isShown } ?: l.first() }, seconds)
    }

    /** The list row (a RecyclerView's child) that shows [text]. */
    private fun row(main: MainActivity, text: String): View = row(main.window.decorView, text)
    private fun row(root: View, text: String): View = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } }

    private fun signedIn(): MainActivity = startApp().get().also { signIn(it) }

    private val fs get() = server.state.part<FoodShopState>(FoodShopState::class) { error("no food state") }

    /** The restaurant screen of Warung Gudeg Bu Sri (merchant 1), as its share and search links open it. */
    private fun openResto(main: MainActivity): List<String> {
        open(main, "merchant/1/false/0")
        waitForText(main, "Jl. Wijilan No. 5")
        return waitForText(main, "Es Teh")
    }

    /** The restaurant's first menu into the cart, then the floating cart on to the checkout, once the checkout has been
     *  asked again for the payment it picked (Tunai) and its page stands still. */
    private fun toCheckout(main: MainActivity) {
        openResto(main)
        tap(shown(main, R.id.btn_checkout).first())
        pump(15) { synchronized(server.state) { server.state.carts.isNotEmpty() } && shown(main, R.id.lyt_floating_cart).isNotEmpty() }
        tap(shown(main, R.id.lyt_floating_cart).first())
        pump(15) { main.navController.currentDestination?.id == R.id.checkoutDetailFragment && "Tunai" in texts(main) &&
            synchronized(server.asked) { server.asked.count { it == "b5/checkout" } >= 2 } }
        comeToRest()
    }

    private fun openFood(main: MainActivity) = open(main, "foodFragment?keyword=&detail_from=&detail_location=&change_location=")

    /** Terdekat lists the food restaurants nearest first; the farthest one's last promo menu, at the list's end, opens. */
    @Test
    fun nearbyListsFoodRestaurantsNearestFirst() {
        for (i in 4..5) {  // nearer than Bakmi Jawa and Warung Gudeg, so that Warung Gudeg's promo menus end a long list
            server.state.merchants += com.selrizo.lorneto.stub.StubState.Merchant(i, "Warung Nomor $i", "Jl. Mataram No. $i", LAT - i * 0.0005, LNG)
            fs.meta[i] = FoodShopState.Meta(listOf(1), 4.0)
        }
        val main = signedIn()
        open(main, "nearbyList?keyword=null")
        waitForText(main, "Warung Nomor 4")
        val list = shown(main, R.id.rv_menu).first()
        val seen = Rect().also { list.getLocalVisibleRect(it) }
        repeat(3) { touch(list, PointF(seen.exactCenterX(), seen.bottom - 10f), PointF(seen.exactCenterX(), seen.top + 10f)) }
        val t = texts(main)
        assertTrue(t.toString(), t.indexOf("Bakmi Jawa Pak Pele") in 0 until t.indexOf("Warung Gudeg Bu Sri"))
        assertTrue(t.toString(), "Apotek Sehat Kotabaru" !in t)
        tapText(main.window.decorView, "Nasi Gudeg Telur")
        assertEquals(R.id.foodDetailFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun pharmacyListShowsJastipMerchantsOnly() {
        val main = signedIn()
        open(main, "jastipFragment?listKategori=29&title=Apotek")
        val t = waitForText(main, "Apotek Sehat Kotabaru")
        assertTrue(t.toString(), "Apotek Sehat Kotabaru" in t && "Warung Gudeg Bu Sri" !in t)
    }

    /** The food home's [tile] opens the list screen [dest]; the screen and its texts once [shows] is on it. */
    private fun listFromFoodHome(tile: Int, dest: Int, shows: String): Pair<MainActivity, List<String>> {
        val main = signedIn()
        openFood(main)
        click(main, tile)
        assertEquals(dest, main.navController.currentDestination?.id)
        return main to waitForText(main, shows)
    }

    /** A word no restaurant or menu has, typed in the list's search bar: the search's empty state reads in the window. */
    private fun searchFindsNothing(main: MainActivity) {
        type(shown(main, R.id.edt_search).first() as EditText, "Rendang")
        val t = waitForText(main, "Resto tidak ditemukan")
        assertTrue(t.toString(), "Resto tidak ditemukan" in t && "Coba kata lain" in t && "Warung Gudeg Bu Sri" !in t)
    }

    @Test
    fun promoListShowsOnlyRestaurantsWithPromo() {
        val (main, t) = listFromFoodHome(R.id.lyt_promo, R.id.promoFragment, "Warung Gudeg Bu Sri")
        assertTrue(t.toString(), "Bakmi Jawa Pak Pele" !in t)
        searchFindsNothing(main)
    }

    @Test
    fun topRatedListLeavesOutLowRatedRestaurants() {
        server.state.merchants += com.selrizo.lorneto.stub.StubState.Merchant(4, "Sate Klathak Pak Bari", "Jl. Imogiri Timur", -7.7990, 110.3700)
        fs.meta[4] = FoodShopState.Meta(listOf(1), 3.9)
        val (_, t) = listFromFoodHome(R.id.lyt_rating_highest, R.id.ratingFragment, "Bakmi Jawa Pak Pele")
        assertTrue(t.toString(), "Warung Gudeg Bu Sri" in t && "Sate Klathak Pak Bari" !in t)
    }

    @Test
    fun cheapestListShowsRestaurantsWithCheapMenusOnly() {
        val (main, t) = listFromFoodHome(R.id.lyt_price_resto, R.id.semurahRestoFragment, "Warung Gudeg Bu Sri")
        assertTrue(t.toString(), "Bakmi Jawa Pak Pele" !in t)
        searchFindsNothing(main)
    }

    @Test
    fun categoryPickedOnFoodHomeListsItsRestaurantsOnly() {
        val main = signedIn()
        openFood(main)
        pump(15) { views(main.window.decorView).any { (it.parent as? RecyclerView)?.adapter is com.lorneto.food.adapter.AllCategoryAdapter && "Gudeg" in visibleTexts(it) } }
        tap(views(main.window.decorView).filter { it is TextView && it.isShown && it.text.toString() == "Gudeg" }
            .map { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent is RecyclerView } }
            .first { (it.parent as RecyclerView).adapter is com.lorneto.food.adapter.AllCategoryAdapter })
        pump(5) { main.navController.currentDestination?.id == R.id.foryouFragment }
        assertEquals(R.id.foryouFragment, main.navController.currentDestination?.id)
        val t = waitForText(main, "Warung Gudeg Bu Sri")
        assertTrue(t.toString(), "Bakmi Jawa Pak Pele" !in t)
    }

    @Test
    fun allCategoriesLinkListsEveryCategory() {
        val main = signedIn()
        openFood(main)
        pump(15) { views(main.window.decorView).any { (it.parent as? RecyclerView)?.adapter is com.lorneto.food.adapter.AllCategoryAdapter && "Gudeg" in visibleTexts(it) } }
        click(main, R.id.lytAllCategory)
        assertEquals(R.id.allCategoryFragment, main.navController.currentDestination?.id)
        val t = waitForText(main, "Apotek")
        assertTrue(t.toString(), listOf("Gudeg", "Minuman", "Bakmi", "Apotek").all { it in t })
    }

    @Test
    fun restaurantShowsItsDetailOpenAndItsMenu() {
        val t = openResto(signedIn())
        assertTrue(t.toString(), "Warung Gudeg Bu Sri" in t && "Gudeg Komplit" in t && "Es Teh" in t && "1.3 Km" in t)
        assertTrue(t.toString(), t.none { it.startsWith("Buka") })
    }

    @Test
    fun ratingsOpenFromTheRestaurantHeader() {
        val main = signedIn()
        openResto(main)
        tap(shown(main, R.id.btn_rating).first())
        waitForText(main, "penilaian")
        val t = waitForText(main, "Gudegnya manis legit")
        assertEquals(R.id.restoRatingFragment, main.navController.currentDestination?.id)
        assertTrue(t.toString(), "Rudi" in t && "Tika" !in t)
        // Two ratings, both with a text and rated 4 or more.
        assertTrue(t.toString(), "2 penilaian, 2 ulasan" in t && "100% pembeli merasa puas" in t)
        // The reviews stand on the screen, not below it, each with its stars out of five.
        assertTrue(IntArray(2).also { main.findViewById<View>(R.id.rv_review).getLocationInWindow(it) }[1] < main.window.decorView.height)
        val stars = views(row(main, "Rudi")).first { it.id == R.id.rating } as android.widget.RatingBar
        assertEquals(5 to 4f, stars.numStars to stars.rating)
    }

    @Test
    fun restaurantInfoShowsItsAddressAndOpeningHoursOnTheMap() {
        fs.meta[1] = FoodShopState.Meta(listOf(1, 2), 4.8, promo = true, hours = "08:00" to "20:00")
        val main = signedIn()
        openResto(main)
        tap(shown(main, R.id.btn_detail).first())
        pump(5) { main.navController.currentDestination?.id == R.id.restoLocationFragment }
        assertEquals(R.id.restoLocationFragment, main.navController.currentDestination?.id)
        map.ready(main)
        val t = waitForText(main, "08:00 - 20:00")
        assertTrue(t.toString(), "Warung Gudeg Bu Sri" in t && "Jl. Wijilan No. 5" in t && "Senin" in t && "08:00 - 20:00" in t)
    }

    /** The my-location button tapped before the restaurant's map has loaded: the screen stays, and the restaurant's
     *  info shows once the map is ready. */
    @Test
    fun myLocationTappedBeforeTheMapLoads() {
        val main = signedIn()
        openResto(main)
        tap(shown(main, R.id.btn_detail).first())
        pump(5) { main.navController.currentDestination?.id == R.id.restoLocationFragment }
        tap(shown(main, R.id.fab_mylocation).first())
        assertEquals(R.id.restoLocationFragment, main.navController.currentDestination?.id)
        map.ready(main)
        val t = waitForText(main, "2 penilaian")
        assertTrue(t.toString(), "Jl. Wijilan No. 5" in t)
    }

    /** A restaurant that is not new and has ratings: its info on the map reads its average and how many rated it. */
    @Test
    fun restaurantInfoOnTheMapShowsItsRating() {
        val main = signedIn()
        openResto(main)
        tap(shown(main, R.id.btn_detail).first())
        pump(5) { main.navController.currentDestination?.id == R.id.restoLocationFragment }
        map.ready(main)
        val t = waitForText(main, "2 penilaian")
        assertTrue(t.toString(), "Jl. Wijilan No. 5" in t && "4.8" in t && "2 penilaian" in t)
    }

    @Test
    fun wishlistHeartInTheRestaurantSavesTheMenu() {
        val main = startApp().get()
        val me = signIn(main)["id_user"].asInt
        openResto(main)
        tap(shown(main, R.id.ic_wishlist).first())
        pump(5) { synchronized(server.state) { (me to 11) in fs.wishlist } }
        assertEquals(setOf(me to 11), synchronized(server.state) { fs.wishlist.toSet() })
        open(main, "wishlistFragment")
        val t = waitForText(main, "Gudeg Komplit")
        // The restaurant is 1.3 km away: the saved menu can be ordered, not out of reach.
        assertTrue(t.toString(), "Gudeg Komplit" in t && "Di luar jangkauan" !in t)
        tap(views(row(main, "Gudeg Komplit")).first { it.id == R.id.btn_order })
        // Pesan opens the menu's own page, with its price, from which it goes into the cart.
        pump(10) { main.navController.currentDestination?.id == R.id.foodDetailFragment && "Rp25.000" in texts(main) }
        assertEquals(R.id.foodDetailFragment, main.navController.currentDestination?.id)
        assertTrue(texts(main).toString(), "Gudeg Komplit" in texts(main) && "Rp25.000" in texts(main))
        tap(shown(main, R.id.lyt_total).first())
        pump(10) { synchronized(server.state) { server.state.carts.isNotEmpty() } }
        assertEquals(listOf(11 to 1), synchronized(server.state) { server.state.carts.map { it.product to it.qty } })
    }

    /** The saved menus' search for a word in a restaurant's name and in one of its saved menus lists that restaurant once. */
    @Test
    fun wishlistSearchMatchingARestaurantAndItsMenuListsItOnce() {
        val main = startApp().get()
        val me = signIn(main)["id_user"].asInt
        synchronized(server.state) { fs.wishlist += me to 11; fs.wishlist += me to 21 }
        open(main, "wishlistFragment")
        waitForText(main, "Bakmi Godog")
        type(shown(main, R.id.search_src_text).first() as EditText, "Gudeg")
        pump(5) { "Bakmi Jawa Pak Pele" !in texts(main) }
        val t = texts(main)
        assertEquals(t.toString(), listOf(false, 1), listOf("Bakmi Jawa Pak Pele" in t, t.count { it == "Warung Gudeg Bu Sri" }))
    }

    @Test
    fun restaurantMenuAddPlusMinusAndRemoveReachTheCart() {
        val main = signedIn()
        openResto(main)
        fun cart() = synchronized(server.state) { server.state.carts.map { it.product to it.qty } }
        tap(shown(main, R.id.btn_checkout).last())
        pump(5) { cart() == listOf(13 to 1) && shown(main, R.id.lyt_floating_cart).isNotEmpty() }
        assertEquals(listOf(13 to 1), cart())
        tap(shown(main, R.id.ic_plus).last())
        pump(5) { cart() == listOf(13 to 2) }
        assertEquals(listOf(13 to 2), cart())
        assertTrue(texts(main).toString(), "Rp10.000" in waitForText(main, "Rp10.000"))
        tap(shown(main, R.id.ic_min).last())
        pump(5) { cart() == listOf(13 to 1) }
        assertEquals(listOf(13 to 1), cart())
        tap(shown(main, R.id.ic_min).last())
        pump(5) { cart().isEmpty() }
        assertEquals(emptyList<Pair<Int, Int>>(), cart())
        // Es Teh ×3, − to 2 in the cart, back: the row reads 2 and + there makes 3.
        tap(shown(main, R.id.btn_checkout).last())
        pump(5) { cart() == listOf(13 to 1) }
        for (n in 2..3) { tap(shown(main, R.id.ic_plus).last()); pump(5) { cart() == listOf(13 to n) } }
        tap(shown(main, R.id.lyt_floating_cart).first())
        pump(15) { main.navController.currentDestination?.id == R.id.checkoutDetailFragment }
        tap(shown(main, R.id.iv_back).first())
        pump(15) { main.navController.currentDestination?.id == R.id.cartFragment && "Es Teh" in texts(main) }
        tap(views(row(main, "Es Teh")).first { it.id == R.id.ic_min })
        pump(5) { cart() == listOf(13 to 2) }
        tap(shown(main, R.id.icon_back).first())
        fun qty() = runCatching { (views(row(main, "Es Teh")).first { it.id == R.id.tv_qty } as TextView).text.toString() }.getOrNull()
        pump(10) { main.navController.currentDestination?.id == R.id.restoFragment && qty() == "2" }
        assertEquals(listOf(R.id.restoFragment, "2"), listOf(main.navController.currentDestination?.id, qty()))
        tap(views(row(main, "Es Teh")).first { it.id == R.id.ic_plus })
        pump(5) { cart() == listOf(13 to 3) }
        assertEquals(listOf(13 to 3), cart())
    }

    /** + on one menu and at once + on another (within the 300 ms debounce): both edits reach the cart. */
    @Test
    fun plusOnTwoMenusAtOnceReachesTheCartForBoth() {
        val main = signedIn()
        openResto(main)
        fun cart() = synchronized(server.state) { server.state.carts.associate { it.product to it.qty } }
        tap(shown(main, R.id.btn_checkout).last())
        pump(5) { cart().size == 1 }
        tap(shown(main, R.id.btn_checkout).first())
        pump(5) { cart().size == 2 && shown(main, R.id.ic_plus).size == 2 }
        tap(shown(main, R.id.ic_plus).first(), 0)
        tap(shown(main, R.id.ic_plus).last(), 0)
        pump(5) { cart().values.all { it == 2 } }
        assertEquals(listOf(2, 2), cart().values.toList())
    }

    @Test
    fun cartScreenPlusAndDeleteChangeTheCart() {
        val main = signedIn()
        // A dish with a priced variant (Bakmi Godog, Pedas +Rp2.000) and a plain dish ×2, from one restaurant.
        open(main, "merchant/2/false/0")
        fun cart() = synchronized(server.state) { server.state.carts.map { it.product to it.qty } }.toSet()
        waitForText(main, "Bakmi Godog")
        tap(views(row(main, "Bakmi Godog")).first { it.id == R.id.btn_checkout })
        waitForText(main, "Pedas")
        tap(views(row(main, "Pedas")).first { it.id == R.id.rd_required })
        tap(shown(main, R.id.lyt_total).first())
        pump(10) { cart().size == 1 && shown(main, R.id.lyt_floating_cart).isNotEmpty() }
        tap(views(row(main, "Bakmi Goreng")).first { it.id == R.id.btn_checkout })
        pump(5) { cart() == setOf(21 to 1, 22 to 1) }
        tap(views(row(main, "Bakmi Goreng")).first { it.id == R.id.ic_plus })
        pump(5) { cart() == setOf(21 to 1, 22 to 2) }
        open(main, "cart")
        // One restaurant's cart goes on to its checkout by itself; back from there is the cart's own screen.
        pump(15) { main.navController.currentDestination?.id == R.id.checkoutDetailFragment }
        tap(shown(main, R.id.iv_back).first())
        fun total() = (shown(main, R.id.tv_total).singleOrNull() as? TextView)?.text?.toString()
        pump(15) { main.navController.currentDestination?.id == R.id.cartFragment && "Bakmi Goreng" in texts(main) }
        pump(2)
        assertEquals(listOf(R.id.cartFragment, "Rp68.000"), listOf(main.navController.currentDestination?.id, total()))
        // Nothing lies over the first line: the loading picture shown on the way to the checkout is gone, the name is read.
        assertEquals(listOf(emptyList<View>(), true), listOf(shown(main, R.id.lav_loading_cart), "Bakmi Godog" in texts(main)))
        // + on the priced-variant line and − on the other, before any delete: "Semua" reads the new sum, as the checkout does.
        tap(views(row(main, "Bakmi Godog")).first { it.id == R.id.ic_plus })
        pump(5) { cart() == setOf(21 to 2, 22 to 2) }
        assertEquals(setOf(21 to 2, 22 to 2), cart())
        tap(views(row(main, "Bakmi Goreng")).first { it.id == R.id.ic_min })
        pump(5) { cart() == setOf(21 to 2, 22 to 1) && total() == "Rp70.000" }
        assertEquals(listOf(setOf(21 to 2, 22 to 1), "Rp70.000"), listOf(cart(), total()))
        tap(shown(main, R.id.btn_checkout).single())
        pump(15) { main.navController.currentDestination?.id == R.id.checkoutDetailFragment && "Rp78.000" in texts(main) }
        assertTrue(texts(main).toString(), "Rp48.000" in texts(main) && "Rp22.000" in texts(main) && "Rp8.000" in texts(main))
        tap(shown(main, R.id.iv_back).first())
        pump(15) { main.navController.currentDestination?.id == R.id.cartFragment && "Bakmi Goreng" in texts(main) }
        tap(views(row(main, "Bakmi Goreng")).first { it.id == R.id.ic_delete && it.isShown })
        pump(5) { cart() == setOf(21 to 2) }
        assertEquals(setOf(21 to 2), cart())
        pump(5) { "Bakmi Goreng" !in texts(main) && "Bakmi Godog" in texts(main) } // the list is emptied before it shows the cart again
        assertTrue(texts(main).toString(), "Bakmi Goreng" !in texts(main) && "Bakmi Godog" in texts(main))
    }

    @Test
    fun jastipShopTickedBesideARestaurantStopsTheCheckoutUntilUnticked() {
        val main = signedIn()
        for ((id, menu) in listOf(1 to "Gudeg Komplit", 3 to "Masker Medis")) {
            open(main, "merchant/$id/false/0")
            waitForText(main, menu)
            tap(views(row(main, menu)).first { it.id == R.id.btn_checkout })
            pump(10) { synchronized(server.state) { server.state.carts.any { it.merchant == id } } }
        }
        open(main, "cart")
        waitForText(main, "Apotek Sehat Kotabaru")
        // Both lines ticked: the restaurant's and the shop's.
        (shown(main, R.id.cb_all).first() as android.widget.CompoundButton).let { if (!it.isChecked) tap(it) }
        pump(3)
        assertEquals(listOf("Jastip harus dipesan sendiri"), shown(main, R.id.tv_warning).map { (it as TextView).text.toString() })
        assertTrue(!shown(main, R.id.btn_checkout).single().isEnabled)
        // The shop unticked: the restaurant's line alone goes on to the checkout.
        tap(views(row(main, "Apotek Sehat Kotabaru")).first { it.id == R.id.checkbox })
        pump(5) { shown(main, R.id.tv_warning).isEmpty() && shown(main, R.id.btn_checkout).single().isEnabled }
        tap(shown(main, R.id.btn_checkout).single())
        pump(15) { main.navController.currentDestination?.id == R.id.checkoutDetailFragment && "Gudeg Komplit" in texts(main) }
        assertEquals(listOf(11), synchronized(server.state) { server.state.checkouts.values.maxByOrNull { it.id }!!.lines.map { it.product } })
        val t = texts(main)
        assertTrue(t.toString(), "Gudeg Komplit" in t && "Rp25.000" in t && "Masker Medis" !in t && "Apotek Sehat Kotabaru" !in t)
    }

    @Test
    fun menuWithVariantAndNoteReachesTheCheckout() {
        val main = signedIn()
        open(main, "merchant/2/false/0")
        waitForText(main, "Bakmi Godog")
        tap(views(row(main, "Bakmi Godog")).first { it.id == R.id.btn_checkout })
        waitForText(main, "Pedas")
        tap(views(row(main, "Pedas")).first { it.id == R.id.rd_required })
        tap(shown(main, R.id.edt_note).first())
        pump(5) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        type(views(sheet).first { it.id == R.id.edt_request } as EditText, "Tanpa sawi")
        tap(views(sheet).first { it.id == R.id.btn_request })
        waitForText(main, "Rp24.000")
        tap(shown(main, R.id.ic_plus).first())
        waitForText(main, "Rp48.000")
        tap(shown(main, R.id.lyt_total).first())
        pump(10) { synchronized(server.state) { server.state.carts.isNotEmpty() } && shown(main, R.id.lyt_floating_cart).isNotEmpty() }
        assertEquals(listOf(Triple(21, listOf(2102), "Tanpa sawi")), synchronized(server.state) { server.state.carts.map { Triple(it.product, it.varian, it.note) } })
        // A plain dish beside it, back on the restaurant page: the floating cart counts the variant's price on each portion.
        tap(views(row(main, "Bakmi Goreng")).first { it.id == R.id.btn_checkout })
        pump(10) { shown(main, R.id.tv_count_cart).any { (it as TextView).text.toString() == "3 item" } }
        assertEquals(listOf("3 item", "Rp70.000"), listOf(R.id.tv_count_cart, R.id.tv_count_price).map { (shown(main, it).single() as TextView).text.toString() })
        tap(shown(main, R.id.lyt_floating_cart).first())
        pump(15) { main.navController.currentDestination?.id == R.id.checkoutDetailFragment && "Rp78.000" in texts(main) }
        // The checkout's lines (Rp48.000 + Rp22.000) are the floating cart's Rp70.000; with the fare, Rp78.000.
        val t = texts(main)
        assertTrue(t.toString(), "Tanpa sawi" in t && "Rp48.000" in t && "Rp22.000" in t && "1.1 Km" in t && "Rp8.000" in t && "Rp78.000" in t)
        // The variant picked, by its group, on the checkout's line and on the cart's line that its "Ubah" opens.
        assertTrue(t.toString(), "Level Pedas : Pedas" in t)
        tap(shown(main, R.id.tv_resto_edit_food).first())
        pump(15) { main.navController.currentDestination?.id == R.id.cartFragment && "Bakmi Godog" in texts(main) }
        assertTrue(texts(main).toString(), "Level Pedas : Pedas" in texts(main))
    }

    @Test
    fun paymentPickedInTheListIsTheCheckoutsPayment() {
        val main = signedIn()
        toCheckout(main)
        tap(shown(main, R.id.cl_payment_methode).first())
        waitForText(main, "QRIS")
        assertEquals(R.id.checkoutPaymentFragment, main.navController.currentDestination?.id)
        assertEquals(texts(main).toString(), 1, texts(main).count { it == "Dompet Digital" })
        val asked = server.asked.size
        tap(views(row(main, "QRIS")).first { it.id == R.id.mb_arrow_right })
        pump(10) { main.navController.currentDestination?.id == R.id.checkoutDetailFragment && "QRIS" in texts(main) }
        assertEquals(R.id.checkoutDetailFragment, main.navController.currentDestination?.id)
        pump(3)
        assertEquals("b5/checkout once for the picked payment", 1, synchronized(server.state) { server.asked.drop(asked).count { it == "b5/checkout" } })
        assertTrue(texts(main).toString(), "QRIS" in texts(main) && "Tunai" !in texts(main))
        assertEquals(5, main.apiHelper.dataIDPayment.value)
    }

    @Test
    fun promoVoucherAppliedToTheFoodCheckout() {
        val first = startApp().get()
        val me = signIn(first)["id_user"].asInt
        val main = mainAfterSignIn(first)
        toCheckout(main)
        tap(shown(main, R.id.line_nft_content).first())
        val t = waitForText(main, "HEMAT10")
        assertEquals(R.id.foodPromoListFragment, main.navController.currentDestination?.id)
        assertTrue(t.toString(), "Untuk semua metode pembayaran" in t)
        tap(shown(main, R.id.mb_apply_promo).first())
        pump(10) { synchronized(server.state) { fs.applied.isNotEmpty() } && main.navController.currentDestination?.id == R.id.checkoutDetailFragment }
        assertEquals(setOf(fs.promo.id), synchronized(server.state) { fs.applied.values.toSet() })
        assertEquals(R.id.checkoutDetailFragment, main.navController.currentDestination?.id)
        val t2 = waitForText(main, "-Rp10.000")
        assertTrue(t2.toString(), "HEMAT10" in t2 && "Rp23.000" in t2)
        // The order placed from there carries the promo the checkout names.
        orderNow(main)
        // Read under the lock the stand-in answers each request under: create-order stores the order at the menu's price
        // first, then replaces it with the one with the delivery fare and the promo's cut.
        pump(10) { synchronized(server.state) { server.state.orders.values.any { it.user == me } } }
        assertEquals(23000, synchronized(server.state) { server.state.orders.values.single { it.user == me } }.amount)
    }

    @Test
    fun promoCodeSearchedIsAppliedToTheFoodCheckout() {
        val code = synchronized(server.state) { com.selrizo.lorneto.stub.StubState.Promo(server.state.next(), "SOTOHEMAT", 0, "5000").also { server.state.promos += it } }
        val main = signedIn()
        toCheckout(main)
        tap(shown(main, R.id.line_nft_content).first())
        waitForText(main, "HEMAT10")
        type(shown(main, R.id.tie_nft_input).first() as EditText, "SOTOHEMAT")
        tap(shown(main, R.id.mb_btn_search).first())
        // The searched code's card, under "Hasil pencarian", with its own Pakai.
        pump(10) { (shown(main, R.id.rv_nft_search).firstOrNull() as? RecyclerView)?.let { "SOTOHEMAT" in visibleTexts(it) } == true }
        val card = (shown(main, R.id.rv_nft_search).single() as RecyclerView).getChildAt(0)
        assertTrue(visibleTexts(card).toString(), "SOTOHEMAT" in visibleTexts(card))
        tap(views(card).first { it.id == R.id.mb_apply_promo })
        pump(10) { synchronized(server.state) { fs.applied.isNotEmpty() } && main.navController.currentDestination?.id == R.id.checkoutDetailFragment }
        assertEquals(setOf(code.id), synchronized(server.state) { fs.applied.values.toSet() })
        val t = waitForText(main, "-Rp5.000")
        assertTrue(t.toString(), "SOTOHEMAT" in t && "-Rp5.000" in t)
    }

    /** The sheet on top (a loading dialog made later may be the latest, not shown). */
    private fun sheet(): View = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView

    /** The main screen of a signed-in user with the saved address Rumah. */
    private fun withSavedHome(): MainActivity {
        val first = startApp().get()
        val me = signIn(first)["id_user"].asInt
        synchronized(server.state) { server.state.addresses += com.selrizo.lorneto.stub.StubState.Address(server.state.next(), me, "Rumah", "Jl. Kaliurang Km 5", "Pagar hijau", "-7.7600", "110.3800", 3471, "Yogyakarta") }
        return mainAfterSignIn(first)
    }

    /** The address sheet (the saved addresses, then the add tile) is up. */
    private fun addressSheetShown() = pump(10) { ShadowDialog.getShownDialogs().any { it.isShowing && "Rumah" in visibleTexts(it.window!!.decorView) } }

    /** A user with the saved address Rumah at the checkout opens its address sheet. */
    private fun addressSheetOnCheckout(): MainActivity {
        val main = withSavedHome()
        toCheckout(main)
        tap(views(main.window.decorView).first { it.id == R.id.tv_edit_maps_checkout })
        addressSheetShown()
        return main
    }

    @Test
    fun savedAddressPickedOnTheCheckoutIsTheNewDestination() {
        val main = addressSheetOnCheckout()
        tap(row(sheet(), "Rumah"))
        fun dest() = synchronized(server.state) { server.state.checkouts.values.maxByOrNull { it.id }?.dest }
        pump(15) { dest()?.get("koordinat")?.asString == "-7.7600,110.3800" && "5.1 Km" in texts(main) }
        assertEquals("-7.7600,110.3800", dest()?.get("koordinat")?.asString)
        assertEquals(R.id.checkoutDetailFragment, main.navController.currentDestination?.id)
        val t = texts(main)
        assertTrue(t.toString(), "Rumah" in t && "Jl. Kaliurang Km 5" in t && "5.1 Km" in t && "Rp12.907" in t)
    }

    @Test
    fun newAddressAddedFromTheCheckoutIsSaved() {
        val main = addressSheetOnCheckout()
        fun at() = main.navController.currentDestination?.id
        addTuguAsANewAddress(main, "Kantor", "Lantai 2")
        pump(10) { synchronized(server.state) { server.state.addresses.any { it.title == "Kantor" } } && at() == R.id.checkoutDetailFragment }
        val (home, added) = synchronized(server.state) { server.state.addresses.let { it[0] to it.single { a -> a.title == "Kantor" } } }
        assertEquals(listOf(home.user.toString(), "Lantai 2", "-7.7829", "110.3671"), listOf(added.user.toString(), added.note, added.lat, added.lng))
        assertEquals(R.id.checkoutDetailFragment, at())
    }

    /** A user whose profile names a province (Jawa Tengah) but no city: the city field lists that province's cities. */
    @Test
    fun paylaterFormListsTheCitiesOfTheProfilesProvince() {
        val (user, _) = account("Sari Wulandari", "081234567890")
        synchronized(server.state) { server.state.user(user["id_user"].asInt)!!.run { addProperty("id_provinsi", "33"); addProperty("nama_provinsi", "Jawa Tengah") } }
        val main = signedIn()
        open(main, "foodPaylaterFormFragment")
        tap(shown(main, R.id.cl_kabkota).first())
        pump(10) { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Kota Semarang" in visibleTexts(it.window!!.decorView) } == true }
        val t = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { visibleTexts(it.window!!.decorView) }
        assertTrue(t.toString(), t != null && "Kota Semarang" in t && "Kota Yogyakarta" !in t)
    }

    @Test
    fun paylaterFormForThePickedRegencySendsTheOtp() {
        val main = signedIn()
        open(main, "foodPaylaterFormFragment")
        fun pick(text: String) {
            pump(10) { ShadowDialog.getLatestDialog()?.let { it.isShowing && text in visibleTexts(it.window!!.decorView) } == true }
            tap(row(ShadowDialog.getLatestDialog().window!!.decorView, text))
            pump(2)
        }
        tap(shown(main, R.id.cl_provinsi).first())
        pick("Jawa Tengah")
        tap(shown(main, R.id.cl_kabkota).first())
        pump(10) { ShadowDialog.getLatestDialog()?.let { it.isShowing && "Kota Semarang" in visibleTexts(it.window!!.decorView) } == true }
        val t = visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(t.toString(), "Kota Semarang" in t && "Kota Yogyakarta" !in t)
        pick("Kota Semarang")
        assertTrue(texts(main).toString(), "Jawa Tengah" in texts(main) && "Kota Semarang" in texts(main))
        type(shown(main, R.id.tie_detail_alamat).first() as EditText, "Jl. Pemuda No. 1")
        type(shown(main, R.id.tie_kodepos).first() as EditText, "50132")
        // The signed-in user's registered number stands in the phone field, which the form locks.
        assertTrue(!shown(main, R.id.edt_phone).first().isEnabled)
        tap(shown(main, R.id.mb_next).first())
        pump(10) { main.navController.currentDestination?.id == R.id.otpVerifyWaFragment }
        assertEquals(R.id.otpVerifyWaFragment, main.navController.currentDestination?.id)
        val (keys, otp) = synchronized(server.state) { server.state.otps.keys.toString() to server.state.otpFor("081234567890") }
        assertTrue(keys, otp != null)
    }

    /** The paylater form's province search finds a province typed as it is written, capital first. */
    @Test
    fun paylaterFormProvinceSearchTypedWithACapitalFindsIt() {
        val main = signedIn()
        open(main, "foodPaylaterFormFragment")
        tap(shown(main, R.id.cl_provinsi).first())
        pump(10) { ShadowDialog.getLatestDialog()?.let { it.isShowing && "DI Yogyakarta" in visibleTexts(it.window!!.decorView) } == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        type(shown(sheet, R.id.et_addr_search).first() as EditText, "Jawa")
        pump(5) { "DI Yogyakarta" !in visibleTexts(sheet) }
        val t = visibleTexts(sheet)
        assertTrue(t.toString(), "Jawa Tengah" in t && "DI Yogyakarta" !in t)
    }

    @Test
    fun savedAddressPickedOnTheFoodHomeIsItsLocation() {
        val main = withSavedHome()
        openFood(main)
        waitForText(main, "Gudeg")
        tap(shown(main, R.id.lyt_address).first())
        addressSheetShown()
        tap(row(sheet(), "Rumah"))
        // The home shows the address's name and the restaurants' distance from it.
        pump(10) { main.navController.currentDestination?.id == R.id.foodFragment && "Rumah" in texts(main) }
        assertEquals(R.id.foodFragment, main.navController.currentDestination?.id)
        assertEquals("-7.7600" to "110.3800", main.apiHelper.dataLocation.let { it.latitude to it.longitude })
        assertTrue(texts(main).toString(), "Rumah" in texts(main))
        val t = waitForText(main, "5.1 Km")
        assertTrue(t.toString(), "5.1 Km" in t)
    }

    @Test
    fun searchFindsTheRestaurantByItsName() {
        val main = signedIn()
        openFood(main)
        // The header's search bar (the toolbar's search icon once the header is scrolled away).
        tap((shown(main, R.id.lyt_search_collapse) + shown(main, R.id.lyt_search)).first())
        assertEquals(R.id.searchFoodFragment, main.navController.currentDestination?.id)
        type(shown(main, R.id.edt_search).first() as EditText, "Gudeg")
        val t = waitForText(main, "Warung Gudeg Bu Sri")
        assertTrue(t.toString(), "Warung Gudeg Bu Sri" in t && "Bakmi Jawa Pak Pele" !in t)
        // The result lies inside the results pager's visible part, and a tap there opens the restaurant.
        val pager = android.graphics.Rect().also { shown(main, R.id.viewPager).single().getGlobalVisibleRect(it) }
        val found = android.graphics.Rect().also { row(main, "Warung Gudeg Bu Sri").getGlobalVisibleRect(it) }
        assertTrue("$found in $pager", pager.contains(found.centerX(), found.centerY()) && found.height() > 0)
        tapText(main.window.decorView, "Warung Gudeg Bu Sri")
        assertTrue(texts(main).toString(), "Jl. Wijilan No. 5" in waitForText(main, "Jl. Wijilan No. 5"))
    }

    /** The checkout's order button, then the confirm sheet's. */
    private fun orderNow(main: MainActivity) {
        tap(shown(main, R.id.mb_btn_order_now).first())
        pump(10) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue("confirm sheet shown", sheet?.isShowing == true)
        tap(views(sheet.window!!.decorView).first { it.id == R.id.mb_btn_order })
    }

    @Test
    fun orderNowConfirmedPlacesTheFoodOrder() {
        val first = startApp().get()
        val me = signIn(first)["id_user"].asInt
        val main = mainAfterSignIn(first)
        toCheckout(main)
        orderNow(main)
        pump(10) { synchronized(server.state) { server.state.orders.values.any { it.user == me } } }
        val o = synchronized(server.state) { server.state.orders.values.single { it.user == me } }
        assertEquals(listOf(11 to 1), o.lines.map { it.product to it.qty })
        assertEquals(Triple(3, 1, 33000), Triple(o.layanan, o.payment, o.amount))
        assertEquals("-7.7926,110.3658", o.dest["koordinat"].asString)
        // The activities started since the app's start (the first main screen's sign-in among them), in order.
        val opened = mutableListOf<String?>()
        pump(10) { opened += generateSequence { org.robolectric.Shadows.shadowOf(main).nextStartedActivity }.map { it.component?.className }
            "com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity" in opened }
        assertTrue(opened.toString(), "com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity" in opened)
    }
}

package com.lorneto.food

import android.view.View
import android.view.ViewGroup
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.FoodShopState
import com.selrizo.lorneto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// The food jobs through the app's screens, with the API server stand-in (FoodShopRoutes).
class FoodJobsTest : AppTest() {
    private fun views(v: View, out: MutableList<View> = mutableListOf()): List<View> {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        return out
    }

    private fun click(main: MainActivity, id: Int, seconds: Int = 4) {
        views(main.window.decorView).filter { it.id == id }.let { l -> l.firstOrNull { it.isShown } ?: l.first() }.performClick()
        pump(seconds)
    }

    private fun signedIn(): MainActivity = startApp().get().also { signIn(it) }

    private fun shown(main: MainActivity, id: Int) = views(main.window.decorView).filter { it.id == id && it.isShown }

    private val fs get() = server.state.part<FoodShopState>(FoodShopState::class) { error("no food state") }

    /** The restaurant screen of Warung Gudeg Bu Sri (merchant 1), as its share and search links open it. */
    private fun openResto(main: MainActivity): List<String> {
        open(main, "merchant/1/false/0")
        return waitForText(main, "Jl. Wijilan No. 5")
    }

    private fun openFood(main: MainActivity) = open(main, "foodFragment?keyword=&detail_from=&detail_location=&change_location=")

    @Test
    fun nearbyListsFoodRestaurantsNearestFirst() {
        val main = signedIn()
        open(main, "nearbyList?keyword=null")
        val t = waitForText(main, "Warung Gudeg Bu Sri")
        assertTrue(t.toString(), t.indexOf("Bakmi Jawa Pak Pele") in 0 until t.indexOf("Warung Gudeg Bu Sri"))
        assertTrue(t.toString(), "Apotek Sehat Kotabaru" !in t)
    }

    @Test
    fun pharmacyListShowsJastipMerchantsOnly() {
        val main = signedIn()
        open(main, "jastipFragment?listKategori=29&title=Apotek")
        val t = waitForText(main, "Apotek Sehat Kotabaru")
        assertTrue(t.toString(), "Apotek Sehat Kotabaru" in t && "Warung Gudeg Bu Sri" !in t)
    }

    @Test
    fun promoListShowsOnlyRestaurantsWithPromo() {
        val main = signedIn()
        openFood(main)
        click(main, R.id.lyt_promo)
        assertEquals(R.id.promoFragment, main.navController.currentDestination?.id)
        val t = waitForText(main, "Warung Gudeg Bu Sri")
        assertTrue(t.toString(), "Warung Gudeg Bu Sri" in t && "Bakmi Jawa Pak Pele" !in t)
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
        shown(main, R.id.btn_rating).first().performClick()
        val t = waitForText(main, "Gudegnya manis legit")
        assertEquals(R.id.restoRatingFragment, main.navController.currentDestination?.id)
        assertTrue(t.toString(), "Rudi" in t && "Tika" !in t)
    }

    @Test
    fun wishlistHeartInTheRestaurantSavesTheMenu() {
        val main = startApp().get()
        val me = signIn(main)["id_user"].asInt
        openResto(main)
        shown(main, R.id.ic_wishlist).first().performClick()
        pump(5) { (me to 11) in fs.wishlist }
        assertEquals(setOf(me to 11), fs.wishlist.toSet())
        open(main, "wishlistFragment")
        assertTrue("Gudeg Komplit" in waitForText(main, "Gudeg Komplit"))
    }

    @Test
    fun restaurantMenuAddPlusMinusAndRemoveReachTheCart() {
        val main = signedIn()
        openResto(main)
        fun cart() = server.state.carts.map { it.product to it.qty }
        shown(main, R.id.btn_checkout).last().performClick()
        pump(5) { cart() == listOf(13 to 1) }
        assertEquals(listOf(13 to 1), cart())
        shown(main, R.id.ic_plus).last().performClick()
        pump(5) { cart() == listOf(13 to 2) }
        assertEquals(listOf(13 to 2), cart())
        assertTrue(texts(main).toString(), "Rp10.000" in waitForText(main, "Rp10.000"))
        shown(main, R.id.ic_min).last().performClick()
        pump(5) { cart() == listOf(13 to 1) }
        assertEquals(listOf(13 to 1), cart())
        shown(main, R.id.ic_min).last().performClick()
        pump(5) { cart().isEmpty() }
        assertEquals(emptyList<Pair<Int, Int>>(), cart())
    }
}

package com.lorneto.food

import android.view.View
import android.view.ViewGroup
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.R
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
}

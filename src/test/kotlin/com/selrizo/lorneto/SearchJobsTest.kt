package com.selrizo.lorneto

import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchJobsTest : AppTest() {
    /** Home's search: a restaurant found by a word of its menu, its distance in km, and its menu opened from the result. */
    @Test
    fun searchFindsARestaurantAndOpensIt() {
        val main = startApp().get()
        signIn(main)
        main.findViewById<View>(R.id.iv_search_main)!!.performClick()
        pump(3) { main.navController.currentDestination?.id == R.id.searchFragment }
        main.findViewById<EditText>(R.id.edt_search)!!.setText("Gudeg")
        val t = waitForText(main, "Warung Gudeg Bu Sri")
        assertTrue(t.toString(), t.any { Regex("[0-5] Km").matches(it) }) // within town, in km (not metres)
        clickText(main, "Warung Gudeg Bu Sri")
        pump(5) { main.navController.currentDestination?.id == R.id.restoFragment }
        assertEquals(R.id.restoFragment, main.navController.currentDestination?.id)
        val menu = waitForText(main, "Nasi Gudeg Telur")
        assertTrue(menu.toString(), menu.any { "Nasi Gudeg Telur" in it })
    }
}

package com.selrizo.lorneto

import android.view.View
import android.widget.EditText
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.search.SearchRestoFragment
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchJobsTest : AppTest() {
    /** Home's search button, [word] typed, then the tab [tab] picked; the signed-in app's main screen. */
    private fun search(word: String, tab: String? = null): MainActivity {
        val main = startApp().get()
        signIn(main)
        synchronized(server.state) { server.state.addUser("Budi Santoso", "budi@contoh.id", "081298765432", "budisantoso", "PHONE") } // home may still be asking the stand-in
        tap(main.findViewById<View>(R.id.iv_search_main)!!)
        pump(3) { main.navController.currentDestination?.id == R.id.searchFragment }
        type(main.findViewById<EditText>(R.id.edt_search)!!, word)
        // The result tabs show once a word of three letters is typed.
        if (tab != null) { waitForText(main, tab, 5); clickText(main, tab) }
        return main
    }

    /** The result [text] lies whole within the screen, as a user reads it (not cut by a list given no room). */
    private fun assertWhole(a: MainActivity, text: String) {
        val v = checkNotNull(findText(a.window.decorView, text)) { "no $text in ${texts(a)}" }
        val r = android.graphics.Rect()
        assertTrue("$text shows ${r.height()} of ${v.height} px", v.getGlobalVisibleRect(r) && r.height() == v.height && v.height > 0)
    }

    /** Taps the result [text]; its [destination] opens and shows [shows]. */
    private fun MainActivity.tapsTo(text: String, destination: Int, shows: String = text) {
        waitForText(this, text)
        assertWhole(this, text)
        clickText(this, text)
        pump(5) { navController.currentDestination?.id == destination }
        assertEquals(destination, navController.currentDestination?.id)
        val t = waitForText(this, shows)
        assertTrue(t.toString(), t.any { shows in it })
    }

    /** Once the tab [F] lists [shows]: its "more" opens the filter screen [filters], whose filter sheet is applied
     *  with [option] picked; the sheet. */
    private inline fun <reified F : androidx.fragment.app.Fragment> MainActivity.filterBy(shows: String, filters: Int, option: Int): android.app.Dialog {
        waitForText(this, shows)
        val more = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.filterIsInstance<F>().single().requireView().findViewById<View>(R.id.lyt_floating)
        pump(10) { more.isShown }
        tap(more)
        pump(5) { navController.currentDestination?.id == filters }
        waitForText(this, shows)
        tap(findViewById<View>(R.id.icon_filter)!!)
        val sheet = ShadowDialog.getLatestDialog()!!
        tap(sheet.findViewById<View>(option)!!)
        tap(sheet.findViewById<View>(R.id.btn_request)!!)
        return sheet
    }

    /** Home's search: a restaurant found by a word of its menu, its distance in km, and its menu opened from the result;
     *  back from it, the search page shows the word's results again (not its empty state). */
    @Test
    fun searchFindsARestaurantAndOpensIt() {
        val main = search("Gudeg")
        val t = waitForText(main, "Warung Gudeg Bu Sri")
        assertTrue(t.toString(), t.any { Regex("[0-5] Km").matches(it) }) // within town, in km (not metres)
        main.tapsTo("Warung Gudeg Bu Sri", R.id.restoFragment)
        val menu = waitForText(main, "Nasi Gudeg Telur")
        assertTrue(menu.toString(), menu.any { "Nasi Gudeg Telur" in it })
        main.onBackPressedDispatcher.onBackPressed()
        pump(5) { main.navController.currentDestination?.id == R.id.searchFragment }
        val back = waitForText(main, "Warung Gudeg Bu Sri")
        assertTrue(back.toString(), "Gudeg" in back && "Warung Gudeg Bu Sri" in back && "Pencarian terakhir" !in back)
        assertWhole(main, "Warung Gudeg Bu Sri")
    }

    /** A keyboard that shows the word while it is typed, then commits it as typed (the same text once more): the
     *  search still runs and finds the restaurant. */
    @Test
    fun keyboardCommittingTheTypedWordStillSearches() {
        val main = startApp().get()
        signIn(main)
        synchronized(server.state) { server.state.addUser("Budi Santoso", "budi@contoh.id", "081298765432", "budisantoso", "PHONE") }
        tap(main.findViewById<View>(R.id.iv_search_main)!!)
        pump(3) { main.navController.currentDestination?.id == R.id.searchFragment }
        val field = main.findViewById<EditText>(R.id.edt_search)!!
        tap(field, 0)
        val ic = checkNotNull(field.onCreateInputConnection(android.view.inputmethod.EditorInfo()))
        "Gudeg".indices.forEach { ic.setComposingText("Gudeg".substring(0, it + 1), 1) }
        ic.commitText("Gudeg", 1)
        val t = waitForText(main, "Warung Gudeg Bu Sri")
        assertTrue(t.toString(), "Warung Gudeg Bu Sri" in t)
    }

    /** Restaurants found, then filtered: the filter's "promo" leaves out a restaurant without a promo. */
    @Test
    fun filterRestaurantsByPromo() {
        // A full first page of six places (the list's "more results" shows then, leading to the filter).
        synchronized(server.state) { (1..5).forEach { server.state.merchants += com.selrizo.lorneto.stub.StubState.Merchant(950 + it, "Bakmi Godog $it", "Jl. Kaliurang", -7.79 + it * 0.001, 110.37) } }
        val main = search("Bakmi")
        val sheet = main.filterBy<SearchRestoFragment>("Bakmi Jawa Pak Pele", R.id.searchRestoFilterFragment, R.id.chip_promo)
        pump(10) { !sheet.isShowing && "Bakmi Jawa Pak Pele" !in texts(main) }
        assertTrue(texts(main).toString(), "Bakmi Jawa Pak Pele" !in texts(main))
    }

    /** Dishes found, then sorted: the menu filter's "Resto terbaru" (it offers no price order for dishes) lists the newest
     *  restaurant's dish first, at the top of the list as the screen leaves it. */
    @Test
    fun menuFilterSortsByNewestRestaurant() {
        listOf(30000, 12000, 21000, 9000, 27000, 15000).forEachIndexed { i, price ->
            server.state.products += com.selrizo.lorneto.stub.StubState.Product(900 + i, if (i < 5) 1 else 2, "Sate Ayam ${i + 1}", price) }
        val main = search("Sate", "Menu")
        val sheet = main.filterBy<com.selrizo.lorneto.ui.search.SearchMenuFragment>("Sate Ayam 1", R.id.searchMenuFilterFragment, R.id.rd_newest)
        // The list as the screen leaves it after the new sort (the test scrolls nothing): its top row is the newest place's dish.
        val first = { main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_resto)?.getChildAt(0)?.let { visibleTexts(it) }.orEmpty() }
        pump(10) { !sheet.isShowing && "Sate Ayam 6" in first() }
        pump(2)
        assertTrue(first().toString() + " / " + texts(main), "Sate Ayam 6" in first())
        assertWhole(main, "Sate Ayam 6")
    }

    /** Dishes found, then filtered: the menu filter's "promo" leaves out the dishes of a restaurant without a promo. */
    @Test
    fun menuFilterByPromo() {
        (1..6).forEach { server.state.products += com.selrizo.lorneto.stub.StubState.Product(900 + it, if (it == 1) 1 else 2, if (it == 1) "Sate Ayam" else "Sate Kambing $it", 20000) }
        val main = search("Sate", "Menu")
        val sheet = main.filterBy<com.selrizo.lorneto.ui.search.SearchMenuFragment>("Sate Ayam", R.id.searchMenuFilterFragment, R.id.chip_promo)
        pump(10) { !sheet.isShowing && "Sate Kambing 2" !in texts(main) }
        val t = waitForText(main, "Sate Ayam")
        assertTrue(t.toString(), "Sate Ayam" in t && t.none { it.startsWith("Sate Kambing") })
    }

    /** "Semua": restaurants, menus and people in one page; a menu found there opens its dish. */
    @Test
    fun searchEverythingOpensAMenu() {
        val main = search("Gudeg", "Semua")
        val t = waitForText(main, "Nasi Gudeg Telur")
        assertTrue(t.toString(), "Warung Gudeg Bu Sri" in t)
        main.tapsTo("Nasi Gudeg Telur", R.id.foodDetailFragment)
    }

    /** "Menu": dishes by name, the tap opens the dish of its restaurant. */
    @Test
    fun searchMenusOpensTheDish() = search("Telur", "Menu").tapsTo("Nasi Gudeg Telur", R.id.foodDetailFragment)

    /** "Pengguna": people by name or username, the tap opens their profile. */
    @Test
    fun searchUsersOpensTheirProfile() = search("budi", "Pengguna").tapsTo("Budi Santoso", R.id.otherProfileFragment, "@budisantoso")

    /** "Video": posts by caption, the tap plays the post found. */
    @Test
    fun searchVideosPlaysThePost() {
        val main = search("sarapan", "Video")
        pump(10) { videoCount(main) > 0 && main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_video)!!.childCount > 0 } // rows are laid out after the adapter has them
        assertTrue(videoCount(main) > 0)
        tap(main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_video)!!.getChildAt(0))
        pump(5) { main.navController.currentDestination?.id == R.id.navigation_view_post }
        assertEquals(R.id.navigation_view_post, main.navController.currentDestination?.id)
        val args = main.navController.currentBackStackEntry!!.arguments!!
        assertEquals("501", ((args.get("posts") as Array<*>)[args.getInt("currentPos")] as com.selrizo.eatline_core.models.EatlinePosting).serverId)
    }

    private fun videoCount(main: MainActivity) = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_video)?.adapter?.itemCount ?: 0

    /** "Semua": a word finding one restaurant, then a word finding none (but a person): the page says no restaurant
     *  was found. */
    @Test
    fun searchEverythingSaysWhenNoRestaurantIsFound() {
        val main = search("Gudeg", "Semua")
        waitForText(main, "Warung Gudeg Bu Sri")
        type(main.findViewById<EditText>(R.id.edt_search)!!, "budi")
        waitForText(main, "Budi Santoso")
        val t = waitForText(main, "Tidak ditemukan resto", 5)
        assertTrue(t.toString(), "Tidak ditemukan resto" in t && "Warung Gudeg Bu Sri" !in t)
    }
}

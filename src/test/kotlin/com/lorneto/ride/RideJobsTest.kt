package com.lorneto.ride

import com.google.gson.JsonObject
import com.lorneto.ride.Screen.tapId
import com.lorneto.ride.Screen.tapText
import com.lorneto.ride.Screen.type
import com.lorneto.ride.Screen.waitText
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.stub.RideCourierState
import com.selrizo.lorneto.stub.StubState
import com.selrizo.lorneto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

/** Home menu "Ride" to the ride landing with the map ready. */
fun AppTest.openRide(map: MapHost, main: MainActivity) {
    tapText(main, "Ride", 3)
    assertEquals(com.selrizo.lorneto.R.id.rideLandingFragment, main.navController.currentDestination?.id)
    map.ready(main, 1)
    reportLocation(2)
    AppTest.pump(15) { map.markers.any { it.title == "Lokasimu" } && Screen.byId(main, "cl_list_search")?.hasOnClickListeners() == true }
}

/** The distance text the app shows for [m] metres: truncated to 0.1 km. */
private fun km(m: Double) = java.text.DecimalFormat("#.#").apply { roundingMode = java.math.RoundingMode.DOWN }.format(m / 1000) + " Km"

/** From the ride landing: search the destination by typing, see its distance, tap it; the checkout opens with its fares. */
fun searchTo(map: MapHost, main: MainActivity, place: String): StubState.Place {
    val server = AppTest.server
    val rides = synchronized(server.state) { server.state.part(RideCourierState::class) { RideCourierState() } }
    val p = server.state.places.first { it.name == place }
    tapId(main, "cl_list_search", 3)
    type(main, "et_location_destination", place.substringBefore(' '), 3)
    val from = map.screen(main) as com.lorneto.ride.ui.LocationFragment
    val d = km(server.dist(from.latitude, from.longitude, p.lat, p.lng))
    val t = waitText(main, d)
    assertTrue("$d in $t", d in t)
    tapText(main, place, 3)
    AppTest.pump(15) { main.navController.currentDestination?.id == com.selrizo.lorneto.R.id.rideCheckoutFragment && synchronized(server.state) { rides.fares.values.any { it.dest["nama_lokasi"].asString == place } }
        && Screen.byId(main, "mb_btn_order_now")?.hasOnClickListeners() == true }
    assertEquals(com.selrizo.lorneto.R.id.rideCheckoutFragment, main.navController.currentDestination?.id)
    return p
}

class RideJobsTest : AppTest() {
    private val map = MapHost()

    @After fun releaseMap() = map.release()

    /** The location service MainActivity starts, run as Android runs it: it stores each position the device reports. */
    private var locator: org.robolectric.android.controller.ServiceController<com.selrizo.lorneto.core.data.service.LocationListenerService>? = null

    @After fun stopLocator() { locator?.destroy() }

    private fun runLocator(main: MainActivity) {
        val cls = com.selrizo.lorneto.core.data.service.LocationListenerService::class.java
        val intent = generateSequence { org.robolectric.Shadows.shadowOf(main).nextStartedService }.first { it.component?.className == cls.name }
        locator = org.robolectric.Robolectric.buildService(cls, intent).create().startCommand(0, 1)
        reportLocation(15) { main.apiHelper.dataLocationPeriodic == "$LAT,$LNG" }
    }

    private fun pastRide(user: JsonObject, p: StubState.Place) {
        val dest = JsonObject().apply { addProperty("nama_lokasi", p.name); addProperty("alamat", p.address); addProperty("koordinat", "${p.lat},${p.lng}") }
        synchronized(server.state) { StubState.Order(server.state.next(), user["id_user"].asInt, 1, 1, 12000, emptyList(), dest, server.state.now(), "00").let { server.state.orders[it.id] = it } }
    }

    /** From the app's start, signed in with a past ride to Tugu Yogyakarta: the ride landing (main screen, user). */
    private fun landingWithLastTrip(): Pair<MainActivity, JsonObject> {
        val main = startApp().get()
        val user = signIn(main)
        pastRide(user, server.state.places.first { it.id == "pl-tugu" })
        openRide(map, main)
        return main to user
    }

    @Test
    fun landingShowsNearbyDriversAndLastDestinations() {
        val (main, _) = landingWithLastTrip()
        val drivers = { map.markers.filter { it.title != "Lokasimu" }.map { it.position.latitude to it.position.longitude }.toSet() }
        val near = server.state.drivers.filter { it.kategori == "RODA 2" && FloatArray(1).also { d -> android.location.Location.distanceBetween(LAT, LNG, it.lat, it.lng, d) }[0] <= 3000 }
        pump(15) { drivers().isNotEmpty() }
        assertEquals("markers ${map.markers.map { it.title }} ${Screen.texts(main)}", near.map { it.lat to it.lng }.toSet(), drivers())
        val t = waitText(main, "Tugu Yogyakarta")
        assertTrue(t.toString(), t.any { "Tugu Yogyakarta" in it })
    }

    private val rides get() = server.state.part(RideCourierState::class) { RideCourierState() }

    @Test
    fun searchDestinationByTypingOpensCheckout() {
        val main = startApp().get()
        val user = signIn(main)
        openRide(map, main)
        searchTo(map, main, "Tugu Yogyakarta")
        assertTrue(synchronized(server.state) { rides.fares.values.any { it.user == user["id_user"].asInt && it.dest["nama_lokasi"].asString == "Tugu Yogyakarta" } })
    }

    /** The checkout's promo list shows the stand-in's promo; applying it comes back to the checkout, where the
     *  selected Ride is quoted again with it: its fare is cut by the promo and the promo row names the code; the Ride
     *  ordered from there is kept at the cut fare. */
    @Test
    fun applyPromoFromCheckout() {
        val first = startApp().get()
        val uid = signIn(first)["id_user"].asInt
        val main = mainAfterSignIn(first)
        openRide(map, main)
        searchTo(map, main, "Tugu Yogyakarta")
        val full = synchronized(server.state) { rides.fares.values.first { it.user == uid && it.layanan == 1 } }
        val promo = synchronized(server.state) { server.state.promos.first { it.owner == 0 && (it.bonus.toIntOrNull() ?: 0) > 0 } }
        tapId(main, "lyt_promo", 3)
        assertEquals(com.selrizo.lorneto.R.id.ridePromoListFragment, main.navController.currentDestination?.id)
        tapText(main, promo.code, 2)
        val quoted = synchronized(server.state) { rides.fares.keys.max() }
        tapId(main, "btn_apply", 3)
        // What the user sees back on the checkout: the Ride's fare cut by the promo, and the promo's code.
        val cut = listOf(com.selrizo.lorneto.core.utils.Locales.moneyNoFraction("${full.amount - promo.bonus.toInt()}"), promo.code)
        val seen = { if (main.navController.currentDestination?.id != com.selrizo.lorneto.R.id.rideCheckoutFragment) null
            else listOf("tv_final_price", "tv_promo_price").map { (Screen.byId(main, it) as? android.widget.TextView)?.text?.toString() } }
        // The promos the stand-in holds on the Ride quotes asked after the claim (each carries it: back on the checkout no
        // quote is asked without it), read under the lock it answers each request under.
        val held = { synchronized(server.state) { rides.fares.values.filter { it.user == uid && it.layanan == 1 && it.id > quoted }.map { rides.applied[it.id] }.toSet() } }
        pump(30) { held() == setOf(promo.id) && seen() == cut }
        assertEquals(Screen.texts(main).toString(), cut, seen())
        assertEquals(setOf(promo.id), held())
        // The user orders the ride: the stand-in keeps it at the cut fare.
        pump(15) { Screen.byId(main, "mb_btn_order_now")?.hasOnClickListeners() == true }
        tapId(main, "mb_btn_order_now", 2)
        tapId(main, "mb_btn_order", 3)
        val mine = { synchronized(server.state) { server.state.orders.values.firstOrNull { it.user == uid && it.layanan == 1 } } }
        pump(15) { mine() != null }
        assertEquals(Screen.texts(main).toString(), full.amount - promo.bonus.toInt(), checkNotNull(mine()) { "no ride order: ${Screen.texts(main)}" }.amount)
    }

    /** From the checkout the user turns on silent mode ("Mode Senyap"), orders the ride, confirms and closes the
     *  kindness-trip note: the stand-in keeps the silent ride order at the quoted fare and the app opens the ongoing
     *  order (cash). */
    @Test
    fun bookRideToDestination() {
        val first = startApp().get()
        val uid = signIn(first)["id_user"].asInt
        val main = mainAfterSignIn(first, 0)
        openRide(map, main)
        searchTo(map, main, "Tugu Yogyakarta")
        val quoted = synchronized(server.state) { rides.fares.keys.max() }
        // The checkout reads the pickup, then the destination, one under the other.
        assertTrue(Screen.texts(main).toString(), Screen.above(Screen.byId(main, "tv_origin")!!, Screen.byId(main, "tv_destination")!!))
        tapText(main, "Mode Senyap", 2)
        // The switch draws its state: what it shows off differs from what it shows on.
        val sw = Screen.byId(main, "sw_silent_mode") as android.widget.CompoundButton
        val off = Screen.drawn(sw)
        tapId(main, "sw_silent_mode", 3)
        assertTrue(sw.isChecked)
        assertTrue("the switch draws the same on and off", !off.sameAs(Screen.drawn(sw)))
        pump(15) { synchronized(server.state) { rides.fares.values.any { it.id > quoted && it.layanan == 1 } } && Screen.byId(main, "mb_btn_order_now")?.hasOnClickListeners() == true }
        val fare = synchronized(server.state) { rides.fares.values.filter { it.user == uid && it.layanan == 1 }.maxBy { it.id } }
        // What the app starts from here on.
        while (org.robolectric.Shadows.shadowOf(main).nextStartedActivity != null) Unit
        tapId(main, "mb_btn_order_now", 2)
        tapId(main, "mb_btn_order", 3)
        // The order and its mode, read under the lock the stand-in answers each request under (create-order writes both).
        val mine = { synchronized(server.state) { server.state.orders.values.firstOrNull { it.user == uid && it.layanan == 1 }?.let { it to rides.modes[it.id] } } }
        pump(15) { mine() != null }
        tapId(main, "fab_close", 2)
        val (o, mode) = checkNotNull(mine()) { "no ride order: ${Screen.texts(main)}" }
        assertEquals(listOf(fare.amount, 1), listOf(o.amount, mode))
        val next = generateSequence { org.robolectric.Shadows.shadowOf(main).nextStartedActivity }.toList()
        assertEquals(next.toString(), "com.selrizo.lorneto.ui.orderdetail.OrderSplashPrepareActivity", next.firstOrNull()?.component?.className)
    }

    /** A ride the user booked (cash, to Tugu) and finished, on the history's past-orders page. */
    private fun finishedRideInHistory(): MainActivity {
        val first = startApp().get()
        val uid = signIn(first)["id_user"].asInt
        val main = mainAfterSignIn(first, 0)
        openRide(map, main)
        searchTo(map, main, "Tugu Yogyakarta")
        tapId(main, "mb_btn_order_now", 2)
        tapId(main, "mb_btn_order", 3)
        val mine = { synchronized(server.state) { server.state.orders.values.firstOrNull { it.user == uid && it.layanan == 1 } } }
        pump(15) { mine() != null }
        tapId(main, "fab_close", 2)
        checkNotNull(mine()) { "no ride order: ${Screen.texts(main)}" }.let { synchronized(server.state) { it.state = "00" } }
        Screen.history(main, 1)
        waitText(main, "Pesan Lagi Tujuan Ini", 15)
        return main
    }

    /** A finished ride opened from the past orders: its detail shows the route (pickup, then Tugu) and the fare paid. */
    @Test
    fun pastRideDetailShowsItsRoute() {
        val main = finishedRideInHistory()
        val o = synchronized(server.state) { server.state.orders.values.single { it.layanan == 1 } }
        tapId(main, "tv_title_order_history", 3)
        pump(10) { main.navController.currentDestination?.id == com.selrizo.lorneto.R.id.orderDetailRideFragment }
        assertEquals(com.selrizo.lorneto.R.id.orderDetailRideFragment, main.navController.currentDestination?.id)
        val t = waitText(main, "Lokasi Tujuan")
        val stops = Screen.byId(main, "rv_route_history") as androidx.recyclerview.widget.RecyclerView
        assertTrue("$t", stops.height > 0 && listOf("Lokasi Penjemputan", "Lokasi Tujuan", "Tugu Yogyakarta").all { it in t })
        assertEquals(com.selrizo.lorneto.core.utils.Locales.moneyNoFraction("${o.amount}"), (Screen.byId(main, "tv_fee") as android.widget.TextView).text.toString())
    }

    /** A finished ride's "order again" in the past orders: the ride map opens for a new ride from here to the same
     *  destination; the user confirms the pickup point and goes on, and the checkout asks the stand-in's quote from the
     *  device's place (the first ride's pickup) to that destination. */
    @Test
    fun orderPastRideAgain() {
        val main = finishedRideInHistory()
        runLocator(main)
        val first = synchronized(server.state) { server.state.orders.values.single { it.layanan == 1 }.dest.getAsJsonArray("rute")[0].asJsonObject }
        val asked = synchronized(server.state) { rides.fares.keys.maxOrNull() ?: 0 }
        tapText(main, "Pesan Lagi Tujuan Ini", 3)
        pump(15) { main.navController.currentDestination?.id == com.selrizo.lorneto.R.id.rideLocationPickMapFragment && main.apiHelper.dataLocationDestin.title_address == "Tugu Yogyakarta" }
        assertEquals(com.selrizo.lorneto.R.id.rideLocationPickMapFragment, main.navController.currentDestination?.id)
        map.ready(main)
        pump(15) { Screen.byId(main, "mb_btn_next")?.isEnabled == true }
        tapText(main, "Pilih Titik Ini", 3)
        pump(15) { Screen.byId(main, "mb_btn_next")?.isEnabled == true }
        tapId(main, "mb_btn_next", 3)
        val quote = { synchronized(server.state) { rides.fares.values.filter { it.id > asked && it.layanan == 1 }.maxByOrNull { it.id }?.let { f ->
            listOf(f.dest.getAsJsonArray("rute")[0].asJsonObject["nama_lokasi"].asString, f.dest["nama_lokasi"].asString) } } }
        pump(15) { main.navController.currentDestination?.id == com.selrizo.lorneto.R.id.rideCheckoutFragment && quote() != null }
        assertEquals(Screen.texts(main).toString(), com.selrizo.lorneto.R.id.rideCheckoutFragment, main.navController.currentDestination?.id)
        assertTrue(first.toString(), first["nama_lokasi"].asString.isNotEmpty())
        assertEquals(listOf(first["nama_lokasi"].asString, "Tugu Yogyakarta"), quote())
    }

    /** From the checkout the user picks QRIS in the payment list; the checkout comes back with it as the payment. */
    @Test
    fun choosePaymentFromCheckout() {
        val main = startApp().get()
        signIn(main)
        openRide(map, main)
        searchTo(map, main, "Tugu Yogyakarta")
        tapId(main, "line_payment_methode", 3)
        assertEquals(com.selrizo.lorneto.R.id.ridePaymentListFragment, main.navController.currentDestination?.id)
        waitText(main, "Tunai")
        (Screen.byId(main, "rv_list_payment") as androidx.recyclerview.widget.RecyclerView).scrollToPosition(server.state.payments.map { it.group }.distinct().size - 1)
        tapText(main, "QRIS", 3)
        pump(15) { main.navController.currentDestination?.id == com.selrizo.lorneto.R.id.rideCheckoutFragment && main.apiHelper.dataIDPayment.value == 5 }
        assertEquals(com.selrizo.lorneto.R.id.rideCheckoutFragment, main.navController.currentDestination?.id)
        assertEquals(5, main.apiHelper.dataIDPayment.value)
        val t = waitText(main, "QRIS")
        assertTrue(t.toString(), "QRIS" in t)
    }

    /** The paylater form, opened by the link the payment list's "register" button opens (the stand-in's methods are all
     *  active, so the list shows no such button): the user picks the province and regency, types the address and
     *  postcode and goes on; the stand-in keeps them in the profile. */
    @Test
    fun paylaterFormSavesTheAddress() {
        val main = startApp().get()
        val me = signIn(main)["id_user"].asInt
        open(main, "ridePaylaterFormFragment")
        assertEquals(com.selrizo.lorneto.R.id.ridePaylaterFormFragment, main.navController.currentDestination?.id)
        tapId(main, "cl_provinsi", 3)
        tapText(main, "Jawa Tengah", 2)
        tapId(main, "cl_kabkota", 3)
        tapText(main, "Kota Semarang", 2)
        type(main, "tie_detail_alamat", "Jl. Pemuda No. 1", 1)
        type(main, "tie_kodepos", "50132", 1)
        tapId(main, "mb_next", 3)
        val u = synchronized(server.state) { server.state.user(me)!! }
        fun saved() = synchronized(server.state) { listOf("id_kota", "alamat", "kode_pos").map { u[it]?.asString } }
        pump(10) { saved()[0] == "3374" }
        assertEquals(listOf("3374", "Jl. Pemuda No. 1", "50132"), saved())
    }

    /** In the paylater form the user finds the regency by typing its name as written, and picks it; choosing another
     *  province then clears it, so no regency of the old province stays with the new one. */
    @Test
    fun paylaterRegencySearchAndProvinceChange() {
        val main = startApp().get()
        signIn(main)
        open(main, "ridePaylaterFormFragment")
        tapId(main, "cl_provinsi", 3)
        tapText(main, "Jawa Tengah", 2)
        tapId(main, "cl_kabkota", 3)
        type(main, "et_addr_search", "Semarang", 3)
        tapText(main, "Kota Semarang", 2)
        val city = { (Screen.byId(main, "tv_kabkota") as android.widget.TextView).text.toString() }
        assertEquals("Kota Semarang", city())
        tapId(main, "cl_provinsi", 3)
        tapText(main, "DI Yogyakarta", 2)
        assertEquals("", city())
    }

    /** The nearby restaurants page (opened by its link) lists the stand-in's restaurant; tapping it makes it the
     *  destination and the checkout quotes the ride there. */
    @Test
    fun rideToNearbyRestaurant() {
        val main = startApp().get()
        signIn(main)
        val m = server.state.merchants.first()
        open(main, "rideRestoNearbyFragment")
        assertEquals(com.selrizo.lorneto.R.id.rideRestoNearbyFragment, main.navController.currentDestination?.id)
        tapText(main, m.name, 3)
        pump(15) { main.navController.currentDestination?.id == com.selrizo.lorneto.R.id.rideCheckoutFragment && synchronized(server.state) { rides.fares.values.any { it.dest["nama_lokasi"]?.asString == m.name } } }
        assertEquals(com.selrizo.lorneto.R.id.rideCheckoutFragment, main.navController.currentDestination?.id)
        val fares = synchronized(server.state) { rides.fares.values.map { it.dest } }
        assertTrue("fares $fares", fares.any { it["nama_lokasi"]?.asString == m.name })
    }

    /** A subscription's trips, opened from the subscriptions page: the user moves the next trip to 08:30; the stand-in
     *  keeps the trip on its day at the new time. */
    @Test
    fun moveASubscriptionTrip() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        // Its trips are on the 5th and 6th of next month (no trip moves before today): a one-digit day, sent as two digits.
        val (first, second) = listOf(5, 6).map { d -> java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
            .format(java.util.Calendar.getInstance().apply { add(java.util.Calendar.MONTH, 1); set(java.util.Calendar.DAY_OF_MONTH, d) }.time) }
        val sub = synchronized(server.state) { RideCourierState.Sub(server.state.next(), uid, "Ke kantor", "Malioboro", "Tugu Yogyakarta", 180000,
            mutableListOf("$first 07:00", "$second 07:00")).also { rides.subs += it } }
        open(main, "orderSubscribeFragment")
        tapId(main, "mb_btn_detail", 5)
        assertEquals(com.selrizo.lorneto.R.id.rideSubDetailFragment, main.navController.currentDestination?.id)
        tapId(main, "ic_edit", 3)
        val picker = Screen.waitFor(main) { Screen.byId(main, "time_picker") as? android.widget.TimePicker }
        checkNotNull(picker) { "no time picker: ${Screen.texts(main)}" }.apply { hour = 8; minute = 30 }
        tapId(main, "btn_save", 3)
        pump(15) { synchronized(server.state) { sub.trips[0] } != "$first 07:00" }
        assertEquals("$first 08:30", synchronized(server.state) { sub.trips[0] })
    }

    /** The landing's "subscribe" asks the schedule's name, then the destination, which the user searches by typing;
     *  the route's plans list, the user picks the 10-trip one and registers it (cash): the stand-in keeps the
     *  subscription under that name, route and plan, and its trips open. */
    @Test
    fun subscribeToARecurringRide() {
        val main = startApp().get()
        val user = signIn(main)
        openRide(map, main)
        tapId(main, "mcv_subscribe_ride", 3)
        type(main, "tie_title_travel", "Ke kantor", 2)
        tapText(main, "Lanjut", 3)
        assertEquals(com.selrizo.lorneto.R.id.rideSubsLocationFragment, main.navController.currentDestination?.id)
        tapId(main, "et_location_destination", 1)
        type(main, "et_location_destination", "Tugu", 3)
        tapText(main, "Tugu Yogyakarta", 3)
        pump(15) { main.navController.currentDestination?.id == com.selrizo.lorneto.R.id.rideSubsTravelFragment && Screen.byId(main, "mb_btn_subscribe")?.isEnabled == true }
        // The route summary reads name, pickup, destination and fare, then the button.
        val summary = listOf("tie_title_travel", "tie_origin_travel", "tie_dest_travel", "tv_tarif_trip", "mb_btn_subscribe").map { Screen.byId(main, it)!! }
        assertTrue(Screen.texts(main).toString(), summary.zipWithNext().all { (a, b) -> Screen.above(a, b) })
        tapId(main, "mb_btn_subscribe", 3)
        val plan = Screen.waitFor(main, 15) { (Screen.byId(main, "rv_tarif_list") as? androidx.recyclerview.widget.RecyclerView)?.getChildAt(0) }
        Screen.tap(checkNotNull(plan) { "no plans: ${Screen.texts(main)}" }.findViewById(com.selrizo.lorneto.R.id.mb_send_subs), 3)
        assertEquals(com.selrizo.lorneto.R.id.rideSubsCheckoutFragment, main.navController.currentDestination?.id)
        pump(15) { Screen.byId(main, "mb_send_subs")?.hasOnClickListeners() == true }
        tapId(main, "mb_send_subs", 3)
        pump(15) { main.navController.currentDestination?.id == com.selrizo.lorneto.R.id.rideSubDetailFragment }
        val sub = synchronized(server.state) { rides.subs.single { it.user == user["id_user"].asInt } }
        assertEquals(listOf("Ke kantor", "Tugu Yogyakarta", "10", "99000"), listOf(sub.name, sub.dest, "${sub.trips.size}", "${sub.total}"))
        assertEquals(com.selrizo.lorneto.R.id.rideSubDetailFragment, main.navController.currentDestination?.id)
    }

    /** The ride search's saved places end with "add", which opens the user's saved places: the user deletes one
     *  there from its menu; the stand-in no longer keeps it and the list shows it no more. */
    @Test
    fun deleteASavedPlaceFromRideSearch() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        val home = synchronized(server.state) { StubState.Address(server.state.next(), uid, "Rumah", "Jl. Kaliurang Km 5", "Pagar hijau", "-7.7600", "110.3800", 3471, "Yogyakarta")
            .also { server.state.addresses += it } }
        openRide(map, main)
        tapId(main, "cl_list_search", 3)
        val saved = Screen.waitFor(main, 15) { (Screen.byId(main, "rv_saved_location") as? androidx.recyclerview.widget.RecyclerView)?.takeIf { it.adapter!!.itemCount >= 2 } }
        val add = checkNotNull(saved) { "no saved places: ${Screen.texts(main)}" }.adapter!!.itemCount - 1
        saved.scrollToPosition(add)
        Screen.tap(Screen.waitFor(main, 5) { saved.findViewHolderForAdapterPosition(add)?.itemView?.findViewById(com.selrizo.lorneto.R.id.chip_location_recommendation) }, 3)
        pump(10) { main.navController.currentDestination?.id == com.selrizo.lorneto.R.id.locationListAllFragment }
        assertEquals(com.selrizo.lorneto.R.id.locationListAllFragment, main.navController.currentDestination?.id)
        waitText(main, "Rumah")
        tapId(main, "iv_more_search_location", 2)
        tapId(main, "tv_delete_location", 3)
        pump(10) { synchronized(server.state) { server.state.addresses.none { it.id == home.id } } && Screen.byText(main, "Rumah") == null }
        assertTrue(synchronized(server.state) { server.state.addresses.none { it.id == home.id } })
        assertTrue(Screen.texts(main).toString(), Screen.byText(main, "Rumah") == null)
    }

    @Test
    fun pinDestinationOnMap() {
        val main = startApp().get()
        signIn(main)
        openRide(map, main)
        tapId(main, "cl_list_search", 3)
        tapId(main, "line_pick_maps_location", 3)
        assertEquals(com.selrizo.lorneto.R.id.rideLocationPickMapFragment, main.navController.currentDestination?.id)
        val t = waitText(main, "Pilih titik alamat tujuan pada peta", 3)
        assertTrue(t.toString(), "Pilih titik alamat tujuan pada peta" in t)
    }
}

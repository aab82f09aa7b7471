package com.lorneto.courier

import com.lorneto.ride.MapHost
import com.lorneto.ride.Screen
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.R
import com.selrizo.lorneto.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test

// The courier (send a package) jobs through the app's screens, with the API server stand-in (RideCourierRoutes).
class CourierJobsTest : AppTest() {
    private val map = MapHost()

    @After fun releaseMap() = map.release()

    /** The home menu "Kurir" opens the courier screen, its map ready. */
    private fun openCourier(main: MainActivity) {
        Screen.tapText(main, "Kurir", 1)
        pump(5) { main.navController.currentDestination?.id == R.id.courierFragment }
        assertEquals(R.id.courierFragment, main.navController.currentDestination?.id)
        map.ready(main, 3)
    }

    @Test
    fun senderStartsAtCurrentPlace() {
        val main = startApp().get()
        signIn(main)
        openCourier(main)
        val sender = { (Screen.byId(main, "tv_location_sender") as? android.widget.TextView)?.text?.toString().orEmpty() }
        pump(20) { sender().isNotEmpty() }
        assertEquals("Malioboro", sender())
    }

    /** "Where to send?" opens the address search; the typed place's result becomes the first recipient, back on the courier screen. */
    private fun addRecipient(main: MainActivity, place: String) {
        Screen.tapText(main, "Mau kirim barang ke mana?", 3)
        assertEquals(R.id.locationChangeFragment, main.navController.currentDestination?.id)
        Screen.type(main, "et_location_view", place.substringBefore(' '), 3)
        Screen.tapText(main, place, 3)
        pump(15) { main.navController.currentDestination?.id == R.id.courierFragment && main.apiHelper.dataLocationRecipient.isNotEmpty() }
        map.ready(main, 1)
        Screen.waitText(main, place, 15)
    }

    @Test
    fun searchRecipientAddress() {
        val main = startApp().get()
        signIn(main)
        openCourier(main)
        pump(20) { Screen.byText(main, "Mau kirim barang ke mana?") != null }
        addRecipient(main, "Tugu Yogyakarta")
        assertEquals(R.id.courierFragment, main.navController.currentDestination?.id)
        assertEquals(listOf("Tugu Yogyakarta"), main.apiHelper.dataLocationRecipient.map { it.data_location.title_address })
    }

    /** The recipient's row on the courier screen is headed "Lokasi Penerima" above the place's name. */
    @Test
    fun recipientRowNamesItsLabel() {
        val main = startApp().get()
        signIn(main)
        openCourier(main)
        pump(20) { Screen.byText(main, "Mau kirim barang ke mana?") != null }
        addRecipient(main, "Tugu Yogyakarta")
        val row = listOf("Lokasi Penerima", "Tugu Yogyakarta").map { Screen.waitFor(main, 5) { Screen.byText(main, it) } }
        assertTrue(Screen.texts(main).toString(), row.all { it != null })
    }

    /** The address search's "pick on the map" opens the pin screen; the user moves the map onto Tugu and taps the pin's
     *  button, then "next": back on the courier screen, Tugu (address and coordinates) is the recipient. */
    @Test
    fun pinRecipientOnTheMap() {
        val main = startApp().get()
        signIn(main)
        openCourier(main)
        Screen.tapText(main, "Mau kirim barang ke mana?", 3)
        Screen.tapId(main, "mb_pick_maps_location", 3)
        assertEquals(R.id.locationPickCourierFragment, main.navController.currentDestination?.id)
        map.ready(main)
        pump(10) { Screen.byId(main, "mb_btn_next")?.isEnabled == true }
        map.camera = com.google.android.gms.maps.model.CameraPosition(com.google.android.gms.maps.model.LatLng(-7.7829, 110.3671), 16f, 0f, 0f)
        Screen.tapId(main, "btn_click_map", 1)
        pump(10) { Screen.byId(main, "mb_btn_next")?.isEnabled == true }
        Screen.tapId(main, "mb_btn_next", 3)
        pump(15) { main.navController.currentDestination?.id == R.id.courierFragment && main.apiHelper.dataLocationRecipient.isNotEmpty() }
        assertEquals(R.id.courierFragment, main.navController.currentDestination?.id)
        val to = main.apiHelper.dataLocationRecipient.single().data_location
        assertEquals("Tugu Yogyakarta, Jl. Jend. Sudirman, Gowongan, Jetis", to.address)
        assertEquals(-7.7829 to 110.3671, to.latitude.toDouble() to to.longitude.toDouble())
    }

    /** From the app's start, signed in: a recipient, its delivery details (name, phone, item), then the checkout,
     *  which has the stand-in's quote for the user (main screen, user id, quote). */
    private fun toCheckout(): Triple<MainActivity, Int, com.selrizo.lorneto.stub.RideCourierState.Fare> {
        val first = startApp().get()
        val uid = signIn(first)["id_user"].asInt
        val main = mainAfterSignIn(first, 2)
        openCourier(main)
        pump(20) { Screen.byText(main, "Mau kirim barang ke mana?") != null }
        addRecipient(main, "Tugu Yogyakarta")
        Screen.tapId(main, "mb_btn_next", 3)
        assertEquals(Screen.texts(main).toString(), R.id.courierDeliveryFragment, main.navController.currentDestination?.id)
        Screen.type(main, "edt_name", "Rina Lestari", 1)
        Screen.type(main, "edt_phone", "081298765432", 2)
        Screen.tapText(main, "Dokumen", 1)
        Screen.tapId(main, "mb_btn_next", 3)
        pump(15) { main.navController.currentDestination?.id == R.id.courierCheckoutFragment }
        assertEquals(R.id.courierCheckoutFragment, main.navController.currentDestination?.id)
        val rides = synchronized(server.state) { server.state.part(com.selrizo.lorneto.stub.RideCourierState::class) { com.selrizo.lorneto.stub.RideCourierState() } }
        pump(15) { synchronized(server.state) { rides.fares.values.any { it.user == uid && it.layanan == 4 } } && Screen.byId(main, "mb_btn_order_now")?.hasOnClickListeners() == true }
        return Triple(main, uid, synchronized(server.state) { rides.fares.values.first { it.user == uid && it.layanan == 4 } })
    }

    /** The checkout's "order now", confirmed: the user's courier order as the stand-in keeps it. */
    private fun order(main: MainActivity, uid: Int): com.selrizo.lorneto.stub.StubState.Order {
        Screen.tapId(main, "mb_btn_order_now", 2)
        Screen.tapId(main, "mb_btn_order", 3)
        val mine = { synchronized(server.state) { server.state.orders.values.firstOrNull { it.user == uid && it.layanan == 4 } } }
        pump(15) { mine() != null }
        return checkNotNull(mine()) { "no courier order: ${Screen.texts(main)}" }
    }

    /** With a recipient, "next" asks the delivery details: the recipient's name, phone and item; the checkout quotes
     *  the delivery and the confirmed order reaches the stand-in at that fare, sent to the recipient. */
    @Test
    fun placeCourierOrder() {
        val (main, uid, fare) = toCheckout()
        val o = order(main, uid)
        assertEquals(fare.amount, o.amount)
        assertEquals("Tugu Yogyakarta", o.dest["nama_lokasi"].asString)
        // The active orders name its recipient.
        Screen.history(main, 0)
        val t = Screen.waitText(main, "Kirim barang ke Rina Lestari", 15)
        assertTrue(t.toString(), "Kirim barang ke Rina Lestari" in t)
    }

    /** The checkout's promo row lists the stand-in's promos; the user picks one and applies it: back on the checkout,
     *  the promo is claimed on this delivery's fare, the quote asked again with the claim is cut by the promo and the
     *  promo row names the applied code. */
    @Test
    fun applyPromoToDelivery() {
        val (main, _, fare) = toCheckout()
        val promo = synchronized(server.state) { server.state.promos.first { it.owner == 0 && (it.bonus.toIntOrNull() ?: 0) > 0 } }
        Screen.tapText(main, "Pakai kode promo dulu!", 3)
        assertEquals(R.id.promoListCourierFragment, main.navController.currentDestination?.id)
        Screen.tapText(main, promo.code, 2)
        val rides = synchronized(server.state) { server.state.part(com.selrizo.lorneto.stub.RideCourierState::class) { com.selrizo.lorneto.stub.RideCourierState() } }
        val quoted = synchronized(server.state) { rides.fares.keys.max() }
        Screen.tapId(main, "btn_apply", 3)
        // The courier quote asked after the claim (newer than any before the tap) and its promo, read under the lock the
        // stand-in answers each request under: mid-request the quote is stored uncut before its cut one replaces it.
        val quote = { synchronized(server.state) { rides.fares.values.filter { it.user == fare.user && it.layanan == 4 && it.id > quoted }.maxByOrNull { it.id }?.let { it to rides.applied[it.id] } } }
        pump(15) { main.navController.currentDestination?.id == R.id.courierCheckoutFragment && quote()?.second == promo.id && Screen.texts(main).any { promo.code in it } }
        assertEquals(R.id.courierCheckoutFragment, main.navController.currentDestination?.id)
        val (cut, applied) = checkNotNull(quote()) { "no quote asked after the claim: ${Screen.texts(main)}" }
        assertEquals(promo.id, applied)
        assertEquals(fare.amount - minOf(fare.amount, promo.bonus.toInt()), cut.amount)
        val t = Screen.texts(main)
        assertTrue(t.toString(), t.any { promo.code in it } && "Pakai kode promo dulu!" !in t)
    }

    /** The user's delivered parcel, opened from the past orders: the recipient's stop shows its proof photo, which
     *  opens full screen under the recipient's name as the user gave it. */
    @Test
    fun proofPhotoOfDeliveredParcel() {
        val (main, uid, _) = toCheckout()
        order(main, uid).let { synchronized(server.state) { it.state = "00" } }
        Screen.history(main, 1)
        Screen.tapId(main, "tv_title_order_history", 3)
        pump(10) { main.navController.currentDestination?.id == R.id.orderDetailCourierFragment }
        assertEquals(R.id.orderDetailCourierFragment, main.navController.currentDestination?.id)
        Screen.tapId(main, "tv_evidence", 3)
        val t = Screen.waitText(main, "Nama penerima barang")
        assertTrue(t.toString(), "Nama penerima barang" in t && "Rina Lestari" in t)
        assertTrue(Screen.byId(main, "iv_preview_images") != null)
    }

    /** The user's delivered parcel in the past orders reads "1 Penerima"; "send again" opens the delivery details
     *  with the same recipient. */
    @Test
    fun sendAgainFromPastOrders() {
        val (main, uid, _) = toCheckout()
        order(main, uid).let { synchronized(server.state) { it.state = "00" } }
        Screen.history(main, 1)
        val t = Screen.waitText(main, "1 Penerima", 15)
        assertTrue(t.toString(), "1 Penerima" in t)
        Screen.tapText(main, "Kirim Lagi Tujuan Ini", 3)
        pump(15) { main.navController.currentDestination?.id == R.id.courierDeliveryFragment }
        assertEquals(R.id.courierDeliveryFragment, main.navController.currentDestination?.id)
        val d = Screen.waitText(main, "Rina Lestari")
        assertTrue(d.toString(), d.any { "Rina Lestari" in it })
    }

    /** The paylater form, opened by the link the payment list's "register" button opens (the stand-in's methods are all
     *  active, so the list shows no such button): with province, regency, address and postcode filled in (the phone
     *  field holds the user's stored number, locked), "next" sends the OTP to that phone and opens its verification page. */
    @Test
    fun paylaterFormSendsTheOtp() {
        val main = startApp().get()
        val phone = signIn(main)["phone"].asString
        open(main, "courierPaylaterFormFragment")
        assertEquals(R.id.courierPaylaterFormFragment, main.navController.currentDestination?.id)
        Screen.tapId(main, "cl_provinsi", 3)
        Screen.tapText(main, "Jawa Tengah", 2)
        Screen.tapId(main, "cl_kabkota", 3)
        Screen.tapText(main, "Kota Semarang", 2)
        Screen.type(main, "tie_detail_alamat", "Jl. Pemuda No. 1", 1)
        Screen.type(main, "tie_kodepos", "50132", 1)
        Screen.tapId(main, "mb_next", 3)
        pump(10) { synchronized(server.state) { server.state.otpFor(phone) } != null && main.navController.currentDestination?.id != R.id.courierPaylaterFormFragment }
        val (keys, otp) = synchronized(server.state) { server.state.otps.keys.toString() to server.state.otpFor(phone) }
        assertTrue(keys, otp != null)
        assertTrue(main.navController.currentDestination?.label.toString(), main.navController.currentDestination?.id in setOf(R.id.otpVerifyWaFragment, R.id.otpInputSmsFragment))
    }

    /** The paylater form's province list searched as the names are written ("Jawa"): the matching province stays
     *  listed, the other goes, and the one tapped fills the province field. */
    @Test
    fun paylaterProvinceSearch() {
        val main = startApp().get()
        signIn(main)
        open(main, "courierPaylaterFormFragment")
        Screen.tapId(main, "cl_provinsi", 3)
        Screen.type(main, "et_addr_search", "Jawa", 1)
        pump(5) { Screen.byText(main, "DI Yogyakarta") == null }
        Screen.tapText(main, "Jawa Tengah", 2)
        assertEquals("Jawa Tengah", (Screen.byId(main, "tv_provinsi") as android.widget.TextView).text.toString())
    }

    /** The checkout's payment row opens the payment list; QRIS picked there comes back as the checkout's payment. */
    @Test
    fun choosePaymentForDelivery() {
        val (main, _, _) = toCheckout()
        Screen.tapId(main, "cl_payment_methode", 3)
        assertEquals(R.id.courierPaymentFragment, main.navController.currentDestination?.id)
        Screen.waitText(main, "Tunai")
        (Screen.byId(main, "rv_list_payment") as androidx.recyclerview.widget.RecyclerView).let { rv ->
            for (i in 0 until rv.adapter!!.itemCount) { if (Screen.byText(main, "QRIS") != null) break; rv.scrollToPosition(i); pump(1) } }
        Screen.tapText(main, "QRIS", 3)
        pump(15) { main.navController.currentDestination?.id == R.id.courierCheckoutFragment && main.apiHelper.dataIDPayment.value == 5 }
        assertEquals(R.id.courierCheckoutFragment, main.navController.currentDestination?.id)
        assertEquals(5, main.apiHelper.dataIDPayment.value)
    }
}

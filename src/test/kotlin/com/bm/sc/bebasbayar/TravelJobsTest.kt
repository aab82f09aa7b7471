package com.bm.sc.bebasbayar

import android.view.View
import androidx.fragment.app.DialogFragment
import com.bm.sc.bebasbayar.ui.activity.ticket.TrainActivity
import com.bm.sc.bebasbayar.ui.activity.ticket.TrainScheduleActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.trainBookings
import com.selrizo.lorneto.stub.trains
import com.selrizo.lorneto.stub.planeTickets
import com.selrizo.lorneto.stub.bb
import org.junit.Assert.assertTrue
import org.junit.Test
import com.bm.sc.bebasbayar.ui.fragment.ticket.VerticalCalendarFragment
import java.util.Calendar

class TravelJobsTest : BbJobs() {
    /** The train search from the module's home: Yogyakarta to Gambir, tomorrow (the app lists no train leaving within
     *  three hours); the schedule screen once it shows the route's trains. */
    private fun searchYkGambir(): TrainScheduleActivity {
        val bn = openModule()
        click(bn, "Kereta")
        val ta = follow(bn, TrainActivity::class.java)
        pump(10) { ta.findViewById<View>(R.id.input_origin)?.hasOnClickListeners() == true }   // once the stations arrived
        for ((field, station) in listOf(R.id.input_origin to "Yogyakarta", R.id.input_destination to "Gambir")) {
            tap(ta.v<View>(field)); pump(2)
            val picker = ta.supportFragmentManager.findFragmentByTag("route_option") as DialogFragment
            val dv = picker.dialog!!.window!!.decorView
            val row = views(dv).firstOrNull { it is android.widget.TextView && it.isShown && it.text.toString().contains(station, true) }
                ?: error("no $station in the picker: " + visibleTexts(dv))
            var p: View? = row; while (p != null && !p.isClickable) p = p.parent as? View
            tap(p!!); pump(1)
        }
        tap(ta.v<View>(R.id.input_tgl_berangkat)); pump(1)
        (ta.supportFragmentManager.findFragmentByTag("date_option") as VerticalCalendarFragment)
            .notifyDateSelected(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) })
        tap(ta.v<View>(R.id.btn_search))
        val sch = follow(ta, TrainScheduleActivity::class.java)
        pump(8) { "TAKSAKA" in seen(sch) }
        return sch
    }

    /** Trains (search): stations come from the server, a route and tomorrow are picked, the schedule lists that
     *  route's trains with their classes and no discount. */
    @Test fun searchTrainTickets() {
        val sch = searchYkGambir()
        val seen = seen(sch)
        assertTrue(seen, "TAKSAKA" in seen && "FAJAR UTAMA YK" in seen && "PRAMEKS" !in seen)
        assertTrue(seen, "Invalid" !in seen && "Diskon - Rp 2" !in seen)
    }

    /** Trains (search): the schedule filtered to one train, then sorted by the lowest fare, still lists only that train. */
    @Test fun filteredTrainsStayFilteredWhenSorted() {
        val sch = searchYkGambir()
        tap(sch.v<View>(R.id.train_control_filter)); pump(2)
        val filter = sch.filterDialog.holderView
        tap(views(filter).first { it is android.widget.TextView && it.isShown && it.text.toString() == "TAKSAKA" }); pump(1)
        tap(filter.findViewById<View>(R.id.btn_search)); pump(2)
        tap(sch.v<View>(R.id.train_control_urutkan)); pump(2)
        val sort = sch.sortDialog.holderView
        tap(sort.findViewById<View>(R.id.textViewHargaTerendah)); pump(1)
        tap(sort.findViewById<View>(R.id.btn_search)); pump(2)
        val seen = seen(sch)
        assertTrue(seen, "TAKSAKA" in seen && "FAJAR UTAMA YK" !in seen)
    }

    /** Trains (book and pay): a train is picked, the passenger entered, the seat booked and paid from the balance. */
    @Test fun bookAndPayTrainTicket() {
        val sch = searchYkGambir()
        click(sch, "FAJAR UTAMA YK")
        val form = follow(sch, com.bm.sc.bebasbayar.ui.activity.ticket.TrainFormActivity::class.java, 10)
        val booking = bookPassenger(form)
        tap(booking.v<View>(R.id.btn_pay))
        pump(8) { synchronized(server.state) { member.balance < 500_000 } }
        org.junit.Assert.assertEquals(500_000L - 257_500L, synchronized(server.state) { member.balance })
        org.junit.Assert.assertTrue(synchronized(server.state) { server.trainBookings.single().paid })
    }

    /** The train form: the adult passenger entered and booked; the booking screen, once its pay button shows. */
    private fun bookPassenger(form: android.app.Activity): com.bm.sc.bebasbayar.ui.activity.ticket.TrainBookingActivity {
        pump(3) { form.findViewById<View>(R.id.input_name_adult) != null }
        type(form.v<android.widget.EditText>(R.id.input_name_adult), "Sari Wulandari")
        type(form.v<android.widget.EditText>(R.id.input_no_identitas_adult), "3404015203900001")
        type(form.v<android.widget.EditText>(R.id.input_handphone_adult), "081234567890")
        tap(form.v<View>(R.id.btn_book))
        val booking = follow(form, com.bm.sc.bebasbayar.ui.activity.ticket.TrainBookingActivity::class.java, 10)
        pump(3) { booking.findViewById<View>(R.id.btn_pay)?.isShown == true }
        return booking
    }

    /** The older train flow (the Railink entry, no menu lists it here: opened by its intent) on its fixed route Medan -
     *  Kualanamu: a date picked and searched; the schedule screen once it lists the route's one train. */
    private fun railinkSchedule(): com.bm.sc.bebasbayar.ui.activity.ticket.KeretaScheduleActivity {
        val bn = openModule()
        bn.startActivity(android.content.Intent(bn, com.bm.sc.bebasbayar.ui.activity.ticket.KeretaActivity::class.java).putExtra("is:railink", true))
        val ka = follow(bn, com.bm.sc.bebasbayar.ui.activity.ticket.KeretaActivity::class.java)
        pump(10) { ka.findViewById<View>(R.id.btn_search)?.hasOnClickListeners() == true }
        tap(ka.v<View>(R.id.input_tgl_berangkat)); pump(1)
        (ka.supportFragmentManager.findFragmentByTag("date_option") as VerticalCalendarFragment)
            .notifyDateSelected(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) })
        tap(ka.v<View>(R.id.btn_search))
        val sch = follow(ka, com.bm.sc.bebasbayar.ui.activity.ticket.KeretaScheduleActivity::class.java)
        pump(8) { "RAILINK KUALANAMU" in shown(sch) }
        return sch
    }

    /** The Railink schedule's train chosen, the passenger entered and booked; the booking screen. */
    private fun railinkBooking(): com.bm.sc.bebasbayar.ui.activity.ticket.TrainBookingActivity {
        val sch = railinkSchedule()
        click(sch, "RAILINK KUALANAMU")
        val form = follow(sch, com.bm.sc.bebasbayar.ui.activity.ticket.KeretaFormActivity::class.java, 10)
        return bookPassenger(form)
    }

    /** Railink (search): the Railink schedule (one train, one price) filtered, then its filter opened again. The filter
     *  button takes focus on its first touch (the schedule makes it focusable in touch mode), so a user taps it again. */
    @Test fun railinkFilterOpensAgain() {
        val sch = railinkSchedule()
        val filter = sch.v<View>(R.id.train_control_filter)
        fun open() { tap(filter); if (sch.filterDialog?.isShowing != true) tap(filter); pump(1) }
        open()
        tap(sch.filterDialog.holderView.findViewById<View>(R.id.btn_search)); pump(2)
        open()
        assertTrue(shown(sch), sch.filterDialog.isShowing && "RAILINK KUALANAMU" in shown(sch))
    }

    /** Railink (book and pay): the Railink booking paid from the balance. */
    @Test fun railinkBookAndPay() {
        tap(railinkBooking().v<View>(R.id.btn_pay))
        pump(8) { synchronized(server.state) { member.balance < 500_000 } }
        org.junit.Assert.assertEquals(500_000L - 107_500L, synchronized(server.state) { member.balance })
        org.junit.Assert.assertTrue(synchronized(server.state) { server.trainBookings.single().paid })
    }

    /** Railink (cancel): the unpaid Railink booking, reopened from the Railink screen's "retrieve booking" link, is
     *  cancelled with a reason; the stand-in drops it and its seat is free again. */
    @Test fun railinkBookingCancelled() {
        val booking = railinkBooking()
        booking.startActivity(android.content.Intent(booking, com.bm.sc.bebasbayar.ui.activity.ticket.KeretaActivity::class.java).putExtra("is:railink", true))
        val ka = follow(booking, com.bm.sc.bebasbayar.ui.activity.ticket.KeretaActivity::class.java)
        pump(10) { ka.findViewById<View>(R.id.train_retrieve_data)?.hasOnClickListeners() == true }
        tap(ka.v<View>(R.id.train_retrieve_data))
        val kb = follow(ka, com.bm.sc.bebasbayar.ui.activity.ticket.KeretaBookingActivity::class.java)
        tap(kb.v<View>(R.id.booking_cancel))
        pump(3) { (kb.supportFragmentManager.findFragmentByTag("kereta_cancel") as? DialogFragment)?.dialog != null }
        val dlg = (kb.supportFragmentManager.findFragmentByTag("kereta_cancel") as DialogFragment).dialog!!
        type(dlg.findViewById<android.widget.EditText>(R.id.fkc_reason), "Jadwal penerbangan berubah")
        tap(dlg.findViewById<View>(R.id.btn_submit))
        pump(10) { synchronized(server.state) { server.trainBookings.isEmpty() } }
        org.junit.Assert.assertTrue(synchronized(server.state) { server.trainBookings.isEmpty() })
        org.junit.Assert.assertEquals(40, synchronized(server.state) { server.trains.first { it.name == "RAILINK KUALANAMU" }.seats })
    }

    /** The member's paid train tickets are listed from the train screen. */
    @Test fun myTrainTickets() {
        val bn = openModule()
        val day = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }.time)
        synchronized(server.state) { server.trainBookings += com.selrizo.lorneto.stub.TrainBooking("KAI7701", member.id, "16", "C", 250_000, 7_500, 1, paid = true, date = day) }
        click(bn, "Kereta")
        val ta = follow(bn, TrainActivity::class.java)
        pump(10) { ta.findViewById<View>(R.id.cv_eticket)?.hasOnClickListeners() == true }   // once the stations arrived
        tap(ta.v<View>(R.id.cv_eticket))
        val list = follow(ta, com.bm.sc.bebasbayar.ui.activity.ticket.TrainListTicketActivity::class.java)
        pump(8) { "KAI7701" in shown(list) }
        assertTrue(shown(list), "Booking Code KAI7701" in shown(list) && "GAMBIR" in shown(list))
    }

    /** From the plane screen the member picks Yogyakarta to Jakarta a week ahead, searches, picks the Garuda
     *  flight, enters the passenger, books and pays from the balance: the booking is held for that flight and paid. */
    @Test fun buyPlaneTicket() {
        val bn = openModule(2_000_000)
        click(bn, "Pesawat")
        val pa = follow(bn, com.bm.sc.bebasbayar.ui.activity.ticket.PlaneActivity::class.java)
        pump(10) { pa.v<View>(R.id.input_origin).hasOnClickListeners() }   // once the airports arrived
        dismissTip(pa)
        for ((field, city) in listOf(R.id.input_origin to "YOGYAKARTA", R.id.input_destination to "JAKARTA")) {
            tap(pa.v<View>(field)); pump(2)
            val dv = (pa.supportFragmentManager.findFragmentByTag("route_option") as DialogFragment).dialog!!.window!!.decorView
            pump(5) { views(dv).any { it is android.widget.TextView && it.isShown && it.text.toString().contains(city, true) } }
            var p: View? = views(dv).firstOrNull { it is android.widget.TextView && it.isShown && it.text.toString().contains(city, true) } ?: error("no $city: " + visibleTexts(dv))
            while (p != null && !p.isClickable) p = p.parent as? View
            tap(p!!); pump(1)
        }
        tap(pa.v<View>(R.id.input_tanggal_pesawat))
        pump(3) { pa.supportFragmentManager.findFragmentByTag("date_option") != null }
        (pa.supportFragmentManager.findFragmentByTag("date_option") as VerticalCalendarFragment)
            .notifyDateSelected(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 7) })
        tap(pa.v<View>(R.id.btn_search))
        val sch = follow(pa, com.bm.sc.bebasbayar.ui.activity.ticket.PlaneScheduleActivity::class.java)
        pump(15) { "07:00" in shown(sch) }
        click(sch, "07:00")
        val form = follow(sch, com.bm.sc.bebasbayar.ui.activity.ticket.PlaneFormActivity::class.java, 10)
        pump(5) { form.v<android.widget.LinearLayout>(R.id.parent_linear_layout_passenger).childCount > 0 }
        tap(form.rows[0]); pump(2)
        val tab = form.supportFragmentManager.findFragmentByTag("passenger") as com.bm.sc.bebasbayar.ui.fragment.pesawat.AdultPassengerTab
        val tv = tab.dialog!!.window!!.decorView
        for ((field, tag, option) in listOf(Triple(R.id.input_title, "title_option", "Tuan"), Triple(R.id.input_tipe_identitas, "type_id_option", "Kartu Tanda Penduduk"))) {
            tap(tv.findViewById<View>(field)); pump(2)
            val dv = (tab.childFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
            var p: View? = views(dv).firstOrNull { it is android.widget.TextView && it.isShown && it.text.toString().trim() == option } ?: error("no $option: " + visibleTexts(dv))
            while (p != null && !p.isClickable) p = p.parent as? View
            tap(p!!); pump(1)
        }
        type(tv.findViewById<android.widget.EditText>(R.id.input_first_name), "Sari")
        type(tv.findViewById<android.widget.EditText>(R.id.input_last_name), "Wulandari")
        type(tv.findViewById<android.widget.EditText>(R.id.input_no_identitas), "3404015203900001")
        tap(tv.findViewById<View>(R.id.btn_submit)); pump(2)
        tap(form.v<View>(R.id.plane_buyer_edit)); pump(2)
        val buyer = (form.supportFragmentManager.findFragmentByTag("buyer") as DialogFragment).dialog!!.window!!.decorView
        type(buyer.findViewById<android.widget.EditText>(R.id.input_email), "sari@contoh.id")
        tap(buyer.findViewById<View>(R.id.btn_submit)); pump(2)
        tap(form.v<View>(R.id.btn_book))
        val booking = follow(form, com.bm.sc.bebasbayar.ui.activity.ticket.PlaneBookingActivity::class.java, 10)
        pump(10) { booking.findViewById<View>(R.id.btn_pay)?.isShown == true }
        tap(booking.v<View>(R.id.btn_pay))
        pump(10) { synchronized(server.state) { member.balance < 2_000_000 } }
        org.junit.Assert.assertEquals(2_000_000L - 1_275_000L, synchronized(server.state) { member.balance })
        val t = synchronized(server.state) { server.planeTickets.single() }
        assertTrue(synchronized(server.state) { t.paid && t.airline == "TPGA" && t.flight == "GA205" && t.from == "YOGYAKARTA" && t.passengers == listOf("SARI WULANDARI") })
    }

    /** An unpaid plane booking (held by the stand-in, as a booking made in buyPlaneTicket is) is
     *  listed under the plane screen's bookings, opened with its details and paid later from the balance. */
    @Test fun payBookedPlaneTicketLater() {
        val booking = bookedPlaneTicket()
        assertTrue(shown(booking), "YOGYAKARTA" in shown(booking) && "Rp 1.275.000" in shown(booking))
        tap(booking.v<View>(R.id.btn_pay))
        pump(10) { synchronized(server.state) { member.balance < 2_000_000 } }
        org.junit.Assert.assertEquals(2_000_000L - 1_275_000L, synchronized(server.state) { member.balance })
        assertTrue(synchronized(server.state) { server.planeTickets.single().paid })
        pump(10) { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? cn.pedant.SweetAlert.SweetAlertDialog)?.isShowing == true }   // not the payment's progress dialog
        tap((org.robolectric.shadows.ShadowDialog.getLatestDialog() as cn.pedant.SweetAlert.SweetAlertDialog).getButton(cn.pedant.SweetAlert.SweetAlertDialog.BUTTON_POSITIVE))
        follow(booking, com.bm.sc.bebasbayar.ui.activity.ticket.BookingSuccessActivity::class.java)
    }

    /** A voucher the member picks on the unpaid booking (one bought with points, for planes) goes with its payment. */
    @Test fun planeVoucherGoesWithPayment() {
        val booking = bookedPlaneTicket { acc.redeemed += Triple(member.id, mapOf("id" to 9, "caption" to "Diskon Rp50.000 Tiket Pesawat", "type" to "voucher", "point" to 500,
            "description" to "Potongan tiket pesawat", "redeem_code" to "RV9", "group" to "pesawat", "nominal" to 50_000), "VC999001") }
        tap(booking.v<View>(R.id.ticket_detail_voucher_et))
        val opt = follow(booking, com.bm.sc.bebasbayar.ui.activity.list.OptionVoucherListActivity::class.java)
        pump(8) { "Diskon Rp50.000 Tiket Pesawat" in shown(opt) }
        touchText(opt, "Diskon Rp50.000 Tiket Pesawat")
        tap(opt.v<View>(R.id.btn_use))
        pump(8) { opt.isFinishing }
        back(opt, booking)
        shows(booking, "VC999001")
        tap(booking.v<View>(R.id.btn_pay))
        pump(10) { synchronized(server.state) { member.balance < 2_000_000 } }
        org.junit.Assert.assertEquals("VC999001", synchronized(server.state) { server.bb.trxOf(member).first().extra["voucher"] })
    }

    /** The unpaid booking GA8PQ4 (held by the stand-in, with what [seed] adds) opened from the plane screen's bookings. */
    private fun bookedPlaneTicket(seed: () -> Unit = {}): com.bm.sc.bebasbayar.ui.activity.ticket.PlaneBookingActivity {
        val bn = openModule(2_000_000)
        val dep = java.text.SimpleDateFormat("yyyyMMddHHmm", java.util.Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 7) }.time)
        synchronized(server.state) { server.planeTickets += com.selrizo.lorneto.stub.PlaneTicket("GA8PQ4", member.id, "TPGA", "YOGYAKARTA", "JAKARTA", dep, listOf("SARI WULANDARI"), 1_250_000, 8802, paid = false, admin = 25_000); seed() }
        click(bn, "Pesawat")
        val pa = follow(bn, com.bm.sc.bebasbayar.ui.activity.ticket.PlaneActivity::class.java)
        pump(10) { pa.v<android.widget.TextView>(R.id.notification_count).text.toString() == "1" }
        tap(pa.v<View>(R.id.iv_my_booking))
        val list = follow(pa, com.bm.sc.bebasbayar.ui.activity.ticket.PlaneListBookedActivity::class.java)
        pump(5) { views(list.window.decorView).any { it.id == R.id.btn_book && it.isShown } }
        tap(views(list.window.decorView).first { it.id == R.id.btn_book && it.isShown })
        val booking = follow(list, com.bm.sc.bebasbayar.ui.activity.ticket.PlaneBookingActivity::class.java)
        pump(10) { "GA8PQ4" in shown(booking) && booking.findViewById<View>(R.id.btn_pay)?.isShown == true }
        return booking
    }

    /** A paid plane ticket's refund: from the plane screen's e-tickets the member opens the refund form, ticks the
     *  passenger, gives a reason and sends it; the refund status list shows the booking in process. */
    @Test fun requestAndTrackPlaneRefund() {
        val bn = openModule()
        val dep = java.text.SimpleDateFormat("yyyyMMddHHmm", java.util.Locale.US).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 5) }.time)
        synchronized(server.state) { server.planeTickets += com.selrizo.lorneto.stub.PlaneTicket("GA7XK2", member.id, "TPGA", "YOGYAKARTA", "JAKARTA", dep, listOf("SARI WULANDARI"), 1_250_000, 8801) }
        click(bn, "Pesawat")
        val pa = follow(bn, com.bm.sc.bebasbayar.ui.activity.ticket.PlaneActivity::class.java)
        pump(10) { pa.v<View>(R.id.iv_ticket).hasOnClickListeners() }   // once the airports arrived
        tap(pa.v<View>(R.id.iv_ticket))
        val list = follow(pa, com.bm.sc.bebasbayar.ui.activity.ticket.PlaneListTicketActivity::class.java)
        pump(10) { views(list.window.decorView).any { it.id == R.id.btn_refund && it.isShown } }
        tap(views(list.window.decorView).first { it.id == R.id.btn_refund && it.isShown })
        val rf = follow(list, com.bm.sc.bebasbayar.ui.activity.ticket.BookingRefundActivity::class.java)
        val box = { views(rf.window.decorView).firstOrNull { it is android.widget.CheckBox && it.isShown && words(it) } }
        pump(10) { box() != null } // the passenger's row shows its name once the booking's passengers arrived
        tap(box()!!)
        type(rf.v<android.widget.EditText>(R.id.refund_field_reason), "Jadwal kerja berubah mendadak")
        tap(rf.v<View>(R.id.btn_send))
        pump(10) { synchronized(server.state) { server.planeTickets.single().refundNote != null } }
        org.junit.Assert.assertEquals(listOf("SARI WULANDARI"), synchronized(server.state) { server.planeTickets.single().refunded })
        rf.finish(); back(rf, list); list.finish(); back(list, pa)
        tap(pa.v<View>(R.id.iv_refund))
        val status = follow(pa, com.bm.sc.bebasbayar.ui.activity.ticket.RefundListActivity::class.java)
        pump(10) { "GA7XK2" in shown(status) }
        assertTrue(shown(status), "GA7XK2 - Garuda Indonesia" in shown(status) && "Jadwal kerja berubah mendadak" in shown(status))
    }

    /** The month calendar sheet (HorizontalCalendarFragment, which nothing opens yet) on a day six months ahead steps its
     *  pager there a month at a time on a timer; closed by its close icon, a month step that comes due after (run here as
     *  the timer runs it) ends the steps instead of failing. */
    @Test fun calendarSheetClosedWhileStepping() {
        val bn = openModule()
        val cal = com.bm.sc.bebasbayar.ui.fragment.ticket.HorizontalCalendarFragment.newInstance(bn)
        cal.arguments = android.os.Bundle().apply { putLong("select", Calendar.getInstance().apply { add(Calendar.MONTH, 6) }.timeInMillis) }
        cal.show(bn.supportFragmentManager, "calendar"); pump(1)
        tap(cal.requireView().findViewById(R.id.iv_close_dialog))
        cal.scrollOneMonth(-2)
        pump(1)
        assertTrue(!cal.isAdded && !bn.isFinishing)
    }

    /** The month calendar sheet whose range starts at 15:00:00.999 on a day of this month (not today): that first day is
     *  drawn in the range, not in the out-of-range grey. */
    @Test fun calendarSheetDrawsFirstDayInRange() {
        val bn = openModule()
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_MONTH) == 15) 16 else 15)
            set(Calendar.HOUR_OF_DAY, 15); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 999) }
        val cal = com.bm.sc.bebasbayar.ui.fragment.ticket.HorizontalCalendarFragment.newInstance(bn)
        cal.arguments = android.os.Bundle().apply { putLong("min", first.timeInMillis) }
        cal.show(bn.supportFragmentManager, "calendar"); pump(1)
        val day = views(cal.requireView()).first { it.id == R.id.tv_day_of_month && it.isShown && onPage(it) && (it as android.widget.TextView).text.toString() == first.get(Calendar.DAY_OF_MONTH).toString() }
        val grey = androidx.core.content.res.ResourcesCompat.getColor(bn.resources, R.color.colorDivider, null)
        assertTrue(((day.parent as View).background as? android.graphics.drawable.ColorDrawable)?.color != grey)
    }

    /** The month calendar sheet, turned (the screen rebuilt, as a rotation does) while it shows, shows its month again. */
    @Test fun calendarSheetShownAgainWhenTurned() {
        val bn = openModule()
        com.bm.sc.bebasbayar.ui.fragment.ticket.HorizontalCalendarFragment.newInstance(bn).show(bn.supportFragmentManager, "calendar"); pump(1)
        val turned = started.last { it.get() === bn }.recreate().get() as com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity; pump(1)
        val again = turned.supportFragmentManager.findFragmentByTag("calendar") as DialogFragment
        val month = java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.getDefault()).format(Calendar.getInstance().time)
        assertTrue(visibleTexts(again.requireDialog().window!!.decorView).toString(), month in visibleTexts(again.requireDialog().window!!.decorView))
    }
}

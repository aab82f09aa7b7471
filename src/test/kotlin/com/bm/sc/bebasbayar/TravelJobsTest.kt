package com.bm.sc.bebasbayar

import android.view.View
import androidx.fragment.app.DialogFragment
import com.bm.sc.bebasbayar.ui.activity.ticket.TrainActivity
import com.bm.sc.bebasbayar.ui.activity.ticket.TrainScheduleActivity
import com.selrizo.lorneto.R
import org.junit.Assert.assertTrue
import org.junit.Test
import com.bm.sc.bebasbayar.ui.fragment.ticket.VerticalCalendarFragment
import java.util.Calendar

class TravelJobsTest : BbJobs() {
    /** Job 3.1 (search): stations come from the server, a route and tomorrow are picked (the app lists no train leaving
     *  within three hours), the schedule lists that route's trains. */
    @Test fun searchTrainTickets() {
        val bn = openModule()
        click(bn, "Kereta")
        val ta = follow(bn, TrainActivity::class.java)
        pump(5) { ta.findViewById<View>(R.id.input_origin) != null }
        for ((field, station) in listOf(R.id.input_origin to "Yogyakarta", R.id.input_destination to "Gambir")) {
            ta.v<View>(field).performClick(); pump(2)
            val picker = ta.supportFragmentManager.findFragmentByTag("route_option") as DialogFragment
            val dv = picker.dialog!!.window!!.decorView
            val row = views(dv).firstOrNull { it is android.widget.TextView && it.isShown && it.text.toString().contains(station, true) }
                ?: error("no $station in the picker: " + visibleTexts(dv))
            var p: View? = row; while (p != null && !p.isClickable) p = p.parent as? View
            p!!.performClick(); pump(1)
        }
        ta.v<View>(R.id.input_tgl_berangkat).performClick(); pump(1)
        (ta.supportFragmentManager.findFragmentByTag("date_option") as VerticalCalendarFragment)
            .notifyDateSelected(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) })
        ta.v<View>(R.id.btn_search).performClick()
        val sch = follow(ta, TrainScheduleActivity::class.java)
        pump(8) { "TAKSAKA" in shown(sch) }
        assertTrue(shown(sch), "TAKSAKA" in shown(sch) && "FAJAR UTAMA YK" in shown(sch) && "PRAMEKS" !in shown(sch))
    }
}

package com.lorneto.survey

import com.lorneto.ride.Screen
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.R
import com.selrizo.lorneto.seedOrder
import com.selrizo.lorneto.stub.RideCourierState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// The survey jobs through the app's screens, with the API server stand-in (RideCourierRoutes).
class SurveyJobsTest : AppTest() {
    /** The install survey, opened by its link: its two questions show, the user answers each and sends them; each
     *  answer reaches the stand-in under its own question. */
    @Test
    fun answerInstallSurvey() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        open(main, "surveyInstallFragment/1?title=Survei%20Pengguna%20Baru&userId=$uid")
        assertEquals(R.id.surveyInstallFragment, main.navController.currentDestination?.id)
        val t = Screen.waitText(main, "Apakah driver mengantar dengan aman?")
        assertTrue(t.toString(), "Apakah driver mengantar dengan aman?" in t)
        // Each question reads above its options, and the options show no empty field.
        assertTrue(Screen.above(Screen.byText(main, "Apakah driver mengantar dengan aman?")!!, Screen.byText(main, "Ya, aman")!!))
        assertTrue(Screen.above(Screen.byText(main, "Kurang aman")!!, Screen.byText(main, "Apakah driver datang tepat waktu?")!!))
        assertEquals(null, Screen.byId(main, "tie_single_answer"))
        Screen.tapText(main, "Ya, aman")
        Screen.tapText(main, "Terlambat")
        Screen.tapText(main, "Kirim", 3)
        val answers = synchronized(server.state) { server.state.part(RideCourierState::class) { RideCourierState() } }.installAnswers
        pump(10) { synchronized(server.state) { answers.containsKey(uid) } }
        assertEquals(listOf("1" to "11", "2" to "22"), synchronized(server.state) { answers[uid] }?.map { it["id_pertanyaan"].asString to it["answer"].asString })
    }

    /** A finished silent ride: the user rates its driver from the reviews list (the home's link), and the app asks the post-trip
     *  survey (not yet answered there); the user answers its two questions and sends them; the stand-in keeps each
     *  answer under its question and the order. */
    @Test
    fun answerPostTripSurvey() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        val o = synchronized(server.state) { seedOrder(uid, 1, "00").also { server.state.part(RideCourierState::class) { RideCourierState() }.modes[it.id] = 1 } }
        open(main, "rate_driver_list", 1)
        val stars = { main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_review_driver_list)?.findViewHolderForAdapterPosition(0)?.itemView
            ?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_emoji_rate) }
        pump(10) { (stars()?.childCount ?: 0) >= 5 }
        tap(stars()!!.getChildAt(4), 1)
        pump(5) { main.navController.currentDestination?.id == R.id.reviewDriverFragment }
        Screen.tapId(main, "mb_sending_review_driver", 1)
        pump(10) { main.navController.currentDestination?.id == R.id.surveyFragment }
        assertEquals(R.id.surveyFragment, main.navController.currentDestination?.id)
        Screen.tapText(main, "Ya, aman")
        Screen.tapText(main, "Terlambat")
        Screen.tapText(main, "Kirim", 3)
        val answers = synchronized(server.state) { server.state.part(RideCourierState::class) { RideCourierState() } }.surveyAnswers
        pump(10) { synchronized(server.state) { answers.containsKey(o.id) } }
        assertEquals(listOf("1" to "11", "2" to "22"), synchronized(server.state) { answers[o.id] }?.map { it["id_pertanyaan"].asString to it["answer"].asString })
    }
}

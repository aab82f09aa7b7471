/*
 * Drives three report flows through Robolectric, for a post, a dish from a post's related menu and
 * a comment, each from its entry point in the app to the final page, and then checks what the
 * server state recorded. Each test seeds the state with SocialAppTest helpers, starts and signs in
 * to the app, reaches the item and captures the intent of the report screen the app starts. It
 * then builds that activity itself, because Robolectric only records started activities and does
 * not launch them. All three share pickReasonAndConfirm, and each reads the state under the lock
 * on server.state.
 */
package com.selrizo.report

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.selrizo.eatline.SocialAppTest
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.SocialState
import com.selrizo.report.ui.ReportActivity
import com.selrizo.report.ui.ReportCommentActivity
import com.selrizo.report.ui.ReportFoodActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class ReportJobsTest : SocialAppTest() {
    /** Picks a reason on the report screen, and on the page that follows whether to block the creator and hide the post,
     *  then confirms, as the user does. */
    private fun pickReasonAndConfirm(a: Activity, reason: String, block: Boolean = false, hide: Boolean = false) {
        // Waits for the reason's text first; the lookup on the next line throws when no row's text
        // equals the reason exactly.
        waitForText(a, reason, 40)
        tap(shown<View>(a, R.id.tvReasonName).first { (it as TextView).text.toString() == reason })
        // The block checkbox appearing is the sign that the page after the reason list is showing.
        pump(20) { shown<View>(a, R.id.cbBlockUser).isNotEmpty() }
        // single() fails unless exactly one such box is shown.
        if (block) tap(shown<CheckBox>(a, R.id.cbBlockUser).single())
        if (hide) tap(shown<CheckBox>(a, R.id.cbBlockPosting).single())
        tap(shown<View>(a, R.id.btnNext).single())
        // getLatestDialog is null until some dialog has been created, hence the safe call while
        // waiting.
        pump(20) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // Confirms in the dialog's own view tree, since its button is not part of the activity's
        // views.
        tap(shown<View>(dialog, R.id.btnDialogPositive).single())
        // The final page shows once the app has the stand-in's answer, which it sends after keeping the report, block and hide.
        pump(20) { shown<View>(a, R.id.btnDone).isNotEmpty() }
    }

    @Test
    fun reportAPostFromItsPageAndBlockItsCreator() {
        val (creator, post) = creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.eatline/navigation_eatline_by_id/${post.id}/false")
        pump(40) { shown<View>(main.get(), R.id.layoutReport).isNotEmpty() }
        tap(shown<View>(main.get(), R.id.layoutReport).first())
        // nextStartedActivity takes the intent off Robolectric's queue, so a second call would not
        // return it again.
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, intent.component?.className)
        // visible() attaches the views so that shown() can find them, and the controller is added
        // to started.
        val report = Robolectric.buildActivity(ReportActivity::class.java, intent).setup().visible().also { started += it }
        pickReasonAndConfirm(report.get(), "Spam", block = true, hide = true)
        synchronized(server.state) {
            // Exactly one post report must exist, compared by user, target as a string and block
            // value.
            assertEquals(listOf(Triple(id(me), post.id.toString(), 3)), social.reports.filter { it.kind == "post" }.map { Triple(it.user, it.target, it.block) })
            assertTrue(social.blocked.toString(), (id(me) to id(creator)) in social.blocked)
            assertTrue(social.hidden.toString(), (id(me) to post.id) in social.hidden)
        }
    }

    /** A dish of a post's related menu, long-pressed, reported. */
    @Test
    fun reportAFoodItem() {
        val (u, _) = creatorWithPost()
        // The food assertion below expects target "11", so Gudeg Komplit must be the seeded dish
        // with id 11.
        dishesPost(id(u), "Gudeg Bu Sri paling legit", listOf(11, 12))
        val main = startApp()
        signInSocial(main.get())
        openFeed(main.get(), "Gudeg Bu Sri paling legit")
        val sheet = openRelatedMenu(main.get(), "Gudeg Komplit")
        longPress(shown<TextView>(sheet, R.id.tvMenuName).single { it.text.toString() == "Gudeg Komplit" })
        pump(10) { ShadowDialog.getLatestDialog()?.let { it.isShowing && visibleTexts(it.window!!.decorView).contains("Laporkan menu ini?") } == true }
        tap(shown<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.btnDialogPositive).single())
        var intent: Intent? = null
        // Drains started intents until one targets ReportFoodActivity, dropping any others; the
        // sequence ends when the queue returns null, and the pump retries.
        pump(10) { intent = generateSequence { shadowOf(main.get()).nextStartedActivity }.firstOrNull { it.component?.className == ReportFoodActivity::class.java.name }; intent != null }
        val report = Robolectric.buildActivity(ReportFoodActivity::class.java, intent).setup().visible().also { started += it }
        // The matched text is passed as the assertion message, so a failure shows what the screen
        // held.
        val t = waitForText(report.get(), "Pilih alasan melaporkan menu ini", 30)
        assertTrue(t.toString(), "Pilih alasan melaporkan menu ini" in t)
        // Neither box is ticked here, so this test checks only the food report.
        pickReasonAndConfirm(report.get(), "Penipuan")
        assertEquals(listOf("11"), synchronized(server.state) { social.reports.filter { it.kind == "food" }.map { it.target } })
    }

    @Test
    fun reportACommentFromItsPost() {
        val (creator, post) = creatorWithPost()
        // Added to the state before the app starts, so the post page loads the comment with the
        // post.
        val comment = SocialState.Comment(server.state.next(), post.id, 0, id(creator), "Yang antre jangan nyerobot", emptyList(), "2026-12-14T09:00:00.000Z")
        social.comments += comment
        val main = startApp()
        val me = signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.eatline/navigation_eatline_by_id/${post.id}/false")
        waitForText(main.get(), "Sate klathak", 40)
        // first() works because the seeded comment is the post's only comment.
        tap(shown<View>(main.get(), R.id.image_view_option_comment).first())
        pump(40) { ShadowDialog.getLatestDialog()?.let { visibleTexts(it.window!!.decorView).any { t -> "jangan nyerobot" in t } } == true }
        tap(shown<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.btnReport).single())
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(ReportCommentActivity::class.java.name, intent.component?.className)
        val report = Robolectric.buildActivity(ReportCommentActivity::class.java, intent).setup().visible().also { started += it }
        // Only blocking is ticked, so the assertions check the comment report and the block and
        // leave hidden alone.
        pickReasonAndConfirm(report.get(), "Spam", block = true)
        synchronized(server.state) {
            assertEquals(listOf(comment.id.toString()), social.reports.filter { it.kind == "comment" }.map { it.target })
            assertTrue(social.blocked.toString(), (id(me) to id(creator)) in social.blocked)
        }
    }
}

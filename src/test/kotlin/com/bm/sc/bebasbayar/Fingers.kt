package com.bm.sc.bebasbayar

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.AppTest.Companion.views
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Steps of the report, account, rewards and messages tests, each tapping as a finger does (AppTest.tap).

/** Taps the shown text [text] in [root] where it lies; waits up to [wait] s for it, then scrolls the lists down to it
 *  as a user looks for it. */
fun BbJobs.touchText(root: View, text: String, wait: Int = 5) {
    fun find() = AppTest.findShown(root) { it is TextView && it !is EditText && it.text.toString().trim() == text }
    var v: View? = null
    AppTest.pump(wait) { v = find(); v != null }
    if (v == null) scrollDown(root) { v = find(); v != null }
    AppTest.tap(v ?: throw AssertionError("no \"$text\" in ${AppTest.visibleTexts(root)}"))
}

fun BbJobs.touchText(a: Activity, text: String, wait: Int = 5) = touchText(a.window.decorView, text, wait)

/** Taps the item [text] of [bn] that opens [cls] (several items can share a label) and follows it. */
fun <T : Activity> BbJobs.touchOpen(bn: Activity, text: String, cls: Class<T>): T {
    for (v in views(bn.window.decorView).filter { it is TextView && it.isShown && it.text.toString().trim() == text }) {
        AppTest.tap(v)
        val next = shadowOf(bn).peekNextStartedActivity() ?: continue
        if (next.component?.className == cls.name) return follow(bn, cls)
        shadowOf(bn).nextStartedActivity
    }
    error("no '$text' opens ${cls.simpleName}")
}

/** Opens the profile page's group [group] and taps its item [item], which starts [cls]. */
fun <T : Activity> BbJobs.touchProfile(bn: Activity, group: String, item: String, cls: Class<T>): T {
    touchTab(bn, com.selrizo.lorneto.R.id.menu_profile); scrollTo(bn, group); touchText(bn, group); scrollTo(bn, item); return touchOpen(bn, item, cls)
}

/** Taps the shown text [text] in the dialog fragment [tag] of [a]. */
fun BbJobs.touchPick(a: FragmentActivity, tag: String, text: String) {
    AppTest.pump(10) { (a.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
    touchText((a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView, text)
}

/** Taps the bottom bar's item [id] on [a]. The module hides its bottom bar (BottomNavigationActivity.onCreate, first
 *  commit), so no finger reaches its history and profile tabs there: the bar then selects the item as a tap on it would. */
fun BbJobs.touchTab(a: Activity, id: Int) {
    val bar = views(a.window.decorView).filterIsInstance<BottomNavigationView>().first()
    if (bar.isShown) AppTest.tap(bar.findViewById(id)) else bar.selectedItemId = id
    settlePagers(a)
    AppTest.pump(1)
}

/** Robolectric draws no frames: the slide of [a]'s shown pagers to their page runs as its frames would run it. */
fun settlePagers(a: Activity) {
    val pagers = views(a.window.decorView).filterIsInstance<androidx.viewpager.widget.ViewPager>().filter { it.isShown }
    repeat(60) { pagers.forEach { it.computeScroll() }; shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)) }
}

/** Waits for the module's alert that says [text] and taps its confirm button. */
fun BbJobs.touchConfirm(text: String) {
    fun alert() = ShadowDialog.getLatestDialog() as? cn.pedant.SweetAlert.SweetAlertDialog
    AppTest.pump(10) { alert()?.takeIf { it.isShowing }?.window?.decorView?.let { d -> AppTest.visibleTexts(d).any { text in it } } == true }
    check(alert()?.window?.decorView?.let { d -> AppTest.visibleTexts(d).any { text in it } } == true) { "no alert saying '$text'" }
    AppTest.tap(alert()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
}

/** The windows shown now (activities, dialogs, popups), topmost last. */
@Suppress("UNCHECKED_CAST")
fun windows(): List<View> {
    val wmg = Class.forName("android.view.WindowManagerGlobal")
    val f = wmg.getDeclaredField("mViews").apply { isAccessible = true }
    return (f.get(wmg.getMethod("getInstance").invoke(null)) as List<View>).toList()
}

/** Opens [a]'s toolbar overflow menu and taps its item [title] as a user does. */
fun BbJobs.touchMenu(a: Activity, title: String) {
    AppTest.tap(views(a.window.decorView).first { it.isShown && it.javaClass.simpleName == "OverflowMenuButton" })
    touchText(windows().last(), title)
}

/** Picks [day], a day of the month before the one the shown date picker [picker] opens on, as a finger does: the previous
 *  month's arrow, the day where its month view draws it, OK. */
fun BbJobs.touchDayLastMonth(picker: com.wdullaer.materialdatetimepicker.date.DatePickerDialog, day: java.util.Calendar) {
    AppTest.pump(5) { picker.dialog?.isShowing == true }
    val dv = picker.dialog!!.window!!.decorView
    AppTest.tap(views(dv).first { it.id == com.wdullaer.materialdatetimepicker.R.id.mdtp_previous_month_arrow })
    fun month() = views(dv).filterIsInstance<com.wdullaer.materialdatetimepicker.date.MonthView>().firstOrNull { m ->
        m.month == day.get(java.util.Calendar.MONTH) && android.graphics.Rect().let { m.getGlobalVisibleRect(it) && it.width() == m.width } }
    AppTest.comeToRest(); AppTest.pump(5) { month() != null }
    val m = month()!!
    val at = (0 until m.width step 4).flatMap { x -> (0 until m.height step 4).map { android.graphics.PointF(x.toFloat(), it.toFloat()) } }
        .filter { m.getDayFromLocation(it.x, it.y) == day.get(java.util.Calendar.DAY_OF_MONTH) }
    AppTest.touch(m, android.graphics.PointF(at.map { it.x }.average().toFloat(), at.map { it.y }.average().toFloat()))
    AppTest.tapText(dv, dv.context.getString(android.R.string.ok))
}

package com.lorneto.ride

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.selrizo.lorneto.AppTest
import org.robolectric.shadows.ShadowDialog

/** What the user sees and taps: the activity's window and the dialog on top of it. */
object Screen {
    fun roots(a: Activity): List<View> = listOfNotNull(a.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
    fun texts(a: Activity): List<String> = roots(a).flatMap { AppTest.visibleTexts(it) }

    fun find(v: View, match: (View) -> Boolean): View? {
        if (!v.isShown) return null
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }
    fun byId(a: Activity, name: String): View? = roots(a).reversed().firstNotNullOfOrNull { r ->
        find(r) { it.id != View.NO_ID && it.id > 0 && runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() == name }
    }
    fun byText(a: Activity, text: String): View? = roots(a).reversed().firstNotNullOfOrNull { r -> find(r) { it is TextView && it.text.toString().trim() == text } }

    /** Taps [v] as a finger does (AppTest.tap): the touch lands at its centre, where the view or the clickable one
     *  holding it takes it. */
    fun tap(v: View?, seconds: Int = 2) = AppTest.tap(checkNotNull(v) { "nothing to tap" }, seconds)
    fun tapText(a: Activity, text: String, seconds: Int = 2) = tap(waitFor(a, 15) { byText(a, text)?.takeIf { clickable(it) != null } } ?: error("no '$text' in ${texts(a)}"), seconds)
    fun tapId(a: Activity, name: String, seconds: Int = 2) = tap(waitFor(a, 15) { byId(a, name)?.takeIf { clickable(it) != null } } ?: error("no #$name in ${texts(a)}"), seconds)
    private fun clickable(v: View): View? { var c: View? = v; while (c != null && !c.isClickable) c = c.parent as? View; return c }
    /** Types [text] into the field #[name] as the keyboard does (AppTest.type). */
    fun type(a: Activity, name: String, text: String, seconds: Int = 3) =
        AppTest.type((waitFor(a) { byId(a, name) } ?: error("no #$name")) as EditText, text, seconds)
    /** The bottom bar's history, then its page [tab] by its tab, as a finger opens them. */
    fun history(a: Activity, tab: Int) {
        // The bottom bar shows on the main screens: from an inner one the user goes back to it first.
        val item = { a.findViewById<View>(com.selrizo.lorneto.R.id.mobile_nav_history)?.takeIf { it.isShown } }
        repeat(4) { if (item() == null) { (a as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed(); AppTest.pump(2) } }
        tap(waitFor(a) { item() } ?: error("no history in the bottom bar: ${texts(a)}"), 3)
        val tabs = waitFor(a) { a.findViewById<com.google.android.material.tabs.TabLayout>(com.selrizo.lorneto.R.id.tab_layout)?.getTabAt(tab) }
        tap(checkNotNull(tabs) { "no history tab $tab: ${texts(a)}" }.view, 2)
    }
    /** [a] lies wholly above [b] on the screen (read before it, not drawn over it). */
    fun above(a: View, b: View): Boolean {
        val ra = IntArray(2).also { a.getLocationOnScreen(it) }; val rb = IntArray(2).also { b.getLocationOnScreen(it) }
        return a.height > 0 && b.height > 0 && ra[1] + a.height <= rb[1]
    }
    /** What [v] draws, as a picture. */
    fun drawn(v: View): android.graphics.Bitmap =
        android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) }
    fun <T> waitFor(a: Activity, seconds: Int = 10, get: () -> T?): T? { var r: T? = null; AppTest.pump(seconds) { r = get(); r != null }; return r }
    fun waitText(a: Activity, text: String, seconds: Int = 10): List<String> { AppTest.pump(seconds) { texts(a).any { text in it } }; return texts(a) }
}


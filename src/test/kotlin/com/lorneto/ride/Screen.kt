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

    /** Taps the view or the nearest clickable view holding it. */
    fun tap(v: View?, seconds: Int = 2) {
        var c: View? = checkNotNull(v) { "nothing to tap" }
        while (c != null && !c.isClickable) c = c.parent as? View
        checkNotNull(c) { "no clickable parent" }.performClick()
        AppTest.pump(seconds)
    }
    fun tapText(a: Activity, text: String, seconds: Int = 2) = tap(waitFor(a, 15) { byText(a, text)?.takeIf { clickable(it) != null } } ?: error("no '$text' in ${texts(a)}"), seconds)
    fun tapId(a: Activity, name: String, seconds: Int = 2) = tap(waitFor(a, 15) { byId(a, name)?.takeIf { clickable(it) != null } } ?: error("no #$name in ${texts(a)}"), seconds)
    private fun clickable(v: View): View? { var c: View? = v; while (c != null && !c.isClickable) c = c.parent as? View; return c }
    fun type(a: Activity, name: String, text: String, seconds: Int = 3) {
        val e = (waitFor(a) { byId(a, name) } ?: error("no #$name")) as EditText
        e.requestFocus(); e.setText(text); AppTest.pump(seconds)
    }
    fun <T> waitFor(a: Activity, seconds: Int = 10, get: () -> T?): T? { var r: T? = null; AppTest.pump(seconds) { r = get(); r != null }; return r }
    fun waitText(a: Activity, text: String, seconds: Int = 10): List<String> { AppTest.pump(seconds) { texts(a).any { text in it } }; return texts(a) }
}


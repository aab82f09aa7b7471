/*
 * Gives video player activities the same app-bar wiring as the plain custom-bar base: subclasses
 * supply the bar view, title and next listener, and the bar is applied in onCreate.
 */
package com.selrizo.content_creator.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selrizo.eatline_core.R
import com.selrizo.eatline_core.helpers.setClickableOrHide
import com.selrizo.eatline_core.helpers.setTextOrHide

abstract class BaseCustomBarVPActivity : BaseVideoPlayerActivity() {
    abstract val nextAct: View.OnClickListener?

    abstract val appbar: View
    abstract val activityTitle: String?
    fun applyAppbar() {
        val navTitle = appbar.findViewById<AppCompatTextView>(R.id.btnTitleNav)
        val navNext = appbar.findViewById<AppCompatTextView>(R.id.btnNextNav)
        val navCancel = appbar.findViewById<AppCompatTextView>(R.id.btnCancelNav)

        navTitle.setTextOrHide(activityTitle)
        navNext.setClickableOrHide(nextAct)
        // The cancel action is fixed here rather than supplied by the subclass, and its view
        // argument is unused.
        navCancel.setClickableOrHide { v: View ->
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyAppbar()
    }
}

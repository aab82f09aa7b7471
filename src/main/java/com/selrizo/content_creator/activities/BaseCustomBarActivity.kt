/*
 * Wires a shared app bar to values each subclass supplies: the bar view, a title and optional next
 * and back listeners. The title, next and cancel text views are found inside the bar and handed to
 * the eatline_core helpers during onCreate.
 */
package com.selrizo.content_creator.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selrizo.eatline_core.R
import com.selrizo.eatline_core.activities.BaseActivity
import com.selrizo.eatline_core.helpers.setClickableOrHide
import com.selrizo.eatline_core.helpers.setTextOrHide

abstract class BaseCustomBarActivity : BaseActivity() {
    abstract val nextAct:  View.OnClickListener?
    abstract val backAct:  View.OnClickListener?

    abstract val appbar: View
    abstract val activityTitle: String?
    fun applyAppbar(){
        val navTitle = appbar.findViewById<AppCompatTextView>(R.id.btnTitleNav)
        val navNext = appbar.findViewById<AppCompatTextView>(R.id.btnNextNav)
        val navCancel = appbar.findViewById<AppCompatTextView>(R.id.btnCancelNav)

        navTitle.setTextOrHide(activityTitle)
        navNext.setClickableOrHide(nextAct)
        navCancel.setClickableOrHide(backAct)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs right after base setup, so appbar must already resolve to a view that contains
        // all three ids.
        applyAppbar()
    }
}

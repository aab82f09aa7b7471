/*
 * Extends BaseActivity with a toolbar found in the subclass's appbar view. After super.onCreate
 * sets the layout, applyAppbar installs the toolbar as the support action bar, fills the custom
 * title and subtitle views, and sends navigation clicks to onBackPressed.
 */
package com.selrizo.eatline_core.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.selrizo.eatline_core.R
import com.selrizo.eatline_core.helpers.setTextOrHide

abstract class BaseAppBarActivity : BaseActivity() {


    abstract val appbar: View

    abstract val activityTitle: String

    abstract val activitySubTitle: String?

    /**
     * Apply appbar
     */
    fun applyAppbar() {
        // The !! throws if the appbar view lacks these ids.
        val toolbar = appbar.findViewById<Toolbar>(R.id.toolbar_eatline)!!
        val toolbarSubtitle = appbar.findViewById<AppCompatTextView>(R.id.toolbar_subtitle)!!
        setSupportActionBar(toolbar)
        setActivityTitle(activityTitle)
        toolbarSubtitle.setTextOrHide(activitySubTitle)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // The built-in title is blanked so that only the custom toolbar_title view shows text.
            title = ""
        }
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyAppbar()
    }


    fun setActivityTitle(title: String) {
        appbar.findViewById<AppCompatTextView>(R.id.toolbar_title)!!.also {
            it.text = title
        }
    }

}

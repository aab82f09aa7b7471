/*
 * Gives picker screens one shared setup path: a subclass calls the two-argument onCreate with its
 * layout, which applies the PickerManager theme before inflating the layout, installs the layout's
 * toolbar as the action bar with an up arrow, and locks orientation when PickerManager asks for
 * portrait or landscape only. initView is called last, so subclasses can look up views there.
 */
package com.selrizo.eatfilepicker

import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.selrizo.eatfilepicker.utils.Orientation

abstract class BaseFilePickerActivity : AppCompatActivity() {

    fun onCreate(savedInstanceState: Bundle?, @LayoutRes layout: Int) {
        super.onCreate(savedInstanceState)
        val pickerManager = PickerManager.getInstance()
        setTheme(pickerManager.getTheme())
        setContentView(layout)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_file_picker)
        setSupportActionBar(toolbar)
        // The layout must contain a Toolbar with id toolbar_file_picker, because the action bar is
        // dereferenced with !! here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        when (PickerManager.getInstance().getOrientation()) {
            Orientation.PORTRAIT_ONLY -> requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Orientation.LANDSCAPE_ONLY -> requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> {}
        }
        initView()
    }

    abstract fun initView()
}

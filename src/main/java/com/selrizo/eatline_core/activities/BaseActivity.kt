/*
 * A base activity that sets its content in onCreate from the subclass's layout, which may be a
 * View or a layout resource Int; any other type sets nothing.
 */
package com.selrizo.eatline_core.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    abstract val layout:Any

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayout()
    }

    fun setLayout() {
       val layout =layout
        when (layout) {
            is View -> setContentView(layout)
            is Int -> setContentView(layout)
        }
    }


}

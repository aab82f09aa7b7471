/*
 * Subclasses set up their views in initView, which runs from onViewCreated once the fragment's
 * view exists, after the superclass call.
 */
package com.garralor.imageeditengine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {

    abstract fun initView(view: View)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }
}

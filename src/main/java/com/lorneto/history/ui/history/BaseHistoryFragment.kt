/*
 * Base for history fragments that share an OrderSubscribeViewModel obtained through Koin.
 * Subclasses supply setupUi, run once per view creation with the current isVerse, and
 * setupObserve, run after view creation and again on every resume, so it runs twice on first
 * display.
 */
package com.lorneto.history.ui.history

import android.os.Bundle
import android.view.View
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.ui.viewmodel.OrderSubscribeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseHistoryFragment : BaseFragment() {

    abstract fun setupUi(view: View, savedInstanceState: Bundle?, isVerse: Boolean)
    abstract fun setupObserve()

    val subscribeViewModel: OrderSubscribeViewModel by viewModel()

    var isVerse: Boolean = true

    override fun onResume() {
        super.onResume()
        setupObserve()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi(view, savedInstanceState, isVerse)
        setupObserve()
    }
}

/*
 * Template for report pages. onCreateView delegates to getLayout, and onViewCreated calls initUI
 * after super, so subclasses set up views that already exist.
 */
package com.selrizo.report.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selrizo.report.interfaces.ReportInterface

/**
 * A page of the report flow: the host activity is its ReportInterface listener while attached.
 */
abstract class BaseFragment : Fragment() {
    var listener: ReportInterface? = null

    abstract fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun initUI()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ReportInterface leaves listener null, so subclasses must
        // handle null.
        if (context is ReportInterface) listener = context
    }

    override fun onDetach() {
        // Cleared before super, so no reference to the host outlives the attachment.
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getLayout(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
    }
}

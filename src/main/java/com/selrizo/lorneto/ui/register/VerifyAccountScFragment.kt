/*
 * Inflates the verify-account screen layout through its view binding and returns the root view; it
 * adds no other behaviour to BaseFragment.
 */
package com.selrizo.lorneto.ui.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.databinding.FragmentVerifyAccountScBinding

class VerifyAccountScFragment : BaseFragment() {
    lateinit var binding: FragmentVerifyAccountScBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // false leaves attaching the view to the fragment system; binding is only usable after
        // this runs.
        binding = FragmentVerifyAccountScBinding.inflate(inflater, container, false)
        return binding.root
    }
}

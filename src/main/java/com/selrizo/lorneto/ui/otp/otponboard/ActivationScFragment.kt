/*
 * Inflates the activation screen's layout into a view binding and returns its root; all other
 * behaviour comes from BaseFragment.
 */
package com.selrizo.lorneto.ui.otp.otponboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.databinding.FragmentActivationScBinding

class ActivationScFragment : BaseFragment() {
    lateinit var binding: FragmentActivationScBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot lets the fragment manager add the returned root to the
        // container itself.
        binding = FragmentActivationScBinding.inflate(inflater, container, false)
        return binding.root
    }

}

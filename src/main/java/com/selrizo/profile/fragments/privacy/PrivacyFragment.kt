/*
 * Inflates the privacy screen binding in onCreateView. Once the view exists, it wires three views
 * to the fragment's NavController: the back icon pops the stack, and the two rows navigate by the
 * actions declared from this fragment.
 */
package com.selrizo.profile.fragments.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.profile.databinding.FragmentPrivacyBinding

/** Privacy menu: leads to the blocked accounts and the blocked content lists. */
class PrivacyFragment : BaseFragment() {
    /**
     * This is set in onCreateView, so reading it before then throws.
     */
    lateinit var binding: FragmentPrivacyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // popBackStack returns to whichever destination opened this screen.
        binding.iconBack.setOnClickListener { findNavController().popBackStack() }
        binding.lineUserBlock.setOnClickListener {
            findNavController().navigate(PrivacyFragmentDirections.actionPrivacyFragmentToBlockAccountFragment())
        }
        binding.lineKontenBlock.setOnClickListener {
            findNavController().navigate(PrivacyFragmentDirections.actionPrivacyFragmentToBlockContentFragment())
        }
    }
}

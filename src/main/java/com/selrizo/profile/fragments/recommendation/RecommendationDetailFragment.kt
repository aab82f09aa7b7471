/*
 * Shows the recommendation detail layout and wires only its back icon, which pops this destination
 * off the navigation back stack.
 */
package com.selrizo.profile.fragments.recommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.profile.databinding.FragmentRecommendationDetailBinding

class RecommendationDetailFragment : BaseFragment() {
    /**
     * Assigned in onCreateView. onViewCreated relies on that order, because reading an unset
     * lateinit throws.
     */
    lateinit var binding: FragmentRecommendationDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecommendationDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconBack.setOnClickListener { findNavController().popBackStack() }
    }
}

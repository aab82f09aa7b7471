/*
 * Shows the recommendation list screen. onCreateView inflates the view binding and returns its
 * root. The adapter starts with an empty list and is built lazily the first time it is read.
 */
package com.selrizo.profile.fragments.recommendation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrizo.profile.adapter.RecommendationAdapter
import com.selrizo.profile.databinding.FragmentRecommendationListBinding
import com.selrizo.lorneto.core.base.BaseFragment

class RecommendationListFragment : BaseFragment() {

    lateinit var binding : FragmentRecommendationListBinding

    /**
     * Since requireContext throws when the fragment has no context, the first read of adapter must
     * come after the fragment is attached.
     */
    private val adapter by lazy {
        RecommendationAdapter(requireContext(), emptyList())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = FragmentRecommendationListBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}

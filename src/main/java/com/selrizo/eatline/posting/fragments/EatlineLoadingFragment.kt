/*
 * Shows a loading placeholder. onCreateView inflates binding, and initUI then writes the given
 * text into its tvLoading label, so initUI must not run before the view has been created.
 */
package com.selrizo.eatline.posting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrizo.eatline.databinding.FragmentContentLoadingBinding

class EatlineLoadingFragment : EatlinePlaceholderFragment() {

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentContentLoadingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContentLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUI(text: String) {
        binding.tvLoading.text = text
    }

    override fun getPlaceholderType(): Int {
        return 0
    }
}

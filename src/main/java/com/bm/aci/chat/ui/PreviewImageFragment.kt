package com.bm.aci.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bm.aci.chat.core.load
import com.bm.aci.chat.databinding.DialogPreviewImagesBinding

class PreviewImageFragment(private val url: String) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPreviewImagesBinding.inflate(inflater, container, false)
        binding.ivPreviewImages.load(url)
        binding.ivCloses.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

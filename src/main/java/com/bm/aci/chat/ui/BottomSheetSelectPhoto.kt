package com.bm.aci.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bm.aci.chat.databinding.DialogSelectImageBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BottomSheetSelectPhoto(private val which: Which) : BottomSheetDialogFragment() {

    interface Which {
        fun fromCamera()
        fun fromGallery()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSelectImageBinding.inflate(inflater, container, false)
        binding.ivCamera.setOnClickListener {
            which.fromCamera()
            dismiss()
        }
        binding.ivGallery.setOnClickListener {
            which.fromGallery()
            dismiss()
        }
        return binding.root
    }
}

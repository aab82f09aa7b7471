/*
 * Shows a full-screen, non-cancelable loading dialog with a transparent window background, and
 * lets callers change its subtitle text. The binding exists only after onCreate has run, which
 * happens when the dialog is first created or shown.
 */
package com.selrizo.lorneto.core.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.selrizo.lorneto.core.databinding.DialogLoadingBinding

class LoadingDialog(context : Context)  : Dialog(context) {
    /**
     * Assigned in onCreate, so calling setTitleLoading before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogLoadingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * The title passes through setCustomeTextHTML before it is set on the subtitle view, so it may
     * contain HTML markup.
     */
    fun setTitleLoading(title : String){
        binding.tvSubtitleDialog.text = title.setCustomeTextHTML()
    }
}

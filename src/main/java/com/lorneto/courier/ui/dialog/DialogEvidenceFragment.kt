/*
 * A dialog fragment that loads the evidence image through Glide and shows label as the title and
 * name as the subtitle. The back button dismisses it, and onStart stretches the dialog window to
 * fill the screen.
 */
package com.lorneto.courier.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.lorneto.courier.databinding.DialogPreviewEvidenceBinding

/**
 * Full-screen preview of a delivery's proof photo, with the recipient's name or the failure reason
 * under [label].
 */
class DialogEvidenceFragment(
    private val evidence: String,
    private val label: String,
    private val name: String
) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogPreviewEvidenceBinding.inflate(inflater, container, false)
        Glide.with(binding.ivPreviewImages).load(evidence).into(binding.ivPreviewImages)
        binding.tvTitleEvidence.text = label
        binding.tvSubtitleEvidence.text = name
        binding.mbBack.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by the time onStart runs; the safe calls skip the resize when there is
        // no dialog or window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}

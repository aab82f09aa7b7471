/*
 * Shows a full-height bottom sheet offering camera, gallery or back, and passes the choice to an
 * ImageChooser listener. The listener comes from the one-argument constructor or the parent
 * property, and both set the same field. While the listener is null, each choice only closes the
 * sheet. Camera and gallery rows disable themselves when tapped and are enabled again in onResume,
 * so a second tap before the sheet closes does nothing.
 */
package com.selrizo.profile.helpers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.selrizo.profile.databinding.FragmentBsImageChooserBinding
import com.selrizo.profile.interfaces.ImageChooser
import com.selrizo.lorneto.core.base.BaseBottomSheetDialogFragment
import com.selrizo.lorneto.core.base.BottomSheetType

class FragmentBsImageChooser: BaseBottomSheetDialogFragment {

    constructor() : super()
    constructor(fragment: ImageChooser) : this() {
        this.listener = fragment
    }

    private lateinit var binding: FragmentBsImageChooserBinding
    /**
     * Null when the no-argument constructor is used and parent is never set, so every listener
     * call below is skipped.
     */
    private var listener: ImageChooser? = null

    var parent: ImageChooser?
        get() = listener
        set(value) { listener = value }


    override val type get() = BottomSheetType.FULL

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBsImageChooserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.llOpenCamera.isEnabled = true
        binding.llOpenGalerry.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvChooseBack.setOnClickListener {
            dismiss()
            listener?.cancel()
        }
        binding.llOpenCamera.setOnClickListener {
            it.isEnabled = false
            listener?.openCamera()
            dismissAllowingStateLoss()
        }

        binding.llOpenGalerry.setOnClickListener {
            it.isEnabled = false
            listener?.openGallery()
            dismissAllowingStateLoss()
        }

        // Cancelling the dialog reports cancel to the listener, just as the back text does.
        dialog?.setOnCancelListener {
            dismiss()
            listener?.cancel()
        }
    }

    fun showChooser(manager: FragmentManager) {
        show(manager, "chooser")
    }
}

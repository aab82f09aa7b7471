/*
 * Base for bottom-sheet dialogs whose height subclasses choose by overriding type. FULL stretches
 * the sheet frame to the parent's height, while WRAP, the default, keeps its layout height.
 * onCreate applies the no-border style, and onCreateDialog opens the sheet expanded and waits
 * until the dialog is shown to change the height. The hosting BaseActivity is kept from attach to
 * detach.
 */
package com.selrizo.lorneto.core.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selrizo.lorneto.core.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * This class use Bottom Sheet Dialog with expandHeight.
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set only when the host context is a BaseActivity; null otherwise, and null again after
     * onDetach.
     */
    var baseActivity: BaseActivity? = null

    open val type: BottomSheetType = BottomSheetType.WRAP

    private fun setupHeight(bottomSheetDialog: BottomSheetDialog) {
        // The frame holding the sheet content is found by the Material library's own id, and the
        // cast requires that frame to exist.
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    as FrameLayout

        if (type == BottomSheetType.FULL) bottomSheet.layoutParams = bottomSheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is BaseActivity) {
            baseActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogNoBorder)
    }

    /**
     * The expanded state is set here, but the height change waits for the show listener, which is
     * when setupHeight looks up the sheet frame.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.setOnShowListener {
            setupHeight(it as BottomSheetDialog)
        }

        return bottomSheetDialog
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment keeps no activity reference once detached.
        baseActivity = null
        super.onDetach()
    }
}

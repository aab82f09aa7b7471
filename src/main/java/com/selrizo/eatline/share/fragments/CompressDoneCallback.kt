package com.selrizo.eatline.share.fragments

import android.widget.Toast
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.widgets.LoadingProgressPercent
import java.io.File

/**
 * Runs after the watermarked output is registered: finishes the progress, makes the file
 * visible in the gallery when the fragment still has an activity, shows a toast and
 * dismisses the fragment.
 */
class CompressDoneCallback(
    private val fragment: ShareChooserFragment,
    private val file: File
) : () -> Unit {
    override fun invoke() {
        LoadingProgressPercent.finishingProgress()
        LoadingProgressPercent.hide()
        try {
            // The gallery step is skipped when the fragment no longer has an activity.
            fragment.activity?.let { Utility.setFileVisible(it, file.path) }
        } catch (_: Exception) {
            // ignored
        }
        fragment.context?.let { Toast.makeText(it, "Media tersimpan", Toast.LENGTH_SHORT).show() }
        // dismiss() throws IllegalStateException once state is saved. The state-loss variant still
        // closes the sheet.
        try {
            fragment.dismiss()
        } catch (e: IllegalStateException) {
            fragment.dismissAllowingStateLoss()
        }
    }
}

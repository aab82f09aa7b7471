/*
 * On confirmation, disables the upload button, shows the percent loading dialog with the
 * activity's processCount, then starts prepareNFT with the values captured at construction; cancel
 * does nothing.
 */
package com.selrizo.content_creator.prepare.activities

import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_core.widgets.LoadingProgressPercentConcat

class PrepareNftDialogListener(
    private val activity: PreparePostActivity,
    private val index: Int,
    private val isDesignUpdated: Int,
    private val updatedThumbnailByte: Int,
    private val isImage: Int,
    private val includeFilter: Boolean
): AlertDialogInterface {
    override fun onPositiveButtonClicked() {
        // Disabled before work starts so further taps cannot start a second run while this one is
        // in progress.
        activity.binding.btnUploadFile.isEnabled = false
        LoadingProgressPercentConcat.show(
            activity,
            activity.processCount
        )
        activity.prepareNFT(index, isDesignUpdated, updatedThumbnailByte, isImage, includeFilter)
    }

    override fun onNegativeButtonClicked() {}
}

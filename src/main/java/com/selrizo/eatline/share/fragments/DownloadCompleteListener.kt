/*
 * Holds the download target that downloadFile supplies and reacts to the downloader's callbacks.
 * The chooser type is read when the download completes, not when it starts, and it decides whether
 * compressVideo shares the result or saves it.
 */
package com.selrizo.eatline.share.fragments

import android.widget.Toast
import com.selrizo.eatline_core.widgets.LoadingProgressPercent
import com.downloader.Error
import com.downloader.OnDownloadListener
import java.io.File
import timber.log.Timber

/**
 * Download listener: on completion, watermarks the downloaded video into a sibling file
 * via [ShareChooserFragment.compressVideo]; on error hides the progress and shows a toast.
 */
class DownloadCompleteListener(
    private val directory: String?,
    private val fileName: String,
    private val fragment: ShareChooserFragment
) : OnDownloadListener {

    override fun onDownloadComplete() {
        val file = File(directory, fileName)
        // Nothing further happens when no file exists at the expected path.
        if (!file.exists()) return
        if (fragment.currentChooserType == 0) {
            LoadingProgressPercent.updateProgressSlow()
            // The output is a sibling file with w before the extension, so clip.mp4 becomes
            // clipw.mp4. Passing false makes compressVideo share the result instead of saving it.
            fragment.compressVideo(
                file,
                File(file.parent, "${file.nameWithoutExtension}w.${file.extension}"),
                false
            )
        } else {
            LoadingProgressPercent.updateProgressSlow()
            fragment.compressVideo(
                file,
                File(file.parent, "${file.nameWithoutExtension}w.${file.extension}"),
                true
            )
        }
    }

    override fun onError(error: Error?) {
        LoadingProgressPercent.hide()
        Timber.e("error cak ${error?.responseCode}")
        fragment.context?.let { Toast.makeText(it, "File tidak dapat diunduh", Toast.LENGTH_SHORT).show() }
    }
}

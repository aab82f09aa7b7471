/*
 * Fluent setters write straight into the single PickerManager instance, so settings carry over to
 * later builders until changed again. pickPhoto then starts FilePickerActivity for a result, from
 * an activity or from a fragment, in which case the fragment receives the result.
 */
package com.selrizo.eatfilepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment

class FilePickerBuilder {

    private val manager = PickerManager.getInstance()

    fun setMaxCount(maxCount: Int) = apply { manager.maxCount = maxCount }

    fun setActivityTheme(@StyleRes theme: Int) = apply { manager.theme = theme }

    fun setActivityTitle(title: String) = apply { manager.title = title }

    fun enableImagePicker(status: Boolean) = apply { manager.setShowImages(status) }

    fun enableVideoPicker(status: Boolean) = apply { manager.setShowVideos(status) }

    fun enableCameraSupport(status: Boolean) = apply { manager.setCameraEnable(status) }

    fun tipsText(text: String?) = apply { manager.tipsText = text }

    fun pickPhoto(context: Activity, requestCode: Int) {
        context.startActivityForResult(intent(context), requestCode)
    }

    fun pickPhoto(context: Fragment, requestCode: Int) {
        context.startActivityForResult(intent(context.requireContext()), requestCode)
    }

    private fun intent(context: Context) = Intent(context, FilePickerActivity::class.java)

    companion object {
        // Each read returns a new builder, though all of them share the same manager.
        val instance: FilePickerBuilder
            get() = FilePickerBuilder()
    }
}

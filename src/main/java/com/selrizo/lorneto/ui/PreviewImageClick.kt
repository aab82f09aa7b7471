/*
 * Click handler that shows a PreviewImageFragment for the held image url on the activity's
 * fragment manager, tagged PreviewImage.
 */
package com.selrizo.lorneto.ui

import android.view.View
import com.bm.aci.chat.ui.PreviewImageFragment

class PreviewImageClick(private val imageUrl: String, private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        showPreview(view)
    }

    private fun showPreview(v: View) {
        PreviewImageFragment(imageUrl)
            .show(activity.supportFragmentManager, "PreviewImage")
    }
}

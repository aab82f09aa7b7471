/*
 * A click handler, usable as a plain (View) -> Unit, that shows the configured supported-area map
 * image through showImageBgTransaparant; the clicked view itself is not used.
 */
package com.selrizo.lorneto.ui.home

import android.view.View
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.AreaOperasionalConfig
import com.selrizo.lorneto.core.utils.showImageBgTransaparant

class AreaMapClickListener(
    private val activity: BaseActivity,
    private val config: AreaOperasionalConfig
) : (View) -> Unit {
    override fun invoke(p1: View) {
        onAreaMapClick(p1)

    }
    fun onAreaMapClick(view: View) {
        // The trailing lambda is passed empty, so nothing runs after the image is shown.
        showImageBgTransaparant(activity, config.supported_area_map) { }
    }
}

/*
 * Shows or hides the home screen's near-driver card based on how many drivers a nearby-driver
 * lookup returned.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.app.Activity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.local.entity.HomeEntity
import com.selrizo.lorneto.core.data.response.lorneto.CreateNearByDriverResponse
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.utils.RC

class NearDriverResponseHandler(
    private val fragment: HomeFragment,
    private val activity: Activity,
    private val entity: HomeEntity
) {

    fun updateNearDriver(response: CreateNearByDriverResponse?, code: Int) {
        // Any code other than RC().SUCCESS hides the card. A success code with a null response
        // leaves the card exactly as it was.
        if (code == RC().SUCCESS) {
            if (response != null) {
                val nearDriver = response.data.jumlah_driver
                // A count of zero or below hides the card.
                if (nearDriver > 0) {
                    fragment.binding.lytInfoNearDriver.mcvNearDriver.visible()
                    // The click listener is rebuilt on every positive response, so it always uses
                    // this handler's entity, fragment and activity.
                    fragment.binding.lytInfoNearDriver.mcvNearDriver.setOnSafeClickListener(
                        NearDriverClickListener(entity, fragment, activity)::onClick
                    )

                    // The driver count is formatted into the string resource, and the result is
                    // then rendered as HTML, so a count of 3 appears inside that text.
                    fragment.binding.lytInfoNearDriver.tvTitleNearDriver.text =
                        setCustomeTextHTML(activity.resources.getString(
                            R.string.text_title_near_by_driver,
                            nearDriver.toString()
                        ))
                } else {
                    fragment.binding.lytInfoNearDriver.mcvNearDriver.gone()
                }
            }
        } else {
            fragment.binding.lytInfoNearDriver.mcvNearDriver.gone()
        }
    }
}

/*
 * Routes clicks on the vehicle priority list to the checkout fragment. Detail-info clicks open the
 * fare breakdown, and special-mode clicks open an info dialog with strings chosen by service.
 * Vehicle clicks change the selected vehicle, either directly or through addNft, depending on the
 * fragment's car config. All work is delegated to fragment methods, using the activity held here.
 */
package com.lorneto.ride.ui

import android.app.Activity
import com.selrizo.lorneto.core.data.local.entity.DataVehiclePriority
import com.selrizo.lorneto.core.data.response.lorneto.LabelLayanan
import com.selrizo.lorneto.utils.Transport
import com.lorneto.ride.R
import com.lorneto.ride.adapter.checkout.RideVehiclePriorityAdapter

class CheckoutVehicleCallback(
    private val fragment: RideCheckoutFragment,
    private val activity: Activity,
) : RideVehiclePriorityAdapter.Callback {

    override fun onClickDetailInfo(position: Int, data: DataVehiclePriority, label: LabelLayanan) {
        // Only the row's fare data is used; position and label are ignored.
        fragment.showDetailPayment(activity, data.data_ongkir)
    }

    override fun onClickSpesialMode(position: Int, data: DataVehiclePriority) {
        // Chooses the three dialog strings by service id. RIDE_SPESIAL and RIDE_PELAJAR share the
        // title and subtitle and differ only in the short label. Any other id, including unknown
        // ones, gets the kebaikan strings.
        val (title, topTitle, subTitle) = when (data.id_layanan) {
            Transport.RIDE_SPESIAL.value -> Triple(
                activity.resources.getString(R.string.label_silent_mode_short_spesial),
                activity.resources.getString(R.string.label_title_info_mode_spesial_ride),
                activity.resources.getString(R.string.label_subtitle_info_mode_spesial_ride),
            )
            Transport.RIDE_PELAJAR.value -> Triple(
                activity.resources.getString(R.string.label_short_ride_pelajar),
                activity.resources.getString(R.string.label_title_info_mode_spesial_ride),
                activity.resources.getString(R.string.label_subtitle_info_mode_spesial_ride),
            )
            else -> Triple(
                activity.resources.getString(R.string.label_short_ride_kebaikan),
                activity.resources.getString(R.string.label_title_info_mode_perjalanan_kebaikan),
                activity.resources.getString(R.string.label_subtitle_info_mode_perjalanan_kebaikan),
            )
        }
        // Arguments follow the Triple's order: short label, top title, then subtitle.
        fragment.showInfoSilentModeDialog(activity, title, topTitle, subTitle)
    }

    override fun onClickVehicle(position: Int, data: DataVehiclePriority) {
        // When show_bonus_poin_toggle is true the vehicle is selected at once. Otherwise selection
        // happens only inside the lambda given to addNft.
        if (fragment.carConfig.show_bonus_poin_toggle) {
            fragment.changeVehicle(activity, data)
        } else {
            fragment.addNft(activity) { fragment.changeVehicle(activity, data) }
        }
    }
}

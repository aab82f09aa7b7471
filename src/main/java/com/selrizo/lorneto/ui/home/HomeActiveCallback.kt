/*
 * Handles taps on the home screen's active-order rows and does all the work through the host
 * HomeFragment: its loading dialog, apiHelper, nav controller and childFragmentManager. A chat tap
 * runs getReadChat first. Only in its callback does it send a notif.resend message and start the
 * chat. The other taps navigate to history, hand a driver snapshot to checkServiceOrder, or
 * preview the driver photo.
 */
package com.selrizo.lorneto.ui.home

import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.order.OrderActiveHomeAdapter
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.navigateSafeById
import com.selrizo.lorneto.service.RabbitService
import com.bm.aci.chat.ui.PreviewImageFragment
import com.lorneto.history.startChat

class HomeActiveCallback(
    private val fragment: HomeFragment
) : OrderActiveHomeAdapter.Callback {

    /**
     * The loading dialog opens before the request and closes only inside the getReadChat callback,
     * so it stays up until that callback runs.
     */
    override fun onClickChat(pos: Int, entity: PesananAktifItem) {
        with(fragment) {
            showLoading("Sedang dihubungkan")
            // Only the first data_pesanan entry is read, for its order time.
            val subsItem = entity.data_pesanan[0]
            apiHelper.getReadChat(requireActivity(), entity.order_id) {
                dismissLoading()
                RabbitService().sendMessage(
                    requireActivity(),
                    "notif.resend",
                    RabbitService.getJsonMessageDefault(
                        entity.order_id,
                        apiHelper.dataUser.phone,
                        1
                    )
                )
                // waktu_order must match yyyy-MM-dd HH:mm:ss. The parsed Date's epoch milliseconds
                // go to startChat as text, so 1700000000000 ms is passed as "1700000000000".
                val date = FormatDateTime.parse(subsItem.waktu_order, "yyyy-MM-dd HH:mm:ss")
                startChat(
                    requireContext(),
                    apiHelper.dataUser.phone,
                    apiHelper.dataUser.name,
                    apiHelper.dataUser.photo,
                    entity.data_driver.foto_driver,
                    apiHelper.fcmToken,
                    entity.data_driver.hp_driver,
                    entity.data_driver.nama_driver,
                    apiHelper.baseUrlChat,
                    date!!.time.toString(),
                    entity.order_id
                )
            }
        }
    }

    override fun onClickGotoActive(pos: Int, enity: PesananAktifItem) {
        // Pops everything above mobile_nav_home but keeps it (inclusive = false), so history opens
        // directly on top of home instead of stacking on earlier screens.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(
                R.id.mobile_nav_home,
                inclusive = false
            )
            .build()
        // The bundle always carries item_position 0, whichever row was tapped.
        fragment.findNavController().navigateSafeById(R.id.mobile_nav_history,
            bundleOf("item_position" to 0),
            navOptions)
    }

    override fun onClickOngoingMap(pos: Int, entity: PesananAktifItem) {
        with(fragment) {
            // Builds a CustomeDriverInfo from data_driver, with two fields set to empty strings,
            // and passes it with the service id and the order id converted to text.
            checkServiceOrder(
                entity.id_jenis_layanan,
                entity.order_id.toString(),
                CustomeDriverInfo(
                    entity.data_driver.id_driver,
                    entity.data_driver.nama_driver,
                    entity.data_driver.nopol_kendaraan_driver,
                    "",
                    entity.data_driver.jenis_kendaraan_driver,
                    "",
                    entity.data_driver.hp_driver,
                    entity.data_driver.foto_driver
                )
            )
        }
    }

    /**
     * The preview is shown through the fragment's childFragmentManager under the tag
     * "PreviewImage", which ties the dialog to HomeFragment.
     */
    override fun onClickPhotoDriver(pos: Int, entity: PesananAktifItem) {
        PreviewImageFragment(
            entity.data_driver.foto_driver
        ).show(
            fragment.childFragmentManager,
            "PreviewImage"
        )
    }
}

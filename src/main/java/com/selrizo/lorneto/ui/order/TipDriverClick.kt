/*
 * Click handler that collects the driver's details into a CustomeDriverInfo and navigates to the
 * tip-driver screen through a deep link. Each of the eight fields comes from the fragment's own
 * value when orderIdNow equals orderId, and otherwise from the stored customeDriverInfo. The
 * object travels as JSON in the query string, together with the order id and a transport type
 * derived from summaryOrder.mode_order.
 */
package com.selrizo.lorneto.ui.order

import android.net.Uri
import android.view.View
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder

class TipDriverClick(
    private val fragment: OrderOngoingRideFragment,
) : (View) -> Unit {
    override fun invoke(view: View) = openTipDriver(view)

    fun openTipDriver(v: View) {
        val fotoProfile = if (fragment.orderIdNow == fragment.orderId) {
            fragment.fotoProfil
        } else {
            fragment.customeDriverInfo.foto_profil
        }

        val noHp = if (fragment.orderIdNow == fragment.orderId) {
            fragment.noHp
        } else {
            fragment.customeDriverInfo.no_hp
        }

        val namaDriver = if (fragment.orderIdNow == fragment.orderId) {
            fragment.namaDriver
        } else {
            fragment.customeDriverInfo.nama_driver
        }

        val idDriver = if (fragment.orderIdNow == fragment.orderId) {
            fragment.idDriver
        } else {
            fragment.customeDriverInfo.id_driver
        }

        val nopol = if (fragment.orderIdNow == fragment.orderId) {
            fragment.nopol
        } else {
            fragment.customeDriverInfo.nopol
        }

        val jenisKendaraan = if (fragment.orderIdNow == fragment.orderId) {
            fragment.jenisKendaraan
        } else {
            fragment.customeDriverInfo.jenis_kendaraan
        }

        val kategoriKendaraan = if (fragment.orderIdNow == fragment.orderId) {
            fragment.kategoriKendaraan
        } else {
            fragment.customeDriverInfo.kategori_kendaraan
        }

        val warnaKendaraan = if (fragment.orderIdNow == fragment.orderId) {
            fragment.warnaKendaraan
        } else {
            fragment.customeDriverInfo.warna_kendaraan
        }

        // Every field uses the same condition, so all of them come from one source: either the
        // fragment or customeDriverInfo.
        val driverInfo = CustomeDriverInfo(
            id_driver = idDriver,
            nama_driver = namaDriver,
            nopol = nopol,
            kategori_kendaraan = kategoriKendaraan,
            jenis_kendaraan = jenisKendaraan,
            warna_kendaraan = warnaKendaraan,
            no_hp = noHp,
            foto_profil = fotoProfile
        )

        // Pops back to orderOngoingRideFragment without removing it, so the tip screen sits
        // directly above the ongoing-ride screen.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.orderOngoingRideFragment, false)
            .build()

        // The JSON is passed through urlEncoder before it goes into the query, while orderId and
        // the transport type are appended as they are.
        val request = NavDeepLinkRequest.Builder.fromUri(
            Uri.parse(
                "android-app://com.selrizo.lorneto/tipDriverFragment?driverinfo=" + driverInfo.toJson()
                    .urlEncoder() + "&orderid=" + fragment.orderId + "&idlayanan=" + fragment.getTransportType(
                    fragment.summaryOrder.mode_order
                )
            )
        ).build()

        // A destination in the graph must match this URI; otherwise navigate throws instead of
        // moving to the tip screen.
        fragment.findNavController().navigate(request, navOptions)
    }
}

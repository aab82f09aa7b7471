/*
 * Click handler that navigates to the tip screen by deep link, passing the driver's details as
 * URL-encoded JSON along with the order id and dataIDJenisLayanan.
 */
package com.selrizo.lorneto.ui.order

import android.view.View
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomeDriverInfo
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder

class TipDriverClickListener(
    private val fragment: OrderOngoingCourierFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        onTipClick(view)
    }

    private fun onTipClick(it: View) {
        // All eight values come from one source: the fragment's own fields when orderIdNow equals
        // orderId, otherwise customeDriverInfo, so the packed info never mixes the two.
        val profileImageUrl = if (fragment.orderIdNow == fragment.orderId) fragment.fotoProfil else fragment.customeDriverInfo.foto_profil
        val Nohp = if (fragment.orderIdNow == fragment.orderId) fragment.noHp else fragment.customeDriverInfo.no_hp
        val Nama = if (fragment.orderIdNow == fragment.orderId) fragment.namaDriver else fragment.customeDriverInfo.nama_driver
        val idDriver = if (fragment.orderIdNow == fragment.orderId) fragment.idDriver else fragment.customeDriverInfo.id_driver
        val nopol = if (fragment.orderIdNow == fragment.orderId) fragment.nopol else fragment.customeDriverInfo.nopol
        val jenis = if (fragment.orderIdNow == fragment.orderId) fragment.jenisKendaraan else fragment.customeDriverInfo.jenis_kendaraan
        val kategori = if (fragment.orderIdNow == fragment.orderId) fragment.kategoriKendaraan else fragment.customeDriverInfo.kategori_kendaraan
        val warna = if (fragment.orderIdNow == fragment.orderId) fragment.warnaKendaraan else fragment.customeDriverInfo.warna_kendaraan
        // idDriver is converted with toInt, so it must hold a decimal integer or the click throws
        // NumberFormatException.
        val info = CustomeDriverInfo(
            idDriver.toInt(),
            Nama,
            nopol,
            kategori,
            jenis,
            warna,
            Nohp,
            profileImageUrl
        )
        // Pops the back stack down to orderOngoingRideFragment, keeping that destination, before
        // the tip screen is pushed.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.orderOngoingRideFragment, false).build()
        // The JSON is URL-encoded because its quotes, commas and possible & or = characters would
        // otherwise break the query string.
        val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(
            "android-app://com.selrizo.lorneto/tipDriverFragment?driverinfo=${toJson(info).urlEncoder()}&orderid=${fragment.orderId}&idlayanan=${fragment.dataIDJenisLayanan}".toUri()
        ).build()
        fragment.findNavController().navigate(deepLinkRequest, navOptions)
    }
}

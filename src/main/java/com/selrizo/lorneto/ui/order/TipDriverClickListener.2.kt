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

class TipDriverClickListener(private val fragment: OrderOngoingFragment) : (View) -> Unit {
    fun onTipDriverClick(view: View) {
        // Every field below uses the same orderIdNow test, so all of them describe one driver.
        val image = if (fragment.orderIdNow.equals(fragment.orderId)) fragment.fotoProfil else fragment.customeDriverInfo.foto_profil
        val no_hp = if (fragment.orderIdNow.equals(fragment.orderId)) fragment.noHp else fragment.customeDriverInfo.no_hp
        val nama_driver = if (fragment.orderIdNow.equals(fragment.orderId)) fragment.namaDriver else fragment.customeDriverInfo.nama_driver
        val id_driver = if (fragment.orderIdNow.equals(fragment.orderId)) fragment.idDriver else fragment.customeDriverInfo.id_driver
        val nopol = if (fragment.orderIdNow.equals(fragment.orderId)) fragment.nopol else fragment.customeDriverInfo.nopol
        val jenis_kendaraan = if (fragment.orderIdNow.equals(fragment.orderId)) fragment.jenisKendaraan else fragment.customeDriverInfo.jenis_kendaraan
        val kategori_kendaraan = if (fragment.orderIdNow.equals(fragment.orderId)) fragment.kategoriKendaraan else fragment.customeDriverInfo.kategori_kendaraan
        val warna_kendaraan = if (fragment.orderIdNow.equals(fragment.orderId)) fragment.warnaKendaraan else fragment.customeDriverInfo.warna_kendaraan
        // The arguments are positional and must follow the order of CustomeDriverInfo's
        // constructor parameters.
        val driverinfo = CustomeDriverInfo(
            id_driver,
            nama_driver,
            nopol,
            kategori_kendaraan,
            jenis_kendaraan,
            warna_kendaraan,
            no_hp,
            image
        )
        val navController = fragment.findNavController()
        // Pops back to orderOngoingFragment without removing it, so the tip screen sits directly
        // above it.
        val navOptions: NavOptions = NavOptions.Builder().setPopUpTo(R.id.orderOngoingFragment, false).build()
        // driverinfo JSON is URL-encoded so that its quotes and ampersands cannot break the query,
        // while orderid and idlayanan go in unencoded.
        val uri =
            "android-app://com.selrizo.lorneto/tipDriverFragment?driverinfo=${driverinfo.toJson().urlEncoder()}&orderid=${fragment.orderId}&idlayanan=${fragment.dataIDJenisLayanan}"
                .toUri()
        val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
        navController.navigate(request, navOptions)
    }

    override fun invoke(p1: View) = onTipDriverClick(p1)
}

/*
 * Opens the tip-driver screen for the current order. It picks each driver field from one of two
 * sources and packs them into a CustomeDriverInfo. It then passes that object, the order id and
 * dataIDJenisLayanan in a deep link, keeping orderOngoingCarFragment underneath.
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

internal class TipDriverNavigationClick(private val fragment: OrderOngoingCarFragment) {
  fun navigateToTipDriver(view: View) {

    // When orderIdNow equals orderId, every field comes from the fragment's own properties.
    // Otherwise all of them come from customeDriverInfo, so the two sources are never mixed.
    val profileDriver = if ((fragment.orderIdNow == fragment.orderId)) {
      fragment.fotoProfil
    } else {
      fragment.customeDriverInfo.foto_profil
    }

    val phoneDriver = if ((fragment.orderIdNow == fragment.orderId)) {
      fragment.noHp
    } else {
      fragment.customeDriverInfo.no_hp
    }

    val namaDriver = if ((fragment.orderIdNow == fragment.orderId)) {
      fragment.namaDriver
    } else {
      fragment.customeDriverInfo.nama_driver
    }

    val idDriver = if ((fragment.orderIdNow == fragment.orderId)) {
      fragment.idDriver
    } else {
      fragment.customeDriverInfo.id_driver
    }

    val nopol = if ((fragment.orderIdNow == fragment.orderId)) {
      fragment.nopol
    } else {
      fragment.customeDriverInfo.nopol
    }

    val kendaraanDriver = if ((fragment.orderIdNow == fragment.orderId)) {
      fragment.jenisKendaraan
    } else {
      fragment.customeDriverInfo.jenis_kendaraan
    }

    val kategoriKendaraan = if ((fragment.orderIdNow == fragment.orderId)) {
      fragment.kategoriKendaraan
    } else {
      fragment.customeDriverInfo.kategori_kendaraan
    }

    val warnaKendaraan = if ((fragment.orderIdNow == fragment.orderId)) {
      fragment.warnaKendaraan
    } else {
      fragment.customeDriverInfo.warna_kendaraan
    }

    val dataDriver = CustomeDriverInfo(
      id_driver = idDriver,
      nama_driver = namaDriver,
      nopol = nopol,
      kategori_kendaraan = kategoriKendaraan,
      jenis_kendaraan = kendaraanDriver,
      warna_kendaraan = warnaKendaraan,
      no_hp = phoneDriver,
      foto_profil = profileDriver,
    )

    // Popping up to orderOngoingCarFragment with inclusive false removes the screens above it but
    // keeps it, so going back from the tip screen returns there.
    val navOptions =
      NavOptions.Builder().setPopUpTo(R.id.orderOngoingCarFragment, inclusive = false)
      .build()

    // The driver JSON is URL-encoded so its quotes, commas and braces stay within the driverinfo
    // query parameter. The orderid and idlayanan values are inserted as they are.
    val navRequest = NavDeepLinkRequest.Builder.fromUri(
      "android-app://com.selrizo.lorneto/tipDriverFragment?driverinfo=${
        urlEncoder(toJson(dataDriver))
      }&orderid=${fragment.orderId}&idlayanan=${fragment.dataIDJenisLayanan}".toUri()
    ).build()

    fragment.findNavController().navigate(navRequest, navOptions)
  }
}

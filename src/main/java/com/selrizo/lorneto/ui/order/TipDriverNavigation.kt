/*
 * Navigates from the ongoing-order screen to the tip screen through a deep link. Each driver field
 * is read from the fragment's own fields when orderIdNow equals orderId, and otherwise from
 * customeDriverInfo. The fields are packed into a CustomeDriverInfo, serialized to JSON,
 * URL-encoded and sent as a query parameter along with the order id and service id.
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

class TipDriverNavigation(private val fragment: OrderOngoingShopFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Every field repeats the same orderIdNow == orderId test, so all eight values come from
        // one source and never mix the two.
        val photoDriver = if (fragment.orderIdNow == fragment.orderId) {
            fragment.fotoProfil
        } else {
            fragment.customeDriverInfo.foto_profil
        }
        val phoneDriver = if (fragment.orderIdNow == fragment.orderId) {
            fragment.noHp
        } else {
            fragment.customeDriverInfo.no_hp
        }
        val nameDriver = if (fragment.orderIdNow == fragment.orderId) {
            fragment.namaDriver
        } else {
            fragment.customeDriverInfo.nama_driver
        }
        val driverId = if (fragment.orderIdNow == fragment.orderId) {
            fragment.idDriver
        } else {
            fragment.customeDriverInfo.id_driver
        }
        val plateNumber = if (fragment.orderIdNow == fragment.orderId) {
            fragment.nopol
        } else {
            fragment.customeDriverInfo.nopol
        }
        val typeVehicle = if (fragment.orderIdNow == fragment.orderId) {
            fragment.jenisKendaraan
        } else {
            fragment.customeDriverInfo.jenis_kendaraan
        }
        val categoryVehicle = if (fragment.orderIdNow == fragment.orderId) {
            fragment.kategoriKendaraan
        } else {
            fragment.customeDriverInfo.kategori_kendaraan
        }
        val colorVehicle = if (fragment.orderIdNow == fragment.orderId) {
            fragment.warnaKendaraan
        } else {
            fragment.customeDriverInfo.warna_kendaraan
        }
        // The arguments are positional and category comes before type, so reordering them changes
        // which field each value lands in.
        val driverInfo = CustomeDriverInfo(
            driverId,
            nameDriver,
            plateNumber,
            categoryVehicle,
            typeVehicle,
            colorVehicle,
            phoneDriver,
            photoDriver)
        // With inclusive set to false, everything above orderOngoingShopFragment is popped before
        // the tip screen opens, and that fragment stays on the stack.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.orderOngoingShopFragment, false)
            .build()

        // Only the JSON is URL-encoded; orderId and dataIDJenisLayanan go into the query string as
        // they are.
        val tipDriverUri = Uri.parse("android-app://com.selrizo.lorneto/tipDriverFragment?driverinfo=${urlEncoder(toJson(driverInfo))}&orderid=${fragment.orderId}&idlayanan=${fragment.dataIDJenisLayanan}")
        val tipDriverDeepLink = NavDeepLinkRequest.Builder
            .fromUri(tipDriverUri)
            .build()

        fragment.findNavController().navigate(tipDriverDeepLink, navOptions)
    }
}

/*
 * Decides what happens when a past order is reordered by checking, in a fixed order, whether the
 * merchant is open, whether the items are available and whether the distance is valid. Only when
 * all three checks pass does it call the fragment's orderAgain with the global token. Each failed
 * check instead shows a showInfoResto sheet whose two buttons either dismiss it or deep-link to
 * another screen. The Int argument is ignored.
 */
package com.lorneto.history.ui.orderhistory

import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.utils.showInfoResto
import com.lorneto.history.R

class DistanceCheckHandler(
  private val item: DataRiwayatPesananItem,
  private val fragment: OrderHistoryFragment,
  private val activity: BaseActivity
) : (Int) -> Unit {
  override fun invoke(p1: Int) {
    // The open check comes first, so a closed merchant always gets the closed sheet, whatever its
    // availability or distance flags say.
    if (item.is_open) {
      // Both flags must equal exactly 1. Any other value, for example 0, takes the failing branch.
      if (item.is_available == 1) {
        if (item.is_valid_distance == 1) {
          fragment.orderAgain(fragment.apiHelper.tokenGlobal, item)
        } else {
          // The flag is set before the sheet appears and stays set even if the user only dismisses
          // the sheet.
          fragment.isVerse = true
          showInfoResto(
            activity,
            com.selrizo.lorneto.core.R.drawable.ic_distance_out_of_range,
            "Resto di luar jangkauan lokasimu nih",
            "Temukan restoran lain di sekitarmu atau ganti lokasimu, yaa.",
            "Ganti alamat",
            "Oke, mengerti",
            ChangeAddressSheetAction(fragment, activity),
            DismissSheetAction
          )
        }
      } else {
        showInfoResto(
          activity,
          com.selrizo.lorneto.core.R.drawable.ic_item_sold_out,
          "Menu yang kamu pilih ada yang habis nih",
          "Kamu bisa pilih menu lain di restoran ini atau ganti restoran lain.",
          "Oke, mengerti",
          "Pilih menu lain",
          DismissSheetAction,
          {

            // The sheet is dismissed before navigating, so it does not stay above the merchant
            // screen.
            it.dismiss()
            // A non-inclusive pop keeps the history destination on the back stack, so going back
            // returns to order history.
            val navOptions = NavOptions.Builder()
              .setPopUpTo(R.id.navigation_history, inclusive = false, saveState = false)
              .build()

            // With an id_merchant of 12, the URI ends in "/merchant/12/false/0". The last two
            // segments are always these fixed literals.
            val uri =
              "android-app://com.selrizo.lorneto/merchant/${item.id_merchant}/${false}/${0}".toUri()
            val request =
              NavDeepLinkRequest
                .Builder
                .fromUri(uri)
                .build()
            fragment.findNavController().navigate(request, navOptions)
          }
        )
      }
    } else {
      showInfoResto(
        activity,
        com.selrizo.lorneto.core.R.drawable.ic_resto_close,
        "Resto sedang tutup",
        "Pilih restoran lain atau coba lagi di lain waktu, yaa.",
        "Cari resto lain",
        "Oke, mengerti",
        {
          it.dismiss()
          // Unlike the sold-out path, this pop is inclusive, so the history destination itself is
          // removed before going home.
          val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.navigation_history, inclusive = true, saveState = false)
            .build()

          val uri = "android-app://com.selrizo.lorneto/navigation_home".toUri()
          val request =
            NavDeepLinkRequest
              .Builder
              .fromUri(uri)
              .build()
          fragment.findNavController().navigate(request, navOptions)
        },
        { sheet ->
          sheet.dismiss()
        }
      )
    }
  }
}

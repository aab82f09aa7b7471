/*
 * Click handler that decides whether an earlier order can be placed again. It checks the order's
 * first item in a fixed sequence: restaurant open, item available, then delivery distance valid.
 * Only when all three pass does it call fragment.orderAgain with the global token and this order's
 * id as a string. Each failed check instead shows an info bottom sheet through showInfoResto, with
 * a picture, texts and two button handlers that dismiss the sheet, open another screen or change
 * location.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.utils.showInfoResto

class OrderAvailabilityAction(
    private val response: InfoOrderHistoryResponse,
    private val fragment: OrderDetailFragment,
    private val order: DataOrder,
    private val activity: Activity
) : (View) -> Unit {
    override fun invoke(view: View) = onOrderItemClick(view)
    
    fun onOrderItemClick(view: View) {
        // Only the first item is handled; an empty list throws NoSuchElementException
        response.data!!.pesanan.firstNotNullOf { item ->
            if (item.is_open) {
                // An is_available value other than 1 counts as sold out, so the sold out sheet is
                // shown.
                if (item.is_available == 1) {
                    // For example, an open restaurant with is_available 1 but is_valid_distance 0
                    // shows the out of range sheet.
                    if (item.is_valid_distance == 1) {
                        // Order again logic
                        val token = fragment.apiHelper.tokenGlobal
                        val orderId = order.order_id.toString()
                        
                        // The item is passed along so the fragment can reorder its contents.
                        fragment.orderAgain(
                            token,
                            orderId,
                            item
                        )
                    } else {
                        // Show info bottom sheet for distance
                        showInfoResto(activity, R.drawable.ic_distance_out_of_range,
                            "Resto di luar jangkauan lokasimu nih",
                            "Temukan restoran lain di sekitarmu atau ganti lokasimu, yaa.",
                            "Ganti alamat",
                            "Oke, mengerti",
                            LocationSheetConfirmHandler(
                                fragment,
                                activity
                            ),
                            BottomSheetDismissHandler
                        )
                    }
                } else {
                    // Show info bottom sheet for sold out
                    showInfoResto(activity, R.drawable.ic_item_sold_out,
                        fragment.getString(R.string.title_item_sold_out),
                        fragment.getString(R.string.messages_item_sold_out),
                        "Oke, mengerti",
                        "Pilih menu lain",
                        BottomSheetCloseHandler,
                        MerchantDeepLinkAction(item, fragment)
                    )
                }
            } else {
                // Show info bottom sheet for closed
                showInfoResto(activity, R.drawable.ic_resto_close,
                    "Resto sedang tutup",
                    "Pilih restoran lain atau coba lagi di lain waktu, yaa.",
                    "Cari resto lain",
                    "Oke, mengerti",
                    HomeNavigationAction(fragment),
                    DismissSheetAction
                )
            }
            // Returning the non-null Unit makes firstNotNullOf stop after the first element.
            Unit
        }
    }
}

/*
 * Builds a short destination label from the order's route and opens the cancel-payment dialog with
 * it. When there is more than one stop, stops whose urutan_pengiriman is 1 are skipped. Each name
 * is nama_lokasi, or the locality from alamat_lokasi when nama_lokasi is empty. The label is held
 * in a Ref.ObjectRef shared with CancelPaymentDialogHandler, which reads it only when the user
 * confirms.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import android.view.View
import com.selrizo.lorneto.core.data.response.lorneto.DataOrder
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderHistoryResponse
import com.selrizo.lorneto.core.data.response.lorneto.PembayaranHistory
import com.selrizo.lorneto.core.utils.RouteMap
import com.selrizo.lorneto.core.utils.showCancelPaymentDialog
import kotlin.jvm.internal.Ref

class CancelPaymentClickHandler(
    private val response: InfoOrderHistoryResponse,
    private val activity: Activity,
    private val fragment: OrderDetailCarFragment,
    private val history: PembayaranHistory,
    private val order: DataOrder,
) : (View)->Unit{

    override fun invoke(p1: View) {
        onCancelPaymentClick(p1)
    }

    fun onCancelPaymentClick(v: View){
        val ref = Ref.ObjectRef<String>()
        ref.element = ""
        val dataDestination = response.data.rute_perjalanan

        dataDestination.forEachIndexed { index,item ->
            if (dataDestination.size > 1){
                if (item.urutan_pengiriman != 1) {
                    if (dataDestination.size > 2){
                        // With three or more stops, only the first stop not numbered 1 is named,
                        // followed by a count of the remaining such stops: stops numbered 1, 2, 3,
                        // 4 give "<name of 2> dan 2 tujuan lainnya".
                        if (index == dataDestination.indexOfFirst { it.urutan_pengiriman != 1 }) {
                            ref.element = ref.element+("${if (item.nama_lokasi.isNotEmpty()) item.nama_lokasi else RouteMap.getLocalityByAddress(item.alamat_lokasi)}") +
                                " dan ${dataDestination.count { it.urutan_pengiriman != 1 } - 1} tujuan lainnya"
                        }
                    }else{
                        // if last item remove ', ' character
                        if (index == dataDestination.lastIndex - 1){
                            ref.element = ref.element+("${if (item.nama_lokasi.isNotEmpty()) item.nama_lokasi else RouteMap.getLocalityByAddress(item.alamat_lokasi)}")
                        }else{
                            ref.element = ref.element+("${if (item.nama_lokasi.isNotEmpty()) item.nama_lokasi else RouteMap.getLocalityByAddress(item.alamat_lokasi)}, ")
                        }
                    }
                }
            }
            else{
                // With a single stop, that stop is used whatever its urutan_pengiriman, and the
                // label is assigned rather than appended.
                ref.element = ("${if (item.nama_lokasi.isNotEmpty()) item.nama_lokasi else RouteMap.getLocalityByAddress(item.alamat_lokasi)}")
            }
        }
        showCancelPaymentDialog(activity, CancelPaymentDialogHandler(fragment,ref,history,order))
    }
}

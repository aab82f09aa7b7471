/*
 * Writes a comma-joined list of order destinations to tvNameOrderActive on a waiting-order card.
 * It uses nama_merchant when set, and otherwise RouteMap.getLocalityByAddress on alamat_tujuan. It
 * works through the Ref.ObjectRef it is built with: a list of several orders appends to the ref's
 * current text, a single order overwrites it, and the final ref value becomes the label.
 */
package com.lorneto.history.adapter

import com.selrizo.lorneto.core.data.response.lorneto.DataPesananItem
import com.selrizo.lorneto.core.data.response.lorneto.PesananAktifItem
import com.selrizo.lorneto.core.utils.RouteMap
import com.lorneto.history.databinding.ComponentWaitingOrderActiveBinding
import kotlin.jvm.internal.Ref

class DestinationLocalityLabelBuilder(
    private val item: PesananAktifItem,
    private val binding: ComponentWaitingOrderActiveBinding,
    private val ref: Ref.ObjectRef<String>
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        buildDestinationLocalityLabel(index)
    }

    private fun buildDestinationLocalityLabel(index: Int) {
        fun addDestination(dataPesanan: DataPesananItem, index: Int, lastIndex: Int) {
            val suffix = if (index == lastIndex) "" else ", "
            ref.element += (if (dataPesanan.nama_merchant.isNotEmpty())
                dataPesanan.nama_merchant
            else
                RouteMap.getLocalityByAddress(dataPesanan.alamat_tujuan)) + suffix
        }

        fun handleSingleDestination(dataPesanan: DataPesananItem) {
            ref.element = if (dataPesanan.nama_merchant.isNotEmpty())
                dataPesanan.nama_merchant
            else
                RouteMap.getLocalityByAddress(dataPesanan.alamat_tujuan)
        }

        item.data_pesanan.forEachIndexed { i, dataPesanan ->
            when {
                // Trace for 2 orders P, Q: lastIndex is 1, so i=0 hits the lastIndex - 1 case and
                // appends P with no comma. Then i=1 appends " dan 1 tujuan lainnya", so Q's own
                // name is never added.
                item.data_pesanan.size > 1 -> {
                    when (i) {
                        item.data_pesanan.lastIndex -> {
                            // A 4-order list gives 4 - 3 = 1.
                            val remainingCount =
                                item.data_pesanan.size - item.data_pesanan.lastIndex
                            ref.element += " dan $remainingCount tujuan lainnya"
                        }
                        item.data_pesanan.lastIndex - 1 -> {
                            val address =
                                if (dataPesanan.nama_merchant.isNotEmpty()) dataPesanan.nama_merchant
                                else RouteMap.getLocalityByAddress(dataPesanan.alamat_tujuan)
                            ref.element += address
                        }
                        else -> addDestination(dataPesanan, i, item.data_pesanan.lastIndex)
                    }
                }

                // Only a single-order list lands here, because any longer non-empty list takes the
                // branch above. Nothing runs for an empty list.
                item.data_pesanan.isNotEmpty() -> {
                    handleSingleDestination(dataPesanan)
                }
            }
        }
        binding.tvNameOrderActive.text = ref.element
    }
}

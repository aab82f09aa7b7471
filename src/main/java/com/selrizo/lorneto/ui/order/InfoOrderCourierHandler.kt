/*
 * Converts a courier order-info response into an InfoOrderMultirestoResponse and feeds it to the
 * fragment's getInfoOrderData and handleOrderState before handing it to the callback. handle
 * copies summary_order and rute_perjalanan as they are and rebuilds the payment block field by
 * field into a new Pembayaran. Because the class implements the function type, an instance can be
 * passed directly wherever a (InfoOrderCourierResponse) -> Unit is expected.
 */
package com.selrizo.lorneto.ui.order

import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.DataInfoMultirestoItem
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderCourierResponse
import com.selrizo.lorneto.core.data.response.lorneto.InfoOrderMultirestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.Pembayaran
import com.selrizo.lorneto.core.data.response.lorneto.PesananItem
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toString

/** Builds InfoOrderMultirestoResponse from courier info, processes order data and state. */
internal class InfoOrderCourierHandler(
    private val fragment: OrderOngoingBaseFragment,
    private val activity: BaseActivity,
    private val callback: (InfoOrderMultirestoResponse) -> Unit
) : ((InfoOrderCourierResponse) -> Unit) {
    
    /**
     * Each Pembayaran field set here comes from the courier payment object. Four of them
     * (biaya_platform, grand_total_tagihan, ongkos_kirim, ongkos_kirim_normal) go through toString
     * with "0" as the fallback argument, and grand_total_diskon goes through toInt with 0.
     */
    fun handle(response: InfoOrderCourierResponse) {
        val pembayaran = response.data.pembayaran
        val summary_order = response.data.summary_order
        val rute_perjalanan = response.data.rute_perjalanan
        // Nothing is ever added to this list, so the mapped data always carries an empty pesanan
        // list.
        val pesanan = arrayListOf<PesananItem>()
        
        // Fields not set here keep the constructor defaults
        val mapped = InfoOrderMultirestoResponse(
            data = DataInfoMultirestoItem(
                summary_order,
                rute_perjalanan,
                pesanan,
                pembayaran = Pembayaran(
                    expired_payment = pembayaran.expired_payment,
                    biaya_platform = toString(pembayaran.biaya_platform, "0"),
                    biaya_layanan = pembayaran.biaya_layanan,
                    total_biaya_pesanan = pembayaran.total_biaya_pesanan,
                    total_biaya_pesanan_coret = pembayaran.total_biaya_pesanan_coret,
                    grand_total_tagihan = toString(pembayaran.grand_total_tagihan, "0"),
                    total_diskon = pembayaran.total_diskon,
                    ongkos_kirim = toString(pembayaran.ongkos_kirim, "0"),
                    ongkos_kirim_normal = toString(pembayaran.ongkos_kirim_normal, "0"),
                    ongkos_kirim_coret = pembayaran.ongkos_kirim_coret,
                    total_diskon_potongan_harga = pembayaran.total_diskon_potongan_harga,
                    grand_total_diskon_harga_coret = pembayaran.grand_total_diskon_harga_coret,
                    grand_total_diskon = toInt(pembayaran.grand_total_diskon, 0),
                    id_jenis_pembayaran = pembayaran.id_jenis_pembayaran,
                    jenis_pembayaran = pembayaran.jenis_pembayaran,
                    diskon_nft = pembayaran.diskon_nft,
                    id_nft = pembayaran.id_nft,
                    id_transaksi = pembayaran.id_transaksi,
                    diskon_potongan_user = pembayaran.diskon_potongan_user,
                    jarak_tempuh = pembayaran.jarak_tempuh,
                    tip_driver = pembayaran.tip_driver,
                    is_tipped = pembayaran.is_tipped
                )
            )
        )
        
        // The fragment calls run in this order on the mapped object. The order state is passed
        // with 0 as the second argument, and the callback runs last.
        fragment.getInfoOrderData(activity, mapped)
        fragment.handleOrderState(mapped.data.summary_order.state_order, 0)
        callback.invoke(mapped)
    }
    
    /**
     * This is the function-type entry point; it delegates to handle, so both ways of calling
     * behave the same.
     */
    override fun invoke(p1: InfoOrderCourierResponse) {
        handle(p1)
    }
}

package com.selrizo.lorneto.ui.voucher

import com.selrizo.lorneto.core.utils.RemoteCallback

/**
 * Ignores id and data; only a failure touches the fragment.
 */
private class SearchPromo1Callback(
    private val fragment: ClaimCodeFragment
) : RemoteCallback<String> {

    override fun do_callback(id: Int, data: String) {
        // tidak ada aksi saat berhasil
    }

    override fun failed_callback(id: Int, data: String) {
        // kalau gagal, balik ke layar sebelumnya
        fragment.onBack()
    }
}

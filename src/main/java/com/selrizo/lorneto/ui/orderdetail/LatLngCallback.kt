package com.selrizo.lorneto.ui.orderdetail

import android.app.Activity
import com.google.android.gms.maps.model.LatLng

// Memuat daftar alamat dari lokasi saat ini yang didapat.
class LatLngCallback(
    private val fragment: OrderDetailFragment,
    private val activity: Activity
) : (LatLng) -> Unit {
    /**
     * Same address loading as the saved-location path, but from a freshly fetched position.
     */
    override fun invoke(latlon: LatLng) {
        fragment.loadAddressList(activity, latlon)
    }
}

/*
 * Merges freshly fetched fare quotes into the checkout fragment's ongkirList. When the list is
 * empty, it picks the service id, adds quotes, and marks the checked entry. Otherwise it swaps in
 * the new quotes and keeps each old entry's is_selected flag, matching entries by service type.
 * Both paths wait 100 ms and then call onDone.
 */
package com.lorneto.ride.ui

import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.ride.RideCekOngkir
import com.selrizo.lorneto.utils.Transport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.syncOngkir(
    fragment: RideCheckoutFragment,
    ongkir_car_second: RideCekOngkir,
    ongkir_car_electric: RideCekOngkir,
    ongkir_ride: RideCekOngkir,
    ongkir_ride_post: RideCekOngkir,
    onDone: ()->Unit
) {
    // ongkir_ride_post is never added to the list. It only feeds the service-id lookup and the CAR
    // availability check.
    val newList = mutableListOf(ongkir_car_second, ongkir_car_electric, ongkir_ride)
    val idJenisLayananList = mutableListOf<Int>(
        ongkir_car_second.id_jenis_layanan,
        ongkir_car_electric.id_jenis_layanan,
        ongkir_ride.id_jenis_layanan,
        ongkir_ride_post.id_jenis_layanan
    )

    fragment.run {
        if (ongkirList.isEmpty()) {
            logError(this@syncOngkir, "layananId2 $idLayanan")
            // An id that is not among the four service types falls back to RIDE. CAR stays only
            // when ongkir_ride_post reports available. For example, CAR with status false becomes
            // RIDE.
            idLayanan = if (idLayanan !in idJenisLayananList) Transport.RIDE.value
            else if (idLayanan == Transport.CAR.value && ongkir_ride_post.is_available.status) Transport.CAR.value
            else Transport.RIDE.value

            // The second-hand car quote is always added. The other two are added only if they have
            // a non-zero id_ongkir or a non-empty description.
            ongkirList.add(ongkir_car_second)
            if (ongkir_car_electric.id_ongkir != 0 || ongkir_car_electric.is_available.deskripsi != "") {
                ongkirList.add(ongkir_car_electric)
            }
            if (ongkir_ride.id_ongkir != 0 || ongkir_ride.is_available.deskripsi != "") {
                ongkirList.add(ongkir_ride)
            }
            setCheckedOngkir(idLayanan)
            delay(100)
            onDone()
        } else {
            // Entries whose service type is 0 are removed from both lists before matching.
            newList.removeAll(UnsetServiceTypeFirst)
            ongkirList.removeAll(UnsetServiceTypeSecond)

            // Carry the selection state of the current entries over to the refreshed ones
            newList.forEachIndexed { i, cekOngkir ->
                ongkirList.forEach { mongkir ->
                    if (cekOngkir.id_jenis_layanan == mongkir.id_jenis_layanan) {
                        // The refreshed quote stays in place but takes the old selection flag.
                        // This changes the new object, not the old one.
                        newList[i] = cekOngkir
                        newList[i].is_selected = mongkir.is_selected
                    }
                }
            }

            // This replaces the list reference instead of editing the old list.
            ongkirList = newList
            delay(100)
            onDone()
        }
    }
}

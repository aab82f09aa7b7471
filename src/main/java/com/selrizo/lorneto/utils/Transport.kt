package com.selrizo.lorneto.utils

/**
 * Service ids (id_jenis_layanan / id_layanan) as the server sends them.
 */
enum class Transport(val value: Int) {
    RIDE(1),
    CAR(2),
    FOOD(3),
    SEND(4),
    SHOP(5),
    RIDE_SPESIAL(6),
    RIDE_PELAJAR(7)
}

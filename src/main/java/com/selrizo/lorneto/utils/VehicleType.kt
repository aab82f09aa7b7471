package com.selrizo.lorneto.utils

/**
 * Lower-case tipe of a route point or vehicle.
 */
enum class VehicleType(val names: String) {
    RIDE("ride"),
    RIDE_SPESIAL("ride_spesial"),
    RIDE_PELAJAR("ride_pelajar"),
    CAR("car"),
    KURIR_PICKUP("kurir_pickup"),
    KURIR_SEND("kurir_send")
}

/*
 * Groups three RideOngkir values and one CarOngkir value, each defaulting to a freshly constructed
 * instance so no field is null.
 */
package com.selrizo.lorneto.core.data.response.ride

data class DataRideCarItem(
    val ride: RideOngkir = RideOngkir(),
    val car: CarOngkir = CarOngkir(),
    val ride_spesial: RideOngkir = RideOngkir(),
    val ride_pelajar: RideOngkir = RideOngkir()
)

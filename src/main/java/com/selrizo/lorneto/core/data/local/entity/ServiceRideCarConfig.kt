/*
 * Ride and car service settings, nesting two RideSpesial and two TwibbonConfig values beside the
 * bonus poin fields.
 */
package com.selrizo.lorneto.core.data.local.entity

data class ServiceRideCarConfig(
    val show_bonus_poin_toggle: Boolean = false,
    val auto_apply_bonus_poin: String = "",
    val ride_spesial_17: RideSpesial = RideSpesial(),
    val ride_pelajar: RideSpesial = RideSpesial(),
    val twibbon_config: TwibbonConfig = TwibbonConfig(),
    val twibbon_config_pelajar: TwibbonConfig = TwibbonConfig()
)

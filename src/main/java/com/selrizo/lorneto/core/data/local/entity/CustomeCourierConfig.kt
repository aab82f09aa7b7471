/*
 * Settings record with recipient items, two bonus point options and a routing object; each field
 * has a default value.
 */
package com.selrizo.lorneto.core.data.local.entity

data class CustomeCourierConfig(
    val recipient_item: List<CourierRecipientItem> = emptyList(),
    val show_bonus_poin_toggle: Boolean = false,
    val auto_apply_bonus_poin: String = "",
    val smart_routing_config: SmartRouteObj = SmartRouteObj(),
)

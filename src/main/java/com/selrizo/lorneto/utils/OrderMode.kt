package com.selrizo.lorneto.utils

/**
 * mode_order of a ride order.
 */
enum class OrderMode(val value: Int) {
    NORMAL_MODE(0),
    SILENT_MODE(1),
    SPESIAL_MODE(2)
}

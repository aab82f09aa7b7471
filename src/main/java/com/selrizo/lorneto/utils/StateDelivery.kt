package com.selrizo.lorneto.utils

/**
 * status of one courier drop point.
 */
enum class StateDelivery(val value: Int) {
    ONGOING(0),
    SUCCESS(1),
    FAILED(2)
}

package com.selrizo.lorneto.utils

/**
 * Menu state in the home config. Older configs send the digit codes "0".."3" instead.
 */
enum class HomeType(val value: String) {
    AVAILABLE("available"),
    HIDE("hide"),
    SOON("soon"),
    NEW("new"),
    DISABLED("disabled"),
    HIDDEN("hidden")
}

package com.selrizo.lorneto.utils

/**
 * registered_from value sent on login and register.
 */
enum class RegisteredFrom(val names: String) {
    GOOGLE("google"),
    FACEBOOK("facebook"),
    PHONE("phone")
}

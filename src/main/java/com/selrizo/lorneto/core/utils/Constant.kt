package com.selrizo.lorneto.core.utils

object Constant {
    /** Codes handed to the error callbacks: a 401 means the session must be renewed. */
    const val CODE_SUCCESS = 200
    const val CODE_RELOGIN = 401

    /** Action key of the device's current position in a CustomeEntity. */
    const val LOCATION_NOW = "location_now"

    /**
     * Request paths that need the user's access token rather than the app token when a 401 comes
     * back outside a session.
     */
    val needToken: List<String?> = listOf()
}

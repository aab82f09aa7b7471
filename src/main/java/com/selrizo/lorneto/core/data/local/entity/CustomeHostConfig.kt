/*
 * Holds host, port, username and password, defaulting to empty strings and port 0.
 */
package com.selrizo.lorneto.core.data.local.entity

data class CustomeHostConfig(
    val host: String = "",
    val port: Int = 0,
    val username: String = "",
    val password: String = ""
)

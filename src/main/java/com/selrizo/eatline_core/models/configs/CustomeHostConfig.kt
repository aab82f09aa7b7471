/*
 * Bundles host, port, username and password, each defaulting to an empty string or zero.
 */
package com.selrizo.eatline_core.models.configs

data class CustomeHostConfig(
    val host : String = "",
    val port : Int = 0,
    val username : String = "",
    val password : String = "",
)

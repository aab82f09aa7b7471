/*
 * Mutable holder for email, token and date strings, each defaulting to empty.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class HelperRegister (
    var email : String = "",
    var token : String = "",
    var date : String = ""
)

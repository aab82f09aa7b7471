/*
 * Describes one selectable option; is_checked is the only var, so it can be toggled in place.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class DataListOptionItem(
    val id_option : Int=0,
    var is_checked : Boolean=false,
    val is_checkbox : Boolean=false,
    val is_radio_button : Boolean =false,
    val option : String ="",
    val type_options : Boolean = false
)

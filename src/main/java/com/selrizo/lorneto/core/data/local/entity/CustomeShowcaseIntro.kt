/*
 * Holds a title and a description string, both empty by default.
 */
package com.selrizo.lorneto.core.data.local.entity

data class CustomeShowcaseIntro(
    val title: String = "",
    val description: String = "",
)

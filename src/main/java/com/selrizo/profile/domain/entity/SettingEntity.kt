/*
 * Settings tree node; child nests entries and only isExtended is mutable.
 */
package com.selrizo.profile.domain.entity

data class SettingEntity(
    val id: String = "",
    val child: List<SettingEntity> = emptyList(),
    val resId: Int = 0,
    val title: String = "",
    var isExtended: Boolean = false
)

/*
 * Progress against maxprogress, a bonus, a claim flag and a required SettingMission list.
 */
package com.selrizo.lorneto.core.data.response.lorneto

data class Mission(
    val progress: Int = 0,
    val maxprogress: Int = 0,
    val bonus : Int=0,
    val is_klaim_bonus_poin:Boolean = false,
    val detail: List<SettingMission>
)

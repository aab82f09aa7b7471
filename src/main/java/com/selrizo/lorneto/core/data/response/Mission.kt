/*
 * Parcelable response model that groups a mission's detail, reward and list entries, each
 * defaulting to an empty value.
 */
package com.selrizo.lorneto.core.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Mission(
    val detail_misi: MissionDetail = MissionDetail(),
    val detail_reward: RewardDetail = RewardDetail(),
    val list_misi: List<MissionList> = emptyList()
): Parcelable

/*
 * Describes a referral code with its owner's details, bonus value and reward points.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferralCode(
    val code: String = "",
    val id_user_owner: Int = 0,
    val id_owner_promo: Int = 0,
    val owner_name: String = "",
    val owner_email: String = "",
    val owner_photo: String = "",
    val owner_username: String = "",
    val bonus_value: String = "",
    val reward_poin: Int = 0
): Parcelable

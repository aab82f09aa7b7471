package com.selrizo.lorneto.core.data.response

/**
 * Holds a reward status, an expiry string and a promo code, defaulting to zero and empty strings;
 * unlike its siblings, it is not Parcelable.
 */
data class MissionClaim (
    val status_reward: Int = 0,
    val expiry_at: String = "",
    val kode_promo: String = ""
)

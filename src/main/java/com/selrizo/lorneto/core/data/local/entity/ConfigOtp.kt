/*
 * Plain holder for two OTP lists; it carries no Room or Parcelable annotations.
 */
package com.selrizo.lorneto.core.data.local.entity

data class ConfigOtp(
    val definisi_otp: List<DefinisiOtp>,
    val list_otp: List<DefinisiListOtp>,
)

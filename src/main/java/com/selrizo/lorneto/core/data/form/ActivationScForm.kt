package com.selrizo.lorneto.core.data.form

/**
 * Activates SpeedCash for the user with this phone number.
 */
data class ActivationScForm(
    val primary_credential: BaseForm = BaseForm(),
    val phone_user: String = "",
    val user_id: String = ""
)

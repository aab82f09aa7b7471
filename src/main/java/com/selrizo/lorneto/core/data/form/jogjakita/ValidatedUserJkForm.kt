/*
 * Same fields as ValidasiUserJkForm plus an otp string, and every field defaults to empty.
 */
package com.selrizo.lorneto.core.data.form.jogjakita

import com.selrizo.lorneto.core.data.form.BaseForm

data class ValidatedUserJkForm(
    val primary_credential: BaseForm = BaseForm(),
    val phone_user: String = "",
    val otp: String = "",
    val type: String = ""
)

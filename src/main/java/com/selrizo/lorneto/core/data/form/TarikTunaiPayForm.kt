/*
 * Carries a credential, a transaction id, user identity and app version as one immutable value
 * whose fields all have defaults.
 */
package com.selrizo.lorneto.core.data.form

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these properties.
 */
@Keep
data class TarikTunaiPayForm(
    val primary_credential: BaseForm = BaseForm(),
    val transaction_id: String = "",
    val email: String = "",
    val id_user: Int = 0,
    val uuid : String = "",
    val via : String = "Acme User",
    val version_name : String = "",
    val version_code : Int =0
)

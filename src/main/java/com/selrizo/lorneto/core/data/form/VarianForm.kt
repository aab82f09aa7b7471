/*
 * Pairs a nullable credential with three int ids; the credential defaults to a new BaseForm and
 * the ids to zero.
 */
package com.selrizo.lorneto.core.data.form

import androidx.annotation.Keep

@Keep
data class VarianForm(
    val primary_credential : BaseForm? = BaseForm(),
    val id_produk : Int = 0,
    val id_merchant : Int = 0,
    val id_user : Int = 0
)

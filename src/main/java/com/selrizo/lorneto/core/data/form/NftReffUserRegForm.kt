package com.selrizo.lorneto.core.data.form

/**
 * Only the credential and id_user are carried; id_user defaults to 0.
 */
data class NftReffUserRegForm(
    val primary_credential: BaseForm= BaseForm() ,
    val id_user :Int = 0
)

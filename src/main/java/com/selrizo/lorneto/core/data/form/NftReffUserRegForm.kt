package com.selrizo.lorneto.core.data.form

/**
 * Carries the credential, id_user (default 0) and the page offset; offset is var, so one instance
 * can be moved between pages.
 */
data class NftReffUserRegForm(
    val primary_credential: BaseForm= BaseForm() ,
    val id_user :Int = 0,
    var offset : Int = 0
)

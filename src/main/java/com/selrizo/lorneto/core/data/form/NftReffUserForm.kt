/*
 * Carries id_user with paging values; offset is var, so one instance can advance.
 */
package com.selrizo.lorneto.core.data.form

data class NftReffUserForm(
    val primary_credential: BaseForm= BaseForm() ,
    val id_user :Int = 0,
    val limit : Int = 0,
    var offset : Int = 0
)

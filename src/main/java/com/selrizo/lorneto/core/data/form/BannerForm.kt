/*
 * Wraps a default BaseForm plus an id_kota, so BannerForm() needs no arguments.
 */
package com.selrizo.lorneto.core.data.form

data class BannerForm(
    val primary_credential:BaseForm = BaseForm(),
    val id_kota:Int = 0
)

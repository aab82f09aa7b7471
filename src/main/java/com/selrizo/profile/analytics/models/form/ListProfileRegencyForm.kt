/*
 * Has the same fields as ListProfileProvinceForm plus id_provinsi, which defaults to 0; the
 * location again defaults to "0,0".
 */
package com.selrizo.profile.analytics.models.form

import com.selrizo.eatline_core.models.BaseCredForm

data class ListProfileRegencyForm(
    val primary_credential: BaseCredForm = BaseCredForm(),
    val id_provinsi: Int = 0,
    val offset: Int = 0,
    val id_user: Int = 0,
    val limit: Int = 0,
    val location: String = "0,0",
)

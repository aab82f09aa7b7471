/*
 * Bundles a credential, a user id, offset and limit paging values, and a comma-separated location
 * that defaults to "0,0".
 */
package com.selrizo.profile.analytics.models.form

import com.selrizo.eatline_core.models.BaseCredForm

data class ListProfileProvinceForm(
    val primary_credential: BaseCredForm = BaseCredForm(),
    val offset: Int = 0,
    val id_user: Int = 0,
    val limit: Int = 0,
    val location: String = "0,0",
)

/*
 * Groups a BaseForm credential, an origin, two ids and search text, each with a default.
 */
package com.selrizo.lorneto.core.data.form

data class DetailRestoForm(
    val primary_credential: BaseForm = BaseForm(),
    val origin :String =  "" ,
    val id_merchant :Int =  0 ,
    val id_user: Int =  0 ,
    val search_text: String =  "" ,
)

/*
 * Paged request for one user, with id_user defaulting to -1 and limit to 10. Only offset is
 * mutable.
 */
package com.selrizo.lorneto.core.data.form

data class OrderReviewDriverForm(
    val primary_credential: BaseForm = BaseForm(),
    val id_user: Int = -1,
    val limit: Int = 10,
    var offset: Int = 0,
)

/*
 * Its fields are var, so they can be reassigned after construction.
 */
package com.selrizo.lorneto.core.data.form

/**
 * The id_group list may hold null entries and defaults to empty.
 */
data class InterestForm(
    var primary_credential: BaseForm = BaseForm(),
    var id_group: List<Int?> = listOf(),
)

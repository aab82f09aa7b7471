/*
 * Holds id_pertanyaan, an option flag, id_option and answer text, each with a default.
 */
package com.selrizo.lorneto.core.data.form

data class ListAnswerForm(
    val id_pertanyaan: Int = 0,
    val option: Boolean = false,
    val id_option: Int = 0,
    val answer: String = "",
)

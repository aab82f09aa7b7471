/*
 * Capitalizes the first character with the default locale's titlecase when it is lowercase and
 * keeps the rest, so "hello" becomes "Hello"; strings of one character or fewer are returned
 * unchanged, so "a" stays "a".
 */
package com.selrizo.lorneto.core.utils

import java.util.Locale

import kotlin.text.titlecase

object CapitalizeFirstLetter {
    fun capitalize(it:String): CharSequence {
        return if (it.length > 1) {
            buildString {
                append(
                    if (it.isNotEmpty())it[0].let { c ->
                        if (c.isLowerCase()) {
                            c.titlecase(Locale.getDefault())
                        } else {
                            c.toString()
                        }

                    } else "")
                append(
                    if (it.isNotEmpty())it.substring(1) else ""
                )
            }
        } else it


    }

}

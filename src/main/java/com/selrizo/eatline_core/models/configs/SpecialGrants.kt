/*
 * Holds one initially empty, mutable list of strings named no_attach_merchant.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class SpecialGrants {
    val no_attach_merchant = arrayListOf<String>()
}

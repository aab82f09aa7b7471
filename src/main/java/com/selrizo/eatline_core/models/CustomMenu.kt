/*
 * Kept model pairing a menu name with an integer price.
 */
package com.selrizo.eatline_core.models

import androidx.annotation.Keep

@Keep
class CustomMenu {
    var price: Int = 0
    var name: String = ""
}

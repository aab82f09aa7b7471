/*
 * Holds a show flag, false by default and settable only inside the class, plus a load name.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class OtherPageConfig {
    var show = false
        private set
    val load_name = "boost"
}

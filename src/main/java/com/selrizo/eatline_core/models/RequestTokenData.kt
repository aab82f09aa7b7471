/*
 * Extends BaseRequest2 with grant_type and email, both defaulting to empty strings.
 */
package com.selrizo.eatline_core.models

import androidx.annotation.Keep

@Keep
class RequestTokenData : BaseRequest2() {
    var grant_type: String = ""
    var email: String = ""
}

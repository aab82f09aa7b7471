/*
 * Body of the username check; @Keep stops shrinking from renaming the serialized field.
 */
package com.selrizo.friend.models

import androidx.annotation.Keep

@Keep
class CheckUsernameRequest{
    var username : String = ""
}

/*
 * A BaseComment subtype that adds only the integer in_server field.
 */
package com.selrizo.eatline.comment.models

import androidx.annotation.Keep

@Keep
class HideCommentChild : BaseComment() {
    var in_server: Int = 0
}

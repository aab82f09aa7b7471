/*
 * Mutable result of sending a post: a status flag, a message and an optional EatlinePosting.
 */
package com.selrizo.eatline_core.models

class SendPostResponse {
    var status: Boolean = false
    var message = ""
    var item: EatlinePosting? =null
}

/*
 * Posting body that adds a second ContentRequest describing the sound.
 */
package com.selrizo.content_creator.prepare.models

import androidx.annotation.Keep

@Keep
class PostingRequestOriSound : PostingRequest() {
    var sound: ContentRequest = ContentRequest()

}

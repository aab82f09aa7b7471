package com.selrizo.eatline.interfaces

/**
 * Receives taps on mention and hashtag spans inside a rendered caption.
 */
interface CaptionInterface {

    /**
     * Called when a mention in a caption is clicked
     */
    fun onMentionClicked(userId: String)

    /**
     * Called when a hashtag in a caption is clicked
     */
    fun onHashtagClicked(hashtag: String)
}

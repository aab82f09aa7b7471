/*
 * A single callback that signals a comment was added.
 */
package com.selrizo.eatline.comment.interfaces

interface RelatedPostInterface {
    fun onCommentAdded()
}

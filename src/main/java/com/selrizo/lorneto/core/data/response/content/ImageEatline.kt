/*
 * Holds a single required list of strings under new_user_post, with no default.
 */
package com.selrizo.lorneto.core.data.response.content

class ImageEatline(
        val new_user_post: List<String>
)

/*
 * String keys under which story and list data are passed in work input.
 */
package com.selrizo.eatline.helpers

object Constants {
    const val KEY_STORY_DATA = "KEY_STORY_DATA"
    const val KEY_STORIES_LIST_DATA = "KEY_STORY_DATA"
    const val KEY_STORIES_LIST_DATA_MAP = "KEY_STORY_DATA_MAP"
}

/*
 * Holds one interaction record with a default for every field, so an empty instance can be built;
 * @Keep stops code shrinking from removing or renaming the class.
 */
package com.selrizo.profile.analytics.models

import androidx.annotation.Keep
import com.selrizo.eatline_core.models.BaseModel

@Keep
data class InteractionData(
    var id: Int = 0,
    var type: Int = 0,
    var src_id: String = "",
    var src_username: String = "",
    var id_parent: Int = 0,
    var description: String = "",
    var comment: String = "",
    var src_photo: List<String> = emptyList(),
    var id_connect: List<Int> = emptyList(),
    var username_connect: List<String> = emptyList(),
    var meta_image: String = "",
    var created_at: String = "",
    var is_follow: Boolean = false
    ): BaseModel()

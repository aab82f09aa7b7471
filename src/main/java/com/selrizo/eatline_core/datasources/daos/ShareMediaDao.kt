/*
 * Caches shared media per chooser type and shared thing type, found either by origin or by post
 * id, and rewrites the stored origin, local file, link and time for a post.
 */
package com.selrizo.eatline_core.datasources.daos

import androidx.room.Dao
import androidx.room.Query

import com.selrizo.eatline_core.models.ShareMediaEntity

@Dao
interface ShareMediaDao : BaseDao<ShareMediaEntity> {
    @Query("SELECT * FROM share_media where origin=:origin and chooser_type=:chooser_type and shared_thing_type=:shared_thing_type")
    fun getShareMediaByOrigin(origin: String, chooser_type: Int, shared_thing_type: Int): ShareMediaEntity?

    @Query("SELECT * FROM share_media where post_id=:post_id and chooser_type=:chooser_type and shared_thing_type=:shared_thing_type")
    fun getShareMediaByPost(post_id: String, chooser_type: Int, shared_thing_type: Int): ShareMediaEntity?

    @Query("update share_media set origin=:origin, local_url=:local_url, share_link=:share_link, time=:time where post_id=:post_id and chooser_type=:chooser_type and shared_thing_type=:shared_thing_type")
    fun updateShareMedia(post_id: String, chooser_type: Int, origin: String, local_url: String, share_link: String, time: Long, shared_thing_type: Int)
}

/*
 * Holds mutable share, posting and meta text settings; every string starts empty, and the two
 * flags start in opposite states.
 */
package com.selrizo.eatline_core.models.configs

import androidx.annotation.Keep

@Keep
class ShareConfig {
    var share_post_top_include_video = false
    var posting_text = ""
    var posting_link_text = ""
    var share_caption_text = ""
    var share_full_text = ""
    var profile_share_text = ""
    var share_code_text = ""
    var share_link_text = ""
    var meta_title_part1 = ""
    var meta_title_part2 = ""
    /**
     * Starts true, whereas share_post_top_include_video starts false.
     */
    var meta_desc_use_caption = true
    var meta_desc = ""
    var share_reward = ""
}

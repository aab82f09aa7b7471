package com.selrizo.eatline.helpers

import androidx.annotation.Keep

@Keep
data class VideoViewsConfig(
    val activate: Boolean, // 0. Activate count views for video
    val activateMenu: Boolean, // 1. Activate count views for menu
    val delayMillis: Long, // 2. Delay before sending views
    val minVideoDuration: Long, // 3. Minimum video duration for views to count
    val numerator: Int, // 4. Numerator for the times that the views would be count
    val denominator: Int, // 5. Denominator for the times that the views would be count
    val deactivateOnDestroy: Boolean, // 6. Deactivate view from sending when the menu is destroyed
    val title: String,
    val id: String,
    val min_send_duration: Long, // 9. Minimal watched duration to send video view
    val onPurposeScheme: Int, // 10. On purpose scheme menu
    val onSuggestScheme: Int, // 11. On suggest scheme menu
    val minVideoDurationPurpose: Long, // 12. Minimum video duration for views to count for on purpose
    val minVideoDurationSuggest: Long, // 13. Minimum video duration for views to count for on suggest
    val numeratorPurpose: Float, // 14. Numerator for the times that the views would be count for on purpose
    val denominatorPurpose: Float, // 15. Denominator for the times that the views would be count for on purpose
    val numeratorSuggest: Float, // 16. Numerator for the times that the views would be count for on suggest
    val denominatorSuggest: Float, // 17. Denominator for the times that the views would be count for on suggest
)

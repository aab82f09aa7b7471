/*
 * Adds start and end times and a volume, defaulting to 1, to BaseMedia.
 */
package com.selrizo.content_creator.models

import com.selrizo.eatline_core.models.BaseMedia

abstract class MediaEditable: BaseMedia() {
    var startTime: Long = 0
    var endTime: Long = 0
    var volume : Float = 1f
}

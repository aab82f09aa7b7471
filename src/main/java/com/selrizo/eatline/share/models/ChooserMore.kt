/*
 * Describes one chooser option: a name, an optional integer icon and a value string, which starts
 * as the share-link constant listed in the companion.
 */
package com.selrizo.eatline.share.models

class ChooserMore {
    var name: String = ""
    var icon: Int? = null
    var value: String = VALUE_LINK

    companion object {
        const val VALUE_LINK = "share_link"
        const val VALUE_DOWNLOAD = "download"
        const val VALUE_BLOCK = "block"
        const val VALUE_DELETE = "delete"
        const val VALUE_MORE = "more"
        const val VALUE_REPORT = "report"
    }
}

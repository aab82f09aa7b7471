/*
 * Defines the two message kind labels, text and image, as strings.
 */
package com.bm.aci.chat.core.constant

object ChatType {
    const val TEXT = "text"
    const val IMAGE = "image"
}

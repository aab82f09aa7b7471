/*
 * Screen orientation choices; PickerManager defaults to UNSPECIFIED.
 */
package com.selrizo.eatfilepicker.utils

enum class Orientation {
    PORTRAIT_ONLY, LANDSCAPE_ONLY, UNSPECIFIED
}

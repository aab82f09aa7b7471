/*
 * Opens the photo source bottom sheet, tagged "SelectImage", wired to a SelectPhotoListener.
 */
package com.bm.aci.chat.ui

class ShowSelectPhotoAction(private val activity: ChatRoomACIActivity) : () -> Unit {
    override fun invoke() {
        BottomSheetSelectPhoto(SelectPhotoListener(activity)).show(activity.supportFragmentManager, "SelectImage")
    }
}

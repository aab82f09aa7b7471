/*
 * Callback letting a dialog report which of its two buttons was pressed.
 */
package com.selrizo.eatline_core.interfaces

interface AlertDialogInterface {
    fun onPositiveButtonClicked()

    fun onNegativeButtonClicked()
}

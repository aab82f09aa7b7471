/*
 * Dialog listener in which neither the positive nor the negative button triggers any action.
 */
package com.selrizo.content_creator.prepare.activities

import com.selrizo.eatline_core.interfaces.AlertDialogInterface

class CreateVideoFailureListener: AlertDialogInterface {
    override fun onPositiveButtonClicked() {}
    override fun onNegativeButtonClicked() {}
}

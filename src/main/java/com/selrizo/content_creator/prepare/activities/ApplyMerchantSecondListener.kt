/*
 * On the dialog's positive button, replaces the activity's sendPost with a new SendPosting and
 * then calls applyMerchant; negative is ignored.
 */
package com.selrizo.content_creator.prepare.activities

import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_core.models.SendPosting

class ApplyMerchantSecondListener(private val activity: PreparePostActivity): AlertDialogInterface {

    override fun onPositiveButtonClicked() {
        activity.sendPost = SendPosting()
        activity.applyMerchant()
    }

    override fun onNegativeButtonClicked() {}
}

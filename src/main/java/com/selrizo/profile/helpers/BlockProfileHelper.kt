/*
 * Shows a bottom-sheet dialog that asks the user to confirm blocking or unblocking another
 * account, then sends the matching request. showBlockDialog picks the title, subtitle and button
 * text from string resources based on isBlock. It sets the cancel button to dismiss the sheet and
 * the confirm button to call onConfirmClick. onConfirmClick starts postBlockUnblock and closes the
 * sheet at once, without waiting for the response. postBlockUnblock calls postUnblock when isBlock
 * is true and postBlock otherwise, observes the returned LiveData with the activity as lifecycle
 * owner, and passes each result to the caller's callback as a status flag plus the response's rd
 * text.
 */
package com.selrizo.profile.helpers

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.selrizo.profile.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.content.privacy.BlockAccountResponse2
import com.selrizo.lorneto.core.data.response.content.privacy.UnblockAccountResponse
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Resource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BlockProfileHelper {

    companion object {

        /**
         * isBlock means the target is currently blocked, so true gives the unblock wording and the
         * unblock request. This method never calls callback itself: callback is passed on and runs
         * only after the network response arrives.
         */
        fun showBlockDialog(
            base: BaseActivity,
            apiHelper: ApiHelper,
            contentVM: ContentViewModel,
            isBlock: Boolean,
            idUser: String,
            name: String,
            username: String,
            callback: (status: Boolean, message: String) -> Unit

        ) {
            // Each call builds a new sheet with its own listeners, and nothing keeps a reference
            // to it after it is shown.
            val blockDialog =
                BottomSheetDialog(base, R.style.DialogStyle)
            val view: View = blockDialog.layoutInflater.inflate(R.layout.dialog_block_account, null)
            blockDialog.setContentView(view)

            // findViewById on the dialog returns null if the inflated layout lacks that id, so the
            // ?. calls below skip a missing view instead of throwing.
            val title = blockDialog.findViewById<TextView>(R.id.title)
            val subtitle = blockDialog.findViewById<TextView>(R.id.subtitle)
            val btnNext = blockDialog.findViewById<Button>(R.id.btn_next)

            // action is the verb passed as the first title format argument. In the block branch it
            // keeps this first value and also becomes the confirm button label.
            var action = "Blokir"
            if (isBlock) { // user is already blocked, offer to unblock
                action = "Buka blokir"

                title?.text = String.format(
                    base.resources.getString(R.string.text_dialog_block_account),
                    action,
                    name,
                    username
                )

                // The unblock subtitle format takes username as its only argument, while the block
                // subtitle below is formatted with no arguments.
                subtitle?.text = String.format(
                    base.resources.getString(
                        R.string.text_subtitle_unblock_account,
                    ),
                    username
                )

            } else { // user is not blocked yet, offer to block
                title?.text = String.format(
                    base.resources.getString(R.string.text_dialog_block_account),
                    action,
                    name,
                    username
                )
                // With no arguments, String.format still processes format specifiers in the
                // resource, so an escaped "%%" becomes "%".
                subtitle?.text = String.format(
                    base.resources.getString(
                        R.string.text_subtitle_block_account,
                    )
                )
            }

            // For unblock the button gets its own literal, which is capitalized differently from
            // action, so changing action alone does not change this label.
            btnNext?.text = if (isBlock) "Buka Blokir" else action

            val btnCancel = blockDialog.findViewById<Button>(R.id.btn_cancel)
            btnCancel?.setOnClickListener {
                dismissDialog(blockDialog, it)
            }

            btnNext?.setOnClickListener {
                onConfirmClick(
                    base,
                    apiHelper,
                    contentVM,
                    idUser,
                    isBlock,
                    blockDialog,
                    callback,
                    it
                )
            }

            // Setting STATE_EXPANDED before show() opens the sheet at full height instead of at
            // its peek height.
            blockDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            blockDialog.show()
        }

        private fun dismissDialog(blockDialogCurrent: BottomSheetDialog, it: View) {
            blockDialogCurrent.dismiss()
        }

        /**
         * The first request uses apiHelper.accessToken. The sheet is dismissed right after the
         * request starts, so the callback runs when the sheet is already gone and must not touch
         * its views.
         */
        private fun onConfirmClick(
            mActivity: BaseActivity,
            apiHelper: ApiHelper,
            contentViewModel: ContentViewModel,
            idUser: String,
            isBlock: Boolean,
            blockDialogCurrent: BottomSheetDialog,
            callback: (status: Boolean, message: String) -> Unit,
            t: View,
        ) {
            BlockProfileHelper.postBlockUnblock(
                mActivity,
                apiHelper,
                contentViewModel,
                apiHelper.accessToken,
                idUser,
                isBlock
            ) { status, rd ->
                callback(
                    status, rd
                )
            }

            blockDialogCurrent.dismiss()

        }

        /**
         * This method is public and can be used without the dialog. The token is a parameter,
         * separate from apiHelper, so a retry through do_callback can pass the token it receives.
         */
        fun postBlockUnblock(
            mActivity: BaseActivity,
            apiHelper: ApiHelper,
            contentViewModel: ContentViewModel,
            accessToken: String,
            idUser: String,
            isBlock: Boolean,
            callback: (status: Boolean, message: String) -> Unit
        ) {

            if (isBlock) { // unblock

                val apiId: LiveData<Resource<out UnblockAccountResponse>>

                apiId = contentViewModel.postUnblock(
                    accessToken,
                    idUser,
                    apiHelper.getMapBaseForm(mActivity)
                )

                // The observer is bound to mActivity's lifecycle, so results arrive only while the
                // activity is at least started, and the observer is removed when the activity is
                // destroyed. Every emission of apiId goes through handleApiCallback.
                apiId.observe(mActivity) { resApi ->
                    handleApiCallback(
                        mActivity, mActivity,
                        resApi,
                        true,
                        object : RemoteCallback<String> {
                            override fun failed_callback(id: Int, t: String) {
                            }

                            // retry with the refreshed token
                            override fun do_callback(id: Int, t: String) {
                                // The retry builds a new request and a new observer, and passes
                                // the caller's callback through so the first caller still gets the
                                // final result.
                                postBlockUnblock(
                                    mActivity,
                                    apiHelper,
                                    contentViewModel,
                                    t,
                                    idUser,
                                    isBlock
                                ) { status, message ->
                                    callback(status, message)
                                }
                            }
                        },
                        { it, isSuccess ->

                            if (isSuccess == RC().SUCCESS) {
                                // On a success code, status comes from data.report_unblock.status,
                                // so the server can still report false. For example, a success
                                // code with status false and rd "x" gives callback(false, "x"). If
                                // the response or rd is null, callback is not called.
                                it?.let {
                                    it.rd?.let { rd ->
                                        callback(
                                            it.data.report_unblock.status,
                                            rd
                                        )
                                    }
                                }
                            } else {
                                // For any code other than success, status is forced to false and
                                // rd is passed through. Again, callback is skipped when the
                                // response or rd is null.
                                it?.let {
                                    it.rd?.let { rd ->
                                        callback(
                                            false,
                                            rd
                                        )
                                    }
                                }
                            }
                        })
                }

            } else { // block

                // The block branch mirrors the unblock branch, but it uses BlockAccountResponse2
                // and reads its status from report_block.
                val apiId: LiveData<Resource<out BlockAccountResponse2>>

                apiId = contentViewModel.postBlock(
                    accessToken,
                    idUser,
                    apiHelper.getMapBaseForm(mActivity)
                )

                apiId.observe(mActivity) { resApi ->
                    handleApiCallback(
                        mActivity, mActivity,
                        resApi,
                        true,
                        object : RemoteCallback<String> {
                            override fun failed_callback(id: Int, t: String) {
                            }

                            // retry with the refreshed token
                            override fun do_callback(id: Int, t: String) {
                                postBlockUnblock(
                                    mActivity,
                                    apiHelper,
                                    contentViewModel,
                                    t,
                                    idUser,
                                    isBlock
                                ) { status, message ->
                                    callback(status, message)
                                }
                            }
                        },
                        { it, isSuccess ->
                            if (isSuccess == RC().SUCCESS) {
                                // The status comes from data.report_block.status, and callback is
                                // not called when rd is missing.
                                it?.let {
                                    it.rd?.let { rd ->
                                        callback(
                                            it.data.report_block.status,
                                            rd
                                        )
                                    }
                                }
                            } else {
                                it?.let {
                                    it.rd?.let { rd ->
                                        callback(
                                            false,
                                            rd
                                        )
                                    }
                                }
                            }
                        })
                }
            }
        }
    }
}

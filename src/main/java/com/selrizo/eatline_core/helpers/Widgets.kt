/*
 * Shows alert, custom, social and progress dialogs plus snackbars through static companion
 * helpers, routing button clicks back to an optional AlertDialogInterface listener. Each dialog
 * method builds its dialog, wires buttons to small click helpers that call the listener and
 * dismiss the dialog, then shows it. Most methods catch and discard exceptions, so a failing
 * context or layout does not reach the caller. The progress dialog is held in one shared companion
 * field, which links showProgressDialog and hideProgressDialog.
 */
package com.selrizo.eatline_core.helpers

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.selrizo.eatline_core.R
import com.selrizo.eatline_core.databinding.FragmentCustomDialogBinding
import com.selrizo.eatline_core.databinding.FragmentCustomDialogSocialBinding
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber

/**
 * ProgressDialog is deprecated in the Android API; the suppression keeps its use below from
 * raising warnings.
 */
@Suppress("DEPRECATION")
class Widgets {
    companion object {
        /**
         * Holds only the most recent dialog from showProgressDialog; a second show replaces the
         * reference, so hideProgressDialog then dismisses only the newer one.
         */
        var progressDialog: ProgressDialog? = null

        /**
         * Dismisses before notifying, the reverse of the custom-dialog helpers below; id is
         * accepted to match the builder's button callback and is not used.
         */
        fun dismissAndNegative(dialogInterface: AlertDialogInterface?, dialog: DialogInterface?, id: Int) {
            dialog?.dismiss()
            dialogInterface?.onNegativeButtonClicked()
        }

        fun dismissAndPositive(dialogInterface: AlertDialogInterface?, dialog: DialogInterface?, id: Int) {
            dialog?.dismiss()
            dialogInterface?.onPositiveButtonClicked()
        }

        /**
         * The listener is called first, and each step has its own try, so a listener that throws
         * still lets the dialog be dismissed; view is unused.
         */
        fun onCustomNegativeClick(dialogInterface: AlertDialogInterface?, dialog: Dialog, view: View) {
            try { dialogInterface?.onNegativeButtonClicked() } catch (_: Exception) {}
            try { dialog.dismiss() } catch (_: Exception) {}
        }

        fun onCustomPositiveClick(dialogInterface: AlertDialogInterface?, dialog: Dialog, view: View) {
            try { dialogInterface?.onPositiveButtonClicked() } catch (_: Exception) {}
            try { dialog.dismiss() } catch (_: Exception) {}
        }

        /**
         * Same order as onCustomNegativeClick; wired by the SpannableStringBuilder overload of
         * showCustomDialog.
         */
        fun onMessageNegativeClick(dialogInterface: AlertDialogInterface?, dialog: Dialog, view: View) {
            try { dialogInterface?.onNegativeButtonClicked() } catch (_: Exception) {}
            try { dialog.dismiss() } catch (_: Exception) {}
        }

        fun onMessagePositiveClick(dialogInterface: AlertDialogInterface?, dialog: Dialog, view: View) {
            try { dialogInterface?.onPositiveButtonClicked() } catch (_: Exception) {}
            try { dialog.dismiss() } catch (_: Exception) {}
        }

        /**
         * Same order as onCustomNegativeClick; wired by showCustomDialogSocial.
         */
        fun onSocialNegativeClick(dialogInterface: AlertDialogInterface?, dialog: Dialog, view: View) {
            try { dialogInterface?.onNegativeButtonClicked() } catch (_: Exception) {}
            try { dialog.dismiss() } catch (_: Exception) {}
        }

        fun onSocialPositiveClick(dialogInterface: AlertDialogInterface?, dialog: Dialog, view: View) {
            try { dialogInterface?.onPositiveButtonClicked() } catch (_: Exception) {}
            try { dialog.dismiss() } catch (_: Exception) {}
        }

        /**
         * Adapts the Snackbar action's view-taking listener to a no-argument lambda; the clicked
         * view is ignored.
         */
        fun invokeSnackAction(then: () -> Unit, it: View) {
            then()
        }

        /**
         * With no dialog ever shown the null field makes this a no-op; the field is not cleared
         * afterwards.
         */
        fun hideProgressDialog() {
            try {
                progressDialog?.dismiss()
            } catch (_: Exception) {
            }
        }

        /**
         * A blank label leaves its button out, so the defaults give a single OK button; if both
         * labels are blank the dialog has no buttons and closes only by cancelling when
         * isCancelable is true.
         */
        fun showAlertDialog(context: Context, message: String, positiveLabel: String = "OK", negativeLabel: String = "", isCancelable: Boolean = true, listener: AlertDialogInterface? = null) {
            try {
                val builder = AlertDialog.Builder(context, R.style.CustomDialogTheme)
                builder.apply {
                    setCancelable(isCancelable)
                    setMessage(message)
                    if (positiveLabel.isNotBlank()) setPositiveButton(positiveLabel) { dialog, id -> dismissAndPositive(listener, dialog, id) }
                    if (negativeLabel.isNotBlank()) setNegativeButton(negativeLabel) { dialog, id -> dismissAndNegative(listener, dialog, id) }
                }
                // show both creates and displays the dialog; any failure is discarded without
                // logging.
                builder.show()
            } catch (_: Exception) { }
        }

        fun showCustomDialog(context: Context, title: String, message: String, positiveLabel: String = "OK", negativeLabel: String = "", isCancelable: Boolean = true, listener: AlertDialogInterface? = null) {
            try {
                // Inflated without a parent, so the binding root is attached only by
                // setContentView below.
                val binding = FragmentCustomDialogBinding.inflate(LayoutInflater.from(context), null, false)
                val dialog = Dialog(context).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setContentView(binding.root)
                    setCancelable(isCancelable)
                    // Width is screen width minus a margin, for example 1080 px minus a _36sdp
                    // that resolves to 90 px gives 990 px; requestLayout applies the changed
                    // params.
                    binding.layoutDialog.layoutParams.width = context.resources.displayMetrics.widthPixels - context.resources.getDimensionPixelSize(R.dimen._36sdp)
                    binding.layoutDialog.requestLayout()
                    binding.tvDialogTitle.apply { setTextOrHide(title) }
                    binding.tvDialogMessage.apply { setTextOrHide(message) }
                    // Inside apply, this is the Dialog, so the click helpers receive the dialog
                    // they must dismiss.
                    binding.btnDialogNegative.apply { setTextOrHide(negativeLabel) }.setOnClickListener { view -> onCustomNegativeClick(listener, this, view) }
                    binding.btnDialogPositive.apply { setTextOrHide(positiveLabel) }.setOnClickListener { view -> onCustomPositiveClick(listener, this, view) }
                }
                // A failure while showing is discarded silently, while failures while building are
                // logged by the outer catch.
                try { dialog.show() } catch (_: Exception) {}
            } catch (e: Exception) { Timber.e(e.toString()) }
        }


        /**
         * The buttons here keep the text from the layout; only the title is set and the photo is
         * requested at 150 by 150.
         */
        fun showCustomDialogSocial(context: Context, photoUrl: String, title: String, isCancelable: Boolean = true, listener: AlertDialogInterface? = null) {
            try {
                val binding = FragmentCustomDialogSocialBinding.inflate(LayoutInflater.from(context), null, false)
                val dialog = Dialog(context).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setContentView(binding.root)
                    setCancelable(isCancelable)
                    // A _10sdp margin instead of _36sdp makes this dialog wider than the plain
                    // custom dialog.
                    binding.layoutDialog.layoutParams.width = context.resources.displayMetrics.widthPixels - context.resources.getDimensionPixelSize(R.dimen._10sdp)
                    binding.layoutDialog.requestLayout()
                    binding.tvDialogTitle.apply { setTextOrHide(title) }
                    binding.sivPhotoProfile.apply { loadCenterCropImageFromUrl(photoUrl, 150, 150, R.drawable.ic_round_person_24) }
                    binding.btnDialogNegative.setOnClickListener { view -> onSocialNegativeClick(listener, this, view) }
                    binding.btnDialogPositive.setOnClickListener { view -> onSocialPositiveClick(listener, this, view) }
                }
                try { dialog.show() } catch (_: Exception) {}
            } catch (e: Exception) { Timber.e(e.toString()) }
        }

        /**
         * Unlike the other show methods nothing is caught here, so a failure building or showing
         * the dialog reaches the caller.
         */
        fun showProgressDialog(context: Context, message: String, cancelable: Boolean = true) {
            progressDialog = ProgressDialog(context, R.style.ProgressDialogWhite).apply {
                setMessage(message)
                setCancelable(cancelable)
            }
            progressDialog?.show()
        }

        fun showSnackBar(parent: View, text: String) {
            // Any failure, such as a parent with no suitable container, is dropped without
            // logging.
            try { Snackbar.make(parent, text, Snackbar.LENGTH_LONG).show() } catch (e: Exception) {}
        }

        fun showSnackBar(parent: View, text: String, actionText: String, then: () -> Unit) {
            try {
                val snackBar = Snackbar.make(parent, text, Snackbar.LENGTH_LONG).setAction(actionText) { invokeSnackAction(then, it) }
                // Finds the action button by the Material snackbar_action id so its label keeps
                // its case; if the lookup fails the !! throws into the inner catch and the
                // snackbar is still shown.
                try { snackBar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!.isAllCaps = false } catch (_: Exception) {}
                snackBar.show()
            } catch (e: Exception) { Timber.e(e) }
        }

        /**
         * Overload taking a SpannableStringBuilder title, so spans in the title can carry their
         * own styling.
         */
        fun showCustomDialog(context: Context, title: SpannableStringBuilder, message: String, positiveLabel: String = "OK", negativeLabel: String = "", isCancelable: Boolean = true, listener: AlertDialogInterface? = null) {
            try {
                val binding = FragmentCustomDialogBinding.inflate(LayoutInflater.from(context), null, false)
                val dialog = Dialog(context).apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setContentView(binding.root)
                    setCancelable(isCancelable)
                    binding.layoutDialog.layoutParams.width = context.resources.displayMetrics.widthPixels - context.resources.getDimensionPixelSize(R.dimen._36sdp)
                    binding.layoutDialog.requestLayout()
                    binding.tvDialogTitle.apply {
                        // Resets the title to a normal style before setting the text, leaving any
                        // bold or italic to the title's spans.
                        setTypeface(null, Typeface.NORMAL)
                        setTextOrHide(title)
                    }
                    binding.tvDialogMessage.apply { setTextOrHide(message) }
                    binding.btnDialogNegative.apply { setTextOrHide(negativeLabel) }.setOnClickListener { view -> onMessageNegativeClick(listener, this, view) }
                    binding.btnDialogPositive.apply { setTextOrHide(positiveLabel) }.setOnClickListener { view -> onMessagePositiveClick(listener, this, view) }
                }
                try { dialog.show() } catch (_: Exception) {}
            } catch (e: Exception) { Timber.e(e.toString()) }
        }

    }

}

/*
 * Reports API failures to Firebase Crashlytics as non-fatal exceptions and shows two user-facing
 * dialogs: a bottom sheet whose text and image depend on a type string, and a one-button alert
 * that closes the calling activity. sendCrashlyticsError routes an HTTP status code to a
 * per-status report method. Each report method, and the fallback for other codes, records a
 * Throwable with the same "API … Error … with Form …" message. The class holds no state, and each
 * dialog method needs a live Activity to attach its window to.
 */
package com.selrizo.lorneto.core.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics

class ErrorHelper {

    /**
     * The message joins the three arguments in a fixed pattern: api "login", message "Invalid",
     * form "{id:1}" gives "API login Error Invalid with Form {id:1}".
     */
    fun reportBadRequest(api: String, message: String, form: String) {
        FirebaseCrashlytics.getInstance().let {
            it.recordException(Throwable("API $api Error $message with Form $form"))
        }
    }

    fun reportUnauthorized(api: String, message: String, form: String) {
        FirebaseCrashlytics.getInstance().let {
            it.recordException(Throwable("API $api Error $message with Form $form"))
        }
    }

    /**
     * Inflating with a null parent triggers this lint warning; the dialog has no parent view at
     * inflation time, so a null root is passed.
     */
    @SuppressLint("InflateParams")
    fun dialogSoonFiture(
        base: Activity,
        type: String,
        imageBig: String = ""
    ){
        val dialog = BottomSheetDialog(base, R.style.BottomSheetDialog)
        dialog.setContentView(
            dialog.layoutInflater.inflate(
                R.layout.dialog_soon_fiture,
                null
            )
        )

        // Dialog lookups return nullable views, so every later access uses safe calls, and a
        // missing id leaves that view unchanged instead of throwing.
        val tvTitle = dialog.findViewById<TextView>(R.id.title)
        val tvSubtitle = dialog.findViewById<TextView>(R.id.subtitle)
        val ivDialog = dialog.findViewById<ImageView>(R.id.image)
        val btnNext = dialog.findViewById<MaterialButton>(R.id.btn_next)

        // The only action button just dismisses the sheet and does nothing else.
        btnNext?.setOnClickListener {
            dialog.dismiss()
        }

        // Matching is exact and case-sensitive, and only these five strings change the title,
        // subtitle and image. Any other type, such as "car", shows the layout's own default
        // content.
        when (type){
            "Car" -> {
                tvTitle?.text = base.getString(R.string.soon_car_title)
                tvSubtitle?.text = base.getString(R.string.soon_car_subtitle)
                // A non-empty imageBig is loaded remotely through UIExtensions.load, which is also
                // given the type's bundled drawable. An empty string skips loading and shows that
                // drawable directly.
                if (imageBig.isNotEmpty()){
                    with(UIExtensions) { ivDialog?.load(base, imageBig, 0, R.drawable.ic_home_car) }
                } else {
                    ivDialog?.setImageDrawable(ContextCompat.getDrawable(base, R.drawable.ic_home_car))
                }
            }
            "Resto Populer" -> {
                tvTitle?.text = base.getString(R.string.soon_foryou_title)
                tvSubtitle?.text = base.getString(R.string.soon_foryou_subtitle)
                if (imageBig.isNotEmpty()){
                    with(UIExtensions) { ivDialog?.load(base, imageBig, 0, R.drawable.ic_home_foryou) }
                } else {
                    ivDialog?.setImageDrawable(ContextCompat.getDrawable(base, R.drawable.ic_home_foryou))
                }
            }
            "Ride" -> {
                tvTitle?.text = base.getString(R.string.soon_ride_title)
                tvSubtitle?.text = base.getString(R.string.soon_ride_subtitle)
                if (imageBig.isNotEmpty()){
                    with(UIExtensions) { ivDialog?.load(base, imageBig, 0, R.drawable.ic_home_ride) }
                } else {
                    ivDialog?.setImageDrawable(ContextCompat.getDrawable(base, R.drawable.ic_home_ride))
                }
            }
            "Kurir" -> {
                tvTitle?.text = base.getString(R.string.soon_kurir_title)
                tvSubtitle?.text = base.getString(R.string.soon_kurir_subtitle)
                if (imageBig.isNotEmpty()){
                    with(UIExtensions) { ivDialog?.load(base, imageBig, 0, R.drawable.ic_home_kurir_on) }
                } else {
                    ivDialog?.setImageDrawable(ContextCompat.getDrawable(base, R.drawable.ic_home_kurir_on))
                }
            }
            "Belanja" -> {
                tvTitle?.text = base.getString(R.string.soon_jastip_title)
                tvSubtitle?.text = base.getString(R.string.soon_jastip_subtitle)
                if (imageBig.isNotEmpty()){
                    with(UIExtensions) { ivDialog?.load(base, imageBig, 0, R.drawable.ic_home_jastip) }
                } else {
                    ivDialog?.setImageDrawable(ContextCompat.getDrawable(base, R.drawable.ic_home_jastip))
                }
            }
        }

        // The state is set before show so the sheet opens at full height rather than its collapsed
        // peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
    }

    fun reportServerError(api: String, message: String, form: String) {
        FirebaseCrashlytics.getInstance().let {
            it.recordException(Throwable("API $api Error $message with Form $form"))
        }
    }

    fun reportServiceUnavailable(api: String, message: String, form: String) {
        FirebaseCrashlytics.getInstance().let {
            it.recordException(Throwable("API $api Error $message with Form $form"))
        }
    }

    fun reportGatewayTimeout(api: String, message: String, form: String) {
        FirebaseCrashlytics.getInstance().let {
            it.recordException(Throwable("API $api Error $message with Form $form"))
        }
    }

    /**
     * Only 400, 401, 500, 503 and 504 reach named methods; any other code, such as 404, falls to
     * else. The code is not part of the recorded message, so every branch produces the same
     * Crashlytics text for the same inputs.
     */
    fun sendCrashlyticsError(code: Int, api: String, message: String, form: String) {
        when (code) {
            400 -> reportBadRequest(api, message, form)
            401 -> reportUnauthorized(api, message, form)
            500 -> reportServerError(api, message, form)
            503 -> reportServiceUnavailable(api, message, form)
            504 -> reportGatewayTimeout(api, message, form)
            else -> FirebaseCrashlytics.getInstance().recordException(
                Throwable("API $api Error $message with Form $form")
            )
        }
    }

    /**
     * Shows a warning alert with a fixed message and a single "OK" button.
     */
    fun showDialogError(context: Activity) {
        dialogAlertOneButton(
            context,
            R.drawable.ic_ilus_general_warning,
            "Lagi Terjadi kesalahan teknis nih, coba lagi atau kembali nanti ya.",
            "",
            "OK"
        ) {
            // The dialog is dismissed before the activity finishes so its window is not left
            // attached to an activity being destroyed.
            it.dismiss()
            context.finish()
        }
    }

}

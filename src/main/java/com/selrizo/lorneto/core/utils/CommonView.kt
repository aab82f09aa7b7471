/*
 * Collects top-level helpers shared across screens: list and text-field listeners, bottom-sheet
 * alert, promo and menu dialogs, and payment lookups against ApiHelper's cached payment data and
 * the saved payment preference. It also holds tab views bound to LiveData counts, unit
 * conversions, text spans, Glide image loading, guarded navigation, bottom-sheet behaviour setup,
 * timers and activity launches. Most dialog builders follow one path: inflate a layout, show a
 * BottomSheetDialog, force it to STATE_EXPANDED, bind texts through setCustomeTextHTML, and pass
 * the dialog to the caller's callback so the caller decides when to dismiss it. Payment helpers
 * either read apiHelper.dataIDPaymentList at once or fetch lists through ApiHelper, then launch in
 * the given owner's lifecycleScope and call back on the main dispatcher. State lives only inside
 * the listener objects each call creates, so every call installs an independent listener.
 */
package com.selrizo.lorneto.core.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.selrizo.eatline_core.helpers.handleUrlClicks
import com.selrizo.eatline_core.managers.ActivitiesManager
import com.selrizo.lorneto.core.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.hideKeyboard
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomePaymentEntity
import com.selrizo.lorneto.core.data.local.entity.MenuSettingEntity
import com.selrizo.lorneto.core.data.local.entity.PaymentListByGroup
import com.selrizo.lorneto.core.data.response.nft.DataRideListNftItem
import com.selrizo.lorneto.core.data.response.ride.PerjalananKebaikanItem
import com.selrizo.lorneto.core.databinding.DialogCalibrateGpsBinding
import com.selrizo.lorneto.core.databinding.WidgetShowImageFullBinding
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.helper.OrderPaymentHelper
import com.selrizo.lorneto.core.ui.adapter.MenuAdapter
import com.selrizo.lorneto.core.ui.adapter.SnkDetailPromoCodeAdapter
import com.selrizo.lorneto.core.ui.setting.MenuConfig
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.utils.PaymentType
import com.selrizo.lorneto.utils.STATE_ORDER
import com.selrizo.lorneto.utils.Transaction
import com.selrizo.lorneto.utils.Transport
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.perf.metrics.Trace
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.log10

/**
 * Fires onScrolledToEnd at most once per growth of the adapter's item count, checking only when
 * the scroll state changes, not on every scrolled pixel. The layout manager must be a
 * LinearLayoutManager or a subclass such as GridLayoutManager; any other type makes the cast throw
 * at the first scroll state change.
 */
fun RecyclerView.addOnScrolledToEnd(onScrolledToEnd: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // Item count seen when the listener last armed; it rises only when the list grows, so the
        // next page must add items before another trigger can fire.
        private var previousItemCount = 0
        // How many items before the end the trigger starts. With 20 items and 5 visible, it fires
        // once the first visible position reaches 10, since 20 - 5 <= 10 + 5.
        private val threshold = 5
        // True means waiting for the item count to grow; false means armed and waiting for the
        // user to reach the end.
        private var isReady = true

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val lm = this@addOnScrolledToEnd.layoutManager as LinearLayoutManager
            val visibleItemCount: Int = lm.childCount
            val totalItemCount: Int = lm.itemCount
            val firstVisibleItemPosition: Int = lm.findFirstVisibleItemPosition()

            // Arming step: on the first scroll with 20 items and previousItemCount 0, the listener
            // arms and records 20. With an unchanged count it stays ready and cannot fire.
            if (isReady && totalItemCount > previousItemCount) {
                isReady = false
                previousItemCount = totalItemCount
            }

            if (!isReady) {
                // totalItemCount - visibleItemCount is the last position at which the final item
                // is already on screen; adding threshold fires the callback a few items early.
                if (totalItemCount - visibleItemCount <= (firstVisibleItemPosition + threshold)) {
                    // End has been reached
                    onScrolledToEnd()
                    // Back to ready, so a load that returns no new items leaves the count at its
                    // old value and the callback never fires again for that count.
                    isReady = true
                }
            }
        }
    })
}

//utilities callback for edittext
fun EditText.afterTextChangedDebounce(debounce: Long, beforeAction: () -> Unit, input: (String) -> Unit) {
    // Runs input only after the text has stayed unchanged for debounce milliseconds. lastText
    // starts empty, so an edit that leaves the field empty launches nothing.
    var lastText: String? = ""
    // Pending delayed job for the latest text; a newer text cancels it before scheduling its own.
    var lastInput: Job? = null
    // One scope per call, on the main dispatcher, so input runs on the main thread. SupervisorJob
    // keeps one failed or cancelled job from cancelling the scope for later edits.
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            editable?.toString()?.let {
                // Typing "a" then "b" within the delay: "a" launches job 1, "b" cancels it and
                // launches job 2, and only input("b") runs after the delay.
                if (lastText != it) {
                    lastInput?.cancel()
                    lastText = it
                    lastInput = scope.launch {
                        delay(debounce)
                        // Second check in case the cancelled job was already past its delay; it
                        // calls input only if no newer text arrived.
                        if (lastText == it) input(it)
                    }
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Runs on every keystroke without debouncing, before the text changes.
            beforeAction()
        }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Whenever the sheet settles at STATE_COLLAPSED it is pushed to STATE_HALF_EXPANDED, so collapsed
 * never stays as a resting state. Each call adds one more callback to the behaviour.
 */
fun behaviorBottomSheet(layoutBottomSheetBehavior:BottomSheetBehavior<LinearLayout>){
    layoutBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                layoutBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
            }
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })
}

/**
 * Sets the JVM default Locale for the whole process, then returns a new Context whose resources
 * resolve with the given language. Callers must use the returned context; the receiver is not
 * replaced.
 */
fun Context.changeLocale(language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)

    // This is the object returned by resources.configuration, and setLocale changes it in place
    // before it is copied into the new context.
    val config = resources.configuration
    config.setLocale(locale)
    return createConfigurationContext(config)
}

/**
 * Colors the order status text by exact string match against STATE_ORDER: success, failed or
 * waiting states, running states, and a fallback color for any other value, including unknown
 * states. Uses the passed context, not the view's own, to resolve colors.
 */
fun TextView.changeStateOrder(state: String, context: Context) { // for order status
    val stateOrder = STATE_ORDER()
    if (state == stateOrder.SUCCESS) {
        this.setTextColor(ContextCompat.getColor(context, R.color.s_75))
    }else if (state == stateOrder.CANCEL_BY_DRIVER || state ==  stateOrder.PAYMENT_FAILED_OR_EXPIRED ||
        state ==  stateOrder.ON_WAITING_PAYMENT || state ==  stateOrder.CANCEL_BY_USER ||
        state == stateOrder.DRIVER_NOT_FOUND
    ) {
        this.setTextColor(ContextCompat.getColor(context, R.color.p_75))
    }else if (state == stateOrder.ON_GOING || state == stateOrder.ON_PROGRESS || state == stateOrder.ON_SEARCH_DRIVER) {
        this.setTextColor(ContextCompat.getColor(context, R.color.bright_sun))
    }else{
        this.setTextColor(ContextCompat.getColor(context, R.color.b_100))
    }
}

/**
 * True when the package manager returns info for packageName with no flags; a
 * NameNotFoundException means it is not installed or not visible to this app, and gives false.
 */
fun checkPackageReady(activity: Activity, packageName: String): Boolean {
    val pm: PackageManager = activity.packageManager
    return try {
        pm.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Builds a sentence listing the payment names that dataPromo.payment_method allows and passes it
 * to callback. When payment_method is empty, nothing is fetched and callback is never called.
 */
fun checkPaymentName(
    act: Activity,
    lifecycleOwner: LifecycleOwner,
    apiHelper: ApiHelper,
    preferenceVM: DataStoreViewModel,
    dataPromo: DataRideListNftItem,
    idKota: Int,
    namaKota: String,
    callback: (String) -> Unit
) {
    var text = ""
    if (dataPromo.payment_method.isNotEmpty()) {
        text = "${text}Berlaku untuk pembayaran "
        // Fetches the full payment list with no extra caller groups, then runs the name lookup on
        // the owner's lifecycle scope.
        getPaymentListNoFilter(act, lifecycleOwner, arrayListOf(), preferenceVM, apiHelper, idKota, namaKota) { listPayment ->
            lifecycleOwner.lifecycleScope.launch {
                dataPromo.payment_method.forEachIndexed { index, id ->
                    val nameCustom = listPayment.singleOrNull { it.value == id }?.name.toString()
                    // Joins names as a list: ids for A, B and C give "A, B, dan C", two ids give
                    // "A, dan B", and one id gives just "A".
                    text = if (dataPromo.payment_method.size > 1) {
                        if (index+1 == dataPromo.payment_method.size){
                            "${text}dan ${nameCustom}"
                        }else{
                            "${text}${nameCustom}, "
                        }
                    }else{
                        "${text}${nameCustom}"
                    }
                }
                // Called once, after every id has been appended.
                callback(text)
            }
        }
    }
}

/**
 * From TIRAMISU on, the exported choice goes through RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED;
 * on older versions the exported argument is ignored.
 */
fun compatRegisterReceiver(
    context: Context,
    receiver: BroadcastReceiver,
    filter: IntentFilter,
    exported: Boolean
) {
    // Receivers must declare whether they are exported from TIRAMISU on
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.registerReceiver(
            receiver,
            filter,
            if (exported) Context.RECEIVER_EXPORTED else Context.RECEIVER_NOT_EXPORTED,
        )
    } else {
        context.registerReceiver(receiver, filter)
    }
}

/**
 * Turns ["a", "b"] into "1. a\n2. b\n", numbering from 1. Every line, including the last, ends
 * with a newline; an empty list gives an empty builder.
 */
fun createNumberedSpannableList(list: List<String>): SpannableStringBuilder {
    val builder = SpannableStringBuilder()
    var number = 1

    for (item in list) {
        val spannable = SpannableString("$number. $item\n")
        // Span runs from the start to the first dot, which always follows the number, and marks
        // the number with a NORMAL style.
        spannable.setSpan(StyleSpan(Typeface.NORMAL), 0, spannable.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.append(spannable)
        number++
    }

    return builder
}

// normal dialog alert
fun dialogAlertButtonNoTitle(
    activity: Activity,
    resId: Int,
    title: String,
    subtitle: String,
    textButtonCek: String,
    textButton: String,
    btnCheck: Boolean = false,
    cancelable:Boolean = true,
    finish: Boolean = true,
    callbackCek: (dialog: BottomSheetDialog) -> Unit,
    callback: (dialog: BottomSheetDialog) -> Unit,
    cancelCallback:(dialog: BottomSheetDialog)->Unit,
) {
    // Alert sheet with an image, subtitle, confirm button and optional second button. The title is
    // always hidden even though its text is set. The dialog is shown before its views are bound.
    val dialogBuilder = BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder)
    val inflater: LayoutInflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_popup_alert_one_button, null)
    dialogBuilder.setCancelable(cancelable)
    dialogBuilder.setContentView(dialogView)
    // A freshly built dialog is never showing, so show always runs here.
    if (!dialogBuilder.isShowing) dialogBuilder.show()
    // Set after show so the sheet opens fully instead of at its peek height.
    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED         // -> setting expanded dialog

    val imgAlert = dialogView.findViewById<ImageView>(R.id.iv_alert)
    val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title_alert)
    val tvSubtitle = dialogView.findViewById<TextView>(R.id.tv_subtitle_alert)
    val btnConf = dialogView.findViewById<MaterialButton>(R.id.mb_confirm_alert)
    val btnOne = dialogView.findViewById<MaterialButton>(R.id.mb_btn_cek_lagi)
    tvTitle.gone()

    // btnCheck decides whether the second button is visible; its text and click handler are bound
    // either way.
    if (btnCheck){
        btnOne.visible()
    } else {
        btnOne.gone()
    }
    imgAlert.setImageResource(resId)
    tvTitle.text = setCustomeTextHTML(title)
    tvSubtitle.text = setCustomeTextHTML(subtitle)
    btnConf.text = textButton
    btnOne.text = textButtonCek
    // Neither button dismisses the dialog; the callbacks receive it and must dismiss it
    // themselves.
    btnOne.setOnClickListener { callbackCek(dialogBuilder) }
    btnConf.setOnClickListener { callback(dialogBuilder) }
    // Runs only when the user cancels through back or an outside touch, which needs cancelable
    // true. With finish true the host activity finishes and cancelCallback is skipped; with finish
    // false only cancelCallback runs.
    dialogBuilder.setOnCancelListener { dialog ->
        dialog.dismiss()
        if (finish){
            activity.finish()
        } else {
            cancelCallback(dialogBuilder)
        }
    }
}

// add tambahan callback before btn click
fun dialogAlertCallbackBefore(
    activity: Activity,
    resId: Int,
    title: String,
    subtitle: String,
    textButton: String,
    cancelable:Boolean = true,
    finish: Boolean = true,
    callbackBefore: (dialog: BottomSheetDialog) -> Unit,
    callback: (dialog: BottomSheetDialog) -> Unit,
) {
    // Single-button alert that runs callbackBefore after the texts are bound but before the
    // confirm listener is attached, letting the caller adjust views through the dialog.
    val dialogBuilder = BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder)
    val inflater: LayoutInflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_popup_alert_one_button, null)
    dialogBuilder.setCancelable(cancelable)
    dialogBuilder.setContentView(dialogView)
    dialogBuilder.show()
    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED         // -> setting expanded dialog

    val imgAlert = dialogView.findViewById<ImageView>(R.id.iv_alert)
    val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title_alert)
    val tvSubtitle = dialogView.findViewById<TextView>(R.id.tv_subtitle_alert)
    val btnConf = dialogView.findViewById<MaterialButton>(R.id.mb_confirm_alert)

    imgAlert.setImageResource(resId)
    tvTitle.text = setCustomeTextHTML(title)
    tvSubtitle.text = setCustomeTextHTML(subtitle)
    btnConf.text = textButton
    // A click listener that callbackBefore sets on the confirm button is replaced by the one set
    // next.
    callbackBefore(dialogBuilder)
    btnConf.setOnClickListener { callback(dialogBuilder) }
    // Canceling finishes the host activity unless finish is false, in which case the sheet just
    // closes.
    dialogBuilder.setOnCancelListener { dialog ->
        dialog.dismiss()
        if (finish) activity.finish()
    }
}

// dialog with only one btn
fun dialogAlertOneButton(
    activity: Activity,
    resId: Int,
    title: String,
    subtitle: String,
    textButton: String,
    cancelable:Boolean = true,
    finish: Boolean = true,
    callback: (dialog: BottomSheetDialog) -> Unit
) {
    // Single-button alert with an image, title and subtitle; confirm hands the dialog to callback
    // without dismissing it.
    val dialogBuilder = BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder)
    val inflater: LayoutInflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_popup_alert_one_button, null)
    dialogBuilder.setCancelable(cancelable)
    dialogBuilder.setContentView(dialogView)
    // Skips show while the activity is finishing; the views are still bound and the behaviour
    // state still set on the unshown dialog.
    if (!activity.isFinishing) {
        dialogBuilder.show()
    }
    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED         // -> setting expanded dialog

    val imgAlert = dialogView.findViewById<ImageView>(R.id.iv_alert)
    val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title_alert)
    val tvSubtitle = dialogView.findViewById<TextView>(R.id.tv_subtitle_alert)
    val btnConf = dialogView.findViewById<MaterialButton>(R.id.mb_confirm_alert)

    imgAlert.setImageResource(resId)
    tvTitle.text = setCustomeTextHTML(title)
    tvSubtitle.text = setCustomeTextHTML(subtitle)
    btnConf.text = textButton
    btnConf.setOnClickListener { callback(dialogBuilder) }
    // Canceling finishes the host activity unless finish is false.
    dialogBuilder.setOnCancelListener { dialog ->
        dialog.dismiss()
        if (finish) activity.finish()
    }
}

/**
 * Fun with notitle and only one btn
 * */
fun dialogAlertOneButtonNoTitle(
    activity: Activity,
    resId: Int,
    title: String,
    subtitle: String,
    textButton: String,
    cancelable:Boolean = true,
    finish: Boolean = true,
    callback: (dialog: BottomSheetDialog) -> Unit
) {
    // Same flow as dialogAlertOneButton, but the title view is hidden and the dialog is always
    // shown.
    val dialogBuilder = BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder)
    val inflater: LayoutInflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_popup_alert_one_button, null)
    dialogBuilder.setCancelable(cancelable)
    dialogBuilder.setContentView(dialogView)
    dialogBuilder.show()
    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED         // -> setting expanded dialog

    val imgAlert = dialogView.findViewById<ImageView>(R.id.iv_alert)
    val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title_alert)
    val tvSubtitle = dialogView.findViewById<TextView>(R.id.tv_subtitle_alert)
    val btnConf = dialogView.findViewById<MaterialButton>(R.id.mb_confirm_alert)

    // Hidden before its text is set, so the title never appears whatever string is passed.
    tvTitle.gone()
    imgAlert.setImageResource(resId)
    tvTitle.text = setCustomeTextHTML(title)
    tvSubtitle.text = setCustomeTextHTML(subtitle)
    btnConf.text = textButton
    btnConf.setOnClickListener { callback(dialogBuilder) }
    dialogBuilder.setOnCancelListener { dialog ->
        dialog.dismiss()
        if (finish) activity.finish()
    }
}

// dialog alert custom outline btn
fun dialogAlertOneButtonOutline(
    activity: Activity,
    resId: Int,
    title: String,
    subtitle: String,
    textButton: String,
    cancelable:Boolean = true,
    finish: Boolean = true,
    callback: (dialog: BottomSheetDialog) -> Unit
) {
    // Single-button alert using the outline layout; a resId of 0 hides the image instead of
    // setting an empty resource.
    val dialogBuilder = BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder)
    val inflater: LayoutInflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_alert_one_button_outline, null)
    dialogBuilder.setCancelable(cancelable)
    dialogBuilder.setContentView(dialogView)
    dialogBuilder.show()
    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED         // -> setting expanded dialog

    val imgAlert = dialogView.findViewById<ImageView>(R.id.iv_alert)
    val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title_alert)
    val tvSubtitle = dialogView.findViewById<TextView>(R.id.tv_subtitle_alert)
    val btnConf = dialogView.findViewById<MaterialButton>(R.id.mb_confirm_alert)

    // resId 0 means no image: the view is gone. Any other id is set and the view made visible
    // again.
    if (resId == 0) imgAlert.gone() else {
        imgAlert.setImageResource(resId)
        imgAlert.visible()
    }
    tvTitle.text = setCustomeTextHTML(title)
    tvSubtitle.text = setCustomeTextHTML(subtitle)
    btnConf.text = textButton
    btnConf.setOnClickListener { callback(dialogBuilder) }
    // Canceling finishes the host activity unless finish is false.
    dialogBuilder.setOnCancelListener { dialog ->
        dialog.dismiss()
        if (finish) activity.finish()
    }
}

// dialog with two content on bottom
fun dialogAlertOneButtonTwoContent(
    activity: Activity,
    apiHelper: ApiHelper,
    resId: Int,
    title: String,
    title2: String,
    subtitle: String,
    subtitle2: String,
    textButton: String,
    dialogName: String,
    analyticsPageName: String,
    cancelable:Boolean = true,
    finish: Boolean = true,
    callback: (dialog: BottomSheetDialog, opened: Boolean, url: String, openLinkStatus: Boolean) -> Unit,
) {
    // Outline alert with a second title and subtitle below the first. The callback gets (dialog,
    // true, "", false) from the confirm button and (dialog, false, url, true) from a link tapped
    // in the second subtitle. After showing, it logs a user_show_dialog event.
    val dialogBuilder = BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder)
    val inflater: LayoutInflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_alert_one_button_outline_two_content, null)
    dialogBuilder.setCancelable(cancelable)
    dialogBuilder.setContentView(dialogView)
    dialogBuilder.show()
    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED         // -> setting expanded dialog

    val imgAlert = dialogView.findViewById<ImageView>(R.id.iv_alert)
    val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title_alert)
    val tvSubtitle = dialogView.findViewById<TextView>(R.id.tv_subtitle_alert)
    val tvSumberTitle = dialogView.findViewById<TextView>(R.id.tv_title_alert2)
    val tvSumberSubtitle = dialogView.findViewById<TextView>(R.id.tv_subtitle_alert2)
    val btnConf = dialogView.findViewById<MaterialButton>(R.id.mb_confirm_alert)

    if (resId == 0) imgAlert.gone() else {
        imgAlert.setImageResource(resId)
        imgAlert.visible()
    }
    tvTitle.text = setCustomeTextHTML(title)
    tvSubtitle.text = setCustomeTextHTML(subtitle)
    // An empty title2 or subtitle2 hides that view; the text is still assigned afterwards.
    if (title2.isEmpty()) tvSumberTitle.gone()
    tvSumberTitle.text = setCustomeTextHTML(title2)
    if (subtitle2.isEmpty()) tvSumberSubtitle.gone()
    tvSumberSubtitle.text = setCustomeTextHTML(subtitle2)
    // Each tapped URL in the second subtitle goes to callback with the URL and the last flag set
    // to true.
    tvSumberSubtitle.handleUrlClicks { url ->
        callback(dialogBuilder, false,url,true)
    }
    btnConf.text = textButton
    btnConf.setOnClickListener { callback(dialogBuilder, true,"", false) }
    dialogBuilder.setOnCancelListener { dialog ->
        dialog.dismiss()
        if (finish) activity.finish()
    }
    // Adds dialog_name and page to the device info map before sending it as the user_show_dialog
    // event.
    val deviceMap = Device.getDeviceInfoMap(activity)
    deviceMap["dialog_name"] = dialogName
    deviceMap["page"] = analyticsPageName
    FirebaseHelper.sendLogEventMap(activity,
        apiHelper,
        "user_show_dialog", deviceMap
    )
}

// dialog alert two button and show two content
fun dialogAlertTwoButtonTwoContent(
    activity: Activity,
    apiHelper: ApiHelper,
    resId: Int,
    title: String,
    subtitle: String,
    cancelButton: String,
    textButton: String,
    dialogName: String,
    analyticsPageName: String,
    cancelable:Boolean = true,
    finish: Boolean = true,
    callback: (dialog: BottomSheetDialog,opened: Boolean,closed: Boolean) -> Unit,
) {
    // Two-button alert. The confirm button calls callback(dialog, false, true) and the close
    // button callback(dialog, true, false); neither dismisses the dialog. It logs user_show_dialog
    // after showing.
    val dialogBuilder = BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder)
    val inflater: LayoutInflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_alert_two_button_two_text, null)
    dialogBuilder.setCancelable(cancelable)
    dialogBuilder.setContentView(dialogView)
    dialogBuilder.show()
    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED         // -> setting expanded dialog

    val imgAlert = dialogView.findViewById<ImageView>(R.id.iv_alert)
    val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title_alert)
    val tvSubtitle = dialogView.findViewById<TextView>(R.id.tv_subtitle_alert)
    val btnConf = dialogView.findViewById<MaterialButton>(R.id.mb_confirm_alert)
    val btnClose = dialogView.findViewById<MaterialButton>(R.id.mb_close_alert)

    // resId 0 hides the image view; any other id shows it.
    if (resId == 0) imgAlert.gone() else {
        imgAlert.setImageResource(resId)
        imgAlert.visible()
    }
    imgAlert.setImageResource(resId)
    tvTitle.text = setCustomeTextHTML(title)
    tvSubtitle.text = setCustomeTextHTML(subtitle)
    btnConf.text = textButton
    btnConf.setOnClickListener { callback(dialogBuilder,false,true) }
    btnClose.text = cancelButton
    btnClose.setOnClickListener { callback(dialogBuilder,true,false) }

    dialogBuilder.setOnCancelListener { dialog ->
        dialog.dismiss()
        if (finish) activity.finish()
    }
    // Same analytics payload as the two-content dialog: device info plus dialog_name and page.
    val deviceMap = Device.getDeviceInfoMap(activity)
    deviceMap["dialog_name"] = dialogName
    deviceMap["page"] = analyticsPageName
    FirebaseHelper.sendLogEventMap(activity,
        apiHelper,
        "user_show_dialog", deviceMap
    )
}

/*
* Handles the gps calibration.
*/
fun dialogCalibrateGPS(act: Activity) {
    // Plain Dialog, not a bottom sheet, asking the user to calibrate GPS. Its button dismisses the
    // dialog and opens the map through RouteMap.
    val mDialog = Dialog(act, R.style.ThemeDialogPercantage)
    val binding = DialogCalibrateGpsBinding.inflate(LayoutInflater.from(act), null, false)
    // Only outside touches are blocked; the back button can still cancel, and the cancel listener
    // dismisses.
    mDialog.setCanceledOnTouchOutside(false)
    // Window features must be requested before setContentView; Android throws if the order is
    // reversed.
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // A transparent window background leaves only the layout's own shape visible.
    mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    mDialog.setContentView(binding.root)
    binding.tvContentCalibrateGps.text = setCustomeTextHTML(act.resources.getString(R.string.content_calibrate_gps))

    binding.mbBtnOpenMap.setOnSafeClickListener {
        mDialog.dismiss()
        RouteMap.directOpenGoogleMap(act)
    }
    mDialog.setOnCancelListener { dialog ->
        dialog.dismiss()
    }
    // Shows only if not already showing; a new Dialog is never showing here.
    if (!mDialog.isShowing) mDialog.show()
}

/**
 * Sheet for guest users; its button shows a toast and sends the user to AuthActivity, which
 * finishes the current activity.
 */
fun dialogCheckAsGuest(activity: Activity,cancelable:Boolean) {
    val dialogBuilder = BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder)
    val inflater: LayoutInflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_as_guest_login, null)
    dialogBuilder.setContentView(dialogView)
    dialogBuilder.setCancelable(cancelable)
    dialogBuilder.show()
    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED         // -> setting expanded dialog

    val btnGuest = dialogView.findViewById<MaterialButton>(R.id.mb_as_guest)
    btnGuest.setOnClickListener {
        UIExtensions.showToast(activity,"Silahkan untuk login dahulu")
        // The sheet is not dismissed first; finishing the activity takes it down.
        kickToAuthActivity(activity)
    }
}

/*
* Fungsi ini digunakan untuk check dan and handling descript promo
* */
fun dialogInfoDetailPromoCode(
    act: Activity,
    lifecycleOwner: LifecycleOwner,
    firebaseVM: FirebaseRemoteConfigViewModel,
    preferenceVM: DataStoreViewModel,
    apiHelper: ApiHelper,
    analyticsPageName: String,
    isAvailable: Int,
    dataPromo: DataRideListNftItem,
    idKota: Int,
    namaKota: String,
    callback: (data: DataRideListNftItem, cancel: Boolean) -> Unit,
) {
    // Promo detail sheet that only the cancel button or claim actions close, since it is not
    // cancelable. When isAvailable is 1, the claim button toggles dataPromo.is_checked in place
    // and returns (dataPromo, false). The cancel button returns (dataPromo, true).
    val dialogBuilder = BottomSheetDialog(act, R.style.BottomSheetDialogNoBorder)
    val inflater: LayoutInflater = act.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_detail_promo_code, null)
    dialogBuilder.setCancelable(false)
    dialogBuilder.setContentView(dialogView)

    Timber.e("dialogInfoDetailPromoCode: $isAvailable")
    // Claim button; its label, style and handler depend on isAvailable and dataPromo.is_checked
    // below.
    val btnClaim = dialogView.findViewById<MaterialButton>(R.id.btn_claim)  //Pakai
    val btnCancel = dialogView.findViewById<MaterialButton>(R.id.btn_cancel)
    val rvSk = dialogView.findViewById<RecyclerView>(R.id.rv_sk)
    val imgBanner = dialogView.findViewById<ImageView>(R.id.iv_img_detail)
    val tvNotAvail = dialogView.findViewById<TextView>(R.id.tv_not_avail)
    val tvTitle = dialogView.findViewById<TextView>(R.id.tv_promo_name)
    val tvMinJarak = dialogView.findViewById<TextView>(R.id.tv_min_jarak)
    val tvMinBelanja = dialogView.findViewById<TextView>(R.id.tv_min_transaksi)
    val tvMaxBelanja = dialogView.findViewById<TextView>(R.id.tv_max_promo)
    val tvMaxOngkir = dialogView.findViewById<TextView>(R.id.tv_max_ongkir)
    val tvExpDate = dialogView.findViewById<TextView>(R.id.tv_exp_date)

    // Jika promo tersedia maka enable btn pakai
    if (isAvailable == 1){
        // Promo already selected: the button becomes an outlined "Batal" that unselects it. It
        // stays enabled even when the current payment is not allowed, but the not-available note
        // is shown.
        if (dataPromo.is_checked){
            btnClaim.text = "Batal"
            btnClaim.setTextColor(ContextCompat.getColor(act, R.color.p_50))

            // The promo applies to the current payment when payment_method contains the current
            // value of apiHelper.dataIDPayment.
            val forIdPayment = dataPromo.payment_method.filter { it == apiHelper.dataIDPayment.value}
            if (forIdPayment.isEmpty()) tvNotAvail.visible()
            btnClaim.enable()
            btnClaim.strokeWidth = act.resources.getDimensionPixelSize(R.dimen._1sdp)
            btnClaim.strokeColor = ContextCompat.getColorStateList(act, R.color.p_50)
            btnClaim.backgroundTintList = ContextCompat.getColorStateList(act, R.color.b_0)

            // Unselecting clears is_checked on the caller's object, logs promo_item_unchecked,
            // calls back with cancel false, then dismisses.
            btnClaim.setOnSafeClickListener {
                dataPromo.is_checked = false
                val deviceMap = Device.getDeviceInfoMap(act)
                deviceMap["picked_item_id"] = dataPromo.nama_promo.toString()
                deviceMap["status"] = "promo_item_unchecked"
                deviceMap["page"] = analyticsPageName
                FirebaseHelper.sendLogEventMap(act,
                    apiHelper,
                    "user_pick_item", deviceMap
                )
                callback(dataPromo, false)
                dialogBuilder.dismiss()
            }
        }else{
            // Promo not selected: "Pakai" is enabled and filled only when the current payment is
            // in the promo's list; otherwise the button is disabled and greyed, and the note is
            // shown.
            btnClaim.text = "Pakai"
            val forIdPayment = dataPromo.payment_method.filter { it == apiHelper.dataIDPayment.value}
            if (forIdPayment.isNotEmpty()){
                btnClaim.enable()
                btnClaim.setTextColor(ContextCompat.getColor(act, R.color.b_0))
                btnClaim.backgroundTintList = ContextCompat.getColorStateList(act, R.color.p_50)
                tvNotAvail.gone()
            }else{
                btnClaim.disable()
                btnClaim.setTextColor(ContextCompat.getColor(act, R.color.b_50))
                btnClaim.backgroundTintList = ContextCompat.getColorStateList(act, R.color.d_100)
                tvNotAvail.visible()
            }
            // Selecting sets is_checked, logs promo_item_checked, calls back with cancel false,
            // then dismisses.
            btnClaim.setOnSafeClickListener {
                dataPromo.is_checked = true
                val deviceMap = Device.getDeviceInfoMap(act)
                deviceMap["picked_item_id"] = dataPromo.nama_promo.toString()
                deviceMap["status"] = "promo_item_checked"
                deviceMap["page"] = analyticsPageName
                FirebaseHelper.sendLogEventMap(act,
                    apiHelper,
                    "user_pick_item", deviceMap
                )
                callback(dataPromo, false)
                dialogBuilder.dismiss()
            }
        }
    }else{
        // Any isAvailable other than 1 leaves the claim button disabled, with no label or handler
        // set here.
        btnClaim.disable()
    }

    imgBanner.load(act, dataPromo.asset_banner_url)
    tvTitle.text = dataPromo.nama_promo

    // Filled by whichever lambda checkIsIdLayanan runs for the service id. The first lambda hides
    // the distance and max-discount rows and describes the maximum distance; the third describes
    // the minimum purchase. If neither runs before the call returns, the row is blank.
    var minTrans = ""
    OrderPaymentHelper.checkIsIdLayanan(dataPromo.id_jenis_layanan,{
        tvMinJarak.gone()
        tvMaxBelanja.gone()
        // A max_jarak_tempuh_layanan of 0 or less gives the no-minimum-distance text instead of a
        // limit.
        minTrans = if (dataPromo.max_jarak_tempuh_layanan > 0) {
            setCustomeTextHTML("&#8226; Maksimal Jarak Tempuh ${RouteMap.getDistanceToMOrKm(dataPromo.max_jarak_tempuh_layanan.toString())}").toString()
        }else{
            setCustomeTextHTML("&#8226; Tanpa Minimum Jarak").toString()
        }
    },{}, {
        // A min_belanja of 0 or less gives the no-minimum-purchase text.
        minTrans = if (dataPromo.min_belanja > 0) {
            setCustomeTextHTML("&#8226; Min. pembelian ${Locales.moneyNoFraction(dataPromo.min_belanja.toString())}")
                .toString()
        }else{
            setCustomeTextHTML("&#8226; Tanpa minimal pembelian").toString()
        }
    }, {}, { })
    // Read right after checkIsIdLayanan returns, so only lambdas that run synchronously affect the
    // text.
    tvMinBelanja.text = minTrans
    // Each limit row shows the formatted amount or distance when the field is above 0, and a
    // no-limit line otherwise.
    tvMaxBelanja.text = if (dataPromo.max_diskon_belanja > 0) {
        setCustomeTextHTML("&#8226; Maksimal Diskon ${Locales.moneyNoFraction(dataPromo.max_diskon_belanja.toString())}")
    }else{
        setCustomeTextHTML("&#8226; Tanpa maksimal diskon")
    }
    tvMinJarak.text = if (dataPromo.min_jarak > 0) {
        setCustomeTextHTML("&#8226; Minimal Jarak ${RouteMap.getDistanceToMOrKm(dataPromo.min_jarak.toString())}")
    }else{
        setCustomeTextHTML("&#8226; Tanpa minimal jarak")
    }
    tvMaxOngkir.text = if (dataPromo.max_diskon_ongkir > 0) {
        setCustomeTextHTML("&#8226; Maksimal Ongkir ${Locales.moneyNoFraction(dataPromo.max_diskon_ongkir.toString())}")
    }else{
        setCustomeTextHTML("&#8226; Tanpa maksimal ongkir")
    }

    "onViewCreated: ${dataPromo.toJson()}"
    // is_forever 1 means no expiry; any other value shows end_period parsed as yyyy-MM-dd and
    // reformatted as dd MMMM yyyy.
    if (dataPromo.is_forever == 1) {
        tvExpDate.text = setCustomeTextHTML("&#8226; Tanpa batas waktu")
    }else{
        tvExpDate.text = setCustomeTextHTML("&#8226; Berlaku Hingga ${FormatDateTime.format(FormatDateTime.parse(dataPromo.end_period, "yyyy-MM-dd"), "dd MMMM yyyy")}")
    }

    val snkAdapter = SnkDetailPromoCodeAdapter(act, arrayListOf())
    val data = arrayListOf<String>()
    // Terms are inserted first; the payment-method sentence is inserted later, when
    // checkPaymentName calls back asynchronously.
    data.addAll(dataPromo.syarat_ketentuan)
    snkAdapter.insertData(data)
    checkPaymentName(act, lifecycleOwner, apiHelper, preferenceVM, dataPromo, idKota,namaKota) { text ->
        snkAdapter.run { insertData(text) }
    }

    rvSk.run { adapter = snkAdapter }

    // Dismisses before calling back, so the callback sees the sheet already closing.
    btnCancel.setOnSafeClickListener {
        dialogBuilder.dismiss()
        callback(dataPromo, true)
    }
    dialogBuilder.setOnCancelListener { dialog ->
        dialog.dismiss()
    }
    if (!dialogBuilder.isShowing) dialogBuilder.show()
    dialogBuilder.show()
}

/**
 * No cancel listener is set here; closing by back or outside touch only dismisses the sheet.
 */
fun dialogLocationPermission(
    activity: Activity,
    cancelable:Boolean = true,
    callbackBefore: (dialog: BottomSheetDialog) -> Unit,
    callback: (dialog: BottomSheetDialog) -> Unit,
) {
    // Location permission sheet. callbackBefore runs after show, so the caller can adjust the
    // visible sheet; the activate button passes the dialog to callback without dismissing it.
    val dialogBuilder = BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder)
    val inflater: LayoutInflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_location_permission, null)
    dialogBuilder.setCancelable(cancelable)
    dialogBuilder.setContentView(dialogView)
    dialogBuilder.show()
    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED         // -> setting expanded dialog

    val btnConf = dialogView.findViewById<MaterialButton>(R.id.btn_activate)
    callbackBefore(dialogBuilder)

    btnConf.setOnClickListener { callback(dialogBuilder) }
}

/**
 * Function show dialog menus services packages
 * */
fun dialogMenusServices(
    activity: Activity,
    apiHelper: ApiHelper,
    cancelable: Boolean,
    title: String,
    dialogName: String,
    analyticsPageName: String,
    callback: MenuAdapter.Callback,
    callbackDialog: (dialog: BottomSheetDialog) -> Unit,
) {
    // Featured menu grid sheet. Entries from MenuConfig are patched with the home config's menu,
    // and only entries whose is_layanan is 1 are shown. When the home config has no menu entries,
    // nothing is inserted into the adapter.
    val arr = MenuConfig.getListFeaturedMenu()
    // Built lazily with the full arr, on its first use when menuChecking is inserted.
    val menuAdapter by lazy { MenuAdapter(activity, arr, callback) }
    /*set config render from home*/
    val configHome = apiHelper.homeConfig
    val menuChecking = arrayListOf<MenuSettingEntity>()
    if (configHome.menu.isNotEmpty()){
        // Each entry is patched by the first home-config item with the same service; a blank
        // config title or service keeps the local value.
        arr.forEach { entity ->
            configHome.menu.firstOrNull { it.service == entity.service }?.let { item ->
                entity.title = item.title.ifEmpty { entity.title }
                entity.service = item.service.ifEmpty { entity.service }
                entity.is_layanan = item.is_layanan
                /*find matching image & service type*/
                if (item.service.isNotEmpty()){
                    if (entity.service.lowercase().contains(item.service.lowercase())){
                        entity.type = item.type
                        // Blank config image URLs never overwrite the local ones.
                        if (item.image.isNotEmpty())entity.image = item.image
                        if (item.imageBig.isNotEmpty())entity.imageBig = item.imageBig
                    }
                }else{
                    if (entity.title.lowercase().contains(item.title.lowercase())){
                        entity.type = item.type
                        if (item.image.isNotEmpty())entity.image = item.image
                        if (item.imageBig.isNotEmpty())entity.imageBig = item.imageBig
                    }
                }
            }
        }
        // Only entries marked as services by the home config reach the grid.
        arr.forEach { entity ->
            if (entity.is_layanan == 1)
            menuChecking.add(entity)
        }
    }
    menuAdapter.run { insertData(menuChecking) }

    val dialogBuilder = BottomSheetDialog(activity, R.style.BottomSheetDialogNoBorder)
    val inflater: LayoutInflater = activity.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_menus_services, null)
    dialogBuilder.setContentView(dialogView)
    dialogBuilder.setCancelable(cancelable)
    dialogBuilder.show()
    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED         // -> setting expanded dialog
    // Runs after show and before the title and grid are bound.
    callbackDialog(dialogBuilder)

    val tvTitle = dialogView.findViewById<TextView>(R.id.tv_label)
    val rvMenus = dialogView.findViewById<RecyclerView>(R.id.rv_featured_menus)

    /*Instance dialog*/
    tvTitle.text = title
    rvMenus.run {
        // Four columns per row.
        layoutManager = GridLayoutManager(activity, 4)
        edgeEffectFactory = BounceEdgeEffectFactory()
        adapter = menuAdapter
    }
    /*analytics*/
    val deviceMap = Device.getDeviceInfoMap(activity)
    // Logs user_show_dialog with the dialog name and page added to the device info.
    deviceMap["dialog_name"] = dialogName
    deviceMap["page"] = analyticsPageName
    FirebaseHelper.sendLogEventMap(activity,
        apiHelper,
        "user_show_dialog", deviceMap
    )
}

/**
 * Popup AlertDialog showing a banner image, title and description rendered as HTML.
 */
fun dialogPerjalananBaik(
    act: Activity,
    datas: PerjalananKebaikanItem,
    callDismis:()->Unit
) {
    val view: View = LayoutInflater.from(act).inflate(R.layout.dialog_ride_popup_journey, null, false)

    val builder: AlertDialog.Builder? = AlertDialog.Builder(
        act,
        R.style.PopupDialogStyle
    )
    val  dialog = builder!!.create()

    dialog.setView(view)
    dialog.setCancelable(true)
    // The floating close button dismisses the dialog and then calls callDismis.
    val fb = view.findViewById<FloatingActionButton>(R.id.fab_close)
    fb.setOnClickListener {
        dialog.dismiss()
        callDismis()
    }
    builder.setOnCancelListener { callDismis() }
    builder.setOnDismissListener { callDismis() }
    dialog.setOnCancelListener{callDismis()}
    dialog.setOnDismissListener{callDismis()}

    val imgbanner = view.findViewById<ImageView>(R.id.ic_banner)
    val sumbertv = view.findViewById<TextView>(R.id.tv_title_csr)
    val txtsumber = view.findViewById<TextView>(R.id.tv_subtitle_csr)

    imgbanner.load(act,datas.list_csr.photo)
    sumbertv.text = setCustomeTextHTML(datas.title)
    txtsumber.text = setCustomeTextHTML(datas.description)

    dialog.show()
}

/* ------------------------------ */
/*          TEXTVIEW              */
/* ------------------------------ */
// EXTENSION
fun TextView.editorAction(activity: Activity,view: View,editorInfo: Int) {
    // Consumes the editor action only when its id equals editorInfo, hiding the keyboard through
    // view; other actions return false so default handling still runs.
    setOnEditorActionListener { _, id, _ ->
        return@setOnEditorActionListener if (id == editorInfo) {
            view.hideKeyboard(activity)
            true
        } else {
            false
        }
    }
}

/**
 * Flattens the groups in order, so [[A, B], [C]] gives [A, B, C]; callback runs synchronously.
 */
fun getAddPaymentList(
    dataListPayment: List<PaymentListByGroup>,
    callback: (List<CustomePaymentEntity>) -> Unit
) {
    val list = mutableListOf<CustomePaymentEntity>()
    dataListPayment.forEach { group ->
        group.payment_list.forEach { list.add(it) }
    }
    callback(list)
}

/**
 * Lowercases with the default locale, then capitalises the first character of each space-separated
 * word; "hELLO world" becomes "Hello World". Repeated spaces stay as they are, and null gives
 * null.
 */
val String?.capitalizeEachWord: String?
    get() = this?.lowercase(Locale.getDefault())?.split(" ")
        ?.joinToString(" ") { it -> it.replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.ROOT
        ) else it.toString() } }?.trimEnd()?.trim() //convert first character to caps of each word

/**
 * Counts entries in apiHelper.dataIDPaymentList whose is_active, through toString(""), equals "1",
 * and passes the total synchronously to callback.
 */
fun getCountAllPayment(activity: Activity,apiHelper: ApiHelper,callback:(Int)->Unit){
    var total = 0
    apiHelper.dataIDPaymentList.forEach {
        val trueOrFalse = it.is_active.toString("") == "1"
        if (trueOrFalse){
            total++
        }
    }
    callback(total)
}

/* ------------------------------ */
/*            VIEW                */
/* ------------------------------ */
fun getStatusBarHeight(act: Activity): Int {
    // Looks up the framework status_bar_height dimen by name; an id of 0 means not found, and the
    // height is then 0.
    val resourceId: Int =
        act.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) act.resources.getDimensionPixelSize(resourceId) else 0
}

/* ------------------------------ */
/*          CUSTOM TABS           */
/* ------------------------------ */
fun getCustomTab(context: Activity, title: String, subtitle: LiveData<Int>, seleted: Boolean): View {
    // Tab view with a title colored by selection and a count badge that follows subtitle. context
    // must also be a LifecycleOwner or the cast throws. Each call adds an observer that lasts for
    // that owner's lifecycle.
    val vTab = LayoutInflater.from(context).inflate(R.layout.custome_tab_item, null)
    val mTitleTxt = vTab.findViewById<View>(R.id.tv_title_tabitem) as TextView
    val mSubTitleTxt = vTab.findViewById<View>(R.id.tv_count_tabitem) as TextView

    if (seleted){
        mTitleTxt.setTextColor(AppCompatResources.getColorStateList(context, R.color.p_50))
    } else {
        mTitleTxt.setTextColor(AppCompatResources.getColorStateList(context, R.color.b_75))
    }
    mTitleTxt.text = title
    subtitle.observe(context as LifecycleOwner) {
        // The badge is shown only for counts above 0; its text is updated for every value,
        // including 0.
        if (it > 0) {
            mSubTitleTxt.visible()
        }else{
            mSubTitleTxt.gone()
        }
        mSubTitleTxt.text = it.toString()
    }
    return vTab
}

//Tab without count
fun getCustomTabNoCount(contex: Context, title: String, selected: Boolean): View {
    // Tab view without a count: the badge is always gone, though its background still follows the
    // selection.
    val vTab = LayoutInflater.from(contex).inflate(R.layout.custome_tab_item, null)
    val mTitleTxt = vTab.findViewById<View>(R.id.tv_title_tabitem) as TextView
    val mSubTitleTxt = vTab.findViewById<View>(R.id.tv_count_tabitem) as TextView
    mSubTitleTxt.gone()
    if (selected) {
        mTitleTxt.setTextColor(AppCompatResources.getColorStateList(contex, R.color.p_50))
        mSubTitleTxt.background = AppCompatResources.getDrawable(contex, R.drawable.panel_round_p50_3dp)
    } else {
        mTitleTxt.setTextColor(AppCompatResources.getColorStateList(contex, R.color.b_75))
        mSubTitleTxt.background = AppCompatResources.getDrawable(contex, R.drawable.panel_round_b75_3dp)
    }

    mTitleTxt.text = title
    return vTab
}

/**
 * Like getCustomTab, but the badge background also follows the selection; context must be a
 * LifecycleOwner.
 */
fun getCustomTabSelected(context: Activity, title: String, subtitle: LiveData<Int>, selected: Boolean): View {
    val vTab = LayoutInflater.from(context).inflate(R.layout.custome_tab_item, null)
    val mTitleTxt = vTab.findViewById<View>(R.id.tv_title_tabitem) as TextView
    val mSubTitleTxt = vTab.findViewById<View>(R.id.tv_count_tabitem) as TextView

    if (selected) {
        mTitleTxt.setTextColor(AppCompatResources.getColorStateList(context, R.color.p_50))
        mSubTitleTxt.background = AppCompatResources.getDrawable(context, R.drawable.panel_round_p50_3dp)
    } else {
        mTitleTxt.setTextColor(AppCompatResources.getColorStateList(context, R.color.b_75))
        mSubTitleTxt.background = AppCompatResources.getDrawable(context, R.drawable.panel_round_b75_3dp)
    }
    mTitleTxt.text = title
    subtitle.observe(context as LifecycleOwner) {
        if (it > 0) {
            mSubTitleTxt.visible()
        }else{
            mSubTitleTxt.gone()
        }
        mSubTitleTxt.text = it.toString()
    }
    return vTab
}

// Fungsi get payment id
fun getPaymentIsActive(activity: Activity,values: Int,apiHelper: ApiHelper): Boolean {
    // True only when the first entry with that value has is_active equal to "1"; a missing value
    // gives false.
    val cekIsActive = apiHelper.dataIDPaymentList.firstOrNull { it.value == values }
    var is_active = false
    if (cekIsActive != null){
        is_active = cekIsActive.is_active == "1"
    }
    return is_active
}

/**
 * Flattens all groups' payment lists and checks the first entry with that value; it is active only
 * when is_active is "1".
 */
fun getPaymentIsActiveByOngkir(listDataPayment: List<PaymentListByGroup>,values: Int): Boolean {
    val data: ArrayList<CustomePaymentEntity> = ArrayList(listDataPayment.toList().flatMap { it.payment_list.toList() })
    val cekIsActive = data.firstOrNull { it.value == values }
    var is_active = false
    if (cekIsActive != null){
        is_active = cekIsActive.is_active == "1"
    }
    return is_active
}

fun getInqPaymentTenorList(
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    dataListPayment: MutableList<PaymentListByGroup>,
    prefVM: DataStoreViewModel,
    apiHelper: ApiHelper,
    ongkirId: String,
    idLayanan: Int,
    idKota: Int,
    namaKota: String,
    callback: (MutableList<PaymentListByGroup>) -> Unit
) {
    // The groups the fresh list brings again are first removed from dataListPayment and the saved
    // payment's fresh entry is marked checked, so each group appears once and the saved choice preselected.
    // dataListPayment is changed in place, and that same list is passed to callback.
    apiHelper.getPaymentListByGroup(activity, ongkirId, idLayanan, idKota, namaKota) { list ->
        lifecycleOwner.lifecycleScope.launch {
            // The saved-payment read and the list removal run on the IO dispatcher; marking and
            // the callback run on the main dispatcher.
            withContext(Dispatchers.IO) {
                /*Set Default data*/
                val getPay = prefVM.getDataPayment.first()
                // With groups [1, 2] already held and a fresh list of [2, 3], group 2 is removed
                // and the result becomes [1, 2, 3].
                dataListPayment.removeAll { g -> list.any { it.group_id == g.group_id } }
                withContext(Dispatchers.Main) {
                    /*handle data last payment*/
                    if (getPay != null){
                        list.forEach { dt ->
                            dt.payment_list.forEach { if (getPay.value == it.value) it.is_checked = true }
                        }
                    }
                    /*add custome step*/
                    dataListPayment.addAll(list)
                    callback(dataListPayment)
                }
            }
        }
    }
}

// Fungsi get payment method
fun getPaymentList(
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    dataListPayment: MutableList<PaymentListByGroup>,
    prefVM: DataStoreViewModel,
    apiHelper: ApiHelper,
    ongkirId: String,
    idLayanan: Int,
    idKota: Int,
    namaKota: String,
    callback: (MutableList<PaymentListByGroup>) -> Unit
) {
    // Fetches payment groups for the order and merges them into dataListPayment in place. Only the
    // held group containing the saved payment is removed before the fresh groups are appended, so
    // other repeated groups stay.
    apiHelper.getPaymentListByGroup(activity, ongkirId, idLayanan, idKota, namaKota) { list ->
        lifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                /*Set Default data*/
                val getPay = prefVM.getDataPayment.first()
                if (getPay != null){
                    // singleOrNull removes nothing when no group, or more than one, holds the
                    // saved value. Held [g1 with saved, g2] plus fresh [g1', g2'] gives [g2, g1',
                    // g2'].
                    val ee = dataListPayment.singleOrNull { g -> g.payment_list.any { it.value == getPay.value } }
                    if (ee != null)dataListPayment.remove(ee)
                }
                withContext(Dispatchers.Main) {
                    /*handle data last payment*/
                    if (getPay != null){
                        list.forEach { dt ->
                            dt.payment_list.forEach { if (getPay.value == it.value) it.is_checked = true }
                        }
                    }
                    /*add custome step*/
                    dataListPayment.addAll(list)
                    // Hands back the same list object that was passed in, now changed.
                    callback(dataListPayment)
                }
            }
        }
    }
}

// fungsi get payment without filter
fun getPaymentListNoFilter(
    activity: Activity,
    lifecycleOwner: LifecycleOwner,
    dataListPayment: MutableList<PaymentListByGroup>,
    prefVM: DataStoreViewModel,
    apiHelper: ApiHelper,
    idKota: Int,
    namaKota: String,
    callback: (MutableList<CustomePaymentEntity>) -> Unit
) {
    // Fetches every payment for the city and builds one flat list: entries from the caller's
    // groups first, then the fetched groups' entries.
    apiHelper.getPaymentListAll(activity, idKota, namaKota) { listByGroup ->
        getAddPaymentList(dataListPayment) { listPayment ->
            lifecycleOwner.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    withContext(Dispatchers.Main) {
                        // Update the UI with the payment data.
                        try {
                            val listing: ArrayList<CustomePaymentEntity> = ArrayList(listPayment)
                            listing.addAll(listByGroup.payment_group.flatMap { it.payment_list })
                            // Only the first entry with value 0 is removed, so values [0, 5, 0, 7]
                            // become [5, 0, 7].
                            val empty = listing.filter { it.value == 0 }
                            if (empty.isNotEmpty()){
                                listing.remove(empty[0])
                            }
                            callback(listing)
                        } catch (e: Exception) {
                            e.logError("ApiCallback")
                        }
                    }
                }
            }
        }
    }
}

// Fungsi get payment obj
fun getPaymentObj(
    activity: Activity,
    values: Int,
    apiHelper: ApiHelper,
    callback: (CustomePaymentEntity) -> Unit
) {
    // Builds a new CustomePaymentEntity from the cached entries that are active and whose value,
    // through toInt(0), equals values. If several match, the last one wins; if none match,
    // callback gets an entity with default fields.
    val payments = apiHelper.dataIDPaymentList
    val cekPm = CustomePaymentEntity()

    payments.forEach { dt ->
        if (dt.is_active == "1" && dt.value.toInt(0) == values){
            cekPm.apply {
                name = dt.name.toString("")
                app_name = dt.app_name.toString("")
                image = dt.image.toString("")
                is_active = dt.is_active.toString("0")
                is_open = dt.is_open.toString("0")
                this.value = dt.value.toInt(0)
                is_inbrowser = dt.is_inbrowser.toString("0")
                is_cash = dt.is_cash.toString("0")
                is_poin = dt.is_poin.toString("0")
                package_app = dt.package_app.toString("")
                deeplink_inapp = dt.deeplink_inapp.toString("")
                // An app-based payment (not opened in a browser, with a package name) is
                // selectable only when checkPackageReady finds that package; any other payment is
                // always selectable.
                is_selectable = if (dt.is_inbrowser.toString("0") == "0" && dt.package_app.toString("").length > 0){
                    checkPackageReady(activity, dt.package_app.toString(""))
                } else {
                    true
                }
                is_checked
                is_first
                plan_payment
                status_active
            }
        }

    }
    callback(cekPm)
}

// Fungsi get payment obj without active filter
fun getPaymentObjNoFilter(
    activity: Activity,
    values: Int,
    apiHelper: ApiHelper,
    callback: (CustomePaymentEntity) -> Unit
) {
    // Same copy as getPaymentObj but with no is_active check, so an inactive payment is returned
    // too.
    val payments = apiHelper.dataIDPaymentList
    val cekPm = CustomePaymentEntity()

    payments.forEach { dt ->
        if (dt.value.toInt(0) == values){
            cekPm.apply {
                name = dt.name.toString("")
                app_name = dt.app_name.toString("")
                image = dt.image.toString("")
                is_active = dt.is_active.toString("0")
                is_open = dt.is_open.toString("0")
                this.value = dt.value.toInt(0)
                is_inbrowser = dt.is_inbrowser.toString("0")
                is_cash = dt.is_cash.toString("0")
                is_poin = dt.is_poin.toString("0")
                package_app = dt.package_app.toString("")
                deeplink_inapp = dt.deeplink_inapp.toString("")
                // is_inbrowser "0" with a package name makes selectability depend on the package
                // being present; otherwise true.
                is_selectable = if (dt.is_inbrowser.toString("0") == "0" && dt.package_app.toString("").length > 0){
                    checkPackageReady(activity, dt.package_app.toString(""))
                } else {
                    true
                }
                is_checked
                is_first
                plan_payment
                status_active
            }
        }

    }
    callback(cekPm)
}

/* ------------------------------ */
/*            CONVERT             */
/* ------------------------------ */
// Convert to Px
val Int.toPx: Int //convert dp to px
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Uses the system display density, not a Context's configuration; with density 2.75, 10f becomes
 * 27.5f.
 */
val Float.toPx: Float //convert dp to px
    get() = this * Resources.getSystem().displayMetrics.density

/**
 * Integer result is truncated: 100 px at density 2.75 is 36.36 dp and gives 36.
 */
val Int.toDp: Int //convert px to dp
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Floating-point inverse of Float.toPx; 27.5f at density 2.75 gives 10f.
 */
val Float.toDp: Float //convert px to dp
    get() = this / Resources.getSystem().displayMetrics.density

/**
 * Reads the width in pixels from the given context's display metrics.
 */
fun getWindowWidth(context: Context): Int { //Get window bounds
    return context.resources.displayMetrics.widthPixels
}

fun getWindowHeight(context: Context): Int {
    return context.resources.displayMetrics.heightPixels
}

/**
 * Number of decimal digits, ignoring the sign: 12345 gives floor(4.09) + 1 = 5, -42 gives 2, and 0
 * is special-cased to 1 since log10(0) is not finite.
 */
fun Int.length() = when (this) {
    0 -> 1
    else -> log10(abs(toDouble())).toInt() + 1
}

// Extension String
var TextView.strike: Boolean //get or set attr strike on string
    get() = (this.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG) == Paint.STRIKE_THRU_TEXT_FLAG
    set(visible) {
        // Sets or clears only the strike-through bit with OR or AND-NOT, leaving other paint flags
        // as they were; the getter tests that same bit.
        if (visible) {
            this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            this.paintFlags = this.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

fun TextView.underline() { //set attr underline on string
    // Adds the underline bit; nothing here removes it again.
    this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

fun isEmailValid(input: String): Boolean {
    // An empty string is rejected before the Android email pattern must match the whole input.
    return !TextUtils.isEmpty(input) && Patterns.EMAIL_ADDRESS.matcher(input).matches()
}

fun TextView.isEllipsized(): Boolean {
    val layout = layout
    // Compares the laid-out text with the full text; they differ when the layout holds a shortened
    // version.
    return layout.text.toString() != text.toString()
}

fun EditText.placeCursorToEnd() {
    // Puts a collapsed selection after the last character.
    this.setSelection(this.text.length)
}

fun regexOnlyNumber(str: String): String {
    // Removes every non-digit character, so "a-1b2" becomes "12".
    return Regex("[\\D]").replace(str, "")
}

fun trimTrailingZero(value: String): String {
    var result = value
    // Only strings containing a dot are trimmed: "12.500" becomes "12.5", "10.00" becomes "10"
    // once the bare dot is removed, and "100" stays as it is.
    if (result.isNotEmpty() && result.indexOf(".") >= 0) {
        result = Regex("0*$").replace(result, "")
        result = Regex("\\.$").replace(result, "")
    }
    return result
}

/**
 * Parses HTML into styled text, so "<b>x</b>" gives a bold x. On N and later it uses
 * FROM_HTML_MODE_LEGACY; older versions use the single-argument form.
 */
fun setCustomeTextHTML(html: String): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(html)
    }
}

fun TextView.setAppearance(context: Context, txtView: TextView, res: Int) {
    // Below M the compat call styles txtView; from M on the receiver is styled, so callers pass
    // the same view twice.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        TextViewCompat.setTextAppearance(txtView, res)
    } else {
        this.setTextAppearance(res)
    }
}

/**
 * Plain style for a discount that does not apply: body_small with b_100.
 */
fun viewDisableDiskon(act: Activity, txtView: TextView) {
    txtView.setAppearance(act, txtView, R.style.body_small)
    txtView.setTextColor(ContextCompat.getColorStateList(act, R.color.b_100))
}

/**
 * Highlighted style for a discount that applies: subtitle_small with s_75.
 */
fun viewEnableDiskon(act: Activity, txtView: TextView) {
    txtView.setAppearance(act, txtView, R.style.subtitle_small)
    txtView.setTextColor(ContextCompat.getColorStateList(act, R.color.s_75))
}

/**
 * Makes the first occurrence of text clickable. text must occur in the string, or start is -1 and
 * setSpan throws. The TextView needs a movement method such as LinkMovementMethod for onClick to
 * fire.
 */
fun SpannableString.setLinkSpan(context: Context, text: String, callback: () -> Unit) {
    val start = indexOf(text)
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            callback()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Link is drawn in blue_sk with no underline and no fake bold.
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, R.color.blue_sk)
            ds.isFakeBoldText = false
        }
    }, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * Clickable span whose click navigates only for actionPage "profile", using a deep link request to
 * the account manage fragment; other values do nothing on click.
 */
fun SpannableString.setActionPageSpan(context: Context, text: String, actionPage: String, nav: NavController) {
    val start = indexOf(text)
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            if (actionPage == "profile") {
                val request = NavDeepLinkRequest.Builder
                    .fromUri(Uri.parse("android-app://com.selrizo.lorneto/accountManageFragment"))
                    .build()
                nav.navigate(request)
            }
        }
    }, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/* ------------------------------ */
/*          CLICK LISTENER        */
/* ------------------------------ */
fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    // Wraps onSafeClick in SafeClickListener with its default interval.
    setOnClickListener(SafeClickListener { v -> onSafeClick(v) })
}

fun View.setOnSafeClickListener(interval: Int, onSafeClick: (View) -> Unit) {
    // Same as the single-argument version, but passes interval on to SafeClickListener.
    setOnClickListener(SafeClickListener(interval) { v -> onSafeClick(v) })
}

fun CompoundButton.setOnSafeSwitchListener(interval: Int, onSafeClick: (CompoundButton, Boolean) -> Unit) {
    // Switch counterpart: the checked-change handler goes through SafeOnCheckChangeListener with
    // interval.
    setOnCheckedChangeListener(SafeOnCheckChangeListener(interval) { v, isChecked -> onSafeClick(v, isChecked) })
}

/* ------------------------------ */
/*          IMAGE LOADER          */
/* ------------------------------ */
fun ImageView.loadPlaceholderError(
    drawError: Int = R.drawable.ic_logo,
    url: String,
    circleCrop: Boolean = false
) {
    // Spinner placeholder themed through Theme_Mvvm and tinted p_50 with SRC_ATOP.
    val circularProgressDrawable = CircularProgressDrawable(ContextThemeWrapper(context, R.style.Theme_Mvvm))
    circularProgressDrawable.setColorSchemeColors(R.color.p_25, R.color.p_50, R.color.p_50)
    circularProgressDrawable.setColorFilter(ContextCompat.getColor(context, R.color.p_50), PorterDuff.Mode.SRC_ATOP)
    // Radius and stroke are raw pixel values.
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.start()

    // Both branches time out after 30 seconds and cache only the decoded, transformed resource on
    // disk; circleCrop adds a CircleCrop transform.
    val options = if (circleCrop) {
        RequestOptions.bitmapTransform(CircleCrop()).placeholder(circularProgressDrawable).timeout(30000)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    } else {
        RequestOptions().placeholder(circularProgressDrawable).timeout(30000)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    }
    // Glide.with(this) ties the request to the view's lifecycle; drawError is shown when loading
    // fails.
    Glide.with(this).load(url).error(drawError).apply(options).into(this)
}

/**
 * Same loading as the other overload, but with a 100-second timeout and a custom target. callback
 * gets (drawable, true) on success or (error drawable, false) on failure, and is skipped when a
 * failure brings no error drawable.
 */
fun ImageView.loadPlaceholderError(
    drawError: Int = R.drawable.ic_logo,
    url: String,
    circleCrop: Boolean = false,
    callback: (Drawable, Boolean) -> Unit
) {
    val circularProgressDrawable = CircularProgressDrawable(ContextThemeWrapper(context, R.style.Theme_Mvvm))
    circularProgressDrawable.setColorSchemeColors(R.color.p_25, R.color.p_50, R.color.p_50)
    circularProgressDrawable.setColorFilter(ContextCompat.getColor(context, R.color.p_50), PorterDuff.Mode.SRC_ATOP)
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.start()

    val options = if (circleCrop) {
        RequestOptions.bitmapTransform(CircleCrop()).placeholder(circularProgressDrawable).timeout(100000)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    } else {
        RequestOptions().placeholder(circularProgressDrawable).timeout(100000)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    }
    Glide.with(this).load(url).error(drawError).apply(options)
        .into(object : CustomViewTarget<ImageView, Drawable>(this) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                if (errorDrawable != null) {
                    this@loadPlaceholderError.setImageDrawable(errorDrawable)
                    callback(errorDrawable, false)
                }
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                this@loadPlaceholderError.setImageDrawable(resource)
                callback(resource, true)
            }

            // Nothing is cleared, so the view keeps its last drawable when Glide releases the
            // request.
            override fun onResourceCleared(placeholder: Drawable?) {}
        })
}

/* ------------------------------ */
/*          NAVIGATION            */
/* ------------------------------ */
fun NavController.navigateSafeByDeeplink(request: NavDeepLinkRequest, navOptions: NavOptions? = null): Boolean {
    // Catches any exception navigate throws, such as an unknown destination, logs it and returns
    // false instead of crashing.
    return try {
        navigate(request, navOptions)
        true
    } catch (e: Exception) {
        logError("navigation error for $e")
        false
    }
}

/**
 * Same guard for NavDirections: true on success, false after logging.
 */
fun NavController.navigateSafeByDirections(directions: NavDirections, navOptions: NavOptions? = null): Boolean {
    return try {
        navigate(directions, navOptions)
        true
    } catch (e: Exception) {
        logError("navigation error for $e")
        false
    }
}

/**
 * Same guard for an action id; the log names the action id rather than the exception.
 */
fun NavController.navigateSafeById(@IdRes action: Int, args: Bundle? = null, navOptions: NavOptions? = null): Boolean {
    return try {
        navigate(action, args, navOptions)
        true
    } catch (e: Exception) {
        logError("navigation error for action $action")
        false
    }
}

/* ------------------------------ */
/*          BOTTOM SHEET          */
/* ------------------------------ */
fun resetBehaviorBottomSheet(
    linearLayout: LinearLayout,
    layoutBottomSheetBehavior: BottomSheetBehavior<LinearLayout>,
    draggable: Boolean,
    state: Int,
    peekHeight: Int = 500
) {
    // State, draggable and non-hideable are applied at once; peekHeight is applied after the next
    // global layout. The listener removes itself first, so it runs once. The default peek of 500
    // is in pixels.
    linearLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            linearLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            linearLayout.requestLayout()
            layoutBottomSheetBehavior.peekHeight = peekHeight
        }
    })
    layoutBottomSheetBehavior.state = state
    layoutBottomSheetBehavior.isDraggable = draggable
    layoutBottomSheetBehavior.isHideable = false
}

/**
 * ConstraintLayout twin of the LinearLayout overload, with the same one-shot peek update and
 * immediate state settings.
 */
fun resetBehaviorBottomSheet(
    linearLayout: ConstraintLayout,
    layoutBottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>,
    draggable: Boolean,
    state: Int,
    peekHeight: Int = 500
) {
    linearLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            linearLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            linearLayout.requestLayout()
            layoutBottomSheetBehavior.peekHeight = peekHeight
        }
    })
    layoutBottomSheetBehavior.state = state
    layoutBottomSheetBehavior.isDraggable = draggable
    layoutBottomSheetBehavior.isHideable = false
}

// peek height follows the bottom of the first child
fun resetBehaviorBottomSheetByChild(
    linearLayout: LinearLayout,
    layoutBottomSheetBehavior: BottomSheetBehavior<LinearLayout>,
    draggable: Boolean,
    state: Int
) {
    // Runs once after the next layout. The sheet must have at least one child, or getChildAt(0)
    // returns null and reading bottom throws.
    linearLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            linearLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            linearLayout.requestLayout()
            val child = linearLayout.getChildAt(0)
            layoutBottomSheetBehavior.peekHeight = child.bottom
        }
    })
    layoutBottomSheetBehavior.state = state
    layoutBottomSheetBehavior.isDraggable = draggable
    layoutBottomSheetBehavior.isHideable = false
}

/* ---------------------- */
/*           UTILS        */
/* ---------------------- */
fun tickFlow(period: Long): Flow<Int> = callbackFlow {
    // Emits 0, 1, 2 and so on: the first at once, then every period milliseconds on the Timer's
    // own thread. Each collector gets its own Timer, and period must be above 0 or scheduling
    // throws.
    val timer = Timer()

    var tickCount = 0
    timer.scheduleAtFixedRate(
        object : TimerTask() {
            // Sends the current count and then increments it. If the flow's buffer is full,
            // trySend drops that tick while the count still advances.
            override fun run() { trySend(tickCount++) }
        },
        0,
        period
    )
    // Cancels the Timer when the collector stops or the flow is closed.
    awaitClose { timer.cancel() }
}

// runs the action every repeatMillis, or once when repeatMillis is not positive
fun CoroutineScope.launchPeriodicAsync(repeatMillis: Long, action: () -> Unit): Deferred<Unit> = this.async {
    // The loop ends only when the returned Deferred or its scope is cancelled, at delay. Since
    // delay follows action, a 1000 ms repeat with a 200 ms action runs about every 1200 ms. An
    // exception from action fails the Deferred.
    if (repeatMillis > 0) {
        while (true) {
            action()
            delay(repeatMillis)
        }
    } else {
        action()
    }
}

fun View.traceScreenLoadTime(trace: Trace) {
    val view = this
    // Starts trace when FirstDrawListener reports the start of drawing and stops it when drawing
    // finishes; the trace must not already be started.
    FirstDrawListener.registerFirstDrawListener(view,object : FirstDrawListener.OnFirstDrawCallback{
        override fun onDrawingFinish() {
            trace.stop()
        }

        override fun onDrawingStart() {
            trace.start()
        }
    })
}

/**
 * Both forms compile to a static method taking (View, Trace), so the JVM name is changed to keep
 * the signatures apart.
 */
@JvmName("traceScreenLoadTimeOf")
fun traceScreenLoadTime(view: View, trace: Trace) = view.traceScreenLoadTime(trace)

/**
 * True only for a leading space, newline or tab; a leading carriage return gives false, and
 * ignoreCase has no effect on these characters.
 */
fun isStringStartWhiteSpace(str: String): Boolean { return (str.startsWith(" ",true) || str.startsWith("\n",true) || str.startsWith("\t",true) ) }
/**
 * True for an empty string or one made only of characters that trim removes.
 */
fun isStringAllWhiteSpace(str: String): Boolean { return str.trim().isEmpty() }

/* ---------------------- */
/*          LOGS          */
/* ---------------------- */
fun timberPlants(){
   // Each call plants another DebugTree, and every planted tree logs each message, so this should
   // run once per process.
   Timber.plant(Timber.DebugTree())
}

/* ------------------- */
/*          TAB        */
/* ------------------- */
fun View.waitForLayout(yourAction: () -> Unit) {
    // Runs yourAction once after the next global layout. If the captured observer is no longer
    // alive, the listener is removed from the view's current observer and the action is skipped.
    val vto = viewTreeObserver
    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if(vto.isAlive) {
                vto.removeOnGlobalLayoutListener(this)
                yourAction()
            } else {
                this@waitForLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}

/* --------------------------- */
/*          INIT ACTIVITY      */
/* --------------------------- */
fun kickToSplash(activity: Activity) {
    try {
        val intent = Intent()
        // The target package depends on Device.isLorneto(); the activity class name is the same
        // either way. The current activity is finished after the start.
        if (Device.isLorneto()) {
            intent.setClassName("com.selrizo.lorneto", "com.selrizo.lorneto.ui.SplashAppActivity")
        }else{
            intent.setClassName("com.bm.sc.jogjakita", "com.selrizo.lorneto.ui.SplashAppActivity")
        }
        // Starting before finishing hands control to the splash screen, and finishing removes the
        // current activity from the back stack.
        activity.startActivity(intent)
        activity.finish()
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * Opens AuthActivity in the package chosen by Device.isLorneto() and finishes the current
 * activity; only ClassNotFoundException is caught.
 */
fun kickToAuthActivity(activity: Activity) {
    try {
        val intent = Intent()
        if (Device.isLorneto()){
            intent.setClassName("com.selrizo.lorneto", "com.selrizo.lorneto.ui.auth.AuthActivity")
        }else{
            intent.setClassName("com.bm.sc.jogjakita", "com.selrizo.lorneto.ui.auth.AuthActivity")
        }
        activity.startActivity(intent)
        activity.finish()
    } catch (e: ClassNotFoundException) {
        e.printStackTrace()
    }
}

fun kickToReferralWebview(act: Activity,apiHelper: ApiHelper){
    // Builds the referral URL from the base form's user, city, location, device and version fields
    // plus the access token, then opens ActivitiesManager's nftWebviewPage with it under the "url"
    // extra.
    val baseUrl = apiHelper.getBaseUrlReferal(act)
    val base = apiHelper.getBaseForm(act)
    val url = "$baseUrl?user_id=${base.id_user}&id_kota=${base.id_kota}&location=${base.location}" +
            "&uuid=${base.uuid}&version_code=${base.version_code}&version_name=${base.version_name}" +
            "&via=${base.via}&token=${apiHelper.accessToken}"
    val intent = Intent(act, ActivitiesManager.getInstance().nftWebviewPage)
    val bundle = Bundle()
    bundle.putString("url", url)
    intent.putExtras(bundle)
    act.startActivity(intent)
}

/* ---------------------------------- */
/*          SHOW CUSTOME DIALOG       */
/* --------------------------------- */
fun showInfoVerificationSC(
    act: Activity,
    imgDrawable: Int,
    titles: String,
    message: String,
    btnLeftTxt: String,
    btnRightTxt: String,
    callLeft: (dialog: BottomSheetDialog) -> Unit,
    callRight: (dialog: BottomSheetDialog) -> Unit,
) {
    // Two-button sheet. Views are looked up through the dialog after setContentView, so they are
    // nullable and each use is guarded. Both buttons pass the dialog to their callback without
    // dismissing it.
    val dialogBuilder = BottomSheetDialog(act, R.style.BottomSheetDialog)
    val inflater: LayoutInflater = act.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_alert_two_button_text_primary_two_text, null)
    dialogBuilder.setContentView(dialogView)

    val imgs = dialogBuilder.findViewById<ImageView>(R.id.iv_alert)
    val title = dialogBuilder.findViewById<TextView>(R.id.tv_title_alert)
    val subtitle = dialogBuilder.findViewById<TextView>(R.id.tv_subtitle_alert)
    val leftBtn = dialogBuilder.findViewById<MaterialButton>(R.id.mb_close_alert)
    val rightBtn = dialogBuilder.findViewById<MaterialButton>(R.id.mb_confirm_alert)

    title?.text = setCustomeTextHTML(titles)
    subtitle?.text = setCustomeTextHTML(message)
    if (imgs != null) imgs.setImageResource(imgDrawable)
    leftBtn?.text = setCustomeTextHTML(btnLeftTxt)
    rightBtn?.text = setCustomeTextHTML(btnRightTxt)

    leftBtn?.setOnSafeClickListener { callLeft(dialogBuilder) }
    rightBtn?.setOnSafeClickListener { callRight(dialogBuilder) }

    // Expanded state is set before show, so the sheet opens fully.
    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED // -> setting expanded dialog
    dialogBuilder.show()
}

// info pickmap
fun showInfoPickMap(act: Activity) {
    // Static info sheet with no bindings or callbacks, opened expanded.
    val dialogBuilder = BottomSheetDialog(act, R.style.BottomSheetDialog)
    val inflater: LayoutInflater = act.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_pick_map_info, null)
    dialogBuilder.setContentView(dialogView)
    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED // -> setting expanded dialog
    dialogBuilder.show()
}

fun showInfoResto(
    act: Activity,
    resIv: Int,
    titles: String,
    message: String,
    btnLeftTxt: String,
    btnRightTxt: String,
    callLeft: (dialog: BottomSheetDialog) -> Unit,
    callRight: (dialog: BottomSheetDialog) -> Unit,
) {
    // Restaurant info sheet: image, HTML title and message, and a stroke and a solid button, each
    // passing the dialog to its callback without dismissing.
    val dialogBuilder = BottomSheetDialog(act, R.style.BottomSheetDialog)
    val inflater: LayoutInflater = act.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_resto_info, null)
    dialogBuilder.setContentView(dialogView)

    val imgs = dialogBuilder.findViewById<ImageView>(R.id.iv_resto_info)
    val title = dialogBuilder.findViewById<TextView>(R.id.title)
    val subtitle = dialogBuilder.findViewById<TextView>(R.id.subtitle)
    val leftBtn = dialogBuilder.findViewById<MaterialButton>(R.id.mb_btn_stroke)
    val rightBtn = dialogBuilder.findViewById<MaterialButton>(R.id.mb_btn_solid)

    title?.text = setCustomeTextHTML(titles)
    subtitle?.text = setCustomeTextHTML(message)
    if (imgs != null) imgs.setImageResource(resIv)
    leftBtn?.text = setCustomeTextHTML(btnLeftTxt)
    rightBtn?.text = setCustomeTextHTML(btnRightTxt)

    leftBtn?.setOnSafeClickListener { callLeft(dialogBuilder) }
    rightBtn?.setOnSafeClickListener { callRight(dialogBuilder) }

    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED // -> setting expanded dialog
    dialogBuilder.show()
}

fun showImageBgTransaparant(act: Activity, url: Any, cancel:()->Unit) {
    // Full-screen image dialog. An Int url is used as a drawable resource id; anything else is
    // turned into a string and loaded from the network.
    val mDialog = Dialog(act, R.style.ThemeDialogPercantage100)
    val binding = WidgetShowImageFullBinding.inflate(LayoutInflater.from(act), null, false)
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    mDialog.setContentView(binding.root)
    mDialog.setCancelable(true)
    if (url is Int) {
        binding.ivShowImg.setImageResource(url)
    }else{
        binding.ivShowImg.load(act, url.toString())
    }

    // The close button dismisses and calls cancel; canceling by back only dismisses and never
    // calls cancel.
    binding.ivCloseImg.setOnSafeClickListener {
        mDialog.dismiss()
        cancel()
    }
    mDialog.setOnCancelListener { dialog -> dialog.dismiss() }
    mDialog.show()
}

fun showInfoDialog(act: Activity, titles: String, message: String) {
    // Info sheet showing an HTML title and message; it has no buttons bound here.
    val dialogBuilder = BottomSheetDialog(act, R.style.BottomSheetDialog)
    val inflater: LayoutInflater = act.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.dialog_payment_info, null)
    dialogBuilder.setContentView(dialogView)

    val title = dialogBuilder.findViewById<TextView>(R.id.title)
    val subtitle = dialogBuilder.findViewById<TextView>(R.id.subtitle)

    title?.text = setCustomeTextHTML(titles)
    subtitle?.text = setCustomeTextHTML(message)

    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED // -> setting expanded dialog
    dialogBuilder.show()
}

fun showCancelPaymentDialog(act: Activity,callbackBtn:(dialog: BottomSheetDialog)->Unit){
    // Confirm-cancel sheet whose LinearLayout row acts as the button; it passes the dialog to
    // callbackBtn without dismissing.
    val dialogBuilder = BottomSheetDialog(act, R.style.BottomSheetDialog)
    val inflater: LayoutInflater = act.layoutInflater
    val dialogView: View = inflater.inflate(R.layout.widget_confirm_cancel_order, null)
    dialogBuilder.setContentView(dialogView)

    val leftBtn = dialogBuilder.findViewById<LinearLayout>(R.id.line_button_cancel_order)
    leftBtn?.setOnSafeClickListener { callbackBtn(dialogBuilder) }

    dialogBuilder.behavior.state = BottomSheetBehavior.STATE_EXPANDED // -> setting expanded dialog
    dialogBuilder.show()
}

/**
 * Looks up the cached payment by value and calls back with (label, image). The label is the plain
 * name for the two PaymentType values in the condition and "Saldo " plus the name otherwise; no
 * match means no callback.
 */
fun paymentTypeRefund(value: Int,apiHelper: ApiHelper,callback: (String,String ) -> Unit){
    val getPayment = apiHelper.dataIDPaymentList.firstOrNull { it.value == value }
    getPayment?.apply {
        callback(
            if (this@apply.value == PaymentType.VIUCASH.value || this@apply.value == PaymentType.CASH.value) {
                this@apply.name
            } else "Saldo ${this@apply.name}",
            this@apply.image
        )
    }
}

fun stateTransportLottie(activity: Activity, lottieAnimationView: LottieAnimationView, type: Int){
    // Only FOOD sets and plays an animation; the listed ride, send and shop types, and any
    // unlisted type, leave the view unchanged.
    when (type){
        Transport.FOOD.value ->{
            lottieAnimationView.setAnimation(R.raw.prepared_food)
            lottieAnimationView.playAnimation()
        }
        Transport.RIDE.value,Transport.RIDE_SPESIAL.value, Transport.RIDE_PELAJAR.value, Transport.SEND.value -> {
            // no animation for these types
        }
        Transport.SHOP.value ->{
            // no animation for shop
        }
    }
}

fun stateTransactionLottie(activity: Activity, lottieAnimationView: LottieAnimationView, type: Int){
    // Each listed Transaction type loads its raw Lottie file and plays it; any other type leaves
    // the view unchanged.
    when(type){
        Transaction.DRIVER_SEARCH.value -> {
            lottieAnimationView.setAnimation(R.raw.prepared_driver)
            lottieAnimationView.playAnimation()
        }
        Transaction.SPLASH_ORDER.value -> {
            lottieAnimationView.setAnimation(R.raw.prepared_splash_order)
            lottieAnimationView.playAnimation()
        }
        Transaction.DRIVER_CANCEL.value -> {
            lottieAnimationView.setAnimation(R.raw.cross_close_cancel_animation)
            lottieAnimationView.playAnimation()
        }
        Transaction.DRIVER_NOT_FOUND.value -> {
            lottieAnimationView.setAnimation(R.raw.canceled_state_illustration)
            lottieAnimationView.playAnimation()
        }
        Transaction.WAITING_PAYMENT.value ->{
            lottieAnimationView.setAnimation(R.raw.waiting_payment)
            lottieAnimationView.playAnimation()
        }
        Transaction.NFT_SEARCH.value -> {
            lottieAnimationView.setAnimation(R.raw.nice_food_token_search)
            lottieAnimationView.playAnimation()
        }
        Transaction.SCANNER_QRCODE.value -> {
            lottieAnimationView.setAnimation(R.raw.scanner_qr_code)
            lottieAnimationView.playAnimation()
        }
        // ORDER_SUCCESS picks between two animations through Device.isLorneto().
        Transaction.ORDER_SUCCESS.value -> {
            // The success animation depends on Device.isLorneto().
            if (Device.isLorneto()){
                lottieAnimationView.setAnimation(R.raw.prepared_splash_order)
            }else{
                lottieAnimationView.setAnimation(R.raw.app_success_v2)
            }
            lottieAnimationView.playAnimation()
        }
        Transaction.TIP_DRIVER.value -> {
            lottieAnimationView.setAnimation(R.raw.highlight_check)
            lottieAnimationView.playAnimation()
        }
    }
}

/**
 * Renamed on the JVM because this extension and the top-level function both compile to a static
 * method taking one String.
 */
@JvmName("setCustomeTextHTMLOf")
fun String.setCustomeTextHTML(): Spanned = setCustomeTextHTML(this)

/**
 * JVM rename avoids a clash with regexOnlyNumber(String).
 */
@JvmName("regexOnlyNumberOf")
fun String.regexOnlyNumber(): String = regexOnlyNumber(this)

/**
 * JVM rename avoids a clash with trimTrailingZero(String).
 */
@JvmName("trimTrailingZeroOf")
fun String.trimTrailingZero(): String = trimTrailingZero(this)

/**
 * JVM rename avoids a clash with checkPackageReady(Activity, String).
 */
@JvmName("checkPackageReadyOf")
fun Activity.checkPackageReady(packageName: String): Boolean = checkPackageReady(this, packageName)

/**
 * JVM rename avoids a clash with the top-level getCountAllPayment, which has the same parameters.
 */
@JvmName("getCountAllPaymentOf")
fun Activity.getCountAllPayment(apiHelper: ApiHelper, callback: (Int) -> Unit) = getCountAllPayment(this, apiHelper, callback)

/**
 * JVM rename avoids a clash with getPaymentIsActive(Activity, Int, ApiHelper).
 */
@JvmName("getPaymentIsActiveOf")
fun Activity.getPaymentIsActive(values: Int, apiHelper: ApiHelper): Boolean = getPaymentIsActive(this, values, apiHelper)

/**
 * JVM rename avoids a clash with the top-level getPaymentObj, which has the same parameters.
 */
@JvmName("getPaymentObjOf")
fun Activity.getPaymentObj(values: Int, apiHelper: ApiHelper, callback: (CustomePaymentEntity) -> Unit) =
    getPaymentObj(this, values, apiHelper, callback)

/**
 * JVM rename avoids a clash with the top-level getPaymentObjNoFilter, which has the same
 * parameters.
 */
@JvmName("getPaymentObjNoFilterOf")
fun Activity.getPaymentObjNoFilter(values: Int, apiHelper: ApiHelper, callback: (CustomePaymentEntity) -> Unit) =
    getPaymentObjNoFilter(this, values, apiHelper, callback)

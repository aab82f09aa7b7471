/*
 * Extension and helper functions for the app's Android UI. They cover count badges bound onto
 * views, relative "time ago" labels computed from UTC timestamps, support dialogs for blocked
 * users, Glide image loading with a spinning progress placeholder, and building a pending intent
 * that opens the chat room. Most functions stand alone; the shared paths are getCountLabel and
 * getCountChat calling the badge builders, and getInfoTimeUtc calling getDateFromStringUtc and
 * getTimeUnitBreakdown. Colour and drawable arguments are resource IDs, resolved through
 * ContextCompat or Glide inside each function.
 */
package com.selrizo.lorneto

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.navigation.NavDestination
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.databinding.DialogSpeedcashBlockedBinding
import com.selrizo.lorneto.service.FirebaseCore
import com.selrizo.lorneto.ui.MainActivity
import com.bm.aci.chat.core.HashUtils
import com.bm.aci.chat.core.data.Credential
import com.bm.aci.chat.ui.ChatRoomACIActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.log10

/**
 * Builds a QBadgeView showing the number and binds it onto the target view. colorText and
 * colorBack are colour resource IDs, not colour ints; they are resolved here. The text colour is
 * reused for the 2 dp border. The badge sits at the top-end corner.
 */
fun addBadge(
    context: Context,
    colorText: Int,
    colorBack: Int,
    view: View, number: Int
): Badge? {
    val qBadgeView = QBadgeView(context)
    qBadgeView.setBadgeNumber(number).setShowShadow(false)
        .stroke(
            ContextCompat.getColor(context, colorText), 2F,
            true
        )// stroke: border color, width, dp
        .setBadgeTextColor(ContextCompat.getColor(context, colorText))
        .setBadgeBackgroundColor(ContextCompat.getColor(context, colorBack)) //warna background
        .setBadgeTextSize(6F, true) //ukuran text
        .setGravityOffset(2F, -1F, true) // positioning
        .setBadgeGravity(Gravity.TOP or Gravity.END)
    return qBadgeView.bindTarget(view)
}

/**
 * Like addBadge, but the badge shows a capped text label instead of a raw number, with a thinner
 * 1.5 dp border, smaller text and explicit padding.
 */
fun addBadgeChat(
    context: Context,
    colorText: Int,
    colorBack: Int,
    view: View,
    number: Int,
): Badge? {
    // Maps the count to the label. For example, 5 becomes "+ 5" and 150 becomes "+ 99". Zero and
    // negative counts both become "0", so callers that want no badge must hide it themselves, as
    // getCountChat does.
    val cnt = when {
        number < 0 -> "0"
        number > 99 -> "+ 99"
        number in (1..99) -> {
            "+ $number"
        }
        else -> "0"
    }

    return QBadgeView(context)
        .setBadgeText(cnt)
        .setExactMode(false).setShowShadow(false)
        .stroke(
            ContextCompat.getColor(context, colorText), 1.5F,
            true
        )// stroke: border color, width, dp
        .setBadgeTextColor(ContextCompat.getColor(context, colorText))
        .setBadgeBackgroundColor(ContextCompat.getColor(context, colorBack)) //warna background
        .setBadgeTextSize(4F, true) //ukuran text
        .setBadgePadding(2F, true)
        .setGravityOffset(-1F, -1F, true)
        .setBadgeGravity(Gravity.TOP or Gravity.END)
        .bindTarget(view)
}

/**
 * Get a diff between two dates
 * @param date1 the oldest date
 * @param date2 the newest date
 * @return a map with the amount of each time unit in the difference
 */
fun getTimeUnitBreakdown(date1: Date, date2: Date): Map<TimeUnit, Long> {
    var diffInMillisec: Long = date2.time - date1.time
    // EnumSet iterates TimeUnit in declaration order, NANOSECONDS up to DAYS. Reversing it makes
    // the loop start at DAYS, so each smaller unit only sees the leftover.
    val timeUnitOrderStack =
        java.util.ArrayList(EnumSet.allOf(TimeUnit::class.java))
    timeUnitOrderStack.reverse()
    // A LinkedHashMap keeps the entries in the same largest-to-smallest order as the loop.
    val timeUnitAmountMap = LinkedHashMap<TimeUnit, Long>()
    for (timeUnit: TimeUnit in timeUnitOrderStack) {
        // convert truncates, so only whole units are counted here. The subtraction on the next
        // line leaves the fraction for the next, smaller unit.
        val diffInCurrentTimeUnit: Long =
            timeUnit.convert(diffInMillisec, TimeUnit.MILLISECONDS)
        diffInMillisec -= timeUnit.toMillis(diffInCurrentTimeUnit)
        timeUnitAmountMap[timeUnit] = diffInCurrentTimeUnit
    }
    return timeUnitAmountMap
}

/**
 * Asks the chat room to show its history.
 */
fun chattingHistory(activity: Activity, message: String?) {
    // Sends a broadcast with action ACI_CHAT_INTENT_FILTER and IS_HISTORY set to true. Whichever
    // receiver is registered for that action decides what to do with it.
    activity.sendBroadcast(
        Intent("ACI_CHAT_INTENT_FILTER")
            .putExtra("IS_HISTORY", true)
    )
}

/**
 * Turns the previous navigation destination into a short origin key, for example
 * orderDetailFragment into "order_detail". A null destination, or any ID not listed, gives an
 * empty string.
 */
fun checkDestinationLoc(prevStack: NavDestination?): String {
    return when (prevStack?.id) {
        R.id.checkoutDetailFragment -> {
            "checkout"
        }
        R.id.shopCheckoutFreeInputFragment -> {
            "checkout_shop"
        }
        R.id.navigation_history -> {
            "history"
        }
        R.id.locationListAllFragment -> {
            "show_all"
        }
        R.id.orderDetailFragment -> {
            "order_detail"
        }
        R.id.orderDetailMultirestoFragment -> {
            "order_detail_multi"
        }
        R.id.foodFragment -> {
            "Food"
        }
        R.id.shopFragment -> {
            "Shop"
        }
        else -> {
            ""
        }
    }
}

/**
 * Closes chat activity.
 */
fun closeChatting(activity: Activity, message: String?) {
    // Uses the same broadcast action as chattingHistory, but with the CLOSE_CHAT_ROOM extra
    // instead.
    activity.sendBroadcast(
        Intent("ACI_CHAT_INTENT_FILTER")
            .putExtra("CLOSE_CHAT_ROOM", true)
    )
}

/**
 * Shows a bottom sheet telling the user they are blocked, with one button that leads to customer
 * support. The dCancel callback only runs when the sheet is cancelled. Pressing the button
 * dismisses the sheet, which does not fire the cancel listener.
 */
fun dialogUserBlock(act: Activity, apiHelper: ApiHelper, dCancel: () -> Unit) {
    val dialog = BottomSheetDialog(act, R.style.BottomSheetDialog)
    val viewDialog = act.layoutInflater.inflate(R.layout.dialog_blokir_nomor, null)
    dialog.setContentView(viewDialog)

    val mbNext = dialog.findViewById<MaterialButton>(R.id.mb_next)
    // The sheet is dismissed before the support lookup starts, so the sheet is already gone when
    // the callback opens WhatsApp, the web view or the toast.
    mbNext?.setOnSafeClickListener {
        dialog.dismiss()
        // Chooses the support channel from the result. An empty live value means WhatsApp to the
        // phone number, normalised with a 62 prefix. A valid URL opens WebviewActivity, tagged as
        // support_center for analytics. Any other text only shows an "invalid URL" toast.
        apiHelper.getCustomerSupport(act) { hp, live, _ ->
            if (live.isEmpty()) {
                UIExtensions.sendingMsgWA(act, UIExtensions.normalizationPhonePrefix62(hp), "", apiHelper)
            } else {
                if (URLUtil.isValidUrl(live)) {
                    val intent = Intent(act, WebviewActivity::class.java)
                    intent.putExtras(
                        WebviewActivity.sendBundle(
                            live
                        )
                    )
                    intent.putExtra("analytics_page", "support_center")
                    act.startActivity(intent)
                } else {
                    UIExtensions.showToast(act, "Url tidak valid")
                }
            }
        }
    }

    // Runs when the sheet is cancelled by the user, for example with back or an outside tap, and
    // passes that on to the caller through dCancel.
    dialog.setOnCancelListener { dialog ->
        dialog.dismiss()
        dCancel.invoke()
    }

    // Forces the sheet open at full height instead of the collapsed peek height.
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    dialog.show()
}

/**
 * Same support flow as dialogUserBlock, but shown as a centred dialog built from the
 * DialogSpeedcashBlockedBinding layout instead of a bottom sheet. dCancel again fires only on
 * cancel, not when the button dismisses the dialog.
 */
fun dialogUserSCBlock(act: Activity, apiHelper: ApiHelper, dCancel: () -> Unit) {
    val dialog = Dialog(act, R.style.ThemeDialogPercantage)
    val binding = DialogSpeedcashBlockedBinding.inflate(LayoutInflater.from(act), null, false)
    // The title feature must be turned off before setContentView is called.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // A transparent window background means only the inflated layout is visible, with no default
    // dialog frame around it.
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setContentView(binding.root)
    // Lets the back key cancel the dialog, which is the path that reaches dCancel.
    dialog.setCancelable(true)
    val mbNext = dialog.findViewById<MaterialButton>(R.id.mb_next)
    mbNext?.setOnSafeClickListener {
        dialog.dismiss()
        apiHelper.getCustomerSupport(act) { hp, live, _ ->
            if (live.isEmpty()) {
                UIExtensions.sendingMsgWA(act, UIExtensions.normalizationPhonePrefix62(hp), "", apiHelper)
            } else {
                if (URLUtil.isValidUrl(live)) {
                    val intent = Intent(act, WebviewActivity::class.java)
                    intent.putExtras(
                        WebviewActivity.sendBundle(
                            live
                        )
                    )
                    intent.putExtra("analytics_page", "support_center")
                    act.startActivity(intent)
                } else {
                    UIExtensions.showToast(act, "Url tidak valid")
                }
            }
        }
    }

    dialog.setOnCancelListener { dialog ->
        dialog.dismiss()
        dCancel.invoke()
    }

    dialog.show()
}

/**
 * Shows a chat count badge on the view, or hides it when the count is zero. Because addBadgeChat
 * turns zero into "0", the zero case still builds the badge and then hides it. A negative count
 * takes the first branch and shows "0".
 */
fun getCountChat(context: Context, colorText: Int, colorBack: Int, view: View, number: Int = 0) {
    if (number != 0) {
        addBadgeChat(context, colorText, colorBack, view, number)
    } else {
        val badge = addBadgeChat(context, colorText, colorBack, view, 0)
        badge?.hide(false)
    }
}

/**
 * Number-badge counterpart of getCountChat. A zero count builds the badge and immediately hides
 * it; any other count, including a negative one, is shown.
 */
fun getCountLabel(context: Context, colorText: Int, colorBack: Int, view: View, number: Int = 0) {
    if (number != 0) {
        addBadge(context, colorText, colorBack, view, number)
    } else {
        val badge = addBadge(context, colorText, colorBack, view, number)
        badge?.hide(false)
    }
}

/**
 * fungsi untuk convert date string UTC ke Date Time
 * @param pattern yyyy-MM-dd'T'hh:mm:ss.SSSSSS'Z'
 * @param date string
 * @return Date
 */
fun getDateFromStringUtc(pattern: String, date: String): Date {
    val format = SimpleDateFormat(pattern, Locale("in", "ID"))
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.parse(date) ?: Date()
}

/**
 * fungsi untuk memberikan pengurangan jarak waktu dari date time current ke date time parse (format UTC)
 * @param format yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'
 * @param date string
 * @return String
 */
fun getInfoTimeUtc(format: String, date: String): String {
    val diffDay =
        getTimeUnitBreakdown(getDateFromStringUtc(format, date), Date())[TimeUnit.DAYS] ?: 0L
    val diffHour =
        getTimeUnitBreakdown(getDateFromStringUtc(format, date), Date())[TimeUnit.HOURS] ?: 0L
    val diffmin =
        getTimeUnitBreakdown(getDateFromStringUtc(format, date), Date())[TimeUnit.MINUTES] ?: 0L

    return if (diffDay > 0) {
        // Only more than 7 whole days switches to an absolute "dd MMM yyyy" date. Exactly 7 days
        // still reads "7 hari yang lalu".
        if (diffDay > 7) {
            // tampilkan tanggal
            FormatDateTime.format(FormatDateTime.parse(date, format), "dd MMM yyyy")
        } else {
            "$diffDay hari yang lalu"
        }
    } else if (diffHour > 0) {
        "$diffHour jam yang lalu"
    } else if (diffmin > 0) {
        "$diffmin menit yang lalu"
    } else {
        "Baru saja"
    }
}

/**
 * Number of decimal digits, ignoring the sign. For example, 12345 gives log10 ≈ 4.09, which
 * becomes 5, and -42 gives 2. Zero needs its own case because log10(0) is negative infinity.
 */
fun Int.length() =
    when (this) {
        0 -> 1
        else -> log10(abs(toDouble())).toInt() + 1
    }

/**
 * fungsi untuk load image
 * @param context
 * @param url path image
 * @param drawPlaceholder sebagai instance image loading
 * @param drawError sebagai error placeholder
 * @param circleCrop untuk bentuk circle crop
 */
fun ImageView.load(
    context: Context,
    url: String,
    drawPlaceholder: Int = R.drawable.ic_placeholder_img_rect,
    drawError: Int = R.drawable.ic_placeholder_img_rect,
    circleCrop: Boolean = false
) {
    if (circleCrop) {
        Glide.with(context)
            .load(url)
            .placeholder(drawPlaceholder)
            .error(drawError)
            .timeout(30000)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .circleCrop().into(this)
    } else {
        Glide.with(context)
            .load(url)
            .placeholder(drawPlaceholder)
            .error(drawError)
            .timeout(30000)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(this)
    }
}

/**
 * Loads a URL into the view cropped to a circle, with a spinning progress drawable as the
 * placeholder and a 100 s timeout. The custom target sets the error or result drawable directly.
 * Its empty onResourceCleared leaves whatever drawable the view already has when Glide clears the
 * request.
 */
fun ImageView.loadCircle(url: String, error: Int = R.drawable.ic_placeholder_img_rect) {
    // CircularProgressDrawable is given a context wrapped in the app theme, so it can resolve
    // themed attributes.
    val wrapper = ContextThemeWrapper(this.context, R.style.Theme_Mvvm)
    val circularProgressDrawable = CircularProgressDrawable(wrapper)
    circularProgressDrawable.setColorSchemeColors(
        ContextCompat.getColor(this.context, R.color.p_25),
        ContextCompat.getColor(this.context, R.color.p_50),
        ContextCompat.getColor(this.context, R.color.p_50)
    )
    // The SRC_ATOP filter paints every drawn pixel in p_50, so the spinner is drawn in that colour
    // at whichever step of the colour scheme it is.
    circularProgressDrawable.setColorFilter(
        ContextCompat.getColor(this.context, R.color.p_50), PorterDuff.Mode.SRC_ATOP
    )
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.strokeWidth = 5f
    // The progress drawable only animates after start(); without it the placeholder stays a static
    // arc.
    circularProgressDrawable.start()

    Glide.with(this.context)
        .load(url)
        .error(error)
        .apply(
            RequestOptions
                .bitmapTransform(CircleCrop())
                .placeholder(circularProgressDrawable)
                .timeout(100000)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        )
        .into(object : CustomViewTarget<ImageView, Drawable>(this) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                this@loadCircle.setImageDrawable(errorDrawable)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                this@loadCircle.setImageDrawable(resource)
            }

            override fun onResourceCleared(placeholder: Drawable?) {

            }
        })

}

/**
 * Takes an in-memory Drawable, so no disk cache strategy is set; the drawable is cropped to a
 * circle with the standard error fallback and a 30 s timeout.
 */
fun ImageView.loadCircleDrawable(draw: Drawable) {
    val wrapper = ContextThemeWrapper(this.context, R.style.Theme_Mvvm)
    val circularProgressDrawable = CircularProgressDrawable(wrapper)
    circularProgressDrawable.setColorSchemeColors(
        ContextCompat.getColor(this.context, R.color.p_25),
        ContextCompat.getColor(this.context, R.color.p_50),
        ContextCompat.getColor(this.context, R.color.p_50)
    )
    circularProgressDrawable.setColorFilter(
        ContextCompat.getColor(this.context, R.color.p_50), PorterDuff.Mode.SRC_ATOP
    )
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.start()

    Glide.with(this.context)
        .load(draw)
        .placeholder(circularProgressDrawable)
        .error(R.drawable.ic_placeholder_img_rect)
        .timeout(30000)
        .circleCrop().into(this)
}

/**
 * String overload of loadCircleDrawable. It uses DiskCacheStrategy.ALL, which caches both the
 * original data and the transformed result, and the same direct-set target as loadCircle.
 */
fun ImageView.loadCircleDrawable(draw: String) {
    val wrapper = ContextThemeWrapper(this.context, R.style.Theme_Mvvm)
    val circularProgressDrawable = CircularProgressDrawable(wrapper)
    circularProgressDrawable.setColorSchemeColors(
        ContextCompat.getColor(this.context, R.color.p_25),
        ContextCompat.getColor(this.context, R.color.p_50),
        ContextCompat.getColor(this.context, R.color.p_50)
    )
    circularProgressDrawable.setColorFilter(
        ContextCompat.getColor(this.context, R.color.p_50), PorterDuff.Mode.SRC_ATOP
    )
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.start()

    Glide.with(this.context)
        .load(draw)
        .error(R.drawable.ic_placeholder_img_rect)
        .apply(
            RequestOptions
                .bitmapTransform(CircleCrop())
                .placeholder(circularProgressDrawable)
                .timeout(100000)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        )
        .into(object : CustomViewTarget<ImageView, Drawable>(this) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                this@loadCircleDrawable.setImageDrawable(errorDrawable)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                this@loadCircleDrawable.setImageDrawable(resource)
            }

            override fun onResourceCleared(placeholder: Drawable?) {

            }
        })
}

/**
 * Same as the String overload of loadCircleDrawable, but a failed load shows the user placeholder
 * instead of the rectangular image placeholder.
 */
fun ImageView.loadCircleUser(url: String) {
    val wrapper = ContextThemeWrapper(this.context, R.style.Theme_Mvvm)
    val circularProgressDrawable = CircularProgressDrawable(wrapper)
    circularProgressDrawable.setColorSchemeColors(
        ContextCompat.getColor(this.context, R.color.p_25),
        ContextCompat.getColor(this.context, R.color.p_50),
        ContextCompat.getColor(this.context, R.color.p_50)
    )
    circularProgressDrawable.setColorFilter(
        ContextCompat.getColor(this.context, R.color.p_50), PorterDuff.Mode.SRC_ATOP
    )
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.start()

    Glide.with(this.context)
        .load(url)
        .error(R.drawable.ic_user_placeholder)
        .apply(
            RequestOptions
                .bitmapTransform(CircleCrop())
                .placeholder(circularProgressDrawable)
                .timeout(100000)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        )
        .into(object : CustomViewTarget<ImageView, Drawable>(this) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                this@loadCircleUser.setImageDrawable(errorDrawable)
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                this@loadCircleUser.setImageDrawable(resource)
            }

            override fun onResourceCleared(placeholder: Drawable?) {

            }
        })
}

/**
 * Asks Glide for a 150×150 target size through overrideOf, so the image is decoded downsampled
 * before it is shown in the view, which keeps memory use low. The supplied context themes and
 * colours the spinner, while the request itself is tied to the view's own context.
 */
fun ImageView.loadCompress(context: Context, url: String) {

    val wrapper = ContextThemeWrapper(context, R.style.Theme_Mvvm)
    val circularProgressDrawable = CircularProgressDrawable(wrapper)
    circularProgressDrawable.setColorSchemeColors(
        ContextCompat.getColor(context, R.color.p_25),
        ContextCompat.getColor(context, R.color.p_50),
        ContextCompat.getColor(context, R.color.p_50)
    )
    circularProgressDrawable.setColorFilter(
        ContextCompat.getColor(context, R.color.p_50), PorterDuff.Mode.SRC_ATOP
    )
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.start()
    Glide.with(this.context)
        .load(url)
        .placeholder(circularProgressDrawable)
        .apply(RequestOptions.overrideOf(150))
        .error(R.drawable.ic_placeholder_img_rect)
        .timeout(30000)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(this)
}

/**
 * A null amount becomes an empty string before it is formatted by Locales.moneyNoFraction.
 */
fun TextView.moneyNoFraction(text: String?) {
    this.text = Locales.moneyNoFraction(text.orEmpty())
}

fun TextView.paintFlags() {
    // ORing in the flag adds strike-through while keeping the other paint flags, so calling this
    // again changes nothing.
    this.paintFlags = this.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
}

/**
 * A saturation of 0 removes all colour, so the image is drawn in grey. Any colour filter already
 * on the view is replaced.
 */
fun ImageView.setGrayscale() {
    val matrix = ColorMatrix()
    matrix.setSaturation(0f)
    val filter = ColorMatrixColorFilter(matrix)
    this.colorFilter = filter
}

/**
 * Builds a Credential for the chat library from user and driver details, logs it to Firebase
 * analytics, and returns a PendingIntent that opens ChatRoomACIActivity with MainActivity first in
 * the intent array. Phone numbers are normalised before use, and the raw token is not stored in
 * the credential; HashUtils.sha1 of it is.
 */
fun startChatIntent(
    context: Context,
    userphone: String,
    usernames: String,
    userphotopath: String,
    token: String,
    driverid: String,
    drivername: String,
    driverphotopath: String,
    urlChat: String,
    order_created: String,
    tipe_sender: String
): PendingIntent {
    val tokenHash = HashUtils.sha1(token)
    val credential = Credential(
        UIExtensions.normalizationPhone(userphone),
        usernames,
        usernames,
        userphotopath,
        "",
        tokenHash,
        UIExtensions.normalizationPhone(driverid),
        drivername,
        drivername,
        driverphotopath,
        "",
        "",
        false,
        order_created
    )

    // the token hash is kept out of the analytics event
    FirebaseHelper.sendLogEventMap(
        context,
        null,
        "credential_start_chat_intent",
        toJson(credential).jsonToMap().filterValues { it != tokenHash }
    )

    val intent = Intent(context, ChatRoomACIActivity::class.java)
    intent.putExtra("KEY_CREDENTIAL", credential)
    // tipe_sender "user" selects TARGET 5 and marks the chat as user to user. Every other value
    // selects TARGET 1.
    intent.putExtra("TARGET", if (tipe_sender == "user") 5 else 1)
    intent.putExtra("IS_USER_TO_USER", tipe_sender == "user")
    intent.putExtra("ENABLE_LOGGING", true)
    intent.putExtra("DEVELOPMENT", false)
    intent.putExtra("BASE_URL_CHAT", urlChat)
    // CLEAR_TOP with SINGLE_TOP reuses an existing chat activity instance at the top of the stack
    // instead of starting a second one.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    val uiIntent = Intent(context, MainActivity::class.java)
    // Both intents go to FirebaseCore as an array, MainActivity first, together with request code
    // 0 and FLAG_UPDATE_CURRENT.
    return FirebaseCore.getPendingIntentActivity(
        context,
        0,
        arrayOf(uiIntent, intent),
        PendingIntent.FLAG_UPDATE_CURRENT
    )
}

/**
 * Converts dp to pixels using the system display metrics, not those of an activity. For example,
 * 16 dp at density 2.0 gives 32f.
 */
fun toPx(number: Number): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        number.toFloat(),
        Resources.getSystem().displayMetrics
    )

/**
 * fungsi untuk load image
 * @param context
 * @param url path image
 */
fun ImageView.load(context: Context, url: String) {
    val wrapper = ContextThemeWrapper(context, R.style.Theme_Mvvm)
    val circularProgressDrawable = CircularProgressDrawable(wrapper)
    circularProgressDrawable.setColorSchemeColors(
        ContextCompat.getColor(context, R.color.p_25),
        ContextCompat.getColor(context, R.color.p_50),
        ContextCompat.getColor(context, R.color.p_50)
    )
    circularProgressDrawable.setColorFilter(
        ContextCompat.getColor(context, R.color.p_50),
        PorterDuff.Mode.SRC_ATOP
    )
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.start()

    Glide.with(this.context)
        .load(url)
        .placeholder(circularProgressDrawable)
        .error(R.drawable.ic_placeholder_img_rect)
        .timeout(30000)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .into(this)
}

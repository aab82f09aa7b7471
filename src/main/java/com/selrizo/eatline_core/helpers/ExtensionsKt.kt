/*
 * Kotlin extension helpers for Android views, dates, bitmaps, bundle and intent extras, and text
 * spans. The date helpers each build a default Calendar, so their fields follow the device's
 * default time zone. The longest path starts in setTextSpannedOrHide. It sets a cut version of the
 * text, then after layout applyLineLimit either trims it to two lines or restarts with newlines
 * removed. The expand callback swaps in the full spanned text with a collapse link that calls
 * setTextSpannedOrHide again. For expanded text of ten or more lines, installTouchListener
 * attaches onTouchIntercept.
 */
@file:JvmName("ExtensionsKt")

package com.selrizo.eatline_core.helpers

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.selrizo.eatline_core.interfaces.HashtagCallback
import com.selrizo.eatline_core.interfaces.SocialCallback

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Only alpha is animated and visibility is left as is, so the faded view still takes its layout
 * space.
 */
fun View.animateGone() {
    animate().alpha(0f)
}

fun View.animateVisible() {
    animate().alpha(1f)
}

fun Date.year(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.YEAR)
}

/**
 * Calendar.MONTH is zero-based, so January gives 0.
 */
fun Date.month(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.MONTH)
}

fun Date.day(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this
    return calendar.get(Calendar.DAY_OF_MONTH)
}

/**
 * Compares day, month and year against a fresh Date, all in the default time zone, so the time of
 * day is ignored.
 */
val Date.isToday: Boolean
    get() {
        val today = Date()
        return this.day() == today.day() && this.month() == today.month() && this.year() == today.year()
    }

/**
 * Expects a UTC timestamp with millis and a literal Z. A string that does not match makes parse
 * throw ParseException. Any ".0" in DateConverter's result is removed.
 */
fun String.formatNotifDate(): String {
    val sdf1 = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", Locale.getDefault())
    sdf1.timeZone = TimeZone.getTimeZone("UTC")
    val date = sdf1.parse(this)
    return DateConverter.getFormattedDate(date, useHours = false)
        .replace(".0","")
}

/**
 * Parses the same UTC pattern and prints day, full month name and year in the Indonesian locale.
 * The output formatter uses the default time zone, so the printed day can differ from the UTC day.
 */
@Throws(ParseException::class)
fun formatBobDate(bobdate: String): String {
    val sdf1 = SimpleDateFormat("yyyy-MM-dd\'T\'HH:mm:ss.SSS\'Z\'", Locale.getDefault())
    sdf1.timeZone = TimeZone.getTimeZone("UTC")
    val date = sdf1.parse(bobdate)
    val sdf2 = SimpleDateFormat("dd MMMM yyyy", Locale("in", "ID"))
    return sdf2.format(date)
}

/**
 * Drops from the start date whatever the end date already shows. For example, 3 to 10 March 2024
 * gives "03 - 10 Maret 2024". 28 February to 5 March 2024 gives "28 Februari - 05 Maret 2024".
 * Dates in different years are both printed in full. Equality is by exact millisecond, so two
 * times on the same day still give a range.
 */
fun formatDateFilter(start: Date, end: Date): String {
    val pattern = when {
        start == end -> "dd MMMM yyyy"
        start.year() == end.year() && start.month() == end.month() -> "dd"
        start.year() == end.year() -> "dd MMMM"
        else -> "dd MMMM yyyy"
    }

    val sdf1 = SimpleDateFormat(pattern, Locale("in", "ID"))
    val sdf2 = SimpleDateFormat("dd MMMM yyyy", Locale("in", "ID"))

    return if (start == end) {
        sdf2.format(start)
    } else {
        sdf1.format(start) + " - " + sdf2.format(end)
    }
}

/**
 * toLong truncates any fraction toward zero before formatting, so 12.9 is formatted as 12.
 */
fun Number.formatNumberAsReadableFormat(): String {
    return Utility.formatNumberAsNumberFormat(this.toLong())
}

/**
 * Null, empty and whitespace-only strings all hide the view.
 */
fun AppCompatTextView.setTextOrHide(value: String? = null) {
    if (value.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        text = value
        visibility = View.VISIBLE
    }
}

fun AppCompatTextView.setTextOrHide(
    value: SpannableStringBuilder? = null,
) {
    // Same rule as the String overload: a null or blank builder hides the view.
    if (value == null || value.isBlank()) {
        visibility = View.GONE
    } else {
        text = value
        visibility = View.VISIBLE
    }
}

/**
 * Only an empty string hides the view; whitespace-only text is still shown.
 */
fun AppCompatTextView.setValueOrHide(value: String = "") {
    if (value.isNotEmpty()) {
        text = value
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

/**
 * Only zero hides the view; negative values are shown, formatted through
 * formatNumberAsReadableFormat.
 */
fun AppCompatTextView.setValueOrHide(value: Int = 0) {
    if (value != 0) {
        text = value.toLong().formatNumberAsReadableFormat()
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

fun AppCompatTextView.setClickableOrHide(value: View.OnClickListener?) {
    if (value == null) {
        visibility = View.GONE
    } else {
        setOnClickListener(value)
        visibility = View.VISIBLE
    }
}

/**
 * Rotates about the origin with filtering on. createBitmap sizes the result to the rotated bounds,
 * so 90 degrees on a 100x50 bitmap gives 50x100.
 */
fun Bitmap.rotate(degree: Int): Bitmap {
    val w = width
    val h = height
    val mtx = Matrix()
    mtx.postRotate(degree.toFloat())
    return Bitmap.createBitmap(this, 0, 0, w, h, mtx, true)
}

/**
 * API 33 and later use the typed getter. Older releases fall back to the deprecated untyped one.
 */
inline fun <reified T: Parcelable> Bundle.parcelableArrayList(key: String): java.util.ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java)
    } else {
        getParcelableArrayList(key)
    }

inline fun <reified T: Parcelable> Bundle.parcelable(key: String): T? =
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               getParcelable(key, T::class.java)
           } else {
               // The safe cast turns a value of another type into null instead of throwing.
               getParcelable(key) as? T
           }

/**
 * Same version split as the Bundle helpers, applied to intent extras.
 */
inline fun <reified T: Parcelable> Intent.parcelableArrayList(key: String): java.util.ArrayList<T>? =
     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayListExtra(key, T::class.java)
     } else {
         getParcelableArrayListExtra(key)
     }

inline fun <reified T: Parcelable> Intent.parcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        getParcelableExtra(key) as? T
    }

/**
 * Replaces every URLSpan with a ClickableSpan over the same range that passes the span's url to
 * onUrlClick. With a null callback, links become inert.
 */
fun TextView.handleUrlClicks(onUrlClick: ((String) -> Unit)? = null) {
    val spannableText = SpannableStringBuilder.valueOf(text)

    val urls = spannableText.getSpans(0, spannableText.length, URLSpan::class.java)

    for (urlSpan in urls) {
        spannableText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onUrlClick?.invoke(urlSpan.url)
            }
        }, spannableText.getSpanStart(urlSpan), spannableText.getSpanEnd(urlSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // The span range is read before removal. Removing the URLSpan stops its own onClick from
        // also opening the link.
        spannableText.removeSpan(urlSpan)
    }

    text = spannableText
    // LinkMovementMethod is what routes taps to ClickableSpans; without it the new spans never
    // receive clicks.
    movementMethod = LinkMovementMethod.getInstance()
}

fun AppCompatTextView.removeLinksUnderline() {
    val spannable = SpannableString(text)
    for (url in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        // The replacement keeps the same url, so clicking works as before. Its updateDrawState
        // turns the underline off after the default link styling.
        spannable.setSpan(object: URLSpan(url.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, spannable.getSpanStart(url), spannable.getSpanEnd(url), 0)
    }
    text = spannable
}

fun AppCompatTextView.setTextSpannedOrHide(
    context: Context,
    value: String?,
    socialCallback: SocialCallback<java.util.ArrayList<String>>?,
    mentionData : java.util.ArrayList<String>,
    hashtagCallback: HashtagCallback<String>?,
    colorRes: Int
) {
    // Null or blank text hides the view.
    if (value.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        // Logs the original length, then shows the full spanned text followed by " • " and a bold,
        // colored, non-underlined link. Tapping the link logs the shrink event and reruns this
        // function, which restores the cut form. After layout it posts installTouchListener, since
        // the line count is only known then.
        val expandCallback =  {
            FirebaseHelper.sendAnalyticsEvent(context, "eatline_expand_text", mapOf("text_length_ori" to "${value.length}"))
            text = Spanner.spanSosmedText(value, socialCallback, context, mentionData, hashtagCallback, colorRes).apply {
                append(" • ")
                append(SpannableStringBuilder("Persingkat").apply {
                    setSpan(object: ClickableSpan() {
                        override fun onClick(widget: View) {
                            FirebaseHelper.sendAnalyticsEvent(context, "eatline_shrink_text", mapOf("text_length_ori" to "${value.length}"))
                            setTextSpannedOrHide(context, value, socialCallback, mentionData, hashtagCallback, colorRes)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = context.resources.getColor(colorRes)
                            ds.isUnderlineText = false
                            ds.isFakeBoldText = true
                        }
                    }, 0, length, 0)
                })
            }
            post{installTouchListener(this)}
            visibility = View.VISIBLE
        }
        text = Spanner.spanCutText(value, 100, expandCallback, socialCallback, context, mentionData, hashtagCallback, colorRes)
        // Posted so the layout and lineCount exist when applyLineLimit measures the cut text.
        post {
            applyLineLimit(context, value, socialCallback, mentionData, hashtagCallback, colorRes, expandCallback)
        }
        // Clears any listener installed while expanded, so the collapsed text does not block the
        // parent from scrolling.
        setOnTouchListener(null)
        // A transparent highlight keeps tapped spans from flashing a colored background.
        highlightColor = Color.TRANSPARENT
        visibility = View.VISIBLE
        movementMethod = LinkMovementMethod.getInstance()
    }
}


/**
 * Only expanded texts of ten or more lines get the touch handling.
 */
private fun installTouchListener(view : AppCompatTextView) {
    if (view.lineCount >= 10) {
        view.setOnTouchListener(View.OnTouchListener(function = ::onTouchIntercept))
    }
}

// Keeps the parent from intercepting touches while the expanded text is handled
private fun onTouchIntercept(v: View, event: MotionEvent): Boolean {
    v.parent.requestDisallowInterceptTouchEvent(true)
    // Returning false lets the TextView still handle the event, so spans stay clickable. A
    // drag hands interception back to the parent and is consumed.
    when (event.action and MotionEvent.ACTION_MASK) {
        MotionEvent.ACTION_MOVE -> {
            v.parent.requestDisallowInterceptTouchEvent(false)
            return true
        }
    }
    return false
}

// Runs after layout: long texts are re-spanned without line breaks, medium ones are cut after the second line
private fun AppCompatTextView.applyLineLimit(
    context: Context,
    s : String,
    socialCallback: SocialCallback<ArrayList<String>>?,
    mentionData : ArrayList<String>,
    hashtagCallback: HashtagCallback<String>?,
    colorRes: Int,
    expandCallback: () -> Unit
) {
    // Three lines or fewer are left as set, and four to nine lines are trimmed. Ten or more
    // restart the whole flow with newlines stripped.
    if(this.lineCount < 10) {
        if (this.lineCount > 3) {
            // Line index 1 is the second line. If the first two lines end at offset 85, the text
            // keeps characters 0 to 84 plus a line separator.
            val lineVisible = this.layout.getLineVisibleEnd(1)
            val substring = this.text.toString().substring(0, lineVisible)
            val newLineSep = substring + System.lineSeparator()
            this.text = Spanner.spanCutTextImmediately(
                newLineSep,
                expandCallback,
                mentionHandler = socialCallback,
                context = context,
                mentionData,
                hashtagCallback,
                colorRes
            )
        }
    }else {
        // Re-entering setTextSpannedOrHide sets the cut text again and posts a new applyLineLimit
        // for the joined string.
        setTextSpannedOrHide(context, s.replace("\n", ""), socialCallback, mentionData, hashtagCallback, colorRes)
    }
}

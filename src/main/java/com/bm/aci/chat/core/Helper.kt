/*
 * Top-level Kotlin helpers for an Android chat app. They cover view visibility and slide
 * animations, camera and storage permission requests through Dexter, clipboard copy, Gson and
 * org.json conversion, receiver registration across API levels, Glide image loading, Base64 image
 * encoding, and date parsing and labeling. The date labelers getInfoTime and getInfoTime2 parse
 * the input with getDateFromString and compare it to now through isSameDay and isYesterday. Older
 * dates are reformatted through format(parse(...)). No state is shared: the helpers that need a
 * SimpleDateFormat or Gson create a new one on each call.
 */
package com.bm.aci.chat.core

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.format.DateUtils
import android.util.Base64
import android.view.View
import android.view.animation.TranslateAnimation
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bm.aci.chat.R
import com.bm.aci.chat.api.response.Chat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.ByteArrayOutputStream
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

const val DEFAULT_IMAGE = "https://static.example/avatar/create-avatar.php?name=A C I"

fun View.gone() {
    this.visibility = View.GONE
}

// Splits the time between two dates into whole units, largest unit first.
fun getDurationByUnit(date1: Date, date2: Date): Map<TimeUnit, Long> {
    var diff: Long = date2.time - date1.time

    // TimeUnit is declared from NANOSECONDS up to DAYS, so the reversed list starts with DAYS and
    // each step takes the largest whole amount that fits.
    val timeUnits: MutableList<TimeUnit> = ArrayList(EnumSet.allOf(TimeUnit::class.java))
    Collections.reverse(timeUnits)

    val result: MutableMap<TimeUnit, Long> = LinkedHashMap()

    for (unit in timeUnits) {
        // Example: a diff of 90,061,000 ms gives DAYS 1, leaving 3,661,000, then HOURS 1, MINUTES
        // 1 and SECONDS 1, with every finer unit at 0. If date2 is earlier than date1, every value
        // is zero or negative.
        val diffInCurrentUnit: Long = unit.convert(diff, TimeUnit.MILLISECONDS)
        diff -= unit.toMillis(diffInCurrentUnit)
        result[unit] = diffInCurrentUnit
    }
    return result
}

fun Activity.openAppSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    intent.data = Uri.fromParts("package", packageName, null)
    startActivity(intent)
}

/**
 * On API 33 and above it asks for the camera and media image/video permissions; below that it asks
 * for the camera and external storage write. The action runs only when every requested permission
 * is granted. A permanent denial shows a dialog that opens app settings, and any other denial does
 * nothing.
 */
fun Activity.checkPermission(action: () -> Unit) {
    val build = Build.VERSION.SDK_INT
    // The with block returns the result of the if expression, which is the Dexter builder that the
    // listener is chained onto below.
    with(Dexter.withContext(this)) {
        if(build >= Build.VERSION_CODES.TIRAMISU) {
            withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        }
        else{
            withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
    }
    }
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            action.invoke()
                        } else if (report.isAnyPermissionPermanentlyDenied) {
                            val builder: AlertDialog.Builder = AlertDialog.Builder(this@checkPermission)
                            builder.setMessage("Diperlukan ijin penyimpanan dan kamera")
                            builder.setPositiveButton("Ok") { dialog, which -> this@checkPermission.openAppSettings() }
                            builder.show()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>,
                        token: PermissionToken,
                    ) {
                        // Continuing without a custom rationale lets the system permission prompt
                        // show again.
                        token.continuePermissionRequest()
                    }
                })
                    .onSameThread().check()
            }


/**
 * The extension is read from the path string and lowercased, so "photo.JPG" resolves to
 * "image/jpeg". An extension with no known MIME type returns the fallback.
 */
fun File.getMimeType(fallback: String = "image/*"): String {
    val path = this.toString()
    return MimeTypeMap.getFileExtensionFromUrl(path)
        ?.lowercase(Locale.getDefault())
        ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        ?: fallback
}

/**
 * Applies one enabled state to every view in the list; an empty list changes nothing.
 */
fun conditionalEnable(status:Boolean,views:List<View>){
    views.forEach { v ->
        v.isEnabled = status
    }
}

fun Activity.copy(text:String){
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("TEXT:COPY", text)
    clipboard.setPrimaryClip(clip)
    Toast.makeText(this, "Teks disalin", Toast.LENGTH_SHORT).show()
}

/**
 * Works on any receiver type, including null, using a new Gson instance each call.
 */
fun <T> T.toJson():String{
    return Gson().toJson(this)
}

fun String.toChatObject():Chat{
    return Gson().fromJson(this, Chat::class.java)
}

@Throws(JSONException::class)
fun String.toJsonObject():JSONObject{
    return JSONObject(this)
}

/**
 * The exported flag is only passed on API 33 and above, where the platform requires it for runtime
 * receivers; older versions use the two-argument overload.
 */
fun compatRegisterReceiver(
    context: Context,
    receiver: BroadcastReceiver,
    filter: IntentFilter,
    exported: Boolean
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        context.registerReceiver(
            receiver, filter,
            if (exported) ContextCompat.RECEIVER_EXPORTED else ContextCompat.RECEIVER_NOT_EXPORTED
        )
    } else {
        context.registerReceiver(receiver, filter)
    }
}

fun File.convertImageFileToBase64(): String {
    return ByteArrayOutputStream().use { outputStream ->
        val bitmap = BitmapFactory.decodeFile(absolutePath)

        // PNG is lossless, so the quality argument of 60 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 60, outputStream)
        val byteArray = outputStream.toByteArray()
        Base64.encodeToString(byteArray, Base64.DEFAULT)
    }
}

/**
 * Shows a spinning progress drawable as the placeholder while Glide loads the URL, and shows the
 * error drawable if loading fails.
 */
fun ImageView.load(url: String, error: Int = R.drawable.ic_logo) {
    val ctw = ContextThemeWrapper(this.context, R.style.AppTheme)
    val progressDrawable = CircularProgressDrawable(ctw)
    progressDrawable.setColorSchemeColors(
        R.color.green_wa,
        R.color.green_wa,
        R.color.green_wa
    )
   // The filter tints the whole spinner with the resolved green color.
   progressDrawable.setColorFilter(
        ContextCompat.getColor(
            context,
            R.color.green_wa
        ), PorterDuff.Mode.SRC_ATOP
    )
    progressDrawable.centerRadius = 30f
    progressDrawable.strokeWidth = 5f
    progressDrawable.start()
    Glide.with(this.context)
        .load(url)
        .placeholder(progressDrawable)
        .error(error)
        .into(this)
}

fun isToday(cal: Calendar): Boolean {
    return isSameDay(cal, Calendar.getInstance())
}

fun isToday(date: Date?): Boolean {
    return isSameDay(date, Calendar.getInstance().time)
}

fun isSameDay(date1: Date?, date2: Date?): Boolean {
    require(!(date1 == null || date2 == null)) { "The dates must not be null" }
    val cal1: Calendar = Calendar.getInstance()
    cal1.time = date1
    val cal2: Calendar = Calendar.getInstance()
    cal2.time = date2
    return isSameDay(cal1, cal2)
}

/**
 * Two calendars match when era, year and day-of-year are all equal. Time of day is ignored.
 */
fun isSameDay(cal1: Calendar?, cal2: Calendar?): Boolean {
    require(!(cal1 == null || cal2 == null)) { "The dates must not be null" }
    return cal1[Calendar.ERA] == cal2[Calendar.ERA] && cal1[Calendar.YEAR] == cal2[Calendar.YEAR] && cal1[Calendar.DAY_OF_YEAR] == cal2[
        Calendar.DAY_OF_YEAR]
}

fun getInfoTime(format:String, date:String):String{
    val dates = getDateFromString(format,date)
    val curDate = Date()
    val diff = getDurationByUnit(dates, curDate)
    // A missing DAYS entry counts as zero.
    val day = diff[TimeUnit.DAYS] ?: 0L
    val isSame = isSameDay(curDate, dates)
    // Labels: same calendar day gets the first label. Exactly one elapsed whole day, or any time
    // on the previous calendar day, gets the second. Two or more days get a date. Anything else,
    // including a future time, gets the same-day label.
    val text = if(isSame){
        "Hari ini"
    }else{
        // Example: a time 36 hours ago has day equal to 1, so it gets the second label even when
        // it falls two calendar days back.
        if(day.toInt() == 1 || isYesterday(dates)){
            "Kemarin"
        }else if(day >= 2){
            // The raw string is reparsed with a fixed pattern, not the caller's pattern. If it
            // does not match, parse falls back to the current date.
            format(parse(date, "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy")
        }else {
            "Hari ini"
        }
    }

    return text
}

/**
 * Adds one day to the time and asks DateUtils whether that lands on today in the device time zone.
 */
fun isYesterday(d: Date): Boolean {
    return DateUtils.isToday(d.time + DateUtils.DAY_IN_MILLIS)
}

/**
 * Uses only calendar-day checks and ignores elapsed time, so a future date on a later day gets a
 * formatted date rather than the same-day label.
 */
fun getInfoTime2(format:String,date:String):String{
   val curDate = Date()
    val dates = getDateFromString(format,date)
    val isSame = isSameDay(curDate, dates)
    val isYesterday = isYesterday(dates)
    val text = if(isSame){
        "Hari ini"
    }else{
        if(isYesterday){
            "Kemarin"
        }else{
            format(parse(date, "yyyy-MM-dd HH:mm:ss"), "dd MMM yyyy")
        }
    }

    return text
}

/**
 * Parses with an Indonesian locale. A ParseException propagates to the caller, and a null result
 * becomes the current time.
 */
fun getDateFromString(pattern: String, date: String) : Date {
    val sdf = SimpleDateFormat(pattern, Locale("in", "ID"))
    return sdf.parse(date) ?: Date()
}

/**
 * Only a leading "62" is replaced, since startsWith guarantees the first match is the prefix:
 * "628123" becomes "08123". Other strings are returned unchanged.
 */
fun String.gantiNol(): String {
    return if (this.startsWith("62")) {
        this.replaceFirst("62", "0")
    } else {
        return this
    }
}

/**
 * Expects the input to match yyyy-MM-dd HH:mm:ss; a value ending in 14:05:09 yields "14:05". A
 * mismatch throws ParseException.
 */
fun String.toHour(): String {
    return SimpleDateFormat("HH:mm", Locale.getDefault()).format(
        SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            Locale.getDefault()
        ).parse(this) ?: Date()
    )
}

/**
 * Reformats a date string from format_awal to format_akhir, using the current time when parsing
 * fails.
 */
fun parse(date: String, format_awal: String, format_akhir: String): String {
    return parse(date, format_awal, format_akhir, Date())
}

fun parse(date: String, format_awal: String, format_akhir: String, def: Date): String {
    return format(parse(date, format_awal, def), format_akhir)
}

fun format(date: Date, format: String): String{
    return SimpleDateFormat(format, Locale.getDefault()).format(date)
}

fun parse(date: String, format: String): Date {
    return parse(date, format, Date())
}

fun parse(date: String, format: String, def: Date): Date {
    val df = SimpleDateFormat(format, Locale.getDefault())

    // Only ParseException is caught and mapped to def. Any other failure still propagates.
    return try {
        df.parse(date)!!
    } catch (e: ParseException) {
        def
    }
}

fun View.visible(){
    this.visibility = View.VISIBLE
}

/**
 * Moves the view from its resting place down by its height plus 80 px, and fillAfter holds it at
 * the end. Only the drawing moves, not the layout bounds. An unmeasured view has height 0 and
 * shifts just 80 px.
 */
fun View.slideDown(duration:Int=500){
    this.visibility = View.VISIBLE
    val anim = TranslateAnimation(
        0f, 0f, 0f, this.height + 80f
    )
    anim.duration = duration.toLong()
    anim.fillAfter = true
    startAnimation(anim)
}

/**
 * Mirror of slideDown: the view starts offset by its height plus 80 px and slides back to its
 * resting place.
 */
fun View.slideUp(duration:Int=500){
    this.visibility = View.VISIBLE
    val anim = TranslateAnimation(
        0f, 0f, this.height + 80f, 0f
    )
    anim.duration = duration.toLong()
    anim.fillAfter = true
    startAnimation(anim)
}

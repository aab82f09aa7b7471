/*
 * Gathers stateless Android helpers. They build and launch map, browser and share intents, copy
 * text to the clipboard with snackbar feedback, decode images at screen-sized subsampling with
 * EXIF rotation, write WEBP files, read media durations, and format numbers, durations and dates.
 * Image loading runs from fileToBitmap into decodeSampledBitmapFromResource, which calls
 * calculateInSampleSize. Both map openers share buildGeoIntent, and copyShowSnackBar ends in
 * showSnackBar. The only shared state is magnitudeSuffixes, which stays empty until
 * initMagnitudeSuffixes fills it. encodeEatlineId and decodeEatlineId are a pair: output of the
 * first decodes back through the second.
 */
package com.selrizo.eatline_core.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NavigableMap
import java.util.TimeZone
import java.util.TreeMap
import timber.log.Timber

object Utility {

    /**
     * Builds a geo URI whose query is the address with the place name appended in parentheses when
     * it is not blank. For example, address "A" with place "B" gives q=A(B) after URI encoding,
     * and a blank place gives q=A.
     */
    fun buildGeoIntent(lat: Double, lng: Double, placeName: String, address: String): Intent{
        val uri = "geo:$lat,$lng" +
                "?q=" + Uri.encode(address +
                (if (placeName.isBlank()) "" else "($placeName)"))
        return Intent(Intent.ACTION_VIEW, Uri.parse(uri))
    }

    /**
     * Writes the bitmap as WEBP into the app's internal files directory under fileName, creating
     * the directory and file first if needed. It returns the file whether or not the write
     * succeeded, because the Boolean from bitmapToFile is not checked.
     */
    fun bitmapToCacheFile(context: Context, bitmap: Bitmap, fileName: String): File {
        val path: String = context.filesDir.path
        val direct = File(path)
        if (!direct.exists()) {
            val wallpaperDirectory = File(path)
            wallpaperDirectory.mkdirs()
        }

        val file = File(path, fileName) // Create empty file
        if (!file.exists()) {
            file.createNewFile()
        }

        bitmapToFile(bitmap, file)

        return file
    }

    /**
     * Encodes the whole bitmap into memory at WEBP quality 100, then writes it in one call,
     * replacing any earlier content of the file. Any exception during compression or writing is
     * swallowed and reported only as a false result.
     */
    fun bitmapToFile(bitmap: Bitmap, file: File): Boolean{
        var ret = false
        try {
            val bytes = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, bytes)

            FileOutputStream(file).use { fo -> // Write file
                fo.write(bytes.toByteArray())
                fo.flush()
            }
            ret = true
        }catch (e: Exception){
        }

        return ret
    }

    /**
     * Picks a subsampling factor from the larger side of the bounds already read into options,
     * truncated toward zero. For example, 4000x3000 with reqMax 1920 gives 4000/1920 = 2.08, so 2.
     * Images whose sides are both at most reqMax keep 1.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqMax: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqMax || width > reqMax) {
            inSampleSize = if (height > width) {
                (height / reqMax.toFloat()).toInt()
            } else {
                (width / reqMax.toFloat()).toInt()
            }
        }

        return inSampleSize
    }

    /**
     * Recompresses the bitmap into the file, lowering quality by 5 on each recursive call until
     * the file is under 200 KB. The first call always writes, because the size check is skipped
     * when first is true. For example, quality 90 writes at 90, then the call at 85 returns if the
     * file is now small enough, otherwise it writes at 85 and recurses at 80. On any exception it
     * returns the path as it stands.
     */
    fun compressImage(file: File, meta_bitmap: Bitmap, quality: Int, first: Boolean = true): String {
        try {
            Timber.e("file.length() ${file.length()}")
            val bytes = ByteArrayOutputStream()
            if((file.length() / 1024) < 200 && !first){
                Timber.e("thumbnail 5")
                return file.path
            }

            meta_bitmap.compress(Bitmap.CompressFormat.WEBP, quality, bytes)

            val fo = FileOutputStream(file) // Write file
            fo.write(bytes.toByteArray())
            fo.flush()
            fo.close()

            Timber.e("thumbnail 4")
            return compressImage(file, meta_bitmap, quality-5, false)
        }catch (e: Exception){}
        return file.path
    }

    /**
     * Puts the text on the primary clip under the label TEXT:COPY. A snackbar follows only when
     * message is non-empty, so an empty message copies silently.
     */
    fun copyShowSnackBar(act: Activity, text: String, message: String){
        val clipboardManager = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("TEXT:COPY", text)
        clipboardManager.setPrimaryClip(clipData)

        if(message.isNotEmpty()) showSnackBar(act, message)
    }

    /**
     * Ordered map from a power of 1000 to its suffix, read with floorEntry so that a value maps to
     * the largest threshold not above it. It is empty until initMagnitudeSuffixes runs.
     */
    val magnitudeSuffixes: NavigableMap<Long, String> = TreeMap()

    /**
     * Reassigns the same six keys on every call, so calling it more than once leaves the map
     * unchanged.
     */
    fun initMagnitudeSuffixes(){
        magnitudeSuffixes[1000.toLong()] = "K"
        magnitudeSuffixes[1000000.toLong()] = "M"
        magnitudeSuffixes[1000000000.toLong()] = "B"
        magnitudeSuffixes[1000000000000.toLong()] = "T"
        magnitudeSuffixes[1000000000000000.toLong()] = "P"
        magnitudeSuffixes[1000000000000000000.toLong()] = "E"
    }

    /**
     * Reverses encodeEatlineId: it drops the three leading characters, reverses the rest back into
     * Base64 text and decodes it as UTF-8. The three-character prefix is read but not used in the
     * result.
     */
    fun decodeEatlineId(encodedSecret: String): String {
        // Ambil kode validasi dan secret key (belakang)
        val validationCode = encodedSecret.take(3)
        val secretKey = encodedSecret.drop(3)
        val id = Base64.decode(secretKey.reversed(), Base64.DEFAULT).toString(Charsets.UTF_8)
        return id
    }

    /**
     * Decodes a [Bitmap] from a [File], subsampled so that its larger side targets the
     * larger side of the screen (at most 1920 px). On [OutOfMemoryError] the decoding is
     * retried with half and then a quarter of that target.
     *
     * @param context context used to read the screen size
     * @param file    image file to decode
     * @return the decoded Bitmap, or null if decoding failed
     */
    @Throws(FileNotFoundException::class)
    fun decodeSampledBitmapFromResource(context: Context, file: File): Bitmap? {
        // Get device screen size information
        val metrics = DisplayMetrics()
        // Uses the larger screen side as the decode target, capped at 1920 px, so portrait and
        // landscape give the same limit.
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        manager.defaultDisplay.getMetrics(metrics)

        var max = if (metrics.widthPixels > metrics.heightPixels) metrics.widthPixels else metrics.heightPixels

        if(max > 1920){
            max = 1920
        }

        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight and
        // allocates no pixels, which calculateInSampleSize needs before the real decode.
        options.inJustDecodeBounds = true

        // Decode to get width and height
        FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
        options.inSampleSize = calculateInSampleSize(options, max)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        try{
            return FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
        }catch (e: OutOfMemoryError){
            // Each retry re-reads the bounds and recomputes the factor against half, then a
            // quarter, of the target, giving larger sample sizes and smaller bitmaps. If the last
            // attempt also runs out of memory, null is returned.
            options.inJustDecodeBounds = true
            FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
            options.inSampleSize = calculateInSampleSize(options, max/2)

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false
            try{
                return FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
            }catch (e: OutOfMemoryError){
                options.inJustDecodeBounds = true
                FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
                options.inSampleSize = calculateInSampleSize(options, max/4)

                // Decode bitmap with inSampleSize set
                options.inJustDecodeBounds = false
                try{
                    return FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }
                }catch (e: OutOfMemoryError){}
            }
        }

        return null
    }

    /**
     * Encoding EatlineID
     * The first 3 characters of the Base64 string are used as the validation code,
     * followed by the whole Base64 string reversed.
     */
    fun encodeEatlineId(eatlineId: String): String {
        // Ambil karakter depan dan belakang untuk kode validasi dan secret key
        val id = eatlineId.toByteArray().let { Base64.encodeToString(it, Base64.DEFAULT) }.trim()
        val validationCode = id.take(3)
        val secretKey = id.reversed()
        return "$validationCode$secretKey"
    }

    /**
     * Returns the duration in milliseconds, or 0 if the source cannot be opened or has no duration
     * entry. The retriever is released on both paths.
     */
    fun extractAudioLength(audioPath: String): Long {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(audioPath)
        }catch (e: Exception){
            e.message
            mediaMetadataRetriever.release()
            return 0
        }
        val duration =
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                ?: 0
        mediaMetadataRetriever.release()

        return duration
    }

    /**
     * Decodes at screen-limited size, then scales uniformly to newWidth without upscaling, then
     * rotates by the EXIF orientation. For example, a 1920x1080 decode with newWidth 960 gives
     * ratio 0.5, so 960x540 before rotation. Flipped or transposed EXIF orientations map to 0
     * degrees. Any exception yields null.
     */
    fun fileToBitmap(context: Context, file: File, newWidth: Int): Bitmap? {
        try {
            val originalBitmap = decodeSampledBitmapFromResource(context, file)
                ?: return null

            val ei = androidx.exifinterface.media.ExifInterface(file.path)
            val orientation = ei.getAttributeInt(
                androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                androidx.exifinterface.media.ExifInterface.ORIENTATION_UNDEFINED
            )
            val angle = when (orientation) {
                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90 -> 90
                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180 -> 180
                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270 -> 270
                androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL -> 0
                else -> 0
            }

            val srcWidth = originalBitmap.width
            val srcHeight = originalBitmap.height

            // In case the desired size is larger than the original, the bitmap will be loaded
            // at the original size. Otherwise it is scaled down to the desired width.
            val finalWidth = newWidth.takeIf { it <= srcWidth } ?: srcWidth

            val widthRatio = finalWidth.toFloat() / srcWidth

            // Scaling should be done using the original size variables so the obtained ratio
            // is correct.
            val matrix = Matrix()
            matrix.postScale(widthRatio, widthRatio)

            // Create a new bitmap with the scaled size from the source bitmap.
            val scaledBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, srcWidth, srcHeight, matrix, false)
            return scaledBitmap.rotate(angle)
        }catch (e: Exception){

        }

        return null
    }

    /**
     * Same path as the width-taking overload but without scaling. It copies the decoded bitmap at
     * its own size and rotates it by the EXIF angle, and returns null on any exception.
     */
    fun fileToBitmap(context: Context, file: File): Bitmap? {
        try {
            val originalBitmap = decodeSampledBitmapFromResource(context, file)
                ?: return null

            val orientation = ExifInterface(file.path).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )
            val angle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }

            // Copy of the source bitmap at its original size, then rotated.
            val bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height)
            return bitmap.rotate(angle)
        }catch (e: Exception){

        }

        return null
    }

    /**
     * Formats with that locale's general number format, so the result has grouping separators but
     * no currency symbol.
     */
    fun formatIDCurrency(number: Number): String {
        val locale = Locale("ID", "Indonesia")
        val formatRupiah = NumberFormat.getInstance(locale)
        return formatRupiah.format(number)
    }

    /**
     * Negative values and values below 10,000 are returned unchanged, because each division test
     * needs a positive quotient. For example, 12,000 gives "12.0K", which becomes "12K", and
     * 1,500,000 gives "1.5M". Removing ",0" covers locales that format with a decimal comma.
     */
    fun formatNumberAsNumberFormat(value: Long): String {
        try{
            var valueFormatted = if(value / 1_000_000_000 > 0) String.format("%.1f", value.toDouble().div(1_000_000_000))+"B"
            else if(value / 1_000_000 > 0) String.format("%.1f", value.toDouble().div(1_000_000))+"M"
            else if(value / 10_000 > 0) String.format("%.1f", value.toDouble().div(1_000))+"K"
            else value.toString()

            return valueFormatted.replace(",0", "").replace(".0", "")
        }catch (e: Exception){
            // The fallback fills the suffix table on demand and handles negatives by recursing on
            // the magnitude. Long.MIN_VALUE is shifted by one first because its negation
            // overflows.
            initMagnitudeSuffixes()
            if (value == Long.MIN_VALUE) return formatNumberAsNumberFormat(Long.MIN_VALUE + 1)
            if (value < 0) return "-" + formatNumberAsNumberFormat(-value)
            if (value < 1000) return value.toString() //deal with easy case

            val entry = magnitudeSuffixes.floorEntry(value)
            val divideBy = entry.key
            val suffix = entry.value

            // For example, 1,234,567 floors to 1,000,000 with suffix M. truncated is 1234567 /
            // 100000 = 12, which has a fractional tenth, so the result is "1.2M". A truncated
            // value of 100 or more always prints without a decimal.
            val truncated = value / (divideBy / 10) //the number part of the output times 10
            val hasDecimal = truncated < 100 && truncated / 10.toDouble() != (truncated / 10).toDouble()
            return if (hasDecimal) (truncated / 10.toDouble()).toString() + suffix else (truncated / 10).toString() + suffix
        }

    }

    /**
     * Copies the content behind uri into tempPath. It returns 1 when the copy finished and the
     * file exists, 0 when the stream could not be opened or the file is missing, and -1 when
     * copying threw.
     */
    fun getCopyURI(context: Context, uri: Uri, tempPath: File): Int {
        var ret = 0
        context.contentResolver.openInputStream(uri)?.use { input ->
            try {
                FileOutputStream(tempPath).use { input.copyTo(it) }
                ret = if(tempPath.exists()){
                    1
                }else{
                    0
                }
            }catch (e: Exception){
                ret = -1
            }

        }

        return ret
    }

    /**
     * A missing duration entry makes the non-null assertion throw, and the catch turns that into
     * 0. The finally block releases the retriever on every path.
     */
    fun getMediaDuration(url: String): Long {
        val mp = MediaMetadataRetriever()

        return try{
            mp.setDataSource(url)
            mp.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        }catch (e: Exception){
            0
        }finally {
            mp.release()
        }
    }

    // first check MimeTypeMap.getFileExtensionFromUrl
    fun getMimeType(context: Context, url: String): String {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }
        if (type == null) {
            context.contentResolver.getType(Uri.parse(url))?.let {
                type = it
            }
        }
        if(type == null){
            type = "unknown";
        }
        return type!!
    }

    /** Use external media if it is available, our app's file directory otherwise */
    fun getOutputDirectory(activity: Activity, path: String): File {
        // Creates the subdirectory in the first external media directory. Internal filesDir is
        // returned when there is none or the directory could not be created.
        val mediaDir = activity.externalMediaDirs.firstOrNull()?.let {
            File(it, path).apply { mkdirs() } }
        return if (mediaDir != null && mediaDir.exists()) mediaDir else activity.filesDir
    }

    fun getStringForDuration(timeMs: Long): String? {
        // Adding 500 before dividing rounds to the nearest second. For example, 3,725,400 ms
        // becomes 3725 s and prints as 1:02:05, while 65,499 ms becomes 65 s and prints as 01:05
        // without an hours field.
        val totalSeconds: Long = (timeMs + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        return if (hours > 0) {
            String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds)
        }
    }

    fun getUrlAfterPath(url: String, path: String): String{
        val uri = Uri.parse(url)

        // Returns the part of the URL's path after the first occurrence of path, or the whole path
        // if path does not occur. A URL with no path gives the text "null" through toString on a
        // null value.
        return uri.path?.let { str -> str.substringAfter(path) }.toString()
    }

    fun isMerchantApp(context: Context): Boolean {
        // True only when the application's package name equals the single entry in this array.
        return context.applicationContext.packageName in arrayOf(
            "id.aci.lorneto.merchant"
        )
    }

    fun openLatLongOnMap(activity: Activity, lat: Double, lng: Double, placeName: String, address: String){
        val intent = buildGeoIntent(lat, lng, placeName, address)
        // The intent is started only if some installed activity can resolve it. Otherwise nothing
        // happens.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    fun open_url(ctx: Context, url: String?) {
        try {
            val open_url_intent = Intent(Intent.ACTION_VIEW)
            open_url_intent.data = Uri.parse(url)

            // Verify that the intent will resolve to an activity
            if (open_url_intent.resolveActivity(ctx.packageManager) != null) {
                // Kick off the intent.
                ctx.startActivity(open_url_intent)
            }
        } catch (e: ActivityNotFoundException) {
            // No activity can handle the intent.
            e.printStackTrace()
            // Resolution failures are reported to Crashlytics with the URL attached, and the user
            // sees a short toast. Permission failures show a toast only.
            FirebaseCrashlytics.getInstance().recordException(Throwable(e.message + " with URL " + url))
            Toast.makeText(ctx, "Url tidak valid atau aplikasi terkait tidak ditemukan", Toast.LENGTH_SHORT).show()
        } catch (e: SecurityException) {
            e.printStackTrace()
            // Permission error occurred
            Toast.makeText(ctx, "Aplikasi terkait tidak dapat diakses", Toast.LENGTH_SHORT).show()
        }
    }

    fun parseBirthDateToMillis(string: String, globalFormat: Boolean = false): Long {
        // Parses in UTC, so a date string maps to midnight UTC of that day. A string that does not
        // match the chosen day-month-year or year-month-day pattern makes parse throw
        // ParseException.
        val inputFormat: DateFormat = SimpleDateFormat(if(globalFormat) "yyyy-MM-dd" else "dd-MM-yyyy", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = inputFormat.parse(string)
        return if(date != null) date.time else 0
    }

    @Throws(ParseException::class)
    fun parseBobTimeToMillis(string: String): Long {
        // Expects an ISO-style timestamp with milliseconds and a literal Z, read as UTC.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = inputFormat.parse(string)
        return if(date != null) date.time else 0
    }

    fun parseMillisToBirthDate(millis: Long, globalFormat: Boolean = false): String {
        // Formats in UTC with the same patterns as parseBirthDateToMillis, so a value parsed there
        // comes back as the same date string.
        val inputFormat: DateFormat = SimpleDateFormat(if(globalFormat) "yyyy-MM-dd" else "dd-MM-yyyy", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        return  inputFormat.format(Date(millis))
    }

    /**
     * Reports the default display's pixel size through the callback, which runs synchronously and
     * once in each branch. From Android R it reads a display context. Earlier versions read the
     * window manager's display metrics.
     */
    fun screenValue(activity: Activity, widthHeight: (width: Int, height: Int) -> Unit){
        val height: Int
        val width: Int

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//Android R
            val display: Display = DisplayManagerCompat.getInstance(activity).getDisplay(
                Display.DEFAULT_DISPLAY
            )!!
            val context = activity.createDisplayContext(display)
            width = context.resources.displayMetrics.widthPixels
            height = context.resources.displayMetrics.heightPixels

            widthHeight(width, height)
        } else {
            val displayMetrics = DisplayMetrics()
            val windowManager = activity.windowManager
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            height = displayMetrics.heightPixels
            width = displayMetrics.widthPixels

            widthHeight(width, height)
        }
    }

    /**
     * Shares plain text through a chooser titled with title. FLAG_ACTIVITY_NO_HISTORY is set on
     * the inner send intent.
     */
    fun send_general(activity: Activity, text: String, subject: String, title: String){
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    fun setFileVisible(context: Context, imagePath: String) {
        val list = arrayOf(imagePath)
        // Asks the media scanner to index the path, with no MIME hint and an empty completion
        // callback.
        MediaScannerConnection.scanFile(context, list, null) { _, _ -> }
    }

    fun showSnackBar(act: Activity, message: String){
        // Anchors the snackbar to the activity's content view. The non-null assertion throws if
        // that view is not found.
        val snack = Snackbar.make(
            act.findViewById<View>(android.R.id.content)!!,
            message,
            Snackbar.LENGTH_LONG
        );

        snack.animationMode = Snackbar.ANIMATION_MODE_FADE;
        snack.show();
    }

    /**
     * Takes the value of the e query parameter and replaces the literal base64_eatline_id inside
     * it with newParamValue. The whole query is then cleared and only e is appended, so any other
     * parameters are dropped.
     */
    fun updateUrl(originalUrl: String, newParamValue: String): String {
        val uri = Uri.parse(originalUrl)

        // Mengambil parameter lama dari URL
        val existingParams = uri.getQueryParameter("e")

        // Mengganti parameter lama dengan nilai baru
        val updatedParams =
            existingParams?.replace("base64_eatline_id", newParamValue)

        // Build the updated URI with updated parameters
        return uri.buildUpon()
            .clearQuery()
            .appendQueryParameter("e", updatedParams)
            .build()
            .toString()
    }

    /**
     * A fragment that is not attached has a null context, and the method then returns without
     * starting anything.
     */
    fun openLatLongOnMap(fragment: Fragment, lat: Double, lng: Double, placeName: String, address: String){
        val intent = buildGeoIntent(lat, lng, placeName, address)
        val context = fragment.context
        if (context != null && intent.resolveActivity(context.packageManager) != null) {
            fragment.startActivity(intent)
        }
    }
}

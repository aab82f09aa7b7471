package com.lorneto.twibbon.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.selrizo.eatline_core.helpers.VFileProvider
import java.io.File
import java.io.FileOutputStream

/** Decodes the file at [path] no larger than needed for a [reqWidth] x [reqHeight] view. */
fun getScaledBitmap(path: String, reqWidth: Int, reqHeight: Int): Bitmap {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    var sample = 1
    if (reqWidth > 0 && reqHeight > 0) {
        while (bounds.outWidth / (sample * 2) >= reqWidth && bounds.outHeight / (sample * 2) >= reqHeight) sample *= 2
    }
    return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
}

fun Bitmap.rotateBitmap(degrees: Float): Bitmap =
    Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { postRotate(degrees) }, true)

/** Turns [bitmap] upright according to the EXIF orientation of the image at [uri]. */
fun Context.rotateImageIfRequired(bitmap: Bitmap, uri: Uri): Bitmap {
    val orientation = contentResolver.openInputStream(uri)?.use {
        ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    } ?: ExifInterface.ORIENTATION_NORMAL
    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> bitmap.rotateBitmap(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> bitmap.rotateBitmap(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> bitmap.rotateBitmap(270f)
        else -> bitmap
    }
}

/** What the photo view shows now, with its zoom and pan. */
fun getVisibleBitmapFromPhotoView(view: ImageView): Bitmap {
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}

private fun Drawable.frameWidth(fallback: Int) = if (intrinsicWidth > 0) intrinsicWidth else fallback

private fun Drawable.frameHeight(fallback: Int) = if (intrinsicHeight > 0) intrinsicHeight else fallback

/** Scales the photo to the frame's size. */
fun Bitmap.resizeBitmapToFitFrame(frame: Drawable?): Bitmap =
    if (frame == null) this else Bitmap.createScaledBitmap(this, frame.frameWidth(width), frame.frameHeight(height), true)

/** Draws the frame over the photo. */
fun Bitmap.combinePhotoWithFrame(frame: Drawable?): Bitmap {
    if (frame == null) return this
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    canvas.drawBitmap(this, 0f, 0f, null)
    frame.setBounds(0, 0, width, height)
    frame.draw(canvas)
    return result
}

/** Writes the image to the cache as PNG and returns a shareable content uri, or null on failure. */
fun Context.saveBitmapToCache(bitmap: Bitmap): Uri? = try {
    val dir = File(cacheDir, "twibbon").apply { mkdirs() }
    val file = File(dir, "twibbon_${System.currentTimeMillis()}.png")
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    FileProvider.getUriForFile(this, VFileProvider.getProviderName(this), file)
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/** Saves the image at [uri] as a JPEG named [imageName] in the gallery, then reports the name. */
fun Context.saveImageFromUriToGallery(uri: Uri, imageName: String, quality: Int, callback: (String) -> Unit) {
    val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    val target = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
    contentResolver.openOutputStream(target)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
    callback(imageName)
}

/** The gallery uri of the image saved under [imageName], or null when there is none. */
fun Context.getSavedImageUri(imageName: String): Uri? =
    contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
        "${MediaStore.Images.Media.DISPLAY_NAME} = ?", arrayOf(imageName), null
    )?.use { c ->
        if (c.moveToFirst()) Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0).toString()) else null
    }

/** A file path for the content at [uri]: the content is copied into the cache. */
fun Context.getFilePathFromUri(uri: Uri): String? = try {
    val file = File(cacheDir, "upload_${System.currentTimeMillis()}.jpg")
    contentResolver.openInputStream(uri)?.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
    file.absolutePath
} catch (e: Exception) {
    e.printStackTrace()
    null
}

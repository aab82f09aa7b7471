/*
 * Hosts CropFragment2 to crop one image file whose path arrives as an intent extra, then writes
 * the fragment's bitmap to disk and returns its file Uri to the caller. The companion's with()
 * helpers start the activity for result with the extras path, resultName, isProfile and count.
 * onCreate reads those extras, decodes the file and adds the fragment. The fragment answers
 * through onImageCropped, which saves under the app's external media Temp folder and returns
 * RESULT_OK, or onCancelCrop, which saves under the public Pictures/LorneTo folder and returns
 * RESULT_CANCELED.
 */
package com.garralor.imageeditengine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Environment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.garralor.imageeditengine.utils.FragmentUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class MyCropActivity: AppCompatActivity(), CropFragment2.OnFragmentInteractionListener {

    var filePath = ""
    /**
     * Default output name, computed once per activity instance from the current time; onCreate
     * replaces it with a non-empty resultName extra.
     */
    var resultFileName ="Profile_${System.currentTimeMillis()}.jpg"
    var isProfile = false


    /**
     * Takes the first external media directory plus path, creating it if needed. It falls back to
     * internal filesDir when there is no media dir or the folder does not exist after mkdirs. The
     * activity parameter is used only for that fallback.
     */
    fun getOutputDirectory(activity: Activity, path: String): File {
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            File(it, path).apply { mkdirs() }
        }
        return if (mediaDir != null && mediaDir.exists())
            mediaDir else activity.filesDir
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_edit)
        // The !! throws if the path extra is missing, so callers must go through with() or supply
        // it themselves.
        filePath = intent.getStringExtra("path")!!
        // The timestamped default applies when the activity is started without a resultName extra
        // or with an empty one.
        intent?.extras?.getString("resultName")?.takeIf { it.isNotEmpty() }?.let { resultFileName= it }
        isProfile = intent.getBooleanExtra("isProfile", false)
        val count = intent.getIntExtra("count", 0)

        // decodeFile yields null for an unreadable or non-image file, and the activity then ends
        // cancelled with no data.
        val bitmap = BitmapFactory.decodeFile(filePath)
        if (bitmap == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        // count is passed by name, so any newInstance parameters between isProfile and count keep
        // their declared defaults.
        FragmentUtil.addFragment(this, R.id.fragment_container, CropFragment2.newInstance(bitmap, null, isProfile, count = count))
    }

    override fun onCancelCrop(bitmap: Bitmap, cropRect: Rect?, originalBitmap: Bitmap, lastRatio: Int) {
        // If creating the public folder or the file throws, the output goes to filesDir under the
        // same name instead.
        val fileCompressed = try {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "LorneTo").also {
                it.mkdirs()
            }.let {
                File(it.toString() + File.separator.toString() + resultFileName).also {
                    it.createNewFile()
                }
            }
        } catch (e: Exception) {
            e.localizedMessage
            File(filesDir, resultFileName)
        }
        // The whole bitmap is first encoded to WEBP at quality 100 in memory, then written to the
        // chosen file in one call, replacing any earlier contents.
        ByteArrayOutputStream().let {
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it)
            FileOutputStream(fileCompressed).apply {
                write(it.toByteArray())
                flush()
                close()
            }
        }

        // A cancel still returns the saved file as data, so callers must check the result code to
        // tell a cancel from a crop.
        setResult(Activity.RESULT_CANCELED, Intent().apply {
            data = Uri.fromFile(fileCompressed)
        })
        finish()
    }

    override fun onImageCropped(bitmap: Bitmap, cropRect: Rect?, originalBitmap: Bitmap, lastRatio: Int) {
        val fileCompressed = try {
            // Builds Temp/resultFileName under the directory from getOutputDirectory.
            // createNewFile leaves an existing file in place, and the write below then overwrites
            // it.
            File(getOutputDirectory(this, "Temp").toString() + File.separator.toString() + resultFileName).also {
                it.createNewFile()
            }
        } catch (e: Exception) {
            e.localizedMessage
            File(filesDir, resultFileName)
        }

        ByteArrayOutputStream().let {
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it)
            FileOutputStream(fileCompressed).apply {
                write(it.toByteArray())
                flush()
                close()
            }
        }

        setResult(Activity.RESULT_OK, Intent().apply {
            data = Uri.fromFile(fileCompressed)
        })
        finish()
    }

    companion object {
        /**
         * Exposes the private request code so callers can match it in onActivityResult.
         */
        val RQ get() = requestCode
        private const val requestCode = 4382
        /**
         * resultFileName defaults to empty, which onCreate treats as absent, so the timestamped
         * name is used.
         */
        fun with( activity: Activity, filePath: String, resultFileName:String="", isProfile: Boolean, count: Int= 0) {
            activity.startActivityForResult(Intent(activity, MyCropActivity::class.java)
                .putExtras(Bundle().also {
                    it.putString("path", filePath)
                    it.putString("resultName", resultFileName)
                    it.putBoolean("isProfile", isProfile)
                    it.putInt("count", count)
                }), requestCode)
        }

        /**
         * Sends the same extras as the Activity overload, but the result is delivered to the
         * fragment.
         */
        fun with( fragment: Fragment, filePath: String, resultFileName:String="",isProfile: Boolean, count: Int= 0) {
            fragment.startActivityForResult(Intent(fragment.context, MyCropActivity::class.java)
                .putExtras(Bundle().also {
                    it.putString("path", filePath)
                    it.putString("resultName", resultFileName)
                    it.putBoolean("isProfile", isProfile)
                    it.putInt("count", count)
                }), requestCode)
        }
    }

}

/*
 * Works like a crop host for CropFragment2 that also carries a lastRatio value through the crop.
 * with() sends lastRatio as an extra, onCreate passes it to newInstance, and both callbacks put
 * the fragment's lastRatio into the result intent alongside the file Uri. Both the crop path and
 * the cancel path save the bitmap under the public Pictures/LorneTo folder, falling back to
 * filesDir. They then finish with RESULT_OK or RESULT_CANCELED respectively.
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

import com.garralor.imageeditengine.utils.FragmentUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class MyCropActivity2: AppCompatActivity(), CropFragment2.OnFragmentInteractionListener {

    var filePath = ""
    var resultFileName ="Profile_${System.currentTimeMillis()}.jpg"
    var isProfile = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_edit)
        // The !! throws when no path extra is present.
        filePath = intent.getStringExtra("path")!!
        // with() always puts resultName, so the timestamped default applies when that extra is
        // missing or empty.
        intent?.extras?.getString("resultName")?.takeIf { it.isNotEmpty() }?.let { resultFileName= it }
        isProfile = intent.getBooleanExtra("isProfile", false)
        // Missing lastRatio and count extras default to 0, matching the defaults in with().
        val lastRatio = intent.getIntExtra("lastRatio", 0)
        val count = intent.getIntExtra("count", 0)

        // A null decode ends the activity cancelled with no data and no fragment.
        val bitmap = BitmapFactory.decodeFile(filePath)
        if (bitmap == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        FragmentUtil.addFragment(this, R.id.fragment_container, CropFragment2.newInstance(bitmap, null, isProfile, lastRatio, count))
    }

    override fun onCancelCrop(bitmap: Bitmap, cropRect: Rect?, originalBitmap: Bitmap, lastRatio: Int) {
        // Creates Pictures/LorneTo and the target file. Any exception there switches the target to
        // filesDir with the same name.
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
        // Encodes to WEBP at quality 100 in memory, then writes all bytes to the file at once,
        // replacing earlier contents.
        ByteArrayOutputStream().let {
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it)
            FileOutputStream(fileCompressed).apply {
                write(it.toByteArray())
                flush()
                close()
            }
        }

        setResult(Activity.RESULT_CANCELED, Intent().apply {
            // lastRatio comes from the fragment callback rather than from the extra read in
            // onCreate, so a ratio chosen during cropping reaches the caller even on cancel.
            putExtra("lastRatio", lastRatio)
            data = Uri.fromFile(fileCompressed)
        })
        finish()
    }

    override fun onImageCropped(bitmap: Bitmap, cropRect: Rect?, originalBitmap: Bitmap, lastRatio: Int) {
        // Saves to the same location as onCancelCrop; only the result code differs.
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

        ByteArrayOutputStream().let {
            bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it)
            FileOutputStream(fileCompressed).apply {
                write(it.toByteArray())
                flush()
                close()
            }
        }

        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("lastRatio", lastRatio)
            data = Uri.fromFile(fileCompressed)
        })
        finish()
    }

    companion object {
        /**
         * Callers compare their onActivityResult request code against RQ.
         */
        val RQ get() = requestCode
        private const val requestCode = 4382
        /**
         * Every extra is always put, so an empty resultFileName reaches onCreate and the
         * timestamped name is used.
         */
        fun with( activity: Activity, filePath: String, resultFileName:String="", isProfile: Boolean, lastRatio: Int = 0, count: Int= 0) {
            activity.startActivityForResult(Intent(activity, MyCropActivity2::class.java)
                .putExtras(Bundle().also {
                    it.putString("path", filePath)
                    it.putString("resultName", resultFileName)
                    it.putBoolean("isProfile", isProfile)
                    it.putInt("lastRatio", lastRatio)
                    it.putInt("count", count)
                }), requestCode)
        }
    }

}

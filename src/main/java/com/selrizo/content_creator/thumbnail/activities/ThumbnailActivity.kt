/*
 * Shows frames sampled from the first video in the launching intent, lets the user pick one or
 * load an image through the gallery picker, and returns the chosen bitmap as compressed bytes.
 * loadThumbnails fills the adapter and sets an initial selection. Adapter clicks and the picker
 * result both overwrite selectedBitmap and the preview. The next button encodes selectedBitmap and
 * finishes with RESULT_OK, so the caller receives whatever was selected last.
 */
package com.selrizo.content_creator.thumbnail.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.ActivityThumbnailBinding
import com.selrizo.content_creator.helpers.MediaCreator
import com.selrizo.content_creator.models.MediaVideo
import com.selrizo.content_creator.thumbnail.adapter.ThumbnailAdapter
import com.selrizo.content_creator.thumbnail.models.Thumbnail
import com.selrizo.eatfilepicker.FilePickerBuilder
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.setClickableOrHide
import com.selrizo.eatline_core.helpers.setTextOrHide
import com.selrizo.lorneto.core.data.extensions.logError
import iknow.android.utils.toast.ToastUtil
import java.io.ByteArrayOutputStream
import java.io.File

class ThumbnailActivity : AppCompatActivity(), ThumbnailAdapter.ThumbnailInterface {
    companion object {
        const val REQ_CODE = 14512
    }

    private lateinit var binding: ActivityThumbnailBinding
    private lateinit var adapterThumb: ThumbnailAdapter
    /**
     * Built on first access from the intent extras, so it must not be read before the activity has
     * its intent. loadThumbnails only reads videoList from it.
     */
    private val mediaCreator by lazy {
        MediaCreator().apply {
            currentDuration = intent.getLongExtra("current_duration",0)
            // API 33 added the typed getParcelableArrayListExtra, so older releases fall back to
            // the untyped overload.
            videoList = if(Build.VERSION.SDK_INT >= 33){
                intent.getParcelableArrayListExtra<MediaVideo>("videos", MediaVideo::class.java)
            }else{
                intent.getParcelableArrayListExtra("videos")
            }
        }
    }
    /**
     * Holds the bitmap that saveThumbnail will encode. It stays null until a frame is extracted or
     * an image is picked, and while it is null the next button does nothing.
     */
    private var selectedBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThumbnailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyAppbar()
        loadThumbnails()
    }

    override fun onGaleryClicked() {
        pickThumbnail()
    }

    override fun onItemClicked(position: Int, item: Thumbnail) {
        adapterThumb.setItemClicked(item)
        binding.ivThumbClip.setImageBitmap(item.image)
        selectedBitmap = item.image
    }

    /**
     * Opens only the first video and grabs up to six frames. It hands them to a new adapter whose
     * first frame is pre-checked.
     */
    fun loadThumbnails() {
        try {
            mediaCreator.videoList?.let {
                // This return leaves loadThumbnails itself, so no adapter is assigned for an empty
                // list. The same holds when videoList is null.
                if (it.isEmpty()) return
                val thumbnails = arrayListOf<Thumbnail>()
                val video = it[0].uri
                val mmr = MediaMetadataRetriever()
                try {
                val uri = Uri.parse(video)
                mmr.setDataSource(this@ThumbnailActivity, uri)
                // A missing duration throws here. The outer catch reports it, and no thumbnails
                // are shown.
                val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                // Dividing by 7 while sampling i = 0..5 keeps every frame inside the clip. For a
                // 70000 ms video the step is 10000 ms, giving frames at 0, 10, 20, 30, 40 and 50
                // seconds.
                val partialDuration = duration / 7
                for (i in 0..5) {
                    // getFrameAtTime takes microseconds, hence the factor 1000 on the millisecond
                    // step. A null frame is skipped, so fewer than six thumbnails can appear.
                    mmr.getFrameAtTime(i * partialDuration * 1000, MediaMetadataRetriever.OPTION_CLOSEST)?.let { selectedBitmap ->
                        var frame = selectedBitmap
                        try {
                            // Forces a 640 by 640 size without keeping the aspect ratio. If
                            // scaling throws, the unscaled frame is used.
                            frame = Bitmap.createScaledBitmap(selectedBitmap, 640, 640, false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The first sampled frame becomes the default selection and preview,
                        // matching the true isChecked flag passed below.
                        if (i == 0) {
                            this.selectedBitmap = frame
                            binding.ivThumbClip.setImageBitmap(frame)
                        }
                        thumbnails.add(
                            Thumbnail(
                                frame,
                                "",
                                (i == 0)
                            )
                        )
                    }
                }
                } finally {
                    // Releases the retriever even when extraction throws, before the outer catch
                    // runs.
                    mmr.release()
                }
                adapterThumb = ThumbnailAdapter(
                    this@ThumbnailActivity,
                    thumbnails,
                    this@ThumbnailActivity
                )
                binding.rvThumbnail.adapter = adapterThumb
            }
        } catch (e: Exception) {
            // Any failure, including a missing duration, leaves an adapter holding only the
            // gallery tile, so the user can still pick an image.
            e.printStackTrace()
            ToastUtil.show(this, "Gagal memuat thumbnail video")
            adapterThumb = ThumbnailAdapter(this, arrayListOf<Thumbnail>(), this)
            binding.rvThumbnail.adapter = adapterThumb
        }
    }
    /**
     * Request code 123 is the one onActivityResult handles. The picker is limited to a single
     * image.
     */
    private fun pickThumbnail() {
        FilePickerBuilder.instance
            .setMaxCount(1)
            .setActivityTheme(R.style.Theme_AppCompat_Light_NoActionBar)
            .enableVideoPicker(false)
            .enableImagePicker(true)
            .setActivityTitle("Pilih Thumbnail")
            .enableCameraSupport(false)
            .tipsText(null)
            .pickPhoto(this, 123)
    }

    private fun applyAppbar() {
        val tvTitle = binding.incAppbarClips.btnTitleNav
        val btnNext = binding.incAppbarClips.btnNextNav
        val btnCancel = binding.incAppbarClips.btnCancelNav
        tvTitle.setTextOrHide("")
        btnNext.setClickableOrHide { saveThumbnail(it) }
        btnCancel.setClickableOrHide { onCancelClick(it) }
    }

    /**
     * Encodes the current selection and returns it to the caller. When nothing is selected,
     * neither the toast nor the result is produced.
     */
    private fun saveThumbnail(view: View) {
        val bytes = selectedBitmap?.let { bitmapTobytes(it) }
        bytes?.let {
            // Logs the size in kilobytes. For example, 300000 bytes prints 292.
            logError(this, "Byte size ${it.size / 1024}")
            // The cap applies to the encoded WEBP bytes, not to the bitmap in memory. An oversized
            // choice keeps the activity open so the user can pick another.
            if(it.size > 500000) {
                ToastUtil.show(
                    this,
                    "Thumbnail yang kamu pilih terlalu besar"
                )
            } else {
                val returnIntent = Intent()
                returnIntent.putExtra("thumbnail",bytes)
                setResult(Activity.RESULT_OK,returnIntent)
                finish()
            }
        }
    }

    private fun onCancelClick(view: View) {
        onBackPressed()
    }


    /**
     * Encodes as WEBP at quality 85, and the whole encoding stays in memory as one byte array.
     */
    fun bitmapTobytes(bitmap: Bitmap): ByteArray? {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.WEBP, 85, stream)
        return stream.toByteArray()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            123 -> {
                if (resultCode == RESULT_OK) {
                    data?.let {
                        val paths = arrayListOf<String>()
                        // Only the first path is used, which matches the max count of one set in
                        // pickThumbnail.
                        val docPaths = it.getStringArrayListExtra("SELECTED_PHOTOS")!!
                        paths.addAll(docPaths)
                        if (paths.size > 0) {
                            val file = File(paths[0]).absoluteFile
                            val bitmap = Utility.fileToBitmap(this, file)
                            selectedBitmap = bitmap
                            // The picked image is not added to the list. The Thumbnail built here
                            // is compared with each entry through Thumbnail's equality, and
                            // entries not equal to it are unchecked.
                            adapterThumb.setItemClicked(Thumbnail(bitmap, "", true))
                            binding.ivThumbClip.setImageBitmap(bitmap)
                        }
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}

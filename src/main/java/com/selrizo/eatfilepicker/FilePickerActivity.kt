/*
 * Reads its settings from the shared PickerManager, opens the system content picker once, and on
 * return copies up to maxCount picked items into the cache on a background thread. It then
 * finishes with their paths, plus the first one under KEY_RESULT_FILE. A cancel or an empty pick
 * finishes with RESULT_CANCELED.
 */
package com.selrizo.eatfilepicker

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.io.File

/**
 * Picks photos and/or videos through the system picker and returns their paths (copied into the
 * cache) as the string list "SELECTED_PHOTOS".
 */
class FilePickerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val manager = PickerManager.getInstance()
        // The theme has to be set before super.onCreate; 0 keeps the declared one.
        if (manager.theme != 0) setTheme(manager.theme)
        super.onCreate(savedInstanceState)
        title = manager.title
        // After recreation the picker is already open, and its result still arrives in
        // onActivityResult.
        if (savedInstanceState != null) return
        val types = listOfNotNull("image/*".takeIf { manager.showImages() }, "video/*".takeIf { manager.showVideo() })
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(types.singleOrNull() ?: "*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, manager.maxCount > 1)
        startActivityForResult(intent, REQUEST_PICK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_PICK) return
        val uris = data?.clipData?.let { clip -> (0 until clip.itemCount).map { clip.getItemAt(it).uri } }
            ?: listOfNotNull(data?.data)
        if (resultCode == RESULT_OK && uris.isNotEmpty()) {
            Thread {
                // The system picker sets no count limit, so items past maxCount are dropped here.
                val paths = ArrayList(uris.take(PickerManager.getInstance().maxCount).map { copyToCache(it) })
                runOnUiThread {
                    setResult(RESULT_OK, Intent().putStringArrayListExtra(KEY_SELECTED_MEDIA, paths).putExtra(KEY_RESULT_FILE, paths.first()))
                    finish()
                }
            }.start()
            return
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun copyToCache(uri: Uri): String {
        // file uris are returned as their path without copying; when the stream can't be opened,
        // the empty temp file's path is still returned.
        if (uri.scheme == "file") return uri.path ?: ""
        val type = contentResolver.getType(uri)
        val ext = android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: "tmp"
        val file = File.createTempFile("picked_", ".$ext", cacheDir)
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.path
    }

    companion object {
        const val KEY_SELECTED_MEDIA = "SELECTED_PHOTOS"
        const val KEY_RESULT_FILE = "KEY_RESULT_FILE"
        private const val REQUEST_PICK = 1
    }
}

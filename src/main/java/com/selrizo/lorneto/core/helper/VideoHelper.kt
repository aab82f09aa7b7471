/*
 * Resolves a video Uri to a file path that can be read from the filesystem.
 * getVideoPathFromContent first asks the content resolver for the MediaStore DATA column. If that
 * query throws, it builds a path under the app's external files directory instead. If that built
 * file does not exist, it copies the stream into a new file from getNewFile using copyFile.
 * copyFile reports its outcome as a map, which the resolver reads to pick the copied path or show
 * a toast.
 */
package com.selrizo.lorneto.core.helper

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream

class VideoHelper {
    companion object{
        /**
         * The name joins a millisecond timestamp and the extension with an underscore, so "mp4"
         * gives a name ending in "_mp4", not ".mp4". The !! throws when external storage is
         * unavailable. delete() clears any file already at that name, so the returned File does
         * not exist until a caller writes it.
         */
        fun getNewFile(context: Context, extension: String): File {
            val directory =  context.getExternalFilesDir(null)!!
            // Ensure the directory exists
            directory.mkdirs()

            // Create the file object
            var fileName = "external_file_${System.currentTimeMillis()}_$extension"
            val outputFile = File(directory,fileName)
            outputFile.parentFile?.mkdirs()
            outputFile.delete()
            return outputFile
        }


        /**
         * The map has the keys succeeded, noStorage and response. A null input stream gives false,
         * false and an empty response. An exception while copying keeps noStorage true and the
         * default message. An exception from openInputStream itself is outside the try and reaches
         * the caller.
         */
        fun copyFile(context: Context, contentUri: Uri, trimmedVideoFile: File): Map<String, Any> {
            var succeeded = false
            var noStorage = true
            var response = "Penyimpanan tidak cukup."

            // Get the original file data stream, if it exists:
            val fileStream = context.contentResolver.openInputStream(contentUri)
            // Release the stream when done:
            fileStream.use {
                try {
                    // Copy the vid file:
                    if (fileStream != null) {
                        FileOutputStream(trimmedVideoFile).use { outputStream ->
                            fileStream.copyTo(outputStream)
                        }
                    }

                    // See if the vid file exists yet:
                    succeeded = fileStream != null && trimmedVideoFile.exists()
                    // Reached only when the copy did not throw, even if nothing was copied.
                    response = ""
                    noStorage = false
                } catch (ex: Exception) {
                    // Copy failed: keep the no-storage result
                }
            }

            return mapOf("succeeded" to succeeded, "noStorage" to noStorage, "response" to response)
        }

        /**
         * Uris whose scheme is not content return their own path unchanged, or "" when they have
         * none.
         */
        fun getVideoPathFromContent(context: Context, contentUri:Uri):String{
            var videoPath = contentUri.path ?: ""
            if (contentUri.scheme == ContentResolver.SCHEME_CONTENT) {
                try {

                    // Create a Cursor to read the content and grab the true path:
                    val cursor = context.contentResolver.query(contentUri, arrayOf(MediaStore.Video.Media.DATA), null, null, null)
                    // A null cursor returns the Uri's path directly, with no copy fallback.
                    if (cursor == null) {
                        return videoPath
                    }
                    try {
                        // If the cursor has no row, getString throws and the outer catch builds
                        // the path instead.
                        cursor.moveToFirst()

                        // Get the true path to the vid:
                        videoPath = cursor.getString(0)
                    } finally {
                        // Close the Cursor object:
                        cursor.close()
                    }
                    return videoPath

                } catch (ex: Exception) {
                    // On error, build the path inside the app's external files directory:
                    try {
                        // Example: with external dir /x/files and Uri path /files/v.mp4, removing
                        // every "/files" from the Uri path gives /x/files/v.mp4.
                        videoPath = context.getExternalFilesDir(null)?.absolutePath+ contentUri.path!!.replace("/files","");
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Reached only after the query threw, so this checks the derived path.
                val file = File(videoPath)
                if(!file.exists()){
                    val externalFile = getNewFile(context,"mp4")
                    val result = copyFile(context,contentUri,externalFile)
                    val succeeded = result["succeeded"] as Boolean
                    if(succeeded){
                        videoPath = externalFile.path!!
                    }else{
                        val noStorage = result["noStorage"] as Boolean
                        // The toast shows only when the copy threw; a null stream keeps the
                        // derived path silently.
                        if (noStorage) {
                            Toast.makeText(context, result["response"].toString(), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            return videoPath
        }
    }
}

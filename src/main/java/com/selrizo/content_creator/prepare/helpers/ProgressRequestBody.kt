/*
 * Streams a local file as an OkHttp request body, reading up to 2048 bytes at a time and reporting
 * each chunk to an optional listener before writing it; the length comes from the file and the
 * type from the constructor argument.
 */
package com.selrizo.content_creator.prepare.helpers

import java.io.File
import java.io.FileInputStream

import okhttp3.MediaType
import okhttp3.RequestBody

import okio.BufferedSink

import timber.log.Timber

class ProgressRequestBody() : RequestBody() {
    /**
     * Must be assigned before contentLength or writeTo are called when the no-argument constructor
     * is used.
     */
    lateinit var file: File
    private var mediaType: MediaType? = null

    var mListener: UploadCallbacks? = null
    private val bufferSize = 2048

    interface UploadCallbacks {
        fun onProgressUpdate(transferred: Long)
        fun onError()
        fun onFinish()
    }

    constructor(content_type: MediaType?, file: File, listener: UploadCallbacks) : this() {
        this.mediaType = content_type
        this.mListener = listener
        this.file = file
    }

    override fun contentLength(): Long {
        return file.length()
    }

    override fun writeTo(sink: BufferedSink) {
        val buffer = ByteArray(bufferSize)
        val fis = FileInputStream(this.file)
        try {
            var read: Int
            while (fis.read(buffer).also { read = it } != -1) {
                // Reports each chunk's size, not a running total, so 5000 bytes may arrive as
                // 2048, 2048 and 904.
                mListener?.onProgressUpdate(read.toLong())
                sink.write(buffer, 0, read)
            }
        } catch (e: Exception) {
            Timber.e("hae " + e)
            mListener?.onError()
            throw e
        }finally {
            fis.close()
        }
    }

    override fun contentType(): MediaType? {
        return mediaType
    }
}

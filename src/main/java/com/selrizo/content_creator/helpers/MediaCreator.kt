/*
 * Builds edited videos with the EpEditor library: mergeVideos trims and joins the clips in
 * videoList, lays each textList image over the frame, and writes NFT metadata into the output's
 * artist tag, while giveAudio and giveDub mix a music or dub track into an existing video and
 * extractSound pulls audio out as MP3. createNewMetadata and mergeVideos share the state in
 * videoMetadata, lastNFTId and newMetadataCreated. The parcel carries only the string, number and
 * flag fields, so videoList, textList, audio and dub are null after restoring. The companion reads
 * the duration limits from remote config when it is first used and adds timed watermark images to
 * a finished video.
 */
package com.selrizo.content_creator.helpers

import MiveRio.EpDraw
import MiveRio.EpEditor
import MiveRio.EpVideo
import MiveRio.OnEditorListener

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.selrizo.content_creator.interfaces.FFMpegListener
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.content_creator.models.MediaText
import com.selrizo.content_creator.models.MediaVideo
import com.selrizo.content_creator.models.WatermarkTime
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.NFTHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.models.configs.BaseConfig
import com.google.gson.Gson

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale

import timber.log.Timber

class MediaCreator : Parcelable{
    /**
     * Not written to the parcel.
     */
    var videoList: ArrayList<MediaVideo>? = null
    var textList: ArrayList<MediaText>? = null
    var audio: MediaSound? = null
    var dub: MediaSound? = null
    var extractedAudioUri = ""
    var currentDuration: Long = 0
    /**
     * mergeVideos and giveAudio take their own mainVolume parameter and do not read this field.
     */
    var mainVolume: Float = 1f
    var useOriSound = true

    var resultUriVideo = ""
    var resultUriAudio = ""
    var resultUriThumbnail = ""
    var videoMetadata = ""
    /**
     * True only after createNewMetadata runs; mergeVideos sets it false when it reuses an existing
     * NFT id.
     */
    var newMetadataCreated = false
    var lastNFTId = ""

    /**
     * Records nftId as lastNFTId and stores the string that NFTHelper builds from the ids, final
     * size, duration and user, which mergeVideos then puts in the output's artist tag.
     */
    fun createNewMetadata(finaleWidth:Int, finaleHeight: Int, duration:Long, nftId: String, nftCode: String, userId: String){
        lastNFTId = nftId
        videoMetadata = NFTHelper.createMetadata(nftId, nftCode, finaleWidth, finaleHeight, duration, userId)
        newMetadataCreated = true
    }

    fun extractSound(pathVideo: String, pathOutput: String, listener: OnEditorListener) {
        EpEditor.demuxer(pathVideo, pathOutput, EpEditor.Format.MP3, listener)
    }

    /**
     * Mixes the selected audio track into pathVideo and writes the result to pathOutput; when
     * audio or its uri is null nothing runs and the listener is never called.
     */
    fun giveAudio(context: Activity, pathVideo: String, pathOutput: String, mainVolume: Float, soundVolume: Float, startAudioSecond: Float, durationAudioSecond: Float, listener: OnEditorListener) {
        var pathAudio: String? = audio?.uri

        if(pathAudio != null){
            // Content URIs are copied to a temporary file first
            if(pathAudio.startsWith("content:")){
                val saveDir = Utility.getOutputDirectory(context, "Temp")
                // The temp file name is the current time to the millisecond, placed in the app's
                // Temp directory.
                val outFile = File(saveDir, SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(System.currentTimeMillis()))
                val copyStatus = Utility.getCopyURI(context, Uri.parse(pathAudio), outFile)
                // If the copy does not report 1, the original content URI string is passed on
                // unchanged.
                if(copyStatus == 1){
                    pathAudio = outFile.path
                }
            }

            EpEditor.music(pathVideo, pathAudio, pathOutput, mainVolume, soundVolume, startAudioSecond, durationAudioSecond, listener)
        }
    }

    /**
     * Works like giveAudio but uses dub and does not copy content URIs; a null dub uri skips the
     * mix and the listener.
     */
    fun giveDub(pathVideo: String, pathOutput: String, mainVolume: Float, soundVolume: Float, startAudioSecond: Float, durationAudioSecond: Float, listener: OnEditorListener) {
        val pathAudio = dub?.uri

        pathAudio?.run {
            EpEditor.music(pathVideo, pathAudio, pathOutput, mainVolume, soundVolume, startAudioSecond, durationAudioSecond, listener)
        }
    }

    /**
     * Scales the output, builds one trimmed EpVideo per clip with the text overlays, picks or
     * reuses the artist metadata, then merges all clips into path.
     */
    fun mergeVideos(path: String, width: Int, height: Int, rotation: Int, mainVolume: Float, nftId: String, nftCode: String, userId: String, listener: OnEditorListener) {
        var epVideos: ArrayList<EpVideo>? = null
        // For rotation 90 or 270 width and height swap, so a 1080x1920 recording with rotation 90
        // gives finaleWidth 1920 and finaleHeight 1080.
        val finaleWidth = if(rotation == 90 || rotation == 270) height else width
        val finaleHeight = if(rotation == 90 || rotation == 270) width else height
        val outputOption = EpEditor.OutputOption(path)
        var videosDuration: Long = 0
        Timber.e("width $width height $height rotation $rotation")
        val MAX_WIDTH = 640
        val calculatedH:Int
        val newFinaleH: Int
        val newFinaleW: Int

        // Scale down to the maximum width, keeping the height even
        if(finaleWidth > MAX_WIDTH){
            // For 1080x1920, 640 / 1080 * 1920 = 1137.78, which truncates to 1137 and is raised to
            // 1138; for 1920x1080 it gives 360, already even.
            calculatedH = ((MAX_WIDTH.toFloat() / finaleWidth) * finaleHeight).toInt()
            newFinaleH = if(calculatedH % 2 != 0) calculatedH.plus(1) else calculatedH
            newFinaleW = MAX_WIDTH
        }else{
            newFinaleH = finaleHeight
            newFinaleW = finaleWidth
        }
        Timber.e("finaleWidth $newFinaleW finaleHeight $newFinaleH")
        outputOption.setWidth(newFinaleW)
        outputOption.setHeight(newFinaleH)
        outputOption.frameRate = 30
        outputOption.bitRate = 1.5F

        videoList?.run {
            epVideos = ArrayList(size)
            for (video in this) {
                val epVideo = EpVideo(video.uri)

                // Times are in milliseconds, so start 2000 and end 7000 give clip(2.0, 5.0); a
                // clip whose range equals its full duration is left untrimmed.
                if(video.duration != video.endTime - video.startTime){
                    epVideo.clip(video.startTime.toFloat() / 1000, (video.endTime - video.startTime).toFloat() / 1000)
                }

                // Each text covers the frame during its time range, shifted to this clip's start on
                // the time line, in whole seconds (a range outside the clip draws nothing).
                textList?.forEach {
                    // With 2000 ms of earlier clips, a text from 3500 to 6200 ms gives
                    // floorDiv(1500, 1000) = 1 and floorDiv(5199, 1000) = 5, so the start rounds
                    // down and the end rounds up.
                    epVideo.addDraw(EpDraw(it.uri, 0, 0, newFinaleW.toFloat(), newFinaleH.toFloat(), false,
                        Math.floorDiv(it.startTime - videosDuration, 1000L).toInt(), Math.floorDiv(it.endTime - videosDuration + 999, 1000L).toInt()))
                }

                // The running total of trimmed lengths is the offset for the next clip's texts and
                // the duration passed into new metadata.
                videosDuration += (video.endTime - video.startTime)

                epVideos?.add(epVideo)
            }
        }

        // A single video is re-minted: its existing NFT metadata is reused when present
        val isReminting = videoList?.size == 1
        // The path is empty when there is not exactly one video or its uri is null.
        var oldVideoPath = if(isReminting) videoList?.get(0)?.uri ?: "" else ""
        val oldVideoFile = File(oldVideoPath)

        if(isReminting){
            // If the single file does not exist, no artist metadata is set and the shared metadata
            // fields keep their previous values.
            if(oldVideoFile.exists()){
                val retriever = MediaMetadataRetriever()
                var extractArtist = ""

                try {
                    retriever.setDataSource(oldVideoFile.path)
                    // A missing artist tag makes extractMetadata return null, so the !! throws and
                    // the catch below creates new metadata while extractArtist is still blank.
                    extractArtist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)!!

                    val oldMetadata = NFTHelper.readMetadata(extractArtist)

                    // A blank nft_id means the tag holds no usable NFT, so new metadata is made;
                    // otherwise the existing tag and id are kept as they are.
                    if(oldMetadata.nft_id.isBlank()){
                        createNewMetadata(newFinaleW, newFinaleH, videosDuration, nftId, nftCode, userId)
                        outputOption.metadataArtist = videoMetadata
                    }else{
                        lastNFTId = oldMetadata.nft_id
                        videoMetadata = extractArtist
                        newMetadataCreated = false
                        outputOption.metadataArtist = extractArtist
                    }
                } catch (e: Exception) {
                    Timber.e("No metadata artist: $e")
                    // If reading failed after the tag was already read, no artist metadata is set
                    // on the output.
                    if(extractArtist.isBlank()){
                        createNewMetadata(newFinaleW, newFinaleH, videosDuration, nftId, nftCode, userId)
                        outputOption.metadataArtist = videoMetadata
                    }
                } finally {
                    retriever.release()
                }
            }
        }else{
            // Zero or several videos always get new metadata; a null videoList still records it
            // with duration 0, but no merge follows.
            createNewMetadata(newFinaleW, newFinaleH, videosDuration, nftId, nftCode, userId)
            outputOption.metadataArtist = videoMetadata
        }

        // The merge runs only when videoList was not null; otherwise the listener is never called.
        epVideos?.let { EpEditor.merge(it, outputOption, mainVolume, listener) }
    }

    /**
     * The fields must be read in the same order writeToParcel writes them, and null strings become
     * empty strings.
     */
    constructor(parcel: Parcel) {
        extractedAudioUri = parcel.readString() ?: ""
        currentDuration = parcel.readLong()
        mainVolume = parcel.readFloat()
        useOriSound = parcel.readByte() != 0.toByte()
        resultUriVideo = parcel.readString() ?: ""
        resultUriAudio = parcel.readString() ?: ""
        resultUriThumbnail = parcel.readString() ?: ""
        videoMetadata = parcel.readString() ?: ""
        newMetadataCreated = parcel.readByte() != 0.toByte()
        lastNFTId = parcel.readString() ?: ""
    }

    constructor()

    /**
     * videoList, textList, audio and dub are not written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extractedAudioUri)
        parcel.writeLong(currentDuration)
        parcel.writeFloat(mainVolume)
        parcel.writeByte(if (useOriSound) 1 else 0)
        parcel.writeString(resultUriVideo)
        parcel.writeString(resultUriAudio)
        parcel.writeString(resultUriThumbnail)
        parcel.writeString(videoMetadata)
        parcel.writeByte(if (newMetadataCreated) 1 else 0)
        parcel.writeString(lastNFTId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaCreator> {

        /**
         * Runs once, when the companion is first touched, which also happens when a MediaCreator
         * is restored from a parcel.
         */
        private val baseMaxDuration = Gson().fromJson(FirebaseHelper.getStringConfig("base_config"), BaseConfig::class.java).create_video_max_duration

        /**
         * The upper limit is the configured value plus 1000, so 60000 becomes 61000, while
         * MIN_DURATION and MIN keep the configured value.
         */
        private val maxDuration = baseMaxDuration.plus(1000)
        val MIN_DURATION = baseMaxDuration
        val MAX_DURATION = maxDuration
        val MIN = baseMaxDuration

        /**
         * Draws each watermark bitmap over the whole frame between its start and end seconds,
         * re-encodes at the given size with the metadata string, and reports only success or
         * failure to listener.
         */
        fun addWatermark(context: Context, video_uri: String, watermarkTimes: ArrayList<WatermarkTime>, width: Float, height: Float, path: String, metadata: String, listener: FFMpegListener) {
            val outputOption = EpEditor.OutputOption(path)

            val epVideo = EpVideo(video_uri)

            outputOption.setWidth(width.toInt())
            outputOption.setHeight(height.toInt())
            outputOption.frameRate = 30
            outputOption.bitRate = 1.5F
            outputOption.metadataArtist = metadata

            // Counts only the watermarks that have a bitmap
            var index = 0
            for (watermarkTime in watermarkTimes) {
                val bitmap = watermarkTime.bitmap
                if(bitmap != null){
                    // Numbered names keep the bitmaps of one call apart; each call starts again at
                    // logo_temp0.png and overwrites earlier files.
                    val fileLogo = getFileFromBitmap(context, "logo_temp$index.png", bitmap)
                    epVideo.addDraw(EpDraw(fileLogo.path, 0, 0, width, height, false, watermarkTime.startSecond, watermarkTime.endSecond))
                    index++
                }
            }

            // Passes EpEditor results on to the FFMpegListener and ignores progress.
            EpEditor.exec(epVideo, outputOption, object : OnEditorListener {
                override fun onSuccess() {
                    listener.onSuccess()
                }

                override fun onFailure() {
                    listener.onFailed()
                }

                override fun onProgress(progress: Float) {
                }
            })
        }

        /**
         * Compresses the bitmap to PNG in memory at quality 100, then writes it into the cache
         * directory, replacing any file of the same name.
         */
        fun getFileFromBitmap(context: Context, fileName: String, bitmap: Bitmap): File {
            val path: File = context.cacheDir
            val fileLogo = File(path, fileName)
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val fOut = FileOutputStream(fileLogo)
            val byteArr: ByteArray = bos.toByteArray()
            fOut.write(byteArr)
            fOut.flush()
            fOut.close()

            return fileLogo
        }

        override fun createFromParcel(parcel: Parcel): MediaCreator {
            return MediaCreator(parcel)
        }

        override fun newArray(size: Int): Array<MediaCreator?> {
            return arrayOfNulls(size)
        }
    }
}

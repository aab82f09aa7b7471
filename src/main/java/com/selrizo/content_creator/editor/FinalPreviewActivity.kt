/*
 * Previews an edited set of video clips and exports them as one post. The preview plays the clips
 * through the base class's player, while a background sound and a recorded dub play in separate
 * MediaPlayers that are seeked to match the video position. Buttons open screens for sound,
 * volume, dub, text, clip order and cover, and their results are written back into the shared
 * MediaCreator in onActivityResult. Export runs startCreatingVideo, then prepareNFT, then a chain
 * of createVideo steps picked by getNextType, where each step's output file is the next step's
 * input. The chain ends in goToNextPage, which builds a SendPosting and opens the captioning
 * screen.
 */
package com.selrizo.content_creator.editor

import MiveRio.OnEditorListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import com.selrizo.content_creator.activities.BaseVideoPlayerActivity
import com.selrizo.content_creator.databinding.ActivityFinalPreviewBinding
import com.selrizo.content_creator.di.editorModule
import com.selrizo.content_creator.editor.clips.activities.ArrangeClipsActivity
import com.selrizo.content_creator.editor.dub.activities.RecordDubActivity
import com.selrizo.content_creator.editor.picksound.activities.ControlAudioActivity
import com.selrizo.content_creator.editor.picksound.activities.PickSoundActivity
import com.selrizo.content_creator.editor.text.VideoEditActivity
import com.selrizo.content_creator.helpers.MediaCreator
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.content_creator.models.MediaText
import com.selrizo.content_creator.models.MediaVideo
import com.selrizo.content_creator.prepare.activities.PreparePostActivity
import com.selrizo.content_creator.thumbnail.activities.ThumbnailActivity
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.eatline_core.models.SendPosting
import com.selrizo.eatline_core.models.configs.NFTConfig
import com.selrizo.eatline_core.widgets.LoadingProgressPercentConcat
import com.selrizo.eatline_resto.models.MerchantModel
import com.selrizo.eatline_resto.models.RelatedMenu
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.Gson
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import timber.log.Timber

/**
 * Open so that a subclass can override the result handlers and goToCaptioning while keeping the
 * player and export logic.
 */
open class FinalPreviewActivity: BaseVideoPlayerActivity() {

    companion object{
        /**
         * The only public request code; the other request codes are private and are used only in
         * this class's onActivityResult.
         */
        const val REQ_CODE = 10018

        /**
         * Every request code is distinct, so onActivityResult can tell which launched screen is
         * returning.
         */
        private const val REQ_CODE_SOUND = 10011
        private const val REQ_CODE_DUB = 10013
        private const val REQ_CODE_EDIT_TEXT = 10014
        private const val REQ_CODE_CLIPS = 10015
        private const val REQ_CODE_FINAL = 10017
        private const val REQ_CODE_CONTROL = 10019
        private const val REQ_CODE_THUMBNAIL = 14512

        /**
         * Step ids for the export chain, run in the order merge, sound, dub, extract sound.
         * reportProgress uses id minus one as the progress stage index, so the stages are 0 to 3,
         * which matches processCount.
         */
        private const val PROCESS_MERGE = 1
        private const val PROCESS_SOUND = 2
        private const val PROCESS_DUB = 3
        private const val PROCESS_EXTRACT_SOUND = 4
    }
    init {
        // Runs at construction, before onCreate, so the editor module is loaded before the lazy
        // viewModel delegate for vm is first read.
        loadKoinModules(listOf(editorModule))
    }

    lateinit var binding: ActivityFinalPreviewBinding

    /**
     * Read once, on first access. On API 33 and up the typed getParcelableExtra overload is used.
     * The menus from the separate "related_menu" extra are attached to the merchant, and they are
     * dropped when no merchant extra exists.
     */
    val merchant: MerchantModel? by lazy {
        val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("merchant", MerchantModel::class.java)
        } else {
            intent.getParcelableExtra("merchant") as? MerchantModel
        }

        item?.apply {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("related_menu", RelatedMenu::class.java)
            } else {
                intent.getParcelableArrayListExtra<RelatedMenu>("related_menu")
            })?.let { menus ->
                related_menu = menus
            }
        }

        item
    }

    /**
     * The one store of all edit state for this screen. It is built on first access from the
     * launching intent, and videoList stays null when the "videos" extra is missing, which is why
     * every use goes through a safe call.
     */
    val mediaCreator: MediaCreator by lazy {
        MediaCreator().apply {
            currentDuration = intent.getLongExtra("current_duration", 0L)
            videoList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra("videos", MediaVideo::class.java)
            } else {
                intent.getParcelableArrayListExtra("videos")
            }
        }
    }

    /**
     * Loaded on first access. goToNextPage builds a post only when this is non-null and has a
     * non-blank serverId.
     */
    private val user: EatlineUser? by lazy {
        DataStoreHelper.getEatlineUserAwait(this)
    }

    /**
     * Set to false before the sound picker opens, and set to true when that picker returns without
     * a usable result.
     */
    var isSoundCancel = false

    /**
     * Plays the chosen background sound beside the video. processAudio rebuilds it.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Plays the recorded dub beside the video. processDub rebuilds it.
     */
    private var dubPlayer: MediaPlayer? = null

    /**
     * Collects the intermediate files from the export chain. A step's output is added only when
     * another step will use it as input.
     */
    val junkFile = arrayListOf<String>()

    /**
     * Number of stages passed to the loading dialog, one for each PROCESS step id.
     */
    val processCount = 4

    val vm: FinalPreviewVM by viewModel()

    /**
     * Filled by the prepareNFT callback and then passed to mergeVideos in the merge step.
     */
    var nftIdGlobal = ""
    var nftCodeGlobal = ""

    override val playerView: StyledPlayerView get() {
        return binding.pvPreview
    }

    override val playButtonView: View? get() {
        return binding.playControl
    }

    /**
     * Each time the video is prepared, both audio players are rebuilt so that fresh players exist
     * for the next playAudio.
     */
    override fun videoPrepared() {
        processAudio()
        processDub()
    }

    override fun videoPlayed() {
        // offset the audio by the length of the clips already played
        player?.let { p ->
            var dur = 0L
            // Sums the full duration of every clip before the current playlist window. For
            // example, in window 2 after clips of 3000 and 4000 ms, at position 1500, the sum is
            // 7000 and playAudio receives 8500.
            for(i in 0 until p.currentWindowIndex){
                mediaCreator.videoList?.get(i)?.let {
                    dur += it.duration
                }
            }

            playAudio(dur + p.currentPosition)
        }
    }

    /**
     * Pauses both audio players, then prepares the playlist again from the start.
     */
    override fun videoEnded() {
        pauseAudio()
        videoRestarted()
    }

    /**
     * Passes the current clip list, original-sound flag and main volume to the base class's
     * prepareMedia. Nothing is prepared when videoList is null.
     */
    override fun videoRestarted() {
        mediaCreator.videoList?.let {
            prepareMedia(it, mediaCreator.useOriSound, mediaCreator.mainVolume, true)
        }
    }

    /**
     * Each call has its own try. MediaPlayer throws IllegalStateException when stop is called on a
     * released player, and the completion listeners release players without clearing these fields,
     * so one failure must not skip the rest.
     */
    override fun videoReleased() {
        try {
            mediaPlayer?.stop()
        } catch (ex: Exception){ }

        try {
            mediaPlayer?.release()
        } catch (ex: Exception){ }
        try {
            dubPlayer?.stop()
        } catch (ex: Exception){ }

        try {
            dubPlayer?.release()
        } catch (ex: Exception){ }
    }

    override fun videoPaused() {
        pauseAudio()
    }

    /**
     * Each read inflates a new binding and replaces the field, so the base class must read this
     * before any code here touches binding.
     */
    override val layout: View get() {
        binding = ActivityFinalPreviewBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A sound passed in at launch is preselected, and the clips' own audio is muted by setting
        // mainVolume to 0.
        if(intent.hasExtra("selected_sound")){
            mediaCreator.audio = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("selected_sound", MediaSound::class.java)
            } else {
                intent.getParcelableExtra("selected_sound") as? MediaSound
            }

            mediaCreator.mainVolume = 0f
        }

        mediaCreator.audio?.let {
            if(it.uri.isNotBlank()) {
                // This is set before setBasicListeners attaches the checked listener, so checking
                // the button here does not open the sound picker.
                binding.btnSound.isChecked = true
            }
        }

        setBasicListeners()

        // Checks the total clip length at once, so an overlong selection is sent straight to clip
        // arrangement.
        getDurationClip()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setBasicListeners(){
        // Single taps toggle playback. The double-tap, long-press and tap-up handlers only log.
        val gDetector = GestureDetector(binding.pvPreview.context, object:
            GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                Timber.e("onDoubleTap")

                return super.onDoubleTap(e)
            }

            // Fires only after the double-tap timeout, so a double tap does not also toggle
            // playback. It pauses through pauseVideo, which also stops the audio through
            // videoPaused, and it resumes by setting playWhenReady.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                player?.let {
                    if(it.playWhenReady){
                        FirebaseHelper.sendAnalyticsEvent(this@FinalPreviewActivity, "eatline_pause_video", emptyMap())

                        binding.playControl.visibility = View.VISIBLE
                        pauseVideo()
                    }
                    else{
                        FirebaseHelper.sendAnalyticsEvent(this@FinalPreviewActivity, "eatline_play_video", emptyMap())

                        binding.playControl.visibility = View.GONE
                        it.playWhenReady = true
                    }
                }

                return false
            }

            override fun onLongPress(e: MotionEvent) {
                Timber.e("onLongPress")
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                Timber.e("onSingleTapUp")
                return super.onSingleTapUp(e)
            }
        })
        // Returns true for every event, so the player view's own touch handling never sees them
        // and only the gesture detector reacts.
        binding.pvPreview.setOnTouchListener { _, motionEvent ->
            gDetector.onTouchEvent(motionEvent)
            true
        }

        binding.btnPreparePost.setOnClickListener {
            // Disabled to block repeat taps. goToNextPage, or the failed length check below,
            // enables it again.
            binding.btnPreparePost.isEnabled = false

            var durationUsed = 0L

            // Totals the trimmed length of each clip. For example, clips trimmed 0–4000 and
            // 1000–3000 give 6000 ms, which passes the 5000 ms lower bound.
            mediaCreator.videoList?.forEach {
                durationUsed += (it.endTime - it.startTime)
            }

            if(durationUsed >= 5000L && durationUsed <= MediaCreator.MAX_DURATION) {
                mediaCreator.videoList?.let {
                    // Sends the first clip's file straight to goToNextPage and does not run the
                    // createVideo chain.
                    goToNextPage(Uri.fromFile(File(it[0].uri)))
                }
            }
            else {
                Toast.makeText(this, "Durasi video antara 5 sampai 60 detik", Toast.LENGTH_SHORT).show()
                binding.btnPreparePost.isEnabled = true
            }
        }

        // Checking opens the sound picker, with its result arriving under REQ_CODE_SOUND.
        // Unchecking drops the sound, and this also happens when onActivityResult unchecks the
        // button after a cancelled pick.
        binding.btnSound.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                isSoundCancel = false

                startActivityForResult(Intent(this, PickSoundActivity::class.java), REQ_CODE_SOUND)
            }
            else{
                removeSoundMedia()
            }
        }

        binding.btnConVol.setOnClickListener {
            // Sends the current dub, sound and original volume. processReturnControlAudio reads
            // the answer back under the same keys.
            val intent = Intent(this, ControlAudioActivity::class.java)

            intent.putExtra("current_duration", mediaCreator.currentDuration)
            intent.putExtra("videos", mediaCreator.videoList)
            intent.putExtra("vol_ori", mediaCreator.mainVolume)

            intent.putExtra("dub", mediaCreator.dub)
            intent.putExtra("audio", mediaCreator.audio)

            startActivityForResult(intent, REQ_CODE_CONTROL)
        }

        binding.btnDub.setOnClickListener {
            // Sends the current original-sound flag. processReturnDub reads it back under
            // "use_ori_sound".
            val intent = Intent(this, RecordDubActivity::class.java)

            intent.putExtra("current_duration", mediaCreator.currentDuration)
            intent.putExtra("videos", mediaCreator.videoList)
            intent.putExtra("use_ori_sound", mediaCreator.useOriSound)

            startActivityForResult(intent, REQ_CODE_DUB)
        }

        binding.btnText.setOnClickListener {
            // Only the clips and duration are sent. The returned texts are appended to textList in
            // onActivityResult.
            val intent = Intent(this, VideoEditActivity::class.java)
            intent.putExtra("current_duration", mediaCreator.currentDuration)
            intent.putExtra("videos", mediaCreator.videoList)

            startActivityForResult(intent, REQ_CODE_EDIT_TEXT)
        }

        binding.btnClips.setOnClickListener {
            // Asks for confirmation whenever a dub or text exists, because processReturnClips
            // clears the dub when new clips come back.
            if(mediaCreator.dub == null && mediaCreator.textList == null) {
                arrangeClips()
            }
            else {
                Widgets.showAlertDialog(this,
                    "Perubahan klip akan menghapus sulih suara saat ini. Lanjutkan?",
                    "OK", "Batal", true,
                    object: AlertDialogInterface {
                        override fun onPositiveButtonClicked() {
                            arrangeClips()
                        }

                        override fun onNegativeButtonClicked() { }
                    })
            }
        }

        // The new flag takes effect only on the next prepareMedia, so playback is paused and the
        // playlist is prepared again.
        binding.btnOriSound.setOnCheckedChangeListener { _, isChecked ->
            mediaCreator.useOriSound = isChecked
            pauseVideo()
            videoRestarted()
        }

        binding.btnBackPreview.setOnClickListener {
            finish()
        }

        binding.btnCover.setOnClickListener {
            // The chosen cover returns as a byte array, which loadThumbnail decodes.
            startActivityForResult(
                Intent(this, ThumbnailActivity::class.java).apply {
                    putExtra("current_duration", mediaCreator.currentDuration)
                    putExtra("videos", mediaCreator.videoList)
                }, REQ_CODE_THUMBNAIL)
        }
    }

    /**
     * When set, createThumbnail uses this cover instead of a frame grabbed from the video.
     */
    private var thumbnail: Bitmap? = null

    private fun loadThumbnail(data: Intent) {
        data.getByteArrayExtra("thumbnail")?.let {
            // Leaves the previous cover in place when the result has no "thumbnail" bytes.
            thumbnail = BitmapFactory.decodeByteArray(it, 0, it.size)
        }
    }

    /**
     * The clips are replaced in place with clear and addAll, so the same list object stays in
     * mediaCreator. Nothing changes when the "videos" extra is missing, and when videoList is null
     * the new clips are not stored.
     */
    open fun processReturnClips(data: Intent){
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableArrayListExtra("videos", MediaVideo::class.java)
        } else {
            data.getParcelableArrayListExtra("videos")
        })?.let {
            mediaCreator.videoList?.clear()
            mediaCreator.videoList?.addAll(it)

            // the clips changed, so the current dub is dropped
            mediaCreator.dub = null

            // Checks the new total length, which may open clip arrangement again.
            getDurationClip()
        }
    }

    /**
     * The dub becomes null when the result has no "dub" extra. The original-sound flag keeps its
     * current value when that extra is absent, and the toggle is synced to it.
     */
    open fun processReturnDub(data: Intent){
        mediaCreator.dub = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("dub", MediaSound::class.java)
        } else {
            data.getParcelableExtra("dub") as? MediaSound
        }

        mediaCreator.useOriSound = data.getBooleanExtra("use_ori_sound", mediaCreator.useOriSound)
        binding.btnOriSound.isChecked = mediaCreator.useOriSound

        // Rebuilds dubPlayer from the new dub, or leaves it null when there is none.
        processDub()
    }

    /**
     * Releases and clears the sound player so that a later playAudio has nothing to start.
     */
    open fun removeSoundMedia(){
        mediaPlayer?.release()
        mediaPlayer = null

        mediaCreator.audio = null
    }

    /**
     * Replaces both the dub and the sound from the result, so a missing extra clears that track.
     * Original volume falls back to 1 when "vol_ori" is absent.
     */
    open fun processReturnControlAudio(data: Intent) {
        mediaCreator.dub = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("dub", MediaSound::class.java)
        } else {
            data.getParcelableExtra("dub") as? MediaSound
        }

        mediaCreator.audio = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("audio", MediaSound::class.java)
        } else {
            data.getParcelableExtra("audio") as? MediaSound
        }

        mediaCreator.mainVolume = data.getFloatExtra("vol_ori", 1f)

        // Both players are rebuilt so that they pick up the new tracks.
        processAudio()
        processDub()
    }

    /**
     * A result without "selected_sound" sets the sound to null, and processAudio then leaves
     * mediaPlayer null.
     */
    open fun processReturnSound(data: Intent) {
        mediaCreator.audio = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableExtra("selected_sound", MediaSound::class.java)
        } else {
            data.getParcelableExtra("selected_sound") as? MediaSound
        }

        processAudio()
    }

    /**
     * Always releases the old player first. A new one is created only when a sound with a uri
     * exists, and its completion listener releases it once the sound finishes.
     */
    fun processAudio(){
        mediaPlayer?.release()
        mediaPlayer = null

        mediaCreator.audio?.let {
            it.uri?.let { suri ->
                Timber.e("uri sound $suri")
                val audioUri = Uri.parse(suri)

                mediaPlayer = MediaPlayer.create(this, audioUri)
                mediaPlayer?.setOnCompletionListener { player ->
                    player.release()
                }
            }
        }
    }

    /**
     * Same as processAudio, but for the dub track and dubPlayer.
     */
    fun processDub(){
        dubPlayer?.release()
        dubPlayer = null

        mediaCreator.dub?.let {
            it.uri?.let { suri ->
                Timber.e("uri dub $suri")
                val audioUri = Uri.parse(suri)

                dubPlayer = MediaPlayer.create(this, audioUri)
                dubPlayer?.setOnCompletionListener { player ->
                    player.release()
                }
            }
        }
    }

    /**
     * additional_time is the video position in ms. Each track seeks to its own startTime plus that
     * offset, converted to Int. For example, startTime 2000 with offset 8500 seeks to 10500.
     */
    fun playAudio(additional_time: Long = 0) {
        try {
            mediaPlayer?.apply {
                seekTo(((mediaCreator.audio?.startTime ?: 0L) + additional_time).toInt())

                // With no sound the volume falls back to 1, and with no dub it falls back to 0.
                setVolume(mediaCreator.audio?.volume ?: 1f,
                    mediaCreator.audio?.volume ?: 1f)

                start()
            }
        } catch (e: Exception){}
        // Has its own try, so a failure in the sound player does not stop the dub from starting.
        try {
            dubPlayer?.apply {
                seekTo(((mediaCreator.dub?.startTime ?: 0L) + additional_time).toInt())

                setVolume(mediaCreator.dub?.volume ?: 0f,
                    mediaCreator.dub?.volume ?: 0f)

                start()
            }
        } catch (e: Exception){}
    }

    /**
     * Each pause has its own try, so a failure in one player does not skip pausing the other.
     */
    fun pauseAudio() {
        try {
            mediaPlayer?.pause()
        } catch (e: Exception){}
        try {
            dubPlayer?.pause()
        } catch (e: Exception){}
    }

    /**
     * The arranged list returns under REQ_CODE_CLIPS and is applied by processReturnClips.
     */
    fun arrangeClips(){
        val intent = Intent(this, ArrangeClipsActivity::class.java)

        intent.putExtra("current_duration", mediaCreator.currentDuration)
        intent.putExtra("videos", mediaCreator.videoList)

        startActivityForResult(intent, REQ_CODE_CLIPS)
    }

    /**
     * The editor failure callbacks call this, and they may run off the main thread, so the dialog
     * and button changes are posted to the UI thread.
     */
    fun resetOnUiThread(){
        runOnUiThread {
            try {
                hideLoadingProgress()
                binding.btnPreparePost.isEnabled = true
            } catch (e: Exception) { }
        }
    }

    private fun hideLoadingProgress(){
        LoadingProgressPercentConcat.finishingProgress()
        LoadingProgressPercentConcat.hide()
    }

    /**
     * While the file is 300 KB or more, with KB taken by integer division of bytes by 1024, it
     * rewrites the file as WEBP at the given quality and tries again with quality lowered by 5,
     * for example 85, then 80, then 75. Any exception returns the path as it stands.
     */
    fun compressMetaImage(meta_file: File, meta_bitmap: Bitmap, quality: Int) : String{
        try {
            if(meta_file.length()/1024 >= 300){
                val bygar = ByteArrayOutputStream()
                meta_bitmap.compress(Bitmap.CompressFormat.WEBP, quality, bygar)
                val fo = FileOutputStream(meta_file)
                fo.write(bygar.toByteArray())
                fo.flush()
                fo.close()

                Timber.e("thumbnail 4")
                return compressMetaImage(meta_file, meta_bitmap, quality - 5)
            }
            else{
                Timber.e("thumbnail 5")
                return meta_file.path
            }
        } catch (ex: Exception){
            return meta_file.path
        }
    }

    fun createThumbnail(filePath: String): String{
        return try {
            // Uses the chosen cover when there is one, otherwise a MINI_KIND frame from the video.
            // A null frame fails the `!!`, and that failure returns "".
            val mBitmap: Bitmap = thumbnail?: ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND)!!
            Timber.e("thumbnail 2")
            // Named by the current time in ms, then shrunk by compressMetaImage starting at
            // quality 85.
            val thisMetaFile = Utility.bitmapToCacheFile(this, mBitmap,
                "${System.currentTimeMillis()}_thumb.webp")
            Timber.e("thumbnail 3")
            compressMetaImage(thisMetaFile, mBitmap, 85)
        } catch (ex: Exception) {
            Timber.e("createThumbnail $ex")
            ""
        }
    }

    /**
     * Fetches an id and code with the user's credentials, stores them for the merge step, and then
     * starts the chain.
     */
    fun prepareNFT(type: Int, width: Int, height: Int, rotation: Int, necessary: Boolean){
        vm.getNFT(this, HttpHelper.getMapPrimaryCredential(this)) { nftId, nftCode, code, msg ->
            nftIdGlobal = nftId
            nftCodeGlobal = nftCode

            // The chain starts when the id is not required. When it is required, it starts only
            // for a non-blank id other than "0". Otherwise the dialog offers a retry, which shows
            // the progress again and repeats this call with the same arguments.
            if(!necessary || (necessary && (nftId.isNotBlank() && nftId != "0"))) {
                createVideo(type, getNewFile().path, null, width, height, rotation)
            }
            else{
                LoadingProgressPercentConcat.hide()
                binding.btnPreparePost.isEnabled = true

                Widgets.showCustomDialog(this, "Error: $code",
                    msg, "Coba Lagi", "Batal", true,
                    object: AlertDialogInterface {
                        override fun onPositiveButtonClicked() {
                            binding.btnPreparePost.isEnabled = false
                            LoadingProgressPercentConcat.show(this@FinalPreviewActivity, processCount)
                            prepareNFT(type, width, height, rotation, necessary)
                        }

                        override fun onNegativeButtonClicked() { }

                    })
            }
        }
    }


    /**
     * Runs one export step into outputFile. On success, getNextType picks the next step. A result
     * of -1 sends this step's output to goToNextPage, and any other result records the output in
     * junkFile and feeds it as inputFile to the next step, which gets a fresh file from
     * getNewFile. For example, with a sound whose serverId is blank and no dub, the steps are
     * merge, sound, extract sound, then the next page.
     */
    fun createVideo(type: Int, outputFile: String, inputFile: String?, width: Int, height: Int, rotation: Int){
        Timber.e("createVideo $type")
        when (type) {
            PROCESS_MERGE -> {
                Timber.e("VideoConstants.PROCESS_MERGE")
                // Merges from mediaCreator's own clip list, so inputFile is not used here. The
                // clips' audio is muted unless original sound is on, and the stored ids plus the
                // user's serverId are passed along.
                mediaCreator.mergeVideos(outputFile, width, height, rotation,
                    if(mediaCreator.useOriSound) mediaCreator.mainVolume else 0f,
                    nftIdGlobal, nftCodeGlobal,
                    user?.serverId?:"",
                    object: OnEditorListener {
                        override fun onSuccess() {
                            // Editor callbacks may arrive off the main thread, so the next step
                            // and any navigation start on the UI thread.
                            runOnUiThread {
                                try {
                                    val newType = getNextType(type)
                                    if(newType == -1){
                                        goToNextPage(Uri.fromFile(File(outputFile)))
                                    }
                                    else{
                                        junkFile.add(outputFile)

                                        createVideo(newType, getNewFile().path, outputFile,
                                            width, height, rotation)
                                    }
                                } catch (ex: Exception){
                                    ex.printStackTrace()
                                }
                            }
                        }

                        override fun onFailure() {
                            Timber.e("failed merging")
                            resetOnUiThread()
                        }

                        override fun onProgress(progress: Float) {
                            Timber.e("progress $progress")
                            reportProgress(progress, type)
                        }
                    })
            }
            PROCESS_SOUND -> {
                Timber.e("VideoConstants.PROCESS_SOUND")

                mediaCreator.audio?.let {
                    // Without an inputFile, the first clip's file is used. Times are converted
                    // from ms to seconds. For example, startTime 2000 and endTime 17000 give a
                    // start of 2.0 and a length of 15.0.
                    mediaCreator.giveAudio(this,
                        inputFile?:mediaCreator.videoList?.get(0)?.uri?:"",
                        outputFile,
                        if(mediaCreator.useOriSound) mediaCreator.mainVolume else 0f,
                        it.volume,
                        it.startTime/1000f,

                        (it.endTime - it.startTime)/1000f,

                        object: OnEditorListener {
                            override fun onSuccess() {
                                runOnUiThread {
                                    try {
                                        val newType = getNextType(type)
                                        if(newType == -1){
                                            goToNextPage(Uri.fromFile(File(outputFile)))
                                        }
                                        else{
                                            junkFile.add(outputFile)

                                            createVideo(newType, getNewFile().path, outputFile,
                                                width, height, rotation)
                                        }
                                    } catch (ex: Exception){
                                    }
                                }
                            }

                            override fun onFailure() {
                                Timber.e("failed merging")
                                resetOnUiThread()
                            }

                            override fun onProgress(progress: Float) {
                                Timber.e("progress $progress")
                                reportProgress(progress, type)
                            }
                        })
                }?:run {
                    // With no sound, this step writes nothing and forwards inputFile, or
                    // outputFile when inputFile is null.
                    goToNextPage(Uri.fromFile(File(inputFile?:outputFile)))
                }
            }
            PROCESS_DUB -> {
                Timber.e("VideoConstants.PROCESS_DUB")

                mediaCreator.dub?.let {
                    // When a background sound exists, the input's own track is kept at full
                    // volume. Otherwise it is muted unless original sound is on.
                    mediaCreator.giveDub(
                        inputFile?:mediaCreator.videoList?.get(0)?.uri?:"",
                        outputFile,
                        if(mediaCreator.audio != null) 1f else if(mediaCreator.useOriSound) mediaCreator.mainVolume else 0f,
                        it.volume,
                        it.startTime/1000f,

                        (it.endTime - it.startTime)/1000f,

                        object: OnEditorListener {
                            override fun onSuccess() {
                                runOnUiThread {
                                    try {
                                        val newType = getNextType(type)
                                        if(newType == -1){
                                            goToNextPage(Uri.fromFile(File(outputFile)))
                                        }
                                        else{
                                            junkFile.add(outputFile)

                                            createVideo(newType, getNewFile().path, outputFile,
                                                width, height, rotation)
                                        }
                                    } catch (ex: Exception){
                                    }
                                }
                            }

                            override fun onFailure() {
                                Timber.e("failed merging")
                                resetOnUiThread()
                            }

                            override fun onProgress(progress: Float) {
                                Timber.e("progress $progress")
                                reportProgress(progress, type)
                            }
                        })
                }?:run {
                    // With no dub, it forwards the input, falling back to the first clip's file.
                    goToNextPage(Uri.fromFile(File(inputFile?:mediaCreator.videoList?.get(0)?.uri?:"")))
                }
            }
            PROCESS_EXTRACT_SOUND -> {
                Timber.e("VideoConstants.PROCESS_EXTRACT_SOUND")

                // A sound with a server id needs no extraction, so the input goes straight to the
                // next page.
                if(mediaCreator.audio != null && mediaCreator.audio?.serverId?.isNotBlank() == true){
                    goToNextPage(Uri.fromFile(File(inputFile?:mediaCreator.videoList?.get(0)?.uri?:"")))
                    return
                }

                // Extracts the input's audio into a separate mp3 file in the "Temp" directory. The
                // video itself is unchanged, so the same input, not a new output, is passed on.
                val audioPath = getNewFile("Temp", "mp3").path
                mediaCreator.extractSound(inputFile?:mediaCreator.videoList?.get(0)?.uri?:"",
                    audioPath,
                    object: OnEditorListener {
                        override fun onSuccess() {
                            runOnUiThread {
                                try {
                                    // goToNextPage reads this path when the post has no audio id.
                                    mediaCreator.extractedAudioUri = audioPath

                                    val newType = getNextType(type)

                                    if(newType == -1){
                                        goToNextPage(Uri.fromFile(File(inputFile?:mediaCreator.videoList?.get(0)?.uri?:"")))
                                    }
                                    else{
                                        createVideo(newType, getNewFile().path, inputFile?:mediaCreator.videoList?.get(0)?.uri?:"",
                                            width, height, rotation)
                                    }
                                } catch (ex: Exception){
                                    ex.printStackTrace()
                                }
                            }
                        }

                        override fun onFailure() {
                            Timber.e("failed merging")
                            resetOnUiThread()
                        }

                        override fun onProgress(progress: Float) {
                            Timber.e("progress $progress")
                            reportProgress(progress, type)
                        }
                    })
            }
            else -> {
                // Any other type forwards inputFile, which must be non-null here.
                goToNextPage(Uri.fromFile(File(inputFile!!)))
            }
        }
    }

    fun reportProgress(progress: Float, type: Int){
        runOnUiThread {
            // Progress is scaled by 100 against a total of 100, so 0.42 is shown as 42 in stage
            // type − 1, which is stage 0 for a merge.
            LoadingProgressPercentConcat.updateProgress((progress * 100).toLong(), 100L, type - 1,
                "Sedang melakukan\nkompresi video")
        }
    }

    open fun startCreatingVideo(){
        // Shows the progress dialog before the NFT request, with one stage for each step.
        LoadingProgressPercentConcat.show(this, processCount)

        mediaCreator.videoList?.let {
            val lastType = getNextType()

            if(lastType == -1){
                goToNextPage(Uri.fromFile(File(it[0].uri)))
            }
            else{
                // Reads the "nft_config" remote string as JSON. When it is missing, or is JSON
                // null, necessary falls back to false.
                val nftConfig: NFTConfig? = Gson().fromJson(
                    FirebaseHelper.getStringConfig("nft_config"), NFTConfig::class.java)

                // Width, height and rotation are taken from the first clip.
                prepareNFT(lastType, it[0].width, it[0].height, it[0].rotation,
                    nftConfig?.necessary?:false)
            }
        }
    }

    /**
     * Names the file by the current time down to milliseconds. The default directory is the app
     * name followed by " Video", and the default extension is mp4.
     */
    fun getNewFile(
        path : String = "${CommunicationValueManager.getInstance().appName} Video",
        extension : String = "mp4") : File {
        val dir = Utility.getOutputDirectory(
            this,
            path)
        val sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
        val fileName = sdf.format(System.currentTimeMillis()) + ".$extension"
        return File(dir, fileName)
    }

    fun getNextType(lastProcess: Int = 0): Int{
        // Called with no argument, for example by startCreatingVideo, this returns the merge step.
        val result = if(lastProcess == 0){
            // merging always runs first
            PROCESS_MERGE
        }
        else{
            when(lastProcess){
                PROCESS_MERGE -> {
                    // After a merge, a sound comes next when one exists, then a dub. Otherwise the
                    // chain goes to audio extraction.
                    if(mediaCreator.audio != null){
                        PROCESS_SOUND
                    }
                    else if(mediaCreator.dub != null){
                        PROCESS_DUB
                    }
                    else if(mediaCreator.audio != null && mediaCreator.audio?.serverId?.isNotBlank() == true){
                        -1
                    }
                    else{
                        PROCESS_EXTRACT_SOUND
                    }
                }
                PROCESS_SOUND -> {
                    // After the sound step, the dub comes next when one exists. Otherwise the
                    // chain ends if the sound has a server id, and extracts audio if it does not.
                    if(mediaCreator.dub != null){
                        PROCESS_DUB
                    }
                    else if (mediaCreator.audio != null && mediaCreator.audio?.serverId?.isNotBlank() == true) {
                        -1
                    } else {
                        PROCESS_EXTRACT_SOUND
                    }
                }
                PROCESS_DUB -> {
                    // After the dub, the chain ends only for a sound with a server id. Otherwise
                    // extraction runs.
                    if (mediaCreator.audio != null && mediaCreator.audio?.serverId?.isNotBlank() == true) {
                        -1
                    } else {
                        PROCESS_EXTRACT_SOUND
                    }
                }
                PROCESS_EXTRACT_SOUND -> {
                    -1
                }
                else -> {-1}
            }
        }

        Timber.e("getNextType $result")

        return result
    }

    /**
     * Totals the trimmed length of each clip. Over MediaCreator.MAX_DURATION, the post button is
     * hidden, a toast is shown, and clip arrangement opens.
     */
    fun getDurationClip(){
        var durationUsed = 0L

        mediaCreator.videoList?.forEach {
            durationUsed += (it.endTime - it.startTime)
        }

        if (durationUsed <= MediaCreator.MAX_DURATION) {
            binding.btnPreparePost.visibility = View.VISIBLE
        }
        else{
            binding.btnPreparePost.visibility = View.GONE
        }

        if(durationUsed > MediaCreator.MAX_DURATION){
            Toast.makeText(this,
                "Video anda lebih dari " +
                        "${MediaCreator.MIN_DURATION/1000} detik," +
                        " silahkan sesuaikan terlebih dahulu",
                        Toast.LENGTH_SHORT).show()
            arrangeClips()
        }
    }

    fun goToNextPage(uri: Uri){
        Timber.e("VideoConstants.NEXT")
        // make the file visible to the gallery
        Utility.setFileVisible(this, uri.path!!)
        binding.btnPreparePost.isEnabled = true

        // A post is built only for a user with a server id. Otherwise this returns after enabling
        // the button.
        user?.let {
            if(it.serverId.isNotBlank()){
                val model = SendPosting().apply {
                    creator_id = it.serverId
                    creator_name = it.username
                    creator_photo = it.photo
                    post_type = intent.getIntExtra("post_type", 2)
                    merchant_sosmed_id = merchant?.serverId?:""
                    merchant_business_id = merchant?.business_id?:""
                    merchant_name = merchant?.merchant_name?:""
                    // The related menus are stored as a JSON string on the post.
                    merchant?.related_menu?.let { menus ->
                        related_menu = Gson().toJson(menus)
                    }
                    location_name = merchant?.location_name?:""
                    latitude = merchant?.latitude?:-7.9781155
                    longitude = merchant?.longitude?:112.6692863
                    audio_id = mediaCreator.audio?.serverId?:""

                    // A sound without a server id has no stored audio, so the extracted mp3's
                    // path, size, mime type and duration are attached instead.
                    if(audio_id.isBlank()){
                        audio_uri = mediaCreator.extractedAudioUri
                        audio_title = "sound_${it.username}_${System.currentTimeMillis()}"
                        audio_size = File(audio_uri).length()
                        audio_mime_type = Utility.getMimeType(this@FinalPreviewActivity, audio_uri)
                        audio_extension = "mp3"
                        audio_duration = Utility.getMediaDuration(audio_uri)
                    }

                    video_uri = uri.toString()
                    video_mime_type = Utility.getMimeType(this@FinalPreviewActivity, video_uri)
                    video_extension = "mp4"
                    video_size = File(uri.path!!).length()
                    video_duration = Utility.getMediaDuration(uri.path!!)
                    // The cover is made here on the calling thread, and it becomes "" if creation
                    // fails.
                    video_thumbnail_uri = createThumbnail(uri.path!!)
                    video_thumbnail_mime_type = Utility.getMimeType(
                        this@FinalPreviewActivity,
                        video_thumbnail_uri
                    )
                    video_thumbnail_extension = "webp"
                    video_thumbnail_size = File(video_thumbnail_uri).length()

                    Timber.e(
                        "video_size $video_size audio_size $audio_size " +
                        "video_thumbnail_size $video_thumbnail_size video_thumbnail_uri $video_thumbnail_uri"
                    )

                    // The sum of the three file sizes, which are 0 for any part that has no file.
                    total_progress = video_size + audio_size + video_thumbnail_size

                    id_order = intent.getIntExtra("id_order", 0)
                    id_review = intent.getIntExtra("id_review", 0)
                    nft_id = mediaCreator.lastNFTId
                    flag_post = merchant?.flag_post?: 10
                }

                FirebaseHelper.sendAnalyticsEvent(
                    this,
                    "eatline_create_video",
                    mapOf(
                        "mime_type" to model.video_mime_type,
                        "size" to model.video_size.toString(),
                        "duration" to model.video_duration.toString(),
                        "extension" to model.video_extension,
                        "using_audio" to model.audio_id.isNotBlank().toString(),
                        "using_dub" to (mediaCreator.dub != null).toString(),
                        "from_gallery" to intent.hasExtra("fromGallery").toString()
                    )
                )

                // Analytics are sent before navigating, using the values that were just computed.
                goToCaptioning(model)
            }
        }
    }

    /**
     * Forwards the post plus all the edit state, meaning clips, sound, dub, texts, volume and
     * flags, to the captioning screen.
     */
    open fun goToCaptioning(sendPosting: SendPosting){
        val intent = Intent(this, PreparePostActivity::class.java)

        intent.putExtra("last_data", sendPosting)
        // The hashtag is copied only when the launching intent carries a non-null value.
        if(getIntent().hasExtra("hashtag") && getIntent().getStringExtra("hashtag") != null) {
            intent.putExtra("hashtag", getIntent().getStringExtra("hashtag"))
        }

        intent.putExtra("current_duration", mediaCreator.currentDuration)
        intent.putExtra("selected_sound", mediaCreator.audio)
        intent.putExtra("dub", mediaCreator.dub)
        intent.putExtra("texts", mediaCreator.textList)

        intent.putExtra("use_ori_sound", mediaCreator.useOriSound)

        intent.putExtra("videos", mediaCreator.videoList)

        intent.putExtra("vol_ori", mediaCreator.mainVolume)

        intent.putExtra("nft_id", mediaCreator.lastNFTId)

        startActivityForResult(intent, REQ_CODE_FINAL)
    }

    /**
     * Each returned result is sent to its handler by request code. Results from the editors are
     * applied only for RESULT_OK with data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            REQ_CODE_SOUND -> {
                if(resultCode == Activity.RESULT_OK && data != null){
                    processReturnSound(data)
                }
                else{
                    // Unchecking fires the button's listener, which calls removeSoundMedia.
                    isSoundCancel = true
                    binding.btnSound.isChecked = false
                }
            }
            REQ_CODE_DUB -> {
                if(resultCode == Activity.RESULT_OK && data != null){
                    processReturnDub(data)
                }
            }
            REQ_CODE_CONTROL -> {
                if(resultCode == Activity.RESULT_OK && data != null){
                    processReturnControlAudio(data)
                }
            }
            REQ_CODE_CLIPS -> {
                if(resultCode == Activity.RESULT_OK && data != null){
                    processReturnClips(data)
                }
            }
            REQ_CODE_FINAL -> {
                // When the post was completed, OK is passed back to this screen's caller and this
                // screen closes.
                if(resultCode == Activity.RESULT_OK){
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
            REQ_CODE_THUMBNAIL -> {
                if(resultCode == Activity.RESULT_OK && data != null){
                    loadThumbnail(data)
                }
            }
            REQ_CODE_EDIT_TEXT -> {
                if(resultCode == Activity.RESULT_OK && data != null){
                    // The text screen opens empty and returns only this visit's texts: they join the earlier ones.
                    mediaCreator.textList = ArrayList(mediaCreator.textList.orEmpty() + (if (Build.VERSION.SDK_INT >= 33) data.getParcelableArrayListExtra("texts", MediaText::class.java)
                        else data.getParcelableArrayListExtra<MediaText>("texts")).orEmpty())
                }
            }
            else -> {
                // Codes not handled here go to the base class.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}

/*
 * Lets a user finish a video post before it is uploaded: caption with mentions and hashtags, an
 * optional place, related menu items, then rendering and queuing. The post being edited is the
 * SendPosting passed in as last_data, and the location, retouch, friend and menu screens write
 * their results into it through onActivityResult. On upload, createVideo runs a chain of media
 * steps: getNextType picks each next step and onOutputReady feeds each step's output file into the
 * next one, recording intermediate files in tempFiles. The final file reaches goToNextPage, which
 * fills the post's media fields. savePost2Local then stores the post and enqueues a background
 * upload worker, and the screen closes with RESULT_OK.
 */
package com.selrizo.content_creator.prepare.activities

import MiveRio.OnEditorListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.ActivityPreparePostBinding
import com.selrizo.content_creator.editor.FinalPreviewVM
import com.selrizo.content_creator.editor.RetouchActivity
import com.selrizo.content_creator.helpers.Constants
import com.selrizo.content_creator.helpers.MediaCreator
import com.selrizo.content_creator.location.activities.PickLocationActivity
import com.selrizo.content_creator.models.CategoryType
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.content_creator.models.MediaText
import com.selrizo.content_creator.models.MediaVideo
import com.selrizo.content_creator.prepare.adapters.HashtagAdapter
import com.selrizo.content_creator.prepare.adapters.RelatedMenuAdapter
import com.selrizo.content_creator.prepare.fragments.PickRMenuFragment
import com.selrizo.content_creator.prepare.interfaces.RelatedMenuInterface
import com.selrizo.content_creator.prepare.models.Hashtag
import com.selrizo.content_creator.prepare.viewholders.RMenuCustomVH
import com.selrizo.content_creator.prepare.viewmodels.SendVM
import com.selrizo.content_creator.prepare.workers.UploadEatlineWorker
import com.selrizo.eatline_core.activities.BaseAppBarActivity
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.PermissionHelper
import com.selrizo.eatline_core.helpers.TypingAnalyticsHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.helpers.spanHashtags
import com.selrizo.eatline_core.helpers.spanMentions
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.CustomMenu
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.eatline_core.models.Mention
import com.selrizo.eatline_core.models.SendPosting
import com.selrizo.eatline_core.models.configs.NFTConfig
import com.selrizo.eatline_core.models.configs.SpecialGrants
import com.selrizo.eatline_core.widgets.LoadingProgressPercentConcat
import com.selrizo.eatline_resto.di.restoModule
import com.selrizo.eatline_resto.models.MerchantModel
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.eatline_resto.models.RestoMenu
import com.selrizo.eatline_resto.viewmodels.RestoVM
import com.selrizo.friend.activities.PickFriendActivity
import com.selrizo.friend.models.Friend
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.otaliastudios.autocomplete.Autocomplete
import com.otaliastudios.autocomplete.AutocompleteCallback
import com.otaliastudios.autocomplete.CharPolicy
import com.otaliastudios.autocomplete.RecyclerViewPresenter
import io.nlopez.smartlocation.SmartLocation
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import timber.log.Timber

/**
 * Implements RelatedMenuInterface, so picker screens hand back whole selections through onSelect
 * and removals through onRemove. Most click handlers take the activity as a this0 argument and act
 * on it rather than on the implicit receiver.
 */
class PreparePostActivity : BaseAppBarActivity(), RelatedMenuInterface {

    /**
     * Registers restoModule with Koin when the activity object is constructed. This runs before
     * any by viewModel() delegate, such as restoVM, is first read, so the resto view models can be
     * resolved on first access.
     */
    init {
        loadKoinModules(listOf(restoModule))
    }

    val gson = Gson()
    private val pageName = "prepare_post"
    /**
     * Backing list handed to every RelatedMenuAdapter that setupRelatedAdapter builds.
     */
    val itemList = ArrayList<RelatedMenu>()
    /**
     * Last GPS fix stored by onLocationFixed. It stays at 0,0 until a fix arrives, and
     * processUserPosting copies it into category 10 posts that have no coordinates.
     */
    var currentLocation = LatLng(0.0, 0.0)
    /**
     * Friends tagged through the friend picker. The list drives the duplicate check in
     * onActivityResult, the ids passed to spanMentions, and the mention list saved with the post.
     */
    private val mentions = ArrayList<Mention>()
    lateinit var binding: ActivityPreparePostBinding
    lateinit var relatedAdapter: RelatedMenuAdapter

    val sendVM: SendVM by viewModel()
    /**
     * Suggestion adapter shared with the hashtag popup; onPopupItemClicked empties its oriList
     * after a pick.
     */
    val autoCompleteAdapter by lazy {
        HashtagAdapter(this, ArrayList())
    }
    /**
     * Snapshot of the current related list handed to PickRMenuFragment, so the fragment starts
     * from the items already chosen.
     */
    val selectedMenus by lazy { arrayListOf<RelatedMenu>() }
    val imm by lazy { getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }

    val restoVM: RestoVM by viewModel()
    /**
     * The stored user's accountType. When no user is stored it is 1 in the merchant app and 2
     * otherwise. It is computed once, on first read, and onPickLocationClick blocks place picking
     * when it is 1 outside the merchant app.
     */
    val originType: Int by lazy {
        val user = DataStoreHelper.getEatlineUserAwait(this)
        user?.accountType ?: if (Utility.isMerchantApp(this)) 1 else 2
    }
    /**
     * User server ids taken from the special_grants config; a user listed here may upload without
     * attaching a place or related items.
     */
    val noAttachIds = arrayListOf<String>()
    /**
     * Selects the checks and layouts that apply. Id 10 skips the place requirement and hides the
     * related section, id 12 sends the change link to the picker fragment, and any other id is
     * copied into flag_post on save.
     */
    private var categoryType = CategoryType()
    private var relatedVisible = true
    /**
     * Kept as one instance so closeCaptioning can detach exactly the watcher that focusCaptioning
     * attached. While the overlay is open, every change in etCaption2 is restyled and copied into
     * etCaption, which in turn fires etCaption's own length and analytics watcher.
     */
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val text = binding.etCaption2.text.toString()
            binding.etCaption.setText(spanText(text))
            updateIndicator2(text)
        }

        override fun afterTextChanged(p0: Editable?) {

        }

    }
    /**
     * Built on first use from this activity's intent extras. After retouching, onActivityResult
     * rewrites those extras and calls readRetouchedMedia again, so the next render uses the edited
     * clips and sounds. The texts and nft_id extras are read only here, at creation.
     */
    private val mediaCreator by lazy {
        MediaCreator().apply {
            readRetouchedMedia()
            lastNFTId = intent.getStringExtra("nft_id").toString()
            textList = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableArrayListExtra("texts", MediaText::class.java)
            } else {
                intent.getParcelableArrayListExtra("texts")
            }
        }
    }

    /** Reads the extras that the retouch screen can change (clips, sound, dub, volumes) from this screen's intent. */
    private fun MediaCreator.readRetouchedMedia() {
        currentDuration = intent.getLongExtra("current_duration", 0)
        // Each extra uses the typed getter on API 33 and later and the untyped, cast form on older
        // versions. A missing clip list or sound leaves the field null, and the render chain skips
        // the steps that need it.
        videoList = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableArrayListExtra("videos", MediaVideo::class.java)
        } else {
            intent.getParcelableArrayListExtra("videos")
        }
        audio = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("selected_sound", MediaSound::class.java)
        } else {
            intent.getParcelableExtra("selected_sound") as? MediaSound
        }
        dub = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("dub", MediaSound::class.java)
        } else {
            intent.getParcelableExtra("dub") as? MediaSound
        }
        // Without these extras the original soundtrack is kept, at full volume.
        useOriSound = intent.getBooleanExtra("use_ori_sound", true)
        mainVolume = intent.getFloatExtra("vol_ori", 1f)
    }
    /**
     * Stored user, loaded once on first need. goToNextPage reads its server id and username, and
     * the merge step reads its server id.
     */
    private val userLazy = lazy {
        DataStoreHelper.getEatlineUserAwait(this)
    }
    /**
     * Intermediate render outputs. onOutputReady adds each step's output before starting the next
     * step, and deleteTempFiles removes them once the final file is known.
     */
    private val tempFiles = ArrayList<String>()
    private fun userOrNull(): EatlineUser? = userLazy.value
    lateinit var autoComplete: Autocomplete<BaseModel>
    /**
     * Number of progress slots LoadingProgressPercentConcat is shown with: one per render step
     * type, 1 to 4. reportProgress fills slot type - 1.
     */
    val processCount = 4
    val vm: FinalPreviewVM by viewModel()
    /**
     * Filled by prepareNFT from the getNFT response and passed to mergeVideos. Both stay empty
     * until prepareNFT's callback runs.
     */
    private var nftId = ""
    private var nftCode = ""
    /**
     * Set as soon as savePost2Local begins storing the post. From then on, onUploadClick shows a
     * dialog instead of starting another render.
     */
    var isUploading = false
    var sendPost: SendPosting? = null
    /**
     * False when the post arrived already carrying a merchant_sosmed_id. In that case
     * applyMerchant hides the clear icon and attaches no edit listeners to the place cards.
     */
    var editMerchantEnabled = true
    /**
     * Copied from the picked place's no_app_owned flag. For places with a sosmed id it chooses the
     * adapter mode and which card parts are visible.
     */
    private var noAppOwned = false

    /**
     * Render callbacks may arrive off the main thread, so progress is posted to the UI thread
     * before the loading widget is touched.
     */
    private fun reportProgress(progress: Float, type: Int) {
        runOnUiThread {
            updateCompressionProgress(progress, type)
        }
    }

    private fun updateCompressionProgress(progress: Float, type: Int) {
        // A fraction from 0 to 1 becomes whole percent out of 100, shown in slot type - 1. For
        // example, progress 0.375 from the sound step (type 2) gives 37 in slot 1, because the
        // conversion truncates 37.5.
        val progressVal = (progress * 100).toLong()
        LoadingProgressPercentConcat.updateProgress(
            progressVal,
            100,
            type - 1,
            "Sedang melakukan\nkompresi video"
        )
    }

    /**
     * Logs a removed related item. Callers pass either the item's server id or the fixed event
     * title, which is used when the id is blank and on the view-type-3 path.
     */
    private fun sendRemoveItemEvent(id: String) {
        FirebaseHelper.sendAnalyticsEvent(
            this, "eatline_remove_item", mapOf(
                "page" to pageName,
                "removed_item_id" to id
            )
        )
    }

    /**
     * Deletes every recorded intermediate file except path, the file about to be posted, and calls
     * setFileVisible for each file it deletes. A failure on one file is printed and the loop
     * continues; the list is emptied afterwards in every case.
     */
    fun deleteTempFiles(path: String) {
        tempFiles.forEach {
            try {
                val file = File(it)
                if (file.exists() && it != path) {
                    file.delete()
                    Utility.setFileVisible(this, it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        tempFiles.clear()
    }

    /**
     * Starts the place picker; its result arrives in onActivityResult under
     * PickLocationActivity.REQ_CODE.
     */
    fun openLocationPicker(post: SendPosting) {

        val pickLocationIntent = Intent(this, PickLocationActivity::class.java)
        startActivityForResult(pickLocationIntent, PickLocationActivity.REQ_CODE)
    }

    /**
     * Called from render failure callbacks, which may run off the main thread. It hides the step
     * loader and enables the upload button again so the user can retry.
     */
    private fun resetUploadState() {
        runOnUiThread {
            restoreUploadButton()
        }
    }

    private fun restoreUploadButton() {
        // Any exception from hiding the loader or touching the binding is swallowed, so a failure
        // callback never throws.
        try {
            hideLoading()
            binding.btnUploadFile.isEnabled = true
        } catch (_: Exception) {

        }
    }

    /**
     * Requests a single location fix and stores it through onLocationFixed. It is only reached
     * once location permission is granted.
     */
    private fun getGPSLocation() {
        FirebaseHelper.sendAnalyticsEvent(
            this, "eatline_single_tap", mapOf(
                "status" to "move_map_camera_to_my_location",
                "page" to pageName
            )
        )
        SmartLocation.with(this)
            .location()
            .oneFix()
            .start {
                onLocationFixed(this, it)
            }
    }

    /**
     * Names the file with the current time down to the millisecond, so two calls in different
     * milliseconds get different names, inside the directory that Utility.getOutputDirectory
     * returns for path. By default the path is the app name followed by " Video" and the extension
     * is mp4.
     */
    private fun getNewFile(
        path: String = CommunicationValueManager.getInstance().appName + " Video",
        extension: String = "mp4"
    ): File {
        val outputFileName =
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(
                System.currentTimeMillis()
            ) + ".$extension"
        return File(Utility.getOutputDirectory(this, path), outputFileName)
    }

    // 0 = start, 1 = merge, 2 = sound, 3 = dub, 4 = extract sound, -1 = done
    private fun getNextType(lastProcess: Int = 0): Int {
        // Traced outcomes: with neither sound nor dub, the steps run 1, 4, then end. With a dub
        // only, they run 1, 3, 4, then end. A sound with a server id and no dub runs 1, 2, then
        // ends, with no extraction. A sound without a server id plus a dub runs 1, 2, 3, 4, then
        // ends. Any other lastProcess, 4 included, returns -1.
        return when (lastProcess) {
            // Every chain starts with the merge step, whatever the clip list holds.
            0 -> {
                mediaCreator.videoList?.size
                1
            }
            1 -> {
                // A chosen sound is always mixed before any dub.
                if (mediaCreator.audio != null) return 2
                if (mediaCreator.dub != null) return 3
                if (mediaCreator.audio != null && !mediaCreator.audio?.serverId.orEmpty()
                        .isBlank()
                ) return -1
                4
            }
            2 -> {
                if (mediaCreator.dub != null) return 3
                if (mediaCreator.audio != null && !mediaCreator.audio?.serverId.orEmpty()
                        .isBlank()
                ) return -1
                4
            }
            3 -> {
                // After dubbing, step 4 extracts the track unless the chosen sound already has a
                // server id.
                if (mediaCreator.audio != null && !mediaCreator.audio?.serverId.orEmpty()
                        .isBlank()
                ) return -1
                4
            }
            else -> -1
        }
    }

    /**
     * Called once from onCreate. Without permission it asks for it, and onRequestPermissionsResult
     * then either fetches the fix or offers the settings screen.
     */
    private fun goToGPSCurrentLocation() {
        if (PermissionHelper.allPermissionsGranted(
                baseContext,
                PermissionHelper.LOCATION_REQUIRED_PERMISSIONS
            )
        ) {
            getGPSLocation()
        } else {
            ActivityCompat.requestPermissions(
                this,
                PermissionHelper.LOCATION_REQUIRED_PERMISSIONS,
                REQUEST_CODE_PERMISSIONS
            )
        }
    }

    /**
     * Final stage of rendering. The file at uri is the one that will be posted, so deleteTempFiles
     * spares it. Media fields are written into sendPost only when a stored user with a non-blank
     * server id exists, but processUserPosting runs in either case.
     */
    private fun goToNextPage(uri: Uri) {
        Timber.e("VideoConstants.NEXT")

        deleteTempFiles(uri.path!!)
        Utility.setFileVisible(this, uri.path!!)

        hideLoading()

        userOrNull()?.let { user ->
            if (user.serverId.isNotBlank()) {
                sendPost?.let {
                    it.nft_id = mediaCreator.lastNFTId
                    it.audio_id = mediaCreator.audio?.serverId.orEmpty()

                    // A blank audio_id means no library sound is referenced. In that case the
                    // track extracted by step 4 (extractedAudioUri) is described as the post's own
                    // audio, with a title built from the username and the current time in
                    // milliseconds.
                    if (it.audio_id.isBlank()) {
                        it.audio_uri = mediaCreator.extractedAudioUri
                        it.audio_title = "sound_${user.username}_${System.currentTimeMillis()}"
                        it.audio_size = File(it.audio_uri).length()
                        it.audio_mime_type = Utility.getMimeType(this, it.audio_uri)
                        it.audio_extension = "mp3"
                        it.audio_duration = Utility.getMediaDuration(it.audio_uri)
                    }

                    it.video_uri = uri.toString()
                    it.video_mime_type = Utility.getMimeType(this, it.video_uri)
                    it.video_extension = "mp4"
                    it.video_size = File(uri.path!!).length()
                    it.video_duration = Utility.getMediaDuration(uri.path!!)

                    it.video_thumbnail_uri = it.video_thumbnail_uri
                    // Thumbnail mime type and size are recomputed from the file already named by
                    // the post's video_thumbnail_uri; the extension is fixed to webp.
                    it.video_thumbnail_mime_type = Utility.getMimeType(this, it.video_thumbnail_uri)
                    it.video_thumbnail_extension = "webp"
                    it.video_thumbnail_size = File(it.video_thumbnail_uri).length()

                    // This render event is logged before processUserPosting logs its own
                    // create-post event with the same media fields.
                    FirebaseHelper.sendAnalyticsEvent(
                        this,
                        "eatline_create_video",
                        mapOf(
                            "mime_type" to it.video_mime_type,
                            "size" to it.video_size.toString(),
                            "duration" to it.video_duration.toString(),
                            "extension" to it.video_extension,
                            "using_audio" to it.audio_id.isNotBlank().toString(),
                            "using_dub" to (mediaCreator.dub != null).toString(),
                            "from_gallery" to intent.hasExtra("fromGallery").toString()
                        )
                    )
                }
            }
        }

        processUserPosting()
    }

    private fun onLocationFixed(activity: PreparePostActivity, location: Location) {
        activity.currentLocation = LatLng(location.latitude, location.longitude)
    }

    /**
     * Runs one render step. lastProcess is the step type from getNextType, and outputFile is where
     * the step writes. path is the previous step's output, or null for the first step, in which
     * case steps fall back to the first clip's uri. A success picks the next step, through
     * onOutputReady or step 4's own callback; a failure calls resetUploadState and the chain stops
     * there.
     */
    fun createVideo(
        lastProcess: Int,
        outputFile: String,
        path: String?,
        width: Int,
        height: Int,
        rotation: Int
    ) {
        Timber.e("createVideo $lastProcess")
        when (lastProcess) {
            1 -> {
                Timber.e("VideoConstants.PROCESS_MERGE")
                // Merges the clips into outputFile using the first clip's width, height and
                // rotation. The original sound is scaled to mainVolume here, or silenced when
                // useOriSound is false. The nft id, nft code and user server id are passed along
                // as well.
                mediaCreator.mergeVideos(
                    outputFile,
                    width,
                    height,
                    rotation,
                    if (!mediaCreator.useOriSound) 0f else mediaCreator.mainVolume,
                    nftId, nftCode, userOrNull()?.serverId.orEmpty(),
                    object :
                        OnEditorListener {
                        // onOutputReady is run on the UI thread because it starts the next step
                        // and, at the end, touches views and the post.
                        override fun onSuccess() {
                            runOnUiThread {
                                onOutputReady(
                                    this@PreparePostActivity,
                                    lastProcess,
                                    outputFile,
                                    width,
                                    height,
                                    rotation
                                )
                            }
                        }

                        override fun onFailure() {
                            Timber.e("failed merging merge")
                            resetUploadState()
                        }

                        override fun onProgress(progress: Float) {
                            Timber.e("progress $progress")
                            reportProgress(progress, 1)
                        }
                    }
                )
            }
            2 -> {
                Timber.e("VideoConstants.PROCESS_SOUND")
                if (mediaCreator.audio != null) {
                    // The original track is muted unless useOriSound is set; the merge already
                    // applied mainVolume, so it passes at 1f here. Sound start and end
                    // are milliseconds and are passed as a start and a length in seconds: start
                    // 1500 and end 16500 give 1.5 and 15.
                    mediaCreator.giveAudio(
                        this,
                        path ?: mediaCreator.videoList?.get(0)?.uri.orEmpty(), outputFile,
                        if (!mediaCreator.useOriSound) 0f else 1f,
                        mediaCreator.audio?.volume ?: 0f,
                        mediaCreator.audio!!.startTime.toFloat() / 1000,
                        (mediaCreator.audio!!.endTime - mediaCreator.audio!!.startTime).toFloat() / 1000,
                        object : OnEditorListener {
                            override fun onSuccess() {
                                runOnUiThread {
                                    onOutputReady(
                                        this@PreparePostActivity,
                                        lastProcess,
                                        outputFile,
                                        width,
                                        height,
                                        rotation
                                    )
                                }
                            }

                            override fun onFailure() {
                                Timber.e("failed merging sound")
                                resetUploadState()
                            }

                            override fun onProgress(progress: Float) {
                                Timber.e("progress $progress")
                                reportProgress(progress, 2)
                            }
                        }
                    )
                } else {
                    // Without a sound, the input is posted as it is, or outputFile when there is
                    // no input, with no dub or extraction.
                    val uri = Uri.fromFile(File(path ?: outputFile))
                    goToNextPage(uri)
                }
            }
            3 -> {
                Timber.e("VideoConstants.PROCESS_DUB")
                if (mediaCreator.dub != null) {
                    // If a sound was mixed in step 2, the input already carries that mix, so its
                    // track passes through at 1f. Otherwise the original sound, already at
                    // mainVolume from the merge, passes at 1f or is muted. Dub start and end are
                    // milliseconds, turned into a start and a length in seconds.
                    mediaCreator.giveDub(
                        path ?: mediaCreator.videoList?.get(0)?.uri.orEmpty(), outputFile,
                        if (mediaCreator.audio != null) 1f else if (mediaCreator.useOriSound) 1f else 0f,
                        mediaCreator.dub?.volume ?: 0f,
                        mediaCreator.dub!!.startTime.toFloat() / 1000,
                        (mediaCreator.dub!!.endTime - mediaCreator.dub!!.startTime).toFloat() / 1000,
                        object : OnEditorListener {
                            override fun onSuccess() {
                                runOnUiThread {
                                    onOutputReady(
                                        this@PreparePostActivity,
                                        lastProcess,
                                        outputFile,
                                        width,
                                        height,
                                        rotation
                                    )
                                }
                            }

                            override fun onFailure() {
                                Timber.e("failed merging dub")
                                resetUploadState()
                            }

                            override fun onProgress(progress: Float) {
                                Timber.e("progress $progress")
                                reportProgress(progress, 3)
                            }
                        }
                    )
                } else {
                    // Without a dub, the input is posted as it is, or the first clip when there is
                    // no input.
                    val uri = Uri.fromFile(File(path ?: mediaCreator.videoList?.get(0)?.uri.orEmpty()))
                    goToNextPage(uri)
                }
            }
            // Sound extraction step. A library sound with a server id needs no extracted track, so
            // the input video is posted directly.
            4 -> {
                Timber.e("VideoConstants.PROCESS_EXTRACT_SOUND")
                if (mediaCreator.audio != null && !mediaCreator.audio?.serverId.orEmpty()
                        .isBlank()
                ) {
                    val uri = Uri.fromFile(File(path ?: mediaCreator.videoList?.get(0)?.uri.orEmpty()))
                    goToNextPage(uri)
                } else {
                    // The extracted track goes to a new mp3 under Temp; outputFile is not written
                    // in this step.
                    val extractedSoundPath = getNewFile("Temp", "mp3")
                    mediaCreator.extractSound(
                        path ?: mediaCreator.videoList?.get(0)?.uri.orEmpty(),
                        extractedSoundPath.path, object : OnEditorListener {
                            override fun onSuccess() {
                                runOnUiThread {
                                    try {
                                        // Stored for goToNextPage, which attaches it as the post's
                                        // audio when the post has no audio_id.
                                        mediaCreator.extractedAudioUri = extractedSoundPath.path
                                        // With lastProcess 4, getNextType returns -1, so the input
                                        // video is posted together with the track just extracted.
                                        val nextType = getNextType(lastProcess)
                                        if (nextType != -1) {
                                            val newFile = getNewFile()
                                            createVideo(
                                                nextType,
                                                newFile.path,
                                                path ?: mediaCreator.videoList?.get(0)?.uri.orEmpty(),
                                                width,
                                                height,
                                                rotation
                                            )
                                        } else {
                                            val uri = Uri.fromFile(
                                                File(path ?: mediaCreator.videoList?.get(0)?.uri.orEmpty())
                                            )
                                            goToNextPage(uri)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            // Besides resetting the upload, it shows a single-button dialog 500 ms
                            // later, after the loading widget has been hidden.
                            override fun onFailure() {
                                Timber.e("failed merging extract sound")
                                resetUploadState()
                                Handler(Looper.getMainLooper()).postDelayed({
                                    Widgets.showCustomDialog(
                                        this@PreparePostActivity,
                                        "Pilih video yang memiliki suara yaa",
                                        "Video yang kamu pilih ga ada suaranya, ganti video lain yang memiliki suara yaa.",
                                        "Oke, sip",
                                        "",
                                        true,
                                        object : AlertDialogInterface {
                                            override fun onPositiveButtonClicked() {}

                                            override fun onNegativeButtonClicked() {}
                                        })
                                }, 500)
                            }

                            override fun onProgress(progress: Float) {
                                Timber.e("progress $progress")
                                reportProgress(progress, 4)
                            }
                        })
                }
            }
            else -> {
                // Any other step type posts path as it is.
                val uri = Uri.fromFile(File(path))
                goToNextPage(uri)
            }
        }
    }

    /**
     * Chains the steps. If another step follows, the file just written is recorded as temporary
     * and becomes the next step's input, with a fresh output file; otherwise it is the final
     * video. Example: merge writes A, then sound reads A and writes B. If B is final, goToNextPage
     * deletes A and keeps B. An exception here is printed and the chain goes no further.
     */
    private fun onOutputReady(
        this0: PreparePostActivity,
        lastProcess: Int,
        outputFile: String,
        width: Int,
        height: Int,
        rotation: Int
    ) {
        try {
            val nextType = this0.getNextType(lastProcess)
            if (nextType != -1) {
                this0.tempFiles.add(outputFile)
                val newFile = getNewFile()
                this0.createVideo(nextType, newFile.path, outputFile, width, height, rotation)
            } else {
                val uri = Uri.fromFile(File(outputFile))
                this0.goToNextPage(uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Reads the special_grants remote config. When it parses to an object, its no_attach_merchant
     * ids are added to noAttachIds; onCreate calls this before any upload check can run.
     */
    fun loadSpecialGrants() {
        val json = FirebaseHelper.getStringConfig("special_grants")
        val specialGrants = gson.fromJson(json, SpecialGrants::class.java)
        if (specialGrants != null) {
            noAttachIds.addAll(specialGrants.no_attach_merchant)
        }
    }

    /**
     * Loads the post's thumbnail file into both previews, the inline one and the one in the
     * caption overlay. It runs again after retouching, with the new thumbnail.
     */
    fun showThumbnail(sendPost: SendPosting) {
        val thumbnailFile = sendPost.video_thumbnail_uri
        val path = File(thumbnailFile).path
        Glide.with(binding.ivThumbnail)
            .load(path).apply(RequestOptions())
            .into(binding.ivThumbnail)
        Glide.with(binding.ivThumbnail2)
            .load(path).apply(RequestOptions())
            .into(binding.ivThumbnail2)
    }

    /**
     * Builds a styled copy of content with mentions and hashtags spanned in R.color.text, passing
     * along the ids of the friends tagged so far. It is used whenever caption text is copied
     * between the two editors.
     */
    fun spanText(content: String): Spannable {
        return SpannableStringBuilder(content).apply {
            val mentionExclude = arrayListOf<String>()
            mentionExclude.addAll(mentions.map { it.id })

            spanMentions(this@PreparePostActivity, content, null, mentionExclude, R.color.text)
            spanHashtags(this@PreparePostActivity, content, null, R.color.text)
        }
    }

    /**
     * While the caption is touched, the scroll container is told not to intercept, so the field
     * can scroll its own text. A scroll action hands control back and is consumed. In every other
     * case it returns false, so the field keeps its normal touch handling.
     */
    private fun onCaptionTouch(view: View, event: MotionEvent): Boolean {
        if (view.id == R.id.etCaption) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Tapping the inline caption opens the full-screen caption editor.
     */
    private fun onCaptionClick(this0: PreparePostActivity) {
        this0.focusCaptioning()
    }

    /**
     * Opens the caption overlay: it scrolls to the top, copies the caption in with styles, then
     * attaches textWatcher. The copy is made before the watcher is attached, so loading the text
     * does not echo back into etCaption. Tapping the dimmed overlay closes it again.
     */
    fun focusCaptioning() {
        try {
            binding.nsvPrepare.fullScroll(View.FOCUS_UP)

            binding.focusOverlay.setOnClickListener {
                closeCaptioning()
            }

            binding.etCaption2.setText(spanText(binding.etCaption.text.toString()))

            // The overlay's counter is refreshed from the text that was just loaded, in a task
            // posted to the field's queue.
            binding.etCaption2.post {
                val text = binding.etCaption2.text.toString()
                updateIndicator2(text)
            }

            // Attached on each open and removed by closeCaptioning. Until it is removed, edits in
            // the overlay overwrite etCaption.
            binding.etCaption2.addTextChangedListener(textWatcher)

            binding.layoutFocusCaptioning.visibility = View.VISIBLE
            binding.etCaption2.requestFocus()
            // The cursor goes to the end, so typing appends to the existing caption.
            binding.etCaption2.setSelection(binding.etCaption2.text.length)

            imm.showSoftInput(binding.etCaption2, 0)
        } catch (e: Exception) {
            Timber.e(e.toString())
        }
    }

    /**
     * Hides the keyboard for whichever view holds focus and detaches the mirroring watcher, so
     * later changes to etCaption2 no longer overwrite etCaption. It then hides the overlay and
     * moves etCaption's cursor to the end.
     */
    fun closeCaptioning() {
        Timber.e("currentFocus != null ${currentFocus != null}")
        currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
        binding.etCaption2.removeTextChangedListener(textWatcher)
        binding.layoutFocusCaptioning.visibility = View.GONE
        binding.etCaption.setSelection(binding.etCaption.text.length)
    }

    private fun onThumbnailClick(this0: PreparePostActivity) {
        this0.openRetouch()
    }

    /**
     * The overlay is closed first, so its watcher is detached and the keyboard hidden before the
     * retouch screen opens.
     */
    private fun onThumbnail2Click(this0: PreparePostActivity) {
        this0.closeCaptioning()
        this0.openRetouch()
    }

    /**
     * Gate before rendering. The merchant app, category 10 and users listed in noAttachIds upload
     * without checks. Everyone else needs a place name, and when the place has no sosmed id every
     * related item needs a name and a price whose integer part is 0 or more. Example: one named
     * item priced -1 brings up the info_not_complete dialog instead.
     */
    private fun onUploadClick(this0: PreparePostActivity) {
        if (this0.isUploading) {
            Widgets.showCustomDialog(
                this0,
                "Tunggu Dulu",
                "Unggahan lain sedang berlangsung",
                "OK"
            )
        } else if (Utility.isMerchantApp(this0)) {
            this0.startCreatingVideo()
        } else {
            // Without a stored user, an empty EatlineUser is used, and its server id is looked up
            // in noAttachIds.
            val user = DataStoreHelper.getEatlineUserAwait(this0) ?: EatlineUser()

            if (this0.categoryType.id in arrayOf(10) || (this0.noAttachIds.contains(
                    user.serverId
                ))
            ) {
                this0.startCreatingVideo()
            } else {
                if (this0.sendPost?.merchant_name.orEmpty().isBlank()) {
                    val title = this0.resources.getString(
                        R.string.info_not_complete
                    )
                    val message = this0.resources.getString(R.string.location_needed)
                    Widgets.showCustomDialog(this0, title, message, "OK")
                } else if (this0.sendPost?.merchant_sosmed_id.orEmpty().isNotBlank()) {
                    this0.startCreatingVideo()
                } else {
                    val relatedISEmpty =
                        this0.relatedAdapter.list.any { it.name.trim().isBlank() || it.currentPrice.toInt() < 0 }

                    if (relatedISEmpty) {
                        val title = this0.resources.getString(R.string.info_not_complete)
                        val message =
                            this0.resources.getString(R.string.need_fulfill_product_service)
                        Widgets.showCustomDialog(this0, title, message, "OK")
                    } else this0.startCreatingVideo()
                }
            }
        }
    }

    private fun onMentionClick(this0: PreparePostActivity) {
        this0.openFriendPicker()
    }

    private fun onMention2Click(this0: PreparePostActivity) {
        this0.openFriendPicker()
    }

    private fun onHashtagClick(view: View) {
    }

    private fun hideLoading() {
        LoadingProgressPercentConcat.finishingProgress()
        LoadingProgressPercentConcat.hide()
    }

    /**
     * Shows the four-slot loader, then starts the chain using the first clip's size and rotation,
     * but only when videoList is set. getNextType() returns 1 at the start, so prepareNFT runs
     * before the merge.
     */
    private fun startCreatingVideo() {
        LoadingProgressPercentConcat.show(this, processCount)

        mediaCreator.videoList?.let {
            val nextType = getNextType()
            if (nextType != -1) {
                // nft_config decides whether a valid NFT id is required; a config that parses to
                // null counts as not required.
                val nftConfig =
                    Gson().fromJson(
                        FirebaseHelper.getStringConfig("nft_config"),
                        NFTConfig::class.java
                    )
                prepareNFT(
                    nextType,
                    it[0].width,
                    it[0].height,
                    it[0].rotation,
                    nftConfig?.necessary ?: false
                )
            } else {
                val uri = Uri.fromFile(File(it[0].uri))
                goToNextPage(uri)
            }
        }
    }

    /**
     * Fetches an NFT id and code with the primary credential and stores them for the merge step,
     * then starts step lastProcess with no input path. When necessary is set and the id is blank
     * or "0", the loader is hidden, the upload button is enabled again, and a dialog offers to
     * retry, which calls prepareNFT again with the same arguments.
     */
    fun prepareNFT(
        lastProcess: Int, width: Int,
        height: Int,
        rotation: Int, necessary: Boolean
    ) {
        vm.getNFT(
            this,
            HttpHelper.getMapPrimaryCredential(this)
        ) { nftId, nftCode, code, message ->
            this.nftId = nftId
            this.nftCode = nftCode

            if (necessary && (nftId.isBlank() || nftId == "0")) {
                hideLoading()
                binding.btnUploadFile.isEnabled = true
                Widgets.showCustomDialog(
                    this,
                    "Error: $code",
                    message,
                    "Coba Lagi",
                    "Batal",
                    true,
                    object : AlertDialogInterface {
                        override fun onPositiveButtonClicked() {
                            prepareNFT(lastProcess, width, height, rotation, necessary)
                        }

                        override fun onNegativeButtonClicked() {}
                    }
                )
            } else {
                val newFile = getNewFile()
                createVideo(lastProcess, newFile.path, null, width, height, rotation)
            }
        }
    }

    /**
     * Passes the media extras of this screen's intent on to the retouch screen. Its result returns
     * in onActivityResult under RetouchActivity.REQ_CODE, which writes the changed extras back
     * into this intent.
     */
    fun openRetouch() {
        val retouchIntent =
            Intent(this@PreparePostActivity, RetouchActivity::class.java).also {
                it.putExtra(
                    "selected_sound",
                    if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra(
                            "selected_sound",
                            MediaSound::class.java
                        )
                    } else {
                        intent.getParcelableExtra("selected_sound") as? MediaSound
                    }
                )
                it.putExtra(
                    "dub", if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableExtra("dub", MediaSound::class.java)
                    } else {
                        intent.getParcelableExtra("dub") as? MediaSound
                    }
                )
                it.putExtra("use_ori_sound", this.intent.getBooleanExtra(
                    "use_ori_sound", false))
                it.putExtra(
                    "videos", if (Build.VERSION.SDK_INT >= 33) {
                        intent.getParcelableArrayListExtra("videos", MediaVideo::class.java)
                    } else {
                        intent.getParcelableArrayListExtra<MediaVideo>("videos")
                    }
                )
                it.putExtra("vol_ori", this.intent.getFloatExtra(
                    "vol_ori", 1.0f))
                it.putExtra("current_duration", this.intent.getLongExtra(
                    "current_duration", 0))
            }
        startActivityForResult(retouchIntent, RetouchActivity.REQ_CODE)
    }

    /**
     * A tag needs at least 7 free characters of the 200 limit before the picker opens. A
     * 193-character caption leaves 7 and passes; 194 leaves 6 and brings up a dialog. When the
     * friend comes back, the exact length is checked again.
     */
    fun openFriendPicker() {
        val st = 200 - binding.etCaption.text.toString().length
        if (st >= 7) {
            val friendIntent = Intent(this, PickFriendActivity::class.java)
            startActivityForResult(friendIntent, PickFriendActivity.REQ_CODE)
        } else {
            Widgets.showCustomDialog(
                this,
                "Tidak Dapat Menandai",
                "Panjang caption mendekati batas maksimum karakter",
                "OK"
            )
        }
    }

    /**
     * Replaces the related-list adapter with a new one over itemList in the given view type, with
     * this activity as its RelatedMenuInterface. Many methods read relatedAdapter.list directly,
     * so this must run before them, as onCreate does.
     */
    fun setupRelatedAdapter(
        noAppOwned: Boolean,
        viewType: Int,
        cMenuInterface: RMenuCustomVH.CustomMenuInterface?
    ) {
        relatedAdapter = RelatedMenuAdapter(
            this,
            itemList,
            viewType,
            categoryType,
            this,
            noAppOwned,
            cMenuInterface
        )
        binding.rvRelatedMenu.adapter = relatedAdapter
    }

    /**
     * Rebuilds the place and related-items section from sendPost, emptying the related list first.
     * Three kinds of place are handled: one with a sosmed id, which uses the picker fragment; one
     * with only a business id, which uses the recommendation screen; and a name-only place with an
     * editable label, which uses typed-in items. Without any place, only the add button is shown.
     */
    fun applyMerchant() {
        // Nothing is shown without a post.
        val post = sendPost ?: return
        relatedAdapter.list.clear()
        relatedAdapter.notifyDataSetChanged()
        refreshRelatedSection()

        if (post.merchant_sosmed_id.isBlank() && post.merchant_name.isBlank()) {
            //no merchant
            binding.lytAddMerchant.visibility = View.VISIBLE
            binding.lytAddMerchant.setOnClickListener {
                onPickLocationClick(this)
            }
            binding.incMerchantName.layoutMerchantName.visibility = View.GONE
            binding.incMerchantNoName.layoutMerchantNoApp.visibility = View.GONE
            binding.layoutMercInfo1.visibility = View.GONE
        } else {
            binding.lytAddMerchant.visibility = View.GONE
            //with merchant
            binding.incMerchantName.tvMerchantName.text = post.merchant_name.ifBlank {
                "Nama tidak dicantumkan"
            }
            if (editMerchantEnabled) {
                binding.incMerchantName.ivIconClear.setOnClickListener {
                    onClearMerchantClick(this)
                }
                binding.incMerchantName.layoutMerchantName.setOnClickListener {
                    onMerchantNameClick(this, post)
                }
                binding.incMerchantNoName.ivIconClear.setOnClickListener {
                    onClearNoAppMerchantClick(this)
                }
                binding.incMerchantNoName.layoutMerchantNoApp.setOnClickListener {
                    onNoAppMerchantClick(this, post)
                }
            } else binding.incMerchantName.ivIconClear.visibility = View.GONE
            if (post.merchant_sosmed_id.isNotBlank()) {
                var finalMerchantNoApp = false
                // Outside flag_post 12, a sosmed place shows the no-app card and the adapter
                // follows noAppOwned. With 12, the named card is shown, and its no-app part is
                // hidden when noAppOwned is set.
                if (post.flag_post != 12) {
                    binding.incMerchantName.layoutMerchantName.visibility = View.GONE
                    binding.incMerchantNoName.layoutMerchantNoApp.visibility = View.VISIBLE
                    finalMerchantNoApp = noAppOwned
                } else {
                    binding.incMerchantName.layoutMerchantName.visibility = View.VISIBLE
                    binding.incMerchantName.layoutMerchantNoApp.visibility =
                        if (noAppOwned) View.GONE else View.VISIBLE
                    binding.incMerchantNoName.layoutMerchantNoApp.visibility = View.GONE
                }
                setupRelatedAdapter(finalMerchantNoApp, RelatedMenuAdapter.VIEW_TYPE_PICKED, null)
                binding.incPickRelatedItem.btnPickRelated.setOnClickListener {
                    onPickRelatedClick(this)
                }
            } else if (post.merchant_business_id.isNotBlank()) {
                setupRelatedAdapter(false, RelatedMenuAdapter.VIEW_TYPE_PICKED, null)
                binding.incPickRelatedItem.btnPickRelated.setOnClickListener {
                    onAddFoodClick(this)
                }
            } else {
                binding.incMerchantName.layoutMerchantName.visibility = View.GONE
                binding.incMerchantNoName.layoutMerchantNoApp.visibility = View.VISIBLE
                binding.incMerchantNoName.tvMerchantName.text =
                    post.merchant_name
                binding.incMerchantNoName.tvMerchantAddress.text =
                    post.location_name
                // The previous label watcher is detached before setText, so loading the name is
                // not counted as typing and watchers do not pile up across calls.
                binding.incMerchantNoName.edtNoAppLabel.removeTextChangedListener(noAppLabelWatcher)
                binding.incMerchantNoName.edtNoAppLabel.setText(post.merchant_name)
                binding.incMerchantNoName.tvIndicatorLength.text =
                    "${post.merchant_name.length}/100"
                binding.incMerchantNoName.edtNoAppLabel.addTextChangedListener(object :
                    TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                        val text = binding.incMerchantNoName.edtNoAppLabel.text.toString()
                        binding.incMerchantNoName.tvIndicatorLength.text =
                            "${text.length}/100"
                        // The analytics helper is created on the first keystroke and reused for
                        // every later change.
                        if (noAppLabelTypingAnalytics == null) {
                            noAppLabelTypingAnalytics = TypingAnalyticsHelper(
                                this@PreparePostActivity,
                                "prepare_post",
                                "caption_inserted",
                                "caption_erased"
                            )
                        }
                        noAppLabelTypingAnalytics?.processAnalytics(text)
                    }

                    override fun afterTextChanged(p0: Editable?) {

                    }
                }.also { noAppLabelWatcher = it })
                // Name-only places use the PICK_CUSTOM2 view type; savePost2Local saves their
                // named items as custom_menu.
                setupRelatedAdapter(false, RelatedMenuAdapter.VIEW_TYPE_PICK_CUSTOM2, null)
                binding.incPickRelatedItem.btnPickRelated.setOnClickListener {
                    onAddFoodNoMerchantClick(this)
                }
            }
        }
    }

    private var typingAnalytics: TypingAnalyticsHelper? = null
    private var noAppLabelTypingAnalytics: TypingAnalyticsHelper? = null
    private var noAppLabelWatcher: TextWatcher? = null
    /**
     * The hashtag presenter's latest debounce timer, kept so onDestroy can cancel a search that is
     * still pending.
     */
    private var hashtagTimer: Timer? = null
    /**
     * Syncs the related section with categoryType and the list. Category 10 hides the section.
     * Otherwise the pick button shows while the list is empty, and the change link replaces it
     * once items exist. It is called after every change to the list.
     */
    fun refreshRelatedSection() {
        binding.tvChange.setOnClickListener {
            onChangeRelatedClick(this)
        }
        binding.tvChange.visibility = View.GONE
        val hasOtherRelatedItem = categoryType.id == 10

        if (hasOtherRelatedItem) {
            binding.layoutMercInfo1.visibility = View.GONE
        } else {
            binding.layoutMercInfo1.visibility = View.VISIBLE
            binding.incPickRelatedItem.btnPickRelated.visibility = View.VISIBLE
            binding.textInfoRelated.visibility =
                if (sendPost?.merchant_business_id.orEmpty().isNotBlank()) View.VISIBLE else View.GONE

            if (relatedAdapter.list.isNotEmpty()) {
                binding.tvChange.visibility = View.VISIBLE
                binding.incPickRelatedItem.btnPickRelated.visibility = View.GONE
            }
        }
        val linkedEntity = "Tambahkan"
        binding.incPickRelatedItem.tvBtnAddLabel.text = linkedEntity
        binding.textInfoRelated.text =
            "Biar orang lain langsung sat set checkout dari videomu"
    }


    /* Ini untuk menampilkan list menu untuk dipilih */
    private fun onChangeRelatedClick(this0: PreparePostActivity) {
        // Category 12 reopens the picker fragment. Other categories go to
        // RecommendationFoodActivity with the current items and category, and its result arrives
        // under that activity's REQ_CODE.
        if (this0.categoryType.id == 12) {
            onPickRelatedClick(this0)
        } else {
            val intent = Intent(this0, RecommendationFoodActivity::class.java)
            intent.putExtra(
                "items", if (this0::relatedAdapter.isInitialized) this0
                    .relatedAdapter.list else arrayListOf<RelatedMenu>()
            )
            intent.putExtra("type", categoryType)
            this0.startActivityForResult(intent, RecommendationFoodActivity.REQ_CODE)
        }
    }

    /* Ini untuk membuka non modal list menu untuk dipilih */
    private fun onPickRelatedClick(this0: PreparePostActivity) {
        this0.selectedMenus.clear()
        this0.selectedMenus.addAll(this0.relatedAdapter.list)
        val post = this0.sendPost
        // The activity is passed as the fragment's RelatedMenuInterface. onSelect replaces the
        // whole list with whatever it is given, so the fragment gets the current picks both as
        // items and as server ids.
        PickRMenuFragment(
            post?.merchant_sosmed_id.orEmpty(),
            post?.merchant_business_id.orEmpty(),
            post?.merchant_name.orEmpty(),
            this0.relatedAdapter.list.map { it.serverId }, this0,
            this0.selectedMenus, this0.noAppOwned
        )
            .show(
                this0.supportFragmentManager,
                PickRMenuFragment::class.java.simpleName
            )
    }

    /**
     * Same launch as the non-12 branch of onChangeRelatedClick; if the adapter is not set yet, an
     * empty list is sent.
     */
    private fun onAddFoodClick(this0: PreparePostActivity) {
        val intent = Intent(this0, RecommendationFoodActivity::class.java)
        intent.putExtra(
            "items", if (this0::relatedAdapter.isInitialized) this0
                .relatedAdapter.list else arrayListOf<RelatedMenu>()
        )
        intent.putExtra("type", categoryType)
        this0.startActivityForResult(intent, RecommendationFoodActivity.REQ_CODE)
    }

    private fun onAddFoodNoMerchantClick(this0: PreparePostActivity) {
        val intent = Intent(this0, RecommendationFoodActivity::class.java)
        intent.putExtra(
            "items", if (this0::relatedAdapter.isInitialized) this0
                .relatedAdapter.list else arrayListOf<RelatedMenu>()
        )
        intent.putExtra("type", categoryType)
        this0.startActivityForResult(intent, RecommendationFoodActivity.REQ_CODE)
    }

    private fun onPickLocationClick(this0: PreparePostActivity) {
        // An account of originType 1 outside the merchant app gets a dialog instead of the place
        // picker.
        if (this0.originType == 1 && !Utility.isMerchantApp(this0)) {
            Widgets.showCustomDialog(
                this0,
                "Tidak Dapat Memilih Lokasi",
                "Anda sedang menggunakan akun bisnis. Silakan gunakan akun lain untuk menyertakan lokasi.",
                "OK"
            )
        } else {
            val pickLocationIntent = Intent(this0, PickLocationActivity::class.java)
            this0.startActivityForResult(pickLocationIntent, PickLocationActivity.REQ_CODE)
        }
    }

    /**
     * After confirmation, clears every place field, sets flag_post to 11 and the coordinates to
     * zero, then rebuilds the section. Since applyMerchant empties the related list, the items go
     * too.
     */
    private fun onClearMerchantClick(this0: PreparePostActivity) {
        Widgets.showCustomDialog(
            this0,
            "Hapus lokasi?",
            "",
            "Ya, hapus",
            "Batal",
            true,
            object : AlertDialogInterface {
                override fun onPositiveButtonClicked() {
                    this0.sendPost?.let {
                        it.merchant_sosmed_id = ""
                        it.merchant_business_id = ""
                        it.merchant_name = ""
                        it.location_name = ""
                        it.flag_post = 11
                        it.latitude = 0.0
                        it.longitude = 0.0
                        this0.applyMerchant()
                    }
                }

                override fun onNegativeButtonClicked() {}
            }
        )
    }

    private fun onMerchantNameClick(this0: PreparePostActivity, post: SendPosting) {
        this0.openLocationPicker(post)
    }


    /**
     * Same clearing as onClearMerchantClick, for the no-app card.
     */
    private fun onClearNoAppMerchantClick(this0: PreparePostActivity) {
        Widgets.showCustomDialog(this0, "Hapus lokasi?", "", "Ya, hapus", "Batal", true,
            object : AlertDialogInterface {
                override fun onPositiveButtonClicked() {
                    this0.sendPost?.let {
                        it.merchant_sosmed_id = ""
                        it.merchant_business_id = ""
                        it.merchant_name = ""
                        it.location_name = ""
                        it.flag_post = 11
                        it.latitude = 0.0
                        it.longitude = 0.0
                        this0.applyMerchant()
                    }
                }

                override fun onNegativeButtonClicked() {}
            })
    }

    private fun onNoAppMerchantClick(this0: PreparePostActivity, post: SendPosting) {
        this0.openLocationPicker(post)
    }


    /**
     * Every read inflates a fresh view tree and reassigns binding, so binding always points at the
     * last tree returned here.
     */
    override val layout: View get() {
        binding = ActivityPreparePostBinding.inflate(layoutInflater)
        return binding.root
    }

    override val activityTitle: String get() {
        return "Posting"
    }

    override val activitySubTitle: String? get() = null

    /**
     * The app bar comes from the included layout of the current binding.
     */
    override val appbar: View get() {
        return binding.includeAppbarPrepost.appbarEatline
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sendPost = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("last_data", SendPosting::class.java)
        } else {
            intent.getParcelableExtra("last_data") as? SendPosting
        }
        // Without a last_data post nothing else is set up: no listeners, adapter or autocomplete
        // are created.
        if (sendPost == null) return

        loadSpecialGrants()
        // Long-press actions are turned off on the inline caption; a tap opens the overlay editor
        // instead.
        binding.etCaption.isLongClickable = false
        binding.etCaption.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val text = binding.etCaption.text.toString()
                // Counts against the same 200-character limit that updateIndicator2 shows in the
                // overlay.
                binding.tvCaptionIndicator.text =
                    "${text.length}/200"
                if (typingAnalytics == null) {
                    typingAnalytics = TypingAnalyticsHelper(
                        this@PreparePostActivity,
                        "prepare_post",
                        "caption_inserted",
                        "caption_erased"
                    )
                }
                typingAnalytics?.processAnalytics(text)
            }

            override fun afterTextChanged(p0: Editable?) {}

        })
        binding.etCaption.setOnTouchListener { v, event ->
            onCaptionTouch(v, event)
        }
        binding.etCaption.setOnClickListener {
            onCaptionClick(this)
        }

        showThumbnail(sendPost!!)

        binding.layoutVideoThumbnail.setOnClickListener {
            onThumbnailClick(this)
        }
        binding.layoutVideoThumbnail2.setOnClickListener {
            onThumbnail2Click(this)
        }

        // The adapter must exist before applyMerchant, which reads relatedAdapter.list before
        // building its own adapter.
        setupRelatedAdapter(noAppOwned, RelatedMenuAdapter.VIEW_TYPE_PICKED, null)

        // A post that arrives with a sosmed place cannot have its place edited.
        editMerchantEnabled = sendPost!!.merchant_sosmed_id.isBlank()
        // flag_post 12 takes the first entry of Constants.listType with id 1, if there is one; any
        // other flag gets the fixed category built here.
        if (sendPost?.flag_post == 12) {
            val typeList = Constants.listType
                .filter { it.id == 1 }

            if (typeList.isNotEmpty()) categoryType = typeList[0]
        } else {
            categoryType = CategoryType(5, 10, "", "Lainnya", false)
        }
        applyMerchant()
        // applyMerchant empties the related list, so the saved items are restored after it.
        processPredefinedRelatedMenu(sendPost!!)
        binding.btnUploadFile.setOnClickListener {
            onUploadClick(this)
        }

        binding.btnMention.setOnClickListener {
            onMentionClick(this)
        }
        binding.btnMention2.setOnClickListener {
            onMention2Click(this)
        }

        // Hashtag suggestions run on the overlay editor only. They are triggered by '#' and shown
        // in a white popup with elevation 1.
        autoComplete = Autocomplete.on<BaseModel>(binding.etCaption2)
            .with(CharPolicy('#'))
            .with(1f)
            .with(ColorDrawable(Color.WHITE))
            .with(object : RecyclerViewPresenter<BaseModel>(this) {
                private var timer = Timer().also { hashtagTimer = it }
                private val delay = 1000L

                override fun instantiateAdapter(): RecyclerView.Adapter<*> {
                    return autoCompleteAdapter.also {
                        it.listener = (object : BaseItemInterface {
                            override fun onItemClicked(pos: Int, item: BaseModel?) {
                                dispatchClick(item)
                            }
                        })
                    }
                }

                // Debounce: each query cancels the pending search and schedules a new one 1000 ms
                // later, so fast typing sends a single search for the last query.
                override fun onQuery(query: CharSequence?) {
                    timer.cancel()
                    timer = Timer().also {
                        hashtagTimer = it
                        it.schedule(object : TimerTask() {
                            override fun run() {
                                runOnUiThread {
                                    searchHashtags(query)
                                }
                            }
                        }, delay)
                    }
                }
            })
            .with(object : AutocompleteCallback<BaseModel> {
                // Replaces the typed query with the picked hashtag's server id plus a space, and
                // makes it bold. Without a query range the click is reported as not handled; past
                // that check the suggestion list is emptied whatever was picked.
                override fun onPopupItemClicked(editable: Editable?, item: BaseModel?): Boolean {
                    if (item is Hashtag) {
                        val range = CharPolicy.getQueryRange(editable) ?: return false
                        val from = range[0]
                        val to = range[1]
                        val replacement = item.serverId + " "
                        editable?.replace(from, to, replacement)
                        editable?.setSpan(
                            StyleSpan(Typeface.BOLD), from, from + replacement.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    autoCompleteAdapter.oriList.clear()
                    autoCompleteAdapter.notifyDataSetChanged()
                    return true
                }

                override fun onPopupVisibilityChanged(p0: Boolean) {
                }
            })
            .build()

        binding.btnHashtag.setOnClickListener {
            onHashtagClick(it)
        }
        // The fix is requested at start, so currentLocation can be filled by the time of upload.
        goToGPSCurrentLocation()

        // A hashtag extra prefills the caption, followed by a space.
        if (intent.hasExtra("hashtag")) {
            intent.getStringExtra("hashtag")?.let {
                binding.etCaption.setText("$it ")
            }
        }
    }

    /**
     * Runs HashtagQueryTask for the query; the debounce timer calls this on the UI thread.
     */
    private fun searchHashtags(query: CharSequence?) {
        HashtagQueryTask(this, query).run()
    }

    /**
     * View type 3 removes by position, after checking bounds. If rows follow the removed one, they
     * are rebound on the next frame so their positions stay current. Example: removing index 1 of
     * 4 reports the removal, then a range change starting at 1. Other view types are handled
     * below. Items that are not RelatedMenu are ignored.
     */
    override fun onRemove(position: Int, item: BaseModel, viewType: Int) {
        if (item is RelatedMenu) {
            val eventTitle = "related_recommend_merchant_food"

            if (viewType == 3) {
                val size = relatedAdapter.list.size
                if (position >= 0 && position < size) {
                    relatedAdapter.list.removeAt(position)
                    relatedAdapter.notifyItemRemoved(position)
                    if (position < size - 1) binding.rvRelatedMenu.post {
                        relatedAdapter.notifyItemRangeChanged(
                            position,
                            size
                        )
                    }
                    refreshRelatedSection()

                    sendRemoveItemEvent(eventTitle)
                }
            } else {
                // Other view types find the item by server id, or by position when the id is
                // blank. A blank id is reported under the event title.
                val index =
                    if (item.serverId.isBlank() && position in relatedAdapter.list.indices) position
                    else relatedAdapter.list.map { it.serverId }.indexOf(item.serverId)
                if (index >= 0) {
                    removeRelatedItem(item.serverId.ifBlank { eventTitle }, index)
                }
            }
        }
    }

    /**
     * index must be within relatedAdapter.list. The removal is followed by a section refresh and
     * an analytics event that carries eventTitle.
     */
    fun removeRelatedItem(eventTitle: String, index: Int) {
        relatedAdapter.list.removeAt(index)
        relatedAdapter.notifyItemRemoved(index)
        refreshRelatedSection()
        sendRemoveItemEvent(eventTitle)
    }

    /**
     * Replaces the whole related list with item and logs the server ids as one list string, such
     * as [12, 40].
     */
    override fun onSelect(item: ArrayList<RelatedMenu>) {
        relatedAdapter.list.clear()
        relatedAdapter.list.addAll(item)
        relatedAdapter.notifyDataSetChanged()
        val list = ArrayList<String>()
        item.forEach {
            list.add(it.serverId)
        }
        FirebaseHelper.sendAnalyticsEvent(
            this, "eatline_add_item", mapOf(
                "page" to pageName,
                "added_item_id" to list.toString()
            )
        )
        refreshRelatedSection()
    }

    /**
     * Shows a toast on every change while the text is 200 characters or longer.
     */
    fun updateIndicator2(text: String) {
        val size = text.length
        binding.tvCaptionIndicator2.text = "$size/200"
        when {
            size >= 200 -> Toast.makeText(
                    this,
                    "Whops! Kamu mencapai maksimum 200 karakter.", Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Back first closes the caption overlay. Otherwise the screen ends with RESULT_CANCELED and
     * the post's video_uri.
     */
    override fun onBackPressed() {
        if (binding.layoutFocusCaptioning.visibility == View.VISIBLE) {
            closeCaptioning()
        } else {
            sendPost?.let {
                val data = Intent().apply {
                    putExtra("video_uri", it.video_uri)
                }
                setResult(Activity.RESULT_CANCELED, data)
            }
            super.onBackPressed()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A picked place overwrites every place field of the post and sets noAppOwned. It also
            // sets categoryType.id to the place's flag_post, which later decides the upload checks
            // and the related section.
            PickLocationActivity.REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val parcelableExtra = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("location", MerchantModel::class.java)
                    } else {
                        data.getParcelableExtra("location") as? MerchantModel
                    }
                    val merchant =
                        parcelableExtra

                    merchant?.let {
                        sendPost?.let { it1 -> it1.merchant_sosmed_id  = it.serverId }
                        sendPost?.merchant_business_id = it.business_id
                        sendPost?.merchant_name = it.merchant_name
                        sendPost?.location_name = it.location_name
                        sendPost?.latitude = it.latitude
                        sendPost?.longitude = it.longitude
                        sendPost?.flag_post = it.flag_post
                        noAppOwned = it.no_app_owned
                        categoryType.id = it.flag_post
                        Timber.e("sendPost?.latitude ${sendPost?.latitude} sendPost?.longitude ${sendPost?.longitude}")
                        applyMerchant()
                    }
                }
            }
            RetouchActivity.REQ_CODE -> {
                // The returned post supplies the new media and thumbnail fields. Audio details are
                // copied only when it has no audio_id.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val post = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("last_data", SendPosting::class.java)
                    } else {
                        data.getParcelableExtra("last_data") as? SendPosting
                    }
                    post?.let { lastData ->
                        sendPost?.let {
                            it.audio_id = lastData.audio_id
                            if (it.audio_id.isBlank()) {
                                it.audio_uri = lastData.audio_uri
                                it.audio_title = lastData.audio_title
                                it.audio_size = lastData.audio_size
                                it.audio_mime_type = lastData.audio_mime_type
                                it.audio_extension = lastData.audio_extension
                                it.audio_duration = lastData.audio_duration
                            }
                            it.video_uri = lastData.video_uri
                            it.video_mime_type = lastData.video_mime_type
                            it.video_extension = lastData.video_extension
                            it.video_size = lastData.video_size
                            it.video_duration = lastData.video_duration
                            it.video_thumbnail_uri = lastData.video_thumbnail_uri
                            it.video_thumbnail_mime_type = lastData.video_thumbnail_mime_type
                            it.video_thumbnail_extension = lastData.video_thumbnail_extension
                            it.video_thumbnail_size = lastData.video_thumbnail_size
                            it.total_progress = lastData.total_progress
                        }
                        sendPost?.let { showThumbnail(it) }
                    }

                    // openRetouch reads all of these extras from this intent, and mediaCreator
                    // reads them (and texts) on first use and is refreshed from them below. Writing them
                    // back carries the retouched state forward. Only extras present in the result
                    // replace the old ones.
                    intent.apply {
                        if (data.hasExtra("selected_sound")) {
                            this.putExtra(
                                "selected_sound", if (Build.VERSION.SDK_INT >= 33) {
                                    data.getParcelableExtra(
                                        "selected_sound",
                                        MediaSound::class.java
                                    )
                                } else {
                                    data.getParcelableExtra("selected_sound") as? MediaSound
                                }
                            )
                        }
                        if (data.hasExtra("dub")) {
                            this.putExtra(
                                "dub", if (Build.VERSION.SDK_INT >= 33) {
                                    data.getParcelableExtra("dub", MediaSound::class.java)
                                } else {
                                    data.getParcelableExtra("dub") as? MediaSound
                                }
                            )
                        }
                        if (data.hasExtra("use_ori_sound")) {
                            this.putExtra("use_ori_sound", data.getBooleanExtra(
                                "use_ori_sound", false))
                        }
                        if (data.hasExtra("vol_ori")) {
                            this.putExtra("vol_ori", data.getFloatExtra(
                                "vol_ori", 1.0f))
                        }
                        if (data.hasExtra("videos")) {
                            this.putExtra("videos", if (Build.VERSION.SDK_INT >= 33) {
                                data.getParcelableArrayListExtra("videos", MediaVideo::class.java)
                            } else {
                                data.getParcelableArrayListExtra<MediaVideo>("videos")
                            })
                        }
                        if (data.hasExtra("current_duration")) {
                            this.putExtra("current_duration", data.getLongExtra(
                                "current_duration", 0))
                        }
                    }
                    mediaCreator.readRetouchedMedia()
                }
            }
            // Items from the recommendation screen replace the list, and the no-app label field
            // stops taking focus afterwards.
            RecommendationFoodActivity.REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val menus = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableArrayListExtra(
                            "items",
                            RelatedMenu::class.java
                        )
                    } else {
                        data.getParcelableArrayListExtra<RelatedMenu>("items")
                    }

                    menus?.let {
                        relatedAdapter.list.clear()
                        relatedAdapter.list.addAll(it)
                        relatedAdapter.notifyDataSetChanged()

                        binding.incMerchantNoName.edtNoAppLabel.isFocusable = false
                    }
                    refreshRelatedSection()
                }
            }
            // Adds a picked friend as a mention unless that friend is already tagged. The text
            // gets a leading space unless the caption is blank or ends in one, and the total must
            // stay within 200. Example: a 190-character caption ending in a letter, plus "
            // @abcdefghi " (12 characters), makes 202 and is refused.
            PickFriendActivity.REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val parcelableExtra = if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("picked_friend", Friend::class.java)
                    } else {
                        data.getParcelableExtra("picked_friend") as? Friend
                    }
                    parcelableExtra?.let {
                        val mentionListStr = arrayListOf<String>()
                        mentions.forEach {
                            mentionListStr.add(it.id)
                        }
                        if (!mentionListStr.contains(it.serverId)) {
                            val originalText = binding.etCaption.text.toString()
                            val textToBeAppended =
                                if (originalText.isBlank() || originalText.last() == ' ') {
                                    "@${it.username} "
                                } else {
                                    " @${it.username} "
                                }
                            if (originalText.length + textToBeAppended.length > 200) {
                                Widgets.showCustomDialog(
                                    this,
                                    "Tidak Dapat Menandai",
                                    "Caption melebihi batas maksimum karakter",
                                    "OK"
                                )
                            } else {
                                // The overlay is opened first, so that appending to etCaption2
                                // flows back into etCaption through textWatcher. The mention is
                                // recorded before restyling, so spanText sees its id.
                                focusCaptioning()
                                mentions.add(Mention(it.serverId, it.username))
                                binding.etCaption2.text.append(textToBeAppended)
                                binding.etCaption2.setText(spanText(binding.etCaption2.text.toString()))

                                binding.etCaption2.requestFocus()
                                binding.etCaption2.setSelection(binding.etCaption2.text.length)
                            }
                        } else {
                            Widgets.showCustomDialog(
                                this,
                                "Tidak Dapat Menandai",
                                "Orang tersebut sudah Anda tandai",
                                "OK"
                            )
                        }
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Cancels any hashtag search still waiting on its timer.
     */
    override fun onDestroy() {
        hashtagTimer?.cancel()
        super.onDestroy()
    }

    /**
     * The suggestion popup is closed when the screen leaves the foreground; the check guards
     * screens whose onCreate returned early.
     */
    override fun onPause() {
        if (::autoComplete.isInitialized) {
            autoComplete.dismissPopup()
        }
        super.onPause()
    }

    override fun onClick(position: Int, item: BaseModel) {

    }

    /**
     * A granted location permission fetches the fix. A refusal brings up a dialog whose positive
     * button opens the app settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_PERMISSIONS -> {
                if (PermissionHelper.allPermissionsGranted(
                        baseContext,
                        PermissionHelper.LOCATION_REQUIRED_PERMISSIONS
                    )
                ) {
                    getGPSLocation()
                } else {
                    Widgets.showCustomDialog(
                        this,
                        "Tidak Dapat Mengakses Lokasi",
                        "Izinkan aplikasi mengakses lokasi Anda untuk menggunakan fitur ini.",
                        "Izinkan",
                        "Batal",
                        false,
                        object : AlertDialogInterface {
                            override fun onPositiveButtonClicked() {
                                PermissionHelper.openSetting(this@PreparePostActivity)
                            }

                            override fun onNegativeButtonClicked() {}
                        })
                }
            }
            else -> super.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    companion object {
        /**
         * Request code for the location permission request in goToGPSCurrentLocation.
         */
        const val REQUEST_CODE_PERMISSIONS = 10
        const val REQ_CODE = 10017
    }

    /**
     * Restores the items saved in the post's related_menu JSON, keeping only those the server
     * still returns for the merchant. A progress dialog covers the lookup and is hidden when the
     * JSON is null or empty, or when the lookup answers.
     */
    fun processPredefinedRelatedMenu(sendPosting: SendPosting) {
        Widgets.showProgressDialog(this, "Memproses...", false)
        val relatedMenu = gson.fromJson(sendPosting.related_menu, Array<RelatedMenu>::class.java)
        if (relatedMenu != null) {
            val relatedMenus = relatedMenu.toList()
            if (relatedMenus.isNotEmpty()) {
                val user = DataStoreHelper.getEatlineUserAwait(this) ?: EatlineUser()
                getRelatedMenuData(
                    sendPosting.merchant_business_id,
                    user.serverId,
                    relatedMenus.map { it.serverId }) {
                    applyRelatedMenus(relatedMenus, it)
                }
            } else Widgets.hideProgressDialog()
        } else Widgets.hideProgressDialog()
    }

    /**
     * Example: saved ids a, b and c, with a and c returned, keep a and c in their saved order. The
     * saved entries are kept as they were, not replaced by the server's data.
     */
    private fun applyRelatedMenus(relatedMenus: List<RelatedMenu>, restoList: List<RestoMenu>) {
        Widgets.hideProgressDialog()
        val availableIds = restoList.map { it.serverId }
        relatedAdapter.list.clear()
        relatedAdapter.list.addAll(relatedMenus.filter { it.serverId in availableIds })
        relatedAdapter.notifyDataSetChanged()
        refreshRelatedSection()
    }

    /**
     * Looks up the current menu data for foodIds and hands then a list of RestoMenu copies on the
     * UI thread; the callback's second value is ignored.
     */
    fun getRelatedMenuData(
        merchantBusinessId: String,
        currentUserId: String,
        foodIds: List<String>,
        then: (List<RestoMenu>) -> Unit
    ) {
        restoVM.getRelatedMenuList(this, merchantBusinessId, currentUserId, arrayListOf<String>().also {
            it.addAll(foodIds)
        }) { relatedMenuList, _ ->
            runOnUiThread {
                then(
                    relatedMenuList.map {
                        RestoMenu().apply {
                            this.serverId = it.serverId
                            this.photo = it.photo
                            this.name = it.name
                            this.currentPrice = it.currentPrice
                            this.oriPrice = it.oriPrice
                        }
                    }
                )
            }
        }
    }

    /**
     * Logs the create-post event, fills in missing coordinates, then stores and queues the post.
     */
    fun processUserPosting() {

        val post = sendPost

        FirebaseHelper.sendAnalyticsEvent(
            this, "eatline_create_post", mapOf(
                "mime_type" to (post?.video_mime_type ?: "unknown"),
                "size" to (post?.video_size ?: 0L).toString(),
                "duration" to (post?.video_duration ?: 0L).toString(),
                "extension" to (post?.video_extension ?: ""),
                "using_audio" to (!post?.audio_id.orEmpty().isBlank()).toString(),
                "is_review" to (post?.post_type == 1).toString(),
                "tag_merchant" to (!post?.merchant_sosmed_id.orEmpty()
                    .isBlank() && !Utility.isMerchantApp(this)).toString()
            )
        )

        // A category 10 post without coordinates takes the GPS fix; if no fix arrived, the post
        // keeps 0,0.
        if (categoryType.id == 10 && post != null && post.latitude == 0.0 && post.longitude == 0.0) {
            post.latitude = currentLocation.latitude
            post.longitude = currentLocation.longitude
        }
        // The screen closes with RESULT_OK only after the post row is stored and its upload
        // queued.
        savePost2Local {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    /**
     * Finalizes sendPost from the screen: caption, hashtags, mentions, price range, menus, flag
     * and place name. It then stores the post through sendVM.createPostSync and, with the new row
     * id, enqueues UploadEatlineWorker before calling then. Without a post it does nothing, and
     * then is never called.
     */
    fun savePost2Local(then: () -> Unit) {
        Timber.e("berhasil")
        this.sendPost?.let { sendPost ->
            var captionText = binding.etCaption.text.toString().trim()
            Timber.e("sendPost not null")


            isUploading = true

            val currentList = mutableListOf<String>()
            // A hashtag starts at a # that is not preceded by a letter, digit or underscore, and
            // it must contain a letter; the # is dropped. From "#food #2024 a#b #_x1" only food
            // and _x1 are collected.
            val hashtagMatcher =
                Pattern.compile("(?<![a-zA-Z0-9_])#(?=[0-9_]*[a-zA-Z])[a-zA-Z0-9_]+")
                    .matcher(captionText)
            while (hashtagMatcher.find()) {
                val hashtag = hashtagMatcher.group()
                currentList.add(hashtag.substring(1))
            }
            // Mentions are parsed from the caption with a trailing space appended; the caption
            // saved on the post is trimmed again.
            captionText += " "
            val currentMentions = Mention.getMentionList(captionText, mentions)
            val sendVM = sendVM
            sendPost.caption = captionText.trim()

            // Unnamed items are left out of the price range and the custom menus.
            val related = relatedAdapter.list.filter {
                !it.name.trim().isBlank()
            }
            try {
                if (related.isNotEmpty()) {
                    // Prices of -1 or below count as 0, and the range is truncated to integers.
                    // Example: 15000, -1 and 30000 give price_min 0 and price_max 30000. With no
                    // named items, the price fields keep their previous values.
                    var min = if (related[0].currentPrice > -1.0) related[0].currentPrice else 0.0
                    var max = if (related[0].currentPrice > -1.0) related[0].currentPrice else 0.0
                    for (i in 1 until related.size) {
                        val item = if (related[i].currentPrice > -1.0) related[i].currentPrice else 0.0
                        if (max < item) max = item
                        if (min > item) min = item
                    }
                    sendPost.price_min = min.toInt()
                    sendPost.price_max = max.toInt()
                }
            } catch (e: Exception) {
            }

            // A place with a name but no sosmed id saves its named items as custom_menu name and
            // price pairs. Every other case saves the full related list as related_menu, unnamed
            // items included.
            if (sendPost.merchant_sosmed_id.isBlank() && sendPost.merchant_name.isNotBlank()) {
                val customMenus = related.map {
                    CustomMenu().apply {
                        this.name = it.name
                        this.price = it.currentPrice.toInt()
                    }
                }
                sendPost.custom_menu = gson.toJson(customMenus)
            } else {
                sendPost.related_menu = gson.toJson(relatedAdapter.list)
            }

            // flag_post 12 is kept. A cleared place (11) that has items becomes 1; anything else
            // takes the category id.
            if (sendPost.flag_post != 12) {
                sendPost.flag_post = if (sendPost.flag_post == 11 && relatedAdapter.list.isNotEmpty()) {
                    1
                } else categoryType.id
            }
            // The place's name as the shown name field holds it (the user may have edited it there).
            sendPost.merchant_name = binding.incMerchantNoName.edtNoAppLabel.text.toString()
                .takeIf { binding.incMerchantNoName.layoutMerchantNoApp.visibility == View.VISIBLE && it.isNotBlank() } ?: sendPost.merchant_name
            // Mentions and hashtags are stored as JSON arrays, and created_at as the current time
            // in milliseconds.
            sendPost.mentions = gson.toJson(currentMentions)
            sendPost.hashtags = gson.toJson(currentList)
            sendPost.created_at = System.currentTimeMillis()

            // rowId identifies the stored row and is passed to the worker as postId. The tag, made
            // of the worker class name, a dash and the row id, lets the work for one post be
            // looked up.
            sendVM.createPostSync(sendPost) { rowId ->
                Timber.e("rowId = $rowId")
                val workerRequest =
                    OneTimeWorkRequest.Builder(UploadEatlineWorker::class.java)
                        .setInputData(Data.Builder().putLong("postId", rowId).build())
                        .addTag(UploadEatlineWorker::class.java.toString() + "-" + rowId)
                        .build()
                WorkManager.getInstance(applicationContext).enqueue(workerRequest)
                then()
            }
        }
    }
}

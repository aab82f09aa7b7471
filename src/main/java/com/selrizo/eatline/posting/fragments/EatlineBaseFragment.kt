/*
 * Runs one video post page: it lazily builds an ExoPlayer, picks an origin, DASH or HLS URL from
 * the post and baseConfig, and falls back to another stream type when playback fails.
 * onViewCreated reads the post from arguments and calls restartVideo. onPause pauses and releases
 * the player, and onResume calls restartVideo, which builds a new one. Playback, pause and
 * buffering changes are passed to subclass hooks and, when the list listener is an
 * EatlineListMMListener, to that listener. Taps on the player are split into thirds, double taps
 * play a like animation, and like callbacks are sent through a 750 ms DelayHelper.
 */
package com.selrizo.eatline.posting.fragments

import android.animation.Animator
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.selrizo.eatline.R
import com.selrizo.eatline.comment.interfaces.RelatedPostInterface
import com.selrizo.eatline.databinding.DivSideOptionsBinding
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline.posting.interfaces.EatlineVideoInterface
import com.selrizo.eatline_core.helpers.DelayHelper
import com.selrizo.eatline_core.helpers.ExoPlayerHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.formatNumberAsReadableFormat
import com.selrizo.eatline_core.helpers.loadCenterCropImageFromUrl
import com.selrizo.eatline_core.helpers.setTextOrHide
import com.selrizo.eatline_core.helpers.setTextSpannedOrHide
import com.selrizo.eatline_core.interfaces.HashtagCallback
import com.selrizo.eatline_core.interfaces.SocialCallback
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.configs.BaseConfig
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import kotlin.random.Random
import timber.log.Timber

/**
 * Mention and hashtag span callbacks from the caption, and the comment-added callback, are routed
 * to eatlineListener or to the comment counter below.
 */
abstract class EatlineBaseFragment : Fragment(), SocialCallback<ArrayList<String>>,
    HashtagCallback<String>,
    RelatedPostInterface {
    /**
     * Called near the end of onViewCreated, after the touch handling is set up and before
     * setListener.
     */
    abstract fun applyData()

    /**
     * Holds one of the URL_TYPE constants. restartVideo sets it, loadVideo picks the media source
     * from it, and onPlayerError uses it to choose the fallback.
     */
    var usingAdaptiveUrl = 0
    var mVideoViewsHelper: VideoViewsHelper? = null

    /**
     * Reading this builds the player on first use. A player is only built while the fragment has a
     * context, so read it only while attached.
     */
    val player: ExoPlayer
        get() {
            if (simplePlayer == null) {
                initPlayer()
            }
            return simplePlayer!!
        }
    var mEatlineListListener: EatlineListBaseFragment.EatlineListListener? = null

    /**
     * Builds the player and the cache factory together, so the origin branch of loadVideo normally
     * finds a factory ready.
     */
    private fun initPlayer() {
        context?.let {
            simplePlayer = ExoPlayerHelper.initPlayerAdaptive(it)
            initDataSource(it)
        }
    }

    /**
     * Returns the new factory and also stores it. loadVideo calls this directly when
     * cacheDataSourceFactory is still null.
     */
    fun initDataSource (context: Context) : CacheDataSource.Factory {
        return ExoPlayerHelper.initCacheDataSource(context).also { cacheDataSourceFactory = it }
    }

    /**
     * Removes the listener before release so the old player sends no more callbacks. Setting
     * simplePlayer to null makes the next restartVideo build a new player. videoReleased runs even
     * when no player existed, so onPause followed by onDestroyView calls it twice.
     */
    private fun releasePlayer() {
        if (simplePlayer != null) {
            simplePlayer?.removeListener(playerListener)
            simplePlayer?.clearMediaItems()
            simplePlayer?.release()
        }
        simplePlayer = null
        videoReleased()
    }

    abstract fun videoReleased()

    fun likeDoubleTapAnimate(x: Float, y: Float) {
        try {
            likedByDoubleTap = true
            // Clearing listeners first stops a second double tap during a running animation from
            // stacking hide listeners.
            likeAnimation?.removeAllAnimatorListeners()
            // Offsets by half the view size so the animation is centred on the tap point.
            likeAnimation?.apply {
                this.x = x - width / 2
            }
            likeAnimation?.apply {
                this.y = y - height / 2
            }
            // nextInt(11) gives 0..10, so the rotation is -30..30 degrees in steps of 6. For
            // example, 7 gives (7-5)*6 = 12.
            val rot = (random.nextInt(11) - 5) * 6
            likeAnimation?.rotation = rot.toFloat()
            likeAnimation?.apply {
                visibility = View.VISIBLE
            }
            // Hides the view and drops this listener whether the animation ends or is cancelled.
            likeAnimation?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    likeAnimation?.visibility = View.INVISIBLE
                    likeAnimation?.removeAllAnimatorListeners()
                }

                override fun onAnimationCancel(animator: Animator) {
                    likeAnimation?.visibility = View.INVISIBLE
                    likeAnimation?.removeAllAnimatorListeners()
                }

                override fun onAnimationRepeat(animator: Animator) {}
            })
            likeAnimation?.playAnimation()
        } catch (e: Exception) {
            FirebaseHelper.sendCrashlytics(e)
        }
    }

    /**
     * Acts only when the liked state really changes. For example, liked=false with count 10 and
     * isChecked=true gives count 11 and a like event. Calling it again with true does nothing.
     */
    fun likePosting(isChecked: Boolean) {
        storiesDataModel?.let {
            val before = it.liked
            it.liked = isChecked
            if (before != it.liked) {
                if (it.liked) {
                    it.count_like+=1
                    logVideoEvent("eatline_like_video")
                } else {
                    it.count_like-=1
                    logVideoEvent("eatline_unlike_video")
                }

                likeCountView?.text = storiesDataModel?.count_like?.formatNumberAsReadableFormat()

                // The delayed action reads storiesDataModel when it runs, not when it is
                // scheduled, so it reports the liked value current at that time.
                likeDelayHelper.doAction()
            }

        }
    }

    /**
     * Reports a first play when the player position is still 0, then sets playWhenReady. With no
     * player built, only the report and the hooks run.
     */
    fun playVideo(){
        indicator?.visibility = View.GONE
        // Stays 0 without a list listener. A negative position from the listener skips the report.
        var pos = 0
        mEatlineListListener?.let {
            pos = it.getFragmentPosition(storiesDataModel ?: EatlinePosting())
        }

        if (mEatlineListListener is EatlineListBaseFragment.EatlineListMMListener && pos >= 0) {
            (mEatlineListListener as EatlineListBaseFragment.EatlineListMMListener).onVideoPlayed(
                (simplePlayer?.currentPosition ?: 0L) == 0L,
                simplePlayer?.duration ?: 0L,
                pos
            )
        }

        simplePlayer?.playWhenReady = true

        videoPlayed(false)
    }

    abstract fun videoPlayed(firstTime: Boolean)

    /**
     * Expects simplePlayer to be built already; restartVideo calls setData first for that. With no
     * player, the listener, source and prepare calls all do nothing.
     */
    fun loadVideo(videoUrl: String) {
        context?.let { context ->
            val videoUri = Uri.parse(videoUrl)
            videoMuted()
            simplePlayer?.addListener(playerListener)
            simplePlayer?.apply {
                // DASH and HLS read through the default data source, and only the origin URL goes
                // through the cache factory.
                val videoSource = when (usingAdaptiveUrl) {
                    EatlineBaseFragment.URL_TYPE_DASH -> //DASH
                        ExoPlayerHelper.initMediaSourceDASH(
                            videoUri, ExoPlayerHelper.initDefaultDataSource(context)
                        )
                    EatlineBaseFragment.URL_TYPE_HLS -> //HLS
                        ExoPlayerHelper.initMediaSourceHLS(
                            videoUri,
                            ExoPlayerHelper.initDefaultDataSource(context)
                        )
                    else ->
                        ExoPlayerHelper.initMediaSource(
                            videoUri,
                            cacheDataSourceFactory ?: initDataSource(context)
                        )
                }
                // Passing true resets the position, so the new source starts from its default
                // position.
                setMediaSource(
                    videoSource,
                    true
                )
            }

            simplePlayer?.prepare()
            // REPEAT_MODE_ONE loops the post, so STATE_ENDED is not normally reached while it
            // plays.
            simplePlayer?.repeatMode = Player.REPEAT_MODE_ONE

            // Autoplays only if the user has not paused and this page is the list's current one.
            // For example, page 3 with currentPosition 3 plays, while page 4 is prepared and
            // waits.
            if (mEatlineListListener != null) {
                simplePlayer?.playWhenReady = !pausedByUser && mEatlineListListener?.getFragmentPosition(
                    storiesDataModel ?: EatlinePosting()
                ) == (mEatlineListListener?.currentPosition ?: 0)
            } else {
                simplePlayer?.playWhenReady = !pausedByUser
            }
            toPlayVideoPosition = -1
            // Set back so the next READY state with playWhenReady counts as a first play.
            firstRun = true
        }
    }

    /**
     * Runs 750 ms after doAction. Any exception from onLikeClicked is swallowed here.
     */
    private val likeDelayHelper: DelayHelper = DelayHelper({
        try {
            storiesDataModel?.let {
                eatlineListener?.onLikeClicked(it)
            }
        } catch (e: Exception){}
    }, 750L)

    var eatlineListener: EatlineInterface? = null
    var eatlineVideoListener: EatlineVideoInterface? = null
    /**
     * Set by a double tap and read by logVideoEvent to tag the next like event, which then clears
     * it.
     */
    private var likedByDoubleTap = false

    abstract fun videoPaused()


    /**
     * Without a post, the count is unchanged and the comment label is set to null text.
     */
    override fun onCommentAdded() {
        var commentCount = storiesDataModel?.count_comment ?: 0
        storiesDataModel?.let {
            it.count_comment = commentCount + 1
        }
        sOLayout?.imageViewOptionCommentTitle?.text =
            storiesDataModel?.count_comment?.formatNumberAsReadableFormat()
    }

    /**
     * Both destroy callbacks release, because releasePlayer can be called again after the player
     * is already null.
     */
    override fun onDestroy() {
        Timber.e("pokemon onDestroy eatlineBase ${storiesDataModel?.creator_name}")
        releasePlayer()
        super.onDestroy()
    }

    override fun onDestroyView() {
        Timber.e("pokemon onDestroyView eatlineBase ${storiesDataModel?.creator_name}")
        releasePlayer()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Timber.e("onAttach bro")
        // eatlineListener comes only from the host context. The list listeners below can also come
        // from a parent fragment.
        if (context is EatlineInterface) {
            eatlineListener = context
        }
        // A page the system recreates has no list listeners: it takes those its adapter hands
        // out, the parent list fragment's (the host activity's video interface for a list that is
        // none).
        mEatlineListListener = mEatlineListListener ?: parentFragment as? EatlineListBaseFragment.EatlineListListener
        // An already set value wins, then the parent fragment, then the host context.
        eatlineVideoListener = eatlineVideoListener ?: parentFragment as? EatlineVideoInterface ?: context as? EatlineVideoInterface
    }

    /**
     * Only eatlineListener is cleared here. The list and video listeners stay set.
     */
    override fun onDetach() {
        Timber.e("onDetach bro")
        eatlineListener = null
        super.onDetach()
    }

    /**
     * Pausing first fires videoPaused and onVideoPaused and shows the indicator, and then the
     * player is released. The default false leaves an earlier user pause in place.
     */
    override fun onPause() {
        Timber.e("pokemon onPause eatlineBase ${storiesDataModel?.creator_name}")
        pauseVideo()
        releasePlayer()
        super.onPause()
    }

    override fun onResume() {
        Timber.e("onResume eatlineBase")
        super.onResume()
        // The player was released in onPause, so this takes the build branch and loads the post
        // again with no forced URL type.
        restartVideo()
    }


    abstract fun setListener()

    abstract val bufferView: ProgressBar?

    private val playerListener: Player.Listener = object : Player.Listener {
        // With dashPreferred, a DASH failure retries HLS and an HLS failure falls back to the
        // origin URL. Otherwise, HLS fails over to DASH and DASH to origin. An origin failure is
        // not retried, so the chain always ends.
        override fun onPlayerError(error: PlaybackException) {
            error.printStackTrace()
            // Retry with another stream type when an adaptive stream fails
            if (usingAdaptiveUrl == URL_TYPE_DASH) {
                releasePlayer()
                restartVideo(if (dashPreferred) URL_TYPE_HLS else URL_TYPE_ORIGIN)
            } else if (usingAdaptiveUrl == URL_TYPE_HLS) {
                releasePlayer()
                restartVideo(if (dashPreferred) URL_TYPE_ORIGIN else URL_TYPE_DASH)
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Timber.e("pokemon onPlayerStateChanged playbackState: ${storiesDataModel?.creator_name} $playbackState ||" + " Play $playWhenReady")

            when (playbackState) {
                // Shows the buffer view and tells the list listener that the video is buffering.
                ExoPlayer.STATE_BUFFERING -> {
                    bufferView?.visibility = View.VISIBLE
                    if (mEatlineListListener is EatlineListBaseFragment.EatlineListMMListener) {
                        (mEatlineListListener as EatlineListBaseFragment.EatlineListMMListener).onVideoBuffering()
                    }
                }
                ExoPlayer.STATE_ENDED -> {
                    bufferView?.visibility = View.GONE
                }
                ExoPlayer.STATE_IDLE -> {
                    bufferView?.visibility = View.GONE
                }
                // A READY state with playWhenReady reports firstRun, then clears it. Later READY
                // states, such as those after a seek, are reported as not first.
                ExoPlayer.STATE_READY -> {
                    bufferView?.visibility = View.GONE
                    if (playWhenReady) {
                        indicator?.visibility = View.GONE
                        videoPlayed(firstRun)
                        var pos = 0
                        mEatlineListListener?.let {
                            pos = it.getFragmentPosition(storiesDataModel ?: EatlinePosting())
                        }

                        if (mEatlineListListener is EatlineListBaseFragment.EatlineListMMListener && pos >= 0) {
                            (mEatlineListListener as EatlineListBaseFragment.EatlineListMMListener).onVideoPlayed(
                                firstRun,
                                simplePlayer?.duration ?: 0L,
                                pos
                            )
                        }
                        firstRun = false
                    }
                }
            }
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
        }

    }

    /**
     * storiesDataModel is set from the "KEY_STORY_DATA" argument in onViewCreated.
     */
    abstract val sOLayout: DivSideOptionsBinding?
    var storiesDataModel: EatlinePosting? = null
    /**
     * Null means not built yet or released. restartVideo branches on this.
     */
    var simplePlayer: ExoPlayer? = null
    var cacheDataSourceFactory: CacheDataSource.Factory? = null

    /**
     * Must be set before the view is created. dashPreferred is read once in onViewCreated. A null
     * config means dash is not preferred and only the origin URL is used.
     */
    var baseConfig: BaseConfig? = null

    var isMuted = false

    //View
    abstract val playerView: StyledPlayerView?

    abstract fun videoMuted()

    abstract val likeAnimation: LottieAnimationView?

    //Double Tap
    abstract fun onPlayerDoubleTap()

    /**
     * Seeded with the current time and used only for the like animation rotation.
     */
    val random = Random(System.currentTimeMillis())

    abstract val indicator: ImageView?

    private var pausedByUser = false

    /**
     * Compared with "dash" ignoring case. Any other value or null tries HLS first.
     */
    private var dashPreferred = false

    abstract val likeCountView: AppCompatTextView?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dashPreferred and storiesDataModel must be set before restartVideo, which reads both.
        super.onViewCreated(view, savedInstanceState)
        Timber.e("onViewCreated bro")
        dashPreferred = baseConfig?.adaptive_priority?.equals("dash", true) ?: false
        storiesDataModel = arguments?.getParcelable("KEY_STORY_DATA")

        restartVideo()

        val gestureDetector =
            GestureDetector(playerView?.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(e: MotionEvent) {
                    Timber.e("onLongPress")
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    Timber.e("onDoubleTap")
                    likeDoubleTapAnimate(e.x, e.y)
                    onPlayerDoubleTap()
                    return super.onDoubleTap(e)
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    Timber.e("onSingleTapUp")
                    return super.onSingleTapUp(e)
                }


                // This callback fires only when no second tap follows, so a double tap does not
                // also toggle playback. With an MM listener, the middle third toggles playback and
                // the outer thirds send 0 or 2 to onMediaTouched.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if (mEatlineListListener is EatlineListBaseFragment.EatlineListMMListener) {
                        val pos = detectTouchPos(
                            e,
                            playerView?.left ?: 0, playerView?.right ?: 0
                        )
                        if (pos == 1) {
                            togglePlayback()
                        } else {
                            (mEatlineListListener as EatlineListBaseFragment.EatlineListMMListener).onMediaTouched(
                                pos
                            )
                        }

                    } else {
                        togglePlayback()
                    }
                    return false
                }
            })

        // Returning true consumes every event, so the detector gets the full gesture and the
        // player view gets none of it.
        playerView?.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP) {
                Timber.e("ACTION_UP")
            }
            true
        }

        indicator?.visibility = View.GONE

        // applyData runs before setListener.
        applyData()

        setListener()
    }

    /**
     * A system pause leaves an earlier user pause in place. Only isIntentional=true sets it.
     */
    fun pauseVideo(isIntentional: Boolean = false) {
        indicator?.visibility = View.VISIBLE
        pausedByUser = isIntentional || pausedByUser
        simplePlayer?.playWhenReady = false
        videoPaused()
        if (mEatlineListListener is EatlineListBaseFragment.EatlineListMMListener) {
            (mEatlineListListener as EatlineListBaseFragment.EatlineListMMListener).onVideoPaused()
        }
    }

    /**
     * The choice depends on playWhenReady. A null player counts as paused and goes to playVideo.
     */
    fun togglePlayback(){
        if (simplePlayer?.playWhenReady == true) {
            logEvent("eatline_pause_video")
            pauseVideo(true)
        } else {
            logEvent("eatline_play_video")
            pausedByUser = false
            playVideo()
        }
    }

    /**
     * Without a player, this builds one and picks the URL. With a player, it only rewinds and
     * applies the user pause. The default -1 forces no type. For example, with adaptive on, dash
     * not preferred and a blank HLS URL, DASH is chosen. A forced ORIGIN skips both adaptive URLs.
     */
    fun restartVideo(forceUrlType: Int = -1) {
        Timber.e("simplePlayer == null ${simplePlayer == null}")
        videoRestarted()
        if (simplePlayer == null) {
            setData()
            storiesDataModel?.let {
                // Stays the origin URL when adaptive is off or the wanted adaptive URLs are blank.
                var mediaUrl: String = it.video_url
                usingAdaptiveUrl = URL_TYPE_ORIGIN
                if (baseConfig?.use_adaptive_scheme == true && forceUrlType != URL_TYPE_ORIGIN) {
                    if (dashPreferred){
                        if (forceUrlType != URL_TYPE_HLS && it.video_url_dash.isNotBlank()){
                            mediaUrl = it.video_url_dash
                            usingAdaptiveUrl = URL_TYPE_DASH
                        } else if (it.video_url_hls.isNotBlank()){
                            mediaUrl = it.video_url_hls
                            usingAdaptiveUrl = URL_TYPE_HLS
                        }
                    } else {
                        if (forceUrlType != URL_TYPE_DASH && it.video_url_hls.isNotBlank()) {
                            mediaUrl = it.video_url_hls
                            usingAdaptiveUrl = URL_TYPE_HLS
                        } else if (it.video_url_dash.isNotBlank()) {
                            mediaUrl = it.video_url_dash
                            usingAdaptiveUrl = URL_TYPE_DASH
                        }
                    }
                }

                loadVideo(mediaUrl)
            }
        } else {
            // Jumps the current item back to its default position instead of reloading the source.
            simplePlayer?.seekToDefaultPosition()
            simplePlayer?.playWhenReady = !pausedByUser
            if (simplePlayer?.playWhenReady == false) {
                indicator?.visibility = View.VISIBLE
            }
        }
    }

    abstract fun videoRestarted()

    /**
     * mentions is read as a JSON string array. The caption gets this fragment as both the mention
     * and the hashtag callback.
     */
    fun setBasicData(
        imageViewOptionLike: CheckBox,
        tvCreatorName: AppCompatTextView,
        tvCaption: AppCompatTextView,
        imageViewOptionCommentTitle: AppCompatTextView,
        imageViewOptionLikeTitle: AppCompatTextView,
        imageViewOptionShareTitle: AppCompatTextView,
        imageViewProfilePic: ShapeableImageView,
        tvViewLike: AppCompatTextView,
        fromProfile: Boolean = false
    ) {
        storiesDataModel?.let {
            val listMention = arrayListOf<String>()
            listMention.addAll(
                Gson().fromJson(it.mentions, Array<String>::class.java)
            )
            //set Button like and Unlike
            imageViewOptionLike.isChecked = it.liked
            tvCreatorName.setTextOrHide(it.creator_name)

            tvCaption.setTextSpannedOrHide(
                requireContext(),
                it.caption,
                this,
                listMention,
                this,
                android.R.color.white
            )

            tvViewLike.text = setCustomeTextHTML("<b>Dilihat ${it.count_view}x</b>")
            // Shown only from a profile and when the view count is above zero.
            tvViewLike.visibility = if (it.count_view > 0 && fromProfile) View.VISIBLE else View.GONE

            imageViewOptionCommentTitle.text = it.count_comment.formatNumberAsReadableFormat()
            imageViewOptionLikeTitle.text = it.count_like.formatNumberAsReadableFormat()
            imageViewOptionShareTitle.text = it.count_share.formatNumberAsReadableFormat()
            imageViewProfilePic.loadCenterCropImageFromUrl(
                it.creator_photo,
                100,
                100,
                R.drawable.ic_round_person_24
            )
        }
    }


    fun setData() {
        // Reading player here builds it if needed and attaches it to the view.
        playerView?.player = player
    }
    var firstRun = true

    var toPlayVideoPosition: Int = -1


    /**
     * Sends no post parameters and is skipped when the fragment is detached.
     */
    fun logEvent(s:String){
        context?.let {
            FirebaseHelper.sendAnalyticsEvent(it, s, emptyMap())
        }
    }

    /**
     * The "via" field is added only for like events. The event goes out only when likeAnimation
     * has a context. The double-tap flag is cleared even when no event is sent.
     */
    fun logVideoEvent(s:String){
        storiesDataModel?.let {

            val map = hashMapOf(
                "post_id" to it.serverId,
                "creator_id" to it.creator_id,
                "creator_type" to it.creator_type.toString(),
                "merchant_tagged" to it.merchant_id
            )
            if (s == "eatline_like_video"){
                map["via"] =
                    if (likedByDoubleTap) "double_tap"
                    else "normal_tap"
            }
            likeAnimation?.context?.let {
                FirebaseHelper.sendAnalyticsEvent(it, s, map)
            }
        }
        likedByDoubleTap = false
    }

    override fun onCallback(result: ArrayList<String>, data: Any?, pos: Int?) {
        Timber.e("result size " + result.size + " pos $pos")
        // Ignores a null or out-of-range pos. For example, pos 2 with two results is dropped.
        if (pos != null && pos < result.size && pos >= 0) {
            eatlineListener?.onMentionClicked(result[pos])
        }
    }

    override fun onCallback(result: String) {
        Timber.e("result $result")

        eatlineListener?.onHashtagClicked(result)
    }

    /**
     * The label text depends on a device check. The button is only ever made visible here.
     */
    fun showRelatedMenuButton(tvRelatedMenuCount: AppCompatTextView, btnRelatedMenu: ConstraintLayout) {
        tvRelatedMenuCount.text = if (Device.isLorneto()) "Menu di Video Ini" else "Lihat Harga"

        btnRelatedMenu.visibility = View.VISIBLE
    }

    companion object {
        const val VIEW_TYPE_PUBLIC = 0
        const val VIEW_TYPE_MERCHANT = 1

        /**
         * Values stored in usingAdaptiveUrl and passed as forceUrlType.
         */
        const val URL_TYPE_ORIGIN = 0
        const val URL_TYPE_DASH = 1
        const val URL_TYPE_HLS = 2

        /**
         * e.x is relative to the view, so it is compared with the sections as is. The width is split into
         * thirds with integer division. For left=0 and right=1080, section=360: x=200 gives 0,
         * x=500 gives 1, and x=900 gives 2.
         */
        fun detectTouchPos(e: MotionEvent, viewLeftPos: Int, viewRightPos: Int): Int {
            val dif = e.x
            // A view narrower than 3 px gives section 0, so every x of 0 or more returns 2. A
            // negative x returns 0.
            val section = (viewRightPos - viewLeftPos) / 3

            return if (dif < section){
                0
            } else if (dif < 2*section){
                1
            } else {
                2
            }
        }

    }
}

/*
 * Shows one posting page of the eatline feed: a video player, creator and caption details, side
 * action buttons, a related-service strip chosen by the posting's flag_post, and the audio title.
 * newInstance puts the posting and watch type in the arguments and passes listeners and flags
 * through the constructor; onAttach restores the watch type and falls back to the parent fragment
 * for the views listener. applyData and setListener bind the views and send taps to the
 * EatlineInterface listener, pausing the video before most navigation. The overridden playback
 * hooks drive a VideoViewsHelper that times watching; it is created on first play when remote
 * config enables it and a user with a serverId is stored. Mute state comes from a LiveData on the
 * video listener, observed both for the sound icon and for the player volume.
 */
package com.selrizo.eatline.posting.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.selrizo.eatline.R
import com.selrizo.eatline.databinding.DivSideOptionsBinding
import com.selrizo.eatline.databinding.FragmentContentBinding
import com.selrizo.eatline.helpers.VideoViewsConfig
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline.helpers.VideoViewsHelper.VideoViewsListener
import com.selrizo.eatline.helpers.VideoViewsHelper.WatchType
import com.selrizo.eatline.posting.fragments.EatlineListBaseFragment.EatlineListListener
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline.posting.interfaces.EatlineVideoInterface
import com.selrizo.eatline.viewlike.fragments.ViewLikeFragment
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.DelayHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.helpers.setTextOrHide
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.eatline_core.models.configs.BaseConfig
import com.selrizo.report.ui.ReportActivity
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.gson.Gson
import timber.log.Timber

class EatlineFragment : EatlineBaseFragment {

    /**
     * Assigned in onCreateView, so any binding access before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentContentBinding
    val analyticsPageName: String = "eatline"
    /**
     * Used when neither the constructor nor the arguments supply a watch type.
     */
    var watchType: WatchType = WatchType.ONSUGGEST
    var videoViewListener: VideoViewsListener? = null
    var hideActions: Boolean = false
    var disableMerchant: Boolean = false
    var fromProfile: Boolean = false

    /**
     * Matched in onActivityResult to recognise the result coming back from ReportActivity.
     */
    val REQ_CODE_REPORT = 3040
    val gson = Gson()
    /**
     * Parsed from the remote string config on first access, which happens in videoPlayed, so each
     * fragment instance reads and parses it once.
     */
    val mVideoViewsConfig : VideoViewsConfig by lazy {
        gson.fromJson(FirebaseHelper.getStringConfig("video_view_config"), VideoViewsConfig::class.java)
    }

    /**
     * Android recreates fragments through this no-argument constructor, so on that path every
     * listener and flag starts at its default.
     */
    constructor() : super()

    /**
     * eatlineListener, eatlineVideoListener, mEatlineListListener and baseConfig are not declared
     * in this class, so these assignments fill members inherited from EatlineBaseFragment.
     */
    constructor(eatlineListener: EatlineInterface?,
                eatlineVideoListener: EatlineVideoInterface?,
                videoViewListener: VideoViewsListener?,
                mEatlineListListener: EatlineListListener?,
                hideActions : Boolean,
                watchType : WatchType,
                disableMerchant: Boolean,
                baseConfig : BaseConfig?,
                fromProfile : Boolean) : this() {

        this.eatlineListener = eatlineListener
        this.eatlineVideoListener = eatlineVideoListener
        this.videoViewListener = videoViewListener
        this.mEatlineListListener = mEatlineListListener
        this.hideActions = hideActions
        this.watchType = watchType
        this.disableMerchant = disableMerchant
        this.baseConfig = baseConfig
        this.fromProfile = fromProfile

    }

    companion object {
        fun newInstance(
            storiesDataModel: EatlinePosting,
            eatlineListener: EatlineInterface?,
            eatlineVideoListener: EatlineVideoInterface?,
            videoViewListener: VideoViewsListener?,
            mEatlineListListener: EatlineListListener?,
            hideActions : Boolean,
            watchType : WatchType,
            disableMerchant: Boolean,
            baseConfig : BaseConfig?,
            fromProfile : Boolean
        ): EatlineFragment {
            // watchType goes both to the constructor field and into the Bundle below, so the value
            // is the same whether or not the fragment is recreated.
            val f = EatlineFragment(eatlineListener, eatlineVideoListener, videoViewListener,
                mEatlineListListener, hideActions, watchType, disableMerchant, baseConfig, fromProfile)
            val args = Bundle()
            // The posting and the watch type go into the arguments Bundle, so unlike the other
            // constructor fields they survive recreation.
            args.putParcelable("KEY_STORY_DATA", storiesDataModel)
            args.putSerializable("KEY_WATCH_TYPE", watchType)
            f.arguments = args
            return f
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A page the system recreates takes its watch type back from the arguments, and the view
        // listener its adapter hands out, the parent list fragment's.
        watchType = arguments?.getSerializable("KEY_WATCH_TYPE") as? WatchType ?: watchType
        // A listener passed through the constructor wins; the parent is only consulted when the
        // field is still null.
        videoViewListener = videoViewListener ?: parentFragment as? VideoViewsListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.e("onCreateView")
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Swaps the sound button icon between the muted and unmuted drawables whenever the mute
     * LiveData changes.
     */
    private val muteIconObserver = Observer<Boolean> { isMuted ->
        if (isMuted) {
            binding.incSOEatline.imageViewOptionSound.setImageResource(R.drawable.ic_round_volume_off_24)
        } else {
            binding.incSOEatline.imageViewOptionSound.setImageResource(R.drawable.ic_round_volume_up_24)
        }
    }

    override fun applyData() {
        // Without a posting nothing is bound and the views keep their inflated state.
        if (storiesDataModel == null) return
        if (hideActions) binding.incSOEatline.layoutSideOptions.visibility = View.GONE
        // The observer uses this fragment's view lifecycle as owner, so it is removed when the
        // view is destroyed, and observing again with the same owner adds nothing.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            eatlineVideoListener?.videoIsMuted?.observe(owner, muteIconObserver)
        }
        // Hands the like toggle, creator name, caption, count labels, profile picture and
        // view-like text to the base class setBasicData along with fromProfile.
        setBasicData(binding.incSOEatline.imageViewOptionLike, binding.tvCreatorName,
            binding.tvCaption, binding.incSOEatline.imageViewOptionCommentTitle,
            binding.incSOEatline.imageViewOptionLikeTitle, binding.incSOEatline.imageViewOptionShareTitle,
            binding.incSOEatline.imageViewProfilePic, binding.tvViewLike,
            fromProfile)
        bindRelatedMerchant()
        bindRelatedSound()
    }

    /**
     * Every related view is hidden first so a rebind never keeps the previous posting's state; one
     * when branch then reveals what its flag_post needs, and a flag with no branch, for example 9,
     * leaves the whole strip hidden.
     */
    fun bindRelatedMerchant() {

        binding.incLayoutRelated.layoutRelatedButton.visibility = View.GONE
        binding.incLayoutRelated.btnRelatedRide.visibility = View.GONE
        binding.incLayoutRelated.layoutResto.visibility = View.GONE
        binding.incLayoutRelated.btnRelatedMerchant.visibility = View.GONE
        binding.incLayoutRelated.btnRelatedMenu.visibility = View.GONE
        binding.layoutRelatedMerchant.visibility = View.GONE
        binding.layoutPrice.visibility = View.GONE

        storiesDataModel?.apply {
            when (flag_post) {
                1,2,3,4 -> {
                    // menu terkait dan branded menu
                    binding.layoutRelatedMerchant.visibility = View.VISIBLE

                    val labelRelatedMenu = if (count_related_menu > 0) "$count_related_menu" else ""
                    var customLabel = custom_label

                    // related branded menu
                    binding.tvRelatedMerchant.text = customLabel

                    // Only a non-blank custom_label gets the tinted icon, coloured text and click
                    // listener; a blank label leaves the strip visible with empty text and sets no
                    // listener in this call.
                    if (customLabel.isNotBlank()) {


                        // The tint colour is read from the content_creator module's R class, not
                        // this module's.
                        binding.ivIconLocationMerchant.imageTintList = AppCompatResources.getColorStateList(requireContext(), com.selrizo.content_creator.R.color.primary_eatline)

                        binding.tvRelatedMerchant.setTextColor(
                            resources.getColor(R.color.primary_eatline)
                        )

                        // on click intent tokomenu
                        binding.layoutRelatedMerchant.setOnClickListener {
                            pauseVideo(true)
                            eatlineListener?.onRelatedMenuClicked(this, disableMerchant)
                        }

                    }


                }
                5 -> {
                    // ride pickup
                        binding.ivIconLocationMerchant.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                            R.drawable.ic_resto_ride
                        ))
                        binding.tvRelatedMerchant.text = "Ride"

                        // on click intent ride
                        binding.layoutRelatedMerchant.setOnClickListener {
                            pauseVideo(true)
                            eatlineListener?.onRideClicked(this, false)
                        }

                        binding.layoutRelatedMerchant.visibility = View.GONE
                }
                6 -> {
                    // cari lokasi terdekat
                    binding.tvRelatedMerchant.text = "Terdekat"

                    binding.layoutRelatedMerchant.setOnClickListener {
                        pauseVideo(true)
                        eatlineListener?.onNearbyPlaceClicked()
                    }

                    binding.layoutRelatedMerchant.visibility = View.VISIBLE
                }
                7 -> {
                        binding.ivIconLocationMerchant.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                            R.drawable.ic_box
                        ))
                        binding.tvRelatedMerchant.text = "Kurir"

                        // on Click intent Delivery
                        binding.layoutRelatedMerchant.setOnClickListener {
                            pauseVideo(true)
                            eatlineListener?.onSendClicked()
                        }

                        binding.layoutRelatedMerchant.visibility = View.VISIBLE
                }
                8 -> {
                    binding.ivIconLocationMerchant.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                        R.drawable.ic_all_check
                    ))
                    binding.tvRelatedMerchant.text = "Semua Layanan"
                    binding.layoutRelatedMerchant.setOnClickListener {
                        pauseVideo(true)
                        eatlineListener?.onAllFeaturesClicked()
                    }
                    binding.layoutRelatedMerchant.visibility = View.VISIBLE
                }
                11 -> {
                    // (0.0, 0.0) counts as no location. A tagged place shows its label, which opens
                    // the place's map.
                    if (latitude != 0.0 || longitude != 0.0) {
                        val customLabel = custom_label
                        binding.tvRelatedMerchant.text = customLabel
                        binding.layoutRelatedMerchant.setOnClickListener {
                            pauseVideo(true)
                            eatlineListener?.onDetailLocationClicked(this)
                        }
                        binding.layoutRelatedMerchant.visibility = View.VISIBLE
                    }
                }
                // The click listener and visibility depend on disableMerchant, but the label,
                // count and icon below are set either way, so with merchants disabled they are
                // bound on a hidden layout.
                12 -> {
                    if (!disableMerchant) {
                        // on Click intent detail merchant
                        binding.layoutRelatedMerchant.setOnClickListener {
                            pauseVideo(true)
                            eatlineListener?.onMerchantClicked(this)
                        }

                        binding.layoutRelatedMerchant.visibility = View.VISIBLE
                    }


                    // related merchant / mitra
                    val labelRelatedMenu = if (flag_post != 11 && count_related_menu > 0) "$count_related_menu |" else ""
                    val customLabel = custom_label

                    binding.tvRelatedMerchant.text = customLabel
                    binding.tvCountRelatedMerchant.setTextOrHide(labelRelatedMenu)
                    binding.tvCountRelatedMerchant.setTextColor(binding.tvCountRelatedMerchant.resources.getColor(R.color.b_100))

                    if (customLabel.isNotBlank()) {

                        if (flag_post == 12) {
                            binding.ivIconLocationMerchant.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                                R.drawable.ic_cart_shop
                            ))
                        }

                        // Clearing the tint draws the cart icon in its own colours instead of the
                        // tint other branches apply.
                        binding.ivIconLocationMerchant.imageTintList = null

                        binding.tvRelatedMerchant.setTextColor(resources.getColor(R.color.b_100))

                    }
                }
                20 -> {
                    // toko terdekat
                    binding.tvRelatedMerchant.text = "Toko Terdekat"
                    binding.layoutRelatedMerchant.setOnClickListener {
                        pauseVideo(true)
                        eatlineListener?.onNearbyShopClicked()
                    }
                    binding.layoutRelatedMerchant.visibility = View.VISIBLE
                }
                21 -> {
                    // tautan web
                    binding.tvRelatedMerchant.text = add_url_link

                    binding.layoutRelatedMerchant.setOnClickListener {
                        pauseVideo(true)
                        eatlineListener?.onOpenWebClicked(this)
                    }

                    binding.layoutRelatedMerchant.visibility = View.VISIBLE
                }
                22 -> {
                    // promo code
                    binding.tvRelatedMerchant.text = "Misi Spektakuler"

                    binding.layoutRelatedMerchant.setOnClickListener {
                        pauseVideo(true)
                        eatlineListener?.onPromoCodeClicked()
                    }

                    binding.layoutRelatedMerchant.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A null audio_title is treated like a blank one, so the sound row is hidden.
     */
    fun bindRelatedSound() {
        if (!(storiesDataModel?.audio_title?:"").isBlank()) {
            binding.incLayoutRelated.tvRelatedSound.text = storiesDataModel?.audio_title
            binding.incLayoutRelated.layoutRelatedSound.visibility = View.VISIBLE
            // Selecting the text view is what starts marquee scrolling when the layout ellipsizes
            // the title with a marquee.
            binding.incLayoutRelated.tvRelatedSound.isSelected = true
            binding.incLayoutRelated.tvRelatedSound.setOnClickListener {
                // A missing audio_id falls back to "0"; toInt turns "12" into 12 and throws
                // NumberFormatException on a non-numeric id.
                val audioId = storiesDataModel?.audio_id ?: "0"
                eatlineListener?.onSoundClicked(audioId.toInt())
            }
        } else {
            binding.incLayoutRelated.layoutRelatedSound.visibility = View.GONE
        }
    }

    /**
     * The view-like dialog opens only when the posting's creator_id equals the stored user's
     * serverId, so only the creator sees who viewed and liked.
     */
    fun openViewLike(posting: EatlinePosting) {
        activity?.let {
            val eatlineUser = DataStoreHelper.getEatlineUserAwait(it)
            if (posting.creator_id == eatlineUser?.serverId ?: "") {
                ViewLikeFragment(eatlineUser?.serverId ?: "", posting).show(it.supportFragmentManager, ViewLikeFragment::class.java.simpleName)
            }
        }
    }

    fun openProfile() {
        storiesDataModel?.apply {
            val user = DataStoreHelper.getEatlineUserAwait(requireContext())
            // The profile opens for the user's own posting, or for anyone's posting whose
            // merchant_no_app is false; a missing stored user is replaced by a default EatlineUser
            // for the comparison.
            if ((user ?: EatlineUser()).serverId == creator_id || !merchant_no_app) {
                eatlineListener?.onProfileClicked(this)
            }
        }
    }

    /**
     * Wires every tap target for the current posting; most handlers pause the video before calling
     * the listener so playback stops while another screen opens.
     */
    override fun setListener() {
        storiesDataModel?.apply {

            binding.incSOEatline.imageViewOptionMore.setOnClickListener {
                pauseVideo(true)
                eatlineListener?.onOpenMoreOptions(this)
            }

            binding.incSOEatline.imageViewOptionShare.setOnClickListener {
                pauseVideo(true)
                eatlineListener?.onShareClicked(this)
            }

            // CompoundButton fires this only when the checked state actually changes, so setting
            // it to an already checked value does not call likePosting again.
            binding.incSOEatline.imageViewOptionLike.setOnCheckedChangeListener { button, value ->
                likePosting(value)
            }

            binding.incSOEatline.imageViewOptionComment.setOnClickListener {
                // Comments open without pausing, and the fragment itself is passed along with the
                // posting.
                eatlineListener?.onCommentClicked(this, this@EatlineFragment)
            }

            binding.incSOEatline.imageViewOptionSound.setOnClickListener {
                // The sound tap does not notify the listener directly; it goes through
                // reportDelay, which runs the mute callback.
                reportDelay.doAction()
            }

            binding.tvCreatorName.setOnClickListener { openProfile() }

            binding.incSOEatline.imageViewProfilePic.setOnClickListener { openProfile() }

            binding.tvViewLike.setOnClickListener { openViewLike(this) }

            // Show label report
            if (creator_id.isNotBlank() && creator_id != DataStoreHelper.getEatlineUserAwait(requireContext())?.serverId ?: "") {
                binding.incSOEatline.layoutReport.setOnClickListener {
                    // A posting already marked blocked shows a snackbar whose action reopens the
                    // report flow with true instead of launching ReportActivity again.
                    if (isBlocked) {
                        Widgets.showSnackBar(binding.root, "Konten ini sudah pernah dilaporkan", "Lihat") {
                            eatlineListener?.onReportPost(this@apply, true)
                        }
                    } else {
                        val intent = Intent(requireContext(), ReportActivity::class.java).apply {
                            putExtra("reported_id", serverId)
                            putExtra("reported_name", creator_username)
                            putExtra("reported_type", 1)
                            putExtra("affect_visibility", true)
                        }
                        // The outcome returns through onActivityResult under REQ_CODE_REPORT.
                        startActivityForResult(intent, REQ_CODE_REPORT)
                    }
                }
                binding.incSOEatline.layoutReport.visibility = View.VISIBLE
            }

        }


    }

    /**
     * These overrides hand the base class the concrete views from this layout's binding.
     */
    override val bufferView: ProgressBar
        get() = binding.pbVideoBuffer

    override val indicator: ImageView
        get() = binding.playIndicatorView

    override val likeAnimation: LottieAnimationView
        get() = binding.likeAnimation

    override val likeCountView: AppCompatTextView
        get() = binding.incSOEatline.imageViewOptionLikeTitle

    override val playerView: StyledPlayerView?
        get() = binding.playerViewStory

    override val sOLayout: DivSideOptionsBinding
        get() = binding.incSOEatline


    /**
     * A double tap only ever likes: checking the toggle triggers likePosting once if it was
     * unchecked and does nothing if it was already checked.
     */
    override fun onPlayerDoubleTap() {
        binding.incSOEatline.imageViewOptionLike.isChecked = true
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code is left to the superclass.
        when(requestCode) {
            REQ_CODE_REPORT -> {
                if (resultCode == Activity.RESULT_OK) {
                    storiesDataModel?.run {
                        // showProgress defaults to false when the result carries no data or no
                        // such extra.
                        eatlineListener?.onReportPost(this, data?.getBooleanExtra("showProgress", false) ?: false)
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Debounces taps on the sound button before notifying the video listener
    private val reportDelay: DelayHelper = DelayHelper({
        // Any exception from the callback is printed and swallowed, so a failing listener never
        // crashes the tap.
        try {
            // Logs whether the video listener is null, through the logError extension.
            logError("Eatline Video Muted CLicked " + eatlineVideoListener.isNull())
            this@EatlineFragment.eatlineVideoListener?.onVideoMutedClicked()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }, 750)

    /**
     * Sets the player to silent when muted and to full volume otherwise.
     */
    private val muteVolumeObserver = Observer<Boolean> { eatlineVideoMuted ->
        simplePlayer?.volume = if (eatlineVideoMuted) 0F else 1F
    }

    /**
     * Observing again with the same owner and observer is ignored by LiveData; if observe throws,
     * for example because the observer is already attached to another owner, the player falls back
     * to full volume.
     */
    override fun videoMuted() {
        viewLifecycleOwnerLiveData.value?.let {
            try {
                this@EatlineFragment.eatlineVideoListener?.videoIsMuted?.observe(it, muteVolumeObserver)
            } catch (e: Exception) {
                e.printStackTrace()
                simplePlayer?.volume = 1F
            }
        }
    }

    override fun videoPaused() {
        // Pauses the watch timer, if a helper has been created.
        mVideoViewsHelper?.pauseTime()
    }

    override fun videoPlayed(firstTime : Boolean) {
        // Only the first play of a posting creates the views helper and marks the posting viewed.
        if (firstTime) {
            storiesDataModel?.apply {
                Timber.e("playFirstTime masuk1")
                DataStoreHelper.getEatlineUserAwait(requireContext())?.let { eatlineUser ->
                    Timber.e("playFirstTime masuk2")
                    if (mVideoViewsConfig.activate && eatlineUser.serverId.isNotBlank()) {
                        Timber.e("playFirstTime masuk3")
                        // Any earlier helper is paused before being replaced, so its timer stops
                        // counting.
                        mVideoViewsHelper?.pauseTime()
                        // Missing creator_id and merchant_id fall back to "0" and a missing
                        // creator_type to 2.
                        mVideoViewsHelper = VideoViewsHelper(
                            serverId,
                            player,
                            watchType,
                            mVideoViewsConfig,
                            storiesDataModel?.creator_id ?: "0",
                            storiesDataModel?.merchant_id ?: "0",
                            storiesDataModel?.creator_type ?: 2,
                            videoViewListener
                        )
                    }
                }
                // The posting is marked viewed and reported through onViewed even when view
                // tracking is off or no user is stored.
                viewed = true
                eatlineListener?.onViewed(this)
            }
        }
        Timber.e("playFirstTime Eatline $firstTime getPlayer().duration ${player.duration}")

        // ExoPlayer reports a negative unset duration while it is unknown, so timing starts only
        // once a positive duration is known; this check runs on every play, not just the first.
        if (player.duration > 0L) {
            mVideoViewsHelper?.startTime()
        }
    }

    override fun videoReleased() {
        Timber.e("pokemon videoReleased eatline $simplePlayer ${storiesDataModel?.creator_name}")
        // Releasing the player lets the helper run its callback with the watch data it gathered.
        mVideoViewsHelper?.doCallback()
    }

    override fun videoRestarted() {
        // A restart resets the helper's tracked position to zero.
        mVideoViewsHelper?.currentPosition = 0L
    }

}

/*
 * Shows one posting as a swipeable carousel of its food items, with the creator's caption and the
 * like, comment, share and related-menu controls. newInstance builds the fragment with its
 * listeners and flags held on the instance and only the posting in the arguments bundle. applyData
 * fills the shared side options through setBasicData and attaches a pager adapter that makes one
 * EatlineImageFragment per page. It also keeps the page indicator and the name, price and position
 * labels in step with the selected page. setListener wires the buttons to the listeners, and most
 * of the base-class video hooks are empty because this page exposes no player view of its own.
 */
package com.selrizo.eatline.posting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.selrizo.eatline.databinding.DivSideOptionsBinding
import com.selrizo.eatline.databinding.FragmentEatlineCarouselBinding
import com.selrizo.eatline.helpers.VideoViewsHelper.VideoViewsListener
import com.selrizo.eatline.helpers.VideoViewsHelper.WatchType
import com.selrizo.eatline.posting.adapters.EatlineContentFragmentStateAdapter
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline.posting.interfaces.EatlineVideoInterface
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.configs.BaseConfig

/**
 * A post of carousel_type 1: its carousel_food images are swiped in a pager, each shown by an
 * EatlineImageFragment, with the name and price of the current one; the post's media plays behind.
 */
class EatlineCarouselFragment : EatlineBaseFragment {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEatlineCarouselBinding
    var videoViewListener: VideoViewsListener? = null
    /**
     * These defaults hold when the framework recreates the fragment through the no-arg
     * constructor, which also leaves the listeners null.
     */
    var watchType: WatchType = WatchType.ONSUGGEST
    var hideActions = false
    var disableMerchant = false
    var fromProfile = false
    var shareable = false

    /**
     * Android re-creates fragments through a public no-arg constructor, so it must exist.
     */
    constructor() : super()

    constructor(
        eatlineListener: EatlineInterface?, eatlineVideoListener: EatlineVideoInterface?,
        videoViewListener: VideoViewsListener?, mEatlineListListener: EatlineListBaseFragment.EatlineListListener?,
        hideActions: Boolean, watchType: WatchType, disableMerchant: Boolean, baseConfig: BaseConfig?,
        fromProfile: Boolean, shareable: Boolean
    ) : this() {
        this.eatlineListener = eatlineListener
        this.eatlineVideoListener = eatlineVideoListener
        this.videoViewListener = videoViewListener
        this.mEatlineListListener = mEatlineListListener
        this.hideActions = hideActions
        this.watchType = watchType
        this.disableMerchant = disableMerchant
        this.baseConfig = baseConfig
        this.fromProfile = fromProfile
        this.shareable = shareable
    }

    companion object {
        /**
         * Only the posting goes into the arguments bundle; the listeners and flags live on this
         * instance alone.
         */
        fun newInstance(
            storiesDataModel: EatlinePosting, eatlineListener: EatlineInterface?,
            eatlineVideoListener: EatlineVideoInterface?, videoViewListener: VideoViewsListener?,
            mEatlineListListener: EatlineListBaseFragment.EatlineListListener?, hideActions: Boolean,
            watchType: WatchType, disableMerchant: Boolean, baseConfig: BaseConfig?, fromProfile: Boolean,
            shareable: Boolean
        ): EatlineCarouselFragment {
            val f = EatlineCarouselFragment(
                eatlineListener, eatlineVideoListener, videoViewListener, mEatlineListListener, hideActions,
                watchType, disableMerchant, baseConfig, fromProfile, shareable
            )
            f.arguments = Bundle().apply { putParcelable("KEY_STORY_DATA", storiesDataModel) }
            return f
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEatlineCarouselBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun applyData() {
        val posting = storiesDataModel ?: return
        // Hides the whole side column, so the like, comment and share controls go with it.
        if (hideActions) binding.incSOEatline.layoutSideOptions.visibility = View.GONE
        setBasicData(
            binding.incSOEatline.imageViewOptionLike, binding.tvCreatorName, binding.tvCaption,
            binding.incSOEatline.imageViewOptionCommentTitle, binding.incSOEatline.imageViewOptionLikeTitle,
            binding.incSOEatline.imageViewOptionShareTitle, binding.incSOEatline.imageViewProfilePic,
            binding.tvViewLike, fromProfile
        )
        val foods = posting.carousel_food
        // The lambda builds each page's EatlineImageFragment from the posting and the value the
        // adapter hands it.
        binding.viewPager.adapter = EatlineContentFragmentStateAdapter(this, foods) {
            EatlineImageFragment.newInstance(posting, it, eatlineListener, eatlineVideoListener, mEatlineListListener, shareable)
        }
        binding.indicatorView.setPageSize(foods.size)
        binding.indicatorView.notifyDataChanged()
        // Scroll offsets go to the indicator so its dots follow a drag, and a settled page also
        // refreshes the labels.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.indicatorView.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.indicatorView.onPageSelected(position)
                showFood(position)
            }
        })
        // Fills the labels for page 0 at once instead of depending on a selection callback.
        showFood(0)
    }

    /**
     * A position outside carousel_food, or a missing posting, leaves the labels as they are. The
     * counter is one-based, so position 2 of 5 foods reads 3/5, and a blank harga_publish hides
     * the price row.
     */
    private fun showFood(position: Int) {
        val foods = storiesDataModel?.carousel_food ?: return
        val food = foods.getOrNull(position) ?: return
        binding.tvIndicator.text = "${position + 1}/${foods.size}"
        binding.tvImageName.text = food.nama_produk
        binding.tvImagePrice.text = food.harga_publish
        binding.layoutPrice.visibility = if (food.harga_publish.isBlank()) View.GONE else View.VISIBLE
    }

    override fun setListener() {
        val posting = storiesDataModel ?: return
        // Opening more options, sharing and opening the related-menu page each pause the video
        // before the listener acts.
        binding.incSOEatline.imageViewOptionMore.setOnClickListener {
            pauseVideo(true)
            eatlineListener?.onOpenMoreOptions(posting)
        }
        binding.incSOEatline.imageViewOptionShare.setOnClickListener {
            pauseVideo(true)
            eatlineListener?.onShareClicked(posting)
        }
        // Every checked-state change, including one made in code, reaches likePosting with the new
        // value.
        binding.incSOEatline.imageViewOptionLike.setOnCheckedChangeListener { _, value -> likePosting(value) }
        binding.incSOEatline.imageViewOptionComment.setOnClickListener {
            eatlineListener?.onCommentClicked(posting, this)
        }
        binding.incSOEatline.imageViewOptionSound.setOnClickListener { eatlineVideoListener?.onVideoMutedClicked() }
        binding.tvCreatorName.setOnClickListener { eatlineListener?.onProfileClicked(posting) }
        binding.incSOEatline.imageViewProfilePic.setOnClickListener { eatlineListener?.onProfileClicked(posting) }
        // The row appears only when the posting has related menus and merchants aren't disabled,
        // so the click always passes disableMerchant as false.
        if (posting.count_related_menu > 0 && !disableMerchant) {
            binding.layoutRelatedMerchant.visibility = View.VISIBLE
            binding.tvRelatedMerchant.text = posting.custom_label
            binding.layoutRelatedMerchant.setOnClickListener {
                pauseVideo(true)
                eatlineListener?.onRelatedMenuClicked(posting, disableMerchant)
            }
        } else {
            binding.layoutRelatedMerchant.visibility = View.GONE
        }
    }

    /**
     * This layout has no buffer spinner, play indicator or player view, so the base class gets
     * null for all three.
     */
    override val bufferView: ProgressBar? get() = null
    override val indicator: ImageView? get() = null
    override val playerView: StyledPlayerView? get() = null
    override val likeAnimation: LottieAnimationView get() = binding.likeAnimation
    override val likeCountView: AppCompatTextView get() = binding.incSOEatline.imageViewOptionLikeTitle
    override val sOLayout: DivSideOptionsBinding get() = binding.incSOEatline

    /**
     * Checking the box goes through the checked-change listener into likePosting(true); if it is
     * already checked nothing changes, so a double tap never unlikes.
     */
    override fun onPlayerDoubleTap() {
        binding.incSOEatline.imageViewOptionLike.isChecked = true
    }

    /**
     * Playback events need no response on this page.
     */
    override fun videoPlayed(firstTime: Boolean) {}
    override fun videoPaused() {}
    override fun videoRestarted() {}
    override fun videoReleased() {}
    override fun videoMuted() {
        // With no view there is no owner and nothing happens. Old observers for the owner are
        // removed first, so repeated calls keep a single one, which sets the volume to 0 when
        // muted and 1 otherwise.
        viewLifecycleOwnerLiveData.value?.let { owner ->
            eatlineVideoListener?.videoIsMuted?.removeObservers(owner)
            eatlineVideoListener?.videoIsMuted?.observe(owner) { muted -> simplePlayer?.volume = if (muted) 0F else 1F }
        }
    }
}

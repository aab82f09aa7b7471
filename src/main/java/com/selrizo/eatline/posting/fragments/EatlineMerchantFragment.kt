/*
 * Shows one merchant posting in the feed, with a video player, side-option buttons, a star rating
 * and a related-menu button. newInstance passes the listeners and config through the constructor
 * and stores the posting in the fragment arguments. onCreateView inflates merchantBinding, which
 * setListener, applyData and the view properties all read, so each of them must run after the view
 * exists. Clicks hand the posting to eatlineListener, and like toggles go through likePosting. The
 * overridden properties give the base class this layout's player, buffer, indicator and like
 * views, and every video callback here is empty.
 */
package com.selrizo.eatline.posting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import com.selrizo.eatline.databinding.DivSideOptionsBinding
import com.selrizo.eatline.databinding.FragmentContentMerchantBinding
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline_core.helpers.DateConverter
import com.selrizo.eatline_core.models.BasePosting
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.configs.BaseConfig
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.ui.StyledPlayerView
import java.util.Date
import timber.log.Timber

class EatlineMerchantFragment : EatlineBaseFragment {
    /**
     * The empty constructor lets the framework re-create the fragment. On that path the listeners
     * and baseConfig stay unset, and only the posting survives in the arguments bundle.
     */
    constructor()
    constructor(
        eatlineListener: EatlineInterface?,
        mEatlineListListener: EatlineListBaseFragment.EatlineListListener?,
        baseConfig: BaseConfig?
    ) : this() {
        this.eatlineListener = eatlineListener
        this.mEatlineListListener = mEatlineListListener
        this.baseConfig = baseConfig
    }

    /**
     * Assigned in onCreateView; every binding access below depends on that having happened.
     */
    lateinit var merchantBinding: FragmentContentMerchantBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        merchantBinding = FragmentContentMerchantBinding.inflate(inflater, container, false)
        return merchantBinding.root
    }

    companion object {

        fun newInstance(
            storiesDataModel: EatlinePosting,
            eatlineListener: EatlineInterface?,
            mEatlineListListener: EatlineListBaseFragment.EatlineListListener?,
            baseConfig: BaseConfig?
        ): EatlineMerchantFragment {
            val eatlineFragment = EatlineMerchantFragment(
                eatlineListener,
                mEatlineListListener,
                baseConfig
            )
            val bundle = Bundle()
            // The posting is stored as a Parcelable, so it is kept when the fragment is saved and
            // restored.
            bundle.putParcelable("KEY_STORY_DATA", storiesDataModel)
            eatlineFragment.arguments = bundle
            return eatlineFragment
        }
    }

    override fun setListener() {
        // The More and Share handlers are attached only if a posting is already present when
        // setListener runs. The other handlers check for the posting when they are clicked.
        storiesDataModel?.let { posting ->
            merchantBinding.incSOEatlineM.imageViewOptionMore.setOnClickListener {
                pauseVideo(true)
                eatlineListener?.onOpenMoreOptions(posting)
            }

            merchantBinding.incSOEatlineM.imageViewOptionShare.setOnClickListener {
                pauseVideo(true)
                eatlineListener?.onShareClicked(posting)
            }
        }

        // Fires with the new checked state, so checking likes the posting and unchecking unlikes
        // it through likePosting.
        merchantBinding.incSOEatlineM.imageViewOptionLike.setOnCheckedChangeListener { _, isChecked ->
            likePosting(isChecked)
        }

        merchantBinding.incSOEatlineM.imageViewOptionComment.setOnClickListener {
            storiesDataModel?.let { posting ->
                eatlineListener?.onCommentClicked(posting, this)
            }
        }

        // The video is paused before the related menu opens. The false flag is passed through to
        // the listener unchanged.
        merchantBinding.incLayoutRelatedMc.btnRelatedMenu.setOnClickListener {
            storiesDataModel?.let { posting ->
                pauseVideo(true)
                eatlineListener?.onRelatedMenuClicked(posting, false)
            }
        }

        // The creator name and the profile picture both lead to the same onProfileClicked call.
        merchantBinding.tvCreatorName.setOnClickListener {
            storiesDataModel?.let { posting ->
                eatlineListener?.onProfileClicked(posting)
            }
        }

        merchantBinding.imageViewProfilePic.setOnClickListener {
            storiesDataModel?.let { posting ->
                eatlineListener?.onProfileClicked(posting)
            }
        }
    }

    /**
     * Scoped to the host activity, so every fragment of that activity gets the same EatlineVM
     * instance.
     */
    val vm: EatlineVM by activityViewModels()

    override fun applyData() {
        setBasicData(
            merchantBinding.incSOEatlineM.imageViewOptionLike,
            merchantBinding.tvCreatorName,
            merchantBinding.tvCaption,
            merchantBinding.incSOEatlineM.imageViewOptionCommentTitle,
            merchantBinding.incSOEatlineM.imageViewOptionLikeTitle,
            merchantBinding.incSOEatlineM.imageViewOptionShareTitle,
            merchantBinding.imageViewProfilePic,
            merchantBinding.tvViewLike
        )

        val postingData: BasePosting? = storiesDataModel
        postingData?.let {
            // Date(Long) reads created_at as epoch milliseconds. Every ".0" substring is removed
            // from the formatted text.
            merchantBinding.tvCreatorTime.text =
                DateConverter.chatFormattedDate2(Date(it.created_at)).replace(".0", "")
        }

        // A null posting or a null count becomes 0.
        val relatedMenuCount = storiesDataModel?.count_related_menu ?: 0

        Timber.e("${storiesDataModel?.serverId} $relatedMenuCount")

        // The button is shown only for a positive count. With 0, this method leaves the button as
        // it is.
        if (relatedMenuCount > 0) {
            showRelatedMenuButton(
                merchantBinding.incLayoutRelatedMc.tvRelatedMenuCount,
                merchantBinding.incLayoutRelatedMc.btnRelatedMenu
            )
        }

        // For example, a rating of 3.5 shows the bar filled to 3.5 stars. A rating of 0 or a
        // missing rating hides the bar and shows tvNoRating instead.
        merchantBinding.rbEatline.rating = storiesDataModel?.rating ?: 0f
        if ((storiesDataModel?.rating ?: 0f) > 0f) {
            merchantBinding.tvNoRating.visibility = View.GONE
            merchantBinding.rbEatline.visibility = View.VISIBLE
        } else {
            merchantBinding.rbEatline.visibility = View.GONE
            merchantBinding.tvNoRating.visibility = View.VISIBLE
        }
    }

    /**
     * Each getter reads merchantBinding, so calling it before onCreateView throws.
     */
    override val playerView: StyledPlayerView get() {
        return merchantBinding.playerViewStory
    }

    override val sOLayout: DivSideOptionsBinding get() {
        return merchantBinding.incSOEatlineM
    }

    override val bufferView: ProgressBar get() {
        return merchantBinding.pbVideoBuffer
    }

    override val indicator: ImageView get() {
        return merchantBinding.playIndicatorView
    }

    override val likeAnimation: LottieAnimationView get() {
        return merchantBinding.likeAnimation
    }

    override val likeCountView: AppCompatTextView get() {
        return merchantBinding.incSOEatlineM.imageViewOptionLikeTitle
    }

    override fun onPlayerDoubleTap() {
        // Setting the checkbox triggers the like listener above, so a double tap likes through the
        // same likePosting path. If the posting is already liked, CompoundButton sees no state
        // change and makes no second call.
        merchantBinding.incSOEatlineM.imageViewOptionLike.isChecked = true
    }

    /**
     * This layout adds nothing to playback start, pause, restart, release or mute.
     */
    override fun videoPlayed(firstTime: Boolean) {

    }

    override fun videoPaused() {

    }

    override fun videoRestarted() {

    }

    override fun videoReleased() {

    }

    override fun videoMuted() {

    }
}

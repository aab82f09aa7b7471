/*
 * Shows one carousel image as a story page: a blurred copy and a plain copy of the image, an
 * optional share button, and touch gestures passed on to the list listener as numeric codes.
 * newInstance puts the data in the arguments and the listeners in fields. onAttach restores the
 * data and, when the fields are empty, takes the listeners from the parent carousel, the list
 * fragment or the activity. onViewCreated loads the images, sends touches through a
 * GestureDetector, and reports the page with onVideoPlayed using a fixed 5000 ms duration.
 */
package com.selrizo.eatline.posting.fragments

import android.content.Context
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.selrizo.eatline.R
import com.selrizo.eatline.databinding.FragmentContentImageBinding
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline.posting.interfaces.EatlineVideoInterface
import com.selrizo.eatline_core.helpers.loadImageFromUrl
import com.selrizo.eatline_core.models.BaseCarouselFood
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import timber.log.Timber

class EatlineImageFragment : BaseFragment {
    lateinit var binding: FragmentContentImageBinding

    private var posting: EatlinePosting? = null
    private var eatlineInterface: EatlineInterface? = null
    private var videoInterface: EatlineVideoInterface? = null
    var mEatlineListListener: EatlineListBaseFragment.EatlineListListener? = null
    var shareable: Boolean = false

    /**
     * A fragment the system recreates through the no-argument constructor takes this item, the
     * posting and shareable back from its arguments in onAttach.
     */
    private var carouselFood: BaseCarouselFood = BaseCarouselFood()

    companion object {
        fun newInstance(
            storiesDataModel: EatlinePosting,
            contentDataModel: BaseCarouselFood,
            eatlineListener: EatlineInterface?,
            eatlineVideoListener: EatlineVideoInterface?,
            mEatlineListListener: EatlineListBaseFragment.EatlineListListener?,
            shareable: Boolean,
        ): EatlineImageFragment {
            // The listeners live only in fields, while the arguments carry just posting, item and
            // shareable, so a copy the system recreates gets its data back but has to find its
            // listeners again in onAttach.
            return EatlineImageFragment(
                storiesDataModel,
                eatlineListener,
                eatlineVideoListener,
                mEatlineListListener,
                shareable,
                contentDataModel,
            ).apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_STORY_DATA", storiesDataModel)
                    putParcelable("KEY_CAROUSEL_FOOD", contentDataModel)
                    putBoolean("KEY_SHAREABLE", shareable)
                }
            }
        }

        // Does nothing while posting is null, and nothing when no EatlineInterface was found.
        private fun onShareClicked(fragment: EatlineImageFragment, view: View) {
            fragment.posting?.also {
                fragment.eatlineInterface?.onShareClicked(it)
            }
        }

        private fun onMediaTouch(
            gestureDetector: GestureDetector,
            fragment: EatlineImageFragment,
            view: View,
            event: MotionEvent,
        ): Boolean {
            gestureDetector.onTouchEvent(event)
            // Every ACTION_UP sends code 4 on top of what the detector reports. A long press sends
            // 3 during the hold and 4 on release. A single tap sends 4 first, then the
            // detectTouchPos code once the tap is confirmed.
            if (event.action == MotionEvent.ACTION_UP) {
                Timber.e("ACTION_UP")
                (fragment.mEatlineListListener as? EatlineListBaseFragment.EatlineListMMListener)?.onMediaTouched(
                    4
                )
            }
            // Returning true consumes ACTION_DOWN; without it the view would get no further events
            // of the gesture, and the detector could not see taps or long presses.
            return true
        }
    }

    constructor() : super()

    /** Eatline Item View */
    constructor(
        storiesDataModel: EatlinePosting,
        eatlineListener: EatlineInterface?,
        eatlineVideoListener: EatlineVideoInterface?,
        mEatlineListListener: EatlineListBaseFragment.EatlineListListener?,
        shareable: Boolean,
        list: BaseCarouselFood,
    ) : this() {
        this.posting = storiesDataModel
        this.eatlineInterface = eatlineListener
        this.videoInterface = eatlineVideoListener
        this.mEatlineListListener = mEatlineListListener
        this.shareable = shareable
        this.carouselFood = list
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireArguments().let {
            posting = it.getParcelable("KEY_STORY_DATA")
            // The !! throws if the carousel item is missing, which newInstance always prevents;
            // posting is read without !! and may stay null, so each place that uses it checks for
            // null.
            carouselFood = it.getParcelable("KEY_CAROUSEL_FOOD")!!
            shareable = it.getBoolean("KEY_SHAREABLE")
        }
        // Without listeners (recreated), it takes those its adapter hands out: the carousel's, else
        // the list fragment's (the host activity's EatlineInterface for a list that is none).
        val carousel = parentFragment as? EatlineCarouselFragment
        eatlineInterface = eatlineInterface ?: carousel?.eatlineListener ?: parentFragment as? EatlineInterface ?: context as? EatlineInterface
        mEatlineListListener = mEatlineListListener ?: carousel?.mEatlineListListener ?: parentFragment as? EatlineListBaseFragment.EatlineListListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentContentImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // carouselFood is never null, so this block always runs; its image_produk feeds both the
        // blurred view and the plain view, and the plain load also passes the logo drawable.
        carouselFood.also { carouselFood ->
            with(UIExtensions) { binding.ivImageContentBlur.blurImage(carouselFood.image_produk, 200) }
            binding.ivImageContent.loadImageFromUrl(
                carouselFood.image_produk, 0, 0,
                R.drawable.ic_lorneto_logo_primary
            )
            // A new detector is built for each view, and its callbacks read the image bounds from
            // the current binding.
            val gestureDetector =
                GestureDetector(binding.ivImageContent.context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onLongPress(e: MotionEvent) {
                            Timber.e("onLongPress")
                            (mEatlineListListener as? EatlineListBaseFragment.EatlineListMMListener)?.onMediaTouched(
                                3
                            )
                        }

                        override fun onSingleTapUp(e: MotionEvent): Boolean {
                            Timber.e("onSingleTapUp")
                            return super.onSingleTapUp(e)
                        }

                        // Fires only once a tap is known not to start a double tap; the code sent
                        // comes from detectTouchPos, given the tap and the image's left and right
                        // edges.
                        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                            (mEatlineListListener as? EatlineListBaseFragment.EatlineListMMListener)?.onMediaTouched(
                                EatlineBaseFragment.detectTouchPos(
                                    e,
                                    binding.ivImageContent.left, binding.ivImageContent.right
                                )
                            )
                            // These return values have no effect, because onMediaTouch ignores the
                            // detector's result.
                            return false
                        }

                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            Timber.e("onDoubleTap")
                            return super.onDoubleTap(e)
                        }
                    })
            binding.ivImageContent.setOnTouchListener { view, motionEvent ->
                onMediaTouch(
                    gestureDetector, this, view,
                    motionEvent
                )
            }
            // When shareable is false no click listener is set here, so tapping the share button
            // does nothing.
            if (shareable) {
                binding.btnShare.setOnClickListener {
                    onShareClicked(this, it)
                }
            }
            val listener = mEatlineListListener
            val videoDuration = 5000L
            // With no listener the position is 0; a null posting is replaced by an empty
            // EatlinePosting for the lookup.
            val fragmentPos = listener?.getFragmentPosition(posting ?: EatlinePosting()) ?: 0
            logError(this, "Story Image " + fragmentPos)
            if (listener is EatlineListBaseFragment.EatlineListMMListener) {
                // A negative position skips the report; for a page found at position 2 the call is
                // onVideoPlayed(true, 5000, 2).
                if (fragmentPos >= 0) {
                    listener.onVideoPlayed(true, videoDuration, fragmentPos)
                }
            }
        }
    }
}

/*
 * Base for story-mode lists: a horizontal pager with swipe refresh turned off and a
 * StoriesProgressView whose segments follow video playback. Subclasses supply initPos, the video
 * view listener and what next, previous and complete do; the progress view callbacks and media
 * touches route to them. When the adapter reports a played video, the first run sets the segment
 * count and starts the bar. After the video at initPos has played, every play resumes the bar
 * after 500 ms, and the first such resume restarts it timed to the video. Image postings use a
 * fixed 4500 ms segment through retryImage.
 */
package com.selrizo.eatline.posting.fragments

import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.selrizo.eatline.R
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline.posting.adapters.EatlineAdapter
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.visible
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.lorneto.core.data.extensions.logError
import jp.shts.android.storiesprogressview.StoriesProgressView
import timber.log.Timber

abstract class EatlineListStoryFragment : EatlineListBaseFragment(), EatlineListBaseFragment.EatlineListMMListener, StoriesProgressView.StoriesListener {

    /**
     * Page size that subclasses pass to their list requests.
     */
    val limit = 20

    /**
     * While true, the next resumeStory restarts the bar with the video duration; after that it
     * only resumes.
     */
    var firstPlay = true
    /**
     * Stays false until the video at initPos plays; before that, plays do not move the bar.
     * Nothing here sets it back to false.
     */
    var firstFound = false
    abstract val initPos: Int

    abstract fun onCompleteStory()
    abstract fun onNextStory()
    abstract fun onPrevStory()
    abstract val viewListener: VideoViewsHelper.VideoViewsListener

    fun initStoryView() {
        // The back button starts hidden; subclasses show it with changeBackButton() once data is
        // loaded.
        changeBackButton(false)
        binding.incELEatline.viewPagerStories.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.incELEatline.srlEatline.setProgressViewOffset(false,
            0,
            resources.getDimensionPixelSize(R.dimen._100sdp)
        )
        // Pulling does nothing while refresh is disabled; the listener below acts only if it is
        // enabled again.
        binding.incELEatline.srlEatline.isEnabled= false
        binding.incELEatline.srlEatline.setOnRefreshListener {
            if (loading) {
                binding.incELEatline.srlEatline.isRefreshing = false
            } else {
                resetList()
                loadData(0)
            }
        }
    }

    override val adapter: EatlineAdapter
        get() = EatlineAdapter(
            fragment = this,
            dataList = eatlineList,
            viewType = 0,
            eatlineListener = this,
            eatlineVideoListener = this,
            watchType = VideoViewsHelper.WatchType.ONPURPOSE,
            mEatlineListListener = this,
            videoViewListener = viewListener,
            hideActions = true,
            baseConfig = baseConfig
        )

    override val pagingThreshold: Int get() = 5

    override fun getFragmentPosition(posting: EatlinePosting): Int = storiesPagerAdapter.dataList.indexOf(posting)

    override val currentPosition: Int get() = lastPosition

    override fun onNext() {
        onNextStory()
    }

    override fun onPrev() {
        onPrevStory()
    }

    override fun onComplete() {
        onCompleteStory()
    }

    override fun onVideoPlayed(firstRun: Boolean, duration: Long, position: Int) {
        logError("Story videoPlayed ${position} || ${initPos} || ${firstRun} || ${firstFound} || ${firstPlay}")
        // Negative positions are ignored.
        if (position >= 0) {
            // Also sets firstPlay again, so the following resume restarts the bar with this
            // video's duration.
            if (firstRun) {
                binding.storyProgresses.setStoriesCount(eatlineList.size)
                binding.storyProgresses.setStoriesListener(this)
                binding.storyProgresses.startStories(position)
                firstPlay = true
            }
            if (position == initPos) firstFound = true
            // For example, an 8000 ms video played at initPos starts a 7500 ms segment half a
            // second later.
            if (firstFound) binding.storyProgresses.postDelayed({
                resumeStory(
                    duration,
                    position
                )
            }, 500)
        }
    }

    override fun onVideoPaused() {
        binding.storyProgresses.pause()
    }

    override fun onVideoBuffering() {
        binding.storyProgresses.pause()
    }

    override fun retryImage() {
        binding.storyProgresses.postDelayed({ startStories() }, 500)
    }

    // 0: previous story, 1: nothing, 2: next story, 3: pause, anything else resumes
    override fun onMediaTouched(viewPos: Int) {
        logError("Story Media Touch " + viewPos)
        when (viewPos) {
            0 -> onPrev()
            // Position 1 is handled here so that it does not fall through to resume.
            1 -> { }
            2 -> onNext()
            3 -> binding.storyProgresses.pause()
            else -> binding.storyProgresses.resume()
        }
    }

    private fun resumeStory(duration: Long, position: Int) {
        try {
            if (firstPlay) {
                binding.storyProgresses.setStoriesCount(eatlineList.size)
                // The segment is shortened by the same 500 ms that the call was delayed.
                binding.storyProgresses.setStoryDuration(duration - 500)
                binding.storyProgresses.startStories(position)
                firstPlay = false
            } else {
                binding.storyProgresses.resume()
            }
        } catch (e: Exception) {
            // Errors from the progress view are logged and not rethrown.
            Timber.e(e.toString())
        }
    }

    /**
     * Restarts the bar at the current position with a fixed 4500 ms segment, as used for image
     * retries.
     */
    private fun startStories() {
        try {
            with(binding.storyProgresses) {
                setStoriesCount(eatlineList.size)
                setStoryDuration(4500)
                setStoriesListener(this@EatlineListStoryFragment)
                startStories(currentPosition)
            }
        } catch (e: Exception) {
            Timber.e(e.toString())
        }
    }

    fun changeBackButton(visible: Boolean = true) {
        if (visible) {
            val context = binding.btnBackEatline.context
            // Before the adapter exists, or when no posting has a "video/" mime type, the close
            // icon is used; otherwise the back arrow is used.
            val btnDrawable = if (isAdapterInitialized && storiesPagerAdapter.dataList.any { it.video_mime_type.startsWith("video/") })
                R.drawable.ic_round_arrow_back_24
            else R.drawable.ic_round_close_24
            binding.btnBackEatline.setImageDrawable(
                ResourcesCompat.getDrawable(
                    context.resources,
                    btnDrawable,
                    context.theme
                )
            )
            binding.btnBackEatline.visible()
        } else binding.btnBackEatline.gone()
    }
}

/*
 * Plays the stories for one food item, taken from the "food_id" argument, one horizontal page
 * after another with the story progress bar on top. Each loadData asks the view model for limit
 * items from the given offset and appends them through processNewData, which also sets the back
 * button icon. Next and previous move the pager by one, and stepping past the last story finishes
 * the activity. Video view callbacks record views through the view model and send view analytics
 * under the "food_story" page name.
 */
package com.selrizo.eatline.posting.fragments

import android.view.View
import android.widget.Toast
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.models.EatlinePosting
import timber.log.Timber

class EatlineListMenuFragment : EatlineListStoryFragment(), VideoViewsHelper.VideoViewsListener {

    /**
     * Set from the "food_id" argument, or an empty string when missing.
     */
    var foodId = ""

    /**
     * Progress starts driving only once the video at position 0 plays, because the parent sets
     * firstFound when the played position equals initPos.
     */
    override val initPos: Int get() = 0

    override val analyticsPageName: String
        get() = "food_story"

    override val viewListener: VideoViewsHelper.VideoViewsListener
        get() = this

    override fun initUI() {
        Timber.e("EatlineListMenuFragment initUI")
        foodId = arguments?.getString("food_id")?: ""
        initStoryView()
        binding.storyProgresses.visibility = View.VISIBLE
        // With items already present, nothing is fetched; the progress bar is just set to the
        // existing count.
        if (eatlineList.isEmpty()) loadData(0) else {
            binding.storyProgresses.setStoriesCount(eatlineList.size)
            binding.storyProgresses.setStoriesListener(this)
        }
    }

    override fun loadData(offset: Int) {
        // There is no loading guard here, so every call sends a new request for limit items from
        // offset.
        loading = true
        val itemCount = storiesPagerAdapter.itemCount
        eatlineVM.getEatlineListByMenu(requireContext(), offset, limit, foodId, HttpHelper.getMapPrimaryCredential(requireContext())) {
            startPreCaching(it)
            processNewData(it, itemCount)
        }
    }

    /**
     * Finishing the last story closes the host activity.
     */
    override fun onCompleteStory() {
        activity?.finish()
    }

    override fun onThresholdReached(moment_id: String, time_reached: Long) {
        context?.let { eatlineVM.viewContent(it, moment_id, time_reached) }
    }

    override fun onEndReached(
        moment_id: String,
        time_reached: Long,
        duration: Long,
        is_process: Boolean,
        creatorId: String,
        merchantTagged: String,
        creatorType: String
    ) {
        context?.let {
            VideoViewsHelper.sendViewAnalytics(
                context = it,
                duration = duration,
                timeReached = time_reached,
                momentId = moment_id,
                creatorId = creatorId,
                merchantTagged = merchantTagged,
                creatorType = creatorType,
                screenName = analyticsPageName
            )
            // is_process decides whether the end of a video is also recorded as a view, after the
            // analytics call.
            if (is_process) eatlineVM.viewContent(it, moment_id, time_reached)
        }
    }

    override fun onNextStory() {
        // With 3 stories and the current one at index 2, lastIndex is 2, so the story completes
        // and the activity closes.
        if (currentPosition < eatlineList.lastIndex) {
            binding.incELEatline.viewPagerStories.setCurrentItem(currentPosition + 1)
        } else {
            onCompleteStory()
        }
    }

    override fun onPrevStory() {
        // On the first story, going back does nothing.
        if (currentPosition > 0) {
            binding.incELEatline.viewPagerStories.setCurrentItem(currentPosition - 1)
        }
    }

    fun processNewData(it: List<EatlinePosting>, lastSize: Int) {
        storiesPagerAdapter.dataList.addAll(it)
        storiesPagerAdapter.notifyItemRangeInserted(lastSize, it.size)
        changeBackButton()
        // Checked after addAll, so the toast shows only when the adapter held nothing and the
        // response was empty too.
        if (storiesPagerAdapter.dataList.isEmpty()) {
            try {
                Toast.makeText(
                    binding.incELEatline.viewPagerStories.context,
                    "Story pada menu ini sudah tidak tersedia",
                    Toast.LENGTH_LONG
                ).show()
                requireActivity().finish()
            } catch (e:Exception) {
            }
        }
        loading = false
        binding.incELEatline.srlEatline.isRefreshing = false
    }
}

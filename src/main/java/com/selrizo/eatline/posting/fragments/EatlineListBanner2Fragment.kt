/*
 * Shows a set of images plus merchant banner postings as a story pager with a segmented progress
 * bar, and closes the screen when the last story ends. initUI turns the navigation arguments into
 * image postings whose serverId carries an "<image>" prefix and a 1-based index. It then either
 * fetches banners through loadData or reuses the postings already held. Fetched banners go through
 * processNewData, which puts the images ahead of them only in the first batch, notifies the
 * adapter of the inserted range and, for that first batch, jumps to the requested start position
 * before revealing the pager. Navigation callbacks move the pager one item at a time, and view
 * callbacks report watch time.
 */
package com.selrizo.eatline.posting.fragments

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline.helpers.VideoViewsHelper.VideoViewsListener
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.lorneto.core.data.extensions.logError
import com.google.gson.Gson
import timber.log.Timber

class EatlineListBanner2Fragment : EatlineListStoryFragment(), VideoViewsListener {

    companion object {
        /**
         * Resets the progress bar to one 4500 ms segment per posting, with this fragment as
         * listener, starting from the current item; any exception is logged rather than thrown.
         */
        private fun initStoryProgress(f: EatlineListBanner2Fragment) {
            try {
                f.binding.storyProgresses.setStoriesCount(
                    f.eatlineList.size
                )
                f.binding.storyProgresses.setStoryDuration(4500L)
                f.binding.storyProgresses.setStoriesListener(f)
                f.binding.storyProgresses.startStories(f.currentPosition)
            } catch (e: Exception) {
                Timber.e(e.toString())
            }
        }
    }

    var currentPos: Int = 0
    val args: EatlineListBanner2FragmentArgs by navArgs()
    /**
     * Takes the inherited start position from the navigation argument, which is 0 when the
     * argument is absent.
     */
    override val initPos: Int
        get() {
            return args.currentPos
        }

    /**
     * Banner list key passed to the fetch; it is the empty string when the argument is not
     * supplied.
     */
    var mainKey: String = ""
    /**
     * Stays true until the first processNewData call ends, so only the first batch jumps to
     * args.currentPos.
     */
    var first = true
    override fun initUI() {
        Widgets.showProgressDialog(
            requireContext(),
            "Memproses...",
            false
        )

        // Builds the image postings only once; a repeated initUI call finds imageList filled and
        // adds no duplicates.
        if (imageList.size == 0) {
            // The array argument wins; the encoded JSON string is parsed only when the array is
            // null or empty. Two URLs give the serverIds "<image>1" and "<image>2".
            if (args.relatedImages?.isNotEmpty() == true) {
                args.relatedImages!!.forEachIndexed { index, s ->
                    EatlinePosting().apply {
                        this.serverId = "<image>${index + 1}"
                        this.video_url = s
                        this.video_mime_type = "image/*"
                        this.mentions="[]"
                        imageList.add(this)
                    }
                }
            } else {
                // URI-decodes relatedImageStr and parses it as a JSON array of strings.
                Gson().fromJson(
                    Uri.decode(
                        args.relatedImageStr
                    ), Array<String>::class.java
                )
                    .forEachIndexed { index, s ->
                        EatlinePosting().apply {
                            this.serverId = "<image>${index + 1}"
                            this.video_url = s
                            this.video_mime_type = "image/*"
                            imageList.add(this)
                        }
                    }

            }
        }

        mainKey = args.mainKey
        currentPos = args.currentPos
        // The pager stays hidden behind the progress dialog until revealStories or the branch
        // below shows it.
        binding.incELEatline.viewPagerStories.visibility=View.INVISIBLE

        initStoryView()
        binding.storyProgresses.visibility = View.VISIBLE
        // With no postings held, a fetch from offset 0 follows. Otherwise the pager is shown at
        // once, and the progress bar is resized to the held postings without being restarted.
        if (eatlineList.size == 0) {
            loadData(0)
        } else {
            binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
            Widgets.hideProgressDialog()
            binding.storyProgresses.setStoriesCount(eatlineList.size)
            binding.storyProgresses.setStoriesListener(this)
        }

    }

    override val viewListener: VideoViewsListener
        get() {
            return this
        }

    val imageList = arrayListOf<EatlinePosting>()
    /**
     * Fetches only when every held posting is an image, or none is held. Once any banner is
     * present, no further page is requested. loading stays true until processNewData clears it.
     */
    override fun loadData(offset: Int) {
        logError(this, "Load data $offset")
        if (eatlineList.filter { !it.serverId.startsWith("<image>") }.isEmpty()) {
            loading = true
            // Adapter size before the fetch; it becomes the start of the inserted range once
            // results arrive.
            val b = storiesPagerAdapter.itemCount
            context?.let { context ->
                eatlineVM.getEatlineBannerListByMerchant(
                    context,
                    offset,
                    limit, mainKey, HttpHelper.getMapPrimaryCredential(context)
                ) {
                    startPreCaching(it)
                    processNewData(it, b)
                }
            }
        }
    }

    /**
     * Sends the watch time to analytics under this screen's page name, and reports the view to the
     * view model only when is_process is true.
     */
    override fun onEndReached(
        moment_id: String,
        time_reached: Long,
        duration: Long,
        is_process: Boolean,
        creatorId: String,
        merchantTagged: String,
        creatorType: String
    ) {
        context?.let { context ->
            VideoViewsHelper.sendViewAnalytics(
                context,
                duration, time_reached,
                moment_id,
                creatorId,
                merchantTagged,
                creatorType,
                analyticsPageName
            )
            if (is_process) eatlineVM.viewContent(
                context,
                moment_id,
                time_reached
            )
        }
    }

    override fun onCompleteStory() {
        findNavController().popBackStack()
    }

    override val analyticsPageName: String
        get() = "banner"

    /**
     * Advances the pager by one item; from the last index the screen closes instead.
     */
    override fun onNextStory() {
        if (currentPosition < eatlineList.lastIndex) {
            binding.incELEatline.viewPagerStories.let { it.currentItem = currentPosition + 1 }
        } else {
            onCompleteStory()
        }
    }


    /**
     * Moving back onto index 0 when that item is an image restarts the progress bar 500 ms later
     * through initStoryProgress. At index 0 itself, nothing happens.
     */
    override fun onPrevStory() {
        if (currentPosition > 0) {
            binding.incELEatline.viewPagerStories.let {
                it.currentItem = currentPosition - 1
                if (currentPosition - 1 == 0 && eatlineList[currentPosition - 1].video_mime_type.startsWith(
                        "image/"
                    )
                ) {
                    binding.storyProgresses.postDelayed({
                        initStoryProgress(this)
                    }, 500L)
                }
            }
        }
    }

    /**
     * Reports the view to the view model without sending analytics.
     */
    override fun onThresholdReached(moment_id: String, time_reached: Long) {
        context?.let { context ->
            eatlineVM.viewContent(
                context,
                moment_id,
                time_reached
            )
        }
    }

    /**
     * it holds the fetched postings and lastSize the adapter count before the fetch. Example: with
     * 3 images, 5 banners and lastSize 0, 8 items are inserted at positions 0 to 7.
     */
    fun processNewData(
        it: List<EatlinePosting>,
        lastSize: Int
    ) {
        val toShowList = arrayListOf<EatlinePosting>()

        // Images go ahead of the fetched postings in the first batch appended to the adapter.
        if (storiesPagerAdapter.dataList.none { item -> item.serverId.startsWith("<image>") }) {
            toShowList.addAll(imageList)
        }
        toShowList.addAll(it)

        storiesPagerAdapter.dataList.let {
            it.addAll(
                toShowList
            )
        }
        storiesPagerAdapter.notifyItemRangeInserted(
            lastSize, toShowList.size
        )
        changeBackButton()
        // The first batch scrolls to args.currentPos and reveals the pager in the callback; later
        // batches reveal it straight away.
        if (first) {
            applyCustomPosition(
                args.currentPos, then = {
                    revealStories()
                })
        } else {
            revealStories()
        }

        first = false
        // Clearing loading here, together with stopping the refresh spinner, ends the load that
        // loadData started.
        loading = false
        binding.incELEatline.srlEatline.isRefreshing = false
    }

    /**
     * Shows the pager and dismisses the progress dialog. firstFound is set only when the current
     * item is an image and at least two items follow it. With 5 items, position 2 qualifies (3 <
     * 4) but position 3 does not.
     */
    fun revealStories() {
        try {
            binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
            Widgets.hideProgressDialog()

            if (currentPosition + 1 < eatlineList.lastIndex && eatlineList[currentPosition].video_mime_type.startsWith(
                    "image/"
                )
            ) {
                firstFound = true
            }
        } catch (e: Exception) {
            Timber.e(e.toString())
        }
    }


}

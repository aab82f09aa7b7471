/*
 * Shows banner images as a full-screen story pager, optionally followed by postings fetched for a
 * menu key. `initUI` turns the image arguments into local `EatlinePosting` entries whose server id
 * starts with "<image>". It then either starts a load or re-shows the list it already holds.
 * `loadData` fetches only while no fetched posting is present, and `processNewData` puts the
 * images in front once, appends the fetched postings and jumps to the start position on the first
 * load. Story callbacks move the pager or pop the back stack at the end, and view callbacks send
 * analytics under "banner_food".
 */
package com.selrizo.eatline.posting.fragments

import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.models.EatlinePosting
import com.google.gson.Gson

class EatlineListBannerFoodFragment : EatlineListStoryFragment(),VideoViewsHelper.VideoViewsListener {

    /**
     * Arguments are read lazily from the navigation arguments; the required `relatedImageStr` must
     * be present or reading them throws.
     */
    val args: EatlineListBannerFoodFragmentArgs by navArgs()
    /**
     * The next three fields are copied from `args` on every `initUI`; `loadData` reads `mainKey`
     * and `isJastip`.
     */
    var mainKey : String = ""
    var first = true
    var currentPos = 0
    var isJastip = 0
    /**
     * Holds the local image entries and is kept for the life of the fragment instance, so it is
     * filled at most once.
     */
    val imageList : ArrayList<EatlinePosting> = arrayListOf()

    override val viewListener: VideoViewsHelper.VideoViewsListener
        get() = this

    override val analyticsPageName: String
        get() = "banner_food"

    override val initPos: Int get() {
        return args.currentPos
    }

    override fun initUI() {
        // The dialog stays up until `showStoriesAndHideProgress` hides it, either after a load or
        // right away when data is already held.
        Widgets.showProgressDialog(requireContext(),"Memproses...", false)

        // The size check keeps a repeated `initUI` call, such as when the view is recreated, from
        // adding the images twice.
        if(imageList.size == 0) {
            // A non-empty array argument wins over the JSON string; for example ["a","b"] gives
            // ids "<image>1" and "<image>2" with those URLs.
            if (args.relatedImages != null && args.relatedImages?.isNotEmpty() == true) {
                args.relatedImages?.forEachIndexed { index, s ->
                    val eatlinePosting = EatlinePosting()
                    eatlinePosting.serverId = "<image>${index + 1}"
                    eatlinePosting.video_url = s
                    eatlinePosting.video_mime_type = "image/*"
                    imageList.add(eatlinePosting)
                }
            }else{
                // The fallback expects `relatedImageStr` to be a URI-encoded JSON array of
                // strings, such as ["a","b"] after encoding.
                val relatedImageList = Gson().fromJson( Uri.decode(args.relatedImageStr), Array<String>::class.java)
                relatedImageList.forEachIndexed { index, s ->
                    val eatlinePosting = EatlinePosting()
                    eatlinePosting.serverId = "<image>${index + 1}"
                    eatlinePosting.video_url = s
                    eatlinePosting.video_mime_type = "image/*"
                    imageList.add(eatlinePosting)
                }
            }
        }

        mainKey = args.mainKey
        currentPos = args.currentPos
        isJastip = args.isJastip

        // The pager stays invisible until data is placed, so the jump to the start position is not
        // seen.
        binding.incELEatline.viewPagerStories.visibility = View.INVISIBLE

        initStoryView()

        binding.storyProgresses.visibility = View.VISIBLE

        // A non-empty list means the fragment returned with data, so the stories are shown again
        // without a network call.
        if (eatlineList.size == 0) {
            loadData(0)
        } else {
            showStoriesAndHideProgress()
            binding.storyProgresses.setStoriesCount(eatlineList.size)
            binding.storyProgresses.setStoriesListener(this)
        }
    }

    override fun loadData(offset: Int) {

        // Local image entries are marked with the "<image>" server id prefix
        val checkList = eatlineList.filter { !it.serverId.startsWith("<image>") }

        // A fetch happens only when the list holds nothing or only image entries, so later paging
        // calls with a larger offset do nothing.
        if(checkList.isNullOrEmpty()) {
            loading = true
            // The count is taken before the insert so the range notification starts at the first
            // new index.
            val lastSize = storiesPagerAdapter.itemCount
            context?.let {
                // When `isJastip` is 1 the network is skipped and only the images are inserted.
                if(isJastip == 1){
                    processNewData(arrayListOf(), lastSize)
                }else {
                    eatlineVM.getEatlineListByMenu(it, offset, limit, mainKey, HttpHelper.getMapPrimaryCredential(it)) { contents ->
                        startPreCaching(contents)
                        processNewData(contents, lastSize)
                    }
                }
            }
        }

    }

    fun processNewData(it: List<EatlinePosting>, lastSize: Int) {

        val list = arrayListOf<EatlinePosting>()
        // The images go in front only if the adapter has none yet; for example, 2 images and 5
        // postings insert 7 items at index 0, and a later batch of 3 inserts only 3.
        if (storiesPagerAdapter.dataList.none { item -> item.serverId.startsWith("<image>") }) {
            list.addAll(imageList)
        }
        list.addAll(it)

        storiesPagerAdapter.dataList.addAll(list)

        storiesPagerAdapter.notifyItemRangeInserted(lastSize, list.size)

        changeBackButton()

        // Only the first batch jumps to `args.currentPos`, and it passes
        // `showStoriesAndHideProgress` to `applyCustomPosition` as the callback.
        if (first) {
            applyCustomPosition(args.currentPos) { showStoriesAndHideProgress() }
        } else {
            showStoriesAndHideProgress()
        }
        first = false
        loading = false
        binding.incELEatline.srlEatline.isRefreshing = false
    }

    private fun showStoriesAndHideProgress() {
        try {
            binding.incELEatline.viewPagerStories.visibility = View.VISIBLE
            Widgets.hideProgressDialog()
        } catch (e: Exception) {

        }
    }

    override fun onCompleteStory() {
        findNavController().popBackStack()
    }

    override fun onNextStory() {
        // Moving past the last item ends the story and pops this fragment off the back stack.
        if (currentPosition < eatlineList.lastIndex) {
            binding.incELEatline.viewPagerStories.currentItem = currentPosition + 1
        } else {
            onCompleteStory()
        }
    }

    override fun onPrevStory() {
        // At the first item a previous-story tap does nothing.
        if (currentPosition > 0) {
            binding.incELEatline.viewPagerStories.currentItem = currentPosition - 1
        }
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

        // The view is always reported to analytics under this page's name, and `viewContent` is
        // called only when `is_process` is true.
        context?.let { context->
            VideoViewsHelper.sendViewAnalytics(
                context,
                duration,
                time_reached,
                moment_id,
                creatorId,
                merchantTagged,
                creatorType,
                analyticsPageName
            )

            if (is_process) {
                eatlineVM.viewContent(context, moment_id, time_reached)
            }
        }
    }

    override fun onThresholdReached(moment_id: String, time_reached: Long) {
        context?.let {eatlineVM.viewContent(it, moment_id, time_reached) }
    }
}

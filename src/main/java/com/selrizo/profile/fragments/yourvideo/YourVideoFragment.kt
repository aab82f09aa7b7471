/*
 * Shows a grid of the current user's posts with an empty-state panel and a create-video button.
 * Loading is only started from setupUI, and only when isVerse is set. It fills the grid adapter
 * with loadingList placeholders and then requests the first page. getData fetches pages of 20
 * through YourVideoViewModel and hands each result to processNewData. After that the base class
 * calls onListLoaded to switch the empty-state panel. The view binding is created in getLayout and
 * then exposed through layout, so neither may be used before getLayout runs.
 */
package com.selrizo.profile.fragments.yourvideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.SpaceItemDecorator
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.friend.models.Friend
import com.selrizo.profile.databinding.FragmentYourVideoBinding
import com.selrizo.profile.fragments.BaseYourVideoFragment
import com.selrizo.lorneto.core.data.extensions.logError
import java.util.ArrayList
import org.koin.androidx.viewmodel.ext.android.viewModel

class YourVideoFragment : BaseYourVideoFragment {

    val viewModel: YourVideoViewModel by viewModel()
    var handleCreated = true

    lateinit var binding: FragmentYourVideoBinding

    /**
     * Lets the host react to grid item clicks, profile clicks and the create-video button.
     */
    interface YourVideoFragmentListener {
        fun onItemListClicked(position: Int, list: ArrayList<EatlinePosting>, loadType: Int)
        fun onProfileClicked(friend: Friend)
        fun onCreateVideoClicked()
    }

    constructor() : super()

    /**
     * Stores the listener the base class calls back, plus a flag that is kept here and written to
     * the log.
     */
    constructor(mYourVideoFragmentListener: YourVideoFragmentListener?, handle: Boolean) : this() {
        this.mYourVideoFragmentListener = mYourVideoFragmentListener
        logError("Handle $handle")
        handleCreated = handle
    }

    /**
     * Sets isLoading before the request. A missing context skips the request entirely, and an
     * exception thrown while starting it is only printed.
     */
    override fun getData(offset: Int) {
        isLoading = true
        logError("YourVideo getData || $isVerse")
        if (context != null) {
            try {
                // A user without a server id is queried with an empty id. offset selects the page:
                // 0 is the first 20 items and 20 the next.
                viewModel.getEatlineListByUserId(
                    context = context!!,
                    userId = user?.serverId ?: "",
                    offset = offset,
                    limit = 20,
                    HttpHelper.getMapPrimaryCredential(context!!),
                    then = { list -> processNewData(list, offset) }
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = FragmentYourVideoBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Returns the binding created in getLayout; reading it before that throws because the lateinit
     * is unset.
     */
    override val layout: ViewBinding get() {
        return binding
    }

    /**
     * A size of 0 shows the no-videos panel, and any positive size hides it.
     */
    override fun onListLoaded(size: Int) {
        if (size > 0) {
            binding.layoutNoYourVids.visibility = View.GONE
        } else {
            binding.layoutNoYourVids.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        binding.rvYourVideo.addItemDecoration(
            SpaceItemDecorator(
                2,
                2,
                2,
                2
            )
        )
        binding.rvYourVideo.adapter = adapterGrid

        binding.tvCreateVideo.setOnClickListener {
            mYourVideoFragmentListener?.onCreateVideoClicked()
        }

        logError("Your Verse $isVerse || Handle $handleCreated")
        if (isVerse) {
            getVideo()
        }
    }

    fun getVideo() {
        // Shows the placeholder items in place of any old content before the first page arrives.
        adapterGrid.list.clear()
        adapterGrid.list.addAll(loadingList)
        adapterGrid.notifyDataSetChanged()
        getData(0)
    }

    /**
     * This grid reports load type 0 to the base class.
     */
    override val loadType: Int get() = 0

}

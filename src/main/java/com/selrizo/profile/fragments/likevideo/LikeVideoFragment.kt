/*
 * Shows a grid of a user's liked videos as the loadType 1 variant of the shared base fragment.
 * setupUI attaches the base's adapterGrid to the RecyclerView and calls getVideo only when isVerse
 * is set. getVideo fills the grid with placeholder loadingList items and asks for the first page.
 * getData requests 20 items from the given offset through the view model, using the base's user
 * and credentials, and passes the results to processNewData. onListLoaded shows the empty-state
 * layout when the size is zero or less.
 */
package com.selrizo.profile.fragments.likevideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.SpaceItemDecorator
import com.selrizo.profile.databinding.FragmentLikeVideoBinding
import com.selrizo.profile.fragments.BaseYourVideoFragment
import com.selrizo.profile.fragments.yourvideo.YourVideoFragment
import com.selrizo.lorneto.core.data.extensions.logError
import org.koin.androidx.viewmodel.ext.android.viewModel

class LikeVideoFragment() : BaseYourVideoFragment() {

    val viewModel: LikeVideoViewModel by viewModel()

    /**
     * The system recreates fragments through the no-argument constructor, so after recreation
     * handleCreated is back to true and this listener is not set here.
     */
    constructor (yourVideoFragmentListener: YourVideoFragment.YourVideoFragmentListener?, handleCreated: Boolean) : this() {
        mYourVideoFragmentListener = yourVideoFragmentListener
        logError(this, "Handle $handleCreated")
        this.handleCreated = handleCreated
    }

    var handleCreated = true;
    lateinit var binding: FragmentLikeVideoBinding

    override val loadType: Int get() = 1

    override fun getData(offset: Int) {
        isLoading = true
        // Without a context, for example when detached, no request is sent.
        context?.let { ctx ->
            try {
                // The page size is fixed at 20. If there is no user, an empty ID is sent.
                viewModel.getLikedEatlineListByUserId(
                    ctx,
                    user?.serverId ?: "",
                    offset,
                    20,
                    HttpHelper.getMapPrimaryCredential(ctx)
                ) {
                    processNewData(it, offset)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = FragmentLikeVideoBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        binding.rvLikeVideo.addItemDecoration(SpaceItemDecorator(2, 2, 2, 2))
        binding.rvLikeVideo.adapter = adapterGrid

        logError(this, "Verse Like $isVerse || Handle $handleCreated")
        if (this.isVerse) {
            getVideo()
        }
    }

    fun getVideo() {


        // Replacing the list with placeholders and then loading offset 0 restarts paging from the
        // top.
        this.adapterGrid.list.clear()
        this.adapterGrid.list.addAll(loadingList)
        this.adapterGrid.notifyDataSetChanged()
        getData(0)

    }

    override val layout: ViewBinding get() {
        return binding;
    }

    override fun onListLoaded(size: Int) {

        // For example, a size of 0 makes the no-liked-videos layout visible, and a size of 3 hides
        // it.
        if (size > 0) {
            binding.layoutNoLikedVids.visibility = View.GONE
        } else {
            binding.layoutNoLikedVids.visibility = View.VISIBLE
        }
    }

}

/*
 * Base fragment for a paged grid of postings. Subclasses supply the layout, the fetch logic and a
 * load type. This class owns the grid adapter, tracks whether a fetch is running, and merges
 * fetched pages. getNextVideo starts a fetch, and getData's results are expected to come back
 * through processNewData, which is the only place isLoading is cleared.
 */
package com.selrizo.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.selrizo.eatline.posting.adapters.PostThumbAllAdapter
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.profile.fragments.yourvideo.YourVideoFragment
import timber.log.Timber

abstract class BaseYourVideoFragment : Fragment(), BaseItemInterface {

    var mYourVideoFragmentListener: YourVideoFragment.YourVideoFragmentListener? = null
    var isLoading = false
    var user: EatlineUser? = null
    var isVerse = true

    /**
     * Three placeholder postings marked by the loading serverId; actualSize leaves them out of its
     * count.
     */
    val loadingList = arrayListOf<EatlinePosting>(
        EatlinePosting().apply { serverId = "<loading>" },
        EatlinePosting().apply { serverId = "<loading>" },
        EatlinePosting().apply { serverId = "<loading>" }
    )

    abstract fun getData(offset: Int)

    // Number of real postings in the adapter, ignoring loading placeholders
    val actualSize get() = adapterGrid.list.filter { it.serverId != "<loading>" }.size

    fun getNextVideo() {
        if (!isLoading) {
            isLoading = true
            // The offset counts only real postings, so 12 postings plus 3 placeholders gives
            // offset 12.
            getData(actualSize)
        }
    }

    abstract fun getLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding

    abstract fun onListLoaded(size: Int)

    val adapterGrid by lazy {
        PostThumbAllAdapter(
            requireContext(),
            arrayListOf(),
            this
        )
    }

    abstract val loadType: Int

    abstract val layout: ViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The stored user is read before the view is inflated.
        user = DataStoreHelper.getEatlineUserAwait(requireContext())
        return getLayout(inflater, container).root
    }

    override fun onItemClicked(position: Int, item: BaseModel?) {
        when (item) {
            is EatlinePosting -> {
                // Clicks on postings pass the whole adapter list and this fragment's load type,
                // not just the clicked item.
                mYourVideoFragmentListener?.onItemListClicked(position, adapterGrid.list, loadType)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            layout.root.requestLayout()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun processNewData(list: List<EatlinePosting>, offset: Int) {
        try {
            activity?.runOnUiThread {
                try {
                    if (offset == 0) {
                        // Offset 0 means a fresh first page, so earlier items are cleared instead
                        // of appended to.
                        adapterGrid.list.clear()
                        adapterGrid.notifyDataSetChanged()
                    }
                    adapterGrid.list.addAll(list)
                    // New rows start at the new size minus the added count: 10 existing plus 5 new
                    // inserts positions 10 to 14.
                    adapterGrid.notifyItemRangeInserted(adapterGrid.list.size - list.size, list.size)
                    onListLoaded(adapterGrid.list.size)
                    isLoading = false
                } catch (e: Exception) {

                }
            }
        } catch (e: Exception) {

        }
    }

}

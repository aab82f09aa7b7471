/*
 * Shows a merchant's posts as a grid, with an empty state, paged loading and pull-to-refresh, all
 * driven by the shared view model vm from the base class. getLayout must run before initUI, and
 * initUI before applyNewData, because binding and adapter are lateinit and fail when read before
 * they are set. initUI builds the adapter over vm.currentList and asks for the first page through
 * vm.loadData. applyNewData then shows or hides the empty layout, redraws the grid and clears both
 * loading flags. onResume redraws the items whose ids are in vm.currentListViewed.
 */
package com.selrizo.eatline.posting.fragments

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline.databinding.FragmentGridPostBinding
import com.selrizo.eatline.posting.adapters.PostThumbAllReviewAdapter
import com.selrizo.eatline_core.helpers.SpaceItemDecorator
import com.selrizo.eatline_core.helpers.setTextOrHide
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import timber.log.Timber

class PostMerchantGridFragment : BasePostListMerchantFragment() {
    /**
     * Set in onAttach only when the host activity implements BaseItemInterface; otherwise the
     * adapter receives null.
     */
    var mBaseItemInterface: BaseItemInterface? = null
    lateinit var adapter: PostThumbAllReviewAdapter
    lateinit var binding: FragmentGridPostBinding

    override fun applyNewData() {
        // The empty-state layout is shown only when the adapter list has no items after the data
        // is applied.
        if (adapter.list.size == 0){
            binding.layoutNoVideo.visibility = View.VISIBLE
        }else{
            binding.layoutNoVideo.visibility = View.GONE
        }
        adapter.notifyDataSetChanged()
        // Clearing isLoading lets the scroll listener and the refresh gesture request more data
        // again.
        vm.isLoading = false
        binding.srlAllPost.isRefreshing = false
    }

    override fun getLayout(): View {
        binding = FragmentGridPostBinding.inflate(layoutInflater,null, false)
        return binding.root
    }

    override fun initUI() {
        if (vm.module == "Video Review Pembeli"){
            binding.tvTitleNoVideo.setText("Belum ada video review pembeli")
            binding.tvSubtitleNoVideo.setText("Video review dari pembeli terkait menu Anda akan ditampilkan di sini")
        }else{
            binding.tvTitleNoVideo.setText("Belum ada video")
            binding.tvSubtitleNoVideo.setText("Video Anda akan ditampilkan di sini")
        }
        binding.toolbarTitle.setText(vm.module)
        // The subtitle is hidden when there are no posts; for example, a totalPost of 12 shows "12
        // video".
        binding.toolbarSubtitle.setTextOrHide(if (vm.totalPost > 0) "${vm.totalPost} video" else null)
        binding.btnBackEatline.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.rvAllPost.addItemDecoration(SpaceItemDecorator(2,2,2,2))
        adapter = PostThumbAllReviewAdapter(requireContext(),vm.currentList,mBaseItemInterface,vm.module)
        binding.rvAllPost.adapter = adapter
        binding.rvAllPost.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls that are not already loading can request the next page.
                if (!vm.isLoading && dy > 0) {
                    val linearLayoutManager =
                        (binding.rvAllPost.layoutManager as GridLayoutManager)
                    // More data is requested when the list is within five items of its end: with
                    // 20 items, reaching position 15 triggers a load.
                    if (linearLayoutManager.findLastCompletelyVisibleItemPosition() >= (adapter.list.size - 5))
                        vm.loadData.postValue(true)
                }
            }
        })
        binding.srlAllPost.setOnRefreshListener {
            // A refresh made during a load only stops the spinner, so two loads never overlap.
            if (vm.isLoading)
                binding.srlAllPost.isRefreshing = false
            else{
                // Resetting currentPos to 0 and clearing the list makes the next load start again
                // from the first page.
                vm.currentPos = 0
                adapter.list.clear()
                adapter.notifyDataSetChanged()
                vm.loadData.postValue(true)
            }
        }
        // The spinner stays visible for the first load until applyNewData turns it off.
        binding.srlAllPost.isRefreshing = true
        vm.loadData.postValue(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseItemInterface)
            mBaseItemInterface = context
    }

    private fun refreshPostItem(postId: String){
        // The item is located by serverId, so only that single cell is redrawn, not the whole
        // grid.
        val idx = vm.currentList.map{it.serverId}.indexOf(postId)
        if (idx != -1 && idx < vm.currentList.size)
            adapter.notifyItemChanged(idx)
    }

    /**
     * Deletion and report callbacks do nothing in this grid.
     */
    override fun postDeleted(index: Int) {}

    override fun postReported(index: Int) {}

    override fun onResume() {
        super.onResume()
        Timber.e("meong onResume")
        if (vm.module == "Video Review Pembeli") {
            try {
                for (x in vm.currentListViewed) {
                    // Each refresh is posted to the RecyclerView so that it runs after the view is
                    // laid out again. The list can be cleared at once, because each runnable has
                    // already captured its id.
                    binding.rvAllPost.post {
                        refreshPostItem(x)
                    }
                }
                vm.currentListViewed.clear()
            }catch (e: Exception){ }
        }
    }
}

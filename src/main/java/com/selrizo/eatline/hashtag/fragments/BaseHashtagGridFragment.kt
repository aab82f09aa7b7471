/*
 * Shows a hashtag's posts in a grid and leaves the concrete views and screen-specific hooks to
 * subclasses. initUI wires the buttons, the share flow, the adapter over vm.currentList and an
 * infinite-scroll listener, then posts the first load request. applyNewData shows each loaded page
 * and clears vm.isLoading so scrolling can request another. While the fragment is resumed, a local
 * broadcast receiver puts newly uploaded postings that carry this hashtag at the top of the grid.
 * An upload observer swaps the use-hashtag button for a percentage bar while a posting is being
 * sent.
 */
package com.selrizo.eatline.hashtag.fragments

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.content_creator.prepare.viewmodels.SendVM
import com.selrizo.eatline.R
import com.selrizo.eatline.databinding.AppbarHashtagBinding
import com.selrizo.eatline.databinding.DivGridAllPostBinding
import com.selrizo.eatline.helpers.ShareLinkHelper
import com.selrizo.eatline.posting.adapters.PostThumbAllAdapter
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.SpaceItemDecorator
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.SendPosting
import com.selrizo.lorneto.core.data.extensions.logError
import com.bumptech.glide.Glide
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

abstract class BaseHashtagGridFragment : BaseHashtagFragment() {
    
    abstract fun initAdditionalUI()
    abstract fun applyData2UI()
    abstract fun goToCreatePost()
    
    abstract val iconView: ImageView
    abstract val rVView: DivGridAllPostBinding
    abstract val aBView: AppbarHashtagBinding
    /**
     * Set in onAttach only when the host activity implements BaseItemInterface, and cleared in
     * onDetach; the adapter gets whatever value it holds when initUI runs.
     */
    var mBaseItemInterface: BaseItemInterface? = null
    /**
     * Created in initUI; the receiver, applyNewData and postReported all use it, so they must not
     * run before initUI.
     */
    lateinit var adapter: PostThumbAllAdapter
    private val sendVm: SendVM by viewModel()
    /**
     * Tells whether the progress layout is already shown and its max set, so that setup runs once
     * per upload.
     */
    var progressSet = false
    
    // Adds a freshly uploaded posting to the list when it carries this hashtag
    val mReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                try{
                    // API 33 and later use the typed getParcelableExtra; older versions cast the
                    // untyped result, so an extra of another type becomes null.
                    val posting = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getParcelableExtra("posting", EatlinePosting::class.java)
                    } else {
                        getParcelableExtra<Parcelable>("posting") as? EatlinePosting
                    }
                    // The stored hashtag may start with '#' while the posting's tags are compared
                    // without it, e.g. "#pizza" becomes "pizza".
                    var tag = vm.hashtag
                    if (tag.startsWith("#")){
                        tag = tag.substring(1)
                    }
                    if (posting != null) {
                        // posting.hashtags is parsed as a JSON array of strings; if parsing
                        // throws, the catch below swallows it and the posting is dropped.
                        val hashes = Gson().fromJson(posting.hashtags, Array<String>::class.java).toList()
                        if (hashes.contains(tag)){
                            // The adapter holds vm.currentList, so inserting at 0 and notifying
                            // position 0 keeps the grid and the list in step.
                            vm.currentList.add(0, posting)
                            adapter.notifyItemInserted(0)
                            vm.totalPost += 1
                            rVView.tvCountPost.text = "${vm.totalPost} Postingan"
                        }
                    }
                }catch (_: Exception){}
            }
        }
    }
    
    override fun initUI() {
        initAdditionalUI()
        rVView.btnUseHashtag.setOnClickListener {
            goToCreatePost()
        }
        aBView.btnBackHashtag.setOnClickListener {
            activity?.onBackPressed()
        }
        rVView.rvGridVideo.addItemDecoration(
            SpaceItemDecorator(
                2, 2, 2, 2
            )
        )
        
        aBView.btnShareHashtag.setOnClickListener {
            activity?.also { act ->
                apiHelper.checkAsGuestDialog(act) {
                    val progress = ProgressDialog(act, com.selrizo.eatline_core.R.style.ProgressDialogWhite)
                    progress.setMessage("Mohon tunggu")
                    progress.show()
                    try {
                        FirebaseHelper.sendAnalyticsEvent(act, "eatline_share_hashtag", mapOf("via" to "share_link"))
                        // Falls back to "0" when there is no user.
                        val sId = vm.user?.serverId ?: "0"
                        ShareLinkHelper.getDynamicLinkForHashtag(
                            act,
                            sId, vm.hashtag, vm.totalPost.toLong(), currentImage, apiHelper
                        ) {
                            // The link callback may arrive off the main thread, so the dialog and
                            // share step are moved onto the UI thread.
                            act.runOnUiThread {
                                dismissAndShare(progress, it, act)
                            }
                        }
                    } catch (e: Exception) {
                        this.logError("hashtag err $e")
                        progress.dismiss()
                    }
                }
            }
        }
        
        adapter = PostThumbAllAdapter(
            requireContext(), vm.currentList, mBaseItemInterface
        )
        rVView.rvGridVideo.adapter = adapter
        rVView.rvGridVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a downward scroll with no load running can request more; isLoading is
                // cleared again in applyNewData.
                if (!vm.isLoading && dy > 0) {
                    val layoutManager =
                        rVView.rvGridVideo.layoutManager as GridLayoutManager?
                    if (layoutManager?.findLastCompletelyVisibleItemPosition()!! >= adapter.list.size - 5) {
                        vm.loadData.postValue(true)
                    }
                }
            }
        })

        observeProcessPost()
        // Requests the first page once the adapter and listeners are in place.
        vm.loadData.postValue(true)
    }
    
    private fun dismissAndShare(progress: ProgressDialog, it: String, act: FragmentActivity) {
        progress.dismiss()
        if (it.isNotBlank() && it != "https://") {
            ShareLinkHelper.shareLink(act, progress, it)
        }
    }
    
    private fun observeProcessPost() {
        sendVm.getProcessPost { e ->
            try{
                requireActivity().runOnUiThread {
                    updateProgressPercentage(e)
                }
            }catch (_: Exception){}
        }
    }
    
    private fun updateProgressPercentage(e: List<SendPosting>) {
        try{
            Timber.e("isNotEmpty "+ e.isNotEmpty())
            if (e.isNotEmpty()){
                // Only the first pending upload drives the bar.
                val process = e[0]
                if(!progressSet){
                    rVView.btnUseHashtag.visibility = View.GONE
                    rVView.layoutProgressUploading.visibility = View.VISIBLE
                    // The max is set only on the first update, so a later upload gets its own max
                    // only after an empty list has reset progressSet.
                    rVView.progressBarUiPercentage.max = (process.total_progress).toInt()
                }
                // The label is the sent size times 100 divided by the total, while the bar itself
                // takes the raw sent size against the max set above.
                rVView.labelProgressPercentage.text = "${(process.size_progress * 100) / process.total_progress}%"
                rVView.progressBarUiPercentage.progress = process.size_progress.toInt()
                progressSet = true
            }else{
                // An empty list means no upload is running, so the button comes back and
                // progressSet is reset for the next upload.
                rVView.layoutProgressUploading.visibility = View.GONE
                rVView.btnUseHashtag.visibility = View.VISIBLE
                progressSet = false
            }
        }catch (_:Exception){}
    }
    
    override fun applyNewData() {
        rVView.tvCountPost.text = "${vm.totalPost} Postingan"
        // The icon is reloaded only when a non-blank image URL differs from the one shown, which
        // avoids a Glide load on every page.
        if (currentImage != vm.image && vm.image.isNotBlank()) {
            currentImage = vm.image
            Glide.with(this).load(currentImage).placeholder(R.drawable.ic_hashtag_card).into(iconView)
        }
        applyData2UI()
        adapter.notifyDataSetChanged()
        // Lets the scroll listener request the next page.
        vm.isLoading = false
    }
    
    /**
     * The index is unused; only the count drops, and it never goes below zero.
     */
    override fun postDeleted(index: Int) {
        vm.totalPost -= 1
        if (vm.totalPost < 0) {
            vm.totalPost = 0
        }
        rVView.tvCountPost.text = "${vm.totalPost} Postingan"
    }
    
    override fun postReported(index: Int) {
        adapter.notifyItemChanged(index)
    }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseItemInterface){
            mBaseItemInterface = context
        }
    }
    
    override fun onDetach() {
        mBaseItemInterface = null
        super.onDetach()
    }
    
    /**
     * Unregisters to match the registration in onResume; uploads that finish while the fragment is
     * paused are not added.
     */
    override fun onPause() {
        Timber.e("onPause")
        context?.also {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mReceiver)
        }
        super.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        Timber.e("onResume")
        context?.also {
            // Listens only for local broadcasts with the action "upload_eatline_progress".
            LocalBroadcastManager.getInstance(it).registerReceiver(
                mReceiver, IntentFilter("upload_eatline_progress")
            )
        }
    }
}

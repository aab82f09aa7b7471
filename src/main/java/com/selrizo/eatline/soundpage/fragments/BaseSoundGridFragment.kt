/*
 * A sound's post grid screen, shared by concrete fragments that supply the bindings, the icon view
 * and the create-post action. initUI wires the buttons, builds the adapter over vm.currentList and
 * requests the first page; further pages are requested as the user scrolls near the end.
 * applyNewData refreshes the counter, the sound image and the whole grid once loaded data arrives.
 * Upload progress from SendVM drives a progress bar, and a local broadcast, registered only while
 * resumed, inserts finished uploads for this sound at the top.
 */
package com.selrizo.eatline.soundpage.fragments

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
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
import com.selrizo.lorneto.core.data.extensions.logError
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

@Suppress("DEPRECATION")
abstract class BaseSoundGridFragment : BaseSoundFragment() {
    /**
     * Created in initUI; applyNewData, the receiver and postReported use it, so they must not run
     * before initUI.
     */
    lateinit var adapter: PostThumbAllAdapter
    abstract fun getRVView(): DivGridAllPostBinding
    abstract fun getABView(): AppbarHashtagBinding
    abstract val iconView: ImageView
    var mBaseItemInterface: BaseItemInterface? = null
    private val sendVm: SendVM by viewModel()

    abstract fun applyData2UI()
    abstract fun goToCreatePost()
    abstract fun initAdditionalUI()

    private fun onCreateClick(v: View?) {
        goToCreatePost()
    }

    private fun onBackClick(v: View?) {
        activity?.onBackPressed()
    }

    /**
     * The block passed to apiHelper.checkAsGuestDialog shows a progress dialog, logs the analytics
     * event and requests a dynamic link for the sound, using "0" as the user id when there is no
     * user.
     */
    private fun onShareClick(v: View?) {
        activity?.run {
            apiHelper.checkAsGuestDialog(this) {
                val pd = ProgressDialog(this, com.selrizo.eatline_core.R.style.ProgressDialogWhite)
                pd.setMessage("Mohon tunggu")
                pd.show()
                try {
                    FirebaseHelper.sendAnalyticsEvent(this, "eatline_share_sound", mapOf("via" to "share_link"))
                    val uId = vm.user?.serverId ?: "0"
                    ShareLinkHelper.getDynamicLinkForSound(this, uId, vm.soundId, vm.soundTitle, vm.totalPost.toLong(), currentImage, apiHelper) {
                        link ->
                        runOnUiThread{
                            pd.dismiss()
                            if (link.isNotBlank() && link != "https://"){
                                ShareLinkHelper.shareLink(this, pd, link)
                            }
                        }
                    }
                } catch (e: Exception) {
                    logError(this@BaseSoundGridFragment, "sound err $e")
                    pd.dismiss()
                }
            }
        }
    }

    /**
     * True while an upload's progress UI is shown, so the bar's maximum is set once per upload and
     * not on every progress update.
     */
    var progressSet = false

    // Adds a newly uploaded posting for this sound to the top of the grid
    val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(p0: Context?, p1: Intent?) {
            p1?.let {
                try {
                    // API 33 and above use the typed getParcelableExtra; older versions use the
                    // untyped form, and the safe cast gives null for anything that is not an
                    // EatlinePosting.
                    val postingProgress =
                        (if (Build.VERSION.SDK_INT >= 33) it.getParcelableExtra(
                            "posting",
                            EatlinePosting::class.java
                        ) else it.getParcelableExtra<Parcelable>("posting")) as? EatlinePosting
                    if (postingProgress != null) {
                        // Postings for other sounds are ignored; audio_id is a string, so soundId
                        // is compared as text.
                        if (postingProgress.audio_id == vm.soundId.toString()) {
                            // Inserting at index 0 of the list the adapter was built over and
                            // notifying only that row keeps the grid in step without a full
                            // refresh; the post count grows by one to match.
                            vm.currentList.add(0, postingProgress)
                            adapter.notifyItemInserted(0)

                            vm.totalPost++
                            getRVView().tvCountPost.text = "${vm.totalPost} Postingan"
                        }
                    }
                } catch (_: Exception) {}
            }
        }
    }

    private fun observeProcessPost(){
        sendVm.getProcessPost {
            try {
                requireActivity().runOnUiThread {
                    try {
                        Timber.e("isNotEmpty ${it.isNotEmpty()}")
                        // A non-empty list means an upload is running and only its first entry is
                        // shown; an empty list hides the progress layout and restores the create
                        // button.
                        if (it.isNotEmpty()){
                            val p = it[0]

                            if (!progressSet) {
                                getRVView().btnUseHashtag.visibility = View.GONE
                                getRVView().layoutProgressUploading.visibility = View.VISIBLE
                                getRVView().progressBarUiPercentage.max = p.total_progress.toInt()
                            }
                            // The label is size times 100 divided by total, so 50 of 200 reads as
                            // 25 percent, while the bar itself takes the raw size against the raw
                            // total as maximum.
                            getRVView().labelProgressPercentage.text = ((p.size_progress*100)/p.total_progress).toString() + "%"
                            getRVView().progressBarUiPercentage.progress = p.size_progress.toInt()
                            progressSet = true
                        }else{
                            getRVView().layoutProgressUploading.visibility = View.GONE
                            getRVView().btnUseHashtag.visibility = View.VISIBLE
                            progressSet = false
                        }
                    } catch (_: Exception) {}
                }
            } catch (_: Exception) {}
        }
    }

    override fun applyNewData() {
        getRVView().tvCountPost.text = "${vm.totalPost} Postingan"
        // The image is reloaded only when it changed and is not blank, which avoids a new Glide
        // load on every page.
        if (currentImage != vm.image && vm.image.isNotBlank()) {
            currentImage = vm.image
            Glide.with(this).load(currentImage).placeholder(R.drawable.ic_round_person_24).into(iconView)
        }

        applyData2UI()
        adapter.notifyDataSetChanged()
        // Clearing the flag lets the scroll listener request the next page.
        vm.isLoading = false
    }

    override fun initUI() {
        initAdditionalUI()

        getRVView().btnUseHashtag.setOnClickListener(this::onCreateClick)
        getABView().btnBackHashtag.setOnClickListener(this::onBackClick)

        getRVView().rvGridVideo.addItemDecoration(SpaceItemDecorator(2, 2, 2, 2))
        getABView().btnShareHashtag.setOnClickListener(this::onShareClick)

        // The adapter keeps the mBaseItemInterface set in onAttach at this moment.
        adapter = PostThumbAllAdapter(requireContext(), vm.currentList, mBaseItemInterface)
        getRVView().rvGridVideo.adapter = adapter
        getRVView().rvGridVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls while no load is running trigger paging; with 20 items,
                // reaching position 15 fully visible requests more.
                if (!vm.isLoading && dy > 0) {
                    val lastCompleteVisible = (getRVView().rvGridVideo.layoutManager as GridLayoutManager).findLastCompletelyVisibleItemPosition()
                    if (lastCompleteVisible >= (adapter.list.size - 5)) vm.loadData.postValue(true)
                }
            }
        })

        observeProcessPost()
        // Requests the first page after the views, adapter and progress observer are in place.
        vm.loadData.postValue(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseItemInterface) mBaseItemInterface = context
    }

    override fun onDetach() {
        mBaseItemInterface = null
        super.onDetach()
    }

    override fun onPause() {
        Timber.e("onPause")
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mReceiver)
        }
        super.onPause()
    }

    /**
     * Registered here and unregistered in onPause, so finished uploads broadcast while the
     * fragment is paused do not reach the grid.
     */
    override fun onResume() {
        super.onResume()
        Timber.e("onResume")
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(
                mReceiver,
                IntentFilter("upload_eatline_progress")
            )
        }
    }

    /**
     * Only the counter changes here, clamped so it never shows a negative number.
     */
    override fun postDeleted(index: Int) {
        vm.totalPost--
        if (vm.totalPost < 0) {
            vm.totalPost = 0
        }
        getRVView().tvCountPost.text = "${vm.totalPost} Postingan"
    }

    /**
     * Redraws the reported item in place.
     */
    override fun postReported(index: Int) {
        adapter.notifyItemChanged(index)
    }
}

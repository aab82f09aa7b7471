/*
 * Lets the user reorder, select and trim the video clips passed in through the "videos" extra, and
 * returns the edited list to the caller. The clip list belongs to a lazily built MediaCreator and
 * is shared with ClipsAdapter, so reorders made by dragging and clips replaced after trimming both
 * change that same list. currentIndex records the highlighted clip and tells onActivityResult
 * which entry a trim result replaces. Pressing next returns the list with RESULT_OK. Pressing back
 * with unsaved changes asks for confirmation first.
 */
package com.selrizo.content_creator.editor.clips.activities

import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selrizo.content_creator.activities.BaseCustomBarVPActivity
import com.selrizo.content_creator.databinding.ActivityArrangeClipsBinding
import com.selrizo.content_creator.editor.clips.adapters.ClipsAdapter
import com.selrizo.content_creator.editor.clips.helpers.SimpleItemTouchHelperCallback
import com.selrizo.content_creator.editor.clips.interfaces.DragListener
import com.selrizo.content_creator.helpers.MediaCreator
import com.selrizo.content_creator.models.MediaEditable
import com.selrizo.content_creator.models.MediaVideo
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.google.android.exoplayer2.ui.StyledPlayerView

class ArrangeClipsActivity : BaseCustomBarVPActivity(), DragListener {
    companion object {
        const val REQ_CODE = 10015
    }

    lateinit var binding: ActivityArrangeClipsBinding
    override val activityTitle: String? get() = null
    override val layout: View get() {
        binding = ActivityArrangeClipsBinding.inflate(layoutInflater)
        return binding.root
    }

    override val appbar: View get() = binding.incAppbarClips.appbarCustom
    override val nextAct: View.OnClickListener? get() =
        View.OnClickListener { (::returnResult)(this, it) }

    /**
     * Set by any drag that moves a clip and by any accepted trim result; onBackPressed uses it to
     * decide whether to confirm discarding.
     */
    var changed = false
    /**
     * Built on first access from the launching intent, using the typed extra getter from API 33
     * (TIRAMISU) onward. The adapter dereferences videoList with !!, so the "videos" extra is
     * required.
     */
    private val mediaCreator: MediaCreator by lazy {
        MediaCreator().apply {
            currentDuration = intent.getLongExtra("current_duration", 0L)
            videoList =
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableArrayListExtra(
                    "videos",
                    MediaVideo::class.java
                )
                else intent.getParcelableArrayListExtra("videos")
        }
    }

    /**
     * Index of the highlighted clip; -1 means none is selected.
     */
    var currentIndex = -1
    val adapter by lazy { ClipsAdapter(this, mediaCreator.videoList!!, this) }
    val itemTouchHelper by lazy { ItemTouchHelper(SimpleItemTouchHelperCallback(adapter)) }
    override val playButtonView: View? get() = null
    override fun videoPlayed() {
    }

    override fun videoPaused() {
    }

    override fun videoPrepared() {
    }

    override fun videoReleased() {
    }

    override fun videoEnded() = videoRestarted()

    /**
     * Re-prepares preview playback of the whole list with the current original-sound flag and main
     * volume. videoEnded routes here, so the preview loops.
     */
    override fun videoRestarted() {
        mediaCreator.videoList?.let {
            prepareMedia(
                it,
                mediaCreator.useOriSound,
                mediaCreator.mainVolume,
                true
            )
        }
    }

    override val playerView: StyledPlayerView get() = binding.pvPreviewClips

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // Playback is paused before ItemTouchHelper takes over the drag.
        pauseVideo()
        itemTouchHelper.startDrag(viewHolder)
    }

    /**
     * Works out where the previously highlighted clip ended up after the move, then highlights the
     * dropped clip. Example: dragging 1 to 3 with currentIndex 2 shifts the old clip down to 1, so
     * active becomes 1; changeSelected(1, 3) then clears clip 1 and selects clip 3. A drop at the
     * same position leaves changed untouched.
     */
    override fun onEndDrag(fromPosition: Int, toPosition: Int) {
        var active = currentIndex
        if (fromPosition < toPosition) {
            if (active > fromPosition && active <= toPosition) {
                active--
                if (active < 0) active = 0
            }
            changed = true
        } else if (fromPosition > toPosition) {
            if (active >= toPosition && active < fromPosition) {
                active++
                if (active > adapter.list.lastIndex) active = adapter.list.lastIndex
            }
            changed = true
        }
        changeSelected(active, toPosition)
        videoRestarted()
    }

    override fun onClicked(position: Int, item: MediaEditable) {
        if (item is MediaVideo) {
            // Selecting first sets currentIndex, which onActivityResult uses to place the trimmed
            // clip back.
            changeSelected(currentIndex, position)
            val intent = Intent(this, TrimClipActivity::class.java)
            intent.putExtra("video", item)
            startActivityForResult(intent, TrimClipActivity.REQ_CODE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty list keeps currentIndex at -1.
        if (adapter.list.size > 0) {
            currentIndex = 0
            (adapter.list[0] as MediaVideo).selected = true
        }
        binding.rvClips.adapter = adapter
        (binding.rvClips.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvClips.setHasFixedSize(true)
        itemTouchHelper.attachToRecyclerView(binding.rvClips)
        invalidateData()
    }

    var mediaPlayer: MediaPlayer? = null
    /**
     * Clears the flag at localCurrentPos and sets it at position, notifying the adapter for each.
     * An out-of-range position leaves currentIndex unchanged, with nothing selected.
     */
    fun changeSelected(localCurrentPos: Int, position: Int) {
        mediaCreator.videoList?.let { vList ->
            if (localCurrentPos > -1) {
                vList[localCurrentPos].selected = false
                adapter.notifyItemChanged(localCurrentPos)
            }
            if (position < vList.size && position > -1) {
                currentIndex = position
                vList[position].selected = true
                adapter.notifyItemChanged(currentIndex)
            }
        }
    }

    override fun onBackPressed() {
        // A positive answer finishes without setting a result, so the edits are dropped. A
        // negative answer keeps the screen open.
        if (changed) {
            Widgets.showCustomDialog(
                this,
                "Buang hasil edit?",
                "Hasil edit video yang dibuang akan terhapus dan tidak bisa dikembalikan lagi",
                "Buang",
                "Pertahankan",
                true,
                object : AlertDialogInterface {
                    override fun onPositiveButtonClicked() {
                        finish()
                    }

                    override fun onNegativeButtonClicked() {}
                })
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Invoked from nextAct with this activity, and returns the shared list, reordered and trimmed,
     * under "videos".
     */
    private fun returnResult(activity: ArrangeClipsActivity, it: View?) {
        val intent = Intent()
        intent.putExtra("videos", activity.mediaCreator.videoList)
        activity.setResult(RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Sums endTime minus startTime over all clips and shows it in rounded seconds. For example,
     * clips of 1500 and 2600 give 4100, which displays as 4s. Runs from onCreate and after each
     * accepted trim result.
     */
    fun invalidateData() {
        var totalDuration: Long = 0
        adapter.list.forEach {
            val m = (it as MediaVideo)
            totalDuration += (m.endTime - m.startTime)
        }

        binding.tvTotalDuration.text = "${Math.round(totalDuration.toFloat() / 1000)}s dipilih"
        launchTrimForSingleClip(totalDuration)
    }

    // Opens the trimmer directly when a single clip exceeds the minimum duration
    private fun launchTrimForSingleClip(totalDuration: Long) {
        // Only for a one-clip list; currentIndex is then 0 from onCreate, so the result replaces
        // that clip.
        if (totalDuration > MediaCreator.CREATOR.MIN_DURATION && adapter.list.size == 1) {
            val e = adapter.list[0] as MediaVideo
            val intent = Intent(this, TrimClipActivity::class.java)
            intent.putExtra("video", e)
            startActivityForResult(intent, TrimClipActivity.REQ_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == TrimClipActivity.REQ_CODE) {
            // A cancelled trim or missing data changes nothing and skips the duration refresh.
            if (resultCode == RESULT_OK && data!=null) {
                val m = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                    "video",
                    MediaVideo::class.java
                ) else data.getParcelableExtra<Parcelable>("video") as? MediaVideo
                if (m != null) {
                    // The returned clip is put in place of the entry at currentIndex, keeping its
                    // position in the list.
                    adapter.list.removeAt(currentIndex)
                    adapter.list.add(currentIndex, m)
                    adapter.notifyItemChanged(currentIndex)
                    changed = true
                }
                invalidateData()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}

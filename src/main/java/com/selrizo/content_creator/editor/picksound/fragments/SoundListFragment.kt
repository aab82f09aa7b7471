/*
 * Shows a paged, searchable list of sounds for one module (original, explore or saved), fetching
 * pages through SoundViewModel and appending them to SoundListAdapter. The first page loads in
 * onViewCreated, further pages load when scrolling nears the end, and setQuery or pull-to-refresh
 * clears the list and starts again from offset 0. queryGeneration ties each response to the query
 * that asked for it, so late replies from an older query are dropped. Tapping an item checks audio
 * permission, keeps a deferred retry in thenGlobal if permission is missing, then downloadMedia
 * fetches the file if needed and hands it to the listener's onTrimAudio.
 */
package com.selrizo.content_creator.editor.picksound.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.FragmentSoundListBinding
import com.selrizo.content_creator.editor.picksound.adapters.SoundListAdapter
import com.selrizo.content_creator.editor.picksound.interfaces.SoundListInterface
import com.selrizo.content_creator.editor.picksound.viewmodels.SoundViewModel
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.PermissionHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.widgets.LoadingProgressPercent
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress
import timber.log.Timber
import java.io.File

/**
 * Acts as the adapter's callback target and as the listener for the option and rename fragments,
 * forwarding some events to the outer listener.
 */
class SoundListFragment() : Fragment(), SoundListInterface, SoundOriOptionFragment.SoundOriOption,
    SoundOriNameFragment.SoundNameListener {
    /**
     * Set when a download starts and cleared on completion or error, so taps during a download are
     * ignored by downloadMedia.
     */
    var downloading = false
    lateinit var binding: FragmentSoundListBinding
    /**
     * Set by getData and cleared only in processData, so it stays true until an accepted page
     * arrives; scroll paging and pull-to-refresh both check it.
     */
    var isLoading: Boolean = false

    /**
     * Request code that onRequestPermissionsResult matches to run the deferred download.
     */
    val REQ_CODE_PERMISSIONS_DOWNLOAD = 9902
    /**
     * Deferred action run once permission is granted; it is lateinit and only assigned in
     * onItemClicked, then reset to a no-op after each permission result.
     */
    lateinit var thenGlobal: () -> Unit
    /**
     * Current search text; blank selects the plain listing calls in getData, non-blank selects the
     * search calls.
     */
    var keyword: String = ""
    /**
     * Selects the view-model calls and the empty-state texts; any value other than the explore or
     * original constants takes the saved branch.
     */
    var module: String = ""
    var listener: SoundListInterface? = null
    private var fragmentPos: Int = 0
    var soundVM: SoundViewModel? = null
    /**
     * Incremented by setQuery; getData captures it, and its callback applies results only if it is
     * unchanged. Example: a search for "a" starts at 1, then "ab" raises it to 2, so a late reply
     * for "a" is dropped.
     */
    private var queryGeneration = 0

    companion object {
        const val MODULE_ORIGINAL = "Sound Original"
        const val MODULE_EXPLORE = "Jelajahi"
        const val MODULE_SAVED = "Tersimpan"
    }

    /**
     * Created on first access and needs an attached context; module and fragmentPos are read at
     * that moment, so they must be set before the adapter is first touched.
     */
    val adapter by lazy {
        SoundListAdapter(
            requireContext(),
            module,
            fragmentPos,
            ArrayList(),
            this
        )
    }

    /**
     * Supplies the module, view model, tab position and outer listener; with the no-argument
     * constructor these fields keep their defaults.
     */
    constructor(
        module: String,
        soundVM: SoundViewModel,
        fragmentPos: Int,
        listener: SoundListInterface
    ) : this() {
        this.module = module
        this.soundVM = soundVM
        this.listener = listener
        this.fragmentPos = fragmentPos
    }

    // Pull-to-refresh is ignored while a page is still loading
    private fun onRefresh() {
        if (isLoading) {
            binding.srlSound.isRefreshing = false
            return
        }
        // Otherwise reloads the current keyword from the start through setQuery, which clears the
        // list and invalidates pending replies.
        setQuery(keyword)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSoundListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached here, which is the adapter's first access, so the lazy initializer runs with
        // the fragment already attached.
        binding.rvPickSound.adapter = adapter
        binding.rvPickSound.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls with no page load in progress can trigger the next page.
                if (dy > 0 && !isLoading) {
                    // Loads early, when the last fully visible item is within five of the end.
                    // Example: with 20 items, seeing index 15 fully (15 >= 20 - 5) fetches offset
                    // 20. This assumes a LinearLayoutManager.
                    if ((binding.rvPickSound.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() >= adapter.list.size - 5) {
                        // The current keyword is passed so paging continues the active search and
                        // not the plain listing.
                        getData(adapter.list.size, 20, keyword)
                    }
                }
            }
        })
        binding.srlSound.setOnRefreshListener { onRefresh() }
        // The spinner shows for the first load and is cleared at the end of processData.
        binding.srlSound.isRefreshing = true
        getData(0, 20)
    }

    /**
     * Chooses one of six view-model calls from the module and whether keyword is blank, passing
     * offset, limit and the primary credential map. Every callback switches to the UI thread and
     * applies the page only if the generation still matches.
     */
    fun getData(offset: Int, limit: Int, keyword: String = "") {
        isLoading = true
        // Captured before the request, so comparing it in the callback shows whether setQuery ran
        // in between.
        val generation = queryGeneration
        when {
            module == MODULE_EXPLORE -> {
                if (keyword.isBlank()) {
                    soundVM?.getSounds(
                        requireContext(),
                        offset,
                        limit,
                        HttpHelper.getMapPrimaryCredential(requireContext())
                    ) {
                        // requireActivity throws once the fragment is detached; the catch lets
                        // replies that arrive after detachment be ignored without a crash.
                        try {
                            requireActivity().runOnUiThread {
                                try {
                                    if (generation == queryGeneration) processData(it)
                                } catch (e: Exception) {
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    soundVM?.getSounds(
                        requireContext(),
                        keyword,
                        offset,
                        limit,
                        HttpHelper.getMapPrimaryCredential(requireContext())
                    ) {
                        try {
                            requireActivity().runOnUiThread {
                                try {
                                    if (generation == queryGeneration) processData(it)
                                } catch (e: Exception) {
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            module == MODULE_ORIGINAL -> {
                if (keyword.isBlank()) {
                    soundVM?.getOriSounds(
                        requireContext(),
                        offset,
                        limit,
                        HttpHelper.getMapPrimaryCredential(requireContext())
                    ) {
                        try {
                            requireActivity().runOnUiThread {
                                try {
                                    if (generation == queryGeneration) processData(it)
                                } catch (e: Exception) {
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    soundVM?.searchSoundsOri(
                        requireContext(),
                        keyword,
                        offset,
                        limit,
                        HttpHelper.getMapPrimaryCredential(requireContext())
                    ) {
                        try {
                            requireActivity().runOnUiThread {
                                try {
                                    if (generation == queryGeneration) processData(it)
                                } catch (e: Exception) {
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            else -> {
                // Saved module: lists bookmarked sounds, or searches within them when a keyword is
                // set.
                if (keyword.isBlank()) {
                    soundVM?.getBookmarkedSounds(
                        requireContext(),
                        offset,
                        limit,
                        HttpHelper.getMapPrimaryCredential(requireContext())
                    ) {
                        try {
                            requireActivity().runOnUiThread {
                                try {
                                    if (generation == queryGeneration) processData(it)
                                } catch (e: Exception) {
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    soundVM?.searchSoundsBookmarked(
                        requireContext(),
                        keyword,
                        offset,
                        limit,
                        HttpHelper.getMapPrimaryCredential(requireContext())
                    ) {
                        try {
                            requireActivity().runOnUiThread {
                                try {
                                    if (generation == queryGeneration) processData(it)
                                } catch (e: Exception) {
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends a page, clears isLoading and updates the empty-state views. With a keyword, an empty
     * list shows a no-results line naming the keyword; without one, a module-specific icon, title
     * and message appear. An empty page adds nothing and leaves paging possible on the next
     * scroll.
     */
    fun processData(it: List<MediaSound>) {
        Timber.e("sound list ${it.size}")

        // The old size is the start of the inserted range. Example: 20 rows plus a 20-item page
        // notifies insertion at 20 for 20 items.
        val lastIndex = adapter.list.size
        adapter.list.addAll(it)
        adapter.notifyItemRangeInserted(lastIndex, it.size)

        isLoading = false

        // Search results and plain listings use separate empty-state views, so each branch hides
        // the other's view.
        if (keyword.isNotBlank()) {
            binding.layoutNoMusic.visibility = View.GONE

            if (adapter.list.isEmpty()) {
                binding.tvNoList.text = "Tidak ada hasil untuk pencarian \"$keyword\""
                binding.tvNoList.visibility = View.VISIBLE
            } else {
                binding.tvNoList.visibility = View.GONE
            }
        } else {
            binding.tvNoList.visibility = View.GONE

            if (adapter.list.isEmpty()) {
                when {
                    module == MODULE_EXPLORE -> {
                        binding.ivIconMusicList.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_sound_explore,
                                requireActivity().theme
                            )
                        )
                        binding.tvTitleMusicList.text = "Belum Ada Musik"
                        binding.tvMessageMusicList.text = "Musik di Jelajahi saat ini belum bisa diakses"
                    }
                    module == MODULE_ORIGINAL -> {
                        binding.ivIconMusicList.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_sound_ori,
                                requireActivity().theme
                            )
                        )
                        binding.tvTitleMusicList.text = "Belum Ada Sound Original"
                        binding.tvMessageMusicList.text =
                            "Yuk unggah video baru untuk menambahkan sound originalmu"
                    }
                    else -> {
                        binding.ivIconMusicList.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_bookmark_sound,
                                requireActivity().theme
                            )
                        )
                        binding.tvTitleMusicList.text = "Belum Ada Musik Tersimpan"
                        binding.tvMessageMusicList.text =
                            "Simpan musik dan sound kesukaanmu agar mudah diakses"
                    }
                }

                binding.layoutNoMusic.visibility = View.VISIBLE
            } else {
                binding.layoutNoMusic.visibility = View.GONE
            }
        }

        // Stops the spinner for the first load, for refreshes and for query changes alike.
        binding.srlSound.isRefreshing = false
    }

    /**
     * Items that are not MediaSound are ignored. Without permission, the download is deferred into
     * thenGlobal and runs from onRequestPermissionsResult.
     */
    override fun onItemClicked(position: Int, item: BaseModel?) {
        if (item is MediaSound) {
            if (PermissionHelper.allPermissionsGranted(
                    requireContext(),
                    PermissionHelper.AUDIO_REQUIRED_PERMISSION
                )
            ) {
                downloadMedia(position, item)
            } else {
                thenGlobal = { downloadMedia(position, item) }
                requestPermissions(
                    PermissionHelper.AUDIO_REQUIRED_PERMISSION,
                    REQ_CODE_PERMISSIONS_DOWNLOAD
                )
            }
        }
    }

    /**
     * Calls bookmark when the item's bookmarked flag is true and unbookmark when it is false; the
     * list entry itself is not changed here.
     */
    override fun onBookmarkClicked(position: Int, item: MediaSound) {
        if (item.bookmarked) {
            soundVM?.bookmark(requireContext(), item.serverId)
        } else {
            soundVM?.unbookmark(requireContext(), item.serverId)
        }
    }

    /**
     * Goes straight to downloadMedia, with no permission check unlike onItemClicked.
     */
    override fun onDownloadClicked(position: Int, item: MediaSound) {
        downloadMedia(position, item)
    }

    override fun onOptionClicked(position: Int, item: MediaSound, fragmentPos: Int) {
        listener?.onOptionClicked(position, item, fragmentPos)
    }

    /**
     * Forwards to the outer listener and adds this fragment's position; the three-argument
     * overload below does nothing.
     */
    override fun onChangeName(position: Int, item: MediaSound) {
        listener?.onChangeName(position, item, fragmentPos)
    }

    override fun onChangeName(position: Int, item: MediaSound, fragmentPosition: Int) {
    }

    override fun onTrimAudio(item: MediaSound) {

    }

    /**
     * Replaces the entry in place and redraws only that row; position must still index the same
     * item.
     */
    override fun onNameChanged(position: Int, mediaSound: MediaSound) {
        adapter.list[position] = mediaSound
        adapter.notifyItemChanged(position)
    }

    /**
     * Ignored while a download is running. A sound with a blank uri is downloaded first and then
     * passed to onTrimAudio; a sound that already has a uri is passed on at once.
     */
    fun downloadMedia(position: Int, item: BaseModel) {
        if (!downloading) {
            if (item is MediaSound) {
                if (item.uri.isBlank()) {
                    downloading = true
                    LoadingProgressPercent.show(requireActivity())
                    // API levels above 29 use the app's Temp output directory; older ones use a
                    // shared-storage folder named from the app name.
                    val directory = if (Build.VERSION.SDK_INT > 29)
                        Utility.getOutputDirectory(requireActivity(), "Temp").absolutePath
                    else
                        File("/storage/emulated/0/${CommunicationValueManager.instance.appName}/Media/${CommunicationValueManager.instance.appName + " Sound"}/").absolutePath
                    // The timestamp makes names unique unless two downloads start in the same
                    // millisecond, which the downloading flag also prevents.
                    val fileName = "BS_${System.currentTimeMillis()}.${item.extension}"

                    // Both timeouts are 60 seconds, and each progress event goes to onProgress.
                    PRDownloader.download(item.url, directory, fileName)
                        .setConnectTimeout(60000)
                        .setReadTimeout(60000)
                        .build()
                        .setOnProgressListener { progress -> onProgress(progress) }
                        .start(object : OnDownloadListener {
                            override fun onDownloadComplete() {
                                val rootFile = File(directory, fileName)
                                // Only a file found on disk is used; otherwise the dialog closes
                                // with no error message.
                                if (rootFile.exists()) {
                                    val path = rootFile.path
                                    val dur = Utility.getMediaDuration(path)
                                    // Storing the path on the item means the next tap skips the
                                    // download and calls onTrimAudio directly.
                                    item.uri = rootFile.path
                                    item.duration = dur
                                    adapter.list[position] = item
                                    adapter.notifyItemChanged(position)
                                    LoadingProgressPercent.finishingProgress()
                                    LoadingProgressPercent.hide()
                                    listener?.onTrimAudio(item)
                                } else {
                                    LoadingProgressPercent.hide()
                                }

                                // Cleared on both branches, so a missing file does not block later
                                // downloads.
                                downloading = false
                            }

                            // Closes the progress dialog, logs the response code, shows a toast
                            // and clears the flag so the user can try again.
                            override fun onError(error: Error?) {
                                LoadingProgressPercent.hide()
                                Timber.e("error cak ${error?.responseCode}")
                                Toast.makeText(
                                    requireContext(),
                                    "File tidak dapat diunduh",
                                    Toast.LENGTH_SHORT
                                ).show()

                                downloading = false
                            }
                        })
                } else {
                    listener?.onTrimAudio(item)
                }
            }
        }
    }

    private fun onProgress(progress: Progress) {
        // Passes the downloaded and total byte counts to the progress dialog.
        LoadingProgressPercent.updateProgress(progress.currentBytes, progress.totalBytes, 50)
    }

    /**
     * Re-checks permission through PermissionHelper instead of reading grantResults, then either
     * runs the deferred download or shows a dialog that can open the app settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQ_CODE_PERMISSIONS_DOWNLOAD -> {
                if (PermissionHelper.allPermissionsGranted(
                        requireContext(),
                        PermissionHelper.AUDIO_REQUIRED_PERMISSION
                    )
                ) {
                    // Needed because thenGlobal is lateinit and is only assigned when a tap finds
                    // permission missing.
                    if (::thenGlobal.isInitialized) {
                        thenGlobal()
                    }
                } else {
                    // context is read as nullable, so no dialog appears if the fragment has
                    // already detached.
                    context?.let { ctx ->
                        Widgets.showCustomDialog(
                            ctx,
                            "Tidak Dapat Melanjutkan",
                            "Izinkan aplikasi mengakses penyimpanan perangkat untuk menggunakan fitur ini.",
                            "Izinkan",
                            "Batal",
                            false,
                            object : AlertDialogInterface {
                                override fun onPositiveButtonClicked() {
                                    try {
                                        PermissionHelper.openSetting(ctx)
                                    } catch (e: Exception) {
                                    }
                                }

                                override fun onNegativeButtonClicked() {

                                }

                            }
                        )
                    }
                }

                // Reset after every result, granted or not, so a stale download cannot run on a
                // later grant.
                thenGlobal = {}
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Order matters: the keyword is stored first so getData and processData see it, the generation
     * is raised so pending replies are dropped, and the list is cleared so the new first page is
     * appended from index 0.
     */
    fun setQuery(text: String) {
        keyword = text
        queryGeneration++
        adapter.list.clear()
        adapter.notifyDataSetChanged()
        getData(0, 20, keyword)
    }
}

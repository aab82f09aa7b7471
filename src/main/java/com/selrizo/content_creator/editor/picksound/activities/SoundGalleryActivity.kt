/*
 * Shows the device's audio items in a list and, when one is tapped, copies it into a MediaSound
 * and opens a TrimSoundFragment dialog for it. The dialog reports back through onTrimDone, which
 * returns the trimmed sound to the caller as the "selected_sound" extra with RESULT_OK and then
 * closes the activity. The layout getter is the only place binding is assigned, so onCreate
 * depends on super.onCreate having read layout before it attaches the adapter.
 */
package com.selrizo.content_creator.editor.picksound.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.selrizo.content_creator.databinding.ActivitySoundGalleryBinding
import com.selrizo.content_creator.di.soundModule
import com.selrizo.content_creator.editor.picksound.adapters.SoundLocalAdapter
import com.selrizo.content_creator.editor.picksound.fragments.TrimSoundFragment
import com.selrizo.content_creator.editor.picksound.models.MediaStoreSound
import com.selrizo.content_creator.editor.picksound.viewmodels.SoundViewModel
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.eatline_core.activities.BaseAppBarActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

class SoundGalleryActivity : BaseAppBarActivity(), SoundLocalAdapter.SoundLocalInterface,
    TrimSoundFragment.AudioTrimListener {

    companion object {
        const val REQ_CODE = 10012
    }

    lateinit var binding: ActivitySoundGalleryBinding
    val adapter: SoundLocalAdapter by lazy { SoundLocalAdapter(this, this) }

    val soundVM: SoundViewModel by viewModel()

    /**
     * Registers soundModule when the activity is constructed, before soundVM is first resolved in
     * getData.
     */
    init {
        loadKoinModules(listOf(soundModule))
    }

    override val layout: View
        get() {
            // Each read inflates a new binding and replaces the stored one, so a second read would
            // point binding at views that are not on screen.
            binding = ActivitySoundGalleryBinding.inflate(layoutInflater)
            return binding.root
        }

    override val appbar: View
        get() = binding.appbarSoundGallery.appbarEatline

    override val activityTitle: String
        get() = "Pilih Sound"
    override val activitySubTitle: String?
        get() = null

    fun getData() {
        // The observer is tied to this activity's lifecycle, and each emitted list is diffed by
        // the adapter rather than redrawn in full.
        soundVM.sounds.observe(this) {
            adapter.submitList(it)
        }
        soundVM.loadSounds()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.incSoundList.rvPickSound.adapter = adapter
        getData()
    }

    override fun onItemClicked(item: MediaStoreSound) {

        val mdSound = MediaSound()
        mdSound.title = item.displayName
        mdSound.uri = item.contentUri.toString()
        mdSound.duration = item.duration
        mdSound.author = item.artist
        mdSound.size = item.size
        // Start at 0 and end at the full duration, so the trimmer opens with the whole track
        // selected; a 30000 duration gives the range 0 to 30000.
        mdSound.startTime = 0L
        mdSound.endTime = item.duration

        TrimSoundFragment(mdSound, this).show(
            supportFragmentManager,
            TrimSoundFragment::class.java.simpleName
        )
    }

    /**
     * Called by the trim dialog once the user confirms, and ends this screen with the result.
     */
    override fun onTrimDone(mediaSound: MediaSound) {
        val returnIntent = Intent().apply {
            putExtra("selected_sound", mediaSound)
        }
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }


}

/*
 * A bottom sheet offering two actions for a sound: download and change name. Each tap forwards the
 * stored position and sound to the SoundOriOption callback, then dismisses the sheet. The callback
 * always runs before the dismissal. If no sound was supplied, neither action is wired.
 */
package com.selrizo.content_creator.editor.picksound.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.FragmentSoundOriOptionBinding
import com.selrizo.content_creator.models.MediaSound
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class SoundOriOptionFragment() : BottomSheetDialogFragment() {
    lateinit var binding: FragmentSoundOriOptionBinding
    /**
     * The secondary constructor fills these fields; the no-arg constructor leaves them null and
     * position 0.
     */
    var mSoundOriOption: SoundOriOption? = null
    var mediaSound: MediaSound? = null
    var position = 0

    constructor(
        mediaSound: MediaSound,
        mSoundOriOption: SoundOriOption,
        position: Int
    ) : this() {
        this.mediaSound = mediaSound
        this.mSoundOriOption = mSoundOriOption
        this.position = position
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSoundOriOptionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mediaSound?.let { sound ->
            Timber.e("uri ${sound.uri}")
            binding.apply {

                tvDownload.setOnClickListener {
                    // A null callback skips the call, but the sheet still closes.
                    mSoundOriOption?.onDownloadClicked(position, sound)
                    dismissAllowingStateLoss()
                }

                // This follows the same order as download: notify first, then dismiss.
                tvChangeName.setOnClickListener {
                    mSoundOriOption?.onChangeName(position, sound)
                    dismissAllowingStateLoss()
                }
            }
        }

    }

    /**
     * Both methods receive the position given at construction, unchanged, together with the same
     * MediaSound instance.
     */
    interface SoundOriOption {
        fun onChangeName(position: Int, item: MediaSound)
        fun onDownloadClicked(position: Int, item: MediaSound)
    }
}

/*
 * A bottom sheet for renaming a sound. It pre-fills a text field with the sound's title and keeps
 * the save button enabled only while the trimmed text is non-blank. On save, it sends the new name
 * with the sound's serverId through the view model's changeSoundName. The result callback is
 * handled on the UI thread: success logs an analytics event, updates the title in place, notifies
 * the listener with the stored position and closes the sheet; failure restores the button state
 * and shows the returned message. When mediaSound is null, onViewCreated wires nothing.
 */
package com.selrizo.content_creator.editor.picksound.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.FragmentChangeSoundNameBinding
import com.selrizo.content_creator.editor.picksound.viewmodels.SoundViewModel
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class SoundOriNameFragment() : BottomSheetDialogFragment() {
    lateinit var binding: FragmentChangeSoundNameBinding
    /**
     * The secondary constructor fills these four fields; the no-arg constructor leaves them null
     * and position 0.
     */
    var mediaSound: MediaSound? = null
    var soundVM: SoundViewModel? = null
    var mSoundNameListener: SoundNameListener? = null
    /**
     * The sheet does not use position itself; it only passes it back through onNameChanged.
     */
    var position = 0

    constructor(
        mediaSound: MediaSound,
        soundVM: SoundViewModel,
        position: Int,
        mSoundNameListener: SoundNameListener
    ) : this() {
        this.mediaSound = mediaSound
        this.soundVM = soundVM
        this.position = position
        this.mSoundNameListener = mSoundNameListener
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
        // The root is not attached to container here; the dialog adds the returned view itself.
        binding = FragmentChangeSoundNameBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mediaSound?.let { sound ->
            Timber.e("uri ${sound.uri}")
            binding.apply {

                // The watcher is registered before the setText below, so pre-filling the title
                // already runs onTextChanged and sets the initial button state; a title of "   "
                // leaves the button disabled.
                etSoundName.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Whitespace-only input such as "  " trims to empty and disables the
                        // button.
                        btnSaveSoundName.isEnabled = !etSoundName.text.toString().trim().isBlank()
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })

                etSoundName.setText(sound.title)

                btnSaveSoundName.setOnClickListener {
                    // The button stays disabled while the request is pending, so repeated taps
                    // don't send the rename again; only the callback paths turn it back on.
                    btnSaveSoundName.isEnabled = false
                    val newName = etSoundName.text.toString().trim()
                    // The callback receives a success flag and a message; the message is shown
                    // only on failure.
                    soundVM!!.changeSoundName(
                        requireContext(),
                        sound.serverId,
                        newName
                    ) { success, message ->
                        try {
                            // Result may arrive off the main thread; UI work is posted back to it
                            activity?.let { act ->
                                act.runOnUiThread {
                                    try {
                                        if (success) {

                                            FirebaseHelper.sendAnalyticsEvent(
                                                act,
                                                "eatline_apply_setting",
                                                mapOf("page" to "change_sound_ori_name")
                                            )

                                            // The title is changed on the same MediaSound object
                                            // that is handed to the listener, so the listener
                                            // receives the new name.
                                            sound.title = newName

                                            mSoundNameListener?.onNameChanged(position, sound)

                                            // dismissAllowingStateLoss lets the sheet close even
                                            // if the result arrives after the fragment's state was
                                            // saved.
                                            dismissAllowingStateLoss()
                                        } else {
                                            // This re-applies the non-blank rule so the user can
                                            // edit and retry.
                                            invalidateButton()
                                            Toast.makeText(
                                                requireContext(),
                                                message,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    } catch (e: Exception) {
                                        invalidateButton()
                                        Timber.e(e.toString())
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // If activity is null, no UI work is posted and the button stays
                            // disabled.
                            invalidateButton()
                        }
                    }

                }

            }
        }
    }

    /**
     * This applies the same enable rule as the text watcher. Any exception is swallowed, for
     * example the one lateinit throws when binding was never inflated.
     */
    fun invalidateButton() {
        try {
            binding.apply {
                btnSaveSoundName.isEnabled =
                    !etSoundName.text.toString().trim().isBlank()
            }
        } catch (e: Exception) {

        }
    }

    /**
     * The position is the one given to the constructor, passed back unchanged along with the
     * updated sound.
     */
    interface SoundNameListener {
        fun onNameChanged(position: Int, mediaSound: MediaSound)
    }
}

/*
 * Reopens the editor on an existing draft. It restores audio, dub, original-sound flag and volume
 * from the launching intent. Any returned clip, audio, dub or sound result marks the session
 * edited. Instead of moving on to captioning, it sends the updated media back to the caller as the
 * activity result.
 */
package com.selrizo.content_creator.editor

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.eatline_core.models.SendPosting

class RetouchActivity : FinalPreviewActivity() {
    companion object { const val REQ_CODE = 10021 }

    // Without any edit the video is not created again
    var isEdited = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getParcelableExtra overload exists only from API 33; older releases cast
        // instead, so a wrong type yields null.
        if (intent.hasExtra("selected_sound")) mediaCreator.audio =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra("selected_sound", MediaSound::class.java)
            else
                intent.getParcelableExtra<Parcelable>("selected_sound") as? MediaSound
        // Shows the sound toggle as on when restored audio has a uri.
        if (mediaCreator.audio?.uri?.isNotBlank() == true) { binding.btnSound.isChecked = true }
        if (intent.hasExtra("dub")) mediaCreator.dub =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra("dub", MediaSound::class.java)
            else
                intent.getParcelableExtra<Parcelable>("dub") as? MediaSound
        if (intent.hasExtra("use_ori_sound")) mediaCreator.useOriSound = intent.getBooleanExtra("use_ori_sound", mediaCreator.useOriSound)
        // Since the key is known present, the 1.0f default applies only when the stored value is
        // not a float.
        if (intent.hasExtra("vol_ori")) mediaCreator.mainVolume = intent.getFloatExtra("vol_ori", 1.0f)
        // Runs after mediaCreator is filled from the extras, so these steps see the restored
        // values.
        setBasicListeners()
        getDurationClip()
        processAudio()
        processDub()
    }

    override fun processReturnClips(data: Intent) {
        isEdited = true
        super.processReturnClips(data)
    }

    override fun processReturnControlAudio(data: Intent) {
        isEdited = true
        super.processReturnControlAudio(data)
    }

    override fun processReturnDub(data: Intent) {
        isEdited = true
        super.processReturnDub(data)
    }

    override fun processReturnSound(data: Intent) {
        isEdited = true
        super.processReturnSound(data)
    }

    override fun removeSoundMedia() {
        // A sound removal counts as an edit only when it is not a cancel.
        if (!isSoundCancel) { isEdited = true }
        super.removeSoundMedia()
    }

    override fun startCreatingVideo() {
        // Finishing without setResult gives the caller RESULT_CANCELED, so an unedited draft keeps
        // its existing video.
        if (isEdited) super.startCreatingVideo() else finish()
    }

    override fun goToCaptioning(sendPosting: SendPosting) {
        // Uses the same extra keys that onCreate reads, so the caller can reopen this screen with
        // the returned data.
        val intent = Intent()
        intent.putExtra("last_data", sendPosting)
        intent.putExtra("selected_sound", mediaCreator.audio)
        intent.putExtra("dub", mediaCreator.dub)
        intent.putExtra("use_ori_sound", mediaCreator.useOriSound)
        intent.putExtra("vol_ori", mediaCreator.mainVolume)
        intent.putExtra("videos", mediaCreator.videoList)
        intent.putExtra("current_duration", mediaCreator.currentDuration)
        setResult(RESULT_OK, intent)
        finish()
    }
}

/*
 * Trims one MediaVideo received through the "video" extra. The trimmer view is loaded with the
 * clip's start time and with its end time capped at the create_video_max_duration value from the
 * remote "base_config" JSON. When the listener reports a finished trim, the new start and end are
 * written onto the clip, which is returned as "video" with RESULT_OK. Back and cancel finish
 * without setting a result.
 */
package com.selrizo.content_creator.editor.clips.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.selrizo.content_creator.activities.BaseCustomBarActivity
import com.selrizo.content_creator.databinding.ActivityVideoTrimBinding
import com.selrizo.content_creator.editor.clips.interfaces.VideoTrimListener
import com.selrizo.content_creator.models.MediaVideo
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.models.configs.BaseConfig
import com.google.gson.Gson
import timber.log.Timber

class TrimClipActivity : BaseCustomBarActivity(), VideoTrimListener {
    companion object {
        const val REQ_CODE = 10016
    }

    lateinit var binding: ActivityVideoTrimBinding
    override val layout: View get() {
        binding = ActivityVideoTrimBinding.inflate(layoutInflater)
        return binding.root
    }

    override val activityTitle: String? get() = null
    override val appbar: View get() = binding.incABVideoTrim.appbarCustom
    override val backAct: View.OnClickListener? get() = View.OnClickListener { onBackPressed() }
    /**
     * Saving is handed to the trimmer view; this activity is registered as its listener in
     * onCreate.
     */
    override val nextAct: View.OnClickListener? get() = object : View.OnClickListener {
        override fun onClick(v: View?) {
            binding.trimmerView.onSaveClicked()
        }
    }

    /**
     * Null if the extra is missing or isn't a MediaVideo. In that case onCreate loads nothing and
     * onFinishTrim sets no result.
     */
    val video by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
            "video",
            MediaVideo::class.java
        )
        else intent.getParcelableExtra<Parcelable>("video")) as? MediaVideo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parses the config on every create. If "base_config" can't be parsed into BaseConfig,
        // onCreate throws.
        val duration = Gson().fromJson(
            FirebaseHelper.getStringConfig(
                "base_config"
            ), BaseConfig::class.java
        ).create_video_max_duration
        binding.trimmerView.setOnTrimVideoListener(this)
        video?.let {
            Timber.e("length ${it.endTime} - ${it.startTime}")
            binding.trimmerView.initVideoByURI(
                Uri.parse(it.uri),
                it.startTime,
                if (it.endTime > duration) duration.toLong() else it.endTime
            )
        }
    }

    override fun onBackPressed() {
        binding.trimmerView.onDestroy()
        finish()
    }

    override fun onStartTrim() {
    }

    /**
     * The url argument is ignored. The received clip object itself is updated and sent back, and
     * the trimmer is released before finishing.
     */
    override fun onFinishTrim(url: String?, startTime: Long, endTime: Long) {
        video?.let {
            it.startTime = startTime
            it.endTime = endTime
            setResult(RESULT_OK, Intent().putExtra("video", it))
        }

        binding.trimmerView.onDestroy()
        finish()
    }

    override fun onCancel() = onBackPressed()
    override fun onPause() {
        binding.trimmerView.onVideoPause()
        // Marks the trimmer to restore its state when the activity comes back.
        binding.trimmerView.setRestoreState(true)
        super.onPause()
    }
}

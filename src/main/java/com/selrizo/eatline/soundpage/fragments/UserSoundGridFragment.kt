/*
 * Sound detail screen that shows a sound's title, author, duration and bookmark state, plays or
 * stops its preview through the view model, and sends the user to the camera with that sound. The
 * create-post path checks for a logged-in user, then for audio permissions, then makes sure a
 * local copy of the audio exists, downloading it with PRDownloader if needed, before starting
 * CameraActivity. When permissions are missing, the pending camera launch is parked in thenGlobal,
 * run from onRequestPermissionsResult on grant, and then replaced by NoOpCallback. Each of the
 * four teardown callbacks unchecks the play checkbox so playback stops.
 */
package com.selrizo.eatline.soundpage.fragments

import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.selrizo.content_creator.camera.activities.CameraActivity
import com.selrizo.eatline.R
import com.selrizo.eatline.databinding.AppbarHashtagBinding
import com.selrizo.eatline.databinding.DivGridAllPostBinding
import com.selrizo.eatline.databinding.FragmentSoundPostBinding
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.PermissionHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.eatline_core.widgets.LoadingProgressPercent
import com.bumptech.glide.Glide
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.Progress
import timber.log.Timber
import java.io.File

class UserSoundGridFragment : BaseSoundGridFragment() {

    val REQ_CODE_PERMISSIONS_DOWNLOAD = 9901
    /**
     * True while a download is in flight; downloadMedia returns at once while it is set, so
     * repeated taps cannot start parallel downloads.
     */
    var downloading: Boolean = false
    /**
     * Deferred camera launch; unassigned until the first permission request, and replaced with
     * NoOpCallback once the result is handled.
     */
    lateinit var thenGlobal: () -> Unit
    lateinit var binding: FragmentSoundPostBinding

    /**
     * Each read inflates a fresh view and replaces binding, so the app bar, grid and icon
     * accessors return parts of whichever view was inflated last.
     */
    override val layout: View get() {
        binding = FragmentSoundPostBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun getABView(): AppbarHashtagBinding {
        return binding.incABHashtagFragment
    }

    override fun getRVView(): DivGridAllPostBinding {
        return binding.incRvHashtagPosts
    }

    override val iconView: ImageView get() {
        return binding.hashtagIcon
    }

    override fun initAdditionalUI() {
        binding.incRvHashtagPosts.tvUse.text = "Gunakan Audio"
        Glide.with(binding.incRvHashtagPosts.ivIconUse)
            .load(R.drawable.ic_camera_two_tone)
            .into(binding.incRvHashtagPosts.ivIconUse)
    }

    override fun applyData2UI() {
        binding.tvTitleHashtag.text = vm.soundTitle
        binding.tvTitleHashtag.isSelected = true
        binding.tvTotalViews.text = "@" + vm.soundAuthor
        // The saved bookmark state is applied before the listener is attached, so restoring it
        // does not send a bookmark request.
        binding.cbBookmarkSound.isChecked = vm.soundBookmarked
        binding.tvDuration.text = Utility.getStringForDuration(vm.soundDuration)

        binding.cbBookmarkSound.setOnCheckedChangeListener { _, isChecked ->
            vm.soundBookmarked = isChecked
            // The view model flag is updated first, then bookmark or unbookmark is called with the
            // sound id as a string.
            if (vm.soundBookmarked) {
                vm.bookmark(requireContext(), vm.soundId.toString())
            } else {
                vm.unbookmark(requireContext(), vm.soundId.toString())
            }
        }

        // The lifecycle callbacks rely on this listener: unchecking the box is how they stop
        // playback.
        binding.cbPlaySound.setOnCheckedChangeListener { _, isChecked ->
            vm.playSound(isChecked)
        }
    }

    override fun goToCreatePost() {
        // Unchecking fires the play listener and stops playback; if binding was never initialized
        // the access throws and stopSound is called directly instead.
        try {
            binding.cbPlaySound.isChecked = false
        } catch (e: Exception) {
            vm.stopSound()
        }
        context?.let { c ->
            val user = DataStoreHelper.getEatlineUserAwait(c)
            // A missing user or a blank serverId counts as logged out: a toast is shown and
            // nothing else happens.
            if (user == null ||
                user.serverId.isBlank()) {
                try {
                    Toast.makeText(c, "Silakan login terlebih dahulu", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {

                }
                return
            }
            if (PermissionHelper.allPermissionsGranted(requireContext(),
                    PermissionHelper.AUDIO_REQUIRED_PERMISSION)) {
                // The lambda reads vm.soundURI only when it runs, after downloadMedia has stored
                // the local path there, so CameraActivity receives the downloaded copy.
                downloadMedia {
                    startActivity(
                        CameraActivity.createIntent(
                            c, vm.soundId, vm.soundURI, vm.soundDuration
                        )
                    )
                }
            } else {
                // Without permission, the same launch is stored and the request is made;
                // onRequestPermissionsResult runs it only if all audio permissions are granted.
                thenGlobal = {
                    Timber.e("wowow")
                    downloadMedia {
                        startActivity(
                            CameraActivity.createIntent(
                                c, vm.soundId, vm.soundURI, vm.soundDuration
                            )
                        )
                    }
                }
                requestPermissions(PermissionHelper.AUDIO_REQUIRED_PERMISSION, REQ_CODE_PERMISSIONS_DOWNLOAD)
            }
        }
    }

    fun downloadMedia(then: () -> Unit){
        if(downloading) {
            return
        }
        // Skips the download when soundURI already points to an existing file, such as one fetched
        // earlier by this fragment.
        if(!vm.soundURI.isBlank() && File(vm.soundURI).exists()){
            then()
        } else {
            downloading = true
            LoadingProgressPercent.show(requireActivity())
            // API 30 and above use the app's Temp output directory; older versions write under
            // shared storage, e.g. appName X gives /storage/emulated/0/X/Media/X Sound.
            val path = if (Build.VERSION.SDK_INT > 29) {
                Utility.getOutputDirectory(requireActivity(), "Temp").absolutePath
            } else {
                val cvm = CommunicationValueManager.getInstance()
                File("/storage/emulated/0/" + cvm.appName + "/Media/" + cvm.appName + " Sound/").absolutePath
            }
            // The timestamp makes each name distinct, e.g. time 123456 and extension mp3 give
            // BS_123456.mp3.
            val nameOfFile = "BS_" + System.currentTimeMillis() + "." + vm.soundExtension
            PRDownloader
                .download(vm.soundURL, path, nameOfFile)
                .setConnectTimeout(60000)
                .setReadTimeout(60000).build()
                .setOnProgressListener {
                    onDownloadProgress(it)
                }.start(object :
                    OnDownloadListener {
                    override fun onDownloadComplete() {
                        // Only when the file is on disk is soundURI updated, the dialog closed and
                        // the continuation run; the flag is cleared either way.
                        val f = File(path, nameOfFile)
                        if(f.exists()){
                            vm.soundURI = f.path
                            LoadingProgressPercent.finishingProgress()
                            LoadingProgressPercent.hide()
                            then()
                        }
                        downloading = false
                    }
                    override fun onError(error: com.downloader.Error?) {
                        // On failure the dialog is hidden, the response code is logged and a toast
                        // is shown; the continuation never runs.
                        LoadingProgressPercent.hide()
                        Timber.e("error cak ${error?.responseCode}")
                        context?.let { Toast.makeText(it, "File tidak dapat diunduh", Toast.LENGTH_SHORT).show() }
                        downloading = false
                    }
                })
        }
    }

    override fun onPause() {
        // Same stop pattern as goToCreatePost, repeated in the later teardown callbacks; if the
        // box is already unchecked, no listener fires and playSound is not called again.
        try {
            binding.cbPlaySound.isChecked = false
        } catch (e: Exception) {
            vm.stopSound()
        }
        super.onPause()
    }

    override fun onStop() {
        try {
            binding.cbPlaySound.isChecked = false
        } catch (e: Exception) {
            vm.stopSound()
        }
        super.onStop()
    }

    override fun onDestroyView() {
        try {
            binding.cbPlaySound.isChecked = false
        } catch (e: Exception) {
            vm.stopSound()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        try {
            binding.cbPlaySound.isChecked = false
        } catch (e: Exception) {
            vm.stopSound()
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        /*
           This will be called if the user presses allow or deny from
           the permission request popup. If they permit it, the
           pending operation continues. Otherwise, we display a
           dialog that leads to the app settings.
        */
        if (requestCode == REQ_CODE_PERMISSIONS_DOWNLOAD) {
            // Rechecks through PermissionHelper rather than reading grantResults, so only the full
            // set of audio permissions counts as granted.
            if (PermissionHelper.allPermissionsGranted(requireContext(),
                    PermissionHelper.AUDIO_REQUIRED_PERMISSION)) {
                /*
                   Permission has been granted. Call `thenGlobal()`
                   to continue with whatever operation was interrupted
                   by the permission request.
                */
                if(this::thenGlobal.isInitialized) {
                    thenGlobal()
                }
            } else {
                /*
                    The user declined a permission request. We
                    explain why the app needs the permission and
                    offer them a chance to change their mind.
                 */
                getContext()?.let { context ->
                    Widgets.showCustomDialog(context,
                        "Tidak Dapat Melanjutkan",
                        "Izinkan aplikasi mengakses penyimpanan perangkat untuk menggunakan fitur ini.",
                        "Izinkan",
                        "Batal", false, object: AlertDialogInterface{
                            // Opens the app settings so the user can grant the permission there;
                            // errors are ignored.
                            override fun onPositiveButtonClicked() {
                                try {
                                    PermissionHelper.openSetting(context)
                                } catch (e: Exception) {

                                }
                            }

                            override fun onNegativeButtonClicked() {
                                // tidak melakukan apa apa
                            }
                        })
                }
            }
            // Reset on both outcomes so a later grant cannot replay this launch; because
            // thenGlobal is then initialized, later calls do nothing.
            thenGlobal = NoOpCallback
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        /**
         * Forwards byte counts to the shared loading dialog; it lives in the companion because it
         * uses no fragment state.
         */
        private fun onDownloadProgress(progress: Progress) {
            LoadingProgressPercent.updateProgress(progress.currentBytes, progress.totalBytes, 50)
        }
    }
}

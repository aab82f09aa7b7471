/*
 * Shows a QR image loaded from the URL in the fragment's navigation arguments and lets the user
 * share that URL, download the file in the background, or go back. onCreateView inflates the
 * binding, and onViewCreated copies the URL into qrCodeUrl, loads the image and wires the buttons.
 * The download button starts downloadFile at once when a storage permission is already held.
 * Otherwise it requests permissions with code 201, and onRequestPermissionsResult starts the
 * download once access is granted. downloadFile starts a worker and logs the progress it reads
 * back, so qrCodeUrl must be set before any download can run.
 */
package com.selrizo.lorneto.ui.nft

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.net.Uri

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.WorkInfo

import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.helper.CoreWorkerHelper
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.loadPlaceholderError
import com.selrizo.lorneto.databinding.FragmentShowQrCodeBinding

import kotlinx.coroutines.launch

class ShowQrCodeFragment : BaseFragment() {

    private val navArgs by navArgs<ShowQrCodeFragmentArgs>()
    /**
     * Stays "" until onViewCreated fills it; both the share action and the download read it.
     */
    private var qrCodeUrl: String = ""
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentShowQrCodeBinding

    private fun hasPermission(permission: String): Boolean {
        // requireContext throws if the fragment is not attached, so this is only called from click
        // handlers.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * collect suspends for as long as the returned flow emits. Because callers launch this in
     * lifecycleScope, it is cancelled when the fragment's lifecycle is destroyed.
     */
    private suspend fun downloadFile() {
        // The progress read below is looked up by the name FILES_DOWNLOAD, not by a value returned
        // from this call.
        CoreWorkerHelper.startDownloadingFile(qrCodeUrl, requireContext())

        // START GETTING A RESPONSE FROM WORKER
        mainVM.checkWorkRunning(requireContext(), "FILES_DOWNLOAD").collect { it ->
            when (it.state) {
                WorkInfo.State.SUCCEEDED -> {
                    // If the worker's output has no "file_uri" entry, nothing is logged.
                    val receivedUri = it.outputData.getString("file_uri")
                    receivedUri?.let { uriString ->
                        val uri = Uri.parse(uriString)
                        // The URI is only logged; it is not shown to the user or opened.
                        logError(this, uri.toString())
                    }
                }
                WorkInfo.State.RUNNING -> {
                    logError(this, "Download in progress..")
                }
                WorkInfo.State.FAILED -> {
                    logError(this, "Download in failed")
                }
                else -> {

                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

                // This runs before inflation and is skipped when the fragment has no activity.
                activity?.let { StatusBar.changeToLightStatusBar(it) }

        // false keeps the view unattached, because the fragment system adds the returned root
        // itself.
        binding = FragmentShowQrCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 201 is the request code the download button passes to requestPermissions.
        if (requestCode == 201) {
            // Only the first result, READ_EXTERNAL_STORAGE, is checked. An empty array, as when
            // the request is cancelled, counts as denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                lifecycleScope.launch { downloadFile() }
                // The snackbar appears straight after the launch and does not wait for the
                // download.
                UIExtensions.showSnackBar(
                    requireActivity(),
                    "Permission Success"
                )
            } else {
                UIExtensions.showSnackBar(
                    requireActivity(),
                    "Permission Denied"
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside run, this is the activity, so fragment members need this@ShowQrCodeFragment. If
        // baseActivity is null, nothing is set up: no image is loaded and no button has a
        // listener.
        baseActivity?.run {
            qrCodeUrl = navArgs.urlQrcode
            // When the callback reports isDefaultDrawable true, the failure line is hidden and the
            // padding cleared; otherwise the line is shown and the image is padded on all sides.
            binding.ivNftQrcode.loadPlaceholderError(
                drawError = R.drawable.ic_ilus_general_warning,
                url = qrCodeUrl, circleCrop = false
            )
            { _, isDefaultDrawable ->
                if (isDefaultDrawable) {
                    binding.lineFailedQrcode.gone()
                    binding.ivNftQrcode.setPadding(0,0,0,0)
                } else {
                    binding.lineFailedQrcode.visible()
                    // getDimensionPixelSize turns the _21sdp dimension into whole pixels for
                    // setPadding.
                    val paddingDp = this@ShowQrCodeFragment.resources.getDimensionPixelSize(R.dimen._21sdp)
                    binding.ivNftQrcode.setPadding(paddingDp,paddingDp,paddingDp,paddingDp)
                }
            }
            binding.ivShareQrcode.setOnClickListener {
                // Passes the activity and the URL; the two remaining arguments are empty strings.
                Utility.send_general(this, qrCodeUrl, "", "")
            }
            binding.ivDownloadQrcode.setOnClickListener {
                // Holding either permission is enough to start the download without asking.
                if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                ) {
                    this@ShowQrCodeFragment.lifecycleScope.launch { downloadFile() }
                } else {
                    // Requesting through the fragment sends the answer to this fragment's
                    // onRequestPermissionsResult.
                    this@ShowQrCodeFragment.requestPermissions(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ),
                        201
                    )
                }
            }
            binding.ivBack.setOnClickListener {
                // Returns to the previous destination in the navigation back stack.
                findNavController().navigateUp()
            }
        }
    }
}

/*
 * A bottom-sheet share picker that lists apps able to receive the shared item, asks the server for
 * a short link, and then either sends that link through a share intent or copies it to the
 * clipboard. Subclasses supply the link metadata, UTM values, permission handling and what happens
 * after each pick. onViewCreated runs initUI only when permission is already granted; initUI fills
 * the app grid from shareViewModel through PackageChooserHelper. Taps come back through the two
 * onChooserPicked overloads, which set currentChooserType before handing off to the subclass
 * hooks. shareLink wraps getDynamicLink and acts on the returned link on the UI thread.
 */
package com.selrizo.eatline.share.fragments

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.selrizo.eatline.share.adapters.ChooserAdapter
import com.selrizo.eatline.share.adapters.ChooserMoreAdapter
import com.selrizo.eatline.share.databinding.FragmentShareChooserBinding
import com.selrizo.eatline.share.di.shareModule
import com.selrizo.eatline.share.helpers.PackageChooserHelper
import com.selrizo.eatline.share.models.ChooserMore
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.eatline_core.widgets.LoadingProgressPercent
import com.selrizo.lorneto.core.helper.ApiHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

import timber.log.Timber

abstract class BaseShareFragment : BottomSheetDialogFragment(), ChooserAdapter.ChooserListener, ChooserMoreAdapter.ChooserListener {

    companion object {
        /**
         * The cast throws if the dialog is not a BottomSheetDialog. Forcing the material sheet
         * frame to the expanded state shows the whole chooser at once instead of its peek height.
         * If the frame is not found, the sheet keeps its default state.
         */
        private fun onBottomSheetShow(di: DialogInterface) {
            di as BottomSheetDialog
            val bottomSheet =
                di.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from<FrameLayout>(bottomSheet).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * This runs at construction, before the lazily resolved viewModel and inject delegates are
     * first read, so the definitions in shareModule exist when they are resolved.
     */
    init {
        val shareModules = listOf(shareModule)
        loadKoinModules(shareModules)
    }

    lateinit var binding: FragmentShareChooserBinding
    /**
     * This is set only when a real app entry is picked in onChooserPicked. Copy-link, null and
     * more-option picks leave it unchanged.
     */
    var currentSelected: ResolveInfo? = null
    //0 = else / main, 1 = more
    var currentChooserType = 0
    val shareViewModel: ShareViewModel by viewModel()
    val apiHelper: ApiHelper by inject()

    /**
     * onActivityResult matches this code. A report screen started with it triggers onPostReported
     * on RESULT_OK.
     */
    val REQ_CODE_REPORT = 3040

    abstract fun initMoreChooser()
    abstract fun initMimeType()
    abstract fun initConfig()
    abstract val shareType : String
    abstract val utmCampaign : String
    abstract val utmContent : String
    abstract val longLink : String
    abstract val metaTitle : String
    abstract val metaDesc : String
    abstract val metaImage : String
    abstract val sharePageTitle : String
    abstract val sharePageName : String
    abstract fun checkIfPermissionGranted(): Boolean
    abstract fun requestPermission()
    abstract fun onMainChooserPicked(data: ResolveInfo)
    abstract fun onMorePicked()
    abstract fun onMoreChooserPicked(data: ChooserMore)
    abstract fun addCountToServer()

    /**
     * This is built on first access and calls requireContext, so it must not be touched before the
     * fragment is attached. It starts empty and is filled by initUI.
     */
    val adapterApplication: ChooserAdapter by lazy {
        return@lazy ChooserAdapter(
            requireContext(),
            requireActivity().packageManager,
            arrayListOf(),
        )
    }

    val adapterApplicationMore: ChooserMoreAdapter by lazy {
        return@lazy ChooserMoreAdapter(
            requireContext(),
            arrayListOf(),
        )
    }

    /**
     * Inside this method the utmContent and utmCampaign parameters shadow the abstract properties
     * of the same names. The long link and meta fields still come from the subclass.
     */
    fun getDynamicLink(
        progress: ProgressDialog?,
        utmSource : String,
        utmContent: String,
        utmMedium: String,
        utmCampaign: String,
        type : String,
        then : (shareLink: String) -> Unit) {
        apiHelper.postVoucherShare(
            requireActivity(),
            apiHelper.accessTokenBearer,
            utmSource, utmContent, utmMedium, utmCampaign,
            type,
            longLink, metaTitle, metaDesc, metaImage,
        ) {
            // The progress dialog is dismissed before any result is checked, so it closes on both
            // success and failure.
            progress?.dismiss()
            try {
                activity?.runOnUiThread {
                    // a blank link is ignored
                    try {
                        if (it?.link.orEmpty().isNotBlank()) {
                            then(it?.link.orEmpty())
                        }
                    } catch (ex: Exception) {
                        // If then throws, it is called a second time with an empty string. In
                        // shareLink, that empty string leads to the "link not obtained" toast. If
                        // activity is null because the fragment is detached, then is never called.
                        then("")
                    }
                }
            } catch (ex: Exception) {
                try {
                    activity?.runOnUiThread {
                        try {
                            then("")
                        } catch (ex: Exception) {

                        }
                    }
                } catch (ex: Exception) {

                }
            }
        }
    }

    fun initUI() {
        sendOpenPageAnalytics(sharePageName)
        initMimeType()

        // The adapter lists are filled only inside this callback, after the view model has
        // collected finalResolveInfo and qrisResolveInfo.
        PackageChooserHelper.initResolveInfo(requireActivity(), shareViewModel) {
            adapterApplication.mChooserListener = this@BaseShareFragment
            adapterApplicationMore.mChooserListener = this@BaseShareFragment
            val finalResolveInfo = arrayListOf<ResolveInfo>()
            finalResolveInfo.addAll(shareViewModel.finalResolveInfo)

            val qrisResolveInfo = arrayListOf<ResolveInfo>()
            qrisResolveInfo.addAll(shareViewModel.qrisResolveInfo)

            // The 5-column grid is set only when the more-options row is not used. Otherwise the
            // RecyclerView keeps whatever layout manager it already has.
            if (!shareViewModel.useOtherOptions) {
                binding.rvDownloadShare.layoutManager =
                    GridLayoutManager(binding.rvDownloadShare.context, 5)
            }
            binding.rvDownloadShare.adapter = adapterApplication
            if (finalResolveInfo.isEmpty() && qrisResolveInfo.isEmpty()) {
                binding.rvDownloadShare.visibility = View.GONE
                binding.separatorShare.visibility = View.GONE
            } else {
                // Only the "share_qris" page shows the QRIS list. For example, if there are 3
                // final entries and 0 QRIS entries, a share_qris page adds nothing, and the grid
                // stays visible because only one of the lists is empty.
                if (sharePageName == "share_qris") {
                    adapterApplication.oriList.addAll(qrisResolveInfo)
                } else {
                    adapterApplication.oriList.addAll(finalResolveInfo)
                }
                adapterApplication.notifyDataSetChanged()
            }
        }

        initConfig()

        binding.titleShare.text = sharePageTitle

        if (shareViewModel.useOtherOptions) {
            binding.rvShareMoreOptions.adapter = adapterApplicationMore
            initMoreChooser()
        } else {
            //copy link
            adapterApplication.oriList.add(ResolveInfo().apply {
                resolvePackageName = "<copylink>"
            })
            adapterApplication.oriList.add(null)
            binding.separatorShare.visibility = View.GONE
        }
    }

    /**
     * A cancelled result for the report code is ignored, and the sheet stays open. The
     * showProgress extra defaults to false when the intent or the extra is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_CODE_REPORT) {
            if (resultCode == Activity.RESULT_OK) {
                val isShowProgress = data?.getBooleanExtra("showProgress", false) ?: false
                shareViewModel.mShareListener?.onPostReported(shareViewModel.currentSharedThing, isShowProgress)
                dismissAllowingStateLoss()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The copy-link path also sets type 0, even though it is forwarded to onMoreChooserPicked. A
     * real app pick shows the loading overlay and records the package and activity names before
     * the subclass hook runs.
     */
    override fun onChooserPicked(data: ResolveInfo?) {
        currentChooserType = 0
        if (data == null) {
            onMorePicked()
        } else {
            if (data.resolvePackageName == "<copylink>") {
                onMoreChooserPicked(ChooserMore().apply { value = "share_link" })
            } else {
                currentSelected = data
                LoadingProgressPercent.show(requireActivity())
                shareViewModel.pickResolveInfo(
                    data.activityInfo.applicationInfo.packageName,
                    data.activityInfo.name
                )
                onMainChooserPicked(data)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs each time the dialog is shown, so the sheet opens expanded on every
        // show.
        dialog.setOnShowListener { di: DialogInterface ->
            onBottomSheetShow(di)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareChooserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When permission is missing, the grid stays empty until initUI is called after the grant.
        // The cancel button below is wired in either case.
        if (checkIfPermissionGranted()) {
            initUI()
        } else {
            requestPermission()
        }

        binding.cancelShare.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Nothing is sent while the fragment is detached, because context is null then.
     */
    open fun sendAnalytics(event: String, via: String) {
        context?.let {
            FirebaseHelper.sendAnalyticsEvent(
                it,
                event,
                mapOf("via" to via),
            )
        }
    }

    fun sendOpenPageAnalytics(page: String) {
        context?.let {
            FirebaseHelper.sendAnalyticsEvent(
                it,
                "eatline_show_share_picker",
                mapOf("page" to page),
            )
        }
    }

    /**
     * Any failure, such as no activity being able to handle the chooser, is swallowed, and nothing
     * is shown to the user. The fromSelf extra travels with the share intent.
     */
    fun sendText(text: String) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            shareIntent.putExtra("fromSelf", true)
            startActivity(Intent.createChooser(shareIntent, "Bagikan ke"))
        } catch (ex: Exception) {

        }
    }

    abstract fun getLongText(shareLink: String): String

    /**
     * The owner id is passed as utmSource, the referrer id as utmContent, and the medium as an
     * empty string. The dialog is dismissed inside getDynamicLink's callback.
     */
    fun shareLink(sendAsText: Boolean, useLongText: Boolean = false) {
        val pd = ProgressDialog(requireContext(),
            com.selrizo.eatline_core.R.style.ProgressDialogWhite
        )
        pd.setMessage("Mohon tunggu")
        pd.show()

        getDynamicLink(pd,
            shareViewModel.currentSharedOwnerId,
            shareViewModel.referrerId.toString(), "",
            utmCampaign,
            shareType
        ) { shareLink ->
            activity?.runOnUiThread {
                // addCountToServer runs only for a non-blank link, before the link is sent or
                // copied. Because getDynamicLink drops blank server links, the else toast is
                // reached only through its empty-string fallback.
                shareLink.takeIf { it.isNotBlank() }?.let {
                    addCountToServer()
                    if (sendAsText) {
                        // With useLongText true, the subclass's getLongText decides the text that
                        // wraps the link. Otherwise the bare link is sent.
                        sendText(if (useLongText) getLongText(shareLink) else shareLink)
                        try {
                            // dismiss throws once the state is saved, so the fallback closes the
                            // sheet without committing that state.
                            this@BaseShareFragment.dismiss()
                        } catch (ex: Exception) {
                            dismissAllowingStateLoss()
                        }
                    } else {
                        try {
                            val appName = CommunicationValueManager.getInstance().getAppName()
                            activity?.apply {
                                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // The clip label is the app name followed by " post link". The
                                // clip text is the plain link.
                                val clip = ClipData.newPlainText(appName + " post link", shareLink)
                                clipboard.setPrimaryClip(clip)
                            }

                            Toast.makeText(requireContext(), "Berhasil menyalin link", Toast.LENGTH_SHORT).show()
                        } catch (ex: Exception) {

                        }
                    }
                } ?: try {
                    Toast.makeText(requireContext(), "Tidak mendapatkan link", Toast.LENGTH_SHORT).show()
                } catch (ex: Exception) {

                }
            }
        }
    }

    /**
     * A pick from the more-options adapter sets type 1 and logs the value at error level before
     * forwarding it to the subclass.
     */
    override fun onChooserPicked(data: ChooserMore) {
        currentChooserType = 1
        Timber.e("data.value ${data.value}")
        onMoreChooserPicked(data)
    }
}

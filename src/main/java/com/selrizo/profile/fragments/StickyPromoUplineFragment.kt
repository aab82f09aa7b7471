/*
 * Shows a promo code received through navigation arguments and lets the user copy it, share it, or
 * open two bottom sheets that explain joining and benefits. onCreateView inflates the binding and
 * reads the code, and onViewCreated then wires the back handling and all click listeners inside
 * baseActivity?.let, so no listener is set when baseActivity is null. Sharing fills the
 * activity-scoped ShareViewModel and then posts its openShare flag. Copy, share and both sheets
 * log analytics events through FirebaseHelper tagged with this screen's page name, and the benefit
 * sheet's text comes from an apiHelper.getNftConfig callback.
 */
package com.selrizo.profile.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.visible
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.profile.R
import com.selrizo.profile.databinding.FragmentStickyPromoUplineBinding
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

class StickyPromoUplineFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Binding is lateinit, so it must be assigned here before onViewCreated touches any view;
        // promoCode is also taken from the navigation arguments here, and the label, copy and
        // share actions all use this value.
        binding = FragmentStickyPromoUplineBinding.inflate(inflater, container, false)
        promoCode = navArgs.kodePromo
        return binding.root
    }

    /**
     * Sent as the "page" entry of every analytics event this screen logs: copy, share preparation
     * and each dialog shown.
     */
    val analyticsPageName: String = "sticky_promo_upline"

    private lateinit var binding: FragmentStickyPromoUplineBinding
    val navArgs by navArgs<StickyPromoUplineFragmentArgs>()
    /**
     * Empty until onCreateView replaces it with the navigation argument.
     */
    private var promoCode = ""

    /**
     * Scoped to the host activity, so the data prepared here lives on the activity's instance
     * rather than one tied to this fragment.
     */
    val shareViewModel: ShareViewModel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { activity ->
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabling the callback on its first call means onBack runs at most once
                    // through it; later back presses go to other callbacks or the default
                    // handling, and the callback is removed when viewLifecycleOwner is destroyed.
                    if (isEnabled) {
                        isEnabled = false
                        onBack()
                    }
                }
            })

            binding.tvCode.text = promoCode

            // Logs the tap first, then copies promoCode to the clipboard and shows a snackbar
            // confirming the copy.
            binding.btnCopy.setOnClickListener {
                FirebaseHelper.sendLogEventMap(
                    activity,
                    apiHelper,
                    "user_single_tap",
                    Device.getDeviceInfoMap(activity).apply {
                        put("page", analyticsPageName)
                        put("status", "sticky_promo_copied")
                    }
                )
                Utility.copyShowSnackBar(activity, promoCode, "Kode Promo Tersalin")
            }

            binding.lytJoinPromo.setOnSafeClickListener {
                // The dialog event is logged before the sheet is built, so it is recorded even if
                // showing the sheet fails.
                logDialogShown(activity, "joined_info")
                showJoinInfoSheet()
            }
            binding.lytBenefit.setOnSafeClickListener {
                logDialogShown(activity, "benefit_info")
                // Unlike the join sheet, this sheet appears only after the config request calls
                // back, but the log above has already been sent.
                fetchNftConfig()
            }
            binding.iconBack.setOnClickListener {
                onBack()
            }

            binding.iconInfo.setOnClickListener {
            }
            binding.btnShare.setOnClickListener {
                // baseActivity is read again at click time rather than reusing the outer activity
                // captured when the view was created.
                baseActivity?.let { activity ->
                    FirebaseHelper.sendLogEventMap(
                        activity,
                        apiHelper,
                        "user_single_tap",
                        Device.getDeviceInfoMap(activity).apply {
                            put("page", analyticsPageName)
                            put("status", "prepare_share_kode_promo")
                        }
                    )
                    // When no account is stored, the share falls back to user and owner id "0", an
                    // empty username and account type 2.
                    val account = DataStoreHelper.getEatlineUserAwait(activity)
                    shareViewModel.prepareData(
                        currentUserId = account?.serverId ?: "0",
                        currentSharedThing = promoCode,
                        currentPostingUrl = "",
                        currentOwnerUsername = account?.username ?: "",
                        currentSharedOwnerType = account?.accountType ?: 2,
                        currentPostCaption = "",
                        currentOwnerId = account?.serverId ?: "0",
                        currentMetaImage = "",
                        currentShareType = 7,
                        currentStatusBlocked = false,
                        mShareListener = object : ShareViewModel.ShareListener {
                            // All share callbacks are no-ops, so reporting, deleting, blocking or
                            // a raised share count has no effect on this screen.
                            override fun onPostReported(postId: String, showProgressList: Boolean) =
                                Unit

                            override fun onPostDeleted(postId: String) = Unit

                            override fun onProfileBlocked(userId: String) = Unit

                            override fun onShareCountIncreased(postId: String) = Unit
                        }
                    )
                    // prepareData runs first, so the share data is already set when the posted
                    // openShare value reaches observers; postValue hands the value to the main
                    // thread later instead of setting it at once.
                    shareViewModel.openShare.postValue(true)
                }
            }
        }
    }

    /**
     * Builds the sheet inside the getNftConfig callback, where it is the returned config: it hides
     * both images of the shared layout and fills the title and subtitle from its
     * dialog_sticky_promo_upline entry. Each findViewById result is null-checked, so a view
     * missing from the layout is skipped rather than crashing.
     */
    private fun fetchNftConfig() {
        baseActivity?.let { activity ->
            apiHelper.getNftConfig(activity) {
                BottomSheetDialog(activity, R.style.BottomSheetDialog).apply {
                    setContentView(
                        layoutInflater.inflate(R.layout.dialog_soon_fiture, null)
                    )
                }.run {
                    val image = findViewById<ImageView>(R.id.image)
                    image?.gone()
                    val imageBadge = findViewById<ImageView>(R.id.image_badge)
                    imageBadge?.gone()
                    val txtTitle = findViewById<TextView>(R.id.title)
                    txtTitle?.text = it.dialog_sticky_promo_upline.title
                    txtTitle?.gravity = Gravity.CENTER
                    val subtitle = findViewById<TextView>(R.id.subtitle)
                    subtitle?.text =
                        it.dialog_sticky_promo_upline.subtitle
                    subtitle?.gravity = Gravity.CENTER
                    // The setTextAppearance(int) overload exists only from API 23; older devices
                    // need the overload that takes a Context.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        subtitle?.setTextAppearance(R.style.body_medium)
                    } else {
                        subtitle?.setTextAppearance(activity, R.style.body_medium)
                    }
                    val btnMengerti = findViewById<MaterialButton>(R.id.btn_next)
                    btnMengerti?.text = "Ok, mengerti"
                    btnMengerti?.setOnClickListener {
                        dismiss()
                    }
                    // Expands the sheet fully so the whole content shows at once instead of
                    // stopping at the peek height.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    show()
                }
            }
        }
    }

    /**
     * Fills a fixed four-step explanation with one illustration per step; visible() is applied to
     * the fourth image and text so that row is shown whatever its visibility in the layout. Unlike
     * the benefit sheet, no network call is involved, so it opens as soon as the tap is handled.
     */
    private fun showJoinInfoSheet() {
        baseActivity?.let { activity ->
            BottomSheetDialog(activity, R.style.BottomSheetDialog).apply {
                setContentView(
                    layoutInflater.inflate(R.layout.dialog_join_sticky_promo, null)
                )
            }.run {
                val title = findViewById<TextView>(R.id.title)
                title?.text = "Cara dapetin hasil untungnya"
                val img1 = findViewById<ImageView>(R.id.image1)
                val img2 = findViewById<ImageView>(R.id.image2)
                val img3 = findViewById<ImageView>(R.id.image3)
                val img4 = findViewById<ImageView>(R.id.image4)
                img4?.visible()
                val txt1 = findViewById<TextView>(R.id.info1)
                val txt2 = findViewById<TextView>(R.id.info2)
                val txt3 = findViewById<TextView>(R.id.info3)
                val txt4 = findViewById<TextView>(R.id.info4)
                txt4?.visible()
                val btnNext = findViewById<MaterialButton>(R.id.btn_next)

                txt1?.text = "1. Klik tombol \u201cAjak Teman Gabung\u201d atau salin kode sticky promomu."
                txt2?.text = "2. Ajak teman untuk memasukkan kode promomu di halaman \u201cGabung Sticky Promo Teman\u201d."
                txt3?.text = "3. Jika telah berhasil, minta teman - temanmu untuk mempromosikan kode promo mereka sendiri."
                // The app name is read from the CommunicationValueManager singleton each time the
                // sheet is built.
                txt4?.text =
                    "4. Kamu akan mendapat Poin setiap kode promo teman - temanmu yang bergabung di Sticky promo dipakai orang lain saat beli di " +
                        "${CommunicationValueManager.instance.appName}."

                img1?.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_ilus_join_sticky_upline1
                    )
                )
                img2?.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_ilus_join_sticky_upline2
                    )
                )
                img3?.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_ilus_join_sticky_upline3
                    )
                )
                img4?.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.ic_ilus_join_sticky_upline4
                    )
                )

                // Closing is the button's only action; nothing else happens when the user
                // confirms.
                btnNext?.setOnClickListener {
                    dismiss()
                }
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                show()
            }
        }
    }

    private fun onBack() {
        // Shared by the system back press and the back icon, both of which return to the previous
        // navigation destination.
        findNavController().popBackStack()
    }

    /**
     * Logs a "user_show_dialog" event carrying this screen's page name and the given dialog name,
     * for example "joined_info" or "benefit_info".
     */
    private fun logDialogShown(context: Context, dialogName: String) {
        FirebaseHelper.sendLogEventMap(
            context,
            apiHelper,
            "user_show_dialog",
            Device.getDeviceInfoMap(context).apply {
                put("page", analyticsPageName)
                put("dialog_name", dialogName)
            }
        )
    }
}

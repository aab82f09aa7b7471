/*
 * Builds the settings and privacy screen: it fills four menu lists, an optional referral banner
 * and a mission-progress section, and sends each menu tap to navigation, a web view, the share
 * sheet or a logout dialog. The fragment handles the account list itself. Three nested callback
 * classes each hold a reference to it and handle the support, business-partner and Cinta lists,
 * reaching back into its adapters, apiHelper and view models. Binding is inflated in onCreateView,
 * and the lazy adapters need an attached context, so setupViews runs from onViewCreated after both
 * exist. Logout and review taps are not handled here; they are posted to the activity-scoped
 * SettingViewModel.
 */
package com.selrizo.profile.fragments.setting

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.handleUrlClicks
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.profile.R
import com.selrizo.profile.activities.RefferalWebviewActivity
import com.selrizo.profile.activities.WebviewActivity
import com.selrizo.profile.adapter.SettingMenuAdapter
import com.selrizo.profile.adapter.SettingMissionAdapter
import com.selrizo.profile.databinding.DialogLogoutBinding
import com.selrizo.profile.databinding.FragmentSettingBinding
import com.selrizo.profile.domain.SettingMenu
import com.selrizo.profile.domain.entity.SettingEntity
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.nft.NftDetailV2
import com.selrizo.lorneto.core.data.response.lorneto.SettingMission
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.RC
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the callback for the account menu list and as the share listener passed to
 * ShareViewModel.prepareData. The other three lists get their own nested callback objects.
 */
class SettingFragment : BaseFragment(), SettingMenuAdapter.Callback,
    ShareViewModel.ShareListener {

    /**
     * Account menu adapter, with this fragment as its click and expand callback. requireContext
     * runs on first access, so the first access must happen while the fragment is attached.
     */
    val adapter by lazy { SettingMenuAdapter(requireContext(), true, this) }
    /**
     * Support menu adapter. Its taps go to SupportCallback, which also forwards expand events back
     * to this same adapter.
     */
    val adapterSupport by lazy { SettingMenuAdapter(requireContext(), true, SupportCallback(this)) }
    /**
     * Business-partner menu adapter, driven by MitraCallback.
     */
    val adapterSupportMitra by lazy { SettingMenuAdapter(requireContext(), true, MitraCallback(this)) }
    /**
     * Cinta menu adapter, driven by CintaCallback. setupViews only fills and attaches it outside
     * the lorneto build.
     */
    val adapterSupportCinta by lazy { SettingMenuAdapter(requireContext(), true, CintaCallback(this)) }
    /**
     * Koin-provided share view model scoped to this fragment. It gets its share payload through
     * prepareData before openShare is posted.
     */
    val shareViewModel: ShareViewModel by viewModel()
    /**
     * Scoped to the hosting activity, so values posted to logoutClicked and reviewClicked reach
     * observers that outlive this fragment.
     */
    val viewModel: SettingViewModel by activityViewModels()
    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingBinding

    /**
     * Loads the mission progress for the current user, then builds the mission list, the progress
     * bar and the info text. The observer is tied to the activity's lifecycle, not to the fragment
     * view's.
     */
    private fun observeProgressProfile(activity: Activity) {
        // Copies the base form map into a mutable map so that id_user can be added to the request
        // parameters.
        val params = apiHelper.getMapBaseForm(activity).toMutableMap().also {
            it["id_user"] = apiHelper.dataUser.id_user
        }
        mainVM.getProgressProfile(apiHelper.accessToken, params).observe(activity as LifecycleOwner, Observer {
            // The fourth argument is false. When the callback asks for a retry, do_callback calls
            // this method again, which calls getProgressProfile again and attaches another
            // observer.
            handleApiCallback(this, activity, it, false, object: RemoteCallback<String> {
                // On failure, lytMission keeps whatever visibility the layout gave it, because
                // only the success branch calls visible().
                override fun failed_callback(id: Int, t: String) {

                }

                override fun do_callback(id: Int, t: String) {
                    observeProgressProfile(activity)
                }
            }) { response, rCode ->
                if (rCode == RC().SUCCESS) {
                    binding.lytMission.visible()
                    // Starts from the details ordered by descending id. For example, ids 1, 2 and
                    // 3 become 3, 2, 1; this order is kept when the bonus has been claimed.
                    response?.let { data ->
                        val listDetail = data.data.detail
                            .sortedByDescending { d -> d.id }
                            .toMutableList()
                        listDetail.sortedBy { d -> d.complete }
                        // Before the bonus is claimed, the list is reordered by ascending id, so
                        // ids 3, 2, 1 become 1, 2, 3 and mission 1 comes first.
                        if (!data.data.is_klaim_bonus_poin) {
                            val sortedById = listDetail.sortedBy { d -> d.id }
                            listDetail.clear()
                            listDetail.addAll(sortedById)
                        }

                        // The percentage and message are only computed when maxprogress is above
                        // zero, which keeps the division below from dividing by zero.
                        if (data.data.maxprogress > 0) {
                            // Worked example: progress 3 and maxprogress 4 give 0.75 × 100 = 75.0,
                            // which setProgressCompat receives as 75 and animates to.
                            val percent = (((data.data.progress.toDouble() / data.data.maxprogress) * 100))
                            binding.lineProgress.setProgressCompat(percent.toInt(), true)
                            // Number of tasks still open. For example, maxprogress 4 and progress
                            // 3 leave 1.
                            val sisTask = data.data.maxprogress - data.data.progress
                            val money = Locales.moneyNoFraction(data.data.bonus.toString(), false)
                            // Which missions are shown depends on the bonus flag; mission 1 is handled apart
                            if (data.data.is_klaim_bonus_poin) {
                                // Once claimed, completed missions other than 1 are shown and
                                // mission 1 is hidden. Incomplete missions other than 1 keep
                                // whatever isVisible value they arrived with.
                                listDetail.filter { d -> d.complete && d.id != 1 }.forEach { d -> d.isVisible = true }
                                listDetail.filter { d -> d.id == 1 }.forEach { d -> d.isVisible = false }
                            } else {
                                // Before the claim, only mission 1 is marked visible; every other
                                // mission is hidden.
                                listDetail.filter { d -> d.id == 1 }.forEach { d -> d.isVisible = true }
                                listDetail.filter { d -> d.id != 1 }.forEach { d -> d.isVisible = false }
                            }
                            val text: String
                            // Branches are tried in order. A claimed bonus with progress below
                            // maxprogress does not match the first branch, so it falls to the else
                            // branch.
                            when {
                                // Claimed and fully done: the success message receives the balance
                                // deep link and the formatted bonus amount.
                                data.data.is_klaim_bonus_poin && data.data.progress == data.data.maxprogress -> {
                                    val texts = activity
                                        .resources
                                        .getString(R.string.msg_info_mission_success)
                                    text = String.format(texts, "android-app://com.selrizo.lorneto/saldo/general", money)
                                }
                                // Not claimed and progress exactly 2: the claim message receives
                                // only the bonus amount.
                                !data.data.is_klaim_bonus_poin && data.data.progress == 2 -> {
                                    val texts = activity
                                        .resources
                                        .getString(R.string.msg_claim_mission)
                                    text = String.format(texts, money)
                                }
                                // Not claimed and progress 0 or 1: the count shown is one less
                                // than the open tasks. For example, maxprogress 3 and progress 1
                                // give sisTask 2, so 1 is shown.
                                !data.data.is_klaim_bonus_poin && data.data.progress <= 1 -> {
                                    val texts = activity
                                        .resources
                                        .getString(R.string.msg_claim_info_mission)
                                    text = String.format(texts, (sisTask - 1), money)
                                }
                                else -> {
                                    // Remaining cases show the full open-task count. For example,
                                    // maxprogress 5 and progress 3 show 2.
                                    val texts = activity
                                        .resources
                                        .getString(R.string.msg_info_mission)
                                    text = String.format(texts, sisTask, money)
                                }
                            }
                            // The formatted text is rendered as HTML so that its link can be
                            // tapped.
                            binding.info2.text = setCustomeTextHTML(text)
                            // Any link tapped in info2 opens the balance screen through the same
                            // deep link. The tapped url value is not used to pick the destination.
                            binding.info2.handleUrlClicks { url ->
                                findNavController().navigate(
                                    NavDeepLinkRequest.Builder
                                        .fromUri("android-app://com.selrizo.lorneto/saldo/general".toUri())
                                        .build()
                                )
                            }
                        }
                        // The mission adapter gets its own copy of the list, so later changes to
                        // listDetail do not reach it.
                        binding.rvMission.adapter =
                            SettingMissionAdapter(activity, listDetail.toMutableList(), object : SettingMissionAdapter.Callback {
                                override fun onClickListener(view: View, menu: SettingMission) {
                                    when (menu.id) {
                                        // The loading indicator is shown here and dismissed inside
                                        // claimNftOrVoucher's response callbacks.
                                        1 -> { //Claim NFT
                                            showLoading()
                                            claimNftOrVoucher()
                                        }
                                        2 -> {//Ganti Nomor Hp
                                            // A navigation failure is printed and sent to
                                            // Crashlytics instead of crashing the screen.
                                            try {
                                                findNavController().navigate(
                                                    NavDeepLinkRequest.Builder
                                                        .fromUri("android-app://com.selrizo.lorneto/otpchangenumber/true/setting".toUri())
                                                        .build()
                                                )
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                FirebaseCrashlytics.getInstance().recordException(e)
                                            }
                                        }
                                        3 -> {
                                            try {
                                                // Opens profile edit through a deep link rather than
                                                // a navigation action ID, with the same Crashlytics
                                                // reporting on failure.
                                                findNavController().navigate(
                                                    NavDeepLinkRequest.Builder
                                                        .fromUri("android-app://com.selrizo.profile/navigation_profile_edit".toUri())
                                                        .build()
                                                )
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                FirebaseCrashlytics.getInstance().recordException(e)
                                            }
                                        }
                                    }

                                }
                            })
                    }
                }
            }
        })
    }

    /**
     * Closes the logout dialog. The View parameter is passed in but not read.
     */
    private fun dismissDialog(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Closes the dialog, clears the stored UTM_SOURCE value and posts true to logoutClicked. The
     * logout itself is carried out by whatever observes that value on the activity-scoped view
     * model.
     */
    private fun logoutUser(dialog: Dialog, context: Context, fragment: SettingFragment, v: View) {
        dialog.dismiss()
        fragment.preferenceVM.clearDataValue(PrefKey.UTM_SOURCE)
        fragment.viewModel.logoutClicked.postValue(true)
    }

    /**
     * Finds something for the user to claim, either an NFT tied to the stored UTM source or the
     * first recommended voucher, and opens the claim screen with it as url-encoded JSON. Callers
     * show loading first; each response path here dismisses it. Does nothing if baseActivity is
     * null.
     */
    fun claimNftOrVoucher() {
        baseActivity?.let { activity ->
            val utmSource = apiHelper.utmSource
            // An empty utmSource, or the literal text "null", counts as absent and leads to the
            // voucher path, as does text that is not an Int.
            if (utmSource.isNotEmpty() && utmSource.isNotNull() && utmSource != "null" && utmSource.toIntOrNull() != null) {
                // The claim deep link carries the NFT detail JSON as code, plus the user's
                // auto_claim_bonus flag as auto.
                apiHelper.postNftDetail(activity, utmSource.toInt()) { response ->
                    try {
                        // If response is null, the !! throws a NullPointerException. The catch
                        // below records it, navigation is skipped, and loading is still dismissed.
                        findNavController().navigate(
                            NavDeepLinkRequest.Builder
                                .fromUri(
                                    "android-app://com.selrizo.lorneto/claimCode/true?code=${urlEncoder(
                                        toJson(response!!.data.detail_nft)
                                    )}&auto=${apiHelper.dataUser.auto_claim_bonus}".toUri()
                                ).build()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    dismissLoading()
                }
            } else {
                // The voucher lookup uses authToken, while the rest of this file sends
                // accessToken.
                apiHelper.getVoucherRecommendation(
                    activity,
                    apiHelper.authToken
                ) { response ->
                    if (response.data.isNotEmpty()) {
                        // Only the first recommended voucher is used. Its id_promo and code are
                        // wrapped in an NftDetailV2 with fixed values in the remaining fields, so
                        // the claim screen takes the same JSON shape as on the NFT path.
                        val prm = response.data[0]
                        val v = NftDetailV2(
                            prm.id_promo,
                            prm.code,
                            0,
                            1,
                            "0",
                            "0",
                            0,
                            0,
                            0,
                            0
                        )
                        try {
                            logError(this, "Voucher ${toJson(response.data)}")
                            findNavController().navigate(
                                NavDeepLinkRequest.Builder
                                    .fromUri(
                                        "android-app://com.selrizo.lorneto/claimCode/true?code=${urlEncoder(
                                            toJson(
                                                v
                                            )
                                        )}&auto=${apiHelper.dataUser.auto_claim_bonus}".toUri()
                                    ).build()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                        dismissLoading()
                    } else {
                        // With no vouchers, the response's rd text is shown as a toast and nothing
                        // opens.
                        UIExtensions.showToast(activity, response.rd)
                        dismissLoading()
                    }
                }
            }
        }
    }

    /**
     * Deferring navigateUp until the fragment is resumed keeps a back tap from navigating while
     * the fragment is not in the resumed state. The unused View parameter lets this be passed as a
     * click listener reference.
     */
    private fun navigateBack(v: View) = lifecycleScope.launchWhenResumed {
        findNavController().navigateUp()
    }

    /**
     * Checks the user's NFT status and opens the referral web view if the check passes. Loading is
     * shown only for logged-in users, where isLoginUser returns the string "1"; any other value
     * makes the call a no-op.
     */
    fun checkNftAndOpenReferral(token: String) {
        baseActivity?.let { activity ->
            if (apiHelper.isLoginUser() == "1") {
                showLoading()
                apiHelper.checkNftDetail(activity, token) { status, rCode, json ->
                    if (status) {
                        // On success, loading stays up; openReferralWebview dismisses it once the
                        // NFT config callback runs.
                        openReferralWebview()
                    } else {
                        // On failure, the json text from the check is shown as a snackbar and
                        // loading is cleared.
                        UIExtensions.showSnackBar(activity, json)
                        dismissLoading()
                    }
                }
            }
        }
    }

    /**
     * Fills every menu list and the footer, and sets up the referral banner. It must run after
     * binding exists, because it writes to binding views and first touches the lazy adapters.
     */
    private fun setupViews(activity: Activity) {
        binding.layoutToolbar.tvTitleToolbar.text = "Pengaturan dan Privasi"
        adapter.addList(SettingMenu.getListMenuAccount().toMutableList())
        // The adapter is filled before being attached to the RecyclerView, so the first layout
        // already shows the whole account list.
        binding.rvAccount.adapter = adapter
        logError(this, adapter.itemCount.toString())
        // The Cinta support list is filled only outside the lorneto build. There it stays hidden
        // with no adapter.
        if (Device.isLorneto()) {
            binding.rvSupportCinta.gone()
        } else {
            adapterSupportCinta.addList(SettingMenu.getListMenuSupportCinta().toMutableList())
            binding.rvSupportCinta.adapter = adapterSupportCinta
        }
        adapterSupportMitra.addList(SettingMenu.getListMenuSupportBusiness().toMutableList())
        binding.rvSupportMitra.adapter = adapterSupportMitra
        adapterSupport.addList(SettingMenu.getListMenuSupport().toMutableList())
        binding.rvSupport.adapter = adapterSupport
        logError(this, adapterSupport.itemCount.toString())
        // Produces text such as "AppName Version 1.2 (12)" from the app name, version name and
        // version code.
        binding.tvAppVersion.text =
            "${CommunicationValueManager.getInstance().appName} Version ${apiHelper.versionName} (${apiHelper.versionCode})"
        val entity = apiHelper.homeConfig
        // The banner appears only when homeConfig has a non-empty image_referral_general.
        if (entity.image_referral_general.isNotEmpty()) {
            binding.cvImage.visible()
            binding.ivBannerKodeSakti.load(activity, entity.image_referral_general)
            binding.cvImage.setOnSafeClickListener {
                // The tap goes through checkAsGuestDialog first; the NFT check runs inside its
                // callback.
                apiHelper.checkAsGuestDialog(activity) {
                    checkNftAndOpenReferral(apiHelper.accessToken)
                }
            }
        } else {
            binding.cvImage.gone()
            // Clearing the listener means a hidden banner keeps no click handler from an earlier
            // setup.
            binding.cvImage.setOnClickListener(null)
        }
    }

    /**
     * Builds the referral page URL from the base form fields plus the access token, then opens
     * RefferalWebviewActivity after the NFT config has been fetched. An exception while building
     * the URL is only printed.
     */
    private fun openReferralWebview() {
        baseActivity?.let { activity ->
            try {
                val baseUrl = apiHelper.getBaseUrlReferal(activity)
                val bForm = apiHelper.getBaseForm(activity)
                val url = "$baseUrl?user_id=${bForm.id_user}" +
                        "&id_kota=${bForm.id_kota}" +
                        "&location=${bForm.location}" +
                        "&uuid=${bForm.uuid}" +
                        "&version_code=${bForm.version_code}" +
                        "&version_name=${bForm.version_name}" +
                        "&via=${bForm.via}" +
                        "&token=${apiHelper.accessToken}"
                // Only the part before the token parameter is logged, so the access token is not
                // written to the log.
                logError(this, url.substringBefore("&token="))
                // The activity starts only from inside getNftConfig's callback, which also clears
                // the loading shown by checkNftAndOpenReferral.
                apiHelper.getNftConfig(activity) {
                    val intent = Intent(activity, RefferalWebviewActivity::class.java)
                    intent.putExtras(
                        RefferalWebviewActivity.sendBundle(
                            url
                        )
                    )
                    intent.putExtra("analytics_page", "nft_rank")
                    startActivity(intent)
                    dismissLoading()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Handles account-list taps. The empty check looks at the title, but the branch is chosen by
     * the menu id; an id with no matching branch does nothing.
     */
    override fun onClickListener(view: View, menu: SettingEntity) {
        logError(this, "Clicked ${menu.title.lowercase()}")
        if (menu.title.isNotEmpty())
            // The lorneto build also handles sticky_promo. The other build passes sbid, which needs
            // serverId to parse as an Int.
            if (Device.isLorneto()) {
                when (menu.id) {
                    "edit_profile" -> {
                        findNavController().navigate(
                            R.id.action_settingFragment_to_profileEditFragment
                        )
                    }
                    "share" -> {
                        // In both builds, share builds the payload from the stored user profile,
                        // with the server id used as user, shared item and owner. Nothing happens
                        // if no stored user is found.
                        baseActivity?.let { activity ->
                            val model = DataStoreHelper.getEatlineUserAwait(activity)
                            model?.let { m ->
                                shareViewModel.prepareData(
                                    currentUserId = m.serverId,
                                    currentSharedThing = m.serverId,
                                    currentPostingUrl = "",
                                    currentOwnerUsername = m.username,
                                    currentSharedOwnerType = m.accountType,
                                    currentPostCaption = m.bio,
                                    currentOwnerId = m.serverId,
                                    currentMetaImage = m.photo,
                                    currentShareType = 2,
                                    currentStatusBlocked = false,
                                    mShareListener = this
                                )
                                // postValue delivers openShare asynchronously on the main thread
                                // to whichever observer opens the share sheet.
                                shareViewModel.openShare.postValue(true)
                            }
                        }
                    }
                    "change_number" -> {
                        findNavController().navigate(
                            R.id.action_settingFragment_to_accountManageFragment
                        )
                    }
                    "sticky_promo" -> {
                        logError(this, "Clicked Sticky")
                        findNavController().navigate(
                            R.id.stickyPromoFragment
                        )
                    }
                }
            } else {
                when (menu.id) {
                    "edit_profile" -> {
                        findNavController().navigate(
                            R.id.action_settingFragment_to_profileEditFragment
                        )
                    }
                    "share" -> {
                        baseActivity?.let { activity ->
                            val model = DataStoreHelper.getEatlineUserAwait(activity)
                            model?.let { m ->
                                shareViewModel.prepareData(
                                    currentUserId = m.serverId,
                                    currentSharedThing = m.serverId,
                                    currentPostingUrl = "",
                                    currentOwnerUsername = m.username,
                                    currentSharedOwnerType = m.accountType,
                                    currentPostCaption = m.bio,
                                    currentOwnerId = m.serverId,
                                    currentMetaImage = m.photo,
                                    currentShareType = 2,
                                    currentStatusBlocked = false,
                                    mShareListener = this,
                                    currentReferrerId = m.serverId.toInt()
                                )
                                shareViewModel.openShare.postValue(true)
                            }
                        }
                    }
                    "change_number" -> {
                        findNavController().navigate(
                            R.id.action_settingFragment_to_accountManageFragment
                        )
                    }
                }
            }
        else
            Toast.makeText(requireContext(), "Menu Tidak Ada", Toast.LENGTH_SHORT).show()
    }

    /**
     * Expand state is kept inside the account adapter. Each support list's callback forwards to
     * its own adapter instead.
     */
    override fun onSetExpandedListener(view: View, menu: SettingEntity, isExpanded: Boolean) {
        adapter.setExpanded(menu, isExpanded)
    }

    /**
     * Inflates the binding without attaching it to the container, because the fragment framework
     * adds the returned root itself. It also switches the status bar to light for this screen.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        activity?.let { act -> StatusBar.changeToLightStatusBar(act) }
        return binding.root
    }

    /**
     * If baseActivity is null, neither the menus nor the back button listener are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { activity ->
            setupViews(activity)
            binding.layoutToolbar.ivBack.setOnClickListener(this::navigateBack)
        }
    }

    /**
     * Opens a URL in WebviewActivity, tagging the intent with an analytics page name. A failure to
     * start it is only logged.
     */
    fun openWebview(act: Activity, url: String, pageAnalytic: String) {
        try {
            val intent = Intent(act, WebviewActivity::class.java)
            intent.putExtras(WebviewActivity.sendBundle(url))
            intent.putExtra("analytics_page", pageAnalytic)
            startActivity(intent)
        } catch (e: Exception) {
            logError(this, "err ${e.message}")
        }
    }

    /**
     * The ShareListener callbacks are implemented with empty bodies, so share events from
     * ShareViewModel change nothing on this screen.
     */
    override fun onPostDeleted(postId: String) {
    }

    override fun onPostReported(postId: String, showProgressList: Boolean) {
    }

    override fun onProfileBlocked(userId: String) {
    }

    override fun onShareCountIncreased(postId: String) {
    }

    /**
     * Shows a custom logout confirmation dialog. It has a transparent window background so that
     * the layout's own shape shows, and it can be cancelled with back or an outside tap.
     */
    fun showLogoutDialog(context: Context) {
        val dialogBinding = DialogLogoutBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(dialogBinding.root)
            setCancelable(true)
        }.also { it.show() }
        // The subtitle is set after show(). findViewById works once setContentView has attached
        // the layout, and the text is rendered as HTML.
        dialog.findViewById<TextView>(R.id.subtitle)
            .text = setCustomeTextHTML(context.resources.getString(R.string.text_user_logout))
        dialogBinding.btnCancel
            .setOnClickListener {
                dismissDialog(dialog, it)
            }
        dialogBinding.btnLogout
            .setOnClickListener {
                // Passes this fragment so that logoutUser can reach its preference and
                // activity-scoped view models.
                logoutUser(dialog, context, fragment = this, it)
            }
    }

    /**
     * Handles support-list taps: in-app navigation, a review request, web pages whose URLs come
     * from the fetched app config, and the logout dialog.
     */
    private class SupportCallback(private val fragment: SettingFragment) : SettingMenuAdapter.Callback {

        override fun onClickListener(view: View, menu: SettingEntity) {
            if (menu.id.isNotEmpty()) {
                when (menu.id) {
                    "block_profile" -> { // Blokir Akun
                        fragment.findNavController().navigate(
                            R.id.blockAccountFragment
                        )
                    }
                    "block_content" -> { // Blokir Konten
                        fragment.findNavController().navigate(
                            R.id.blockContentFragment
                        )
                    }
                    "privacy" -> {
                        fragment.findNavController().navigate(
                            R.id.action_settingFragment_to_privacyFragment
                        )
                    }
                    "rate" -> { // Nilai Kami
                        // Posts reviewClicked true so that an activity-level observer can start
                        // the review flow.
                        fragment.lifecycleScope.launch {
                            fragment.viewModel.reviewClicked.postValue(true)
                        }
                    }
                    "help" -> {
                        // Each of these three web entries fetches the base app config, shows an
                        // error dialog if the fetch fails, and opens the page once the observed
                        // data arrives. The observer is bound to the activity.
                        fragment.baseActivity?.let { activity ->
                            fragment.firebaseVM.fetchBaseAppUpdate { ErrorHelper().showDialogError(activity) }
                                .observe(activity, Observer { data -> openCustomerSupport(activity, fragment, data) })
                        }
                    }
                    "ketentuan_layanan" -> {
                         fragment.baseActivity?.let { activity ->
                            fragment.firebaseVM.fetchBaseAppUpdate { ErrorHelper().showDialogError(activity) }
                                .observe(activity, Observer { data -> openTermsCondition(activity, fragment, data) })
                        }
                    }
                    "privacy_policy" -> {
                        fragment.baseActivity?.let { activity ->
                            fragment.firebaseVM.fetchBaseAppUpdate { ErrorHelper().showDialogError(activity) }
                                .observe(activity, Observer { data -> openPrivacyPolicy(activity, fragment, data) })
                        }
                    }
                    "recom_location" -> {
                        fragment.findNavController().navigate(
                            R.id.recommendationListFragment
                        )
                    }
                    "logout_profile" -> {
                        // The dialog is built with the fragment's context, so this entry needs the
                        // fragment to still be attached.
                        val context = fragment.requireContext()
                        fragment.showLogoutDialog(context)
                    }
                }
            } else
                Toast.makeText(fragment.requireContext(), "Menu Tidak Ada", Toast.LENGTH_SHORT).show()
        }

        override fun onSetExpandedListener(view: View, menu: SettingEntity, isExpanded: Boolean) {
            fragment.adapterSupport.setExpanded(menu, isExpanded)
        }

        /**
         * The config result is turned to text and parsed as JSON into a map; the
         * app_term_condition entry becomes the page URL.
         */
        private fun openTermsCondition(base: BaseActivity, fragment: SettingFragment, t: Any?) {
            val ret = jsonToMap(t.toString())
            val intent = Intent(base, WebviewActivity::class.java)
            intent.putExtras(WebviewActivity.sendBundle(ret["app_term_condition"].toString()))
            intent.putExtra("analytics_page", "definition")
            fragment.startActivity(intent)
        }

        /**
         * Same flow as openTermsCondition, but it reads app_privacy_policy and tags the page as
         * policy.
         */
        private fun openPrivacyPolicy(base: BaseActivity, fragment: SettingFragment, t: Any?) {
            val ret = jsonToMap(t.toString())
            val intent = Intent(base, WebviewActivity::class.java)
            intent.putExtras(WebviewActivity.sendBundle(ret["app_privacy_policy"].toString()))
            intent.putExtra("analytics_page", "policy")
            fragment.startActivity(intent)
        }

        /**
         * Same flow again, reading app_customer_support for the help page.
         */
        private fun openCustomerSupport(base: BaseActivity, fragment: SettingFragment, t: Any?) {
            val ret = jsonToMap(t.toString())
            val intent = Intent(base, WebviewActivity::class.java)
            intent.putExtras(WebviewActivity.sendBundle(ret["app_customer_support"].toString()))
            intent.putExtra("analytics_page", "support_center")
            fragment.startActivity(intent)
        }
    }

    /**
     * Handles business-partner taps. Each tap first fetches the store URLs for the merchant and
     * driver apps, then opens the one matching the menu id.
     */
    private class MitraCallback(private val fragment: SettingFragment) : SettingMenuAdapter.Callback {
        override fun onClickListener(view: View, menu: SettingEntity) {
            if (menu.id.isNotEmpty()) {
                fragment.baseActivity?.let { act ->
                    fragment.apiHelper.getUrlPlayStoreMerchantDriver(act) { merchant, driver ->
                        when (menu.id) {
                            "business_register" -> {
                                // business_register opens the merchant URL and driver_partner
                                // opens the driver URL. Any other id fetches the URLs but opens
                                // nothing.
                                Utility.open_url(act, merchant)
                            }
                            "driver_partner" -> {
                                Utility.open_url(act, driver)
                            }
                        }
                    }
                }
            } else Toast.makeText(fragment.requireContext(), "Menu Tidak Ada", Toast.LENGTH_SHORT)
                .show()
        }

        override fun onSetExpandedListener(view: View, menu: SettingEntity, isExpanded: Boolean) {
            fragment.adapterSupportMitra.setExpanded(menu, isExpanded)
        }
    }
    /**
     * Handles Cinta-list taps. It reads homeConfig on every tap, so the URLs reflect the latest
     * stored config.
     */
    private class CintaCallback(private val fragment: SettingFragment) : SettingMenuAdapter.Callback {
        override fun onClickListener(view: View, menu: SettingEntity) {
            val entity = fragment.apiHelper.homeConfig
            if (menu.id.isNotEmpty()) {
                when (menu.id) {
                    "tunjukkan_istimewamu" -> {
                        val act = fragment.requireActivity()
                        fragment.openWebview(act, entity.menu_tunjukkan_istimewamu, "page_tunjukkan_istimewa")
                    }
                    "sticky_promo" -> {
                        val act = fragment.requireActivity()
                        fragment.openWebview(act, entity.menu_sticky_promo, "page_sticky_promo")
                    }
                    "nft" -> {
                        // A flag_new_post of 0 opens the page at menu_kode_sakti. Any other value
                        // builds the same referral URL as openReferralWebview and opens it in
                        // RefferalWebviewActivity.
                        if (fragment.apiHelper.dataUser.flag_new_post == 0) {
                            val act = fragment.requireActivity()
                            fragment.openWebview(act, entity.menu_kode_sakti, "page_kode_sakti")
                        } else {
                            try {
                                val baseUrl = fragment.apiHelper.getBaseUrlReferal(fragment.requireActivity())
                                val bForm = fragment.apiHelper.getBaseForm(fragment.requireActivity())
                                val url = "$baseUrl?user_id=${bForm.id_user}" +
                                        "&id_kota=${bForm.id_kota}" +
                                        "&location=${bForm.location}" +
                                        "&uuid=${bForm.uuid}" +
                                        "&version_code=${bForm.version_code}" +
                                        "&version_name=${bForm.version_name}" +
                                        "&via=${bForm.via}" +
                                        "&token=${fragment.apiHelper.accessToken}"
                                // As in openReferralWebview, the log gets only the part of the URL
                                // before the token.
                                logError(this, url.substringBefore("&token="))
                                // No loading is shown on this path, so there is none to dismiss
                                // when the callback opens the activity.
                                fragment.apiHelper.getNftConfig(fragment.requireActivity()) {
                                    val intent = Intent(fragment.requireContext(), RefferalWebviewActivity::class.java)
                                    intent.putExtras(
                                        RefferalWebviewActivity.sendBundle(
                                            url
                                        )
                                    )
                                    intent.putExtra("analytics_page", "nft_rank")
                                    fragment.startActivity(intent)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } else Toast.makeText(fragment.requireContext(), "Menu Tidak Ada", Toast.LENGTH_SHORT)
                .show()
        }

        override fun onSetExpandedListener(view: View, menu: SettingEntity, isExpanded: Boolean) {
            fragment.adapterSupportCinta.setExpanded(menu, isExpanded)
        }
    }

    companion object {
        /**
         * Returns a new fragment with no arguments; all of its state is loaded when its view is
         * created.
         */
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }
}

/*
 * Shows one mission's progress and reward, lets the user claim that reward, and copies or shares
 * its promo code. The mission arrives as a navigation argument in onCreateView, and onViewCreated
 * fills the bound views from it, counting finished entries for the progress ring and picking which
 * layouts to show from the reward status. A claim tap posts a form through the shared view model;
 * on success the returned code is written back into mission, so later copy and share clicks read
 * the new code. Copy, share and dismiss clicks all route through onClick.
 */
package com.selrizo.lorneto.ui.voucher

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.models.configs.ShareConfig
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.MissionSkAdapter
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.form.MisiForm
import com.selrizo.lorneto.core.data.response.Mission
import com.selrizo.lorneto.core.data.response.MissionList
import com.selrizo.lorneto.core.data.response.MisiClaimResponse
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toString
import com.selrizo.lorneto.databinding.FragmentP3kBinding
import com.selrizo.lorneto.utils.RC
import com.bm.aci.chat.core.copy
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

/**
 * The mission is kept in a mutable field instead of being read from args each time, because the
 * claim callback updates its promo code and the click handlers read that field.
 */
class P3kFragment : BaseFragment() {
    lateinit var binding: FragmentP3kBinding
    val args : P3kFragmentArgs by navArgs()
    /**
     * An empty Mission keeps the field non-null when the navigation argument is absent, so the
     * view setup can read nested fields without null checks.
     */
    var mission: Mission = Mission()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentP3kBinding.inflate(inflater,container,false)

        // Runs before binding.root is returned, so mission already holds the argument when
        // onViewCreated reads it.
        if (args.mission!=null) mission = args.mission!!

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup, including every click listener, runs only when baseActivity is non-null;
        // otherwise the views keep their layout defaults.
        baseActivity?.let { b ->
            val filterResults: java.util.ArrayList<MissionList> =
                java.util.ArrayList<MissionList>()
            // Only entries whose status_misi is 1 count toward progress; every other value is left
            // out of the completed count.
            for (misi in mission.list_misi) {
                if (misi.status_misi == 1) {
                    filterResults.add(misi)
                }
            }
            // Percent is computed in doubles and truncated, e.g. 3 finished out of jumlah_misi 4
            // gives 0.75 * 100 = 75, and remaining becomes 4 - 3 = 1.
            val progress =
                ((filterResults.size.toDouble() / mission.detail_misi.jumlah_misi.toDouble()) * 100).toInt()
            val remaining: Int = mission.detail_misi.jumlah_misi - filterResults.size


            binding.apply {
                tvName.text = mission.detail_misi.nama_misi
                tvNameClaim.text = mission.detail_misi.nama_misi
                tvDesc.text = mission.detail_misi.deskripsi_misi
                tvTitle.text = mission.detail_reward.deskripsi_reward
                tvNominalProgress.text = mission.detail_reward.deskripsi_reward
                tvNominal.text = mission.detail_reward.deskripsi_reward
                tvTitleClaim.text = mission.detail_reward.deskripsi_reward
                tvCode.text = mission.detail_reward.kode_promo
                tvCodeClaim.text = mission.detail_reward.kode_promo
                tvTotalReward.text = mission.detail_reward.total_reward

                val adapter = MissionSkAdapter(mission.detail_misi.syarat_ketentuan)
                rvSkP3k.adapter = adapter

                // The stored date string is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and
                // reformatted as "dd MMM yyyy" before being inserted into the HTML string
                // resource.
                val missionDate = FormatDateTime.parse(mission.detail_reward.tanggal_maks_penggunaan, "yyyy-MM-dd HH:mm:ss")
                val missionFormatDate = FormatDateTime.format(missionDate,"dd MMM yyyy")
                tvEd.text = HtmlCompat.fromHtml(
                    String.format(b.resources.getString(R.string.text_success_claim_mission_ed), missionFormatDate),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )

                tvSubtitle.text = HtmlCompat.fromHtml(
                    String.format(b.resources.getString(R.string.text_mission_p3k),"${remaining.toString().toString("0")}"),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
                // Turning the ring just over half a turn about its Y axis mirrors it, so the
                // filled arc runs the other way around.
                progressCircular.progress = progress
                progressCircular.rotationY = 181f

                val colorInt = ContextCompat.getColor(b, R.color.p_50) // returns an integer in ARGB format: 0xAARRGGBB
                val colorHex = Integer.toHexString(colorInt and 0x00FFFFFF) // returns hexadecimal string without alpha: RRGGBB
                val strColor = "#$colorHex"

                // The format string receives three values in order: the color as "#RRGGBB", the
                // finished count and the total jumlah_misi.
                tvProgress.text = HtmlCompat.fromHtml(
                    String.format(b.resources.getString(R.string.text_total_mission),
                        strColor,
                        filterResults.size.toString(),mission.detail_misi.jumlah_misi.toString()),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )

                // This fragment is the listener for all six views, so every click here ends up in
                // onClick and is told apart by view id.
                btnShare.setOnClickListener(this@P3kFragment)
                icShare.setOnClickListener(this@P3kFragment)

                btnCopy.setOnClickListener(this@P3kFragment)
                icCopy.setOnClickListener(this@P3kFragment)

                btnNext.setOnClickListener(this@P3kFragment)
                icCancel.setOnClickListener(this@P3kFragment)

                // The claim button uses its own listener and calls setupMissionClaim directly
                // rather than going through onClick.
                btnClaim.setOnSafeClickListener {
                    setupMissionClaim(b)
                }

                // Only status 1 shows the claim button and hides share, claim code and next;
                // statuses 2, 3 and 0 change just four layouts and leave the rest as the layout
                // defines them.
                when(mission.detail_reward.status_reward.toInt()){
                    1 -> {
                        lytProgress.visible()
                        lytClaimed.gone()
                        icShare.gone()
                        lytClaimCode.gone()
                        btnClaim.visible()
                        btnNext.gone()
                        lytProgressClaim.gone()
                        lytReadyToClaim.visible()
                    }
                    2 -> {
                        lytProgress.visible()
                        lytClaimed.gone()
                        lytProgressClaim.gone()
                        lytReadyToClaim.visible()
                    }
                    3 -> {
                        lytProgress.visible()
                        lytClaimed.gone()
                        lytProgressClaim.visible()
                        lytReadyToClaim.gone()
                    }
                    // Status 0 sets the same four layouts as status 3.
                    0 -> {
                        lytProgress.visible()
                        lytClaimed.gone()
                        lytProgressClaim.visible()
                        lytReadyToClaim.gone()
                    }
                    else -> {
                        // Any status other than 0 to 3 hides the progress layout and shows the
                        // claimed layout.
                        lytProgress.gone()
                        lytClaimed.visible()
                        lytProgressClaim.visible()
                        lytReadyToClaim.gone()
                    }
                }
            }
        }
    }

    fun setupMissionClaim(b: BaseActivity){
        // The base form supplies uuid and both version fields, which are copied into MisiForm
        // alongside the base itself; version_code is converted with toInt.
        val base = apiHelper.getBaseForm(b)

        // Location is sent as one "latitude,longitude" string, e.g. latitude 1.5 and longitude
        // 2.25 become "1.5,2.25".
        val data = MisiForm(
            base,
            uuid = base.uuid,
            version_name = base.version_name,
            version_code = base.version_code.toInt(),
            location = apiHelper.dataLocation.latitude.toString()+","+apiHelper.dataLocation.longitude.toString()
        )

        // The observer is tied to this fragment's view lifecycle, so it is removed when the
        // view is destroyed. Each claim tap adds one more observer while the view is alive.
        mainVM.postMissionClaim(apiHelper.accessToken, form = data).observe(viewLifecycleOwner, callBack@{
            handleApiCallback(this, b, it, true, object :
                RemoteCallback<String> {
                // Both RemoteCallback methods are empty, so any result is acted on only through
                // the response lambda below.
                override fun do_callback(id: Int, t: String) {
                }

                override fun failed_callback(id: Int, t: String) {

                }

            }, {resp: MisiClaimResponse?, code: Int ->
                if (resp!=null){
                    // A SUCCESS code without data leaves the screen unchanged.
                    if (code == RC().SUCCESS){
                        if (resp.data != null){
                            // The new code is saved into mission as well as shown, because copy
                            // and share read mission.detail_reward.kode_promo, not the text view.
                            mission.detail_reward.kode_promo = resp.data.kode_promo
                            binding.tvCodeClaim.text = resp.data.kode_promo
                            // Showing the claimed layout and hiding progress here mirrors the
                            // default branch of the status switch in onViewCreated without
                            // reloading the mission.
                            binding.lytClaimed.visible()
                            binding.lytProgress.gone()
                        }
                    }else if (code == RC().NOT_FOUND){
                        resp?.let {
                            resp.rd?.let { rd -> UIExtensions.showToast(b, rd) }
                        }
                    }
                }

            })
        })

    }

    /**
     * Clicks on unrecognised views, or any click while baseActivity is null, get no copy, share or
     * dismiss action; only the unrecognised-view case reaches super.onClick.
     */
    override fun onClick(v: View?) {
        baseActivity?.let {b->
            when (v?.id) {
                R.id.btn_copy,R.id.ic_copy -> {
                    b.copy(mission.detail_reward.kode_promo)
                }
                // Both the next button and the cancel icon just pop this screen off the back
                // stack.
                R.id.btn_next,R.id.ic_cancel -> {
                    findNavController().popBackStack()
                }
                R.id.btn_share,R.id.ic_share -> {
                    try {
                        val gson = Gson()
                        // The share text comes from the remote config value "share_config", parsed
                        // by Gson into ShareConfig.
                        val strShare: String = FirebaseHelper.getStringConfig("share_config")
                        val data = gson.fromJson(strShare, ShareConfig::class.java)
                        val shareString: String
                        val shareLink = data?.share_reward
                        // The string resource is the fallback when the config parses to null or
                        // has no share_reward.
                        shareString = if (data == null || shareLink == null) {
                            String.format(
                                b.resources.getString(R.string.text_share_code_mission),
                                mission.detail_reward.kode_promo
                            )
                        } else {
                            // Every "#shareLink" placeholder in the configured text is replaced
                            // with the promo code.
                            shareLink.replace(
                                "#shareLink",
                                mission.detail_reward.kode_promo
                            )

                        }
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString)
                        // The extra "fromSelf" is put on the send intent alongside the text.
                        shareIntent.putExtra("fromSelf", true)
                        startActivity(Intent.createChooser(shareIntent, "Bagikan ke"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                else -> super.onClick(v)
            }
        }
    }

}

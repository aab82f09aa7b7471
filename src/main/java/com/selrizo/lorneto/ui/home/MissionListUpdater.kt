/*
 * Updates the home screen's P3K mission shortcut from a mission response and its status code. On
 * success it shows the shortcut, stores the data on the fragment, and picks the icon and countdown
 * deadline. On not found it hides the shortcut.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.MisiResponse
import com.selrizo.lorneto.utils.RC

class MissionListUpdater(private val fragment: HomeFragment, private val activity: BaseActivity) : (MisiResponse?, Int) -> Unit {
    override fun invoke(p1: MisiResponse?, p2: Int) {
        updateMissionView(p1, p2)
    }
    fun updateMissionView(response: MisiResponse?, i: Int) {
        // A new RC instance is created for each check, and its constants are compared with the
        // incoming code.
        val status = RC().SUCCESS
        if (i == status) {
            fragment.binding.lytP3KShortcutMove.visible()
            // A null response or null data leaves the shortcut visible but unchanged, and no
            // countdown starts.
            response?.data?.let { data ->
                fragment.mission = data

                val done = data.list_misi
                    .filter { it.status_misi == 1 }
                // Only one or two completed missions change the icon here; zero, three or more
                // keep the current image unless the reward step below replaces it.
                when (done.size) {
                    1 -> fragment.binding.p3KShortcut.setImageResource(R.drawable.ic_claim_1per3_p3k)
                    2 -> fragment.binding.p3KShortcut.setImageResource(R.drawable.ic_claim_2per3_p3k)
                }

                // This runs after the progress icon, so reward status 1 or 2 overrides it. For
                // example, two done missions with status 0 keep the 2/3 icon and count down to
                // periode_misi_akhir, while status 2 shows the ready icon and counts down to
                // tanggal_maks_penggunaan.
                when (data.detail_reward.status_reward.toInt()) {
                    0 -> {
                        fragment.startExpiryCountdown(
                            activity,
                            data.detail_misi.periode_misi_akhir
                        )
                    }
                    1 -> {
                        fragment.binding.p3KShortcut.setImageResource(R.drawable.ic_claim_voucher_p3k)
                        fragment.startExpiryCountdown(
                            activity,
                            data.detail_reward.tanggal_maks_penggunaan
                        )
                    }
                    2 -> {
                        fragment.binding.p3KShortcut.setImageResource(R.drawable.ic_claim_ready_p3k)
                        fragment.startExpiryCountdown(
                            activity,
                            data.detail_reward.tanggal_maks_penggunaan
                        )
                    }
                    else -> {
                        // In the fallback branch the 0/0 icon is set only when there are no
                        // missions at all; otherwise the progress icon stays.
                        if (data.list_misi.isEmpty()) {
                            fragment.binding.p3KShortcut.setImageResource(R.drawable.ic_claim_0per0_p3k)
                        }
                        fragment.startExpiryCountdown(
                            activity,
                            data.detail_misi.periode_misi_akhir
                        )
                    }
                }
            }
        } else if (i == RC().NOT_FOUND) {
            fragment.binding.lytP3KShortcutMove.gone()
            response?.let {
                it.data
            }
        }
    }
}

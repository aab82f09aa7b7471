/*
 * Shows the mission section of the profile from a mission response and a result code. Nothing
 * changes unless the code is RC().SUCCESS and the response is non-null. When progress has reached
 * maxprogress, the section is hidden. Otherwise the section is shown, the mission list is ordered
 * and flagged for visibility, the progress bar and an HTML info message are set, and the list is
 * bound to a SettingMissionAdapter. That adapter routes row taps to MissionClickCallback, and
 * links in the message go to SaldoNavigator.
 */
package com.selrizo.profile.fragments

import android.app.Activity
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.handleUrlClicks
import com.selrizo.profile.R
import com.selrizo.profile.adapter.SettingMissionAdapter
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.MissionResponse
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.utils.RC

class MissionResponseHandler(
    private val fragment: ProfileFragment,
    private val activity: Activity
) : (MissionResponse?, Int) -> Unit {
    override fun invoke(response: MissionResponse?, i: Int) {
        showMissions(response, i)
    }

    private fun showMissions(response: MissionResponse?, i: Int) {
        if (i == RC().SUCCESS) {
            if (response != null) {

                val context = activity
                if (response.data.progress == response.data.maxprogress) {
                    fragment.binding.lytMission.gone()
                } else {
                    with(UIExtensions) { fragment.binding.lytMission.visible() }

                    // The list starts in descending id order. That order is kept only when the
                    // bonus has been claimed.
                    val listmission = response.data.detail.sortedByDescending { it.id }.toMutableList()
                    listmission.sortedBy { it.complete }
                    // When the bonus is unclaimed, the list is rebuilt in ascending id order in
                    // place, so the adapter below shows ids from lowest to highest.
                    if (!response.data.is_klaim_bonus_poin) {
                        val sortedById = listmission.sortedBy { it.id }
                        listmission.clear()
                        listmission.addAll(sortedById)
                    }
                    // This guard skips the percentage division when maxprogress is 0. In that case
                    // the progress bar and message are left as they were.
                    if (response.data.maxprogress > 0) {
                        // Worked example: progress 1 with maxprogress 3 gives 33.33, which toInt
                        // truncates to 33 percent.
                        val persenprogress =
                            ((response.data.progress.toDouble() / response.data.maxprogress.toDouble()) * 100)
                        fragment.binding.lineProgress.setProgressCompat(
                            persenprogress.toInt(),
                            true
                        )
                        // This is the number of steps still missing. For example, maxprogress 4
                        // with progress 1 leaves 3.
                        val sisaSpent = response.data.maxprogress - response.data.progress
                        val formatbonus = Locales.moneyNoFraction(response.data.bonus.toString(), false)
                        val isClaimPoint = response.data.is_klaim_bonus_poin

                        // mission visibility depends on whether the bonus points were claimed
                        if (isClaimPoint) {
                            // With the bonus claimed, completed missions other than id 1 are shown
                            // and id 1 is hidden. Incomplete missions keep whatever isVisible they
                            // already had.
                            listmission.filter { it.complete && it.id != 1 }.map { it.isVisible = true }
                            listmission.filter { it.id == 1 }.map { it.isVisible = false }
                        } else {
                            // With the bonus unclaimed, only the mission with id 1 is flagged
                            // visible.
                            listmission.filter { it.id == 1 }.map { it.isVisible = true }
                            listmission.filter { it.id != 1 }.map { it.isVisible = false }
                        }
                        // The first matching case picks the message. Claimed and complete gets the
                        // success text with the saldo deep link. Unclaimed at progress 2 gets the
                        // claim text. Unclaimed at progress 1 or less gets the claim info text
                        // with one fewer remaining step: maxprogress 4 and progress 1 show 2.
                        // Every other case shows the plain remaining count.
                        val message = if (isClaimPoint && response.data.progress == response.data.maxprogress) {
                            String.format(
                                context.resources.getString(R.string.msg_info_mission_success),"android-app://com.selrizo.lorneto/saldo/general", formatbonus)
                        } else if (!isClaimPoint && response.data.progress == 2) {
                            String.format(
                                context.resources.getString(R.string.msg_claim_mission), formatbonus)
                        } else if (!isClaimPoint && response.data.progress <= 1) {
                            String.format(
                                context.resources.getString(R.string.msg_claim_info_mission),
                                sisaSpent - 1,
                                formatbonus
                            )
                        } else {
                            String.format(
                                context.resources.getString(R.string.msg_info_mission),
                                sisaSpent,
                                formatbonus
                            )
                        }
                        // The formatted string is rendered as HTML. Any link click inside it goes
                        // to SaldoNavigator, which ignores the clicked URL.
                        fragment.binding.info2.text = message.setCustomeTextHTML()
                        fragment.binding.info2.handleUrlClicks(SaldoNavigator(fragment))
                    }

                    // The adapter receives a copy of the ordered list, so later changes to
                    // listmission do not reach it.
                    val adapter = SettingMissionAdapter(context, listmission.toMutableList(), MissionClickCallback(fragment))
                    fragment.binding.rvMission.adapter = adapter
                }
            }
        }
    }
}

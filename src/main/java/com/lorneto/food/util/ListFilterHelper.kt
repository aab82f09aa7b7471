/*
 * Builds and shows a bottom-sheet sort-and-filter dialog, reports each choice to a listener and
 * logs it as an analytics event. openFilterDialog inflates the layout and hides the options the
 * caller turns off. It then wires listeners on the sort radio group, the distance radio group and
 * three criteria chips, and only after that restores the caller's current sort, distance and
 * criteria. Sort and distance changes reach the listener at once, while criteria collect in a
 * local list that is handed over only when Apply is pressed. Because the listeners are attached
 * before the restore, restoring fills the criteria list, and a recognised sort or distance value
 * also fires its callback and log event.
 */
package com.lorneto.food.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lorneto.food.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; everything lives in the companion object, so callers use
 * openFilterDialog without creating an instance.
 */
class ListFilterHelper {

    /**
     * Callbacks the dialog drives. The order and distance callbacks fire as soon as a radio button
     * becomes checked; the two post-action callbacks fire only after Apply, in order and about 300
     * ms apart.
     */
    interface ListFilterListener {
        /**
         * Receives one of the keys resto_terbaru, rating, jarak or harga, the same keys that
         * currentFilterUrutan is matched against.
         */
        fun onOrderByChanged(orderBy: String)

        /**
         * Receives 3000, 5000 or 10000, the same values recognised in currentFilterRange; the
         * logged item ids pair 3000 with 3km, so the values are metres.
         */
        fun onDistanceFilterChanged(distance: Int)

        /**
         * Called first on Apply with the criteria currently checked, in the order they were
         * checked; the list is empty when no chip is checked.
         */
        fun onFirstPostActions(filter: List<String>)

        /**
         * Called after onFirstPostActions and the 300 ms delay with the same list, just before the
         * dialog is dismissed.
         */
        fun onSecondPostActions(filter: List<String>)
    }

    companion object {
        /**
         * Open the filter dialog
         * @param context Context
         * @param apiHelper Helper passed along to Firebase event logging
         * @param lifecycleScope Scope in which the apply actions run
         * @param expandDialog Whether the dialog opens expanded at half the screen height
         * @param analyticsPageName For tracking screen name
         * @param showOrderByRangeOpt Whether we want to display Order By Range option
         * @param showOrderByPriceOpt Whether we want to display Order By Price option
         * @param showOrderByRatingOpt Whether we want to display Order By Rating option
         * @param showCriteriaOpt Whether we want to display criteria option
         * @param showCriteriaOpenOpt Whether we want to display Open criteria in criteria option
         * @param showCriteriaPromoOpt Whether we want to display Promo criteria in criteria option
         * @param showFilterByRange Whether we want to display Filter By Range option
         * @param currentFilterUrutan Load initial value of urutan
         * @param currentListFilterStatus Load initial value of status
         * @param currentFilterRange Load initial value of filterRange
         * @param listener Receives the chosen order, range and criteria
         */
        fun openFilterDialog(
            context: Context,
            apiHelper: ApiHelper,
            lifecycleScope: CoroutineScope,
            expandDialog: Boolean,
            analyticsPageName: String,
            showOrderByRangeOpt: Boolean,
            showOrderByPriceOpt: Boolean,
            showOrderByRatingOpt: Boolean,
            showCriteriaOpt: Boolean,
            showCriteriaOpenOpt: Boolean,
            showCriteriaPromoOpt: Boolean,
            showFilterByRange: Boolean,
            currentFilterUrutan: String,
            currentListFilterStatus: List<String>,
            currentFilterRange: Int,
            listener: ListFilterListener
        ) {
            // A fresh dialog and view tree are built on every call, so nothing carries over
            // between openings except what the caller passes back in.
            val dialogBox = BottomSheetDialog(context, R.style.BottomSheetDialog)
            val contentView = dialogBox.layoutInflater.inflate(R.layout.dialog_sort_filter, null)
            dialogBox.setContentView(contentView)

            val displayMetrics = context.resources.displayMetrics

            val nestedScroll = dialogBox.findViewById<NestedScrollView>(R.id.nested_filter)

            // Only the scroll area is resized. With expandDialog it is fixed at half the screen
            // height, truncated to whole pixels: a 2401 px screen gives 1200 px. Otherwise it
            // wraps its content. Both steps are skipped if the view is not found.
            val layoutParams = nestedScroll?.layoutParams
            layoutParams?.height = if (expandDialog) {
                (displayMetrics!!.heightPixels * 0.5).toInt()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Asks for a new layout pass so the changed height takes effect, since editing the
            // layoutParams object in place does not trigger one.
            nestedScroll?.requestLayout()

            // Criteria keys chosen through the chips. The chip listeners fill it, including during
            // the restore below, and the Apply button reads it.
            val listFilterStatus: MutableList<String> = mutableListOf()

            // Turned-off options are hidden with gone, which also frees their space; the views
            // stay in the tree and are still looked up and restored below.
            if (!showOrderByRangeOpt) {
                dialogBox.findViewById<AppCompatRadioButton>(R.id.rd_range)?.gone()
            }
            if (!showOrderByPriceOpt) {
                dialogBox.findViewById<AppCompatRadioButton>(R.id.rd_price)?.gone()
            }
            if (!showOrderByRatingOpt) {
                dialogBox.findViewById<AppCompatRadioButton>(R.id.rd_rating)?.gone()
            }
            // Without criteria, the label and the whole chip group are hidden. Otherwise only the
            // open and promo chips can be hidden one by one; the rating chip has no flag and is
            // never hidden here.
            if (!showCriteriaOpt) {
                dialogBox.findViewById<TextView>(R.id.info2)?.gone()
                dialogBox.findViewById<ChipGroup>(R.id.chip_group)?.gone()
                // The divider uses invisible rather than gone, so it keeps its space in the
                // layout; view2 below works the same way.
                dialogBox.findViewById<View>(R.id.view1)?.invisible()
            } else {
                if (!showCriteriaOpenOpt) {
                    dialogBox.findViewById<Chip>(R.id.chip_open)?.gone()
                }
                if (!showCriteriaPromoOpt) {
                    dialogBox.findViewById<Chip>(R.id.chip_promo)?.gone()
                }
            }
            if (!showFilterByRange) {
                dialogBox.findViewById<View>(R.id.view2)?.invisible()
                dialogBox.findViewById<ConstraintLayout>(R.id.lyt_range)?.gone()
            }

            // The sort buttons are fetched whether visible or not, so the restore step can set
            // them either way.
            val rdRange = dialogBox.findViewById<AppCompatRadioButton>(R.id.rd_range)
            val rdRating = dialogBox.findViewById<AppCompatRadioButton>(R.id.rd_rating)
            val rdNewest = dialogBox.findViewById<AppCompatRadioButton>(R.id.rd_newest)
            val rdPrice = dialogBox.findViewById<AppCompatRadioButton>(R.id.rd_price)

            val radioGroup = dialogBox.findViewById<RadioGroup>(R.id.radio_group)
            // Maps the newly checked button to an order key and logs the matching sort item id
            // before calling the listener. An id matching none of the four, such as -1 when the
            // group is cleared, does nothing.
            radioGroup?.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.rd_newest) {
                    logPickItemEvent(
                        radioGroup.context,
                        apiHelper,
                        analyticsPageName,
                        "radio_button_selected",
                        "sort_by_time_desc"
                    )
                    listener.onOrderByChanged("resto_terbaru")
                } else if (checkedId == R.id.rd_rating) {
                    logPickItemEvent(
                        radioGroup.context,
                        apiHelper,
                        analyticsPageName,
                        "radio_button_selected",
                        "sort_by_rating_desc"
                    )
                    listener.onOrderByChanged("rating")
                } else if (checkedId == R.id.rd_range) {
                    logPickItemEvent(
                        radioGroup.context,
                        apiHelper,
                        analyticsPageName,
                        "radio_button_selected",
                        "sort_by_distance_asc"
                    )
                    listener.onOrderByChanged("jarak")
                } else if (checkedId == R.id.rd_price) {
                    logPickItemEvent(
                        radioGroup.context,
                        apiHelper,
                        analyticsPageName,
                        "radio_button_selected",
                        "sort_by_price_asc"
                    )
                    listener.onOrderByChanged("harga")
                }
            }

            // Restores the caller's sort. The group listener is already attached, so checking a
            // button here also logs and calls onOrderByChanged with the same key. An unknown key
            // leaves every sort button unchecked.
            when (currentFilterUrutan) {
                "resto_terbaru" -> {
                    rdNewest?.isChecked = true
                    rdRating?.isChecked = false
                    rdRange?.isChecked = false
                    rdPrice?.isChecked = false
                }
                "rating" -> {
                    rdRating?.isChecked = true
                    rdNewest?.isChecked = false
                    rdRange?.isChecked = false
                    rdPrice?.isChecked = false
                }
                "jarak" -> {
                    rdRange?.isChecked = true
                    rdRating?.isChecked = false
                    rdNewest?.isChecked = false
                    rdPrice?.isChecked = false
                }
                "harga" -> {
                    rdPrice?.isChecked = true
                    rdNewest?.isChecked = false
                    rdRange?.isChecked = false
                    rdRating?.isChecked = false
                }
                else -> {
                    rdRating?.isChecked = false
                    rdNewest?.isChecked = false
                    rdRange?.isChecked = false
                    rdPrice?.isChecked = false
                }
            }

            // Distance choices; the listener below turns each one into metres.
            val set3 = dialogBox.findViewById<AppCompatRadioButton>(R.id.cb_3)
            val set5 = dialogBox.findViewById<AppCompatRadioButton>(R.id.cb_5)
            val set10 = dialogBox.findViewById<AppCompatRadioButton>(R.id.cb_10)

            val rgRange = dialogBox.findViewById<RadioGroup>(R.id.radio_group_range)
            // Each distance button logs its item id and passes its distance to
            // onDistanceFilterChanged, for example cb_5 gives 5000. Any other id is ignored.
            rgRange?.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == R.id.cb_3) {
                    logPickItemEvent(
                        rgRange.context,
                        apiHelper,
                        analyticsPageName,
                        "radio_button_selected",
                        "distance_less_than_3km"
                    )
                    listener.onDistanceFilterChanged(3000)
                } else if (checkedId == R.id.cb_5) {
                    logPickItemEvent(
                        rgRange.context,
                        apiHelper,
                        analyticsPageName,
                        "radio_button_selected",
                        "distance_less_than_5km"
                    )
                    listener.onDistanceFilterChanged(5000)
                } else if (checkedId == R.id.cb_10) {
                    logPickItemEvent(
                        rgRange.context,
                        apiHelper,
                        analyticsPageName,
                        "radio_button_selected",
                        "distance_less_than_10km"
                    )
                    listener.onDistanceFilterChanged(10000)
                }
            }

            // Restores the caller's distance by exact match. Any other value, such as 0 or 4000,
            // leaves no distance checked, while a matching value fires the range listener once.
            when (currentFilterRange) {
                3000 -> {
                    set3?.isChecked = true
                    set5?.isChecked = false
                    set10?.isChecked = false
                }
                5000 -> {
                    set5?.isChecked = true
                    set3?.isChecked = false
                    set10?.isChecked = false
                }
                10000 -> {
                    set10?.isChecked = true
                    set3?.isChecked = false
                    set5?.isChecked = false
                }
                else -> {
                    set3?.isChecked = false
                    set5?.isChecked = false
                    set10?.isChecked = false
                }
            }

            // The chip listener adds its key when checked and removes it when unchecked, then logs
            // checked or unchecked with its own item id. A chip's listener fires only on a real
            // change of state, so while the chip starts unchecked its key is in the list exactly
            // when the chip is checked.
            val chipOpen = dialogBox.findViewById<Chip>(R.id.chip_open)
            chipOpen?.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                val statusLog: String
                if (isChecked) {
                    listFilterStatus.add("sedang_buka")
                    statusLog = "checked"
                } else {
                    listFilterStatus.remove("sedang_buka")
                    statusLog = "unchecked"
                }
                logPickItemEvent(
                    chipOpen.context,
                    apiHelper,
                    analyticsPageName,
                    statusLog,
                    "criteria_open"
                )
            }

            // Same pattern as the open chip, for the resto_promo key and the criteria_promo item
            // id.
            val chipPromo = dialogBox.findViewById<Chip>(R.id.chip_promo)
            chipPromo?.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                val statusLog: String
                if (isChecked) {
                    listFilterStatus.add("resto_promo")
                    statusLog = "checked"
                } else {
                    listFilterStatus.remove("resto_promo")
                    statusLog = "unchecked"
                }
                logPickItemEvent(
                    chipPromo.context,
                    apiHelper,
                    analyticsPageName,
                    statusLog,
                    "criteria_promo"
                )
            }

            // Same pattern for the rating_4+ key; this chip stays visible whenever the criteria
            // section is shown.
            val chipRating4OrMore = dialogBox.findViewById<Chip>(R.id.chip_rating)
            chipRating4OrMore?.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                val statusLog: String
                if (isChecked) {
                    listFilterStatus.add("rating_4+")
                    statusLog = "checked"
                } else {
                    listFilterStatus.remove("rating_4+")
                    statusLog = "unchecked"
                }
                logPickItemEvent(
                    chipRating4OrMore.context,
                    apiHelper,
                    analyticsPageName,
                    statusLog,
                    "criteria_rating_4+"
                )
            }

            // Restores criteria by checking chips after their listeners exist, which is what puts
            // the keys into listFilterStatus. Unknown entries are skipped, and a repeated entry
            // changes nothing because the chip is already checked. A chip hidden by its show flag
            // is still checked here if it is listed.
            for (item in currentListFilterStatus) {
                when (item) {
                    "sedang_buka" -> {
                        chipOpen?.isChecked = true
                    }
                    "resto_promo" -> {
                        chipPromo?.isChecked = true
                    }
                    "rating_4+" -> {
                        chipRating4OrMore?.isChecked = true
                    }
                }
            }

            // Apply is the only place the criteria list leaves the dialog; sort and distance have
            // already been reported by then.
            val btnApply = dialogBox.findViewById<Button>(R.id.btn_request)

            btnApply?.setOnClickListener {
                // Logs the apply with status filter_applied before any callback runs.
                FirebaseHelper.sendLogEventMap(
                    it.context,
                    apiHelper,
                    "user_apply_setting",
                    Device.getDeviceInfoMap(it.context).apply {
                        put("page", analyticsPageName)
                        put("status", "filter_applied")
                    }
                )
                // The callbacks run in the caller's scope: onFirstPostActions, a 300 ms suspend,
                // onSecondPostActions, then dismiss. If that scope is cancelled during the delay,
                // the second callback and the dismiss do not run.
                lifecycleScope.launch {
                    listener.onFirstPostActions(listFilterStatus)
                    delay(300L)
                    listener.onSecondPostActions(listFilterStatus)
                    dialogBox.dismiss()
                }
            }

            // Set before show so the sheet opens fully expanded rather than at its peek height.
            if (expandDialog) {
                dialogBox.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // Dragging is turned off, so the sheet cannot be swiped down or resized by hand.
            dialogBox.behavior.isDraggable = false

            // Logs once per call that the list_filter dialog was shown, before it actually
            // appears.
            FirebaseHelper.sendLogEventMap(
                context,
                apiHelper,
                "user_show_dialog",
                Device.getDeviceInfoMap(context).apply {
                    put("page", analyticsPageName)
                    put("dialog_name", "list_filter")
                }
            )

            dialogBox.show()
        }

        /**
         * Sends a user_pick_item event made of the device info map plus page, status and picked
         * item id. Status is radio_button_selected for sort and distance, and checked or unchecked
         * for chips.
         */
        fun logPickItemEvent(
            context: Context,
            apiHelper: ApiHelper,
            analyticsPageName: String,
            status: String,
            itemId: String
        ) {
            FirebaseHelper.sendLogEventMap(
                context,
                apiHelper,
                "user_pick_item",
                Device.getDeviceInfoMap(context).apply {
                    put("page", analyticsPageName)
                    put("status", status)
                    put("picked_item_id", itemId)
                }
            )
        }
    }
}

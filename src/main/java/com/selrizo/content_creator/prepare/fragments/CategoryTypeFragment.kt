/*
 * Bottom sheet that lists the category types held in the shared Constants.listType and reports the
 * one the user taps. A tap logs an analytics event, stores the type, calls listener.onSelect and
 * dismisses the sheet. Every dismissal, including the one forced in onPause, ends in
 * listener.onClosed. Because the type list is shared, its isChecked flags are reset only when
 * isNewCreated is true; otherwise they stay as earlier use left them.
 */
package com.selrizo.content_creator.prepare.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.DialogTypePostBinding
import com.selrizo.content_creator.helpers.Constants
import com.selrizo.content_creator.models.CategoryType
import com.selrizo.content_creator.prepare.adapters.CategoryTypeAdapter
import com.selrizo.content_creator.prepare.interfaces.CategoryTypeInterface
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CategoryTypeFragment : BottomSheetDialogFragment {

    private lateinit var binding: DialogTypePostBinding
    /**
     * Built lazily because requireActivity throws before the fragment is attached; first touched
     * in onViewCreated.
     */
    private val adapter: CategoryTypeAdapter by lazy {
        CategoryTypeAdapter(
            requireActivity(),
            ArrayList(),
            object : CategoryTypeAdapter.callback {
                override fun onItemClick(data: CategoryType) {
                    context?.let {
                        FirebaseHelper.sendAnalyticsEvent(
                            it,
                            "user_apply_setting",
                            mapOf(
                                "page" to analyticsPageName,
                                "status" to "merchandise_type_set",
                                "picked_item_id" to data.name
                            )
                        )
                    }

                    // The order matters: selectedType is set before onSelect gets it, and
                    // dismissAllowingStateLoss then triggers onDismiss, so onClosed always arrives
                    // after onSelect.
                    selectedType = data

                    listener?.onSelect(selectedType)

                    dismissAllowingStateLoss()
                }

            }
        )
    }

    private var selectedType: CategoryType = CategoryType()

    private var listener: CategoryTypeInterface? = null

    private var isNewCreated = true

    private var analyticsPageName: String = ""


    /**
     * Used when the system recreates the fragment; the fields then keep their defaults, so
     * listener is null and select and close callbacks are dropped.
     */
    constructor()
    constructor(
        listener: CategoryTypeInterface,
        isNewCreated: Boolean,
        analyticsPageName: String
    ) : this() {
        this.listener = listener
        this.isNewCreated = isNewCreated
        this.analyticsPageName = analyticsPageName
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            val sheetDialog = this as BottomSheetDialog
            // The sheet can be dragged and sizes itself to its content instead of using a
            // half-expanded state.
            sheetDialog.behavior.isDraggable = true
            sheetDialog.behavior.isFitToContents = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTypePostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onClosed()
    }

    override fun onPause() {
        // The sheet never outlives a pause; the state-loss variant avoids an exception if state is
        // already being saved.
        dismissAllowingStateLoss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isNewCreated) {
            Constants.listType.forEach {
                it.isChecked = false
            }
        }
        binding.rvRecomen.adapter = adapter
        // The adapter receives the shared list object itself, with whatever isChecked flags it
        // currently holds.
        adapter.insertData(Constants.listType)

        context?.let {
            // The device info map must be mutable, because page and dialog name are added to it
            // before it is sent.
            val bundle = Device.getDeviceInfoMap(it)
            bundle["page"] = analyticsPageName
            bundle["dialog_name"] = "pick_merchandise_type"
            FirebaseHelper.sendAnalyticsEvent(it, "user_show_dialog", bundle)
        }
    }

}

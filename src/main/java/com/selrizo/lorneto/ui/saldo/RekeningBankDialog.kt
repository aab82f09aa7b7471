/*
 * Shows a bank picker as a full-screen bottom sheet that gets its bank list as a navigation
 * argument. Popular banks show first in a three-column grid, and focusing the search field
 * switches to the whole list in one column with a debounced text filter. Picking a bank hands it
 * back to the previous screen through that entry's saved state under the key "dataBank", then
 * closes the sheet. onCreateView must fill banks before onViewCreated builds the lists from it.
 */
package com.selrizo.lorneto.ui.saldo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.ListBankAdapter
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.response.lorneto.Bank
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.databinding.DialogFilterBankBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RekeningBankDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DialogFilterBankBinding
    /**
     * Resolved on first use by casting the dialog to BottomSheetDialog, so it must not be read
     * before onCreateDialog has run; here it is read only inside the focus listener.
     */
    private val behavior by lazy {
        (dialog as BottomSheetDialog).behavior
    }
    val args by navArgs<RekeningBankDialogArgs>()

    private var banks: MutableList<Bank> = arrayListOf()
    /**
     * Built lazily because requireContext() needs the fragment to be attached; it starts empty and
     * gets its items only through setType.
     */
    val adapter by lazy {
        ListBankAdapter(
            requireContext(),
            arrayListOf(),
            object : ListBankAdapter.CallbackBank {
                override fun onItemBankClick(data: Bank) {
                    // Written before popBackStack so the value is already in the previous entry's
                    // SavedStateHandle when that screen resumes; the screen reading it must use
                    // the same key.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "dataBank",
                        data
                    )
                    findNavController().popBackStack()
                    dismiss()
                }
            })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCancelable(true)
        dialog.behavior.isDraggable = false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFilterBankBinding.inflate(inflater, container, false)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The !! throws if the listBank argument is null; toMutableList gives this dialog its own
        // list to hold.
        banks = args.listBank!!.toMutableList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvMenuAll.gone()
        // Keeps only banks whose is_popular is exactly 1: for flags 1, 0, 1 the grid gets the
        // first and third bank.
        val tempList = arrayListOf<Bank>()
        banks.forEach {
            if (it.is_popular == 1) {
                tempList.add(it)
            }
        }
        binding.rvBank.apply {
            layoutManager = GridLayoutManager(this@RekeningBankDialog.context, 3)
            adapter = this@RekeningBankDialog.adapter
            this@RekeningBankDialog.adapter.setType(tempList, 1)
        }

        // Focusing the search field switches to the full, filterable list
        binding.edtBank.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.tvMenuAll.visible()
                // The grid built in onViewCreated is replaced by a one-column list, and setType
                // with 0 gives the adapter the full bank list.
                binding.rvBank.layoutManager = LinearLayoutManager(context)
                adapter.setType(banks, 0)
                behavior.skipCollapsed = true
                behavior.isFitToContents = false
                // Text changes apply the adapter filter only after 1000 ms without further typing;
                // the first callback does nothing.
                binding.edtBank.afterTextChangedDebounce(
                    1000,
                    {
                    },
                    {
                        adapter.setFilter(it)
                    }
                )
                // Peek height and list height both become the screen height in pixels, for example
                // 2400 on a 2400-pixel-tall screen, so the sheet and list fill the display.
                behavior.peekHeight = resources.displayMetrics.heightPixels
                binding.rvBank.layoutParams.height = resources.displayMetrics.heightPixels
            }
        }
    }
}

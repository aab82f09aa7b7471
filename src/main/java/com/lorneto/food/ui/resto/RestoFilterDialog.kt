/*
 * Shows a full-height bottom sheet that lists a restaurant's menu categories and returns the
 * tapped category to the screen that opened it. The navigation arguments supply the restaurant
 * name and a JSON array of DataProdukResto. onViewCreated parses that array into the list behind
 * RestoMenuCategoryAdapter. onCreateDialog and onCreateView size the sheet, and onViewCreated runs
 * after them because it binds to the view they inflated. A tap writes the category id into the
 * previous back-stack entry's saved state and pops this dialog.
 */
package com.lorneto.food.ui.resto

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.DataProdukResto
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.lorneto.food.adapter.resto.RestoMenuCategoryAdapter
import com.lorneto.food.databinding.DialogMenuFilterBinding

class RestoFilterDialog : BottomSheetDialogFragment() {
    val args: RestoFilterDialogArgs by navArgs()
    private lateinit var binding: DialogMenuFilterBinding
    private lateinit var data: List<DataProdukResto>
    private lateinit var adapter: RestoMenuCategoryAdapter
    private var restoName = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This callback is called when dialog is created
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opening expanded skips the collapsed peek height, so the whole list is visible at once.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogMenuFilterBinding.inflate(inflater, container, false)
        val view = binding.root
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing or unparseable category JSON gives an empty list, so the sheet still opens with
        // no rows instead of crashing. Any exception from Gson is caught and printed.
        data = if (args.listCategory.isNotNull()) {
            try {
                Gson().fromJson(args.listCategory, Array<DataProdukResto>::class.java).toMutableList()
            } catch (e: Exception) {
                e.printStackTrace()
                mutableListOf()
            }
        } else {
            mutableListOf()
        }
        restoName = args.restoName

        // The field is bound here from the inflated root because the binding in onCreateView is a
        // local that shadows this field.
        binding = DialogMenuFilterBinding.bind(requireView())
        adapter = RestoMenuCategoryAdapter(data, object : RestoMenuCategoryAdapter.Callback {
            override fun onClickIconFilter(data: DataProdukResto, view: View, position: Int) {
                // Hand the chosen category id back to the previous screen, then close
                findNavController().apply {
                    // The previous screen reads this value under the "position" key, even though
                    // it holds the category id rather than the tapped position.
                    previousBackStackEntry?.savedStateHandle?.set("position", data.id_kategori)
                    popBackStack()
                }
            }
        })

        binding.rvResto.adapter = adapter
        binding.tvRestoName.text = restoName
    }

}

/*
 * Reason-picking page of the report flow. It titles the page, sets instruction text by report
 * type, and lists the listener's reason data in a ReasonAdapter with itself as the row callback. A
 * row selection comes back through onReasonSelected and is passed on unchanged to onReasonPicked.
 */
package com.selrizo.report.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrizo.report.adapters.ReasonAdapter
import com.selrizo.report.databinding.FragmentReasonBinding
import com.selrizo.report.interfaces.ReasonInterface

class ReasonFragment : BaseFragment(), ReasonInterface {
    lateinit var binding: FragmentReasonBinding
    lateinit var adapter: ReasonAdapter

    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentReasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUI() {
        listener?.onPageChanged("Laporkan ${listener?.getReportedTypeName()}")
        updateInstructionText()
        // Without a listener the list is shown empty instead of failing.
        adapter = ReasonAdapter(binding.root.context, listener?.getReasonData() ?: arrayListOf(), this)
        binding.rvReasons.adapter = adapter
    }

    fun updateInstructionText() {
        val type = listener?.getReportedType()
        // Types 1, 2 and 3 choose post, comment and menu wording; any other value, or null, leaves
        // tvIns as the layout set it.
        when (type) {
            1 -> binding.tvIns.text = "Pilih alasan melaporkan postingan ini"
            2 -> binding.tvIns.text = "Pilih alasan melaporkan komentar ini"
            3 -> binding.tvIns.text = "Pilih alasan melaporkan menu ini"
        }
    }

    override fun onReasonSelected(id: String, reason: String, desc: String, type: Int, position: Int) {
        listener?.onReasonPicked(id, reason, desc, type, position)
    }
}

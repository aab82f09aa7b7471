/*
 * Lets the user pick follow-up actions after a report: blocking the reported user (action 1) or
 * the posting (action 2), then sending. Both actions are reset to false through the listener when
 * the page opens, and each checkbox change forwards its state under the matching number. The UI is
 * wired only when the listener supplies a report model; otherwise the checkboxes and button stay
 * unconnected.
 */
package com.selrizo.report.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.activityViewModels
import com.selrizo.report.databinding.FragmentNextActionBinding
import com.selrizo.report.viewmodels.ReportVM

class NextActionFragment : BaseFragment(), CompoundButton.OnCheckedChangeListener {
    lateinit var binding: FragmentNextActionBinding
    val vm: ReportVM by activityViewModels()
    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentNextActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUI() {
        // The reset runs before the change listeners are attached, so these calls are never
        // triggered by the checkboxes themselves.
        listener?.getReportModel()?.let {
            listener?.onNextActionPicked(1, false)
            listener?.onNextActionPicked(2, false)
            listener?.onPageChanged("Tindakan Dukungan")
            binding.cbBlockUser.text = "Blokir @${it.reportedUsername}"
            binding.cbBlockUser.setOnCheckedChangeListener(this)
            binding.cbBlockPosting.setOnCheckedChangeListener(this)
            binding.btnNext.setOnClickListener(::onSendClicked)
        }
    }

    private fun onSendClicked(view: View) {
        listener?.onSendReport()
    }

    /**
     * Buttons are told apart by id; a change from any other button is ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        buttonView?.let {
            if (it.id == binding.cbBlockUser.id) {
                listener?.onNextActionPicked(1, isChecked)
            } else if (it.id == binding.cbBlockPosting.id) {
                listener?.onNextActionPicked(2, isChecked)
            }
        }
    }
}

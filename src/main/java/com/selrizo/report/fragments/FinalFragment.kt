/*
 * Last page of the report flow. It titles the page from the listener and closes the host activity,
 * either plainly through the done button or, for report types other than 2 and 3, with a result
 * that asks for progress to be shown.
 */
package com.selrizo.report.fragments

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrizo.report.databinding.FragmentFinalBinding

class FinalFragment : BaseFragment() {
    lateinit var binding: FragmentFinalBinding
    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentFinalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initUI() {
        listener?.onPageChanged("Laporkan ${listener?.getReportedTypeName()}")
        binding.btnDone.setOnClickListener {
            finishActivity(it)
        }
        // A missing listener counts as type 3, so the show-reports button stays hidden; for
        // example, type 1 makes it visible and wires its click.
        val type = listener?.getReportedType() ?: 3
        if (type in arrayOf(
                3, 2
            )
        ) {
            binding.btnShowReports.visibility = View.GONE
        } else {
            binding.btnShowReports.setOnClickListener {
                finishWithProgress(it)
            }
            binding.btnShowReports.visibility = View.VISIBLE
        }
    }

    private fun finishActivity(view: View) {
        try {
            requireActivity().finish()
        } catch (_: Exception) {
        }
    }

    private fun finishWithProgress(view: View) {
        try {
            activity?.let {
                val backIntent = Intent()
                // The caller receives RESULT_OK with the boolean extra showProgress set to true;
                // if the fragment is detached, activity is null and nothing happens.
                backIntent.putExtra(
                    "showProgress", true
                )
                it.setResult(Activity.RESULT_OK, backIntent)
                it.finish()
            }
        } catch (_: Exception) {
        }
    }
}

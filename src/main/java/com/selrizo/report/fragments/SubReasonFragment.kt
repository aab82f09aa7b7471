/*
 * Shows the follow-up step of a report flow, which is one of three screens depending on the kind
 * of reason picked earlier: a free-text box, an HTML description with a direct send button, or a
 * radio list of sub-reasons. initUI reads the shared report model and data through listener,
 * builds the matching views and binds btnNext's click handler. The radio callback and the text
 * watcher then fill selectedId and selectedName. The click handlers pass those two fields back
 * through listener. getLayout must run before initUI, because every other member uses binding.
 */
package com.selrizo.report.fragments

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import com.selrizo.report.R
import com.selrizo.report.databinding.FragmentSubreasonBinding
import com.selrizo.report.interfaces.ReportInterface
import com.selrizo.report.models.ReasonBase
import java.util.ArrayList

class SubReasonFragment : BaseFragment() {

    lateinit var binding: FragmentSubreasonBinding

    /**
     * Id passed back through onReasonPickedFromChild. In the free-text case it keeps the parent
     * reason's id; otherwise it is the checked sub-reason's id.
     */
    var selectedId = ""

    /**
     * Name passed back with selectedId, either the checked sub-reason's name or the trimmed free
     * text. It stays empty until one of those sets it.
     */
    var selectedName = ""

    override fun getLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentSubreasonBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initUI() {
        // With no listener the title call is skipped, and so is everything below that reads the
        // report model.
        listener?.onPageChanged("Laporkan ${listener?.getReportedTypeName()}")
        // Removing the watcher first means a repeated initUI leaves at most one copy attached,
        // instead of stacking duplicate watchers.
        binding.etMiscReason.removeTextChangedListener(textListener)
        listener?.getReportModel()?.apply {
            binding.apply {
                // All three optional views start hidden, so only the branch chosen below shows its
                // own view.
                tvDesc.visibility = View.GONE
                rgSubreason.visibility = View.GONE
                etMiscReason.visibility = View.GONE
                // With type_selected 3 the step is free text. The id stays the chosen reason's id,
                // and the watcher enables btnNext only once non-blank text is typed.
                if (type_selected == 3) {
                    selectedId = reason_selected_id
                    tvIns.text = "Alasan lainnya"
                    etMiscReason.visibility = View.VISIBLE
                    etMiscReason.addTextChangedListener(textListener)
                } else {
                    rgSubreason.visibility = View.VISIBLE
                    val reportedTypeName = listener?.getReportedTypeName()?.lowercase() ?: ""
                    // Type 2 shows the reason's description and lets the user send at once; any
                    // other type asks which sub-reason applies. For example, name "Spam" with
                    // reported type name "Post" gives "Spam apa terkait post ini?".
                    val subReasonTitle: String = if (type_selected == 2) {
                        if (reason_selected_desc.isNotBlank()) {
                            // The flagged fromHtml overload needs API 24 (N); older devices use
                            // the single-argument form.
                            val desc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Html.fromHtml(reason_selected_desc, Html.FROM_HTML_MODE_COMPACT)
                            } else {
                                Html.fromHtml(reason_selected_desc)
                            }
                            tvDesc.text = desc
                            tvDesc.visibility = View.GONE
                            wvDesc.visibility = View.VISIBLE
                            wvDesc.settings.javaScriptEnabled = true
                            // The raw HTML string is loaded, not the parsed Spanned, so the web
                            // view renders the markup itself.
                            wvDesc.loadData(
                                reason_selected_desc, "text/html; charset=utf-8", "UTF-8"
                            )
                        }
                        // The button is enabled even when the description is blank. Its click
                        // sends the report rather than moving to a sub-reason pick.
                        btnNext.isEnabled = true
                        btnNext.setOnClickListener {
                            onSendReportClicked(it)
                        }
                        reason_selected_name

                    } else {
                        // Both keyword checks ignore case, and a match only changes the wording of
                        // the question.
                        if (reason_selected_name.contains("pelecehan", true) || reason_selected_name.contains("perundungan", true)) {
                            "$reason_selected_name kepada siapa terkait $reportedTypeName ini?"
                        } else {
                            "$reason_selected_name apa terkait $reportedTypeName ini?"
                        }
                    }
                    tvIns.text = subReasonTitle
                    // This is -1 when listener is null, and then no radio buttons are built.
                    val reasonParentPos = listener?.getReasonParentPos() ?: -1
                    if (reasonParentPos >= 0) {
                        val subReasonData = listener?.getSubReasonData(reasonParentPos) ?: arrayListOf()
                        for (i in subReasonData.indices) {
                            // One button is built per sub-reason, and the captured index i lets
                            // the callback look up the matching item.
                            RadioButton(binding.rgSubreason.context).apply {
                                text = subReasonData[i].name
                                // Right-to-left direction places the radio circle on the text's
                                // right side.
                                layoutDirection = View.LAYOUT_DIRECTION_RTL
                                typeface = Typeface.createFromAsset(requireContext().assets, "fonts/inter.ttf")
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, this@SubReasonFragment.resources.getDimension(R.dimen._12ssp))
                                setTextColor(this@SubReasonFragment.resources.getColor(android.R.color.black))
                                setOnCheckedChangeListener { button, isChecked ->
                                    onSubReasonChecked(subReasonData, i, button, isChecked)
                                }
                                binding.rgSubreason.addView(
                                    this,
                                    RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT).apply {
                                        setMargins(
                                            0,
                                            this@SubReasonFragment.resources.getDimensionPixelSize(R.dimen._3sdp),
                                            0,
                                            this@SubReasonFragment.resources.getDimensionPixelSize(R.dimen._3sdp)
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the checked event acts. The uncheck event that RadioGroup fires for the previous button
     * is ignored, so the newest pick wins. It then rebinds btnNext to send the pick as a listed
     * (non-misc) reason.
     */
    private fun onSubReasonChecked(subreasonList: ArrayList<ReasonBase>, i: Int, button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            selectedId = subreasonList[i].id
            selectedName = subreasonList[i].name
            binding.btnNext.isEnabled = true
            binding.btnNext.setOnClickListener {
                onSubReasonNextClicked(it)
            }
        }
    }

    private fun onSubReasonNextClicked(view: View) {
        // false marks the pick as a listed sub-reason rather than typed text.
        listener?.onReasonPickedFromChild(selectedId, selectedName, false)
    }

    private fun onSendReportClicked(view: View) {
        listener?.onSendReport()
    }

    private fun onMiscReasonNextClicked(view: View) {
        // true marks selectedName as user-typed text.
        listener?.onReasonPickedFromChild(selectedId, selectedName, true)
    }

    val textListener = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            // The watcher reads the field itself rather than p0 and trims it.
            selectedName = binding.etMiscReason.text.toString().trim()
            // Whitespace-only input disables the button and drops its click handler, so nothing
            // empty can be sent.
            if (selectedName.isNotBlank()) {
                binding.btnNext.isEnabled = true
                binding.btnNext.setOnClickListener {
                    onMiscReasonNextClicked(it)
                }
            } else {
                binding.btnNext.isEnabled = false
                binding.btnNext.setOnClickListener(null)
            }
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    }
}

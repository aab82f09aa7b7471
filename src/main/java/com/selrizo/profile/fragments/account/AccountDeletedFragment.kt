/*
 * Collects a free-text reason on the account deletion screen and reports typing to analytics
 * through a TypingAnalyticsHelper that is created on the first edit and reused afterwards. The
 * Next button is enabled only while the note has at least 20 characters. Next navigates onward
 * with the note in the argument bundle, and the toolbar back icon pops the back stack.
 */
package com.selrizo.profile.fragments.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.selrizo.profile.R
import com.selrizo.profile.databinding.FragmentAccountDeletedBinding
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.TypingAnalyticsHelper
import com.selrizo.lorneto.core.utils.StatusBar
import org.koin.android.ext.android.inject

class AccountDeletedFragment : Fragment() {
    private val screenName: String = "delete_account"

    /**
     * Injected lazily through Koin; the JvmName keeps the property's generated getter from
     * clashing with the private getApiHelper() function below.
     */
    @get:JvmName("apiHelperLazy") private val apiHelper: ApiHelper by inject()

    /**
     * Stays null until the first text change, then one instance handles every later note value.
     */
    private var typingAnalyticsHelper: TypingAnalyticsHelper? = null


    /**
     * Assigned in onCreateView, so it may only be read once the view has been created.
     */
    private lateinit var binding: FragmentAccountDeletedBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        activity?.let { StatusBar.changeToLightStatusBar(it) }

        binding = FragmentAccountDeletedBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.edtNote.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val note = binding.edtNote.text.toString()

                // This check builds the helper only once, so analytics state persists across
                // edits.
                if (typingAnalyticsHelper == null) {
                    typingAnalyticsHelper = TypingAnalyticsHelper(
                        requireContext(),
                        screenName,
                        "reason_note_inserted",
                        "reason_note_erased",
                        apiHelper
                    )

                }
                // Each change passes the whole current note, not just the changed span.
                typingAnalyticsHelper?.processAnalytics(note)

            }

            override fun afterTextChanged(text: Editable?) {
                // The threshold is inclusive: 19 characters keep Next disabled, and 20 enable it.
                binding.btnNext.isEnabled = text?.length!! >= 20
            }
        })

        binding.layoutToolbar.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.btnNext.setOnClickListener {
            onNextClick(it)
        }

    }

    /**
     * The note is read at click time, so the bundle carries exactly what is shown in the field.
     */
    private fun onNextClick(it: View?) {
        findNavController().navigate(
            R.id.action_accountDeletedFragment_to_accountDeletedGoogleFragment,
            AccountDeletedGoogleFragment.setupBundle(binding.edtNote.text.toString())
        )
    }

    private fun onBackClick(it: View?) {
        findNavController().navigateUp()
    }

    private fun getApiHelper(): ApiHelper = apiHelper

}

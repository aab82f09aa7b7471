/*
 * Shows a list of survey questions, turns the selected options into answer forms and posts them to
 * the server. onViewCreated sets up the status bar, back handling and views, then requests the
 * questions. SurveyListResponseHandler converts them with toSurveyItems and fills both surveyItems
 * and the adapter. Each option click rebuilds the whole answer list from surveyItems and rebinds
 * the send button to it. The button submits only when every question has an answer. Both requests
 * go through handleApiCallback; their callbacks either re-run the request with the string they
 * receive as token or leave the screen.
 */
package com.lorneto.survey.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.ListAnswerForm
import com.selrizo.lorneto.core.data.form.SurveyInstallListForm
import com.selrizo.lorneto.core.data.form.SurveyInstallSubmitForm
import com.selrizo.lorneto.core.data.response.lorneto.DataListOptionItem
import com.selrizo.lorneto.core.data.response.lorneto.DataQuestionList
import com.selrizo.lorneto.core.data.response.lorneto.DataSurveyItem
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.survey.R
import com.lorneto.survey.adapter.QuestionAdapter
import com.lorneto.survey.databinding.FragmentSurveyInstallBinding
import kotlinx.coroutines.launch

class SurveyInstallFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSurveyInstallBinding

    private val args: SurveyInstallFragmentArgs by navArgs()
    /**
     * Holds one DataSurveyItem per question, filled by SurveyListResponseHandler; onClickOption
     * replaces entries by adapter position, and updateSendButton compares its size with the answer
     * count.
     */
    var surveyItems : MutableList<DataSurveyItem> = mutableListOf()
    /**
     * Handed to the adapter while still empty; the questions reach the adapter later through
     * setData.
     */
    private var questionList : MutableList<DataSurveyItem> = mutableListOf()
    /**
     * Created on first access, which happens in setupViews, so requireContext() runs only once the
     * view exists.
     */
    val questionAdapter by lazy {
        QuestionAdapter(
            requireContext(),
            questionList,
            object : QuestionAdapter.Callback {
                // Rebuilds every answer from scratch on each click rather than editing the
                // previous result, so the send button gets the current state of all questions.
                override fun onClickOption(pos: Int, entity: DataSurveyItem, entityOption: DataListOptionItem, entityList: List<DataSurveyItem>) {
                    var listAnswerSurvey: MutableList<ListAnswerForm> = mutableListOf()

                    // Expects surveyItems to already hold every question so that pos indexes it; a
                    // pos at or beyond its size throws IndexOutOfBoundsException, and the add
                    // branch runs only before any questions are loaded.
                    if (surveyItems.isNotEmpty()) {
                        surveyItems[pos] = entity
                    } else {
                        surveyItems.add(entity)
                    }

                    surveyItems.forEach { item ->
                        // These lists are created fresh for each question on every click, so all
                        // answers are rebuilt from the whole of surveyItems, each from its own options.
                        var listAnswerCheck: MutableList<String> = mutableListOf()
                        var listAnswerRadio: MutableList<String> = mutableListOf()
                        var listAnswerText: MutableList<String> = mutableListOf()
                        var listAnswerCheckId: MutableList<String> = mutableListOf()
                        var listAnswerRadioId: MutableList<String> = mutableListOf()
                        var listAnswerTextId: MutableList<String> = mutableListOf()
                        // Only checked options contribute, so a question with nothing checked gets
                        // no ListAnswerForm and fails the size check in updateSendButton.
                        item.list_options.filter { it.is_checked }
                            .forEach { itemOption ->

                                //Collect ID answer to array
                                if (itemOption.is_checkbox) {
                                    listAnswerCheckId.add(itemOption.id_option.toString())
                                } else if (itemOption.is_radio_button) {
                                    listAnswerRadioId.add(itemOption.id_option.toString())
                                } else {
                                    // Options that are neither checkbox nor radio carry the typed
                                    // text in option, so their answer is that text rather than an
                                    // id.
                                    listAnswerTextId.add(itemOption.option)
                                }

                                //Build list answer
                                if (itemOption.is_checkbox) {
                                    // Keeps only the id just added, so listAnswerCheck gains one
                                    // entry per checked option; checked ids 3 then 5 give
                                    // listAnswerCheck ["3"], then ["3", "5"].
                                    if (listAnswerCheckId.size > 1) {
                                        listAnswerCheckId.removeFirst()
                                    }
                                    listAnswerCheckId.sortedBy { value ->
                                        value
                                    }
                                    listAnswerCheck.add(
                                        listAnswerCheckId.toString().replace("[", "")
                                            .replace("]", "")
                                    )
                                } else if (itemOption.is_radio_button) {
                                    if (listAnswerRadioId.size > 1) {
                                        listAnswerRadioId.removeFirst()
                                    }
                                    listAnswerRadioId.sortedBy { value ->
                                        value
                                    }
                                    listAnswerRadio.add(
                                        listAnswerRadioId.toString().replace("[", "")
                                            .replace("]", "")
                                    )
                                } else {
                                    if (listAnswerTextId.size > 1) {
                                        listAnswerTextId.removeFirst()
                                    }
                                    listAnswerTextId.sortedBy { value ->
                                        value
                                    }
                                    listAnswerText.add(
                                        listAnswerTextId.toString().replace("[", "")
                                            .replace("]", "")
                                    )
                                }

                                //Update answer
                                val position: Int =
                                    listAnswerSurvey.indexOfFirst { it.id_pertanyaan == item.id_pertanyaan }
                                // Drops the entry that the previous checked option wrote for this
                                // question, so each question ends with one ListAnswerForm covering
                                // all its checked options; with ids 3 and 5 the final answer is
                                // "3, 5".
                                if (position > -1 && position < listAnswerSurvey.size) {
                                    listAnswerSurvey.removeAt(position)
                                }

                                //Converts list answer to string
                                val answer = if (itemOption.is_checkbox) {
                                    listAnswerCheck.toString()
                                        .replace("[", "")
                                        .replace("]", "")
                                } else if (itemOption.is_radio_button) {
                                    listAnswerRadio.toString()
                                        .replace("[", "")
                                        .replace("]", "")
                                } else {
                                    listAnswerText.toString()
                                        .replace("[", "")
                                        .replace("]", "")
                                }

                                //Insert answer
                                listAnswerSurvey.add(
                                    ListAnswerForm(
                                        item.id_pertanyaan,
                                        item.type_options,
                                        0,
                                        answer
                                    )
                                )
                            }
                    }

                    // With no base activity this is skipped, and the send button stays bound to
                    // the previous answer list.
                    baseActivity?.let {
                        updateSendButton(it, listAnswerSurvey)
                    }
                    // Writes all items and answers as JSON to the error log on every click.
                    logError("onClick  ${toJson(surveyItems)} __ ${toJson(listAnswerSurvey)}")
                }
            }
        )
    }

    private fun loadSurveyWithToken(activity: Activity) {
        // The first attempt uses the stored auth token; retries come back through loadSurvey with
        // the token that SurveyListCallback receives.
        loadSurvey(activity, apiHelper.authToken)
    }

    fun loadSurvey(activity : Activity, accessToken : String) {
        val form = SurveyInstallListForm(
            primary_credential = apiHelper.getBaseForm(activity),
            id_user = args.userId.toString(),
            id_survey = args.surveyId,
            uuid = Device.getDeviceUUID(activity).toString(),
            version_code = toInt(apiHelper.versionCode, 0),
            version_name = apiHelper.versionName,
            via = "Norvale User"
        )

        // The observer is tied to this fragment's view lifecycle, not to the activity's.
        mainSlaveVM.postSurveyInstallList(accessToken, form).observe(viewLifecycleOwner, Observer {
            // it!! throws if the LiveData emits null. On a token callback, SurveyListCallback
            // calls loadSurvey again, which registers another observer; on failure it navigates
            // up.
            this@SurveyInstallFragment.handleApiCallback(activity, it!!, true, SurveyListCallback(this, activity), SurveyListResponseHandler(this, activity))
        })
    }

    private fun setupViews(activity : Activity) {
        binding.apply {
            binding.tvTitleToolbar.text = "Survey Singkat"

            // An empty title hides the view instead of showing blank HTML.
            if (args.titleSurvey.isNotEmpty()) {
                tvTitleSurvey.text = setCustomeTextHTML(args.titleSurvey)
                UIExtensions.visible(tvTitleSurvey)
            } else {
                UIExtensions.gone(tvTitleSurvey)
            }

            tvCancelSurvey.setOnSafeClickListener {
                onBack()
            }

            ivBack.setOnSafeClickListener {
                onBack()
            }

            rvSurvey.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // First access of questionAdapter, so the adapter is created and attached before the
            // response handler calls setData on it.
            rvSurvey.adapter = questionAdapter
        }
    }

    /**
     * Called after every option click with the freshly built answers; the click listener captures
     * that list, so a later call replaces both the listener and the list it will submit.
     */
    fun updateSendButton(activity: Activity, answers: MutableList<ListAnswerForm>) {
        if (answers.isNotEmpty()) {
            UIExtensions.enable(binding.mbSendSurvey)
            binding.mbSendSurvey.setOnSafeClickListener {
                // Each answered question contributes exactly one entry, so equal sizes mean every
                // question has at least one checked option; for example, 4 questions with 3
                // answered shows the toast.
                if (surveyItems.size == answers.size) {
                    submitSurvey(activity, answers, apiHelper.authToken)
                } else {
                    UIExtensions.showToast(
                        activity,
                        "Mohon untuk menjawab semua nomor survey"
                    )
                }
            }
        } else {
            UIExtensions.disable(binding.mbSendSurvey)
            // Clearing the listener as well as disabling keeps an earlier answer list from being
            // submitted.
            binding.mbSendSurvey.setOnClickListener(null)
        }
    }

    fun submitSurvey(activity : Activity, answers: MutableList<ListAnswerForm>, accessToken: String) {
        val formAnswer = SurveyInstallSubmitForm(
            apiHelper.getBaseForm(activity),
            args.userId.toString(),
            answers
        )

        mainSlaveVM.postSurveyInstallSubmit(accessToken, formAnswer).observe(viewLifecycleOwner, Observer {
            // SurveySubmitCallback resubmits the same answers with the string it receives as
            // token, or navigates up on failure; SurveySubmitResponseHandler handles the result.
            this@SurveyInstallFragment.handleApiCallback(activity, it!!, true, SurveySubmitCallback(this, activity, answers), SurveySubmitResponseHandler(this, activity))
        })
    }

    /**
     * Turns the response's questions into adapter items with every option unchecked. Questions
     * with type_options copy their options; the others get one placeholder option with id 1, empty
     * text and neither checkbox nor radio, which onClickOption treats as a text answer.
     */
    fun toSurveyItems(raw : DataQuestionList) : MutableList<DataSurveyItem> {
        val list = mutableListOf<DataSurveyItem>()
        raw.list_pertanyaan.forEach { question ->
            var qChoices = mutableListOf<DataListOptionItem>()
            if (question.type_options) {
                question.list_options.forEach { option ->
                    qChoices.add(
                        DataListOptionItem(
                            option.id_option,
                            false,
                            option.is_checkbox,
                            option.is_radio_button,
                            option.option,
                            true
                        )
                    )
                }
            } else {
                qChoices.add(DataListOptionItem(1, false, false, false, "", false))
            }
            list.add(
                DataSurveyItem(
                    question.id_pertanyaan,
                    question.pertanyaan,
                    question.type_options,
                    qChoices
                )
            )
        }
        return list
    }

    fun onBack() {
        // launchWhenResumed holds navigateUp until the fragment is resumed, so a callback arriving
        // while paused navigates once it resumes; the block is cancelled if the lifecycle is
        // destroyed first.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentSurveyInstallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a base activity none of the setup below runs, including loading the survey.
        baseActivity?.let { currentActivity ->
            StatusBar.changeToLightStatusBar(
                currentActivity,
                ContextCompat.getColor(currentActivity, R.color.b_0),
                1
            )

            // Registered with viewLifecycleOwner, so the callback is removed when the view is
            // destroyed.
            currentActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        // Disabling before navigating leaves a second back press, made while
                        // navigateUp is still pending, to the dispatcher's other callbacks.
                        isEnabled = false
                        onBack()
                    }
                }
            })

            // Runs in the view model's scope, so the write is not cancelled with this fragment's
            // view; it stores the AES-encrypted value under DATA_SURVEY_INSTALL only when a key
            // exists and encryption returns non-null.
            preferenceVM.viewModelScope.launch {
                preferenceVM.dataStoreRepository.secretKeySpec?.let {
                    val isEncryptedOnboarding =
                        preferenceVM.dataStoreRepository.security.encryptAES("1", it)
                    isEncryptedOnboarding?.let { it1 ->
                        preferenceVM.dataStoreRepository.setSecureValue(
                            preferenceVM.dataStoreRepository.dataStore,
                            PrefKey.DATA_SURVEY_INSTALL,
                            it1
                        )
                    }
                }
            }

            // The views and adapter are set up before the request, so the response has a list to
            // fill.
            setupViews(currentActivity)
            loadSurveyWithToken(currentActivity)
        }
    }
}

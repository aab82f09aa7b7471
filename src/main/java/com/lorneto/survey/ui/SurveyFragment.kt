/*
 * Runs a survey screen. onViewCreated sets up the toolbar, the question list and back handling,
 * then fetches the questions through mainVM; SurveyListHandler maps them with mapQuestions into
 * both answers and the adapter. Each option tap rebuilds the ListAnswerForm list from answers and
 * rewires the send button, which posts a SurveyForm only when there is one form per question. The
 * remote callbacks re-run the fetch or post with the string they receive, and failures or a
 * successful post return home through onBack. The answers list is shared mutable state that the
 * fragment and SurveyListHandler both write to.
 */
package com.lorneto.survey.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.disable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.enable
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.showToast
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.ListAnswerForm
import com.selrizo.lorneto.core.data.form.SurveyForm
import com.selrizo.lorneto.core.data.response.lorneto.DataListOptionItem
import com.selrizo.lorneto.core.data.response.lorneto.DataQuestionList
import com.selrizo.lorneto.core.data.response.lorneto.DataSurveyItem
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.survey.R
import com.lorneto.survey.adapter.QuestionAdapter
import com.lorneto.survey.databinding.FragmentSurveyBinding

class SurveyFragment : BaseFragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSurveyBinding

    val navArgs by navArgs<SurveyFragmentArgs>()

    /**
     * SurveyListHandler fills this with one mapped item per question. onClickOption then replaces
     * entries by adapter position, and the send check compares its size with the form count.
     */
    val answers: MutableList<DataSurveyItem> = mutableListOf()

    val questions: MutableList<DataSurveyItem> = mutableListOf()

    /**
     * Created on first access, in setupViews. requireContext throws if the fragment is not
     * attached at that point.
     */
    val questionAdapter by lazy {
        QuestionAdapter(requireContext(), questions, object : QuestionAdapter.Callback {
            override fun onClickOption(pos: Int, entity: DataSurveyItem, entityOption: DataListOptionItem, entityList: List<DataSurveyItem>) {
                // Once answers is filled, the tapped question's item replaces the entry at pos, so
                // pos must be within range. If the list is empty, the item is appended instead.
                if (answers.isNotEmpty()) {
                    answers[pos] = entity
                } else {
                    answers.add(entity)
                }

                // Rebuilt from scratch on every tap, so the forms always reflect the checked state
                // of all questions in answers.
                val listSurveyForm: MutableList<ListAnswerForm> = mutableListOf()

                // Builds one answer form per question from its checked options
                answers.forEachIndexed { index, dataSurveyItem ->
                    // These lists are rebuilt for each question on each tap, so each form holds
                    // only its own question's current checked options.
                    val listCheckAnswer: MutableList<String> = mutableListOf()
                    val listRadioAnswer: MutableList<String> = mutableListOf()
                    val listEditTextAnswer: MutableList<String> = mutableListOf()

                    val listCheckAnswerId: MutableList<String> = mutableListOf()
                    val listRadioAnswerId: MutableList<String> = mutableListOf()
                    val listEditTextAnswerId: MutableList<String> = mutableListOf()

                    val options = dataSurveyItem.list_options

                    // Only checked options count. Checkbox and radio options contribute their id;
                    // any other option contributes its text, which is the placeholder option that
                    // mapQuestions creates for free-text questions.
                    options.filter { it.is_checked }.forEach { opt ->
                        if (opt.is_checkbox) {
                            listCheckAnswerId.add(opt.id_option.toString())
                        } else if (opt.is_radio_button) {
                            listRadioAnswerId.add(opt.id_option.toString())
                        } else {
                            listEditTextAnswerId.add(opt.option)
                        }

                        // The id list keeps only the newest id, while listCheckAnswer keeps one
                        // entry per checked option. For example, checked ids 3 and 7 leave
                        // listCheckAnswer as ["3", "7"], and the answer becomes "3, 7" once the
                        // brackets of its toString output are removed.
                        if (opt.is_checkbox) {
                            if (listCheckAnswerId.size > 1) {
                                listCheckAnswerId.removeFirst()
                            }
                            listCheckAnswerId.sortedBy { it }

                            val items = listCheckAnswerId.toString().replace("[", "")
                                .replace("]", "")
                            listCheckAnswer.add(items)
                        } else if (opt.is_radio_button) {
                            if (listRadioAnswerId.size > 1) {
                                listRadioAnswerId.removeFirst()
                            }
                            listRadioAnswerId.sortedBy { it }

                            val items = listRadioAnswerId.toString().replace("[", "")
                                .replace("]", "")
                            listRadioAnswer.add(items)
                        } else {
                            if (listEditTextAnswerId.size > 1) {
                                listEditTextAnswerId.removeFirst()
                            }
                            listEditTextAnswerId.sortedBy { it }

                            val items = listEditTextAnswerId.toString().replace("[", "")
                                .replace("]", "")
                            listEditTextAnswer.add(items)
                        }


                        // The form added for this question on the previous checked option is
                        // dropped and replaced with one holding the longer answer. Each question
                        // therefore ends with one form, and a question with nothing checked has
                        // none.
                        val indexForm = listSurveyForm.indexOfFirst {
                            it.id_pertanyaan == dataSurveyItem.id_pertanyaan
                        }

                        if (indexForm > -1 && indexForm < listSurveyForm.size) {
                            listSurveyForm.removeAt(indexForm)
                        }

                        // The answer text is chosen by the type of the current option and joined
                        // with ", ".
                        val jawaban = if (opt.is_checkbox) {
                            listCheckAnswer.toString().replace("[", "").replace("]", "")
                        } else if (opt.is_radio_button) {
                            listRadioAnswer.toString().replace("[", "").replace("]", "")
                        } else {
                            listEditTextAnswer.toString().replace("[", "").replace("]", "")
                        }

                        val answerForm = ListAnswerForm(
                            dataSurveyItem.id_pertanyaan,
                            dataSurveyItem.type_options,
                            answer = jawaban
                        )

                        listSurveyForm.add(answerForm)
                    }
                }



                // The send button is only updated while baseActivity is non-null; otherwise the
                // previous listener stays in place.
                baseActivity?.let { act ->
                    setupSendButton(
                        act,
                        navArgs.orderId,
                        driverId = navArgs.driverId,
                        listSurveyForm
                    )
                }

                logError("onClick  ${answers.toJson()} __ ${listSurveyForm.toJson()} __ ${navArgs.orderId}")
            }
        })
    }

    // Returns to home and flags the previous entry for a driver review
    fun onBack() {
        // The block runs only once the lifecycle reaches RESUMED, so a callback that arrives while
        // the screen is paused navigates after it resumes.
        lifecycleScope.launchWhenResumed {
            try {
                // Pops the survey destination inclusively so it does not stay under home on the
                // back stack.
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.mobile_nav_survey, true)
                    .build()
                val request = NavDeepLinkRequest.Builder
                    .fromUri("android-app://com.selrizo.lorneto/navigation_home".toUri())
                    .build()

                // The flag is set before navigate, so it lands on the entry below this screen
                // rather than on the entry below home.
                findNavController().previousBackStackEntry?.savedStateHandle?.set("reviewDriver", true)
                findNavController().navigate(request, options)
            } catch (e: Exception) {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * The first fetch uses the global token; SurveyRemoteCallback may call observeSurvey again
     * with another string.
     */
    private fun fetchSurvey(act: Activity) {
        observeSurvey(act, apiHelper.tokenGlobal)
    }

    private fun setupViews(act: Activity) {
        binding.tvTitleToolbar.text = "Survey Singkat"

        // An empty title hides the view. A non-empty title is rendered through setCustomeTextHTML.
        if (navArgs.titleSurvey.isNotEmpty()) {
            binding.tvTitleSurvey.text = navArgs.titleSurvey.setCustomeTextHTML()
            binding.tvTitleSurvey.visible()
        } else {
            binding.tvTitleSurvey.gone()
        }

        binding.ivBack.setOnSafeClickListener {
            onBack()
        }

        // Setting the adapter here forces the lazy questionAdapter to be created.
        binding.rvSurvey.apply {
            layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            adapter = questionAdapter
        }
    }

    /**
     * Called after every tap with the newly built forms, replacing the click listener each time.
     * An empty list disables the button and removes its listener.
     */
    fun setupSendButton(
        activity: Activity,
        orderId: Int,
        driverId: Int,
        forms: List<ListAnswerForm>
    ) {
        if (forms.isNotEmpty()) {
            binding.mbSendSurvey.enable()
            binding.mbSendSurvey.setOnSafeClickListener {
                // The click posts only when every question has a form. For example, with 3
                // questions and 2 answered, the sizes are 3 and 2, so a toast is shown instead.
                if (answers.size == forms.size) {
                    postSurvey(activity, orderId, driverId, forms, apiHelper.tokenGlobal)
                } else {
                    activity.showToast("Mohon untuk menjawab semua nomor survey")
                }
            }
        } else {
            binding.mbSendSurvey.disable()
            binding.mbSendSurvey.setOnClickListener(null)
        }
    }

    fun observeSurvey(
        activity: Activity,
        token: String
    ) {
        // The observer follows the view lifecycle, so it is removed when the view is destroyed.
        mainVM.getSurveySilentMode(token, apiHelper.getMapBaseForm(activity))
            .observe(viewLifecycleOwner) {
                handleApiCallback(
                    activity, it, true,
                    SurveyRemoteCallback(this, activity),
                    SurveyListHandler(this, activity)
                )
            }
    }

    /**
     * Converts the raw question list into adapter items, keeping the question order. For option
     * questions each option is copied with type_options true. Other questions get a single
     * placeholder option with id 1, empty text and neither checkbox nor radio, which onClickOption
     * later reads as the typed answer.
     */
    fun mapQuestions(
        raw: DataQuestionList
    ): MutableList<DataSurveyItem> {
        val listSurvey = mutableListOf<DataSurveyItem>()
        raw.list_pertanyaan.forEach { ques ->
            val listOptionTemp = mutableListOf<DataListOptionItem>()
            if (ques.type_options) {
                ques.list_options.forEach { opt ->
                    listOptionTemp.add(
                        DataListOptionItem(
                            id_option = opt.id_option,
                            is_checkbox = opt.is_checkbox,
                            is_radio_button = opt.is_radio_button,
                            option = opt.option,
                            type_options = true
                        )
                    )
                }
            } else {
                listOptionTemp.add(
                    DataListOptionItem(
                        id_option = 1,
                        is_checkbox = false,
                        is_radio_button = false,
                        option = "",
                        type_options = false
                    )
                )
            }

            val surveyTemp = DataSurveyItem(
                id_pertanyaan = ques.id_pertanyaan,
                pertanyaan = ques.pertanyaan,
                type_options = ques.type_options,
                list_options = listOptionTemp
            )

            listSurvey.add(surveyTemp)
        }

        return listSurvey
    }

    /**
     * Wraps the base form, the order and driver ids and a copy of the forms into a SurveyForm. The
     * response goes through PostSurveyRemoteCallback for retry or failure and through
     * PostSurveyHandler for the result.
     */
    fun postSurvey(
        activity: Activity,
        orderId: Int,
        driverId: Int,
        forms: List<ListAnswerForm>,
        token: String
    ) {
        val form = SurveyForm(
            apiHelper.getBaseForm(activity),
            order_id = orderId,
            id_driver = driverId,
            answer_list = forms.toMutableList()
        )

        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        mainVM.postSurveySilentMode(token, form).observe(viewLifecycleOwner) {
            handleApiCallback(
                activity, it, true,
                PostSurveyRemoteCallback(
                    this,
                    activity,
                    orderId,
                    driverId,
                    forms
                ),
                PostSurveyHandler(this, activity)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching to container, because the fragment manager
        // adds the returned root itself.
        binding = FragmentSurveyBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When baseActivity is null, none of the view setup or the fetch happens.
        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(act, ContextCompat.getColor(act, R.color.b_0), 1)

            // Bound to viewLifecycleOwner, so the callback is removed together with the view.
            act.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Disabling before onBack makes later presses skip this callback and fall
                        // through to the next handler, so the back key starts onBack at most once
                        // per view.
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                })

            // The list and its adapter are set up before the fetch, so SurveyListHandler fills the
            // adapter that is already attached.
            setupViews(act)
            fetchSurvey(act)
        }
    }
}

/*
 * Lists survey questions, each holding its own nested QuestionAnswerAdapter of options, and passes
 * an option choice up through Callback.onClickOption. setData replaces the questions and redraws
 * all rows. setIsNumber only changes a flag that bind reads, and it does not notify, so it affects
 * rows bound after the call.
 */
package com.lorneto.survey.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.response.lorneto.DataListOptionItem
import com.selrizo.lorneto.core.data.response.lorneto.DataSurveyItem
import com.selrizo.lorneto.core.utils.toJson
import com.lorneto.survey.databinding.ComponentSurveyQuestionBinding

class QuestionAdapter(val context: Context,
                      var datas: List<DataSurveyItem>,
                      val callback: Callback) :
    RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {

    /**
     * Decides whether tvNumber is shown on each row.
     */
    private var isNumber : Boolean = false

    interface Callback {
        fun onClickOption(pos : Int, entity: DataSurveyItem, entityOption: DataListOptionItem, entityList: List<DataSurveyItem>)
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<DataSurveyItem>){
        this.datas = data
        notifyDataSetChanged()
    }

    fun setIsNumber(isNumber: Boolean) {
        this.isNumber = isNumber
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.bind(datas[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val binding = ComponentSurveyQuestionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return QuestionViewHolder(binding)
    }

    inner class QuestionViewHolder(private val binding: ComponentSurveyQuestionBinding) :
        RecyclerView.ViewHolder(binding.root) {
            /**
             * A new answer adapter and layout manager are built on every bind, so a reused row
             * never keeps the previous question's options.
             */
            fun bind(datas: DataSurveyItem, pos: Int) {
                if (isNumber){
                    binding.tvNumber.visible()
                } else{
                    binding.tvNumber.gone()
                }
                // The number text, e.g. "3." for id 3, is set even while tvNumber is gone.
                binding.tvNumber.text = "${datas.id_pertanyaan}."
                binding.tvQuest.text = datas.pertanyaan
                val adapter = QuestionAnswerAdapter(context,
                    object : QuestionAnswerAdapter.Callback{
                        // The answer adapter's current option list is wrapped in a new
                        // DataSurveyItem with the same id, question and type, and sent as a
                        // one-element list. pos is the position captured at bind time.
                        override fun onClickItemView(view: View, entity: DataListOptionItem, entityList: MutableList<DataListOptionItem>) {
                            logError(this, "onReasonChanged: Clicked ${toJson(entity)} __ " +
                                    "list ${toJson(entityList)}")

                            val models = ArrayList<DataSurveyItem>()
                            val item = DataSurveyItem(
                                datas.id_pertanyaan, datas.pertanyaan, datas.type_options, entityList)
                            models.add(item)
                            callback.onClickOption(pos, item, entity, models)
                        }
                    })
                binding.rvAnswer.layoutManager = LinearLayoutManager(
                    binding.rvAnswer.context, LinearLayoutManager.VERTICAL, false)
                binding.rvAnswer.adapter = adapter
                // Both calls receive the same list_options list.
                adapter.insertData(datas.list_options)
                adapter.insertDataCopy(datas.list_options)
            }
    }
}

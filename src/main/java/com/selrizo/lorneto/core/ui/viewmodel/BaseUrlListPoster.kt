/*
 * Acts as a Boolean callback that turns the repository's baseUrl JSON into six URL strings and
 * posts them as one list. On false it posts nothing and only runs the fallback.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toJsonObject

/**
 * Unlike the other posters, this constructor takes the view model first and the LiveData second,
 * so callers that pass arguments by position must follow this order.
 */
class BaseUrlListPoster(
    private val viewModel: FirebaseRemoteConfigViewModel,
    private val liveData: MutableLiveData<in ArrayList<String>>,
    private val fallback: () -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        if (enabled) {
            // The explicit indices fix the order: 0 is base_url_2, 1 is base_url_1, 2 is
            // content_devel, 3 is base_chat, 4 is base_service and 5 is base_url_3. Consumers that
            // read entries by position depend on this order.
            val list: ArrayList<String> = ArrayList()
            list.add(0, jsonToMap(viewModel.repository.baseUrl.toString().toJsonObject()).get("base_url_2").toString())
            list.add(1, jsonToMap(viewModel.repository.baseUrl.toString().toJsonObject()).get("base_url_1").toString())
            list.add(2, jsonToMap(viewModel.repository.baseUrl.toString().toJsonObject()).get("content_devel").toString())
            list.add(3, jsonToMap(viewModel.repository.baseUrl.toString().toJsonObject()).get("base_chat").toString())
            list.add(4, jsonToMap(viewModel.repository.baseUrl.toString().toJsonObject()).get("base_service").toString())
            list.add(5, jsonToMap(viewModel.repository.baseUrl.toString().toJsonObject()).get("base_url_3").toString())
            liveData.postValue(list)
        } else {
            fallback()
        }
    }
}

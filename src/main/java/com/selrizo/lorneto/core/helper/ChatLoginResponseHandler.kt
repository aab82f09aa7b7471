/*
 * Handles a chat login response. When the status is "00", it encrypts and stores the key, the uuid
 * and the JSON form of the quick messages through the helper's preference view model, then passes
 * the key and uuid to the supplied function. Each save runs in its own coroutine on that view
 * model's scope, and the function does not wait for them to finish.
 */
package com.selrizo.lorneto.core.helper

import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.response.ChatResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import kotlinx.coroutines.launch

class ChatLoginResponseHandler(
    private val helper: ApiHelper,
    private val function: (String, String) -> Unit
) : (ChatResponse?, Int) -> Unit {

    override operator fun invoke(chatResponse: ChatResponse?, value: Int) {
            chatResponse?.let { response ->
                if (!response.status.contentEquals("00")) {
                    return@let
                }

                val keyViewModel = helper.preferenceVM
                val loginKey = response.values.key
                keyViewModel.viewModelScope.launch {
                    saveLoginSecureValue(keyViewModel, PrefKey.LOGIN_KEY, loginKey)
                }

                val uuidViewModel = helper.preferenceVM
                val loginUuid = response.values.uuid
                uuidViewModel.viewModelScope.launch {
                    saveLoginSecureValue(uuidViewModel, PrefKey.LOGIN_UUID, loginUuid)
                }

                val quickMessageViewModel = helper.preferenceVM
                // The quick messages are converted to JSON before the coroutine starts, so the
                // stored text matches the response as it was received.
                val quickMessages = response.values.quick_messages.toJson()
                quickMessageViewModel.viewModelScope.launch {
                    saveLoginSecureValue(
                        quickMessageViewModel,
                        PrefKey.LOGIN_QUICK_MESSAGE,
                        quickMessages
                    )
                }
                function(
                    response.values.key,
                    response.values.uuid
                )
            }


    }
}

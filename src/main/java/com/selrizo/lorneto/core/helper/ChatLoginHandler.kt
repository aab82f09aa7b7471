/*
 * Handles a chat login result. When a response is present and its status is "00", it AES-encrypts
 * the returned key, uuid and quick messages and stores each in DataStore under its own preference
 * key, then passes the key and uuid to onSuccess. As a function type, an instance can be given
 * wherever a (ChatResponse?, Int) callback is expected. The three writes run as separate
 * coroutines in the preference view model's scope, so they may finish after onSuccess returns, and
 * in any order.
 */
package com.selrizo.lorneto.core.helper

import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.response.ChatResponse
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import kotlinx.coroutines.launch

class ChatLoginHandler(
    private val helper: ApiHelper,
    private val onSuccess: (String, String) -> Unit
) : (ChatResponse?, Int) -> Unit {

    override fun invoke(response: ChatResponse?, index: Int) {
        onLoginResponse(response, index)
    }

    private fun onLoginResponse(response: ChatResponse?, index: Int) {
        // A null response or any other status does nothing, and onSuccess is not called.
        response?.let { res ->
            // only a successful login ("00") is stored
            if (res.status.contentEquals("00")) {

                // key
                with(helper.preferenceVM) {
                    viewModelScope.launch {
                        val repository = dataStoreRepository
                        // If no key spec exists or encryption returns null, this value is skipped
                        // without any error.
                        repository.secretKeySpec?.let { keySpec ->
                            repository.security.encryptAES(res.values.key.toString(), keySpec)?.let {
                                repository.setSecureValue(repository.dataStore, PrefKey.LOGIN_KEY, it)
                            }
                        }
                    }
                }

                // uuid
                with(helper.preferenceVM) {
                    viewModelScope.launch {
                        val repository = dataStoreRepository
                        repository.secretKeySpec?.let { keySpec ->
                            repository.security.encryptAES(res.values.uuid.toString(), keySpec)?.let {
                                repository.setSecureValue(repository.dataStore, PrefKey.LOGIN_UUID, it)
                            }
                        }
                    }
                }

                // quick_messages
                with(helper.preferenceVM) {
                    // Quick messages are turned into JSON here, before the coroutine starts,
                    // rather than inside it.
                    val quickMessages = res.values.quick_messages.toJson()
                    viewModelScope.launch {
                        val repository = dataStoreRepository
                        repository.secretKeySpec?.let { keySpec ->
                            repository.security.encryptAES(quickMessages.toString(), keySpec)?.let {
                                repository.setSecureValue(repository.dataStore, PrefKey.LOGIN_QUICK_MESSAGE, it)
                            }
                        }
                    }
                }

                // success callback
                onSuccess(res.values.key, res.values.uuid)
            }
        }
    }
}

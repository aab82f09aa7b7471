package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Decrypts each emitted value into loginForm; without a key or a decrypted result it keeps its value.
class LoginFormCollector(
    private val repository: DataStoreRepository,
    private val loginForm: Ref.ObjectRef<Any?>
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        repository.secretKeySpec?.let { spec ->
            repository.security.decryptAES(value.toString(), spec)?.let { loginForm.element = it }
        }
    }
}

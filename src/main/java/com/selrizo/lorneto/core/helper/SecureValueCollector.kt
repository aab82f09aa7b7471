package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * A custom [FlowCollector] that decrypts incoming values using the [DataStoreRepository]
 * and stores them into a [Ref.ObjectRef] wrapper.
 *
 * This is useful when you want to collect and decrypt values from a flow into an object reference.
 *
 * @property repository The [DataStoreRepository] used to decrypt values.
 * @property result The [Ref.ObjectRef] where the decrypted value will be stored.
 * @param T The type of value emitted by the flow.
 */
class SecureValueCollector<T>(
    private val repository: DataStoreRepository,
    private val result: Ref.ObjectRef<String?>
) : FlowCollector<T> {

    /**
     * Values are decrypted from their toString form. Each success overwrites result.element. A
     * missing key spec or a null decryption leaves it unchanged.
     */
    override suspend fun emit(value: T) {
        repository.secretKeySpec?.let { secretKeySpec ->
            repository.security.decryptAES(value.toString(), secretKeySpec)?.let {
                result.element = it
            }
        }
    }
}

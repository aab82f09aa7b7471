/*
 * Decrypts each emitted config value and takes the rabbit host config from inside the base_config
 * section of the decrypted JSON. The result is written into a ref shared with the caller.
 * Emissions with no key, or whose decrypt is null, leave the ref unchanged.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.CustomeHostConfig
import com.selrizo.lorneto.core.utils.jsonToMap
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class HostRabbitConfigCollector(
    private val repository: DataStoreRepository,
    private val ref: Ref.ObjectRef<CustomeHostConfig>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        repository.secretKeySpec?.let {
            val resultCP = repository.security.decryptAES(value.toString(),it)
            resultCP?.let { decrypt ->
                val config = decrypt.jsonToMap()
                // base_config is converted with toString before it is parsed again as JSON.
                val mapBase = config["base_config"].toString().jsonToMap()
                ref.element = try {
                    // Only the rabbit entry is kept. A Gson failure or a null result stores a
                    // default CustomeHostConfig.
                    Gson().fromJson(mapBase["rabbit"].toString(), CustomeHostConfig::class.java)!!
                }catch (e: Exception) {
                    CustomeHostConfig()
                }
            }
        }
    }
}

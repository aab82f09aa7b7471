/*
 * Turns an id, code, size, duration, user id and creation time into JSON and AES-encrypts it with
 * the key and IV of a remotely fetched base config. It also reverses that on read. The config is
 * parsed on first use and kept in the volatile baseConfig field for later calls.
 */
package com.selrizo.eatline_core.helpers

import com.selrizo.eatline_core.helpers.encryptor.EncryptV2
import com.selrizo.eatline_core.models.NFTModel
import com.selrizo.eatline_core.models.configs.BaseConfig
import com.google.gson.Gson
import kotlin.text.isBlank

class NFTHelper(){
	companion object {
		@Volatile
		var baseConfig : BaseConfig? = null

		private fun getOrLoadBaseConfig() : BaseConfig {
			var instance = baseConfig
			if(instance == null) {
				instance = synchronized(this) {
					loadBaseConfig().also { baseConfig = it }
				}
			}
			return instance
		}

		private fun loadBaseConfig() : BaseConfig = Gson().fromJson(FirebaseHelper.getStringConfig("base_config"), BaseConfig::class.java)

		fun createMetadata(nftId: String, nft: String, width: Int, height: Int, duration: Long, userId: String): String {
			// A blank nftId gives an empty string and skips encryption.
			if(nftId.isBlank()) return ""
			val gson = Gson()
			val nftModel = NFTModel().apply {
				this.nft_id = nftId
				this.nft_code = nft
				this.width = width
				this.height = height
				this.duration = duration
				this.user_id = userId
				this.time = System.currentTimeMillis()
			}
			return EncryptV2.encryptAES(gson.toJson(nftModel), getOrLoadBaseConfig().encryption_key, getOrLoadBaseConfig().encryption_iv)
		}

		fun readMetadata(metadata: String): NFTModel {
			// Any decryption or parsing failure, and a null parse result, gives an empty NFTModel
			// rather than throwing.
			return try {
				val json = EncryptV2.decryptAES(metadata, getOrLoadBaseConfig().encryption_key, getOrLoadBaseConfig().encryption_iv)
				val gson = Gson()
				gson.fromJson(json, NFTModel::class.java) ?: NFTModel()
			} catch (e: Exception) {
				NFTModel()
			}
		}
	}
}

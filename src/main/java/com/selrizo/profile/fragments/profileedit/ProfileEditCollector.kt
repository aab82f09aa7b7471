/*
 * Merges the user record stored on the device with the values edited in the profile form, then
 * saves the result and leaves the screen. SecureDataLoader feeds stored values into
 * ProfileEditCollector. For each value, emit decrypts it and rebuilds a User from it and the form.
 * It then saves that User again through saveSecureData, passes it to the fragment's apiHelper, and
 * navigates back. Each step runs only after the previous one succeeds.
 */
package com.selrizo.profile.fragments.profileedit

import androidx.lifecycle.viewModelScope
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.lorneto.core.data.api.repository.DataStoreRepository
import com.selrizo.lorneto.core.data.local.entity.CustomeGoogleAccount
import com.selrizo.lorneto.core.data.local.entity.DataFirebaseUser
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.toJson
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The repository supplies the AES key and decryption, the fragment supplies the edited fields and
 * view models, and account supplies the signed-in identity fields that are kept.
 */
class ProfileEditCollector(
    private val repository: DataStoreRepository,
    private val fragment: ProfileEditFragment,
    private val account: CustomeGoogleAccount
) : FlowCollector<Any?> {
    /**
     * Runs once for every value the collected flow emits, so each new value repeats the full
     * merge, save and navigate sequence.
     */
    override suspend fun emit(value: Any?) {
        val skey = repository.getSecretKeySpec()
        // With no secret key the value is ignored: nothing is saved and the screen stays open.
        if (skey != null) {
            // If decryption returns null, everything below is skipped, including navigation.
            repository.security.decryptAES(value.toString(), skey)?.let { data ->
                val gson= Gson()
                // The decrypted text is parsed as User JSON and supplies every field the form does
                // not edit, such as id, phone, email, points, followers and location.
                val savedUser= gson.fromJson(data,User::class.java)

                // Stored account data combined with the fields edited in the form
                val user= User(
                    savedUser.id_user,
                    fragment.user.name,
                    savedUser.phone,
                    savedUser.email,
                    fragment.user.username,
                    fragment.user.photo,
                    fragment.user.bio,
                    savedUser.social_media,
                    fragment.user.ig,
                    fragment.user.fb,
                    fragment.user.youtube,
                    fragment.user.twt,
                    fragment.user.tiktok,
                    savedUser.follower,
                    savedUser.following,
                    savedUser.poin,
                    savedUser.bonus_poin,
                    savedUser.is_redeem,
                    savedUser.content,
                    savedUser.registered_from,
                    savedUser.lat,
                    savedUser.long,
                    fragment.user.alamat,
                    savedUser.flag_new_post,
                    savedUser.interest,
                    savedUser.type_user,
                    nickname = fragment.user.nick_name, gender = when (fragment.user.sex) {
                        // Sex code 1 or 2 maps to one of the two gender labels, and any other
                        // code, e.g. 0, becomes an empty string; a birth_date of 0L is likewise
                        // stored as an empty string instead of being formatted.
                        1 -> "laki-laki"
                        2 -> "perempuan"
                        else -> ""
                    },
                    birth_date =  if(fragment.user.birth_date==0L) "" else Utility.parseMillisToBirthDate(fragment.user.birth_date, true),
                    id_kota = fragment.user.id_kota.toString(),
                    id_provinsi = fragment.user.id_provinsi.toString(), nama_provinsi = fragment.user.nama_provinsi,
                    nama_kota = fragment.user.nama_kota, kode_pos = fragment.user.kode_pos
                )

                val preferenceVM = fragment.preferenceVM
                val userKey = PrefKey.USER
                val userJson = toJson(user)
                // The write runs in the preference view model's scope and is not awaited, so the
                // account update and navigation below may happen before it finishes.
                preferenceVM.viewModelScope.launch {
                    preferenceVM.saveSecureData(userKey, userJson)
                }
                // Email, phone number and uid come from the signed-in account, while name and
                // photo come from the form, so the login account matches the edited profile.
                fragment.apiHelper.setDataLoginAccount(CustomeGoogleAccount(
                    DataFirebaseUser(
                        account.firebase_user.user_email,
                        account.firebase_user.phone_number,
                        fragment.user.name,
                        fragment.user.photo,
                        account.firebase_user.user_uid
                    ),user
                ),
                    user.registered_from)

                // Navigation is posted to the main thread because emit may run off it; if the
                // fragment has no activity, this call does nothing.
                fragment.activity?.runOnUiThread(
                    NavigateBackRunnable(
                        fragment
                    )
                )
            }
        }
    }
}

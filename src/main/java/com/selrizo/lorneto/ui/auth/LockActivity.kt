/*
 * Shows a lock screen whose logout text stores "1" under IS_LOCK in encrypted preferences, then
 * opens MainActivity flagged with auth_register and closes itself.
 */
package com.selrizo.lorneto.ui.auth

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.databinding.ActivityLockBinding
import com.selrizo.lorneto.ui.MainActivity
import org.koin.android.ext.android.inject

class LockActivity : AppCompatActivity() {
    lateinit var binding: ActivityLockBinding
    private val preferenceVM: DataStoreViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvLogout.setOnClickListener {
            // The encrypted write runs in a coroutine, so it may finish after MainActivity starts,
            // and it is skipped without a secret key.
            preferenceVM.setSecureDataValue(PrefKey.IS_LOCK, "1")
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("auth_register", true)
            startActivity(intent)
            // Removes the lock screen from the back stack.
            finish()
        }
    }
}

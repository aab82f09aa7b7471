/*
 * Picks one list_otp entry and passes it to onSelected. When nomor is 0 it takes the first entry
 * whose title matches. Otherwise it takes the first entry with that nomor. An inactive entry with
 * a nonzero next_otp is replaced by the first entry numbered next_otp, followed one hop only; if
 * that entry is absent, nothing is delivered. No match at all also calls nothing.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.local.entity.ConfigOtp
import com.selrizo.lorneto.core.data.local.entity.DefinisiListOtp

class OtpSelector(
    private val nomor: Int,
    private val onSelected: (DefinisiListOtp) -> Unit,
    private val title: String
) : (ConfigOtp) -> Unit {
    override fun invoke(p1: ConfigOtp) {
        selectOtp(p1)
    }

    fun selectOtp(configOtp: ConfigOtp) {
        if (nomor == 0) {
            val selected = configOtp.list_otp.filter {
                it.title == title
            }
            if (selected.isNotEmpty()) {
                onSelected(selected[0])
            }
        } else {
            val selected = configOtp.list_otp.filter {
                it.nomor == nomor
            }
            if (selected.isNotEmpty()) {
                val otp = selected[0]
                if (otp.is_active == 0) {
                    if (otp.next_otp != 0) {
                        val fall = configOtp.list_otp.filter {
                            it.nomor == otp.next_otp
                        }

                        if (fall.isNotEmpty()) {
                            onSelected(fall[0])
                        }
                    } else {
                        onSelected(otp)
                    }
                } else {
                    onSelected(otp)
                }
            }
        }
    }
}

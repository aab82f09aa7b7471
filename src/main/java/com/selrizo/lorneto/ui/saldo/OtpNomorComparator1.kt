/*
 * Orders OTP list entries ascending by nomor; compareValues would put a null nomor first.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.data.local.entity.DefinisiListOtp

class OtpNomorComparator1 : Comparator<DefinisiListOtp> {
    override fun compare(a: DefinisiListOtp, b: DefinisiListOtp): Int = compareValues(a.nomor, b.nomor)
}

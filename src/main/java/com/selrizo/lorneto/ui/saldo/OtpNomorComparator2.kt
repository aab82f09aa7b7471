/*
 * Sorts OTP list entries by nomor in ascending order, the same way as OtpNomorComparator1.
 */
package com.selrizo.lorneto.ui.saldo

import com.selrizo.lorneto.core.data.local.entity.DefinisiListOtp

class OtpNomorComparator2 : Comparator<DefinisiListOtp> {
    override fun compare(a: DefinisiListOtp, b: DefinisiListOtp): Int = compareValues(a.nomor, b.nomor)
}

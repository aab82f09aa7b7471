/*
 * Orders DefinisiListOtp entries ascending by nomor through compareValues, which places nulls
 * before other values.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.data.local.entity.DefinisiListOtp

class OtpNomorComparator1 : Comparator<DefinisiListOtp> {
    override fun compare(
        o1: DefinisiListOtp,
        o2: DefinisiListOtp
    ): Int = compareValues(o1.nomor, o2.nomor)
}

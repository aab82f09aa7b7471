/*
 * Same ascending nomor ordering as OtpNomorComparator1, written with a block body, so it gives
 * identical results.
 */
package com.lorneto.shop.ui

import com.selrizo.lorneto.core.data.local.entity.DefinisiListOtp

class OtpNomorComparator2 : Comparator<DefinisiListOtp> {
    override fun compare(o1: DefinisiListOtp, o2: DefinisiListOtp): Int {
        return compareValues(o1.nomor, o2.nomor)
    }
}

/*
 * Stores a positional list of startup configuration values into secure preferences, one PrefKey
 * per index, then suspends for 200 ms and calls finish. The list must hold at least 26 entries,
 * indices 0 through 25. A shorter list throws IndexOutOfBoundsException partway through, after the
 * earlier entries are already saved, and finish is never called.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.utils.PrefKey
import kotlinx.coroutines.delay

/**
 * Each value is passed as Any and written in statement order rather than index order, so the store
 * receives index 12 before index 11, and index 25 before index 24.
 */
suspend fun ApiHelper.configStart(list: List<Any>, finish: () -> Unit) {

    preferenceVM.setSecureDataValue(PrefKey.BASE_URL_ACI, list[0])
    preferenceVM.setSecureDataValue(PrefKey.BASE_URL_ACI_V2, list[1])
    preferenceVM.setSecureDataValue(PrefKey.BASE_URL_ACI_CONTENT, list[2])
    preferenceVM.setSecureDataValue(PrefKey.BASE_URL_ACI_CHAT, list[3])
    preferenceVM.setSecureDataValue(PrefKey.BASE_URL_SERVICE, list[4])
    preferenceVM.setSecureDataValue(PrefKey.BASE_URL_PAYMENT, list[5])
    preferenceVM.setSecureDataValue(PrefKey.BASE_URL_ACI_REFERAL, list[6])
    preferenceVM.setSecureDataValue(PrefKey.BASIC_PASSWORD, list[12])
    preferenceVM.setSecureDataValue(PrefKey.BASIC_USERNAME, list[11])
    preferenceVM.setSecureDataValue(PrefKey.TOKEN_GLOBAL, list[13])
    preferenceVM.setSecureDataValue(PrefKey.BANNER_SESSION, list[14])
    preferenceVM.setSecureDataValue(PrefKey.SHOWCASE_DATA, list[18])

    preferenceVM.setSecureDataValue(PrefKey.BOARDING_ACI, list[7])
    preferenceVM.setSecureDataValue(PrefKey.BOARDING_ACI_NFT, list[8])
    preferenceVM.setSecureDataValue(PrefKey.BOARDING_ACI_CREATE_POST, list[9])

    preferenceVM.setSecureDataValue(PrefKey.FAQ_ORDER, list[10])

    preferenceVM.setSecureDataValue(PrefKey.BASE_TIMER_APP, list[15])

    preferenceVM.setSecureDataValue(PrefKey.MAX_RESTO, list[16])

    preferenceVM.setSecureDataValue(PrefKey.BASE_HOST_CONFIG, list[17])

    preferenceVM.setSecureDataValue(PrefKey.BASE_MIN_CASHOUT, list[19])

    preferenceVM.setSecureDataValue(PrefKey.BASE_MAX_RANGE, list[20])

    preferenceVM.setSecureDataValue(PrefKey.HOME_CONFIG, list[21])

    preferenceVM.setSecureDataValue(PrefKey.HOME_POPUP_PROMO_CONFIG, list[22])

    preferenceVM.setSecureDataValue(PrefKey.EXTRA_BONUS_POIN_CONFIG, list[23])

    preferenceVM.setSecureDataValue(PrefKey.AREA_OPERASIONAL_CONFIG, list[25])

    preferenceVM.setSecureDataValue(PrefKey.PROMO_DETAIL_RESTO_CONFIG, list[24])

    // finish runs only after every write call has returned and the 200 ms suspension has ended; if
    // the coroutine is cancelled here, finish is skipped.
    delay(200)
    finish()

}

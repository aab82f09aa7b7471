/*
 * Package-name strings for each app variant, plus a separate APP_TYPE name string.
 */
package com.selrizo.eatline_core.helpers

class Constants {

    companion object {
        const val APP_TYPE_EATLINE = "com.selrizo.eatlineapp"
        const val APP_TYPE_MERCHANT = "id.aci.lorneto.merchant"
        const val APP_TYPE_USER = "com.selrizo.lorneto"
        const val APP_TYPE = "APP_TYPE"
    }
}

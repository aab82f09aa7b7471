package com.bm.aci.chat.core

object Config {
    var baseUrlChatAciProd = ""
}

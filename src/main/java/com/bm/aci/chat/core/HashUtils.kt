package com.bm.aci.chat.core

typealias HashUtils = com.selrizo.lorneto.core.utils.HashUtils

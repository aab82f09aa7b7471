/*
 * Holds the generic type List<HelperRegister> so that Gson can parse a JSON array into that list.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.lorneto.HelperRegister
import com.google.gson.reflect.TypeToken

class HelperRegisterListType : TypeToken<List<HelperRegister>>()

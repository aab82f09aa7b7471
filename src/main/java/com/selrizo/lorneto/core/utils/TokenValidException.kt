/*
 * Plain Exception subclass that carries only a message.
 */
package com.selrizo.lorneto.core.utils

class TokenValidException(message: String): Exception(message)

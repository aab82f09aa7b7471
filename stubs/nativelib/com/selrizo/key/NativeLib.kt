// Stand-in for the native library "key" behind com.selrizo.key.NativeLib (libkey.so), which is not in the tree:
// it replaces src/main/java/com/selrizo/key/NativeLib.kt in the build, loads no library and holds no real key.
package com.selrizo.key

class NativeLib {
    fun stringFromApiKey(): String = "stand-in"
    fun stringFromProjectId(): String = "stand-in"
    fun stringFromAppId(): String = "stand-in"
}

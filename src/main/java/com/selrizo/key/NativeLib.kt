package com.selrizo.key

class NativeLib {
    /**
     * A native method that is implemented by the 'key' native library,
     * which is packaged with this application.
     */
    external fun stringFromApiKey(): String
    external fun stringFromProjectId(): String
    external fun stringFromAppId(): String

    companion object {
        // Loads the 'key' library when this class is initialized.
        init {
            // Runs once on class load; throws UnsatisfiedLinkError if "key" is missing.
            System.loadLibrary("key")
        }
    }
}

/*
 * Image upload request body; callers supply mimetype, extension, name and base64, while compress
 * and type default.
 */
package com.bm.aci.chat.api.form

data class FormUploadImageGCS(
    val compress: Boolean = true,
    val type: String? = "image",
    val mimetype : String,
    val extension : String,
    val name : String,
    val base64 : String
)

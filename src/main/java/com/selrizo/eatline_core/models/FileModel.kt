/*
 * Describes one file by field name, defaulting to "default", plus URI, name and MIME type.
 */
package com.selrizo.eatline_core.models

class FileModel {
    var fieldName = "default"
    var uri = ""
    var fileName = ""
    var mimeType = ""
}

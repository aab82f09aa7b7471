/*
 * A named label with a confidence score; defaults are empty and 0.0.
 */
package com.selrizo.content_creator.prepare.models

class LabelRequest {
    var name: String = ""
    var confident: Double = 0.0
}

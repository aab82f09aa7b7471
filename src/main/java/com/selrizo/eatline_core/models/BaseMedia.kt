/*
 * Extends BaseModel with media size, duration, MIME type, extension and URI.
 */
package com.selrizo.eatline_core.models

abstract class BaseMedia :BaseModel(){
     var size: Long = 0
     var duration: Long = 0
     var mime_type: String = ""
     var extension: String = ""
     var uri: String = ""

}

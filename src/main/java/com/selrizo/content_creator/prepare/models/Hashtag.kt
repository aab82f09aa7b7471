/*
 * Hashtag entry extending BaseModel with a usage count starting at zero.
 */
package com.selrizo.content_creator.prepare.models

import com.selrizo.eatline_core.models.BaseModel

class Hashtag : BaseModel() {
    var countUsed = 0
}

/*
 * Display name, photo and original and current price shared by menu models such as RelatedMenu.
 */
package com.selrizo.eatline_resto.models

import com.selrizo.eatline_core.models.BaseModel

abstract class BaseRestoMenu: BaseModel() {
    var photo: String = ""
    var name: String = ""
    var oriPrice: Double = 0.0
    var currentPrice: Double = 0.0
}

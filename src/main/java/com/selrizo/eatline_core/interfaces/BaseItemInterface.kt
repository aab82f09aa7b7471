/*
 * Click callback for list items, giving the position and a nullable BaseModel item.
 */
package com.selrizo.eatline_core.interfaces

import com.selrizo.eatline_core.models.BaseModel

interface BaseItemInterface {
    fun onItemClicked(position: Int, item: BaseModel?)
}

/*
 * Callback contract receiving a selected CategoryType, or notice of closing.
 */
package com.selrizo.content_creator.prepare.interfaces

import com.selrizo.content_creator.models.CategoryType

interface CategoryTypeInterface {
    fun onSelect(item: CategoryType)
    fun onClosed()
}

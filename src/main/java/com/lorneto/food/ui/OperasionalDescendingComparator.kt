/*
 * Sorts merchant groups so that higher is_operasional values come first, for example 1 before 0,
 * by swapping the arguments to compareValues.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.data.response.lorneto.DataCart

class OperasionalDescendingComparator : Comparator<DataCart> {
    override fun compare(
        a: DataCart,
        b: DataCart,
    ): Int = compareValues(b.is_operasional, a.is_operasional)
}

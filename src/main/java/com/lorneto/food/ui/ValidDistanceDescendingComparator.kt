/*
 * Sorts merchant groups so that higher is_valid_distance values come first, for example 1 before
 * 0, by swapping the compareValues arguments.
 */
package com.lorneto.food.ui

import com.selrizo.lorneto.core.data.response.lorneto.DataCart

class ValidDistanceDescendingComparator : Comparator<DataCart> {
    override fun compare(
        a: DataCart,
        b: DataCart,
    ): Int = compareValues(b.is_valid_distance, a.is_valid_distance)
}

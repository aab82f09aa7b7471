/*
 * Lets Room store lists of BaseContent and BaseCarouselFood as text columns: each list is written
 * out as JSON with Gson and read back by parsing a JSON array, with one pair of converters per
 * element type.
 */
package com.selrizo.eatline_core.datasources

import androidx.room.TypeConverter

import com.selrizo.eatline_core.models.BaseCarouselFood
import com.selrizo.eatline_core.models.BaseContent
import com.google.gson.Gson

class Converters {

    @TypeConverter
    fun jsonStringToList(value : String) : List<BaseContent>{
        // Parses through an array class so Gson knows the element type, then wraps the array as a
        // list.
        return Gson().fromJson(value, Array<BaseContent>::class.java).toList()
    }
    @TypeConverter
    fun jsonStringToListCaroulFood(value : String) : List<BaseCarouselFood>{
        return Gson().fromJson(value, Array<BaseCarouselFood>::class.java).toList()
    }

    @TypeConverter
    fun myObjectsToStoredString(myObjects: List<BaseContent>): String {
        return Gson().toJson(myObjects)
    }
    @TypeConverter
    fun myObjectsToStoredStringCaroulFood(myObjects: List<BaseCarouselFood>): String {
        return Gson().toJson(myObjects)
    }

}

/*
 * Room calls these in pairs: one writes a list column as text and the other rebuilds it on read.
 * Each call builds its own Gson.
 */
package com.selrizo.lorneto.core.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Room stores the list columns as JSON array text; null stays null.
 */
class Converters {

    @TypeConverter
    fun fromStringList(value: List<String>?): String? = value?.let { Gson().toJson(it) }

    @TypeConverter
    fun toStringList(value: String?): List<String>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<String>>() {}.type) }

    @TypeConverter
    fun fromIntList(value: List<Int>?): String? = value?.let { Gson().toJson(it) }

    /**
     * The TypeToken keeps Int as the element type, so "[1,2]" reads back as whole numbers rather
     * than as Gson's default doubles.
     */
    @TypeConverter
    fun toIntList(value: String?): List<Int>? =
        value?.let { Gson().fromJson(it, object : TypeToken<List<Int>>() {}.type) }
}

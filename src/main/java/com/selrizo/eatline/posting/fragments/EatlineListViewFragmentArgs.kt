/*
 * Carries the six navigation arguments of the posting list screen and converts them to and from a
 * Bundle and a SavedStateHandle under the same key names. postString is the only argument whose
 * key must be present; the others fall back to the constructor defaults when their key is absent.
 * Values read back go to the constructor in its declared order, so adding an argument means a key
 * in all four conversion methods.
 */
package com.selrizo.eatline.posting.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selrizo.eatline_core.models.EatlinePosting

/**
 * postString may be null but its key is still required; posts, when given and non-empty, take
 * priority over it in the fragment.
 */
data class EatlineListViewFragmentArgs(
    val postString: String?,
    val posts: Array<EatlinePosting>? = null,
    val mainKey: String = "",
    val loadType: Int = 0,
    val currentPos: Int = 0,
    val fromProfile: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Stored as a Parcelable array, which fromBundle turns back into postings by casting each
        // element to EatlinePosting.
        result.putParcelableArray("posts", this.posts as Array<out Parcelable>?)
        result.putString("postString", this.postString)
        result.putString("mainKey", this.mainKey)
        result.putInt("loadType", this.loadType)
        result.putInt("currentPos", this.currentPos)
        result.putBoolean("fromProfile", this.fromProfile)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Stored as the array itself; fromSavedStateHandle reads it back as Array<Parcelable> and
        // casts each element.
        result.set("posts", this.posts)
        result.set("postString", this.postString)
        result.set("mainKey", this.mainKey)
        result.set("loadType", this.loadType)
        result.set("currentPos", this.currentPos)
        result.set("fromProfile", this.fromProfile)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EatlineListViewFragmentArgs {
            // The class loader is set so the parcelled postings can be rebuilt as EatlinePosting
            // when the array is read.
            bundle.classLoader = EatlineListViewFragmentArgs::class.java.classLoader
            val __posts: Array<EatlinePosting>?
            if (bundle.containsKey("posts")) {
                val __array = bundle.getParcelableArray("posts")?.map { it as EatlinePosting }?.toTypedArray()
                __posts = __array
            } else {
                __posts = null
            }
            val __postString : String?
            if (bundle.containsKey("postString")) {
                __postString = bundle.getString("postString")
            } else {
                throw IllegalArgumentException("Required argument \"postString\" is missing and does not have an android:defaultValue")
            }
            val __mainKey : String
            // Absent gives ""; present but null throws, since mainKey is non-null.
            if (bundle.containsKey("mainKey")) {
                __mainKey = bundle.getString("mainKey") ?: throw IllegalArgumentException("Argument \"mainKey\" is marked as non-null but was passed a null value.")
            } else {
                __mainKey = ""
            }
            val __loadType : Int
            // Absent gives 0, which the fragment treats as LIST_BY_USER_ID.
            if (bundle.containsKey("loadType")) {
                __loadType = bundle.getInt("loadType")
            } else {
                __loadType = 0
            }
            val __currentPos : Int
            if (bundle.containsKey("currentPos")) {
                __currentPos = bundle.getInt("currentPos")
            } else {
                __currentPos = 0
            }
            val __fromProfile : Boolean
            if (bundle.containsKey("fromProfile")) {
                __fromProfile = bundle.getBoolean("fromProfile")
            } else {
                __fromProfile = false
            }
            return EatlineListViewFragmentArgs(__postString, __posts, __mainKey, __loadType, __currentPos, __fromProfile)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EatlineListViewFragmentArgs {
            val __posts: Array<EatlinePosting>?
            if (savedStateHandle.contains("posts")) {
                // A stored null array leaves posts null rather than an empty array.
                __posts = savedStateHandle.get<Array<Parcelable>>("posts")?.map { it as EatlinePosting }?.toTypedArray()
            } else {
                __posts = null
            }
            val __postString : String?
            if (savedStateHandle.contains("postString")) {
                __postString = savedStateHandle["postString"]
            } else {
                throw IllegalArgumentException("Required argument \"postString\" is missing and does not have an android:defaultValue")
            }
            val __mainKey : String
            if (savedStateHandle.contains("mainKey")) {
                __mainKey = savedStateHandle["mainKey"] ?: throw IllegalArgumentException("Argument \"mainKey\" is marked as non-null but was passed a null value")
            } else {
                __mainKey = ""
            }
            val __loadType : Int
            if (savedStateHandle.contains("loadType")) {
                // Unlike the Bundle path, a key present with a null value throws here instead of
                // reading as 0.
                __loadType = savedStateHandle["loadType"] ?: throw IllegalArgumentException("Argument \"loadType\" of type integer does not support null values")
            } else {
                __loadType = 0
            }
            val __currentPos : Int
            if (savedStateHandle.contains("currentPos")) {
                __currentPos = savedStateHandle["currentPos"] ?: throw IllegalArgumentException("Argument \"currentPos\" of type integer does not support null values")
            } else {
                __currentPos = 0
            }
            val __fromProfile : Boolean
            if (savedStateHandle.contains("fromProfile")) {
                // Same rule as the integers: a present key with a null value throws, an absent key
                // gives false.
                __fromProfile = savedStateHandle["fromProfile"] ?: throw IllegalArgumentException("Argument \"fromProfile\" of type boolean does not support null values")
            } else {
                __fromProfile = false
            }
            return EatlineListViewFragmentArgs(__postString, __posts, __mainKey, __loadType, __currentPos, __fromProfile)
        }
    }
}

/*
 * Carries a user id, a survey id and a title, and moves them in and out of a Bundle or a
 * SavedStateHandle under keys equal to the property names. The writers put all three keys. The
 * readers take each key back or use the constructor default (0, 0, empty string) when it is
 * absent, so either round trip returns an equal instance. The readers throw
 * IllegalArgumentException for some present-but-null values, and the two readers differ in which
 * values those are.
 */
package com.lorneto.survey.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SurveyInstallFragmentArgs(
    val userId: Int = 0,
    val surveyId: Int = 0,
    val titleSurvey: String = ""
) : NavArgs {
    /**
     * Writes the defaults too, so every bundle produced here carries all three keys.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("userId", this.userId)
        __result.putInt("surveyId", this.surveyId)
        __result.putString("titleSurvey", this.titleSurvey)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("userId", this.userId)
        __result.set("surveyId", this.surveyId)
        __result.set("titleSurvey", this.titleSurvey)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SurveyInstallFragmentArgs {
            // Assigned before reading so the bundle is unparcelled with this app's class loader.
            bundle.classLoader = SurveyInstallFragmentArgs::class.java.classLoader
            val __userId : Int
            if (bundle.containsKey("userId")) {
                __userId = bundle.getInt("userId")
            } else {
                __userId = 0
            }
            val __surveyId : Int
            if (bundle.containsKey("surveyId")) {
                __surveyId = bundle.getInt("surveyId")
            } else {
                __surveyId = 0
            }
            val __titleSurvey : String?
            if (bundle.containsKey("titleSurvey")) {
                __titleSurvey = bundle.getString("titleSurvey")
                if (__titleSurvey == null) {
                    throw IllegalArgumentException("Argument \"titleSurvey\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Example: a bundle with userId=7 and surveyId=3 but no title gives
                // SurveyInstallFragmentArgs(7, 3, "").
                __titleSurvey = ""
            }
            return SurveyInstallFragmentArgs(__userId, __surveyId, __titleSurvey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SurveyInstallFragmentArgs {
            val __userId : Int?
            if (savedStateHandle.contains("userId")) {
                __userId = savedStateHandle["userId"]
                // Here a stored null id throws instead of reading as 0, as it would through
                // fromBundle.
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" of type integer does not support null values")
                }
            } else {
                __userId = 0
            }
            val __surveyId : Int?
            if (savedStateHandle.contains("surveyId")) {
                __surveyId = savedStateHandle["surveyId"]
                if (__surveyId == null) {
                    throw IllegalArgumentException("Argument \"surveyId\" of type integer does not support null values")
                }
            } else {
                __surveyId = 0
            }
            val __titleSurvey : String?
            if (savedStateHandle.contains("titleSurvey")) {
                __titleSurvey = savedStateHandle["titleSurvey"]
                if (__titleSurvey == null) {
                    throw IllegalArgumentException("Argument \"titleSurvey\" is marked as non-null but was passed a null value")
                }
            } else {
                __titleSurvey = ""
            }
            return SurveyInstallFragmentArgs(__userId, __surveyId, __titleSurvey)
        }
    }
}

/*
 * Ranks the installed apps that can receive an ACTION_SEND of the current MIME type and fills two
 * lists in the view model. initResolveInfo keeps only the packages in packageConfig.filter, then
 * loads the stored usage records through getResolveInfos. In that callback it writes
 * finalResolveInfo (used apps, then priority apps, then the rest) and qrisResolveInfo, then calls
 * then(). then() also runs after an error, but not when the activity is null or destroyed.
 * getMiniShareResolveInfo cuts a ranked list down to at most two entries, one per package.
 */
package com.selrizo.eatline.share.helpers

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import timber.log.Timber

class PackageChooserHelper {
    companion object {
        fun initResolveInfo(activity: Activity?, shareViewModel: ShareViewModel, then: () -> Unit) {
            // Both lists are cleared before the early returns, so a null or destroyed activity
            // leaves them empty and never calls then().
            shareViewModel.finalResolveInfo.clear()
            shareViewModel.qrisResolveInfo.clear()
            activity?.let { currentActivity ->

                if (currentActivity.isDestroyed) {
                    return
                }

                try {
                    Timber.e("retrieve resolve info ${shareViewModel.currentMimeType}")
                    val intent = Intent(Intent.ACTION_SEND).apply {
                        type = shareViewModel.currentMimeType
                    }
                    // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT.
                    val resolveInfoList = currentActivity.packageManager.queryIntentActivities(
                        intent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )

                    val intentResolveInfo = mutableListOf<ResolveInfo>()
                    resolveInfoList.forEach { resolveInfo ->
                        Timber.e("launchables ${resolveInfo.activityInfo.applicationInfo.packageName}")
                        // Only packages listed in filter survive; an empty filter leaves no
                        // targets.
                        if (shareViewModel.packageConfig.filter.contains(resolveInfo.activityInfo.applicationInfo.packageName)) {
                            intentResolveInfo.add(resolveInfo)
                        }
                    }

                    shareViewModel.getResolveInfos { resolveInfoEntities ->
                        try {
                            // The key joins the package name and activity class name with no
                            // separator; when keys repeat, toMap keeps the last count.
                            val resolveInfoEntityMap = resolveInfoEntities.map {
                                Pair("${it.package_name}${it.activity_name}", it.used_count)
                            }.toMap()

                            // Order: previously used apps by use count, then priority packages, then the rest
                            val resolveInfoUsedList =
                                intentResolveInfo.filter { resolveInfo ->
                                    resolveInfoEntityMap.keys.contains("${resolveInfo.activityInfo.applicationInfo.packageName}${resolveInfo.activityInfo.name}")
                                }.sortedByDescending { resolveInfo ->
                                    resolveInfoEntityMap["${resolveInfo.activityInfo.applicationInfo.packageName}${resolveInfo.activityInfo.name}"]
                                }
                            val resolveInfoNotUsedList =
                                intentResolveInfo.filter { resolveInfo ->
                                    !resolveInfoEntityMap.keys.contains("${resolveInfo.activityInfo.applicationInfo.packageName}${resolveInfo.activityInfo.name}")
                                }
                            // Sorted by position in the priority list; with priority [x, y] and
                            // query order y, x, the result is x, y.
                            val resolveInfoPriorityList =
                                resolveInfoNotUsedList.filter { resolveInfo ->
                                    shareViewModel.packageConfig.priority.contains(
                                        resolveInfo.activityInfo.applicationInfo.packageName
                                    )
                                }.sortedBy { resolveInfo ->
                                    shareViewModel.packageConfig.priority.indexOf(
                                        resolveInfo.activityInfo.applicationInfo.packageName
                                    )
                                }
                            // Unused, non-priority targets keep the query order, so each filtered
                            // target lands in exactly one of the three lists.
                            val resolveInfoNotPriorityList =
                                resolveInfoNotUsedList.filter { resolveInfo ->
                                    !shareViewModel.packageConfig.priority.contains(
                                        resolveInfo.activityInfo.applicationInfo.packageName
                                    )
                                }

                            // The QRIS list is drawn from every filtered target whether used or
                            // not, ordered by position in qris_image.
                            val qrisResolveInfoList =
                                intentResolveInfo.filter { resolveInfo ->
                                    shareViewModel.packageConfig.qris_image.contains(
                                        resolveInfo.activityInfo.applicationInfo.packageName
                                    )
                                }.sortedBy { resolveInfo ->
                                    shareViewModel.packageConfig.qris_image.indexOf(
                                        resolveInfo.activityInfo.applicationInfo.packageName
                                    )
                                }

                            shareViewModel.finalResolveInfo.addAll(resolveInfoUsedList)
                            shareViewModel.finalResolveInfo.addAll(resolveInfoPriorityList)
                            shareViewModel.finalResolveInfo.addAll(resolveInfoNotPriorityList)

                            shareViewModel.qrisResolveInfo.addAll(qrisResolveInfoList)

                            then()

                        } catch (e: Exception) {
                            Timber.e(e.toString())
                            then()
                        }

                    }

                } catch (e: Exception) {
                    Timber.e(e.toString())
                    then()
                }

            }
        }

        /**
         * Keeps the first activity for each package in order and returns up to two, e.g. [A/x,
         * A/y, B/z, C/w] gives [A/x, B/z]. An empty input returns null.
         */
        fun getMiniShareResolveInfo(ref: ArrayList<ResolveInfo>): ArrayList<ResolveInfo>? {
            val list = ref.toMutableList()
            val s: MutableSet<String> = HashSet()
            val result = mutableListOf<ResolveInfo>()
            for (resolveInfo in list) {
                if (s.add(resolveInfo.activityInfo.applicationInfo.packageName)) {
                    result.add(resolveInfo)
                }
            }

            var mData: ArrayList<ResolveInfo>? = null

            if (result.size > 1) {
                mData = arrayListOf(result[0], result[1])
            } else if (result.size > 0) {
                mData = arrayListOf(result[0])
            }

            return mData
        }
    }
}

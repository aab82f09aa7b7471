/*
 * Builds the share sheet for one food item, whose shared string is split on "*" into an id at
 * index 0 and a name at index 1; these feed the long link, UTM content, caption and meta title.
 * Picking an app asks the view model for a stored share link and generates a dynamic link when
 * that comes back blank. The link is then recorded with updateShareMedia, and a plain-text SEND
 * intent aimed at the picked app is launched. initConfig must run before any member reads the
 * lateinit foodData.
 */
package com.selrizo.eatline.share.fragments

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.util.Base64

import com.selrizo.eatline.share.R
import com.selrizo.eatline.share.models.ChooserMore
import com.selrizo.eatline_core.managers.CommunicationValueManager
import com.selrizo.eatline_core.models.ShareMediaEntity
import com.selrizo.eatline_core.widgets.LoadingProgressPercent

class ShareFoodFragment : BaseShareFragment() {
    lateinit var foodData: List<String>

    override fun initConfig() {
        // For example, "12*Nasi Goreng" gives ["12", "Nasi Goreng"]; the string needs at least one
        // "*" for foodData[1] to exist.
        foodData = shareViewModel.currentSharedThing.split("*")
    }

    override fun initMimeType() {
        shareViewModel.currentMimeType = "text/plain"
    }

    override fun initMoreChooser() {
        adapterApplicationMore.oriList.add(
            ChooserMore().also {
                it.name = "Salin link"
                it.icon = R.drawable.ic_opt_copy
                it.value = "share_link"
            }
        )

        adapterApplicationMore.oriList.add(
            ChooserMore().also {
                it.name = "Lainnya"
                it.icon = R.drawable.ic_opt_more
                it.value = "more"
            }
        )

        // Called once after both entries are added, so the adapter redraws with the two extra
        // options together.
        adapterApplicationMore.notifyDataSetChanged()
    }

    override fun requestPermission() {}

    override fun checkIfPermissionGranted() = true

    override fun onMainChooserPicked(data: ResolveInfo) {
        // The picked app's label becomes part of the action, such as post_link_ followed by that
        // label.
        context?.let{ sendAnalytics("eatline_share_food", "post_link_${data.loadLabel(it.packageManager)}") }

        // The result is handed to the UI thread before the link is used; if the fragment is
        // detached, requireActivity throws, the catch swallows it, and nothing is shared.
        shareViewModel.getShareMedia(currentChooserType, ShareMediaEntity.TYPE_FOOD){
            try {
                requireActivity().runOnUiThread {
                    // A null response becomes an empty string, which makes prepareShareLink build
                    // a dynamic link instead.
                    val link = it?.share_link ?: ""
                    prepareShareLink(link)
                }
            } catch (e: Exception){}
         }
    }

    override fun addCountToServer() {}

    override fun onMoreChooserPicked(data: ChooserMore) {
        when(data.value){
            "share_link" -> {
                sendAnalytics("eatline_share_food", "copy_link")
                shareLink(false)
            }
            "more" -> onMorePicked()
        }
    }

    override fun onMorePicked() {
        sendAnalytics("eatline_share_food", "more")
        shareLink(true)
    }

    fun prepareShareLink(share_link: String){
        // With no selected app, nothing is shared.
        currentSelected?.let {
            if (share_link.isNullOrBlank()) getDynamicLink(
                null,
                shareViewModel.currentUserId,
                "${shareViewModel.referrerId}",
                "",
                utmCampaign,
                shareType
            ) { link ->
                shareMedia(it, link ?: "")
            } else shareMedia(it, share_link)
        }
    }

    fun shareMedia(ri: ResolveInfo, share_link: String){
        shareViewModel.updateShareMedia(currentChooserType,
            "", share_link, ShareMediaEntity.TYPE_FOOD){
            LoadingProgressPercent.finishingProgress()
            LoadingProgressPercent.hide()

            val activity = ri.activityInfo
            val name = ComponentName(activity.applicationInfo.packageName, activity.name)

            //Prepare share
            Intent("android.intent.action.SEND")
                .also {

                    it.type = "text/plain"
                    val content = resources.getString(R.string.app_text_share_food)

                    // Fills the caption template in order: food name, owner username, link.
                    val caption = String.format(content, foodData[1], shareViewModel.currentSharedOwnerUsername, share_link)
                    it.putExtra(Intent.EXTRA_TEXT, caption)
                    it.component = name
                    it.addCategory(Intent.CATEGORY_LAUNCHER)
                    it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED

                }.run {
                    startActivity(Intent.createChooser(this, "Bagikan ke"))
                    // State loss is allowed because the dialog may close after its state has
                    // already been saved.
                    dismissAllowingStateLoss()
                }
        }
    }

    override fun getLongText(shareLink: String) = ""
    override val shareType: String
        get() = "produk"
    override val longLink: String
        get() {
            val userId = shareViewModel.currentUserId
            val ownerId = shareViewModel.currentSharedOwnerId
            val foodId = foodData[0]
            val jastipFlag = shareViewModel.currentJastipFlag

            // The four ids are joined with "/", for example "5/9/12/1", and that text is
            // Base64-encoded without line breaks into the last path segment.
            val txt = "$userId/$ownerId/$foodId/$jastipFlag"
            val encode = Base64.encodeToString(txt.toByteArray(), Base64.NO_WRAP)
            return "https://app.example/food/v3/$encode"
        }

    override val utmCampaign: String
        get() = "share_food_by_link"
    override val utmContent: String
        get() = foodData[0]
    override val metaImage: String
        get() = shareViewModel.currentSharedMetaImage
    override val metaDesc: String
        get() = shareViewModel.currentSharedCaption
    override val metaTitle: String
        get() {
            val appName = CommunicationValueManager.getInstance().getAppName()
            // Combines the food name, the owner's username and the app name into the link preview
            // title.
            return "${foodData[1]} dari ${shareViewModel.currentSharedOwnerUsername} bisa dipesan dari $appName"
        }

    override val sharePageName: String
        get() = "share_food"
    override val sharePageTitle: String
        get() = "Bagikan Menu"
}

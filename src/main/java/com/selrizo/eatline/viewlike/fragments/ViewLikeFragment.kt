/*
 * Shows a post's views and likes in a bottom sheet with two pages, paged by a ViewPager2 that is
 * linked to a TabLayout. The secondary constructor supplies the post and user id. onViewCreated
 * builds both child pages from the post's id and counts, hands them to
 * ViewLikeFragmentStateAdapter and wires the tabs. changeTab redraws both tab headers on every
 * selection, and sends an analytics event only once the first layout pass has settled. Child pages
 * call back through onProfileClicked, which closes the sheet and deep-links to that user's
 * profile.
 */
package com.selrizo.eatline.viewlike.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import com.selrizo.eatline.R
import com.selrizo.eatline.databinding.FragmentViewLikeBinding
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.core.data.response.content.viewlike.ViewLike
import com.selrizo.lorneto.core.utils.LoadingDialog
import com.selrizo.lorneto.core.utils.urlEncoder
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import timber.log.Timber
import java.nio.charset.StandardCharsets

class ViewLikeFragment() : BottomSheetDialogFragment(), BaseViewLikeFragment.ViewLikeFragmentListener {
    /**
     * This is the only path that sets post. When the framework rebuilds the fragment through the
     * no-arg constructor, post stays uninitialized and onViewCreated builds no pages.
     */
    constructor(
        currentUserId: String,
        post: EatlinePosting
    ) : this() {
        this.post = post
        this.currentUserId = currentUserId
    }

    lateinit var binding: FragmentViewLikeBinding
    lateinit var currentDialog: BottomSheetDialog
    lateinit var post: EatlinePosting
    private lateinit var loadingDialog: LoadingDialog
    /**
     * This is the last position passed to changeTab: 0 is the views tab and 1 is the likes tab.
     */
    private var tabPosition = 0
    lateinit var tabAdapter: ViewLikeFragmentStateAdapter
    private var currentUserId: String = ""
    /**
     * This stays false until the posted applySelectedTab has run, so the redraws during mediator
     * attach and the first restore send no analytics.
     */
    private var tabEventsEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        loadingDialog = LoadingDialog(dialog.context)
        // This runs each time the dialog is shown; setupBottomSheet then expands the sheet and
        // locks dragging.
        dialog.setOnShowListener { di ->
            setupBottomSheet(di)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewLikeBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Without a post there is no adapter, so the pager and tabs stay empty.
        if (::post.isInitialized) {
            // List order sets tab order. Views is at position 0 and likes is at position 1, which
            // matches the branches in changeTab.
            val fragments = arrayListOf<BaseViewLikeFragment>().apply {
                addAll(
                    arrayListOf(
                        ViewFragment(
                            listener = this@ViewLikeFragment,
                            eatlineId = post.serverId,
                            count = post.count_view.toString()
                        ),
                        LikeFragment(
                            listener = this@ViewLikeFragment,
                            eatlineId = post.serverId,
                            count = post.count_like.toString()
                        )
                    )
                )
            }
            tabAdapter = ViewLikeFragmentStateAdapter(
                fragment = childFragmentManager,
                lifecycle = lifecycle,
                list = fragments
            )
            binding.apply {
                val tabLayout = tabLayout
                val vpPostGallery = pager
                vpPostGallery.adapter = tabAdapter
                // The mediator calls this once per tab while attaching, so changeTab runs for
                // every position and the highlight ends on the last tab. Those calls send no
                // analytics event.
                TabLayoutMediator(tabLayout, vpPostGallery) { tab, position ->
                    Timber.e("$position ${tab.isSelected} ${tabLayout.selectedTabPosition}")
                    changeTab(position)
                }.attach()
                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // A null tab falls back to position 0, the views tab.
                        changeTab(tab?.position ?: 0)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
                // The nested posts run after queued work on the tab layout and then on the pager.
                // By then selectedTabPosition reflects the pager's page, so changeTab corrects the
                // highlight that the mediator left on the last tab. Events are enabled only
                // afterwards, so this call itself sends nothing.
                tabLayout.post {
                    fun applySelectedTab() {
                        val position = tabLayout.selectedTabPosition

                        changeTab(position)
                        tabEventsEnabled = true
                    }

                    vpPostGallery.post { applySelectedTab() }
                }
            }
        }
    }

    /**
     * Both tab headers are rebuilt on every call rather than toggled. For example, tab = 1 clears
     * both tabs, gives tab 0 an unselected header and tab 1 a selected one, and records status
     * "like".
     */
    private fun changeTab(tab: Int) {
        tabPosition = tab
            binding.tabLayout.getTabAt(0)?.customView = null
            binding.tabLayout.getTabAt(1)?.customView = null

        // A position other than 0 or 1 leaves both tabs without a custom view and status empty. An
        // event sent in that case would carry "_picked" alone.
        var status = ""
        if (tabPosition == 0) {
            binding.tabLayout.getTabAt(0)
                ?.setCustomView(getTabsYourVideo(binding.tabLayout.context, "Dilihat", true))
            binding.tabLayout.getTabAt(1)
                ?.setCustomView(getTabsLikeVideo(binding.tabLayout.context, "Disukai", false))
            status = "view"
        } else if (tabPosition == 1) {
            binding.tabLayout.getTabAt(0)
                ?.setCustomView(getTabsYourVideo(binding.tabLayout.context, "Dilihat", false))
            binding.tabLayout.getTabAt(1)
                ?.setCustomView(getTabsLikeVideo(binding.tabLayout.context, "Disukai", true))
            status = "like"
        }

        // A detached fragment has no context, and then the event is skipped.
        if (!tabEventsEnabled) return
        FirebaseHelper.sendAnalyticsEvent(
            context = context ?: return,
            event = "eatline_pick_tab",
            data = mapOf(
                "status" to "${status}_picked",
                "page" to "view_like"
            )
        )
    }

    /**
     * The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog. If the sheet
     * container is not found, the default behavior is kept.
     */
    private fun setupBottomSheet(dialogInterface: DialogInterface) {
        currentDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            currentDialog.findViewById<FrameLayout?>(MaterialR.id.design_bottom_sheet) ?: return

        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Dragging is turned off and the state is forced to expanded, so the sheet opens at full
        // height and cannot be swiped down.
        sheetBehavior.isDraggable = false
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * This has the same body as getTabsYourVideo. It inflates the tab item with no parent and
     * hides its count view. A selected tab gets color p_50 and bold text; any other tab gets b_75
     * and normal text. The !! calls throw if the layout lacks either id.
     */
    fun getTabsLikeVideo(
        contex: Context,
        title: String,
        selected: Boolean
    ): View {
        val cv = LayoutInflater.from(contex).inflate(R.layout.custome_tab_item, null)
        val tvTitle: TextView = cv.findViewById<TextView>(R.id.tv_title_tabitem)!!
        val tvCount = cv.findViewById<View>(R.id.tv_count_tabitem)!!
        tvCount.gone()
        if (selected) {
            tvTitle.setTextColor(
                AppCompatResources.getColorStateList(
                    contex,
                    R.color.p_50
                )
            )
            tvTitle.setTypeface(
                null, Typeface.BOLD
            )
        } else {
            tvTitle.setTextColor(
                AppCompatResources.getColorStateList(
                    contex,
                    R.color.b_75
                )
            )
            tvTitle.setTypeface(
                null, Typeface.NORMAL
            )
        }
        tvTitle.text = title
        return cv
    }

    /**
     * This builds the header for the views tab. The styling rules are the same as in
     * getTabsLikeVideo.
     */
    fun getTabsYourVideo(
        context: Context,
        title: String,
        selected: Boolean
    ): View {
        val cv = LayoutInflater.from(context).inflate(R.layout.custome_tab_item, null)
        val tvTitle: TextView = cv.findViewById<TextView>(R.id.tv_title_tabitem)!!
        val tvCount = cv.findViewById<View>(R.id.tv_count_tabitem)!!
        tvCount.gone()
        if (selected) {
            tvTitle.setTextColor(
                AppCompatResources.getColorStateList(
                    context,
                    R.color.p_50
                )
            )
            tvTitle.setTypeface(
                null, Typeface.BOLD
            )
        } else {
            tvTitle.setTextColor(
                AppCompatResources.getColorStateList(
                    context,
                    R.color.b_75
                )
            )
            tvTitle.setTypeface(
                null, Typeface.NORMAL
            )
        }

        tvTitle.text = title
        return cv
    }

    override fun onProfileClicked(data: ViewLike) {
        // The sheet is dismissed before navigation and stays dismissed even if building or
        // following the link fails.
        dismissAllowingStateLoss()
        val userId = data.id_user.toString()
        try {
            userId.let {
                if (it.isNotBlank()) {
                    val gson = Gson()
                    // Only the id taken from id_user is meaningfully filled in before the object
                    // is serialized.
                    val friend = Friend().apply {
                        serverId = userId
                        username = username
                    }
                    val strFriend = gson.toJson(friend, Friend::class.java)
                    // The JSON is URL-encoded so that characters such as braces, quotes and
                    // slashes do not break the single path segment of the deep link.
                    val encodedData = strFriend.urlEncoder(StandardCharsets.UTF_8.toString())
                    val uri =
                        "android-app://com.selrizo.profile/otherProfileFragment/$encodedData/false".toUri()
                    val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
                    findNavController().navigate(request)
                }
            }
        } catch (e: Exception) {
            // Any exception from serialization, encoding or navigation is printed and swallowed.
            e.printStackTrace()
        }
    }
}

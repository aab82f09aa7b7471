/*
 * Shows a user's social lists as tabs in a ViewPager, with one search box shared by all tabs.
 * onViewCreated builds the tab fragments from the account type and from whether the shown user is
 * the stored signed-in user. loadProfileInfo then fetches fresh counts, attaches the tab strip and
 * the tab listener, and picks the starting tab once. Typing is debounced for 500 ms before it
 * filters the selected tab, and switching tabs clears the box and restyles every title. Tab
 * fragments report count changes back through onCountChanged, which keeps counts at zero or above
 * and redraws the affected title.
 */
package com.selrizo.profile.fragments.social

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.friend.models.Friend
import com.selrizo.friend.viewmodels.FriendVM
import com.selrizo.profile.R
import com.selrizo.profile.databinding.FragmentSocialBinding
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements SocialListener so each SocialTabFragment can push count changes back here through
 * onCountChanged.
 */
class SocialFragment : Fragment(), SocialTabFragment.SocialListener {

    val args : SocialFragmentArgs by navArgs()
    val vm: FriendVM by viewModel()
    lateinit var binding: FragmentSocialBinding
    lateinit var user: Friend
    /**
     * Comes from the navigation args in onCreateView and is read only on the first loadProfileInfo
     * callback to choose the starting tab.
     */
    var friendType: Int = 1
    /**
     * The list order is both the tab order and the pager position order, so every index used below
     * refers to this list.
     */
    val socialFragments = ArrayList<SocialTabFragment>()
    /**
     * Stays true until the first loadProfileInfo callback finishes, so the starting tab from the
     * args is applied only once.
     */
    var first: Boolean = true

    private fun changeTab(currentPos: Int) {
        activity?.let {
            // Clearing the text fires afterTextChanged, which schedules a debounced search on the
            // tab being switched to.
            binding.etSearchFriend.setText("")
            UIExtensions.hideSoftKeyboard(it)
            // Posting to the tab layout and then to the pager waits two rounds of the main queue,
            // so the new selection has settled before titles and the filter are updated.
            binding.tabLayout.post {
                scrollToTab(this, currentPos)
            }
        }
    }

    val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab falls back to position 0.
            val pos = tab?.position ?: 0
            changeTab(pos)
        }
        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    private fun scrollToTab(content: SocialFragment, i: Int) {
        content.binding.viewPager.post {
            updateTabsAndFilter(i, content)
        }
    }

    private fun updateTabsAndFilter(i: Int, content: SocialFragment) {

        // Analytics is sent only for an in-range index; for example, a follower-type tab sends the
        // status "follower_picked".
        if (i > -1 && i < content.socialFragments.size) {
            FirebaseHelper.sendAnalyticsEvent(
                content.binding.root.context,
                "eatline_pick_tab",
                mapOf(
                    "status" to (
                            if (content.socialFragments[i].friendType == Friend.FRIEND_TYPE_FOLLOWER)
                                "follower"
                            else if (content.socialFragments[i].friendType == Friend.FRIEND_TYPE_FOLLOWING)
                                "following"
                            else
                                "viewer"
                            ) + "_picked",
                    "page" to "profile_friend_list"
                )
            )
        }

        // Every title is rebuilt so that only tab i gets the bold selected style; i of -1 leaves
        // none selected.
        for (index in 0 until content.binding.tabLayout.tabCount) {
            content.updateTabTitle(index, i)
        }

        // TabLayout reports -1 when no tab is selected, so the pager's current item is used
        // instead. The filter is reapplied only when the trimmed query differs from the tab's
        // current search and the tab fragment is attached.
        val pos = if (i > -1) i else content.binding.viewPager.currentItem
        if(content.socialFragments[pos].currentSearch != content.binding.etSearchFriend.text.toString().trim() && content.socialFragments[pos].isAdded) {
            content.socialFragments[pos].applyFilter(content.binding.etSearchFriend.text.toString().trim())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing user arg gives an empty Friend, so later reads of user are never null.
        user = args.user ?: Friend()
        friendType = args.friendType
        binding = FragmentSocialBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onBackClick(content: SocialFragment, v: View) {
        content.findNavController().popBackStack()
    }

    /**
     * The handler runs on the main looper, so the debounced search can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val searchDelayMillis = 500L
    /**
     * A single Runnable instance is used so removeCallbacks can cancel the one still pending.
     */
    private val searchRunnable = Runnable {
        applySearchFilter(this)
    }
    private val textListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No action needed before text is changed.
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // No action needed while text is being changed.
        }

        override fun afterTextChanged(s: Editable?) {
            // Debounce the search action by removing previous runnables and posting a new one.
            handler.removeCallbacks(searchRunnable)
            // For example, typing "a" and then "b" within 500 ms cancels the first post, so the
            // filter runs once, 500 ms after "b".
            handler.postDelayed(searchRunnable, searchDelayMillis)
        }
    }

    private fun applySearchFilter(content: SocialFragment) {
        // Uses the same -1 fallback to the pager position as updateTabsAndFilter.
        val selectedTabPosition = content.binding.tabLayout.selectedTabPosition.takeIf { it > -1 }
            ?: content.binding.viewPager.currentItem
        val tabFragment = content.socialFragments[selectedTabPosition]
        val query = content.binding.etSearchFriend.text.toString().trim()
        tabFragment.applyFilter(query)
    }


    override fun onDestroyView() {
        // Remove the TextWatcher when the view is destroyed.
        binding.etSearchFriend.removeTextChangedListener(textListener)
        // Cancels any pending search so it cannot read the binding after the view is gone.
        handler.removeCallbacks(searchRunnable)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconBack.setOnClickListener { onBackClick(this, it) }
        binding.toolbarTitle.text = user.name

        binding.etSearchFriend.addTextChangedListener(textListener)

        // The fragment can create its view again, for example on return from the back stack, so
        // the list is rebuilt rather than appended to.
        socialFragments.clear()

        context?.let {
            try {
                // The type 2 tab comes first and is added only for accountType 2. Type 1 is always
                // added, and type 3 only when the shown user's serverId matches the stored user.
                // An accountType 2 user viewing their own profile therefore gets tabs [2, 1, 3].
                if (user.accountType == 2) {
                    socialFragments.add(SocialTabFragment(vm, user, 2, this))
                }

                socialFragments.add(SocialTabFragment(vm, user, 1, this))

                if (user.serverId == DataStoreHelper.getEatlineUserAwait(it)?.serverId) {
                    socialFragments.add(SocialTabFragment(vm, user, 3, this))
                }
                binding.viewPager.adapter = SocialFragmentStateAdapter(this, socialFragments)
            }catch (ex:Exception){
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }

        loadProfileInfo()
    }

    fun updateTabTitle(i: Int, currentPos: Int) {
        // The old custom view is cleared before the replacement is set.
        binding.tabLayout.getTabAt(i)?.setCustomView(null)
        // The title is the matching count plus a label, for example "12 Pengikut", and it is bold
        // only when i equals currentPos.
        binding.tabLayout.getTabAt(i)?.setCustomView(createTabView(requireContext(), if(socialFragments[i].friendType == Friend.FRIEND_TYPE_FOLLOWER)
            user.countFollower.toString() + " Pengikut"
        else if(socialFragments[i].friendType == Friend.FRIEND_TYPE_FOLLOWING)
            user.countFollowing.toString() + " Mengikuti"
        else
            user.countViewer.toString() + " Dilihat", i == currentPos)
        )
    }

    fun createTabView(contex: Context, title:String, selected:Boolean): View {
        // Inflated with no parent, so the tab attaches it itself.
        val v = LayoutInflater.from(contex).inflate(R.layout.custome_tab_social_item, null)
        val tabText = v.findViewById<TextView>(R.id.tv_title_tabitem)!!
        if(selected){
            tabText.setTextColor(AppCompatResources.getColorStateList(contex, R.color.b_100))
            tabText.setTypeface(null, Typeface.BOLD)
        }else{
            tabText.setTextColor(AppCompatResources.getColorStateList(contex, R.color.text))
            tabText.setTypeface(null, Typeface.NORMAL)
        }
        tabText.text = title
        return v
    }

    fun loadProfileInfo() {

        // This runs in the profile lookup callback. A null result keeps the counts already held in
        // user.
        context?.let { context ->
            vm.getProfileInfoById(
                context,
                user.serverId,
                HttpHelper.getMapPrimaryCredential(context)
            ) { result ->

                result?.let { friend ->
                    user.countFollower = friend.countFollower
                    user.countFollowing = friend.countFollowing
                    user.countViewer = friend.countViewer
                }

                // With fewer than two tabs there is nothing to switch between, so the strip is
                // hidden and no mediator is attached.
                if (socialFragments.size < 2) {
                    binding.tabLayout.visibility = View.GONE
                } else {
                    binding.tabLayout.visibility = View.VISIBLE
                    // The mediator builds every title unselected; the changeTab call at the end
                    // applies the selected style.
                    TabLayoutMediator(
                        binding.tabLayout,
                        binding.viewPager
                    ) { tab, position ->

                        val title =
                            if (socialFragments[position].friendType == Friend.FRIEND_TYPE_FOLLOWER) {
                                user.countFollower.toString() + " Pengikut"
                            } else if (socialFragments[position].friendType == Friend.FRIEND_TYPE_FOLLOWING) {
                                user.countFollowing.toString() + " Mengikuti"
                            } else {
                                user.countViewer.toString() + " Dilihat"
                            }

                        tab.customView = createTabView(
                            context,
                            title,
                            false
                        )
                    }.attach()
                }

                // Removing first keeps the listener from being registered twice if loadProfileInfo
                // runs again.
                binding.tabLayout.removeOnTabSelectedListener(tabListener)
                binding.tabLayout.addOnTabSelectedListener(tabListener)

                if (first) {
                    // Positions 1 and 2 follow the list order from onViewCreated, where an
                    // accountType 2 user has the type 2 tab at index 0.
                    if (user.accountType == 2 && friendType == Friend.FRIEND_TYPE_FOLLOWER) {
                        binding.tabLayout.post {
                            binding.viewPager.post {
                                binding.viewPager.currentItem = 1
                            }
                        }
                    } else if (user.accountType == 2 && friendType == Friend.FRIEND_TYPE_VIEWER) {
                        binding.tabLayout.post {
                            binding.viewPager.post {
                                binding.viewPager.currentItem = 2
                            }
                        }
                    }
                }

                // Restyles titles and applies the filter for whatever tab is now selected, then
                // marks the starting selection as done.
                changeTab(binding.tabLayout.selectedTabPosition)
                first = false
            }
        }
    }

    override fun onCountChanged(friendType: Int, diff: Int) {
        // Finds the tab showing this type; -1 means no such tab exists, and the change is ignored.
        val indexSocial = socialFragments.map { it.friendType }.indexOf(friendType)
        if (indexSocial > -1) {
            if (friendType == Friend.FRIEND_TYPE_FOLLOWER) {
                // Counts are kept at zero or above; for example, 0 followers with diff -1 gives
                // -1, which is reset to 0.
                user.countFollower += diff
                if (user.countFollower < 0) {
                    user.countFollower = 0
                }
                // Redraws only the changed tab and keeps its selected style in line with the tab
                // strip.
                updateTabTitle(indexSocial, binding.tabLayout.selectedTabPosition)
            }
            else if (friendType == Friend.FRIEND_TYPE_FOLLOWING) {
                user.countFollowing += diff
                if (user.countFollowing < 0) {
                    user.countFollowing = 0
                }
                updateTabTitle(indexSocial, binding.tabLayout.selectedTabPosition)
            } else {
                user.countViewer += diff
                if (user.countViewer < 0) {
                    user.countViewer = 0
                }
                updateTabTitle(indexSocial, binding.tabLayout.selectedTabPosition)
            }
        }
    }
}

/*
 * Shows one social list of a user (followers, followings, or viewers for any other friendType) and
 * loads it in pages of 15 from FriendVM. onViewCreated builds the FriendAdapter and requests
 * offset 0. A scroll listener asks for the next page, at the current list size, when the bottom is
 * reached. Each getData callback moves to the UI thread, drops entries whose serverId is already
 * in adapter.oriList, and passes the rest to applyData. isLoading is shared by these steps so only
 * one page is requested at a time. Row actions come in through FriendSocialInterface, call the
 * view model and report count changes to the SocialListener, but only when the list belongs to the
 * signed-in user.
 */
package com.selrizo.profile.fragments.social

import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.interfaces.AlertDialogInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.friend.adapters.FriendAdapter
import com.selrizo.friend.interfaces.FriendSocialInterface
import com.selrizo.friend.models.Friend
import com.selrizo.friend.viewmodels.FriendVM
import com.selrizo.profile.R
import com.selrizo.profile.databinding.FragmentSocialFollowingBinding
import com.selrizo.lorneto.core.utils.Device
import timber.log.Timber

/**
 * Framework re-creation goes through the no-arg constructor. The other constructor sets vm, user,
 * friendType and the listener, which onViewCreated and getData use; a recreated tab takes them back
 * in onViewCreated.
 */
class SocialTabFragment : Fragment, FriendSocialInterface {
    /**
     * Created in onCreateView; every method that touches the views needs it, so none of them may
     * run before that.
     */
    lateinit var binding : FragmentSocialFollowingBinding

    /**
     * getData sets this to true. applyData or the catch blocks set it back to false. The scroll
     * listener requests nothing while it is true.
     */
    var isLoading = false
    /**
     * Recomputed by updateEmptyMessage by comparing the stored signed-in user's serverId with the
     * shown user's. It decides whether count changes are reported and is passed to FriendAdapter
     * when the adapter is built.
     */
    var isMyList = false
    /**
     * Stays -1 until a constructor or onViewCreated sets it. getData and updateEmptyMessage treat
     * any value other than follower or following as the viewer list.
     */
    var friendType = -1

    private var listener: SocialListener? = null
    /**
     * Built in onViewCreated only when a context is present. getData, applyData and the row
     * actions read it, so they need that step to have run.
     */
    lateinit var adapter: FriendAdapter
    lateinit var vm : FriendVM
    lateinit var user : EatlineUser

    /**
     * Holds the last keyword given to applyFilter.
     */
    var currentSearch : String = ""

    constructor() : super()

    constructor(vm : FriendVM, user : EatlineUser, friendType: Int, tabListener: SocialListener) : this() {
        this.vm = vm
        this.user = user
        this.friendType = friendType
        listener = tabListener
        // Only the type goes into the arguments, so a tab rebuilt through the no-arg constructor
        // can read it back. The view model, user and listener are taken from the parent instead.
        arguments = Bundle().apply { putInt("friendType", friendType) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSocialFollowingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated tab takes its type back from the arguments, and its view model, user and
        // listener from the social screen that holds it.
        if (!this::user.isInitialized) {
            // The cast requires this tab to be a child of SocialFragment; with any other parent it
            // throws ClassCastException.
            val social = parentFragment as SocialFragment
            vm = social.vm
            user = social.user
            friendType = requireArguments().getInt("friendType")
            listener = social
        }
        context?.let {
            // Runs before the adapter is built so isMyList is already current when it is passed to
            // FriendAdapter.
            updateEmptyMessage()
            adapter = FriendAdapter(it, ArrayList(), FriendAdapter.VIEW_TYPE_SOCIAL, isMyList, friendType)
            adapter.listener = this

            binding.rvRecomList.adapter = adapter

            // Only downward scrolls are checked. The bottom is reached when the last child's
            // bottom equals height plus scrollY, e.g. child bottom 2000 = height 800 + scrollY
            // 1200.
            binding.nsvSocial.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY > oldScrollY) {
                    val lastChild = v.getChildAt(v.childCount - 1)
                    if (lastChild.bottom == (v.height + v.scrollY)) {
                        //visible bottom of NestedScrollView

                        if (!isLoading) {
                            // The offset is the number of rows held, so after a first page of 15
                            // the next request starts at 15.
                            getData(adapter.list.size)
                        }
                    }
                }
            })

            // First page. Later pages come only from the scroll listener.
            getData(0)
        }
    }

    /**
     * Also runs for an empty page, such as one made only of duplicates. It still refreshes the
     * message and clears isLoading, so later scrolls can load again.
     */
    fun applyData(list: List<Friend>) {
        updateEmptyMessage()
        if (list.isNotEmpty()) {
            adapter.insertData(list)
        }

        // The empty layout depends on the whole adapter list after insertion, not on the size of
        // this page.
        if (adapter.list.size > 0) {
            binding.layoutNoFollowing.visibility = View.GONE
        } else {
            binding.layoutNoFollowing.visibility = View.VISIBLE
        }

        isLoading = false
    }

    /**
     * All three branches have the same shape and differ only in the view model call. Each asks for
     * 15 items after offset, for the shown user's serverId, with the credential map from
     * HttpHelper.
     */
    fun getData(offset: Int) {
        isLoading = true
        if (friendType == Friend.FRIEND_TYPE_FOLLOWER) {
            // Here requireActivity throws when the fragment is detached, and the outer empty catch
            // swallows that. The other branches skip the update through activity?.
            vm.getFollowerList(requireContext() , offset, 15, user.serverId, HttpHelper.getMapPrimaryCredential(requireContext())) { items ->
                try {
                    requireActivity().runOnUiThread {
                        // keep only items that are not already in the list
                        try {
                            // Example: if oriList holds ids a, b, c and the page returns c, d,
                            // only d reaches applyData.
                            val curItems = adapter.oriList.map { it.serverId }
                            val newItems = ArrayList<Friend>()

                            items.forEach {
                                if (!curItems.contains(it.serverId)) {
                                    newItems.add(it)
                                }
                            }

                            applyData(newItems)
                        } catch (e: Exception) {
                            // Clearing the flag on failure lets a later scroll to the bottom try
                            // the same offset again.
                            isLoading = false
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } else if (friendType == Friend.FRIEND_TYPE_FOLLOWING) {
            vm.getFollowingList(requireContext() , offset, 15, user.serverId, HttpHelper.getMapPrimaryCredential(requireContext())) { items ->
                activity?.runOnUiThread {
                    try {
                        val curItems = adapter.oriList.map { it.serverId }
                        val newItems = ArrayList<Friend>()

                        items.forEach {
                            if (!curItems.contains(it.serverId)) {
                                newItems.add(it)
                            }
                        }

                        applyData(newItems)
                    } catch (e: Exception) {
                        isLoading = false
                    }
                }
            }
        } else {
            vm.getViewerList(requireContext() , offset, 15, user.serverId, HttpHelper.getMapPrimaryCredential(requireContext())) { items ->
                activity?.runOnUiThread {
                    try {
                        val curItems = adapter.oriList.map { it.serverId }
                        val newItems = ArrayList<Friend>()

                        items.forEach {
                            if (!curItems.contains(it.serverId)) {
                                newItems.add(it)
                            }
                        }

                        applyData(newItems)
                    } catch (e: Exception) {
                        isLoading = false
                    }
                }
            }
        }
    }

    /**
     * A blank token_sosmed on the stored user shows the login prompt for every list type.
     * Otherwise the text depends on friendType.
     */
    private fun updateEmptyMessage() {
        context?.let {
            val eu = DataStoreHelper.getEatlineUserAwait(it)
            isMyList = eu?.serverId ?: "" == user.serverId
            if ((eu?.token_sosmed ?: "").isBlank()) {
                binding.tvNoFollowing.text = "Login untuk melihat"
            } else {
                if (friendType == Friend.FRIEND_TYPE_FOLLOWER) {
                    binding.tvNoFollowing.text = "Belum ada pengikut"
                } else if (friendType == Friend.FRIEND_TYPE_FOLLOWING) {
                    binding.tvNoFollowing.text = "Belum mengikuti siapapun"
                } else {
                    binding.tvNoFollowing.text = "Belum dilihat siapapun"
                }
            }
        }
    }

    /**
     * Tapping your own entry pops back to navigation_profile, which stays on the stack. Any other
     * entry opens the other-profile screen with the Friend, an empty string, and a flag that is
     * true only when accountType is 1.
     */
    override fun onItemClicked(position : Int, item: BaseModel?) {
        item?.run {
            if (item is Friend) {
                val context = requireContext()
                val eu = DataStoreHelper.getEatlineUserAwait(context)
                if ((eu ?: EatlineUser()).serverId == item.serverId) {
                    findNavController().popBackStack(R.id.navigation_profile, false)
                } else {
                    Timber.e("user_type = ${item.accountType}")
                    findNavController().navigate(SocialFragmentDirections.actionSocialFragmentToOtherProfileFragment(item as Friend, "", if (item.accountType == 1) true else false))
                }
            }
        }
    }

    /**
     * The friendType argument here is the count to change, not this tab's type. Callers pass fixed
     * values: 2 for follow and unfollow, 1 for removing a follower.
     */
    private fun notifyCountChanged(friendType: Int, diff : Int) {
        if (isMyList) {
            listener?.onCountChanged(friendType, diff)
        }
    }

    override fun unfollow(position: Int, item: Friend) {
        context?.let {
            FirebaseHelper.sendAnalyticsEvent(it, "eatline_toggle_follow", mapOf("page" to "profile_friend_list", "status" to "unfollow", "picked_item_id" to item.serverId))
        }
        // Unlike removeFollower, this does not take the row out of the adapter; only the view
        // model and the count are updated.
        vm.unfollow(requireContext(), item.serverId)
        notifyCountChanged(2, -1)
    }

    override fun follow(position: Int, item : Friend) {
        context?.let {
            FirebaseHelper.sendAnalyticsEvent(it, "eatline_toggle_follow", mapOf("page" to "profile_friend_list", "status" to "follow", "picked_item_id" to item.serverId))
        }
        vm.follow(requireContext(), item.serverId)
        notifyCountChanged(2, 1)
    }

    /**
     * Nothing changes until the dialog's positive button is pressed. That sends analytics, calls
     * the view model, removes the row at position and lowers the count by one. The negative button
     * does nothing.
     */
    override fun removeFollower(position: Int, item: Friend) {
        context?.let { ctx ->
            val listener = object : AlertDialogInterface {
                override fun onPositiveButtonClicked() {
                    context?.let {
                        FirebaseHelper.sendAnalyticsEvent(it, "eatline_remove_item", mapOf("page" to "profile_friend_list", "status" to "follower_removed", "removed_item_id" to item.serverId))
                    }
                    vm.removeFollower(ctx, item.serverId)
                    adapter.removePosition(item, position)
                    notifyCountChanged(1, -1)
                }

                override fun onNegativeButtonClicked() {
                }
            }

            // The merchant app uses the social dialog with the follower's photo and plain text.
            // The other path builds styled text with a bold username.
            if (Utility.isMerchantApp(ctx)) {
                Widgets.showCustomDialogSocial(ctx, item.photo, "Hapus ${item.username} dari pengikut Anda?", true, listener)
            } else {
                var ssb = SpannableStringBuilder("")

                val usernameSpannable = SpannableString(item.username)
                // The ClickableSpan is used only to style the name: black, not underlined, fake
                // bold. Its onClick does nothing.
                val boldSpanner = object : ClickableSpan() {
                    override fun onClick(widget: View) {

                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = resources.getColor(android.R.color.black)
                        ds.isUnderlineText = false
                        ds.isFakeBoldText = true
                    }
                }
                usernameSpannable.setSpan(boldSpanner, 0, usernameSpannable.length, 0)

                ssb.append("Hapus ")
                ssb.append(usernameSpannable)

                // Only the closing wording of the question changes, depending on Device.isLorneto.
                if (Device.isLorneto()) {
                    ssb.append(" dari pengikut kamu?")
                } else {
                    ssb.append(" dari pengikut Anda?")
                }

                Widgets.showCustomDialog(ctx, ssb, "", "Hapus", "Batal", true, listener)
            }
        }
    }

    /**
     * Filter.filter runs asynchronously, so itemCount is read 100 ms later on a Handler bound to
     * the calling thread's looper instead of right after the call.
     */
    fun applyFilter(keyword: String) {
        currentSearch = keyword
        adapter.filter.filter(keyword)
        Handler().postDelayed({
            val listSize = adapter.itemCount
            if (listSize == 0) { // check again after filtering
                binding.tvNoFollowing.text = "Pengguna tidak ditemukan..."
                binding.layoutNoFollowing.visibility = View.VISIBLE
            } else {
                binding.layoutNoFollowing.visibility = View.GONE
            }
        }, 100)
    }

    /**
     * SocialFragment serves as this listener for a rebuilt tab. diff is +1 or -1 from the row
     * actions.
     */
    interface SocialListener {
        fun onCountChanged(friendType: Int, diff: Int)
    }
}

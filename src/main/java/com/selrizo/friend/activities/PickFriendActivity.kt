/*
 * Lets the user search for a person by keyword and returns the chosen Friend to the caller as an
 * activity result. Each change to the text clears the list. Once the trimmed text has at least
 * three characters and a second passes without further changes, getData fetches the first 15
 * matches through FriendVM, and scrolling near the end fetches the next page from the current list
 * size. keyword, isLoading and the adapter's list are shared by the text watcher, the scroll
 * listener and the network callback, and invalidateResult chooses between the list and a status
 * message after each change. Tapping an item logs an analytics event and finishes with that Friend
 * attached.
 */
package com.selrizo.friend.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.activities.BaseAppBarActivity
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.friend.adapters.FriendAdapter
import com.selrizo.friend.databinding.ActivityPickFriendBinding
import com.selrizo.friend.models.Friend
import com.selrizo.friend.viewmodels.FriendVM
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer
import java.util.TimerTask

class PickFriendActivity : BaseAppBarActivity(), BaseItemInterface {
    companion object {
        const val REQ_CODE = 20003
    }

    /**
     * Set while a page request is pending so the scroll listener doesn't start another; cleared
     * only after a response for the current keyword is added.
     */
    var isLoading: Boolean = false
    lateinit var binding: ActivityPickFriendBinding
    val vm: FriendVM by viewModel()
    val adapter: FriendAdapter by lazy {
        FriendAdapter(this, arrayListOf(), FriendAdapter.VIEW_TYPE_PICK,true).apply {
            this.listener = this@PickFriendActivity
        }
    }
    var keyword = ""
    private var searchTimer: Timer? = null

    override val activityTitle: String get() {
        return "Tandai Orang"
    }

    override val activitySubTitle: String? get() {
        return null
    }

    override val appbar: View get() {
        return binding.incAppbarPickFriend.appbarEatline
    }

    /**
     * binding is assigned only when this getter is read, and onCreate uses it right after
     * super.onCreate, so the base class must read layout before then.
     */
    override val layout: Any get() {
        binding = ActivityPickFriendBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    /**
     * With an empty list it picks the message in order: under three characters asks for more
     * input, then searching shows progress, otherwise it reports no results for the keyword; e.g.
     * keyword "ab" shows the minimum-length hint even while searching.
     */
    fun invalidateResult(searching: Boolean = false) {
        if (adapter.list.size > 0) {
            this.binding.tvNoList.visibility = View.GONE
            this.binding.rvFriendList.visibility = View.VISIBLE
        } else {
            when {
                this.keyword.length < 3 -> this.binding.tvNoList.text =
                    "Masukkan minimum 3 karakter untuk memulai pencarian"
                searching -> this.binding.tvNoList.text = "Mencari..."
                else -> this.binding.tvNoList.text = "Tidak ada hasil untuk pencarian \"${this.keyword}\""
            }
            this.binding.tvNoList.visibility = View.VISIBLE
            this.binding.rvFriendList.visibility = View.GONE
        }
    }

    fun getData(offset: Int, limit: Int) {
        this.isLoading = true
        // Captured so a response for an older keyword is dropped instead of being appended to the
        // list of the new search.
        val requestKeyword = keyword
        this.vm.getUserByKeyword(this, offset, limit, keyword, HttpHelper.getMapPrimaryCredential(this)) {
            runOnUiThread {
                if (requestKeyword != this.keyword) return@runOnUiThread
                try {
                    // Appending at the old size lets notifyItemRangeInserted update only the new
                    // rows; e.g. 15 existing rows plus 15 returned inserts positions 15 to 29.
                    val start = this.adapter.list.size
                    this.adapter.list.addAll(it)
                    this.invalidateResult(false)
                    this.adapter.notifyItemRangeInserted(start, it.size)
                    this.isLoading = false
                } catch (_: Exception) {

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding.edSearchFriend.addTextChangedListener(object : TextWatcher {
            // Restarted on every change so the search only runs once typing pauses
            var timer = Timer().also { this@PickFriendActivity.searchTimer = it }
            private val DELAY: Long = 1000L

            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                this@PickFriendActivity.keyword = this@PickFriendActivity.binding.edSearchFriend.text.toString().trim()
                this@PickFriendActivity.adapter.list.clear()
                this@PickFriendActivity.adapter.notifyDataSetChanged()
                this@PickFriendActivity.invalidateResult(true)
                this.timer.cancel()
                // A cancelled java.util.Timer can't schedule new tasks, so a fresh one is created;
                // searchTimer mirrors it so onDestroy can cancel a pending search.
                this.timer = Timer()
                this@PickFriendActivity.searchTimer = this.timer
                if (this@PickFriendActivity.keyword.length >= 3) {
                    this.timer.schedule(object : TimerTask() {
                        override fun run() {
                            // The TimerTask runs on the timer's background thread, so the request
                            // is started on the UI thread, where getData touches the adapter.
                            this@PickFriendActivity.runOnUiThread {
                                try {
                                    this@PickFriendActivity.getData(0, 15)
                                } catch (e: Exception) {

                                }
                            }
                        }
                    }, DELAY)
                }
            }

        })
        this.binding.rvFriendList.adapter = this.adapter
        this.binding.rvFriendList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    if (!this@PickFriendActivity.isLoading) {
                        val lm =
                            this@PickFriendActivity.binding.rvFriendList.layoutManager as LinearLayoutManager
                        // Loads the next page when the last fully visible row is within five of
                        // the end; with 15 rows, reaching index 10 requests offset 15 with limit
                        // 15.
                        if (lm.findLastCompletelyVisibleItemPosition() >= this@PickFriendActivity.adapter.list.size - 5) {
                            this@PickFriendActivity.getData(this@PickFriendActivity.adapter.list.size, 15)
                        }
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        this.searchTimer?.cancel()
        super.onDestroy()
    }

    override fun onItemClicked(position: Int, item: BaseModel?) {
        if(item is Friend) setAsCurrentFriend(item)
    }

    fun setAsCurrentFriend(item: Friend) {
        FirebaseHelper.sendAnalyticsEvent(this, "eatline_pick_item", hashMapOf(
            "picked_item_id" to item.serverId,
            "page" to "pick_mention_create_video"
        ))

        val i = Intent()
        // The caller reads the picked Friend from the picked_friend extra of the RESULT_OK intent.
        i.putExtra("picked_friend", item)
        this.setResult(Activity.RESULT_OK, i)
        this.finish()
    }
}

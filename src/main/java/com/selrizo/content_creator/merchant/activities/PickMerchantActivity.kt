/*
 * Lets the user search for merchants around their stored location, pick one, and return it to the
 * caller as an activity result. Each edit clears the list. After a one-second pause with at least
 * three characters typed, getData loads a first page of 20, and scrolling near the end loads
 * further pages by offset. invalidateResult switches the empty-state views. A merchant picked from
 * the list, or one returned by RecomMerchantActivity, ends the activity through
 * setAsCurrentMerchant.
 */
package com.selrizo.content_creator.merchant.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.ActivityPickListBinding
import com.selrizo.content_creator.merchant.adapters.MerchantAdapter
import com.selrizo.eatline_core.activities.BaseAppBarActivity
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.TypingAnalyticsHelper
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_resto.di.restoModule
import com.selrizo.eatline_resto.models.MerchantModel
import com.selrizo.eatline_resto.viewmodels.RestoVM
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class PickMerchantActivity : BaseAppBarActivity(), View.OnClickListener, BaseItemInterface {
    companion object {
        const val TAG = "merchant"
        const val REQ_CODE = 20001
    }

    /**
     * The resto module is loaded at construction so the RestoVM lookup behind vm can be resolved
     * when vm is first used.
     */
    init {
        loadKoinModules(listOf(restoModule))
    }

    val vm by viewModel<RestoVM>()
    lateinit var binding: ActivityPickListBinding
    /**
     * Set while a page request is outstanding so the scroll listener does not start a second one.
     */
    var isLoading = false
    val analyticsPageName = "pick_related_merchant"
    var typingAnalyticsHelper: TypingAnalyticsHelper? = null
    /**
     * Holds the text watcher's current timer so onDestroy can cancel a pending search.
     */
    private var searchTimer: Timer? = null

    fun getData(offset: Int, keyword: String) {
        // Without a stored user there are no coordinates, so nothing is requested and isLoading is
        // left unchanged.
        val plc = DataStoreHelper.getEatlineUserAwait(this@PickMerchantActivity) ?: return
        isLoading = true
        vm.getMerchantList(
            this,
            offset,
            20,
            plc.location_latitude,
            plc.location_longitude,
            keyword,
            HttpHelper.getMapPrimaryCredential(this)
        ) {
            // Results are applied through runOnUiThread because the adapter and the views may only
            // be changed on the main thread.
            try {
                runOnUiThread {
                    try {
                        // A result for a keyword that has since changed is not shown.
                        if (keyword != this@PickMerchantActivity.keyword) return@runOnUiThread
                        Timber.e("getMerchantList ${it.size}")
                        // Offset 0 means a fresh search and replaces the list. Any other offset
                        // appends: for example, 20 existing rows plus 20 new ones notifies an
                        // insertion at positions 20 to 39.
                        if (offset == 0) {
                            adapter.list.clear()
                            adapter.list.addAll(it)
                            adapter.notifyDataSetChanged()
                        } else {
                            val size = adapter.list.size
                            adapter.list.addAll(it)
                            adapter.notifyItemRangeInserted(size, it.size)
                        }
                        invalidateResult(false)
                        // isLoading returns to false only after a result for the current keyword
                        // has been applied.
                        isLoading = false
                    } catch (exception: Exception) {
                    }
                }
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * The checks run in order. Any rows hide every empty-state view. A keyword under 3 characters
     * shows the minimum-length prompt, even while searching. Next, searching shows the progress
     * text. Otherwise the no-merchant panel and the recommendation button appear.
     */
    fun invalidateResult(searching: Boolean = false) {
        if (adapter.list.size > 0) {
            binding.tvNoList.visibility = View.GONE
            binding.layoutNoMerchant.visibility = View.GONE
            binding.btnRecomLocation.visibility = View.GONE
        } else {
            if (keyword.length < 3) {
                binding.layoutNoMerchant.visibility = View.GONE
                binding.btnRecomLocation.visibility = View.GONE
                binding.tvNoList.text =
                    "Masukkan minimum 3 karakter untuk memulai pencarian"
                binding.tvNoList.visibility = View.VISIBLE
            } else if (searching) {
                binding.layoutNoMerchant.visibility = View.GONE
                binding.btnRecomLocation.visibility = View.GONE
                binding.tvNoList.text = "Mencari..."
                binding.tvNoList.visibility = View.VISIBLE
            } else {
                binding.tvNoList.visibility = View.GONE
                binding.layoutNoMerchant.visibility = View.VISIBLE
                binding.btnRecomLocation.visibility = View.VISIBLE
                "invalidateResult: ${binding.btnRecomMerchant.isEnabled} || ${binding.btnRecomMerchant.visibility == View.VISIBLE}"
            }
        }
    }

    val adapter: MerchantAdapter by lazy {
        MerchantAdapter(this, arrayListOf(), this)
    }

    /**
     * Only results from RecomMerchantActivity are handled here, and a returned merchant is passed
     * straight on to this activity's caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RecomMerchantActivity.REQ_CODE) {
            if (resultCode == RESULT_OK) {
                data?.let { intent ->
                    val item = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            "recommended_merchant",
                            MerchantModel::class.java
                        )
                    } else {
                        intent.getParcelableExtra("recommended_merchant")
                                as? MerchantModel
                    }

                    item?.let { setAsCurrentMerchant(it) }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRecomMerchant -> {
                startActivityForResult(
                    Intent(this, RecomMerchantActivity::class.java),
                    RecomMerchantActivity.REQ_CODE
                )
            }

            R.id.btnRecomLocation -> {
                startActivityForResult(
                    Intent(this, RecomMerchantActivity::class.java),
                    RecomMerchantActivity.REQ_CODE
                )
            }
        }
    }

    /**
     * The trimmed search text, which getData compares against to drop results for an older
     * keyword.
     */
    var keyword = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is read right after super.onCreate, so layout, the only place that assigns it,
        // must already have been read by then.
        binding.layoutRecomMerchant.visibility = View.VISIBLE
        binding.rvMerchantList.adapter = adapter
        binding.rvMerchantList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pages only on downward scrolls with no request in flight, once the last fully
                // visible row is within five of the end. For example, with 20 rows, reaching
                // position 15 requests offset 20.
                if (!isLoading && dy > 0) {
                    if ((binding.rvMerchantList.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() >= adapter.list.size - 5) {
                        binding.rvMerchantList.let {
                            getData(adapter.list.size, keyword)
                        }
                    }
                }
            }
        })
        binding.edSearchMerchant.addTextChangedListener(object : TextWatcher {
            val delayMillis = 1000L
            // A cancelled Timer cannot be rescheduled, so afterTextChanged replaces it on every
            // edit and keeps searchTimer in step.
            private var timer = Timer().also { searchTimer = it }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The analytics helper is created on the first text change and then receives the
                // full text on every change.
                if (typingAnalyticsHelper == null) {
                    typingAnalyticsHelper = TypingAnalyticsHelper(
                        this@PickMerchantActivity,
                        analyticsPageName,
                        "keyword_inserted",
                        "keyword_erased"
                    )
                }
                typingAnalyticsHelper?.processAnalytics(binding.edSearchMerchant.text.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                keyword = binding.edSearchMerchant.text.toString().trim()
                // The list is cleared on every edit so rows for the old keyword do not stay
                // visible while the new search waits.
                adapter.list.clear()
                adapter.notifyDataSetChanged()
                invalidateResult(true)
                // Debounce: restart the search delay on every keystroke
                timer.cancel()
                timer = Timer()
                searchTimer = timer
                // Shorter keywords start no search, and because the old timer was already
                // cancelled, deleting back from "abc" to "ab" also drops the pending request.
                if (keyword.length >= 3) {
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's own thread, so the request is started
                            // from the UI thread. keyword is read when the task runs, not when it
                            // was scheduled.
                            runOnUiThread {
                                try {
                                    getData(0, keyword)
                                } catch (exception: Exception) {
                                }
                            }
                        }
                    }, delayMillis)
                }
            }
        })
        binding.btnRecomMerchant.setOnClickListener(this)
        binding.btnRecomLocation.setOnClickListener(this)
    }

    override fun onDestroy() {
        // Cancelling the pending search keeps getData from running after the activity is
        // destroyed.
        searchTimer?.cancel()
        super.onDestroy()
    }

    override val appbar: View get() {
        return binding.incAppbarPickMerchant.appbarEatline
    }

    override fun onItemClicked(position: Int, item: BaseModel?) {
        when (item) {
            is MerchantModel -> {
                // Logs the pick with this page's name and the merchant's serverId before returning
                // it.
                FirebaseHelper.sendAnalyticsEvent(
                    this,
                    "eatline_pick_item",
                    mapOf(
                        "page" to analyticsPageName,
                        "picked_item_id" to item.serverId
                    )
                )
                setAsCurrentMerchant(item)
            }
        }
    }

    /**
     * Returns the merchant under the extra key TAG with RESULT_OK and closes the activity.
     */
    fun setAsCurrentMerchant(item: MerchantModel) {
        val data = Intent()
        data.putExtra(TAG, item)
        setResult(RESULT_OK, data)
        finish()
    }

    override val layout: View get() {
        // Every read inflates a new layout and reassigns binding, so a second read would replace
        // binding with a new, separate view tree.
        binding = ActivityPickListBinding.inflate(layoutInflater)
        return binding.root
    }

    override val activityTitle: String get() = "Tambahkan Lokasi"
    override val activitySubTitle: String? get() = null
}

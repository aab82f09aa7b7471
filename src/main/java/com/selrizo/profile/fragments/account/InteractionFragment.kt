/*
 * Shows like or comment analytics for the date range held by the host InteractionActivity: a
 * headline summary, a horizontal strip of up to four content photos and a list of interactions
 * grouped by age. Whether it shows likes or comments is fixed for each instance by the is_comment
 * argument. The host supplies the view model and the start and end dates, and processAnalyticData
 * fills the summary and then fetches the matching interaction list, which showInteractions sorts
 * into last-hour, earlier-today and older sections. While the fragment is resumed, a handler
 * re-binds the visible rows every 15 seconds. Tapping an interaction opens its post, and a Friend
 * callback with a valid position hands that friend back through the host's result.
 */
package com.selrizo.profile.fragments.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selrizo.content_creator.camera.activities.CameraActivity
import com.selrizo.eatline.posting.activities.ViewPostListActivity
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.isToday
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.eatline_core.interfaces.SocialCallback
import com.selrizo.eatline_core.models.BaseModel
import com.selrizo.eatline_resto.models.MerchantModel
import com.selrizo.friend.models.Friend
import com.selrizo.profile.R
import com.selrizo.profile.activities.InteractionActivity
import com.selrizo.profile.adapter.InteractionAdapter
import com.selrizo.profile.adapter.InteractionContentAdapter
import com.selrizo.profile.analytics.models.AnalyticLikeData
import com.selrizo.profile.analytics.models.InteractionData
import com.selrizo.profile.analytics.viewmodels.AnalyticsVM
import com.selrizo.profile.databinding.FragmentInteractionBinding
import com.selrizo.profile.helpers.toApiFormat
import com.bumptech.glide.Glide
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import timber.log.Timber

class InteractionFragment : Fragment, SocialCallback<Friend>, BaseItemInterface {
    private lateinit var binding: FragmentInteractionBinding

    private lateinit var contentAdapter: InteractionContentAdapter
    private lateinit var interactionAdapter: InteractionAdapter

    private lateinit var contentList: ArrayList<String>
    private lateinit var interactionList: ArrayList<InteractionData>

    private lateinit var analyticsVM: AnalyticsVM

    /**
     * True selects comments mode and false selects likes mode; it drives the icon, the headline
     * wording and which list is fetched.
     */
    var isComment: Boolean = false

    constructor()

    /**
     * The flag is also stored in the arguments bundle so that an instance rebuilt through the
     * no-argument constructor can recover it in onCreateView.
     */
    constructor(isComment: Boolean) {
        this.isComment = isComment
        arguments = Bundle().apply { putBoolean("is_comment", isComment) }
    }

    /**
     * Posts and cancels the refresh runnable; runTimer, onPause and onDestroyView all work on this
     * one handler and runnable pair.
     */
    val handler = Handler()

    // Refreshes the visible interaction items periodically
    val runnable = Runnable {
        updateList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The bundled value wins when present, and the field value is the fallback for both a
        // missing key and missing arguments.
        isComment = arguments?.getBoolean("is_comment", isComment) ?: isComment
        binding = FragmentInteractionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        handler.removeCallbacks(runnable)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host must be an InteractionActivity, or this cast throws; the shared view model and
        // the current range are read from it.
        analyticsVM = (requireActivity() as InteractionActivity).analyticVM

        Glide.with(requireContext())
            .load(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (isComment) R.drawable.ic_interaction_comment else R.drawable.ic_interaction_like
                )
            )
            .into(binding.imgType)

        contentList = ArrayList()
        interactionList = ArrayList()

        try {
            contentAdapter = InteractionContentAdapter(requireContext(), contentList)
            interactionAdapter = InteractionAdapter(requireContext(), interactionList, this, this)

            binding.rvContent.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.rvContent.adapter = contentAdapter
            binding.rvInteraction.adapter = interactionAdapter
            (binding.rvInteraction.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
        } catch (e: Exception) {
            e.message
        }

        binding.llCreate.setOnClickListener {
            startActivity(CameraActivity.createIntent(requireContext(), MerchantModel.createMerchantByStoredData(requireContext())))
        }

        (requireActivity() as InteractionActivity).applyDate(false, if (isComment) 1 else 0)

        // Starts the first delayed refresh; onResume calls runTimer again, and runTimer first
        // clears any pending post so only one stays queued.
        runTimer()
    }

    fun processAnalyticData(data: AnalyticLikeData) {
        val interactionActivity = activity as InteractionActivity
        // A zero range_day that is not the "Kemarin" range is replaced from the host's range
        // label, so the headline can show a day count.
        if (data.range_day == 0 && !interactionActivity.currentRange.equals("Kemarin")) {
            if (interactionActivity.currentRange.equals("7 hari terakhir")) {
                data.range_day = 7
            } else if (interactionActivity.currentRange.equals("15 hari terakhir")) {
                data.range_day = 15
            } else if (interactionActivity.currentRange.equals("30 hari terakhir")) {
                data.range_day = 30
            } else {
                // For a custom range the day count is the millisecond gap divided by 86,400,000
                // and truncated, so a gap of 259,200,000 ms gives 3 and a gap of 2.5 days gives 2.
                data.range_day = ((interactionActivity.currentEnd.time - interactionActivity.currentStart.time) / (1000 * 60 * 60 * 24)).toInt()
            }
        }

        contentList.clear()
        // With more than four photos only the first four are shown and the rest becomes a count,
        // so 7 photos show 4 with a count of 3; with exactly 4 all show and the count is 0.
        if (data.photo?.size!! > 4) {
            contentList.add(data.photo?.get(0)!!)
            contentList.add(data.photo?.get(1)!!)
            contentList.add(data.photo?.get(2)!!)
            contentList.add(data.photo?.get(3)!!)

            contentAdapter.setMorePostCount(data.photo?.size!!.minus(4))
        } else {
            contentList.addAll(data.photo!!)

            contentAdapter.setMorePostCount(0)
        }

        contentAdapter.notifyDataSetChanged()

        // A nonzero range_day picks the "last N days" sentence, and zero picks the "Kemarin"
        // sentence; the count and noun follow the mode.
        binding.tvTitle.text = Html.fromHtml(
            if (data.range_day != 0) {
                "Anda mendapatkan sebanyak " + "<b><font color='#CB1010'>${if (isComment) data.count_comment else data.count_like} ${if (isComment) "komentar" else "likes"}</font></b> " + "selama <b><font color='#CB1010'>${data.range_day} hari terakhir</font></b> dari " + "<b><font color='#CB1010'>${data.count_content} konten</font></b>"
            } else {
                "<b><font color='#CB1010'>Kemarin</font></b> Anda mendapatkan sebanyak " + "<b><font color='#CB1010'>${if (isComment) data.count_comment else data.count_like} ${if (isComment) "komentar" else "likes"}</font></b> " + "dari <b><font color='#CB1010'>${data.count_content} konten</font></b>"
            }
        )

        if (isComment) {
            // A zero count replaces the headline just set with a "no new" message, while the list
            // is still loaded below.
            if (data.count_comment == 0) {
                binding.tvTitle.text = Html.fromHtml(
                    if (data.range_day != 0) {
                        "Tidak ada komentar baru dalam <b><font color='#CB1010'>${data.range_day} hari terakhir</font></b>"
                    } else {
                        "Tidak ada komentar baru <b><font color='#CB1010'>kemarin</font></b>"
                    }
                )
            }
            loadComments()
        } else {
            if (data.count_like == 0) {
                binding.tvTitle.text = Html.fromHtml(
                    if (data.range_day != 0) {
                        "Tidak ada likes baru dalam <b><font color='#CB1010'>${data.range_day} hari terakhir</font></b>"
                    } else {
                        "Tidak ada likes baru <b><font color='#CB1010'>kemarin</font></b>"
                    }
                )
            }

            loadLikes()
        }

        // Swaps the shimmer placeholder for the real header once the summary has been filled.
        binding.layoutShimmerInteractionTop.visibility = View.GONE
        binding.layoutInteractionTop.visibility = View.VISIBLE
    }

    fun loadLikes() {
        // Requests likes for the host's current start and end dates, formatted by toApiFormat,
        // passing 0 and 20 along with the stored credential map.
        analyticsVM.getInteractionLike(
            requireContext(),
            0,
            20,
            (activity as InteractionActivity).currentStart.toApiFormat(),
            (activity as InteractionActivity).currentEnd.toApiFormat(),
            HttpHelper.getMapPrimaryCredential(requireContext())
        ) { data ->
            try {
                // The result is moved to the UI thread before touching views; if the fragment has
                // detached, requireActivity throws and the exception is silently dropped.
                requireActivity().runOnUiThread {
                    showInteractions(data.list_like_notification)
                }
            } catch (e: Exception) {

            }
        }
    }

    fun loadComments() {
        // Works like loadLikes but calls the comment endpoint and shows list_comment_notification.
        analyticsVM.getInteractionComment(
            requireContext(),
            0,
            20,
            (requireActivity() as InteractionActivity).currentStart.toApiFormat(),
            (requireActivity() as InteractionActivity).currentEnd.toApiFormat(),
            HttpHelper.getMapPrimaryCredential(requireContext())
        ) { data ->
            try {
                requireActivity().runOnUiThread {
                    showInteractions(data.list_comment_notification)
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Rebuilds interactionList in place, because the adapter holds this same list object.
     */
    fun showInteractions(interactionData: List<InteractionData>) {
        val currentList: ArrayList<InteractionData> = ArrayList()
        val todayList: ArrayList<InteractionData> = ArrayList()
        val otherList: ArrayList<InteractionData> = ArrayList()

        // Each item lands in exactly one group, last hour first, then earlier today, then
        // everything else, and it keeps its input order within that group.
        for (data in interactionData) {
            if (isWithinLastHour(data.created_at)) {
                currentList.add(data)
            } else if (isEarlierToday(data.created_at)) {
                todayList.add(data)
            } else {
                otherList.add(data)
            }
        }

        interactionList.clear()

        // Each group that has items is preceded by its header entry from InteractionAdapter, and
        // empty groups get no header; for example, two last-hour items and one older item give
        // header, item, item, header, item.
        if (currentList.isNotEmpty()) {
            interactionList.add(InteractionAdapter.currentData)
            interactionList.addAll(currentList)
        }
        if (todayList.isNotEmpty()) {
            interactionList.add(InteractionAdapter.todayData)
            interactionList.addAll(todayList)
        }
        if (otherList.isNotEmpty()) {
            interactionList.add(InteractionAdapter.otherData)
            interactionList.addAll(otherList)
        }

        interactionAdapter.notifyDataSetChanged()

        binding.layoutShimmerInteractionList.visibility = View.GONE
        binding.rvInteraction.visibility = View.VISIBLE
    }

    /**
     * Opens the tapped interaction's parent post in ViewPostListActivity with open_comment set;
     * other item types and clicks without a context are ignored.
     */
    override fun onItemClicked(position: Int, item: BaseModel?) {
        if (context != null && item is InteractionData) {
            val intent = Intent(context, ViewPostListActivity::class.java).apply {
                    val bundle = Bundle()
                    bundle.putString("post_id", item.id_parent.toString())
                    bundle.putString("type", item.type.toString())
                    bundle.putBoolean("open_comment", true)
                    bundle.putString("fragment", "specific_post")

                    putExtras(bundle)
                }
            startActivity(intent)
        }
    }

    /**
     * True only when the UTC timestamp falls today by isToday and at least 60 whole minutes have
     * passed, so an item from 90 minutes ago qualifies and one from 59 minutes ago does not.
     */
    fun isEarlierToday(dateString: String): Boolean {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        // A string that does not match the pattern makes parse throw a ParseException.
        val theDate = dateFormat.parse(dateString)!!

        if (theDate.isToday) {
            val currentDate = Date()

            val diff = currentDate.time - theDate.time
            val diffMinutes = diff / (60 * 1000)

            if (diffMinutes >= 60) {
                return true
            }
        }

        return false
    }

    /**
     * True when the timestamp is today and fewer than 60 whole minutes old; a timestamp later than
     * now gives a negative difference and also counts.
     */
    fun isWithinLastHour(dateString: String): Boolean {
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        val theDate = dateFormat.parse(dateString)!!

        if (theDate.isToday) {
            val currentDate = Date()

            val diff = currentDate.time - theDate.time
            val diffMinutes = diff / (60 * 1000)
            diffMinutes.toString()

            if (diffMinutes < 60) {
                return true
            }
        }

        return false
    }

    override fun onPause() {
        handler.removeCallbacks(runnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        runTimer()
    }

    /**
     * Clearing before posting keeps repeated calls from stacking several runnables, each of which
     * would re-post itself.
     */
    fun runTimer() {
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 15 * 1000)
    }

    /**
     * Re-binds only the rows on screen rather than the whole list, on the UI thread.
     */
    fun updateList() {
        activity?.runOnUiThread {
            try {
                Timber.e("start update")
                val layoutManager = binding.rvInteraction.layoutManager as LinearLayoutManager
                // These return -1 when nothing is laid out, and the bounds check below skips such
                // positions and any beyond the list.
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                var i = firstVisible
                while (i < lastVisible + 1) {
                    if (i >= 0 && i < interactionList.size) {
                        binding.rvInteraction.adapter?.notifyItemChanged(i)
                    }
                    i++
                }

                // Re-posting here makes the refresh repeat every 15 seconds until onPause or
                // onDestroyView removes the callback.
                handler.postDelayed(runnable, 15 * 1000)
                Timber.e("end update")
            } catch (e: java.lang.Exception) {
                Timber.e("" + e.toString())
            }
        }
    }

    override fun onCallback(result: Friend, data: Any?, pos: Int?) {
        // A null or negative position is ignored; otherwise the friend is returned under
        // "profile_data" with RESULT_OK and the host activity closes.
        if (pos != null && pos >= 0) {
            try {
                requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("profile_data", result)
                })
                requireActivity().finish()
            } catch (e: Exception) {

            }
        }
    }
}

/*
 * Lets the user pick a background sound from three tabbed sound lists held in a ViewPager2.
 * onCreate builds the three SoundListFragment pages, which share one SoundViewModel, links them to
 * the TabLayout, and wires the search field. Search input is debounced and then handed to the
 * selected tab's fragment through setQuery. Fragments call back through SoundListInterface to open
 * trim, rename and option dialogs. A finished trim, or an OK result for request 10012, is returned
 * to the caller and closes the activity.
 */
package com.selrizo.content_creator.editor.picksound.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.ActivityPickSoundBinding
import com.selrizo.content_creator.di.soundModule
import com.selrizo.content_creator.editor.picksound.adapters.SoundFragmentAdapter
import com.selrizo.content_creator.editor.picksound.fragments.SoundListFragment
import com.selrizo.content_creator.editor.picksound.fragments.SoundOriNameFragment
import com.selrizo.content_creator.editor.picksound.fragments.SoundOriOptionFragment
import com.selrizo.content_creator.editor.picksound.fragments.TrimSoundFragment
import com.selrizo.content_creator.editor.picksound.interfaces.SoundListInterface
import com.selrizo.content_creator.editor.picksound.viewmodels.SoundViewModel
import com.selrizo.content_creator.models.MediaSound
import com.selrizo.eatline_core.activities.BaseAppBarActivity
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.TypingAnalyticsHelper
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.visible
import com.selrizo.eatline_core.models.BaseModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Timer
import java.util.TimerTask
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

class PickSoundActivity : BaseAppBarActivity(), TrimSoundFragment.AudioTrimListener,
    SoundListInterface{
    /**
     * Registers the sound module with Koin when the instance is built; soundVM is a lazy Koin
     * delegate, so it is resolved later, on first access in onCreate.
     */
    init {
        loadKoinModules(listOf(soundModule))
    }

    /**
     * Sent as the "page" value in tab analytics and in the typing analytics helper.
     */
    val analyticsPageName = "pick_background_sound"

    val soundVM: SoundViewModel by viewModel()

    companion object{
        const val REQ_CODE = 10011

        /**
         * Tracks the first tab and loads the bookmarked sound count once the pager is laid out.
         */
        private fun PickSoundActivity.scheduleTabSetup() {
            // Posting to the pager defers the tab work until the pager's pending layout has run.
            binding.vp2SoundMood.post { loadTabCounts() }
        }

        // Logs the first tab as picked, then fetches the bookmarked count and rebuilds tab 2
        // ("Tersimpan") with a count badge.
        private fun PickSoundActivity.loadTabCounts() {
            trackTabPicked(fragmentList[0].module)

            soundVM.getSoundBookmarkedCount(this, HttpHelper.getMapPrimaryCredential(this)) { total ->
                binding.tlSoundType.getTabAt(2)?.customView = null
                // The old custom view is cleared first so the freshly inflated view replaces it.
                binding.tlSoundType.getTabAt(2)?.customView =
                    createTabView(binding.tlSoundType.context, fragmentList[2].module, total)
            }
        }

        private fun PickSoundActivity.configureTab(tab: TabLayout.Tab, position: Int) {
            val context = binding.tlSoundType.context
            // Tabs start with count 0, which hides the badge; only tab 2 later gets a real count.
            tab.customView = createTabView(context, fragmentList[position].module, 0)
        }
    }

    /**
     * Index order is the tab order (0 Jelajahi, 1 Sound Original, 2 Tersimpan); tab positions and
     * fragmentPosition values index into this list directly.
     */
    val fragmentList = arrayListOf<SoundListFragment>()
    lateinit var binding: ActivityPickSoundBinding
    var typingAnalyticsHelper: TypingAnalyticsHelper? = null
    /**
     * Replaced on every edit, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private var debounceTimer = Timer()

    fun trackTabPicked(tabName: String) {
        // For example, "Sound Original" becomes "sound_original", sent as status
        // "sound_original_picked".
        val formattedTitle = tabName.replace(" ", "_").lowercase()
        FirebaseHelper.sendAnalyticsEvent(
            this,
            "eatline_pick_tab",
            mapOf(
                "status" to "${formattedTitle}_picked",
                "page" to analyticsPageName
            )
        )
    }

    fun createTabView(
        context: Context,
        title: String,
        count: Int
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.tab_text_with_count, null)

        val title_ = view.findViewById<TextView>(R.id.tvTitle)
        val count_ = view.findViewById<AppCompatTextView>(R.id.tvCount)
        title_.text = title
        // Any count of 0 or below hides the badge instead of showing the number.
        if (count > 0) {
            count_.text = count.toString()
            count_.visible()
        } else {
            count_.gone()
        }

        return view
    }

    override val layout: View get() {
        // binding is assigned only when this getter runs, so code that uses binding depends on the
        // base class reading layout first; onCreate uses it only after super.onCreate.
        binding = ActivityPickSoundBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Reads binding, so it is only valid after layout has been read.
     */
    override val appbar: View get() = binding.appbarPickSound.appbarEatline

    override val activityTitle: String get() = "List Musik"

    override val activitySubTitle: String? get() = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result for request 10012 is passed on unchanged to this activity's caller; a cancelled
        // result or null data leaves this screen open.
        if (requestCode == 10012) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragmentList.clear()
        // Each page gets its module title, the shared view model, an index and this activity as
        // its SoundListInterface.
        fragmentList.add(SoundListFragment("Jelajahi", soundVM, 0, this))
        fragmentList.add(SoundListFragment("Sound Original", soundVM, 1, this))
        fragmentList.add(SoundListFragment("Tersimpan", soundVM, 2, this))

        // A limit of 3 keeps all three pages alive, so every fragment stays attached across tab
        // switches.
        binding.vp2SoundMood.offscreenPageLimit = 3
        binding.vp2SoundMood.adapter = SoundFragmentAdapter(fragmentList, this)

        TabLayoutMediator(
            binding.tlSoundType, binding.vp2SoundMood
        ) { tab, position ->
            configureTab(tab, position)
        }.attach()

        binding.edSearchSound.addTextChangedListener(object : TextWatcher {
            private val delayMillis: Long = 1000 // 1000ms = 1 second

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Each edit cancels the pending search and schedules a new one. Typing "rock" with 200
            // ms gaps yields one search, 1000 ms after the "k".
            override fun afterTextChanged(s: Editable?) {
                // Cancel any pending search requests
                debounceTimer.cancel()
                debounceTimer = Timer()
                debounceTimer.schedule(object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's own thread, so view reads and setQuery are
                        // moved to the main thread.
                        runOnUiThread {
                            try {
                                // The tab is read when the timer fires, so the query goes to
                                // whichever tab is selected at that moment.
                                val fragment =
                                    fragmentList[binding.tlSoundType.selectedTabPosition]
                                if (fragment is SoundListFragment) {
                                    fragment.setQuery(
                                        binding.edSearchSound.text.toString().trim()
                                    )
                                }
                            } catch (e: Exception) {

                            }
                        }
                    }
                }, delayMillis)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Created on the first keystroke and then reused for the whole session.
                if (typingAnalyticsHelper == null) {
                    typingAnalyticsHelper =
                        TypingAnalyticsHelper(
                            this@PickSoundActivity,
                            analyticsPageName,
                            "keyword_inserted",
                            "keyword_erased"
                        )
                }
                typingAnalyticsHelper?.processAnalytics(binding.edSearchSound.text.toString())
            }
        })

        binding.tlSoundType.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    trackTabPicked(fragmentList[tab.position].module)
                    // Re-queries only when this tab's keyword differs from the trimmed search text
                    // and the fragment is attached. Switching tabs without editing does not reload
                    // a tab that already has the keyword.
                    if (fragmentList[tab.position].keyword != binding.edSearchSound.text.toString()
                            .trim()
                        && fragmentList[tab.position].isAdded
                    ) {
                        fragmentList[tab.position].setQuery(
                            binding.edSearchSound.text.toString().trim()
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        // Two nested posts: first after the tab strip's layout, then after the pager's.
        binding.tlSoundType.post { scheduleTabSetup() }
    }

    override fun onDestroy() {
        // Cancels any pending search so it cannot fire after the views are destroyed.
        debounceTimer.cancel()
        super.onDestroy()
    }

    override fun onItemClicked(position: Int, item: BaseModel?) {

    }

    override fun onTrimAudio(item: MediaSound) {
        // This activity is the AudioTrimListener, so confirming the dialog comes back through
        // onTrimDone.
        TrimSoundFragment(item, this)
            .show(supportFragmentManager, TrimSoundFragment::class.java.simpleName)
    }

    override fun onTrimDone(mediaSound: MediaSound) {
        FirebaseHelper.sendAnalyticsEvent(
            this, "eatline_apply_setting", mapOf(
                "page" to "trim_sound",
                "status" to if (mediaSound.endTime - mediaSound.startTime < mediaSound.duration) {
                    "sound_trimmed"
                } else {
                    "sound_duration_ori"
                },
            )
        )
        // The caller receives the trimmed MediaSound under the "selected_sound" extra.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("selected_sound", mediaSound)
        })
        finish()
    }

    override fun onBookmarkClicked(position: Int, item: MediaSound) {

    }

    override fun onChangeName(position: Int, item: MediaSound, fragmentPosition: Int) {
        // The fragment at fragmentPosition must implement SoundNameListener; otherwise the cast
        // throws ClassCastException.
        SoundOriNameFragment(item, soundVM, position, fragmentList[fragmentPosition] as SoundOriNameFragment.SoundNameListener)
            .show(supportFragmentManager, SoundOriNameFragment::class.java.simpleName)
    }

    override fun onOptionClicked(position: Int, item: MediaSound, fragmentPosition: Int) {
        // As with renaming, the fragment at fragmentPosition must implement SoundOriOption or the
        // cast throws.
        SoundOriOptionFragment(item, fragmentList[fragmentPosition] as SoundOriOptionFragment.SoundOriOption, position)
            .show(supportFragmentManager, SoundOriOptionFragment::class.java.simpleName)
    }
}

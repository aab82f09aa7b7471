/*
 * Shows a swipeable onboarding carousel for creating a post, with a slider indicator kept in step
 * with a ViewPager2 and bottom buttons whose labels and actions change with the selected page. The
 * page list is loaded in onCreateView, so onViewCreated can size the indicator and fill the
 * adapter from it. Selecting the last page saves an encrypted flag through the preference view
 * model and turns the end button into a launcher for CameraActivity. The first page offers
 * closing, middle pages offer back and next, and a system back press pops the navigation back
 * stack.
 */
package com.selrizo.lorneto.ui.home

import com.selrizo.lorneto.core.data.local.entity.BoardingCreatePostEntity
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.selrizo.content_creator.camera.activities.CameraActivity
import com.selrizo.lorneto.R
import com.selrizo.lorneto.adapter.BoardingCreatePostAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.getWindowWidth
import com.selrizo.lorneto.databinding.FragmentBoardingCreatePostBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch

class BoardingCreatePostFragment : BaseFragment() {

    private lateinit var binding: FragmentBoardingCreatePostBinding
    /**
     * Built lazily with an empty list, on first access in onViewCreated, and only receives its
     * pages through setData there.
     */
    private val adapter: BoardingCreatePostAdapter by lazy { BoardingCreatePostAdapter(requireContext(), emptyList()) }
    /**
     * Must hold at least one item by the time onViewCreated runs, because the indicator width is
     * an integer division by its size.
     */
    private var boardingList: List<BoardingCreatePostEntity> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBoardingCreatePostBinding.inflate(inflater, container, false)
        boardingList = apiHelper.getDataBoardingCreatePostList()
        return binding.root
    }

    @SuppressLint("Range")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val baseActivity = this@BoardingCreatePostFragment.baseActivity ?: return
        // Example: a 1080 px screen with 4 pages and a 40 px margin gives 1080 / 4 - 40 = 230 px
        // per slider; the division truncates and the dimension is cut to an Int.
        val screenWidth = getWindowWidth(baseActivity)
        // Width of one indicator slider: an equal share of the screen minus a fixed margin
        val calculatedWidth = screenWidth / boardingList.size -
                baseActivity.resources.getDimension(R.dimen._17sdp).toInt()

        // Enabled from the start; a failed pop is printed and reported to Crashlytics instead of
        // crashing.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                try {
                    findNavController().popBackStack()
                } catch (e:Exception){
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }

            }
        }
        // Tied to viewLifecycleOwner, so the callback is dropped when this view is destroyed and
        // cannot outlive it.
        baseActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        adapter.setData(boardingList)
        // The adapter is attached before setupWithViewPager and setPageSize, which both read the
        // pager's adapter.
        binding.viewPager.adapter = adapter
        binding.indicatorView
            .setupWithViewPager(binding.viewPager)
        with(binding.indicatorView) {
            setSliderColor(
                ContextCompat.getColor(baseActivity, R.color.b_04),
                ContextCompat.getColor(baseActivity, R.color.b_0)
            )
            setSlideMode(0)
            setIndicatorStyle(4)
            setPageSize(binding.viewPager.adapter!!.itemCount)
            setSliderHeight(baseActivity.resources.getDimensionPixelSize(R.dimen._4sdp))
            setIndicatorGap(baseActivity.resources.getDimensionPixelSize(R.dimen._4sdp))
            // Normal and selected sliders get the same width, so only the colour marks the current
            // page.
            setSliderWidth(calculatedWidth.toFloat(), calculatedWidth.toFloat())
            // Applies the colour, style, size and gap settings made above.
            notifyDataChanged()
        }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.indicatorView.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicatorView.onPageSelected(position)
                // The last-page test comes first, so with a single page position 0 takes this
                // branch, not the first-page one. This branch leaves btnPrevPage alone, so it
                // keeps the label and listener of the page selected before.
                if (position == adapter.itemCount - 1) {
                    // Mark the onboarding as seen, stored encrypted
                    val preferenceVM = this@BoardingCreatePostFragment.preferenceVM
                    // Runs in the view model's scope, rewriting the flag each time the last page
                    // is selected; it stops without saving when there is no key or encryption
                    // returns null.
                    preferenceVM.viewModelScope.launch {
                        val repository = preferenceVM.dataStoreRepository
                        val secretKeySpec = repository.secretKeySpec ?: return@launch
                        val encrypted = repository.security.encryptAES("0", secretKeySpec) ?: return@launch
                        repository.setSecureValue(repository.dataStore, PrefKey.IS_BOARDING_ACI_CREATE_POST, encrypted)
                    }

                    with(UIExtensions) {
                        binding.btnNextPage.gone()
                        binding.btnEndPage.visible()
                    }
                    binding.btnEndPage.text = "Buat Postingan"
                    binding.btnEndPage.setOnClickListener {
                        try {
                            val intent = Intent(baseActivity, CameraActivity::class.java).also {
                                // Sends the destination id of the previous back-stack entry, or
                                // null when there is none, under the extra "current".
                                val current = findNavController().previousBackStackEntry?.destination?.id
                                it.putExtra("current", current)
                            }
                            // A failure to start the camera is only printed, not reported to
                            // Crashlytics.
                            startActivityForResult(intent, CameraActivity.REQ_CODE, null)
                        } catch (error: Exception) {
                            error.printStackTrace()
                        }
                    }
                } else if (position == 0) {
                    binding.btnPrevPage.text = "Tutup"
                    binding.btnPrevPage.setOnClickListener {
                        // Posting to the main looper delays the pop until the current click
                        // handling has finished.
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            try {
                                findNavController().popBackStack()
                            } catch (error: Exception) {
                                error.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(error)
                            }
                        }
                    }
                    with(UIExtensions) {
                        binding.btnNextPage.gone()
                        binding.btnEndPage.visible()
                    }
                    binding.btnEndPage.text = "Mulai"
                    // From page 0 this moves to page 1, acting as a next button while btnNextPage
                    // is hidden.
                    binding.btnEndPage.setOnClickListener {
                        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
                    }
                } else {
                    binding.btnPrevPage.text = "Kembali"
                    with(UIExtensions) {
                        binding.btnNextPage.visible()
                    }
                    binding.btnNextPage.text = "Lanjut"

                    with(UIExtensions) {
                        binding.btnEndPage.gone()
                    }
                    // Clears the listener set by the first or last page, so the hidden end button
                    // keeps no old action.
                    binding.btnEndPage.setOnClickListener(null)
                    // Replaces the close action from page 0, so from a middle page this button
                    // steps back one page.
                    binding.btnPrevPage.setOnClickListener {
                        binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
                    }
                }
            }
        })

        // Bound once here, not in the page callback, so the same next-page action serves every
        // page where the button is shown.
        binding.btnNextPage.setOnClickListener {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
        }
    }
}

/*
 * Shows the user a list of interests as chips and lets them pick one, ask for a new category,
 * skip, or save before going on to MainActivity. onCreate wires the click listeners, then loadData
 * reads the login status, starts the shimmer placeholder and fetches the interests through
 * contentVM, whose results go to the callback and handler classes. The chip listeners fill
 * selectedInterests, which saveInterest and skipInterest write to preferences as JSON. loginStatus
 * decides which IS_LOGIN and IS_GUEST values the back, skip and save paths store.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.data.extensions.UIExtensions.showing

import com.selrizo.lorneto.core.data.extensions.UIExtensions.stoped

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.content.interest.ListInterest
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.databinding.ActivityInterestBinding
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.utils.Resource
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterestActivity : BaseActivity() {
  lateinit var binding: ActivityInterestBinding
  /**
   * Filled and emptied only by the chip check listeners, then written out as JSON by saveInterest
   * and skipInterest.
   */
  var selectedInterests = mutableListOf<ListInterest>()

  /**
   * Stays "0" until loadData overwrites it, and every branch below treats any value other than "1"
   * as not logged in.
   */
  var loginStatus = "0"
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityInterestBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.lineRequest.setOnClickListener(this)
    binding.btnLogin.setOnSafeClickListener { saveInterest() }
    // The back view is hidden but still gets a listener, while the system back press reaches
    // handleBack through onBackPressed.
    binding.back.gone()
    binding.back.setOnClickListener(this)
    binding.tvSkip.setOnClickListener(this)
    val infoText = SpannableString(getString(R.string.info_interest))
    if (Device.isLorneto()) {
      // The bold colored span covers characters 5 to 39 here and 5 to 29 in the other build, so
      // info_interest must be at least that long or setSpan throws.
      infoText.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.primary_color)), 5, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      infoText.setSpan(StyleSpan(Typeface.BOLD), 5, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    } else {
      infoText.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.primary_color)), 5, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      infoText.setSpan(StyleSpan(Typeface.BOLD), 5, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    binding.info2.text = infoText

    loadData()
  }

  private fun loadData() {
    // This runs before the fetch, so loginStatus is already set by the time the user can press
    // back, skip or save.
    loginStatus = apiHelper.isLoginUser()
    startShimmer()
    fetchInterests(apiHelper.authToken)
  }

  private fun startShimmer() {
    binding.lytShimmer.shimmerChip.showing()
  }

  fun stopShimmer() {
    binding.lytShimmer.shimmerChip.stoped()
  }


  private fun handleBack() {
    lifecycleScope.launch {
      // Both branches set IS_GUEST to "0", and IS_LOGIN is "1" only when the user is logged in.
      // Each waits 300 ms after writing before leaving for MainActivity.
      if (loginStatus != "1") {
        // Save login status to preferences
        preferenceVM.setSecureDataValue(PrefKey.IS_GUEST, "0")
        preferenceVM.setSecureDataValue(PrefKey.IS_LOGIN, "0")
        delay(300)

        goToMain()
      } else {
        preferenceVM.setSecureDataValue(PrefKey.IS_LOGIN, "1")
        preferenceVM.setSecureDataValue(PrefKey.IS_GUEST, "0")
        delay(300)

        goToMain()
      }
    }

  }

  /**
   * super is not called, so the activity closes only through goToMain after the flags are written.
   */
  override fun onBackPressed() {
    // Handle the back button press event
    handleBack()
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.line_request -> showRequestDialog()
      R.id.back -> handleBack()
      R.id.tv_skip -> skipInterest()
      else -> super.onClick(v)
    }
  }

  fun fetchInterests(token: String) {
    // The result is observed with this activity as lifecycle owner, and the shown code calls this
    // once, from loadData.
    contentVM.fetchInterest(token, apiHelper.getMapBaseForm(this)).observe(this) {
      handleApiCallback(this, this, it, false, FetchInterestCallback(this), FetchInterestResultHandler(it, this))
    }
  }

  fun populateChips(listInterest: List<ListInterest>) {
    // Chips are added in list order, so the listeners attached below by child index line up with
    // listInterest. For example, the third child maps to listInterest[2], as long as the group
    // starts empty.
    listInterest.forEachIndexed { _, interest ->

      val chip = layoutInflater.inflate(
        R.layout.component_chip_search,
        binding.chipGroup,
        false
      ) as Chip

      chip.apply {
        text = interest.name
        isCheckable = true
        // An icon is loaded only when a URL is present, with ic_logo passed as the fallback
        // drawable.
        if(interest.icon.isNotEmpty()){
          loadChipIcon(this,interest.icon,ContextCompat.getDrawable(this@InterestActivity, R.drawable.ic_logo))
        }
      }
      binding.chipGroup.addView(chip)
    }

    // In single-selection mode, checking a chip unchecks the previous one, whose listener then
    // removes it. So selectedInterests normally holds at most one entry.
    binding.chipGroup.isSingleSelection = true
    binding.chipGroup.children.forEachIndexed { listInterestAdapterIndex, view ->
      (view as Chip).setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
          selectedInterests.add(listInterest[listInterestAdapterIndex])
          // Each check or uncheck is logged with the interest id.
          sendPickLog(listInterest[listInterestAdapterIndex].id.toString(),true)
        } else {
          selectedInterests.remove(listInterest[listInterestAdapterIndex])
          sendPickLog(listInterest[listInterestAdapterIndex].id.toString(),false)
        }
      }
    }
  }

  fun goToMain() {
    val intent = Intent(this, MainActivity::class.java)
    startActivity(intent)
    finish()
  }

  // Function to show request dialog
  fun showRequestDialog() {
    val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
    val layoutInflater = dialog.layoutInflater
    val view = layoutInflater.inflate(R.layout.dialog_request_kategori, null)
    dialog.setContentView(view)

    // Find views in the dialog layout
    val requestField = dialog.findViewById<EditText>(R.id.edt_request)
    requestField?.requestFocus()


    val submitButton = dialog.findViewById<Button>(R.id.btn_request)

    submitButton?.setOnClickListener {
      // Only a fully empty field is rejected, so text made only of spaces is still sent.
      if (requestField?.text.toString().isEmpty()) {
        UIExtensions.showSnackBar(this, "Silahkan inputkan terlebih dahulu")
      } else {
        // The request uses accessToken, while the interest list is fetched with authToken.
        requestInterest(
          requestField?.text.toString(), apiHelper.accessToken
        )
        dialog.dismiss()
      }
    }

    // The sheet opens fully expanded instead of peeking, and the show event is logged with page
    // and dialog name before it appears.
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    val deviceInfoMap = Device.getDeviceInfoMap(binding.root.context)
    deviceInfoMap["page"] = "interest_picker"
    deviceInfoMap["dialog_name"] = "interest_request"
    FirebaseHelper.sendLogEventMap(this, apiHelper, "user_show_dialog", deviceInfoMap)
    dialog.show()
  }

  // Function to save selected interests
  fun saveSelectedInterests(token: String) {
    // Collects just the ids of the selected interests, in selection order.
    val listInterest = mutableListOf<Int?>()
    selectedInterests.forEach {
      listInterest.add(it.id)
    }
    // With an empty token nothing is posted and the user goes straight to MainActivity.
    if ((token.isNotEmpty())) {
      contentVM.postInterest(
        token, listInterest, apiHelper.getBaseForm(this@InterestActivity)
      ).observe(this) {
        handleApiCallback(
          this, this,
          it, true, PostInterestCallback(this), PostInterestResultHandler(this)
        )
      }
    } else {
      val intent =
        Intent(this, MainActivity::class.java)
      startActivity(intent)
      finish()
    }
  }

  // Function to request interest
  fun requestInterest(requestInterest: String, token: String) {
    // With an empty token nothing is sent, and the user only sees the acknowledgement snackbar.
    if ((token.isNotEmpty())) {
      contentVM.postRequestInterest(
        token, requestInterest, apiHelper.getMapBaseForm(this@InterestActivity)
      ).observe(this) {
        handleApiCallback(
          this, this,
          it, true, PostRequestCallback(this, requestInterest), ResponseHandler(this)
        )
      }
    } else {
      UIExtensions.showSnackBar(
        this@InterestActivity, "Request kategorimu sudah di terima"
      )
    }
  }

  fun skipInterest() {
    lifecycleScope.launch {
      // The placeholder with id 0 is added even when real interests are already selected.
      selectedInterests.add(ListInterest(0, "", ""))
      // Save selected interests with an empty placeholder entry
      preferenceVM.setSecureDataValue(PrefKey.INTEREST, selectedInterests.toJson())

      // Save login status to preferences
      if (loginStatus == "1") {
        preferenceVM.setSecureDataValue(PrefKey.IS_LOGIN, "1")
        preferenceVM.setSecureDataValue(PrefKey.IS_GUEST, "0")
      } else {
        preferenceVM.setSecureDataValue(PrefKey.IS_GUEST, "1")
        preferenceVM.setSecureDataValue(PrefKey.IS_LOGIN, "0")
      }

      delay(300L)
      val intent =
        Intent(
          this@InterestActivity, MainActivity::class.java
        )
      startActivity(intent)
      finish()

    }
  }

  fun saveInterest() {
    // The old value is cleared before the current selection is written under the same key.
    preferenceVM.clearDataValue(PrefKey.INTEREST)

    // Clear and save selected interests
    preferenceVM.setSecureDataValue(PrefKey.INTEREST, selectedInterests.toJson())

    // Save login status to preferences
    preferenceVM.setSecureDataValue(PrefKey.IS_LOGIN, loginStatus)
    if (loginStatus == "1") {
      preferenceVM.setSecureDataValue(PrefKey.IS_GUEST, "0")
    } else {
      preferenceVM.setSecureDataValue(PrefKey.IS_GUEST, "1")
    }

    // Ends by reading the USER value with this activity passed in. This method does not navigate
    // by itself.
    lifecycleScope.launch { preferenceVM.getSecureDataValue(PrefKey.USER, "", this@InterestActivity) }
  }

  fun loadChipIcon(chip: Chip, url: String, errDrawable: Drawable?) {
    // preload fetches the image without a target, so the chip and fallback drawable are handed to
    // IconDrawableListener, which receives the load result.
    Glide.with(chip).load(url)
      .listener(IconDrawableListener(chip, errDrawable)).preload()
  }


  fun sendPickLog(genreId: String, isSelected: Boolean) {
    val deviceInfoMap = Device.getDeviceInfoMap(this)
    deviceInfoMap["page"] = "interest_picker"
    // The status field records whether the chip was checked or unchecked, and the event name stays
    // the same for both.
    if (isSelected) {
      deviceInfoMap["status"] = "interest_picked"
    } else {
      deviceInfoMap["status"] = "interest_unpicked"
    }
    deviceInfoMap["picked_item_id"] = genreId
    FirebaseHelper.sendLogEventMap(this, apiHelper, "user_pick_item", deviceInfoMap)
  }
}

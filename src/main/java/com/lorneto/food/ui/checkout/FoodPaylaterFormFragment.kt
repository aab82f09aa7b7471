/*
 * Collects a province, city or regency, detailed address, postal code and phone number, then
 * starts an OTP request and deep-links to the matching verification screen. Fields already present
 * in the user profile from apiHelper are filled in and locked, and empty ones stay editable.
 * Province and city are chosen from server lists shown in a searchable bottom sheet, and the last
 * pick is kept in selectedRegency. The Next button runs validateForm, then requestOtp picks the
 * SMS, WhatsApp or call path by channel name, and the SMS and WhatsApp paths post a request and
 * pass the response to navigateToOtpPage. The nested classes wrap the same response, list and
 * OTP-config handling as named function or callback objects that call back into the fragment.
 */
package com.lorneto.food.ui.checkout

import android.app.Activity
import android.view.ViewGroup
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.ConfigOtp
import com.selrizo.lorneto.core.data.response.lorneto.ListProvinceResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListRegencyResponse
import com.selrizo.lorneto.core.data.response.lorneto.OTPResponse
import com.selrizo.lorneto.core.data.response.lorneto.RegencyData
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.lorneto.food.R
import com.lorneto.food.adapter.LocationFoodRegionAdapter
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.form.ListProvinceForm
import com.selrizo.lorneto.core.data.form.ListRegencyForm
import com.selrizo.lorneto.core.data.form.OTPReqForm
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toInt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorneto.food.databinding.FragmentFoodPaylaterFormBinding
import java.util.Calendar

@AndroidEntryPoint
class FoodPaylaterFormFragment : BaseFragment() {

    // Encrypts the value and stores it in the secure data store, in the background
    private inline fun setSecureDataValue(model: DataStoreViewModel, key: Preferences.Key<String>, value: Any) {
        // Runs in the view model's scope rather than the fragment's, so the write is tied to the
        // view model's lifetime and can finish after this view is gone.
        model.viewModelScope.launch {
            val secretKeySpec = model.dataStoreRepository.secretKeySpec
            // With no key spec available nothing is written and no error is raised, so the caller
            // cannot tell a skipped write from a stored one.
            if (secretKeySpec != null) {
                val encryptData = model.dataStoreRepository.security.encryptAES(value.toString(), secretKeySpec)
                // A null result from encryptAES also drops the write silently.
                if (encryptData != null) {
                    model.dataStoreRepository.setSecureValue(model.dataStoreRepository.dataStore, key, encryptData)
                }
            }
        }
    }

    /**
     * Implements Function2 so an instance can be passed wherever a (OTPResponse?, Int) -> Unit
     * lambda is expected. The ref value is passed on as the callType of navigateToOtpPage.
     */
    class WaOtpResponseHandler(private val fragment: FoodPaylaterFormFragment,
                               private val phone: String,
                               private val ref: String,
                               private val type: Int,
                               private val activity: Activity
    ) : Function2<OTPResponse?, Int, Unit> {
        override fun invoke(response: OTPResponse?, responseCode: Int) {
            handleWaResponse(response, responseCode)
        }

        private fun handleWaResponse(result: OTPResponse?, responseCode: Int) {
            // A success code with a non-null data body opens the OTP page. A success code without
            // data, or any other code, shows the response's rd text. A null response shows nothing
            // at all.
            if (responseCode == RC().SUCCESS) {
                if (result != null) {
                    if (isNotNull(result.data)) {
                        fragment.navigateToOtpPage(result, phone, ref, type)
                    } else UIExtensions.showSnackBar(activity, result.rd)
                }
            } else if (result != null) UIExtensions.showSnackBar(activity, result.rd)
        }
    }

    /**
     * Same branching as WaOtpResponseHandler. The channel used on the OTP page comes from ref, not
     * from the class itself.
     */
    class SmsOtpResponseHandler(private val fragment: FoodPaylaterFormFragment,
                                private val phone: String,
                                private val ref: String,
                                private val type: Int,
                                private val activity: Activity
    ) : Function2<OTPResponse?, Int, Unit> {
        override fun invoke(response: OTPResponse?, responseCode: Int) {
            handleSmsResponse(response, responseCode)
        }

        private fun handleSmsResponse(result: OTPResponse?, responseCode: Int) {
            if (responseCode == RC().SUCCESS) {
                if (result != null) {
                    if (isNotNull(result.data)) {
                        fragment.navigateToOtpPage(result, phone, ref, type)
                    } else UIExtensions.showSnackBar(activity, result.rd)
                }
            } else if (result != null) UIExtensions.showSnackBar(activity, result.rd)
        }
    }

    /**
     * Bridges a RemoteCallback to the fragment. On failure it leaves the screen; on success the
     * delivered string is used as the token for the WhatsApp OTP request.
     */
    class WaOtpRemoteCallback(private val fragment: FoodPaylaterFormFragment,
                              private val activity: Activity,
                              private val ref: String,
                              private val type: Int
    ) : RemoteCallback<String> {
        override fun failed_callback(id: Int, data: String) {
            fragment.onBack()
        }

        override fun do_callback(id: Int, data: String) {
            // The data string takes the token argument's place, so the request is sent with
            // whatever value this callback received instead of apiHelper.accessToken.
            fragment.requestWaOtp(activity, data, ref, type)
        }
    }

    class SmsOtpRemoteCallback(private val fragment: FoodPaylaterFormFragment,
                               private val activity: Activity,
                               private val ref: String,
                               private val type: Int
    ) : RemoteCallback<String> {
        override fun failed_callback(id: Int, data: String) {
            fragment.onBack()
        }

        override fun do_callback(id: Int, data: String) {
            // The same swap applies here: the received string becomes the token of the SMS OTP
            // request.
            fragment.requestSmsOtp(activity, data, ref, type)
        }
    }

    class RegencyRemoteCallback() : RemoteCallback<String> {
        override fun failed_callback(id: Int, data: String) {

        }

        override fun do_callback(id: Int, data: String) {

        }
    }

    class RegencyListCallback(private val fragment: FoodPaylaterFormFragment,
                              private val activity: Activity
    ) : Function2<ListRegencyResponse?, Int, Unit> {
        override fun invoke(response: ListRegencyResponse?, responseCode: Int) {
            handleRegencyList(response, responseCode)
        }

        /**
         * Only a success code with both a response and a data body opens the picker, in regency
         * mode. On other codes the rd text is toasted when present, and a null response is
         * ignored.
         */
        private fun handleRegencyList(result: ListRegencyResponse?, responseCode: Int) {
            if (responseCode == RC().SUCCESS) {
                if (result != null) {
                    val data = result.data
                    if (data != null) {
                        fragment.showRegionPicker(activity, "Pilih Kota/Kabupaten", true, data.list_kota)
                    }
                }
            } else if (result != null) {
                result.rd?.let { UIExtensions.showToast(activity, it) }
            }
        }
    }

    class ProvinceRemoteCallback() : RemoteCallback<String> {
        override fun failed_callback(id: Int, data: String) {

        }

        override fun do_callback(id: Int, data: String) {

        }
    }

    class ProvinceListCallback(private val fragment: FoodPaylaterFormFragment,
                               private val activity: Activity
    ) : Function2<ListProvinceResponse?, Int, Unit> {
        override fun invoke(response: ListProvinceResponse?, responseCode: Int) {
            handleProvinceList(response, responseCode)
        }

        private fun handleProvinceList(result: ListProvinceResponse?, responseCode: Int) {
            if (responseCode == RC().SUCCESS) {
                if (result != null) {
                    val data = result.data
                    if (data != null) {
                        // The picker takes RegencyData, so each province is copied into one with
                        // zero and an empty string in the first two fields. The province id, name
                        // and active flag are carried over.
                        val list = ArrayList<RegencyData>()
                        data.list_provinsi.forEach {
                            list.add(
                                RegencyData(
                                    0,
                                    "",
                                    it.id_provinsi,
                                    it.provinsi,
                                    it.is_active
                                )
                            )
                        }
                        // false puts the picker in province mode, so a tap fills the province text
                        // view rather than the city one.
                        fragment.showRegionPicker(activity, "Pilih Provinsi", false, list)
                    }
                }
            } else if (result != null) {
                result.rd?.let { UIExtensions.showToast(activity, it) }
            }
        }
    }

    class OtpConfigHandler(private val fragment: FoodPaylaterFormFragment,
                           private val activity: Activity
    ) : Function1<ConfigOtp, Unit> {
        override fun invoke(configOtp: ConfigOtp) {
            handleOtpConfig(configOtp)
        }

        private fun handleOtpConfig(configOtp: ConfigOtp) {
            // Sorting by nomor makes the lowest-numbered entry the first channel tried. An empty
            // list requests nothing.
            val data = configOtp.list_otp.sortedBy { it.nomor }
            if (data.isNotEmpty()) {
                // An inactive first OTP channel falls back to the one it points to
                if (data[0].is_active == 0) {
                    // Only one step is followed: the entry whose nomor equals the first entry's
                    // next_otp is used without checking its own is_active. Example: entries nomor
                    // 1 (inactive, next_otp 2) and nomor 2 (title OTPSMS, next_otp 3) lead to
                    // requestOtp(act, "OTPSMS", 3).
                    val item = configOtp.list_otp.sortedBy { it.nomor }
                        .filter { it.nomor == data[0].next_otp }
                    logError(fragment,"Otp ${toJson(item)}")
                    // If no entry matches the pointer, no OTP is requested.
                    if (item.isNotEmpty()) fragment.requestOtp(activity, item[0].title, item[0].next_otp)
                } else
                    fragment.requestOtp(activity, data[0].title, data[0].next_otp)
            }
        }
    }

    class NoOpAction: Function0<Unit> {
        override fun invoke() {}
    }

    class FilterTextAction(private val adapter: LocationFoodRegionAdapter): Function1<String, Unit> {
        override fun invoke(text: String) {
            // Forwards every text change straight to the adapter's filter, with no debounce.
            adapter.filter.filter(text)
        }
    }

    class FilterRegionAction(private val adapter: LocationFoodRegionAdapter,
                             private val isRegency: Boolean
    ) : Function0<Unit> {
        override fun invoke() {
            // Only sets flags on the adapter; any filtering that follows depends on the adapter
            // reading them.
            adapter.isFilter = true
            adapter.isRegency = isRegency
        }
    }

    /**
     * Adapts a plain function to a LiveData Observer. Equality and hash follow the wrapped
     * function, so two wrappers around the same function count as one observer in lookups such as
     * removal.
     */
    internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> = function

        override fun equals(other: Any?): Boolean {
            // The other object must be both an Observer and a FunctionAdapter; a plain Observer
            // never equals a wrapper.
            return (other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)
        }

        override fun hashCode(): Int {
            return functionDelegate.hashCode()
        }

        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

	/**
	 * Assigned in onCreateView, so any access before the view is inflated throws.
	 */
	lateinit var binding: FragmentFoodPaylaterFormBinding

	/**
	 * Holds the last row tapped in either picker, so picking a city replaces a picked province.
	 * The city click reads its id_provinsi when it is non-zero.
	 */
	var selectedRegency = RegencyData()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentFoodPaylaterFormBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		baseActivity?.let {
			StatusBar.changeToLightStatusBar(it, ContextCompat.getColor(it, R.color.b_0), 1)

			/** [BEGIN] Handle Back Button when Pressed [BEGIN] */
			it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
				override fun handleOnBackPressed() {
					if (isEnabled) {
						// Disabling first means a second back press during navigation skips this
						// callback and goes to the dispatcher's next handler, so onBack runs only
						// once.
						isEnabled = false
						onBack()
					}
				}
			})
			/** [END] Handle Back Button when Pressed [END] */

			binding.ivBack.setOnSafeClickListener {
				onBack()
			}

			// setupUI runs only while baseActivity is non-null; otherwise the form keeps its
			// layout defaults.
			setupUI(it)
		}
	}

	private fun setupUI(act: Activity){
		val user = apiHelper.dataUser

		/** [START] Region Picker Visibility Handler [START] */
		binding.clProvinsi.apply {
			// A blank id or "0" counts as no province. A known province is shown, made unclickable
			// and drawn with the filled panel. Otherwise tapping loads the province list.
			if (user.id_provinsi.isNotBlank() && user.id_provinsi != "0") {
				binding.tvProvinsi.text = user.nama_provinsi
				setOnClickListener(null)
				background = ContextCompat.getDrawable(act, R.drawable.panel_round_d50_10dp)
			} else {
				// The lambda body can be read as a trailing comment: fetchProvinceList runs on
				// each safe click.
				binding.clProvinsi.setOnSafeClickListener {
					fetchProvinceList(act)
				}
				background = ContextCompat.getDrawable(act, R.drawable.panel_border_b25_round_b0_10dp)
			}
		}
		binding.clKabkota.apply {
			// The same rule applies to the city: a blank id or "0" leaves it pickable, and a set
			// id locks it.
			if (user.id_kota.isNotBlank() && user.id_kota != "0") {
				binding.tvKabkota.text = user.nama_kota
				setOnClickListener(null)
				background = ContextCompat.getDrawable(act, R.drawable.panel_round_d50_10dp)
			} else {
				binding.clKabkota.setOnSafeClickListener {
					// The province id comes from the last picker selection in selectedRegency, or
					// from the profile when nothing has been picked.
					fetchRegencyList(act, if (selectedRegency.id_provinsi != 0) selectedRegency.id_provinsi else user.id_provinsi.toIntOrNull() ?: 0)
				}
				background = ContextCompat.getDrawable(act, R.drawable.panel_border_b25_round_b0_10dp)
			}
		}
		/** [END] Region Picker Visibility Handler [END] */

		binding.tilDetailAlamat.apply {
			// Unlike province, city and postal code, the address has no "0" check; any non-blank
			// text locks it.
			if (user.alamat.isNotBlank()){
				binding.tieDetailAlamat.setText(user.alamat)
				UIExtensions.disable(this)

				boxBackgroundColor = ContextCompat.getColor(act, R.color.d_100)
				boxStrokeWidth = 0
			}else {
				UIExtensions.enable(this)

				boxBackgroundColor = ContextCompat.getColor(act, R.color.b_0)
				boxStrokeWidth = act.resources.getDimensionPixelSize(R.dimen._1sdp)
			}
		}
		binding.tilKodepos.apply {
			// A postal code of "0" is treated as missing, so the field stays editable.
			if (user.kode_pos.isNotBlank() && user.kode_pos != "0"){
				binding.tieKodepos.setText(user.kode_pos)
				UIExtensions.disable(this)

				boxBackgroundColor = ContextCompat.getColor(act, R.color.d_100)
				boxStrokeWidth = 0
			}else {
				UIExtensions.enable(this)

				boxBackgroundColor = ContextCompat.getColor(act, R.color.b_0)
				boxStrokeWidth = act.resources.getDimensionPixelSize(R.dimen._1sdp)
			}
		}
		binding.tilPhone.apply {
			if (user.phone.isNotBlank()) {
				// The stored phone is shown through convertSubstringPhone and locked, so the OTP
				// goes to the profile number.
				binding.edtPhone.setText(UIExtensions.convertSubstringPhone(user.phone))
				UIExtensions.disable(this)

				boxBackgroundColor = ContextCompat.getColor(act, R.color.d_100)
				boxStrokeWidth = 0
			} else {
				UIExtensions.enable(this)

				boxBackgroundColor = ContextCompat.getColor(act, R.color.b_0)
				boxStrokeWidth = act.resources.getDimensionPixelSize(R.dimen._1sdp)
			}
		}

		/** [START] Modifier [START] */
		binding.edtPhone.apply {
			// After a 100 ms pause, input longer than 8 characters is rewritten with
			// convertSubstringPhone, and the cursor moves to the end so typing continues after the
			// new text.
			afterTextChangedDebounce(100L,
				beforeAction = {},
				input = {
					val newPhone = UIExtensions.convertSubstringPhone(it)
					if (it.length > 8){
						binding.edtPhone.setText(newPhone)
						binding.edtPhone.setSelection(newPhone.length)
					}
				}
			)
		}
		/** [END] Modifier [END] */

		binding.mbNext.setOnSafeClickListener {
			// WhatsApp is always the first channel tried from this button, with 20 passed along as
			// the next-channel value.
			validateForm(act) {
				requestOtp(act, "OTPWA", 20)
			}
		} 
			
	}

	/**
	 * Checks the fields in order, and the first blank one stops with the same snackbar.
	 * Whitespace-only text counts as blank. The callback runs only when all five fields have
	 * content.
	 */
	fun validateForm(act: Activity, callback: () -> Unit) {
		/** [START] Data Validator [START] */
		if (binding.tvProvinsi.text.isBlank()) {
			UIExtensions.showSnackBar(act, "Mohon mengisi semua data")
			return
		}
		if (binding.tvKabkota.text.isBlank()) {
			UIExtensions.showSnackBar(act, "Mohon mengisi semua data")
			return
		}
		if (binding.tieDetailAlamat.text.toString().isBlank()) {
			UIExtensions.showSnackBar(act, "Mohon mengisi semua data")
			return
		}
		if (binding.tieKodepos.text.toString().isBlank()) {
			UIExtensions.showSnackBar(act, "Mohon mengisi semua data")
			return
		}
		if (binding.edtPhone.text.toString().isBlank()) {
			UIExtensions.showSnackBar(act, "Mohon mengisi semua data")
			return
		}
		/** [END] Data Validator [END] */

		callback.invoke()
	}

	private fun onBack() {
		// launchWhenResumed waits until the fragment is resumed before navigating up. If the
		// lifecycle is destroyed first, the navigation is cancelled.
		lifecycleScope.launchWhenResumed { findNavController().navigateUp() }
	}

	private fun showRegionPicker(act: Activity, title: String, isRegencySearch: Boolean, data: List<RegencyData>) {
		/** [START] Setup Bottom Sheet [START] */
		val bsModal = BottomSheetDialog(act, R.style.BottomSheetDialogNoBorder)
		val view = bsModal.layoutInflater.inflate(R.layout.dialog_food_address, null)

		bsModal.setContentView(view)
		bsModal.setCancelable(true)
		// The behavior is set after show(), so the sheet opens expanded and cannot be dragged
		// closed. Tapping outside still closes it because it is cancelable.
		bsModal.show()
		bsModal.behavior.isDraggable = false
		bsModal.behavior.state = BottomSheetBehavior.STATE_EXPANDED

		val atvTitle = bsModal.findViewById<TextView>(R.id.tv_title_addr)
		val atvSearch = bsModal.findViewById<EditText>(R.id.et_addr_search)
		val rvSearch = bsModal.findViewById<RecyclerView>(R.id.rv_addr_search)
		/** [END] Setup Bottom Sheet [END] */

		atvTitle?.text = title

		/** [START] Region Picker Handler [START] */
		val regionAdapter = LocationFoodRegionAdapter(act, object : LocationFoodRegionAdapter.Callback {
			override fun onClickRegion(position: Int, isRegency: Boolean, regionData: RegencyData) {
				// Tapping a row stores it, fills only the text view for the current mode, and
				// closes the sheet.
				selectedRegency = regionData
				if (isRegency) binding.tvKabkota.text = regionData.kota
				else binding.tvProvinsi.text = regionData.provinsi
				bsModal.dismiss()
			}
		})

		with(rvSearch) {
			this?.layoutManager = LinearLayoutManager(act, LinearLayoutManager.VERTICAL, false)
			this?.adapter = regionAdapter
		}
		// The mode is set before the data is inserted, so the rows are handled as cities or
		// provinces from the start.
		regionAdapter.setIsRegency(isRegencySearch)
		regionAdapter.insertData(data)

		atvSearch?.apply {
			hint = if (isRegencySearch) "Cari kota/kabupaten" else "Cari provinsi"
			// Search waits 1000 ms after typing stops. beforeAction resets the adapter's filter
			// for the current mode before the new text is applied.
			afterTextChangedDebounce(1000L,
				beforeAction = { regionAdapter.resetFilter(isRegencySearch) },
				input = { regionAdapter.filter.filter(it) }
			)
			setOnFocusChangeListener { _, b ->
				/** [START] Bottom Sheet Ajustment when Keyboard show [START] */
				if (b){
					// When the search field gains focus, the sheet and list are stretched to the
					// full screen height so the list stays usable above the keyboard. They are not
					// shrunk again when focus is lost.
					bsModal.behavior.skipCollapsed = true
					bsModal.behavior.isFitToContents = false
					bsModal.behavior.peekHeight = resources.displayMetrics.heightPixels
					rvSearch?.layoutParams?.height = resources.displayMetrics.heightPixels
				}
				/** [END] Bottom Sheet Ajustment when Keyboard show [END] */
			}
		}
		/** [END] Region Picker Handler [END] */
	}

	private fun fetchProvinceList(act: Activity) {
		val dataLocation = apiHelper.dataLocation

		/** [START] Body Post Parameter [START] */
		val baseForm = apiHelper.getBaseForm(act)
		
		// Location is sent as a "latitude,longitude" string, for example "-6.2,106.8".
		val latLong = "${dataLocation.latitude},${dataLocation.longitude}"
		// The user id is converted with the toInt extension. The 0 and 50 values are passed the
		// same way here and in the city request.
		val associateForm = ListProvinceForm(baseForm, 0, apiHelper.dataUser.id_user.toInt(), 50, latLong)
		/** [END] Body Post Parameter [END] */
		mainVM.postProvinceList(apiHelper.accessToken, associateForm).observe(viewLifecycleOwner) {
			// Each call observes a fresh LiveData on viewLifecycleOwner. The second lambda maps
			// each province into RegencyData with named fields and opens the picker in province
			// mode.
			handleApiCallback(this, act, it, true,
				{ },
				{ res -> showRegionPicker(act, "Pilih provinsi", false, res.data.list_provinsi.map { RegencyData(id_provinsi = it.id_provinsi, provinsi = it.provinsi, is_active = it.is_active) }) }
			)
		}
	}

	private fun fetchRegencyList(act: Activity, idProv: Int) {
		val dataLocation = apiHelper.dataLocation

		/** [START] Body Post Parameter [START] */
		val baseForm = apiHelper.getBaseForm(act)
		
		val latLong = "${dataLocation.latitude},${dataLocation.longitude}"
		// idProv is 0 when neither a picked province nor the profile provides one, and the request
		// is still sent.
		val associateForm = ListRegencyForm(baseForm, idProv, 0, apiHelper.dataUser.id_user.toInt(), 50, latLong)
		/** [END] Body Post Parameter [END] */
		mainVM.postRegencyList(apiHelper.accessToken, associateForm).observe(viewLifecycleOwner) {
			handleApiCallback(this, act, it, true,
				{ },
				{ res -> showRegionPicker(act, "Pilih kota/kabupaten", true, res.data.list_kota) }
			)
		}
	}

	private fun requestOtp(act: Activity, toOTP: String, nextOTP: Int) {
		// Channel names outside these three branches do nothing.
		when (toOTP) {
			"OTPSMS" -> {
				/** [START] Firebase Analytic [START] */
				logOtpRequest(act, "sms")
				/** [END] Firebase Analytic [END] */

				requestSmsOtp(act, apiHelper.accessToken, toOTP, nextOTP)
			}
			"OTPWA" -> {
				/** [START] Firebase Analytic [START] */
				logOtpRequest(act, "whatsapp")
				/** [END] Firebase Analytic [END] */

				requestWaOtp(act, apiHelper.accessToken, toOTP, nextOTP)
			}
			"OTPCALL" -> {
				/** [START] Firebase Analytic [START] */
				logOtpRequest(act, "phone_call")
				/** [END] Firebase Analytic [END] */

				val countdownInt = 0.toInt(120)

				// The WhatsApp and SMS paths build the same expiry time in navigateToOtpPage, but
				// here no request is sent first and the countdown does not come from a response.
				val calendar = Calendar.getInstance()
				// Formatting and parsing with a pattern that has no fraction of a second drops the
				// milliseconds, so adding seconds gives a whole-second time; for example,
				// 10:15:30.700 becomes 10:15:30.
				calendar.time = FormatDateTime.parse(FormatDateTime.format(calendar.time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")
				calendar.add(Calendar.SECOND, countdownInt)

				// The fixed path segments must stay in the order the call-verification
				// destination's deep link expects; the phone is normalized before it is placed in
				// the path.
				val url = "android-app://com.selrizo.lorneto" +
						"/otpverifcall" +
						"/" + UIExtensions.normalizationPhone(binding.edtPhone.text.toString()) +
						"/false" +
						"/back_home" +
						"/" + FormatDateTime.parseWIBtoGMT(calendar.time.toString()) +
						"/" + nextOTP +
						"/false" +
						"/false" +
						"/0"

				NavDeepLinkRequest.Builder.fromUri(url.toUri()).build().let {
					findNavController().navigate(it)
				}
			}
		}
	}

	fun requestSmsOtp(act: Activity, token: String, callType: String, nextOTP: Int) {
		// The phone is read from the field at call time, and that value is reused for navigation
		// so the OTP page shows the number the request was sent to.
		val modPhone = UIExtensions.normalizationPhone(binding.edtPhone.text.toString())
		val otpForm = OTPReqForm(
			version_name = apiHelper.versionName,
			version_code = apiHelper.versionCode,
			uuid = apiHelper.getUuid(act),
			phone_user = modPhone
		)

		mainVM.postOtpSmsRequest(token, otpForm).observe(viewLifecycleOwner) {
			// The first lambda calls requestOtp again with the same channel and next value. The
			// second lambda passes the response and the captured phone to navigateToOtpPage.
			handleApiCallback(this, requireActivity(), it, true,
				{ requestOtp(act, callType, nextOTP) },
				{ res -> navigateToOtpPage(res, modPhone, callType, nextOTP) }
			)
		}
	}

	fun requestWaOtp(act: Activity, token: String, callType: String, nextOTP: Int) {
		val modPhone = UIExtensions.normalizationPhone(binding.edtPhone.text.toString())

		val otpForm = OTPReqForm(
			version_name = apiHelper.versionName,
			version_code = apiHelper.versionCode,
			uuid = apiHelper.getUuid(act),
			phone_user = modPhone
		)

		mainVM.postOtpWaRequest(token, otpForm).observe(viewLifecycleOwner) {
			// Same handling as the SMS request, except act is passed to handleApiCallback instead
			// of requireActivity().
			handleApiCallback(this, act, it, true,
				{ requestOtp(act, callType, nextOTP) },
				{ res -> navigateToOtpPage(res, modPhone, callType, nextOTP) }
			)
		}
	}

	fun navigateToOtpPage(res: OTPResponse, modPhone: String, callType: String, nextOTP: Int){
		// The countdown from the response, in seconds, sets the expiry time. For example, a
		// countdown of 60 at 10:15:30 gives 10:16:30, which is converted with parseWIBtoGMT and
		// placed in the link.
		val countdownInt = res.data.countdown.toInt(120)

		val calendar = Calendar.getInstance()
		val otpToken = res.data.token
		calendar.time = FormatDateTime.parse(FormatDateTime.format(calendar.time, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")
		calendar.add(Calendar.SECOND, countdownInt)

		try {
			// The WhatsApp page gets the phone, expiry and next value in its path, but not the OTP
			// token.
			if (callType == "OTPWA"){
				val url = "android-app://com.selrizo.lorneto" +
						"/otpverif" +
						"/" + modPhone +
						"/false" +
						"/back_home" +
						"/" + FormatDateTime.parseWIBtoGMT(calendar.time.toString()) +
						"/" + nextOTP +
						"/false" +
						"/false" +
						"/0"
				NavDeepLinkRequest.Builder.fromUri(url.toUri()).build().let {
					findNavController().navigate(it)
				}
			} else if (callType == "OTPSMS"){
				// The SMS path also stores the transaction marker, phone and next value in secure
				// preferences before navigating. These writes stay even if the navigation below
				// throws.
				preferenceVM.setSecureDataValue(PrefKey.TRANSACTION_ID, "back_home")
				preferenceVM.setSecureDataValue(PrefKey.OTP_PHONE_VERIFICATION, modPhone)
				preferenceVM.setSecureDataValue(PrefKey.NEXT_OTP, nextOTP.toString())

				val url = "android-app://com.selrizo.lorneto" +
						"/otpinputsms" +
						"/" + modPhone +
						"/false" +
						"/back_home" +
						"/" + FormatDateTime.parseWIBtoGMT(calendar.time.toString()) +
						"/" + Uri.encode(otpToken) +
						"/" + nextOTP +
						"/false" +
						"/false" +
						"/0"
				NavDeepLinkRequest.Builder.fromUri(url.toUri()).build().let {
					findNavController().navigate(it)
				}
			}
		}catch (e: Exception){
			// Any exception while building or following a link is only printed, and the user stays
			// on the form.
			e.printStackTrace()
		}
	}

	private fun logOtpRequest(act: Context, medium: String) {
		// Logs a user_single_tap event with the device info map plus a status such as
		// "request_otp_sms" built from the medium.
		FirebaseHelper.sendLogEventMap(act, apiHelper,
			"user_single_tap", Device.getDeviceInfoMap(act).apply {
				put("status", "request_otp_$medium")
			}
		)
	}
}

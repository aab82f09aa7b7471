/*
 * Lets the user find a place by typing a query, then returns the chosen place to the caller as a
 * MerchantModel. Each edit clears both lists. After a one-second pause with at least three
 * characters, it requests merchants through RestoVM and place predictions through MainViewModel,
 * and shows them in two RecyclerViews that request more as the user scrolls. The current keyword,
 * the isLoading flag and the debounce timer are shared by the text watcher, both loaders and the
 * scroll listeners. A picked merchant, or a point chosen on SelectLocationMapsActivity, ends the
 * activity through onReturn with RESULT_OK.
 */
package com.selrizo.content_creator.location.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.content_creator.databinding.ActivityPickLocationBinding
import com.selrizo.content_creator.location.adapters.LocationAdapter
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
import com.selrizo.lorneto.core.data.form.AutoCompleteForm
import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.utils.toDouble
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.model.LatLng
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class PickLocationActivity : BaseAppBarActivity(), BaseItemInterface {
    /**
     * Runs at construction, so the Koin module is registered before the lazily created RestoVM is
     * first resolved.
     */
    init {
        loadKoinModules(listOf(restoModule))
    }
    companion object {
        const val REQ_CODE = 20004
        const val TAG = "location"
    }

    lateinit var binding: ActivityPickLocationBinding
    /**
     * Shared by both lists, so while any load is pending, scroll paging is suppressed in both of
     * them.
     */
    var isLoading = false
    var typingAnalyticsHelper: TypingAnalyticsHelper? = null
    /**
     * A value of 0.0 counts as unset, and the map screen only gets these when both are non-zero.
     */
    var latitude = 0.0
    var longitude = 0.0
    val apiHelper: ApiHelper by inject()
    val mainVM: MainViewModel by inject()
    val adapterMerchant: MerchantAdapter by lazy { MerchantAdapter(this, arrayListOf(), this) }
    val adapterLocation: LocationAdapter by lazy { LocationAdapter(this, arrayListOf(), this) }
    val analyticsPageName: String = "pick_location"
    val vm : RestoVM by viewModel()

    /**
     * Inflates and assigns binding each time it is read, so touching the lateinit binding before
     * this getter runs throws.
     */
    override val layout: Any get() {
        binding = ActivityPickLocationBinding.inflate(layoutInflater)
        return binding.root
    }

    override val appbar: View get() {
        return binding.incAppbarPickLocation.appbarEatline
    }

    override val activityTitle: String get() {
        return "Tambahkan Lokasi"
    }

    override val activitySubTitle: String? get() {
        return null
    }

    /**
     * Holds the trimmed query of the latest edit; the merchant callback compares against it to
     * drop responses for older queries.
     */
    var keyword = ""
    private var timer = Timer()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.rvMerchantList.adapter = adapterMerchant
        binding.rvMerchantList.addOnScrollListener(object : RecyclerView.OnScrollListener()  {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!isLoading) {
                    if (dy > 0) {
                        val linLayoutManager = binding.rvMerchantList.layoutManager as LinearLayoutManager
                        // Requests the next page when the last fully visible row is within five
                        // rows of the end. For example, with 20 rows and row 15 fully visible, it
                        // loads from offset 20.
                        if (linLayoutManager.findLastCompletelyVisibleItemPosition() >= adapterMerchant.list.size - 5) {
                            loadMerchants(adapterMerchant.list.size, keyword)
                        }
                    }
                }
            }
        })

        binding.rvLocationList.adapter = adapterLocation
        binding.rvLocationList.addOnScrollListener(object : RecyclerView.OnScrollListener()  {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!isLoading) {
                    if (dy > 0) {
                        val linLayoutManager = binding.rvLocationList.layoutManager as LinearLayoutManager
                        if (linLayoutManager.findLastCompletelyVisibleItemPosition() >= adapterLocation.list.size - 5) {
                            // Passes the current list size as offset, but showPredictions always
                            // replaces the whole location list.
                            loadLocations(adapterLocation.list.size, keyword)
                        }
                    }
                }
            }
        })

        // Debounce interval: only a pause of this length after the last edit starts a search.
        val delay : Long = 1000 // Delay untuk 1 detik
        binding.edSearchLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                keyword = binding.edSearchLocation.text.toString().trim()
                // Old results are cleared right away so no list shows rows for a query that no
                // longer matches.
                adapterMerchant.list.clear()
                adapterMerchant.notifyDataSetChanged()
                adapterLocation.list.clear()
                adapterLocation.notifyDataSetChanged()
                // With three or more characters this shows the searching text; with fewer it shows
                // the minimum-length hint.
                invalidateResult(true)
                // A cancelled java.util.Timer cannot schedule again, so each edit cancels the
                // pending search and creates a fresh Timer.
                timer.cancel()
                timer = Timer()
                if (keyword.length >= 3) {
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's background thread, and both loaders
                            // touch views and adapters, so they are moved to the UI thread.
                            runOnUiThread {
                                try {
                                    loadMerchants(0, keyword)
                                    loadLocations(0, keyword)
                                } catch (ignored : Exception) {}
                            }
                        }
                    }, delay)
                }
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Created on the first keystroke and then given the whole field text on every
                // change.
                if (typingAnalyticsHelper == null) {
                    typingAnalyticsHelper =
                        TypingAnalyticsHelper(
                            this@PickLocationActivity, analyticsPageName,
                            "keyword_inserted", "keyword_erased"
                        )
                }
                typingAnalyticsHelper?.processAnalytics(binding.edSearchLocation.text.toString())
            }
        })

        binding.btnRecomLocation.setOnClickListener {
            val intent = Intent(this, SelectLocationMapsActivity::class.java)
            if (latitude != 0.0 && longitude != 0.0) {
                intent.putExtra(
                    "latitude",
                    latitude
                )
                intent.putExtra(
                    "longitude",
                    longitude
                )
            }
            // The outcome comes back through onActivityResult under the same request code.
            startActivityForResult(intent, SelectLocationMapsActivity.REQ_CODE)
        }
    }

    /**
     * Chooses the empty-state view. Any rows hide the message and keep the map button. Fewer than
     * three characters shows the hint. A search in progress shows the searching text. A finished
     * search with no rows shows layoutNoLocation and the map button.
     */
    private fun invalidateResult(
        isSearching : Boolean = false
    ) {
        if (adapterMerchant.list.size > 0 || adapterLocation.list.size > 0) {
            binding.tvNoList.visibility = View.GONE
            binding.layoutNoLocation.visibility = View.GONE
            binding.btnRecomLocation.visibility = View.VISIBLE
            return
        }

        if (keyword.length < 3) {
            binding.layoutNoLocation.visibility = View.GONE
            binding.btnRecomLocation.visibility = View.GONE
            binding.tvNoList.text = "Masukkan minimum 3 karakter untuk memulai pencarian"
            binding.tvNoList.visibility = View.VISIBLE
        } else {
            if (isSearching) {
                binding.layoutNoLocation.visibility = View.GONE
                binding.btnRecomLocation.visibility = View.GONE
                binding.tvNoList.text = "Mencari..."
                binding.tvNoList.visibility = View.VISIBLE
            } else {
                binding.tvNoList.visibility = View.GONE
                binding.layoutNoLocation.visibility = View.VISIBLE
                binding.btnRecomLocation.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        // Cancels any pending debounced search so it cannot touch views after destruction.
        timer.cancel()
        super.onDestroy()
    }

    /**
     * Only MerchantModel items are logged with their serverId and returned. The location rows are
     * MerchantModel too, because convertPredictions builds them that way.
     */
    override fun onItemClicked(position: Int, item: BaseModel?) {
        if (item is MerchantModel) {
            FirebaseHelper.sendAnalyticsEvent(
                this,
                "eatline_pick_item",
                mapOf(
                    "page" to analyticsPageName,
                    "picked_item_id" to item.serverId
                )
            )
            onReturn(item)
        }
    }

    fun loadMerchants(
        offset: Int,
        keyword: String
    ) {
        // Without a stored user profile, nothing is requested and isLoading is left as it was.
        // Otherwise it asks for pages of 20 around the profile's saved coordinates.
        val profile = DataStoreHelper.getEatlineUserAwait(this) ?: return
        isLoading = true
        vm.getMerchantList(
            this, offset, 20,
            profile.location_latitude,
            profile.location_longitude,
            keyword,
            HttpHelper.getMapPrimaryCredential(this)
        ) {
            try {
                runOnUiThread {
                    try {
                        // The keyword parameter shadows the field. If the user has typed since the
                        // request, the response is dropped.
                        if (keyword != this@PickLocationActivity.keyword) return@runOnUiThread
                        Timber.e("getMerchantList ${it.size}")
                        // Offset 0 replaces the list. Later pages append and notify only the new
                        // range; for example, 20 rows plus 20 new ones gives
                        // notifyItemRangeInserted(20, 20).
                        if (offset == 0) {
                            adapterMerchant.list.clear()
                            adapterMerchant.list.addAll(it)
                            adapterMerchant.notifyDataSetChanged()
                        } else {
                            val curSize = adapterMerchant.list.size
                            adapterMerchant.list.addAll(it)
                            adapterMerchant.notifyItemRangeInserted(curSize, it.size)
                        }
                        invalidateResult(false)
                        isLoading = false
                    } catch (ignored : Exception) {}
                }
            } catch (ignored : Exception) {}

        }
    }

    fun loadLocations(
        offset: Int,
        keyword: String
    ) {
        val profile = DataStoreHelper.getEatlineUserAwait(this) ?: return
        isLoading = true
        val position = LatLng(profile.location_latitude, profile.location_longitude)
        // Integer.parseInt sits outside the try below, so a non-numeric profile serverId throws to
        // the caller. On the debounce path, the caller's own catch swallows it.
        val form = AutoCompleteForm(
            apiHelper.getBaseForm(this),
            Integer.parseInt(profile.serverId),
            keyword,
            position.latitude.toString(),
            position.longitude.toString()
        )
        try {
            // The response is used directly as the return value, not through a callback.
            val it = mainVM.postEatlineAutoComplete(
                apiHelper.tokenGlobal, form
            )
            // Any non-success code only clears isLoading, so paging can resume and the list keeps
            // its current rows.
            if (it.code == RC().SUCCESS) {
                runOnUiThread {
                    showPredictions(it)
                }
            } else {
                isLoading = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isLoading = false
        }
    }

    /**
     * Replaces the location list wholesale, then refreshes the empty state in non-searching mode.
     */
    private fun showPredictions(it: AutoCompleteResponse) {
        convertPredictions(it.data.predictions) { datas ->
            adapterLocation.list.clear()
            adapterLocation.list.addAll(datas)
            adapterLocation.notifyDataSetChanged()
            invalidateResult()
            isLoading = false
        }
    }

    /**
     * Each prediction's location string is split on commas into latitude and longitude; for
     * example, "-6.2,106.8" gives -6.2 and 106.8. A string with no comma makes location[1] throw.
     * The callback runs once, synchronously, after every item is converted.
     */
    fun convertPredictions(datas : ArrayList<PredictionsItem>, then : (ArrayList<MerchantModel>) -> Unit) {
        val merchants = arrayListOf<MerchantModel>()
        datas.forEach {
            val location = it.location.split(",")
            val latitude = location[0]
            val longitude = location[1]
            val merchant = MerchantModel()
            merchant.latitude = latitude.toDouble(0.0)
            merchant.longitude = longitude.toDouble(0.0)
            merchant.merchant_name = it.location_name
            merchant.location_name = it.address
            merchant.distance_m = it.distance_m
            merchant.no_app_owned = true
            // The no_app_owned and flag_post values are fixed for every converted prediction.
            merchant.flag_post = 11
            merchants.add(merchant)
        }
        then.invoke(merchants)
    }

    /**
     * The map branch finishes without calling super; only unrelated request codes are passed to
     * super.
     */
    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SelectLocationMapsActivity.REQ_CODE -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // From API 33 the typed getParcelableExtra overload is used. Older versions
                    // use the untyped one with a safe cast, so an extra of another type becomes
                    // null and is ignored.
                    val merchant = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra("pick_location_maps", MerchantModel::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<Parcelable>("pick_location_maps") as? MerchantModel
                    }
                    if (merchant != null) {
                        onReturn(merchant)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Clearing the field fires afterTextChanged, which empties both lists and
                    // shows the minimum-length hint again.
                    binding.edSearchLocation.setText("")
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Hands the chosen place back under the "location" extra and closes this screen.
     */
    fun onReturn(result: MerchantModel) {
        val intent = Intent()
        intent.putExtra("location", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}

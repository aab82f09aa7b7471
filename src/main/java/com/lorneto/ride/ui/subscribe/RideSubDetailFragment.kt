/*
 * Shows the trips of one subscription and lets the user reschedule a single trip. The pending
 * subscription arrives as JSON in the navigation arguments, and fetchTripList posts its id. The
 * response goes to OrderSubscribeViewModel, whose dataOrderLangganan flow fills the addresses and
 * the trip list. Tapping a trip's edit control stores that trip's id and opens a date-time dialog
 * by deep link. The dialog's choice comes back as a JSON string under the "addDate" key of this
 * entry's saved state handle; applyDateTimeResult updates the row locally, then submitTripEdit
 * sends the change and refetches the list on success.
 */
package com.lorneto.ride.ui.subscribe

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.profile.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.form.SubscribeEditTripForm
import com.selrizo.lorneto.core.data.form.SubscribeListTripForm
import com.selrizo.lorneto.core.data.response.lorneto.DataSubsListTrip
import com.selrizo.lorneto.core.data.response.lorneto.OrderSubsPendingItem
import com.selrizo.lorneto.core.ui.viewmodel.OrderSubscribeViewModel
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.utils.RC
import com.google.gson.Gson
import com.lorneto.ride.adapter.RideSubscribeDetailListAdapter
import com.lorneto.ride.databinding.FragmentRideSubDetailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RideSubDetailFragment : BaseFragment() {

    private val navArgs by navArgs<RideSubDetailFragmentArgs>()
    private val subscribeViewModel by viewModel<OrderSubscribeViewModel>()

    lateinit var binding: FragmentRideSubDetailBinding
    /**
     * Starts empty and is replaced in onViewCreated before fetchTripList reads its id_langganan,
     * so the parse must happen before any fetch.
     */
    var pendingItem: OrderSubsPendingItem = OrderSubsPendingItem()
    /**
     * Id of the trip whose edit control was tapped last; submitTripEdit reads it, so it must be
     * set before a dialog result is applied.
     */
    private var subscribeTripId = 0
    /**
     * Created on first access in onViewCreated, when requireActivity() can succeed; the callback
     * records the tapped trip before opening the dialog.
     */
    private val adapter: RideSubscribeDetailListAdapter by lazy {
        RideSubscribeDetailListAdapter(requireActivity(), object : RideSubscribeDetailListAdapter.Callback {
            override fun onClickEditItemView(position: Int, entity: DataSubsListTrip) {
                subscribeTripId = entity.id
                openAddDateDialog(position, entity)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b = baseActivity
        if (b != null) StatusBar.changeToLightStatusBar(b, ContextCompat.getColor(b, R.color.b_0), 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRideSubDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = baseActivity
        if (b != null) {

            try {
                // Any exception during parsing leaves an empty item, so the screen still opens but
                // requests are sent with that empty item's id_langganan.
                pendingItem = Gson().fromJson(navArgs.dataStr, OrderSubsPendingItem::class.java)
            } catch (exception: Exception) {
                pendingItem = OrderSubsPendingItem()
            }


            // Registered against viewLifecycleOwner, so the callback is removed with the view;
            // system back and the toolbar arrow both end in onBack.
            b.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBack()
                    }
                }
            )

            // The dialog writes its result into this back stack entry's saved state. Resetting the
            // key to "" after handling keeps a re-observed LiveData from applying the same result
            // twice, and the isNotEmpty check ignores that reset value.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("addDate")
                ?.observe(viewLifecycleOwner) {
                    if (it.isNotEmpty()) {
                        applyDateTimeResult(b, it)
                        findNavController().currentBackStackEntry?.savedStateHandle?.set("addDate", "")
                    }
                }

            binding.apply {
                toolbar.apply {
                    tvTitleToolbar.text = "Detail Jadwal"
                    ivBack.setOnClickListener {
                        onBack()
                    }
                }

                tvName.text = pendingItem.nama_trip.toString()

                rvTrip.adapter = adapter
            }

            // Collected in the view's lifecycle scope, so collection stops when the view is
            // destroyed; each emission re-renders the addresses and the list.
            viewLifecycleOwner.lifecycleScope.launch {
                subscribeViewModel.dataOrderLangganan.collect { response ->
                    StatusBar.changeToLightStatusBar(
                        b,
                        ContextCompat.getColor(b, R.color.b_0),
                        1
                    )

                    val data = response.data
                    with(binding) {
                        data.also {
                            tvAlamatJemput.apply {
                                isSelected = true
                                text = it.nama_origin
                            }
                            tvAlamatAntar.apply {
                                isSelected = true
                                text = it.tujuan
                            }

                            adapter.insertData(it.list_trip)
                        }

                        // The shimmer shown by fetchTripList is stopped here on success; on
                        // failure the catch in fetchTripList stops it instead.
                        UIExtensions.stoped(sflTrip)
                        UIExtensions.visible(rvTrip)


                        // The detail button is usable only while the subscription has at least one
                        // trip.
                        if (data.list_trip.isNotEmpty()) {
                            UIExtensions.enable(mbBtnDetail)
                        } else {
                            UIExtensions.disable(mbBtnDetail)
                        }
                    }
                }
            }

            // Called after the collector is launched, so the first response is rendered.
            fetchTripList(b)
        }
    }

    /**
     * Builds the list request from the stored credentials, the user id and the subscription id
     * taken from pendingItem.
     */
    fun fetchTripList(act: Activity) {
        val form = SubscribeListTripForm(
            primary_credential = apiHelper.getBaseForm(act),
            id_user = apiHelper.dataUser.id_user.toInt(),
            id_langganan = pendingItem.id_langganan,
        )

        UIExtensions.showing(binding.sflTrip)
        // Runs in the fragment's lifecycleScope rather than the view's.
        lifecycleScope.launch {
            try {
                val data = subscribeVM.postSubscribeListTrip(
                    token = apiHelper.tokenGlobal,
                    data = form,
                )
                // A null response makes the !! throw, which the catch below handles by only
                // stopping the shimmer.
                subscribeViewModel.getSubscribeListTrip(data!!)
            } catch (e: Exception) {
                UIExtensions.stoped(binding.sflTrip)
            }
        }
    }

    fun openAddDateDialog(position: Int, data: DataSubsListTrip) {
        if (baseActivity != null) {
            try {
                // The position sent to the dialog, and returned in its result, is taken from
                // adapter.getIndex().
                val pos = adapter.getIndex()
                val releaseTime = FormatDateTime.parse(
                    "${data.tanggal_rilis_pending} ${data.jam_rilis_pending}",
                    inputFormat = "yyyy-MM-dd HH:mm:ss",
                    outputFormat = "EEEE, dd MMMM yyyy &#8226; HH:mm"
                )

                // The current pending date and time are sent preformatted (encoded: the bullet entity holds '&' and '#'), for example "2024-01-05
                // 07:30:00" becomes "Friday, 05 January 2024 &#8226; 07:30". tgl_akhir is passed
                // along from the subscription.
                val url = Uri.parse("android-app://com.selrizo.lorneto/subscribeAddDateTimeDialog?position=${pos}&data=${Uri.encode(releaseTime)}&tgl_akhir=${data.orderLangganan.tanggal_akhir}")
                // The destination is found by matching the URI against the navigation graph; if
                // none matches, navigate throws and the exception is only printed.
                val deepLinkRequest = NavDeepLinkRequest.Builder
                    .fromUri(url)
                    .build()

                findNavController().navigate(deepLinkRequest)
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    /**
     * Reads the dialog's JSON map; any key that is missing or not a String falls back to the
     * default on its line.
     */
    private fun applyDateTimeResult(act: BaseActivity, json: String) {

        val map = jsonToMap(json)

        // Must be a numeric string, because pos.toInt() below is not guarded.
        val pos = map["position"] as? String ?: "0"
        val dayName = map["dayName"] as? String ?: ""
        val dayMonth = map["dayMonth"] as? String ?: ""
        val monthNumber = map["monthNumber"] as? String ?: "00"
        val monthName = map["monthName"] as? String ?: ""
        val year = map["year"] as? String ?: ""

        val hour = map["hour"] as? String ?: "00"
        val minute = map["minute"] as? String ?: "00"

        // set Date
        val date = "$dayName, $dayMonth $monthName $year"
        // Single digits are zero-padded: hour "7" and minute "5" give "07:05".
        val time = "${if (hour.length == 1) "0$hour" else hour}:${if (minute.length == 1) "0$minute" else minute}"
        // The description_notification string receives the readable date and the time as its two
        // format arguments.
        val descSubmit = String.format(
            act.resources.getString(R.string.description_notification),
            date,
            time
        )


        with(subscribeViewModel) {
            // The row's text is replaced in the view model first, then notifyItemChanged redraws
            // only that row.
            updateDate(
                index = pos.toInt(), data = descSubmit
            )
        }
        adapter.notifyItemChanged(pos.toInt())

        // submit data
        val dateSubmit = "$year-${monthNumber}-${dayMonth}"
        submitTripEdit(act, dateSubmit, time)

    }

    /**
     * Sends the new date and time for the trip stored in subscribeTripId.
     */
    fun submitTripEdit(
        b: Activity,
        tgl: String,
        tm: String
    ) {
        val json = SubscribeEditTripForm(subscribeTripId, tgl, tm)
        val data = subscribeVM.postSubscribeEditTrip(
            token = apiHelper.tokenGlobal,
            form = json
        )

        // The fragment's view is used as the lifecycle owner, so results arriving after the
        // view is gone are not delivered.
        data.observe(viewLifecycleOwner) {
            // A failed call pops this screen through failed_callback; any other outcome goes to
            // the lambda below with the response and its code.
            handleApiCallback(this, b, it, true, object : RemoteCallback<String> {
                override fun do_callback(id: Int, t: String) {

                }

                override fun failed_callback(id: Int, t: String) {
                    onBack()
                }
            }, { response, rspcode ->

                if (rspcode == RC().SUCCESS) {
                    response?.data?.let {
                        fetchTripList(b)
                        UIExtensions.showSnackBar(b, it.info)
                    }
                } else {
                    response?.data?.let {
                        dialogAlertOneButton(
                            b,
                            com.selrizo.lorneto.core.R.drawable.ic_ilus_general_warning,
                            it.info,
                            "",
                            "OK",
                            callback = { dialog ->
                                dialog.dismiss()
                            }
                        )
                    }
                }

            })
        }

    }

    /**
     * Both back paths end here by popping this destination off the back stack.
     */
    private fun onBack() {
        findNavController().popBackStack()
    }
}

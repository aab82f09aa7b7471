/*
 * Shows the ride subscription tariff packages in a vertical list and opens checkout for the one
 * the user taps. onViewCreated first reads the incoming tariff from a JSON navigation argument
 * into tarifData. It then sets up back handling and calls setupTarifList, which builds the adapter
 * and starts loadTarifList. The request result either fills the list or shows an alert that leads
 * back. tarifData is shared: the request uses its id_ongkir, and each package click forwards it to
 * checkout.
 */
package com.lorneto.ride.ui.subscribe

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.form.SubscribeTarifListForm
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeTarifData
import com.selrizo.lorneto.core.data.response.lorneto.SubscribeTarifList
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.RC
import com.selrizo.lorneto.utils.Transport
import com.google.gson.Gson
import com.lorneto.ride.R
import com.lorneto.ride.adapter.subscribe.RideSubscribeTarifListAdapter
import com.lorneto.ride.databinding.FragmentRideListSubscribesBinding
import kotlinx.coroutines.delay

class RideListSubscribesFragment : BaseFragment() {

    private lateinit var binding: FragmentRideListSubscribesBinding
    /**
     * tarifString holds a SubscribeTarifData serialized as JSON, or may be absent.
     */
    private val args by navArgs<RideListSubscribesFragmentArgs>()

    companion object {
        // One request asks for at most this many packages at offset 0; no further pages are
        // fetched.
        const val LIMIT = 100
    }

    private lateinit var rideSubscribeTarifListAdapter: RideSubscribeTarifListAdapter
    /**
     * Stays an empty SubscribeTarifData until onViewCreated parses the argument.
     */
    private var tarifData: SubscribeTarifData = SubscribeTarifData()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRideListSubscribesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If baseActivity is null, nothing below runs, so the list is never set up or loaded.
        baseActivity?.let { act ->
            StatusBar.changeToLightStatusBar(act, ContextCompat.getColor(act, R.color.b_0), 1)
            // A missing argument or malformed JSON both fall back to an empty SubscribeTarifData,
            // so loading still proceeds with its default id_ongkir.
            tarifData = try {
                if ( args.tarifString.isNotNull()) Gson().fromJson( args.tarifString, SubscribeTarifData::class.java) else SubscribeTarifData()
            } catch (e: Exception) {
                SubscribeTarifData()
            }
            // Bound to viewLifecycleOwner so it is removed with the view. It disables itself
            // before calling onBack, so a second press while navigateUp is pending is not handled
            // again.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner,object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    if(isEnabled){
                        isEnabled = false
                        onBack()
                    }
                }
            })
            binding.ivBack.setOnSafeClickListener {
                onBack()
            }
            // Must follow the tarifData assignment, because loadTarifList and the click handler
            // read it.
            setupTarifList(act)
        }
    }

    private fun setupTarifList( act: Activity){
        rideSubscribeTarifListAdapter = RideSubscribeTarifListAdapter(act, object : RideSubscribeTarifListAdapter.Callback {
            override fun onClickPaket(position: Int, item: SubscribeTarifList) {
                // Both the tapped package and the tariff are JSON-encoded, then URL-encoded, into
                // the data and cek_tarif query parameters so checkout receives both.
                val deeplink = "android-app://com.selrizo.lorneto/rideSubsCheckoutFragment?data=${urlEncoder(toJson(item))}&cek_tarif=${urlEncoder(toJson(tarifData))}".toUri()
                // Pops this list inclusively, so going back from checkout skips this screen.
                val navOptions = NavOptions.Builder() .setPopUpTo(R.id.rideListSubscribesFragment, true).build()
                findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(deeplink).build(), navOptions)
            }
        })
        binding.rvTarifList.apply {
            layoutManager = LinearLayoutManager(act, RecyclerView.VERTICAL, false)
            adapter = rideSubscribeTarifListAdapter
        }
        loadTarifList(act)
    }

    private fun loadTarifList(act: Activity) {
        // The request carries the base form, the user id as Int, the tariff's id_ongkir, LIMIT,
        // offset 0 and the ride transport value.
        val tarifFormData = SubscribeTarifListForm(
            apiHelper.getBaseForm(act),
            apiHelper.dataUser.id_user.toInt(),
            tarifData.id_ongkir,
            LIMIT,
            0,
            Transport.RIDE.value
        )
        // Observed with viewLifecycleOwner, so results arriving after the view is destroyed are
        // not delivered.
        subscribeVM.postSubscribeTarifList(apiHelper.tokenGlobal, tarifFormData).observe(viewLifecycleOwner) { res ->
            handleApiCallback(this, act, res!!, true, object : RemoteCallback<String> {
                override fun do_callback(id: Int, t: String) {

                }

                // A failed call leaves the screen.
                override fun failed_callback(id: Int, t: String) {
                    onBack()
                }
            }) { responseData, responseCode ->
                if (responseCode == RC().SUCCESS) {
                    // If a success response has no data, nothing is inserted and the list is not
                    // revealed here.
                    responseData?.data?.let { list ->
                        lifecycleScope.launchWhenResumed {
                            rideSubscribeTarifListAdapter.insertData(list.list_langganan)
                            delay(300)
                            with(UIExtensions) { binding.rvTarifList.visible() }
                        }
                    }
                } else if (responseData != null) {
                    // The server's message is shown, and OK dismisses the dialog and navigates
                    // back.
                    dialogAlertOneButton(act, com.selrizo.lorneto.core.R.drawable.ic_ilus_general_warning, responseData.message, "", "OK") { dialog ->
                        dialog.dismiss()
                        onBack()
                    }
                    with(UIExtensions) { binding.rvTarifList.visible() }
                }
            }
        }
    }

    private fun onBack() {
        // Deferring navigateUp until resumed keeps it from running while paused, for example when
        // a network result or dialog action arrives in the background.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }
}

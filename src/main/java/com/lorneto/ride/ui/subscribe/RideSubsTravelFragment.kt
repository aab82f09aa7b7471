/*
 * Shows a subscription trip screen: it fills the origin, destination and title fields from the
 * shared apiHelper state, posts a fare check for that trip through subscribeVM and shows the
 * returned fare. onViewCreated drives the flow: it styles the status bar, installs a back handler
 * and calls setupViews, which wires the clicks and starts requestTarifCek. A successful response
 * with data enables the subscribe button only when the title is non-empty, and that button
 * deep-links to the subscription list carrying the fare data. An error shows a dialog and then
 * navigates back, while tapping the origin or destination row opens the location picker with that
 * location as JSON.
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
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.form.SubscribeDestination
import com.selrizo.lorneto.core.data.form.SubscribePengorder
import com.selrizo.lorneto.core.data.form.SubscribeTarifCekForm
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.core.utils.urlEncoder
import com.selrizo.lorneto.utils.RC
import com.lorneto.ride.R
import com.lorneto.ride.databinding.FragmentRideSubsTravelBinding

/**
 * The fragment itself is the click listener for the two location rows; onClick dispatches them by
 * view id and hands any other id to BaseFragment.
 */
class RideSubsTravelFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRideSubsTravelBinding

    /**
     * Must run after binding is inflated, since it writes the text fields and registers listeners
     * before the fare request reads the title field back.
     */
    private fun setupViews(act: Activity) {
        val dataLocationDestin = apiHelper.dataLocationDestin
        val dataLocationOrigin = apiHelper.dataLocationOrigin

        binding.tieOriginTravel.setText(dataLocationOrigin.title_address)
        binding.tieDestTravel.setText(dataLocationDestin.title_address)
        binding.tieTitleTravel.setText(apiHelper.subscribeNameRide)

        binding.lineOriginTravel.setOnClickListener(this)
        binding.lineDestTravel.setOnClickListener(this)

        binding.imgBack.setOnSafeClickListener { onBack() }

        // Called last so the form built in requestTarifCek picks up the title text just set from
        // subscribeNameRide.
        requestTarifCek(act)
    }


    fun onBack() {
        // launchWhenResumed suspends the block until the lifecycle reaches RESUMED, so a call made
        // while the fragment is paused navigates only once it is resumed again.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    /**
     * Builds the fare-check form from apiHelper's origin, destination and user data plus the
     * current title text, posts it and reacts to the result; the activity b is needed both for the
     * base form and for the error dialog.
     */
    fun requestTarifCek(b: Activity) {
        val dataLocationDestin = apiHelper.dataLocationDestin
        val dataLocationOrigin = apiHelper.dataLocationOrigin
        val dataUser = apiHelper.dataUser

        // Each coordinate pair is sent as "latitude,longitude", e.g. latitude -6.2 and longitude
        // 106.8 become "-6.2,106.8"; the origin pair appears both inside the single destination
        // entry and as the last form argument.
        val form = SubscribeTarifCekForm(
            apiHelper.getBaseForm(b),
            dataUser.id_user.toInt(),
            binding.tieTitleTravel.text.toString(),
            dataLocationOrigin.address,
            SubscribePengorder(dataUser.name, dataUser.phone),
            mutableListOf(
                SubscribeDestination(
                    dataLocationDestin.address, //tambah koma = Jalan Sudirman, Jakarta
                    dataLocationDestin.note_address, //detail google map
                    dataLocationDestin.title_address, //alamat pilihan
                    dataLocationOrigin.run {
                        "$latitude,$longitude"
                    },
                    dataLocationDestin.run {
                        "$latitude,$longitude"
                    },
                    1
                )
            ),
            dataLocationOrigin.note_address, //detail google map
            dataLocationOrigin.id_kota, //bawa dari id alamat
            dataLocationOrigin.nama_kota, //bawa dari id alamat
            dataLocationOrigin.title_address, //alamat pilihan
            dataLocationOrigin.run {
                "$latitude,$longitude"
            }
        )
        // Each call of requestTarifCek registers a new observer on whatever LiveData this returns.
        val liveData = subscribeVM.postSubscribeTarifCek(
            apiHelper.tokenGlobal, form
        )
        // The observer follows this fragment's view lifecycle, so it is removed when the view
        // is destroyed.
        liveData.observe(viewLifecycleOwner) {
            handleApiCallback(
                this@RideSubsTravelFragment,
                b, it!!, true, object : RemoteCallback<String> {


                    override fun do_callback(id: Int, t: String) {
                        //do nothing
                    }

                    // A failure reported through handleApiCallback's callback leaves the screen
                    // instead of staying with no fare shown.
                    override fun failed_callback(id: Int, t: String) {
                        onBack()
                    }
                }
            ) { response, respCode ->
                if (respCode == RC().SUCCESS) {
                    // A null response on success does nothing, leaving the fare text and the
                    // button as they were.
                    response?.run {
                        val dataTarif = data
                        // Likewise a success with null data changes nothing on screen.
                        if (dataTarif != null) {
                            binding.tvTarifTrip.text = Locales.moneyNoFraction(dataTarif.ongkos_kirim.toString())
                            // The title length is read only when this response arrives; null or
                            // empty text counts as 0 and disables the button, while a title such
                            // as "Daily commute" (13 characters) enables it.
                            if ((binding.tieTitleTravel.text?.length ?: 0) > 0) {
                                UIExtensions.enable(binding.mbBtnSubscribe)
                                // dataTarif is captured by this listener, so the button sends the
                                // fare from this particular response.
                                binding.mbBtnSubscribe.setOnSafeClickListener {
                                    // Popping up to this fragment inclusively removes it from the
                                    // back stack, so going back from the list skips this screen.
                                    val navOptions = NavOptions.Builder()
                                        .setPopUpTo(R.id.rideSubsTravelFragment, true).build()
                                    // The fare object is serialized by toJson and passed through
                                    // urlEncoder before being appended as the data query value of
                                    // the deep link to the list fragment.
                                    val deepLink = "android-app://com.selrizo.lorneto/rideListSubscribesFragment?data=" + dataTarif.toJson().urlEncoder()
                                    val request = NavDeepLinkRequest
                                        .Builder
                                        .fromUri(Uri.parse(deepLink))
                                        .build()
                                    findNavController().navigate(request, navOptions)
                                }
                            } else {
                                UIExtensions.disable(binding.mbBtnSubscribe)
                                // Clears the button's click listener as well as disabling it, so a
                                // handler set by an earlier response no longer runs.
                                binding.mbBtnSubscribe.setOnClickListener(null)
                            }

                        }


                    }
                } else {
                    // On a non-success code the server message is shown; a null response shows
                    // nothing and the screen stays as it is.
                    response?.run {
                        dialogAlertOneButton(
                            b,
                            com.selrizo.lorneto.core.R.drawable.ic_ilus_general_warning,
                            this.message,
                            "",
                            "OK"
                        ) {
                            // The dialog is dismissed first; onBack then waits until the fragment
                            // is resumed before navigating up.
                            it.dismiss()
                            onBack()
                        }
                    }
                }
            }
        }
    }


    /**
     * Both rows open the same location-picker action with the origin coordinates; they differ only
     * in which location is logged and passed as JSON.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.line_origin_travel -> {
                val dataLocationOrigin = apiHelper.dataLocationOrigin
                logError(dataLocationOrigin.toString())

                // Pops up to and including any rideSubsLocationFragment entry already on the back
                // stack, so the picker is not stacked twice.
                val navOptions = NavOptions.Builder().setPopUpTo(
                    R.id.rideSubsLocationFragment, true
                ).build()
                findNavController().navigate(
                    RideSubsTravelFragmentDirections
                        .actionRideSubsTravelFragmentToRideSubsLocationFragment(
                            dataLocationOrigin.latitude,
                            dataLocationOrigin.longitude,
                            dataLocationOrigin.toJson()
                        ),
                    navOptions

                )
            }
            R.id.line_dest_travel -> {
                val dataLocationOrigin = apiHelper.dataLocationOrigin
                val dataLocationDestin = apiHelper.dataLocationDestin
                logError(dataLocationDestin.toString())

                val navOptions = NavOptions.Builder().setPopUpTo(
                    R.id.rideSubsLocationFragment, true
                ).build()
                findNavController().navigate(
                    RideSubsTravelFragmentDirections
                        .actionRideSubsTravelFragmentToRideSubsLocationFragment(
                            dataLocationOrigin.latitude,
                            dataLocationOrigin.longitude,
                            dataLocationDestin.toJson()
                        ),
                    navOptions

                )
            }
            else -> super.onClick(v)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentRideSubsTravelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When baseActivity is null nothing further is set up: no status bar change, no back
        // handler, no listeners and no fare request.
        baseActivity?.let {
            StatusBar.changeToLightStatusBar(
                it,
                ContextCompat.getColor(
                    it,
                    R.color.p_50
                ),
                1
            )
            // Tied to viewLifecycleOwner so the callback is removed together with the view.
            it.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(
                    true,
                ) {
                    override fun handleOnBackPressed() {
                        // Disabling before onBack makes a second press go to the dispatcher's
                        // other handlers rather than launching another navigateUp.
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                }
            )
            // setupViews runs after the back callback is registered, so back presses during the
            // fare request are already handled here.
            setupViews(it)
        }
    }

}

/*
 * Shows one notification's details from navigation arguments and lets the user go back or delete
 * it. onCreateView inflates the binding, copies title, message, icon, image and type from the
 * arguments, and parses the optional JSON in dataNotif into notification. onViewCreated fills the
 * views and wires back handling, and shows the delete icon only for a parsed notification with a
 * non-zero id_notif. Deleting posts that id through contentVM, and a successful reply or a failed
 * callback leaves the screen through onBack.
 */
package com.selrizo.lorneto.ui.notifchat

import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone

import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.isNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.content.notification.ListUmumNotification
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.databinding.FragmentDetailNotificationBinding
import com.selrizo.lorneto.load
import com.selrizo.lorneto.utils.RC
import com.google.gson.Gson

class DetailNotificationFragment : BaseFragment() {
    lateinit var binding: FragmentDetailNotificationBinding
    var type = 0
    private val args by navArgs<DetailNotificationFragmentArgs>()

    var title = ""
    var message = ""
    var icon = ""
    var image = ""
    /**
     * Replaced only when dataNotif is non-empty and parses; otherwise this fresh instance stays,
     * and the delete icon remains hidden unless its id_notif is non-zero.
     */
    var notification = ListUmumNotification()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = FragmentDetailNotificationBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbar)

        if(args.dataNotif.isNotNull() && args.dataNotif.isNotEmpty()){
            // Any parse exception falls back to an empty instance rather than crashing the screen.
            notification = try {
                Gson().fromJson(args.dataNotif, ListUmumNotification::class.java)
            } catch (e: Exception){
                ListUmumNotification()
            }
        }

        title = args.title
        message = args.message
        icon = args.icon
        image = args.image
        type = args.type

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.let { baseActivity ->
            StatusBar.changeToLightStatusBar(baseActivity)
            // Registered with viewLifecycleOwner so the callback is removed with the view; system
            // back then goes through onBack like the toolbar icon.
            baseActivity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        onBack()
                    }
                }
            )

            logError("Banner $icon")
            // Icons that are empty or contain the text "null" hide the banner, but load below is
            // still called with the same value.
            if (icon.isEmpty() || icon.isNull() || icon.contains("null")) binding.ivBanner.gone()
            else binding.ivBanner.visible()
            binding.tvTitle.text = setCustomeTextHTML(title)
            binding.tvMessage.text = setCustomeTextHTML(message)

            binding.ivBanner.load(baseActivity, icon)

            binding.iconBack.setOnClickListener {
                onBackClick(it)
            }

            // Delete needs a server id, so a notification without a non-zero id_notif gets no
            // click listener at all.
            if(notification.isNotNull() && notification.id_notif != 0){
                binding.iconDelete.visible()
                binding.iconDelete.setOnClickListener {
                    onDeleteClick(baseActivity, it)
                }
            } else {
                binding.iconDelete.gone()
                binding.iconDelete.setOnClickListener(null)
            }
        }
    }

    private fun onBackClick(view: View?) {
        onBack()
    }

    private fun onDeleteClick(baseActivity: BaseActivity, view: View?) {
        deleteNotification(baseActivity, apiHelper.accessToken)
    }

    fun onBack(){
        // Waits until the fragment is resumed, so a result that arrives while paused pops the back
        // stack only once the fragment is resumed again.
        lifecycleScope.launchWhenResumed {
            findNavController().popBackStack()
        }
    }

    fun deleteNotification(b: Activity, token: String) {
        // Observing needs a live view lifecycle; if the view is gone the request is not sent.
        val owner = viewLifecycleOwnerLiveData.value ?: return
        contentVM.postDeleteUmumNotification(
            token, notification.id_notif, apiHelper.getMapBaseForm(b)
        ).observe(owner) {
            handleApiCallback(
                b, it, true, object : RemoteCallback<String> {
                    // Retry with the refreshed token
                    override fun do_callback(id: Int, t: String) {
                        // Each retry sends a new request and adds another observer on the new
                        // LiveData.
                        deleteNotification(b, t)
                    }

                    override fun failed_callback(id: Int, t: String) {
                        onBack()
                    }
                },
                { model, status ->
                    when (status) {
                        // Only SUCCESS with a non-null model closes the screen; every other status
                        // keeps the user here.
                        RC().SUCCESS -> {
                            if (model != null) {
                                onBack()
                            }
                        }
                        else -> {}
                    }
                })
        }
    }

}

/*
 * Base fragment for sound post lists: every subclass shares one activity-scoped SoundPostListVM,
 * redraws when its loadDataDone flag turns true, and handles local "action2post" broadcasts that
 * carry a post index and an action name. Subclasses supply the view, initUI, applyNewData and the
 * delete and report handlers. The receiver listens only between onResume and onPause.
 */
package com.selrizo.eatline.soundpage.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selrizo.eatline.soundpage.viewmodels.SoundPostListVM
import com.selrizo.lorneto.core.helper.ApiHelper
import org.koin.android.ext.android.inject
import timber.log.Timber

abstract class BaseSoundFragment : Fragment() {

    /**
     * activityViewModels scopes the VM to the host activity, so sibling fragments share one
     * instance and one loadDataDone flag.
     */
    val vm: SoundPostListVM by activityViewModels()
    val apiHelper: ApiHelper by inject()
    var currentImage = ""
    abstract val layout: View
    abstract fun initUI()

    /**
     * Returns the subclass's layout instead of inflating one.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.loadDataDone.observe(viewLifecycleOwner, Observer { done ->
            if (done == true) {
                applyNewData()
                // Resetting to false means each true value triggers one refresh; the later false
                // reaches this observer and is ignored.
                vm.loadDataDone.postValue(false)
            }
        })
        initUI()
    }

    abstract fun applyNewData()

    abstract fun postDeleted(index: Int)

    abstract fun postReported(index: Int)

    override fun onResume() {
        super.onResume()
        // Registered here and removed in onPause, so broadcasts sent while paused are not handled.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mReceiver,
            IntentFilter("action2post"))
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver)
        super.onPause()
    }

    // Dispatches post actions broadcast locally to the matching handler
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing index arrives as -1 and is passed to the handler unchanged.
            val index = intent.getIntExtra("index", -1)
            // A missing action becomes empty and matches no branch, so nothing runs.
            val action = intent.getStringExtra("action") ?: ""
            Timber.e("BroadcastReceiver onReceive index $index")
            when (action) {
                "action_delete" -> {
                    postDeleted(index)
                }
                "action_refresh" -> {
                    postReported(index)
                }
            }
        }
    }
}

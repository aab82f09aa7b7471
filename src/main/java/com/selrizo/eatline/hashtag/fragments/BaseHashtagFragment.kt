/*
 * Provides a base fragment for hashtag post screens that shares one HashtagPostListVM with its
 * activity, fetches ApiHelper from Koin on first use, and leaves the view, UI setup and data
 * handling to subclasses. Once the view exists, each true value of loadDataDone triggers
 * applyNewData. While resumed, a local receiver for "action2post" passes post indexes to
 * postDeleted or postReported.
 */
package com.selrizo.eatline.hashtag.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selrizo.eatline.hashtag.viewmodels.HashtagPostListVM
import com.selrizo.lorneto.core.helper.ApiHelper
import org.koin.android.ext.android.getKoin
import timber.log.Timber

abstract class BaseHashtagFragment : Fragment() {
	abstract val layout: View
	abstract fun applyNewData()

	/**
	 * Scoped to the activity's ViewModelStore, so every fragment of the same activity gets the
	 * same instance.
	 */
	private val vmLazy = createViewModelLazy(
		HashtagPostListVM::class,
		{ requireActivity().viewModelStore },
		{ requireActivity().defaultViewModelCreationExtras },
		{ requireActivity().defaultViewModelProviderFactory })
	val vm: HashtagPostListVM get() = vmLazy.value

	private val apiHelperLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
		getKoin().get<ApiHelper>(
			ApiHelper::class, null, null
		)
	}
	val apiHelper: ApiHelper get() = apiHelperLazy.value

	var currentImage: String = ""
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return layout
	}

	override fun onPause() {
		// Pairs with the registration in onResume, so notifications reach the fragment only while
		// it is resumed.
		LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		LocalBroadcastManager.getInstance(requireContext())
			.registerReceiver(receiver, IntentFilter("action2post"))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		vm.loadDataDone.observe(viewLifecycleOwner) { loadDataDone ->
			if (loadDataDone == true) {
				applyNewData()
				// Resetting the flag keeps a later observer, such as a recreated view, from
				// applying the same data again; postValue makes the reset asynchronous.
				vm.loadDataDone.postValue(false)
			}
		}
		initUI()
	}

	// Handles post delete/report notifications sent for a post index
	private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, receivedIntent: Intent) {
			// A missing index arrives as -1, and a missing action as an empty string, which
			// matches neither branch.
			val index = receivedIntent.getIntExtra("index", -1)
			val action = receivedIntent.getStringExtra("action") ?: ""
			Timber.e("BroadcastReceiver onReceive index $index")
			if (action == "action_delete") {
				postDeleted(index)
			} else if (action == "action_refresh") {
				postReported(index)
			}
		}
	}

	abstract fun initUI()
	abstract fun postDeleted(index: Int)
	abstract fun postReported(index: Int)
}

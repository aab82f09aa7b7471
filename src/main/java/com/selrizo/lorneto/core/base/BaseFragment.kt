package com.selrizo.lorneto.core.base

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.NetworkHelper
import com.selrizo.lorneto.core.helper.StoreDataHelper
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.FirebaseRemoteConfigViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainSlaveViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.ui.viewmodel.SubscribeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Base of the app's fragments. The view models are the host activity's, so a fragment and its
 * activity see the same data. baseActivity is the host, set when the fragment is attached to a
 * BaseActivity; null before that. Views may use the fragment as their click listener; clicks
 * the fragment does not handle end here.
 */
open class BaseFragment : Fragment(), View.OnClickListener {

    var baseActivity: BaseActivity? = null

    val apiHelper: ApiHelper by inject()

    val preferenceVM: DataStoreViewModel by sharedViewModel()

    val mainVM: MainViewModel by sharedViewModel()

    val contentVM: ContentViewModel by sharedViewModel()

    val mainSlaveVM: MainSlaveViewModel by sharedViewModel()

    val subscribeVM: SubscribeViewModel by sharedViewModel()

    val firebaseVM: FirebaseRemoteConfigViewModel by sharedViewModel()

    val storeDataHelper: StoreDataHelper by inject()

    val network: NetworkHelper by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) baseActivity = context
    }

    override fun onClick(v: View?) {}

    fun showLoading(message: String = "") {
        baseActivity?.showLoading(message)
    }

    fun dismissLoading() {
        baseActivity?.dismissLoading()
    }

    /**
     * Pads the screen's toolbar below the status bar, which the screens draw under.
     */
    fun setBaseToolbar(toolbar: View) {
        val top = toolbar.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
            view.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        ViewCompat.requestApplyInsets(toolbar)
    }
}

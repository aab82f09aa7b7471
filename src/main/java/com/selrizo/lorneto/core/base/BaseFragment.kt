package com.selrizo.lorneto.core.base

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.StoreDataHelper
import com.selrizo.lorneto.core.ui.viewmodel.ContentViewModel
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainSlaveViewModel
import com.selrizo.lorneto.core.ui.viewmodel.MainViewModel
import com.selrizo.lorneto.core.ui.viewmodel.SubscribeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Base of the app's fragments. The view models are the host activity's, so a fragment and its
 * activity see the same data. baseActivity is the host, set when the fragment is attached to a
 * BaseActivity and kept after detach.
 */
open class BaseFragment : Fragment() {

    @get:JvmName("baseActivityOf")
    @set:JvmName("baseActivityOf")
    lateinit var baseActivity: BaseActivity

    @get:JvmName("apiHelperOf")
    val apiHelper: ApiHelper by inject()

    @get:JvmName("preferenceVMOf")
    val preferenceVM: DataStoreViewModel by sharedViewModel()

    @get:JvmName("mainVMOf")
    val mainVM: MainViewModel by sharedViewModel()

    val contentVM: ContentViewModel by sharedViewModel()

    val mainSlaveVM: MainSlaveViewModel by sharedViewModel()

    val subscribeVM: SubscribeViewModel by sharedViewModel()

    val storeDataHelper: StoreDataHelper by inject()

    fun getBaseActivity(): BaseActivity = baseActivity

    fun getApiHelper(): ApiHelper = apiHelper

    fun getPreferenceVM(): DataStoreViewModel = preferenceVM

    fun getMainVM(): MainViewModel = mainVM

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) baseActivity = context
    }

    fun showLoading(message: String = "") {
        if (::baseActivity.isInitialized) baseActivity.showLoading(message)
    }

    fun dismissLoading() {
        if (::baseActivity.isInitialized) baseActivity.dismissLoading()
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

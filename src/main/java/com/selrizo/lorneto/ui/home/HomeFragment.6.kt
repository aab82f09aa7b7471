package com.selrizo.lorneto.ui.home

import android.app.Activity
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selrizo.eatline.posting.helpers.EatlineWorkerHelper
import com.selrizo.eatline_core.interfaces.BaseItemInterface
import com.selrizo.lorneto.adapter.MenuAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.getPaymentListNoFilter
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.POPUP_BANNER
import com.lorneto.food.adapter.resto.PromoBannerAdapter
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    UIExtensions.SwipeListener, MenuAdapter.Callback, PromoBannerAdapter.CallbackBanner, BaseItemInterface {

    var firstLoad: Boolean = false
    var isPopupShown: Boolean = false

    fun applyLocation(act: Activity, c: TextView, d: ListAddressItem) {
        // The activity must implement LifecycleOwner, or this cast throws ClassCastException.
        getPaymentListNoFilter(act, act as LifecycleOwner, arrayListOf(), preferenceVM, apiHelper, d.id_kota, d.nama_kota) {
            preferenceVM.setSecureDataValue(PrefKey.DATA_PAYMENT_LIST, it.toJson())
        }
        apiHelper.setLocationRideFood(true, d, d)
        lifecycleScope.launch(Dispatchers.IO) {
            d.writeLocationAddress(c)
        }
        EatlineWorkerHelper.activateEatlineWorker(c.context)

        // Runs only while the fragment is at least resumed and suspends otherwise, so the 300 ms
        // wait and the address update both happen while it is resumed.
        lifecycleScope.launchWhenResumed {
            delay(300)
            updateAddress(c, d.title_address, d.address)
        }
    }

    companion object {
        /**
         * Shared by every HomeFragment instance.
         */
        var visibleToUser: Boolean = false

        fun isViewFragment(): Boolean {
           return visibleToUser
        }
    }

    fun updatePopupPromo(callback: (MutableList<POPUP_BANNER>) -> Unit) {
        val listPopup: MutableList<POPUP_BANNER> = apiHelper.dataHomePopupPromo
        // Current time in epoch milliseconds, stored as a string.
        val curr = Calendar.getInstance().time.time
        val idUser = apiHelper.dataUser.id_user
        // A user who already has an entry only gets the first matching entry's last_close_click
        // set to now; no second entry is added.
        if (listPopup.filter { it.userId == idUser }.isNotEmpty()) {
            listPopup.firstOrNull { it.userId == idUser }?.apply {
                last_close_click = curr.toString()
            }

            callback.invoke(listPopup)
            return
        }

        listPopup.add(POPUP_BANNER(idUser, curr.toString(), ""))
        callback.invoke(listPopup)
    }

}

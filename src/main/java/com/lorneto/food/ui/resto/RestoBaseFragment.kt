package com.lorneto.food.ui.resto

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.DataDetailRestoV3
import com.selrizo.lorneto.core.data.response.lorneto.DetailRestoV3Response
import com.selrizo.lorneto.core.data.response.lorneto.ProdukRestoResponse
import com.selrizo.lorneto.core.data.response.lorneto.PromoDetailResto
import com.selrizo.lorneto.core.ui.viewmodel.RestoViewModel
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.dialogAlertOneButton
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.utils.RC
import com.lorneto.food.R
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class RestoBaseFragment {
    class ShareOwnerSource(private val fragment: Fragment) {
        /**
         * The fragment serves as both the store owner and the saved-state owner, so the ViewModel
         * is scoped to this fragment rather than its activity.
         */
        operator fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
    }

    class ShareViewModelSource(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerDefinition: (() -> Bundle)?,
        private val parameters: () -> ViewModelOwner,
        private val scopeDefinition: (() -> ParametersHolder)?
    ) {
        operator fun invoke(): ViewModel = fragment.getViewModel(
            qualifier,
            ownerDefinition,
            parameters,
            ShareViewModel::class,
            scopeDefinition
        )
    }

    class RestoOwnerSource(private val fragment: Fragment) {
        /**
         * Scoped to the fragment in the same way as the share owner.
         */
        operator fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
    }

    class RestoViewModelSource(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val ownerDefinition: (() -> Bundle)?,
        private val parameters: () -> ViewModelOwner,
        private val scopeDefinition: (() -> ParametersHolder)?
    ) {
        operator fun invoke(): ViewModel = fragment.getViewModel(
            qualifier,
            ownerDefinition,
            parameters,
            RestoViewModel::class,
            scopeDefinition
        )
    }

    class DetailRestoCallback : RemoteCallback<String> {
        override fun do_callback(id: Int, t: String) {
        }

        override fun failed_callback(id: Int, t: String) {
        }
    }

    class SetupProdukCallback : RemoteCallback<String> {
        override fun do_callback(id: Int, t: String) {
        }

        override fun failed_callback(id: Int, t: String) {
        }
    }

    class SearchProdukCallback : RemoteCallback<String> {
        override fun do_callback(id: Int, t: String) {
        }

        override fun failed_callback(id: Int, t: String) {
        }
    }

    inner class DetailRestoResponseHandler(
        private val fragment: RestoBaseFragment,
        private val activity: BaseActivity
    ) {
        fun handleDetailResponse(response: DetailRestoV3Response?, code: Int) {
            when {
                // A non-success code or a null body leaves the screen as it is.
                code != RC().SUCCESS || response == null -> return
                // Only a positive id_merchant counts as a found resto; zero or below shows the
                // not-found dialog.
                response.data.id_merchant > 0 -> fragment.parseData(response.data)
                else -> dialogAlertOneButton(
                    activity,
                    R.drawable.ic_ilus_general_warning, "Resto tidak ditemukan", "",
                    "OK",
                ) {
                    // Before going back, the shared data is replaced with an empty record that
                    // holds an empty promo, so it no longer refers to the missing resto.
                    fragment.restoViewModel.setData(DataDetailRestoV3(promo = PromoDetailResto()))
                    it.dismiss()
                    fragment.onBack()
                }
            }
        }
    }

    class SetupProdukCoroutine(
        private val activity: BaseActivity,
        private val fragment: RestoBaseFragment,
        private val keyword: String,
        private val pageIndex: Int,
        private val pageSize: Int,
        private val sortType: Int,
        private val position: Int
    ) {
        fun start() {
            // LiveData.observe must be called on the main thread and throws otherwise, so the
            // request and its observer are set up inside runOnUiThread.
            activity.runOnUiThread {
                postProduk(
                    fragment, keyword, pageIndex, pageSize, sortType, activity, position
                )
            }
        }

        companion object {
            fun postProduk(
                fragment: RestoBaseFragment,
                keyword: String,
                pageIndex: Int,
                pageSize: Int,
                sortType: Int,
                activity: BaseActivity,
                position: Int
            ) {
                // Requires the resto detail to be loaded first; the cast throws if
                // restoViewModel.data is still null. Each call adds a new observer tied to the
                // activity's lifecycle, not the fragment's.
                fragment.mainVM.postProdukResto(
                    keyword,
                    (fragment.restoViewModel.data.value as DataDetailRestoV3).id_merchant,
                    pageIndex,
                    pageSize,
                    sortType,
                    fragment.apiHelper.getMapBaseForm(activity),
                    fragment.lastSearch
                ).observe(
                    activity,
                    Observer { resource ->
                        handleApiCallback(
                            fragment,
                            activity,
                            resource!!,
                            false,
                            SetupProdukCallback(),
                            { response: ProdukRestoResponse?, code: Int ->
                                when {
                                    // A failed or empty response changes nothing here. Page 0
                                    // replaces the product list, and later pages are inserted at
                                    // position for that page.
                                    code != RC().SUCCESS || response == null -> return@handleApiCallback
                                    pageIndex == 0 -> fragment.parseProdukData(response.data)
                                    else -> fragment.insertProdukData(position, pageIndex, response.data)
                                }
                            }
                        )
                    }
                )
            }
        }
    }

    class SearchProdukCoroutine(
        private val activity: BaseActivity,
        private val fragment: RestoBaseFragment,
        private val keyword: String,
        private val pageIndex: Int,
        private val pageSize: Int,
        private val sortType: Int
    ) {
        fun start() {
            // Runs on the main thread for the same reason as the product request, because LiveData
            // observers can only be added there.
            activity.runOnUiThread { postSearch(fragment, keyword, pageIndex, pageSize, sortType, activity) }
        }

        companion object {
            fun postSearch(
                fragment: RestoBaseFragment,
                keyword: String,
                pageIndex: Int,
                pageSize: Int,
                sortType: Int,
                activity: BaseActivity
            ) {
                fragment.mainVM.postProdukResto(
                    keyword,
                    (fragment.restoViewModel.data.value as DataDetailRestoV3).id_merchant,
                    pageIndex,
                    pageSize,
                    sortType,
                    fragment.apiHelper.getMapBaseForm(activity),
                    fragment.lastSearch
                ).observe(
                    activity,
                    Observer { resource ->
                        handleApiCallback(
                            fragment,
                            activity,
                            resource!!,
                            false,
                            SearchProdukCallback(),
                            { response: ProdukRestoResponse?, code: Int ->
                                if (code == RC().SUCCESS && response != null)
                                    // Search results are parsed whole for every page, so pageIndex
                                    // does not choose between replacing and appending here.
                                    fragment.parseSearchProdukData(response.data)
                            }
                        )
                    }
                )
            }
        }
    }
}

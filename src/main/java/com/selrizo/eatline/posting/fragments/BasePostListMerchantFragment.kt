/*
 * Base for merchant post-list screens that all share one MerchantPostListVM scoped to the host
 * activity. onCreateView returns the subclass's getLayout(), and onViewCreated then watches
 * loadDataDone: each true value runs applyNewData and is set back to false, and initUI runs
 * afterwards.
 */
package com.selrizo.eatline.posting.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.selrizo.eatline.posting.viewmodels.MerchantPostListVM

abstract class BasePostListMerchantFragment : Fragment() {
    private val vmLazy = activityViewModels<MerchantPostListVM>()
    val vm: MerchantPostListVM
        get() = vmLazy.value

    abstract fun applyNewData()

    abstract fun initUI()
    abstract fun getLayout(): View

    abstract fun postReported(index: Int)

    abstract fun postDeleted(index: Int)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return getLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.loadDataDone.observe(viewLifecycleOwner, {
            if (it == true) {
                applyNewData()
                // Setting the flag back to false keeps a recreated view, which receives the latest
                // value again, from reapplying a load it has already handled.
                vm.loadDataDone.postValue(false)
            }
        })
        initUI()
    }
}

/*
 * Forwards merchant and menu lookups straight to the injected RestoRepo, passing each caller's
 * arguments and result callback through unchanged, so results arrive through those callbacks
 * rather than through LiveData. Alongside the calls it keeps state shared by whoever holds this
 * ViewModel: the current posting, a merchant-disable flag and two Boolean LiveData signals.
 */
package com.selrizo.eatline_resto.viewmodels

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_resto.models.MerchantModel
import com.selrizo.eatline_resto.models.RelatedMenu
import com.selrizo.eatline_resto.models.RestoMenu
import com.selrizo.eatline_resto.repos.RestoRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RestoVM: ViewModel(), KoinComponent {

    /**
     * Resolved through Koin on first access, so a RestoRepo binding must be registered before any
     * of the lookup methods run.
     */
    private val repo: RestoRepo by inject()
    var currentPosting: EatlinePosting? = null
    /**
     * Both LiveData signals are created on first read and start with no value, so observers see
     * nothing until something posts to them.
     */
    val openRelatedMenu: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    val openDetailLocation: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    var disableMerchant = false

    fun getMerchantList(context: Context, offset: Int, limit: Int, currentLat: Double, currentLng: Double, keyword: String, primary: Map<String, String>,then: (list: List<MerchantModel>) -> Unit){
        repo.getMerchantList(context,offset,limit,currentLat,currentLng,keyword,primary,then)
    }

    fun getMenuByMerchantId(context: Context, businessId: String, currentLat: Double, currentLng: Double, primary: Map<String, String>,then: (list: List<RestoMenu>) -> Unit){
        repo.getMenuByMerchantId(context,businessId,currentLat,currentLng,primary,then)
    }

    fun searchMenu(context: Context, offset: Int, limit: Int, currentLat: Double, currentLng: Double, keyword: String, primary: Map<String, String>,then: (list: List<RestoMenu>) -> Unit){
        repo.searchMenu(context,offset,limit,currentLat,currentLng,keyword,primary,then)
    }

    /**
     * Unlike the other lookups this takes an Activity, and its callback also receives the
     * merchant, which may be null.
     */
    fun getRelatedMenuList(act: Activity, merchantSosmedId: String, sosmedId: String, menuIds: ArrayList<String>, then: (list: List<RelatedMenu>,merchant: MerchantModel?) -> Unit){
        repo.getRelatedMenuList(act, merchantSosmedId, sosmedId, menuIds, then)
    }
}

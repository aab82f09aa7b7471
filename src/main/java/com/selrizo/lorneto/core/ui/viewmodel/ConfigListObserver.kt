/*
 * Turns a successful load into one positional list of 26 configuration strings and posts it to the
 * LiveData; on failure it runs onFallback and posts nothing. Slots 0 to 5 come from the JSON held
 * in repository.baseUrl, and slots 6 to 25 come from single repository values.
 */
package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrizo.lorneto.core.utils.jsonToMap
import com.selrizo.lorneto.core.utils.toJsonObject

class ConfigListObserver(
    private val viewModel: FirebaseRemoteConfigViewModel,
    private val liveData: MutableLiveData<in ArrayList<String>>,
    private val onFallback: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            // Each add index equals the list's current size, so every call appends; readers pick
            // entries by position, so inserting or reordering shifts every later slot.
            val listConfig = arrayListOf<String>()
            // The baseUrl text is parsed as a JSON object and flattened into a map so its keys can
            // be read one by one.
            val json = viewModel.repository.baseUrl.toString()
            val jsonObject = json.toJsonObject()
            val mapData = jsonToMap(jsonObject)
            // Slot 0 holds base_url_2 and slot 1 holds base_url_1, not in numeric order. A key
            // missing from the map comes back null and is stored as the text "null".
            listConfig.add(0, mapData["base_url_2"].toString())
            listConfig.add(1, mapData["base_url_1"].toString())
            listConfig.add(2, mapData["content_devel"].toString())
            listConfig.add(3, mapData["base_chat"].toString())
            listConfig.add(4, mapData["base_service"].toString())
            listConfig.add(5, mapData["base_url_3"].toString())
            listConfig.add(6, viewModel.repository.baseUrlReferal.toString())
            listConfig.add(7, viewModel.repository.baseBoarding.toString())
            listConfig.add(8, viewModel.repository.baseBoardingNft.toString())
            listConfig.add(9, viewModel.repository.baseBoardingCreatePost.toString())
            listConfig.add(10, viewModel.repository.baseFaqOrder.toString())
            listConfig.add(11, viewModel.repository.baseApiToken.toString())
            listConfig.add(12, viewModel.repository.baseApiUser.toString())
            listConfig.add(13, viewModel.repository.baseTokenGlobal.toString())
            listConfig.add(14, viewModel.repository.baseBannerSession.toString())
            listConfig.add(15, viewModel.repository.baseTimerUser.toString())
            listConfig.add(16, viewModel.repository.baseMaxResto.toString())
            listConfig.add(17, viewModel.repository.baseHostConfig.toString())
            listConfig.add(18, viewModel.repository.showcaseIntro.toString())
            listConfig.add(19, viewModel.repository.minCashout.toString())
            listConfig.add(20, viewModel.repository.maxRange.toString())
            listConfig.add(21, viewModel.repository.homeConfig.toString())
            listConfig.add(22, viewModel.repository.homePopupPromoConfig.toString())
            listConfig.add(23, viewModel.repository.bonusPoinConfig.toString())
            listConfig.add(24, viewModel.repository.promoDetailRestoConfig.toString())
            listConfig.add(25, viewModel.repository.areaOperasional.toString())
            // The finished list is handed over in a single post, so observers never see a partly
            // filled list.
            liveData.postValue(listConfig)
        } else {
            onFallback()
        }
    }
}

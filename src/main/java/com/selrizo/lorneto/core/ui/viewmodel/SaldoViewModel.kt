package com.selrizo.lorneto.core.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SaldoViewModel : ViewModel(){
    /**
     * Both start at 0 and are exposed only as read-only LiveData.
     */
    private val bonusPoinData = MutableLiveData<Int>(0)
    var riwayatBonusPoin: LiveData<Int> = bonusPoinData
    private val transaksiPoinData = MutableLiveData<Int>(0)
    var riwayatTransaksiPoin: LiveData<Int> = transaksiPoinData
}

/*
 * Shows a summary of one cashout: bank name, destination account with holder name, and the amount
 * formatted without fractions. The Cashout is taken from the navigation arguments in onCreateView,
 * and onViewCreated then fills the views from it. The next button, the back icon and the system
 * back press all just navigate up.
 */
package com.selrizo.lorneto.ui.saldo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.response.lorneto.cashout.Cashout
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.databinding.FragmentSaldoSplashBinding

class SaldoSplashFragment : BaseFragment() {

    lateinit var binding: FragmentSaldoSplashBinding
    lateinit var cashout: Cashout

    private val navArgs by navArgs<SaldoSplashFragmentArgs>()

    fun onNextClicked(view: View) {
        findNavController().navigateUp()
    }

    fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSaldoSplashBinding.inflate(inflater, container, false)

        val tmpData = navArgs.cashout
        // cashout is only assigned when the argument is non-null, while onViewCreated reads it
        // unconditionally, so this screen must be opened with a cashout argument.
        if (tmpData != null) cashout = tmpData

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvBank.text = cashout.nama_bank
        // For example, rek_tujuan "123" and nama_tujuan "A" display as "123 - A".
        binding.tvRekening.text = cashout.rek_tujuan + " - " + cashout.nama_tujuan
        binding.tvNominal.text = Locales.moneyNoFraction(cashout.nominal)

        binding.btnNext.setOnClickListener(this::onNextClicked)
        binding.ivBack.setOnClickListener(this::onBackClicked)

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // It is created enabled, so it consumes the back press instead of the default handling. If
        // baseActivity is null, no callback is registered.
        this.baseActivity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })
    }
}

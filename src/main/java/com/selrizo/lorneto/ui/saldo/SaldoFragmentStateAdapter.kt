/*
 * Supplies the two history pages of the balance screen to ViewPager2, creating both fragments when
 * the adapter is built and handing out those same instances. Each page gets the shared view model,
 * the limit and an ARG_OBJECT of its tab constant plus one. Item ids come from the fragments' hash
 * codes, and containsItem checks ids against that same list.
 */
package com.selrizo.lorneto.ui.saldo

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.ui.viewmodel.SaldoViewModel

class SaldoFragmentStateAdapter(
    saldoViewModel: SaldoViewModel,
    limit: Int,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    /**
     * Built eagerly in list order, so position 0 is the bonus-points history (ARG_OBJECT 1) and
     * position 1 the cash-bonus history (ARG_OBJECT 2).
     */
    val list: ArrayList<BaseFragment> = arrayListOf<BaseFragment>(
        RiwayatBonusPoinFragment(saldoViewModel, limit).also {
            it.arguments = Bundle().apply {
                putInt("ARG_OBJECT", TAB_NUMBER_RIWAYAT_BONUS_POIN + 1)
            }
        },
        RiwayatTransaksiPoinFragment(saldoViewModel, limit).also {
            it.arguments = Bundle().apply {
                putInt("ARG_OBJECT", TAB_NUMBER_RIWAYAT_BONUS_TUNAI + 1)
            }
        },
    )
    private val fragmentCount = list.count()
    /**
     * An id counts as present when one of the listed fragments has that hash code; only an empty
     * list falls back to the default check.
     */
    override fun containsItem(itemId: Long): Boolean {
        return if (list.isEmpty())
            super.containsItem(itemId)
        else list.any {
            it.hashCode().toLong() == itemId
        }
    }

    /**
     * Returns the prebuilt instance for the position rather than creating a new one.
     */
    override fun createFragment(position: Int): Fragment = list[position]

    override fun getItemCount(): Int = fragmentCount
    /**
     * Positions past the list end, or any exception, fall back to the default id for that
     * position.
     */
    override fun getItemId(position: Int): Long {
        return try {
            if (list.size > position) list[position].hashCode().toLong()
            else
                super.getItemId(position)
        } catch (e: Exception) {
            super.getItemId(position)
        }
    }
}

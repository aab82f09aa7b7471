/*
 * Shows the account-management screen inside a navigation graph, with a back arrow, an add-phone
 * row and a delete-account entry, each leading to a navigation action. The binding is inflated in
 * onCreateView; the user is loaded and the views are wired in onViewCreated, because setupUI needs
 * both to be ready.
 */
package com.selrizo.profile.fragments.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.visible
import com.selrizo.profile.R
import com.selrizo.profile.databinding.FragmentAccountManageBinding
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.response.lorneto.User
import com.selrizo.lorneto.core.utils.StatusBar

class AccountManageFragment : BaseFragment() {

    companion object {
        fun newInstance() = AccountManageFragment()
    }

    lateinit var binding: FragmentAccountManageBinding
    lateinit var viewModel: AccountManageViewModel

    private lateinit var user : User

    fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    fun onAddPhoneClick(view: View) {
        findNavController().navigate(
            R.id.action_accountManageFragment_to_accountPhoneFragment
        )
    }

    fun onDeleteAccountClick(view: View) {
        findNavController().navigate(
            R.id.action_accountManageFragment_to_accountDeletedFragment
        )
    }

    private fun setupUI() {
        with(binding){
            layoutToolbar.tvTitleToolbar.text = "Kelola Akun"
            // The add-phone label appears only when the user's phone string is empty, for example
            // "" shows it and any saved number hides it.
            if (user.phone.isNotEmpty()) tvAdd.gone() else tvAdd.visible()

            layoutToolbar.ivBack.setOnClickListener { onBackClick(it) }
            lineAdd.setOnClickListener { onAddPhoneClick(it) }
            // Deletion goes through the navigation action to the deletion screen; this fragment
            // does not touch the account itself.
            tvDelete.setOnClickListener { onDeleteAccountClick(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs only while the fragment is attached, because activity can be null otherwise.
        activity?.let { StatusBar.changeToLightStatusBar(it) }
        viewModel = ViewModelProvider(this).get(AccountManageViewModel::class.java)
        binding = FragmentAccountManageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupUI, which reads user.phone.
        user = apiHelper.dataUser
        setupUI()
    }
}

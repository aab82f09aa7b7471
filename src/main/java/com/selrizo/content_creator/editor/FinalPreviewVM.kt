/*
 * Lets the screen request NFT detail, forwarding each call unchanged to a repository.
 */
package com.selrizo.content_creator.editor

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class FinalPreviewVM : ViewModel(), KoinComponent {
    /**
     * Koin builds the repository lazily, passing this ViewModel's scope.
     */
    private val repo by inject<FinalPreviewRepo>{ parametersOf(viewModelScope) }
    fun getNFT(context: Context, primary: Map<String, String>, then: (String, String, String, String) -> Unit) { repo.getNFT(context, primary, then) }
}

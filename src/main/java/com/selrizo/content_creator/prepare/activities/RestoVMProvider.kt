package com.selrizo.content_creator.prepare.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.selrizo.eatline_resto.viewmodels.RestoVM
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RestoVMProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
): () -> RestoVM{
    override fun invoke(): RestoVM {
        // Resolves RestoVM through Koin in the store of owner, so repeated calls return the
        // same instance while that store lives.
        return activity.getViewModel<RestoVM>(
            qualifier,
            owner,
            parameters
        )
    }
}

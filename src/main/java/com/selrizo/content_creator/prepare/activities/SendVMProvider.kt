package com.selrizo.content_creator.prepare.activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.selrizo.content_creator.prepare.viewmodels.SendVM
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SendVMProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val state: (() -> Bundle)?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
): () -> SendVM{
    override fun invoke(): SendVM {
        // Resolves SendVM through Koin in the store of owner, so repeated calls return the
        // same instance while that store lives.
        return activity.getViewModel<SendVM>(
            qualifier,
            owner,
            parameters
        )
    }
}

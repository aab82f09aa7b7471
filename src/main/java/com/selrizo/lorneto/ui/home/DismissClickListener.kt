/*
 * Click handler that ignores the clicked view and calls the dialog's openAppSettings.
 */
package com.selrizo.lorneto.ui.home

import android.view.View

class DismissClickListener(
    private val dialog: LocationDialog
) : (View) -> Unit
{
    override fun invoke(view: View)
    {
        onDismissClick(view)
    }

    private fun onDismissClick(view: View)
    {
        dialog.openAppSettings()
    }
}

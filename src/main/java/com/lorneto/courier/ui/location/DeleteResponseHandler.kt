/*
 * Turns a delete response into UI: a SUCCESS code runs onSuccess, and any other code shows the
 * response message in a snackbar.
 */
package com.lorneto.courier.ui.location

import android.app.Activity
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.BaseResponseV2
import com.selrizo.lorneto.utils.RC

class DeleteResponseHandler(val onSuccess: () -> Unit,
val activity: Activity) : (BaseResponseV2?, Int) -> Unit {

  override fun invoke(response: BaseResponseV2?, code: Int) {
    this.onDeleteResult(response, code)
  }

  public fun onDeleteResult(response: BaseResponseV2?, code: Int) {
    // A failing code with a null response shows nothing.
    if (code == RC().SUCCESS) {
      this.onSuccess.invoke()
    } else if (response != null) UIExtensions.showSnackBar(activity, response.message)
  }
}

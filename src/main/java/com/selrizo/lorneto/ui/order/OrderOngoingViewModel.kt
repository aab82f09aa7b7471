/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package com.selrizo.lorneto.ui.order

import androidx.lifecycle.ViewModel

class OrderOngoingViewModel : ViewModel() {

}

/*
 * Declares an empty ViewModel subclass with no fields or methods, so it holds no screen state.
 */
package com.selrizo.lorneto.ui.otp.otpinputcall

import androidx.lifecycle.ViewModel

class OtpInputCallingViewModel : ViewModel() {

}

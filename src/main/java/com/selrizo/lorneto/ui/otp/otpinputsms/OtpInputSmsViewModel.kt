/*
 * Defines an empty ViewModel for the SMS code entry screen, with no state or behaviour.
 */
package com.selrizo.lorneto.ui.otp.otpinputsms

import androidx.lifecycle.ViewModel

class OtpInputSmsViewModel : ViewModel() {

}

/*
 * Declares a ViewModel with no fields or methods of its own.
 */
package com.selrizo.lorneto.ui.otp.otpverifywa

import androidx.lifecycle.ViewModel

class OtpVerifyWaViewModel : ViewModel()

/*
 * ViewModel for the SMS verification screen, with no state or behavior of its own.
 */
package com.selrizo.lorneto.ui.otp.otpverifysms

import androidx.lifecycle.ViewModel

class OtpVerifySmsViewModel : ViewModel()

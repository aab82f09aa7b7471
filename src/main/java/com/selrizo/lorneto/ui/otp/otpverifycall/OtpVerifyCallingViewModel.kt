/*
 * ViewModel for the calling verification screen, with no state or logic.
 */
package com.selrizo.lorneto.ui.otp.otpverifycall

import androidx.lifecycle.ViewModel

class OtpVerifyCallingViewModel : ViewModel()

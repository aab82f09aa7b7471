/*
 * Abstract subclass of OtpBaseFragment that adds no members of its own.
 */
package com.selrizo.lorneto.ui.otp

abstract class OtpInputBaseFragment : OtpBaseFragment()

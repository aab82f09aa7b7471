// Stand-in for OtpView (renamed copy under com.library.in.aabhasjindal), which is not served here: only the members this app calls.
package com.library.in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}

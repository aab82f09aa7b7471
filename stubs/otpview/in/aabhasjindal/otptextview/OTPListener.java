// Stand-in for OtpView (aabhasr1), which is not served here: only the members this app calls.
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}

// Stand-in for OtpView (renamed copy under com.library.in.aabhasjindal), which is not served here: only the members this app calls.
package com.library.in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds digits fed by appendChar/deleteChar (an on-screen keypad). Each change tells the listener
 * of the interaction; reaching the length (app:length, 4 by default) completes the OTP.
 */
public class OtpTextView extends FrameLayout {
    private final TextView text;
    private final int length;
    private final StringBuilder otp = new StringBuilder();
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        length = attrs == null ? 4 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "length", 4);
        text = new TextView(context);
        text.setTransformationMethod(PasswordTransformationMethod.getInstance());
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setFocusable(true);
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    public void setShowText(boolean show) {
        text.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    public void appendChar(String c) {
        if (otp.length() >= length) return;
        otp.append(c);
        changed();
    }

    public void deleteChar() {
        if (otp.length() == 0) return;
        otp.deleteCharAt(otp.length() - 1);
        changed();
    }

    private void changed() {
        text.setText(otp);
        if (otpListener == null) return;
        otpListener.onInteractionListener();
        if (otp.length() == length) otpListener.onOTPComplete(otp.toString());
    }
}

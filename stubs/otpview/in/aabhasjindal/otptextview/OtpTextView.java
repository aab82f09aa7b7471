// Stand-in for OtpView (aabhasr1), which is not served here: only the members this app calls.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Holds the typed digits in one numeric field, whose hint is the view's content description. Every
 * change tells the listener of the interaction; reaching the length (app:length in the layout, 4 by
 * default) completes the OTP.
 */
public class OtpTextView extends FrameLayout {
    private final EditText input;
    private final int length;
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        length = attrs == null ? 4 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "length", 4);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setHint(getContentDescription());
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener == null) return;
                otpListener.onInteractionListener();
                if (s.length() == length) otpListener.onOTPComplete(s.toString());
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOtpListener(OTPListener otpListener) {
        this.otpListener = otpListener;
    }

    public String getOTP() {
        return input.getText().toString();
    }

    public void setOTP(CharSequence otp) {
        input.setText(otp);
    }

    public void requestFocusOTP() {
        input.requestFocus();
    }

    public void showError() {
        input.setError("");
    }
}

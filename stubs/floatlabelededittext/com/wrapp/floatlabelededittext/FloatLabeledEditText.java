// Stand-in for FloatLabeledEditText (com.wrapp), whose served build needs nineoldandroids and the android.support libraries: an EditText child whose hint shows above it while it holds text.
package com.wrapp.floatlabelededittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FloatLabeledEditText extends FrameLayout {

    private TextView hintTextView;

    public FloatLabeledEditText(Context context) {
        super(context);
    }

    public FloatLabeledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLabeledEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText && hintTextView == null) {
            EditText editText = (EditText) child;
            hintTextView = new TextView(getContext());
            hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            hintTextView.setText(editText.getHint());
            hintTextView.setVisibility(TextUtils.isEmpty(editText.getText()) ? INVISIBLE : VISIBLE);
            super.addView(hintTextView, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
            LayoutParams lp = new LayoutParams(params);
            lp.gravity = Gravity.BOTTOM;
            lp.topMargin = Math.round(hintTextView.getPaint().getFontSpacing());
            params = lp;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The label shows and hides at once in this stub, whereas the library's
                    // floating label slides and fades in and out with an animation when the field
                    // gains or loses its text.
                    hintTextView.setVisibility(TextUtils.isEmpty(s) ? INVISIBLE : VISIBLE);
                }
            });
        }
        super.addView(child, index, params);
    }
}

/*
 * Final intro step with two check boxes and a done button. A tap on the button hands both check
 * box states to the intro listener.
 */
package com.bm.sc.bebasbayar.ui.fragment.intro;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;

public class IntroEndFragment extends BaseIntroFragment implements View.OnClickListener {

    public CheckBox loginCheckBox;
    public CheckBox homeCheckBox;

    @Override
    public int getIntroLayout() {
        return R.layout.fragment_intro_end;
    }

    @Override
    public void initIntro(View view, @Nullable Bundle savedState) {
        this.loginCheckBox = view.findViewById(R.id.intro_show_case_login);
        this.homeCheckBox = view.findViewById(R.id.intro_show_case_home);

        View proceedButton = view.findViewById(R.id.btn_done);
        proceedButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_done) {
            // With no listener set, tapping done does nothing.
            if (getIntroListener() != null) {
                // The extra argument is a two-element boolean array: index 0 is the login box and
                // index 1 the home box. For example, it is {true, false} when only login is
                // ticked, and the receiver must read it in this order.
                getIntroListener().afterIntroFragmentStarted(this, new boolean[]{ this.loginCheckBox.isChecked(), this.homeCheckBox.isChecked() });
            }
        }
    }

}

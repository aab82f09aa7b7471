/*
 * Runs a four-slide onboarding, each slide an IntroImageFragment showing one drawable, with skip
 * and progress buttons enabled. Skip and Done both go through finishShowcase, which disables the
 * home showcase through ShowcaseHelper and closes the screen. Back does not close directly: it
 * asks for confirmation and finishes only if the user agrees.
 */
package com.bm.sc.bebasbayar.ui.activity.showcase;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.ShowcaseHelper;
import com.bm.sc.bebasbayar.ui.fragment.intro.IntroImageFragment;
import com.github.paolorotolo.appintro.AppIntro;

public class HomeShowcaseActivity extends AppIntro {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addSlide(Fragment.instantiate(getApplicationContext(), IntroImageFragment.class.getName(), IntroImageFragment.getBundle(R.drawable.onboarding_1)));
        addSlide(Fragment.instantiate(getApplicationContext(), IntroImageFragment.class.getName(), IntroImageFragment.getBundle(R.drawable.onboarding_2)));
        addSlide(Fragment.instantiate(getApplicationContext(), IntroImageFragment.class.getName(), IntroImageFragment.getBundle(R.drawable.onboarding_3)));
        addSlide(Fragment.instantiate(getApplicationContext(), IntroImageFragment.class.getName(), IntroImageFragment.getBundle(R.drawable.onboarding_4)));
        showSkipButton(true);
        setProgressButtonEnabled(true);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        // Calls the library handler first and then marks the showcase as done, the same as Done
        // does.
        super.onSkipPressed(currentFragment);
        finishShowcase();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finishShowcase();
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action with a confirmation dialog; the answer is handled in
        // onConfirmSkip.
        Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.splash_show_case_skip), (flag, response) -> onConfirmSkip(flag, response));
    }

    private void onConfirmSkip(int flag, Boolean response) {
        // Only a true answer ends the showcase; a false answer leaves the slides open. A null
        // Boolean would fail when unboxed.
        if (response) {
            finishShowcase();
        }
    }

    /**
     * Disables the showcase before finishing, so a skipped or completed showcase is recorded in
     * both paths.
     */
    private void finishShowcase() {
        ShowcaseHelper.disableHomeShowcase(this);
        finish();
    }

}

package com.bm.sc.bebasbayar.ui.fragment.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base for one intro screen. Subclasses supply the layout and set up their views in initIntro,
 * then report back through IntroListener.
 */
public abstract class BaseIntroFragment extends Fragment {

    public interface IntroListener {
        void afterIntroFragmentStarted(BaseIntroFragment introFragment, Object additional);
    }

    protected View rootView;
    public IntroListener introListener;

    /**
     * Get intro fragment layout.
     * @return Layout resource id.
     */
    @LayoutRes
    public abstract int getIntroLayout();

    /**
     * Intro initialization.
     * @param view Root view of this fragment.
     * @param savedState Saved instance state, if any.
     */
    public abstract void initIntro(View view, @Nullable Bundle savedState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getIntroLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rootView is set before initIntro so that subclasses and their callbacks can use it from
        // the start.
        this.rootView = view;
        this.initIntro(view, savedInstanceState);
    }

    /**
     * Get intro fragment listener for callback purpose.
     * @return IntroListener
     */
    public IntroListener getIntroListener() {
        return introListener;
    }

    /**
     * Set intro listener for notifying intro activity when a fragment is done run and must be started.
     * @param introListener IntroListener
     */
    @SuppressWarnings("WeakerAccess")
    public void setIntroListener(IntroListener introListener) {
        this.introListener = introListener;
    }
}

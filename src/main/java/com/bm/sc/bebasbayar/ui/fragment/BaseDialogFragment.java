/*
 * Base for full-screen dialog fragments that share one popup frame. onCreateDialog builds a styled
 * Dialog sized to its parent, and its back key is gated by onDialogBackPressed. onCreateView
 * inflates the popup frame, installs its toolbar as the host activity's support action bar and
 * inflates the subclass layout from getLayoutResource into the content wrapper. show commits the
 * add with state loss and sets dialogShown, while onDismiss clears it and notifies any listener.
 * The dialog is dismissed whenever its view is destroyed, and on every pause unless title equals
 * "struk".
 */
package com.bm.sc.bebasbayar.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.ui.BaseActivity;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Sends one screen_view event on a background thread. The screen is named by the first
     * argument with every "Fragment" substring removed, e.g. "PaketDataFragment" becomes
     * "PaketData".
     */
    public static class ScreenViewTask extends AsyncTask<String, Void, Void> {
        /**
         * Holds the activity weakly so a queued task does not keep it alive. The field itself is
         * set in the constructor, but get() returns null once the activity is gone, and that value
         * is what EventHelper receives.
         */
        public final WeakReference activityRef;

        public ScreenViewTask(FragmentActivity baseActivity) {
            this.activityRef = new WeakReference(baseActivity);
        }

        public Void sendScreenView(String... fragmentName) {
            if (activityRef != null)
                EventHelper.sendAllEvents((Context) activityRef.get(), "screen_view", fragmentName[0].replace("Fragment", ""));

            return null;
        }

        @Override
        protected Void doInBackground(String... fragmentName) {
            return sendScreenView(fragmentName);
        }
    }

    /**
     * Only onDialogClosed is called by this class, from onDismiss.
     */
    public interface OnDialogClosingListener {
        void onDialogClosed(BaseDialogFragment dialog);
        void onDialogClosing(BaseDialogFragment dialog, Object data);
    }

    protected OnDialogClosingListener onDialogClosingListener;

    /**
     * Argument key whose string value becomes the title text, falling back to the fragment tag.
     */
    protected static final String TITLE_TAG = "title:tag";

    public View contentView;
    public MenuItem shareMenuItem;
    public Toolbar toolbar;
    public BaseActivity activity;

    /**
     * Set by show and cleared by onDismiss.
     */
    public boolean dialogShown;

    /**
     * Reset to an empty string in onCreateDialog, so onPause dismisses unless a subclass later
     * sets it to "struk".
     */
    protected String title;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the logo view in the frame has a click action here. Subclasses overriding onClick
        // must call super to keep it.
        switch (v.getId()) {
            case R.id.frame_toolbar_logo:
                dismiss();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        title = "";
        // Turns on the options menu so onCreateOptionsMenu installs the dialog menu.
        setHasOptionsMenu(true);

        View base = new RelativeLayout(getActivity());
        base.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));


        // Back presses close the dialog only when onDialogBackPressed returns true, which is the
        // default.
        final Dialog mDialog = new Dialog(requireActivity(), R.style.bb_dialog) {
            @Override
            public void onBackPressed() {
                if (onDialogBackPressed()) {
                    super.onBackPressed();
                }
            }
        };
        mDialog.setContentView(base);

        // Stretches the window to full width and height. This is skipped when the dialog has no
        // window.
        if (mDialog.getWindow()!=null)
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return mDialog;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, @NotNull MenuInflater inflater) {
        // Clears existing items so only the dialog's menu remains.
        if (menu.size() > 0) {
            menu.clear();
        }

        inflater.inflate(R.menu.dialog, menu);

        // Kept for getShareButton, and null if the inflated menu has no share item.
        shareMenuItem = menu.findItem(R.id.menu_share);

    }

    /**
     * Subclasses must call this first, because it creates contentView and toolbar, and their own
     * layout is inflated inside this frame.
     */
    @CallSuper
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.layout_popup, container, false);

        String _title = getTag();

        TextView text_title = (TextView) contentView.findViewById(R.id.frame_title);

        if (getArguments() != null) {
            // With arguments, the title comes from TITLE_TAG or else the tag. The title text view
            // is filled only in this branch, while the toolbar title is set either way.
            _title = getArguments().getString(TITLE_TAG, getTag());
            text_title.setText(_title);
        }

        toolbar = (Toolbar) contentView.findViewById(R.id.frame_toolbar2);
        ( (AppCompatActivity) requireActivity() ).setSupportActionBar(toolbar);
        toolbar.setTitle(_title);
        toolbar.setTitleTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryLight));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryLight));
        // The toolbar's navigation arrow and the logo click both dismiss the dialog.
        toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick);

        ActionBar actionBar = ( (AppCompatActivity) requireActivity() ).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_chevron_left_white_24dp);

        }
        FrameLayout frameContent = (FrameLayout) contentView.findViewById(R.id.frame_content_wrapper);
        inflater.inflate(getLayoutResource(), frameContent, true);

        contentView.findViewById(R.id.frame_toolbar_logo).setOnClickListener(this);
        // Reports the screen under getFragmentName, which is "Default" unless overridden.
        // onViewCreated sends a second screen_view named after the host activity.
        new ScreenViewTask(getActivity()).execute(getFragmentName());

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The state-loss variant does not throw if state was already saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDetach() {
        activity = null;
        super.onDetach();
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        dialogShown = false;
        if (onDialogClosingListener != null)
            onDialogClosingListener.onDialogClosed(this);
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Every pause closes the dialog unless title is exactly "struk".
        if (!title.equals("struk"))
            dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the host activity's local class name, not the fragment's, with "Fragment" removed.
        EventHelper.sendAllEvents(getActivity(), "screen_view", requireActivity().getLocalClassName().replace("Fragment", ""));
    }

    public final void onToolbarNavigationClick(View v) {
        dismiss();
    }

    @Override
    public void show(FragmentManager manager, String TAG) {
        try {
            // Adds the fragment in a plain transaction allowing state loss. An
            // IllegalStateException is swallowed, and dialogShown still becomes true.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, TAG);
            transaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            // Trap this exception
        }

        dialogShown = true;
    }

    public abstract int getLayoutResource();

    /**
     * Subclasses build their argument bundle from the given values. Nothing in this class calls
     * it.
     */
    public abstract Bundle setupDefaultBundle(Object... obj);

    public String getFragmentName() {
        return "Default";
    }

    /**
     * Return false to keep the dialog open when back is pressed.
     */
    public boolean onDialogBackPressed() {
        return true;
    }

    public View getToolbarLayout() {
        return toolbar;
    }

    public View getRootView() {
        return contentView;
    }

    public MenuItem getShareButton() {
        return shareMenuItem;
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    public void setOnDialogClosingListener(OnDialogClosingListener listener) {
        this.onDialogClosingListener = listener;
    }

    public boolean isDialogShown() {
        return dialogShown;
    }
}

/*
 * Shows a dialog whose body is HTML text passed in the arguments, with its links made clickable.
 * setupDefaultBundle builds those arguments from an optional title and text.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.Compat;

/**
 * Fragment untuk tampilkan dialog dengan konten memiliki tautan seperti format
 * html.
 */
public class DiscussionDialogFragment extends BaseDialogFragment {

	public DiscussionDialogFragment() {
	}

	@Override
	public String getFragmentName() {
		return this.getClass().getSimpleName();
	}

	@Override
	public int getLayoutResource() {
		return R.layout.fragment_dialog_discussion;
	}

	@Override
	@NonNull
	public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View layout = super.onCreateView(inflater, container, savedInstanceState);

		TextView text = layout.findViewById(R.id.discussion_text);
		// requireArguments throws if no arguments were set. When the "dialog:text" entry is
		// missing, the fallback string is rendered instead.
		text.setText(Compat.Html_fromHtml(requireArguments().getString("dialog:text", "Konten tidak tersedia!")));
		// Without LinkMovementMethod, links in the parsed HTML would show but not respond to taps.
		text.setMovementMethod(new LinkMovementMethod());

		return layout;
	}

	@Override
	public Bundle setupDefaultBundle(Object... args) {
		Bundle bundle = new Bundle();

		if (args.length > 0 && args[0] instanceof String) {
			bundle.putString("title:tag", args[0].toString());
		}

		// Each argument is stored only if it is a String, so passing something else for the text
		// leads to the fallback content.
		if (args.length > 1 && args[1] instanceof String) {
			bundle.putString("dialog:text", args[1].toString());
		}

		return bundle;
	}
}

/*
 * Renders request formats as rows on top of BaseAdapter. Each row has a header line, the format
 * text on a coloured panel and an HTML example. The header is either the centered label_or text in
 * the heading colour or a pay or inquiry title on the accent background, chosen per entry. Tapping
 * the format text passes the entry and its position back to the invoker through adapterResult.
 * Colours are resolved once in the constructor from the invoker's activity.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.TextFormatEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.android.Compat;

public class TextFormatAdapter extends BaseAdapter<TextFormatEntity, TextFormatAdapter.ViewHolder> {
	/**
	 * Starts as an empty string and is only read and written through getIdentifier and
	 * setIdentifier. Binding never consults it.
	 */
	public String identifier = "";
	/**
	 * Both colours are resolved once here, so binding needs no resource lookups.
	 */
	public final int headingColor;
	public final int headingInverseColor;

	public TextFormatAdapter(AdapterInvoker<TextFormatEntity> invoker) {
		super(invoker);

		// Color Helper
		this.headingColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorHeading, null);
		this.headingInverseColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorHeadingInverse, null);
	}

	public final void onItemClick(TextFormatEntity data, int position, View view) {
		invoker.adapterResult(this, data, position);
	}

	@Override
	public boolean isInvokerAccepted(AdapterInvoker<TextFormatEntity> invoker) {
		// The constructor reads colour resources from the invoker's activity, so an invoker
		// without an activity is refused.
		return invoker.getInvokerActivity() != null;
	}

	@Override
	public void bindLayoutInflated(ViewHolder holder, int position) {
		final TextFormatEntity entry = collection.get(position);

		if (entry.isShowSeparator()) {
			holder.separatorView.setText(R.string.label_or);
			// A resource id of 0 removes any background left from an earlier bind of a recycled
			// holder, since the other branch sets the accent colour.
			holder.separatorView.setBackgroundResource(0);
			holder.separatorView.setTextColor(this.headingColor);
			holder.separatorView.setGravity(Gravity.CENTER);
		} else {
			// isPay picks both this title and the format panel: pay entries get the red panel,
			// inquiry entries the green one.
			if (entry.isPay()) holder.separatorView.setText(R.string.label_pay_format);
			else holder.separatorView.setText(R.string.label_inq_format);
			holder.separatorView.setBackgroundResource(R.color.colorAccent);
			holder.separatorView.setTextColor(this.headingInverseColor);
			holder.separatorView.setGravity(Gravity.CENTER_VERTICAL);
		}

		holder.formatView.setText(entry.getFormat());
		holder.formatView.setBackgroundResource(entry.isPay() ? R.drawable.panel_white_rounded_red : R.drawable.panel_white_rounded_green);
		// The entry and position are captured per bind and handed to onItemClick, which forwards
		// them to the invoker.
		holder.formatView.setOnClickListener(view -> onItemClick(entry, position, view));
		// The example text is parsed as HTML markup rather than shown literally.
		holder.exampleView.setText(Compat.Html_fromHtml(entry.getContoh()));
	}

	@Override
	public ViewHolder getViewHolder(View view, int viewType) {
		return new ViewHolder(view);
	}

	public String getIdentifier() {
		return identifier;
	}

	@Override
	public int getLayoutInflated() {
		return R.layout.component_format_text;
	}


	public void setIdentifier(@NonNull String identifier) {
		this.identifier = identifier;
	}

	//
	// Viewholder
	//
	public static class ViewHolder extends RecyclerView.ViewHolder {
		public final TextView separatorView;
		public final TextView formatView;
		public final TextView exampleView;

		public ViewHolder(View itemView) {
			super(itemView);

			// View Finder
			this.separatorView = itemView.findViewById(R.ViewIds.txt_separator);
			this.formatView = itemView.findViewById(R.ViewIds.txt_format);
			this.exampleView = itemView.findViewById(R.ViewIds.txt_example);
		}
	}
}

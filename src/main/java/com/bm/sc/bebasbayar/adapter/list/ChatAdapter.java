/*
 * Renders chat messages as bubbles whose side depends on the sender. The merchant id is read once
 * from AppSession when the adapter is built; messages whose sender equals it get the right-hand
 * bubble with a wide left margin, and all others get the left-hand bubble with a wide right
 * margin. Each row shows the content rendered as HTML, a time stamp that drops the date for
 * messages after the last midnight, and an optional attachment row whose tap is reported to the
 * invoker through adapterResult. Only invokers whose activity is a ChatActivity are accepted.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ChatEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.mail.ChatActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.util.Date;

public class ChatAdapter extends BaseAdapter<ChatEntity, ChatAdapter.ChatViewHolder> {
	public final String merchantId;

	public ChatAdapter(AdapterInvoker<ChatEntity> invoker) {
		super(invoker);
		// Read once at construction, so a later change of this session value is not seen by an
		// existing adapter.
		merchantId = new AppSession(invoker.getInvokerActivity()).retrieve("prop:app:merchantid");
	}

	public final void onAttachmentClicked(ChatEntity entity, int pos, View view) {
		invoker.adapterResult(this, entity, pos);
	}

	@Override
	public boolean isInvokerAccepted(AdapterInvoker<ChatEntity> invoker) {
		return invoker.getInvokerActivity() instanceof ChatActivity;
	}

	@Override
	public void bindLayoutInflated(ChatViewHolder holder, final int pos) {
		final ChatEntity entity = collection.get(pos);

		int marginLeft, marginRight;
		int gravityTime, gravityContainer;

		// The sender is turned into a string with an empty default before the comparison, so a
		// missing sender is compared as that default.
		if (merchantId.equals(Var.toString(entity.getFrom(), ""))) {
			holder.chatContainer.setBackgroundResource(R.drawable.bb_bubble_chat_right);

			// These margins are plain pixel values passed to setMargins, not dp.
			marginLeft = 96;
			marginRight = 8;

			gravityTime = Gravity.START;
			gravityContainer = Gravity.END;

		} else {
			holder.chatContainer.setBackgroundResource(R.drawable.bb_bubble_chat_left);

			marginLeft = 8;
			marginRight = 96;

			gravityTime = Gravity.END;
			gravityContainer = Gravity.START;
		}

		Date created = DateTime.parse(Var.toString(entity.getCreated(), ""), "yyyy-MM-dd HH:mm:ss");
		// Messages created after the last midnight show only HH:mm; older ones also show the date
		// as dd-MM-yyyy.
		String strDate = created.after(DateTime.getLastMidnight()) ? DateTime.format(created, "HH:mm") : DateTime.format(created, "dd-MM-yyyy HH:mm");

		// Three entities are unescaped, then newlines are turned into <br/> because HTML parsing
		// would otherwise collapse them into spaces.
		holder.contentText.setText(Compat.Html_fromHtml(Var.toString(entity.getContent(), "").replace("&amp;", "&").replace("&gt;", ">").replace("&lt;", "<").replace("\n", "<br/>")));
		holder.timeText.setText(strDate);
		holder.timeText.setGravity(gravityTime);

		if (entity.getAttachmentEntity() != null) {
			String attachmentName = Var.toString(entity.getAttachmentEntity().getName_attachment(), "");
			// A name longer than 16 characters before its last dot is cut to 16 characters plus
			// "..." and the extension: "quarterly_report_final.pdf" becomes
			// "quarterly_report....pdf"; a name with no dot, or with the dot first, is shown in
			// full.
			int extensionIndex = attachmentName.lastIndexOf(".");

			if (extensionIndex > 0) {
				String name = attachmentName.substring(0, extensionIndex);

				if (name.length() > 16)
					attachmentName = name.substring(0, 16) + "..." + attachmentName.substring(extensionIndex);
			}

			holder.attachmentText.setText(attachmentName);

			holder.attachmentHolder.setVisibility(View.VISIBLE);
			// The listener reports the position captured at bind time together with the entity.
			holder.attachmentHolder.setOnClickListener((view) -> onAttachmentClicked(entity, pos, view));
		} else {
			// Hiding it here clears an attachment row that a recycled holder showed for its
			// previous message.
			holder.attachmentHolder.setVisibility(View.GONE);
		}

		// Expects chatContainer to sit in a LinearLayout; the margins are set on its existing
		// params object.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.chatContainer.getLayoutParams();
		layoutParams.setMargins(marginLeft, 8, marginRight, 8);

		holder.chatContainer.setGravity(gravityContainer);
	}

	@Override
	public ChatViewHolder getViewHolder(View convertView, int type) {
		return new ChatViewHolder(convertView);
	}

	@Override
	public int getLayoutInflated() {
		return R.layout.component_chat;
	}

	public static class ChatViewHolder extends RecyclerView.ViewHolder {
		public final TextView contentText;
		public final TextView attachmentText;
		public final TextView timeText;

		public final LinearLayout chatContainer;
		public final LinearLayout attachmentHolder;

		public ChatViewHolder(@NonNull View itemView) {
			super(itemView);

			contentText = itemView.findViewById(R.id.chat_text);
			timeText = itemView.findViewById(R.id.chat_time);
			attachmentText = itemView.findViewById(R.id.chat_attachment_file);

			attachmentHolder = itemView.findViewById(R.id.chat_attachment_holder);
			chatContainer = itemView.findViewById(R.id.chat_container);
		}
	}
}

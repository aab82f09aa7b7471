/*
 * Shows an About screen with the brand text and four contact rows (telephone, handphone, fax,
 * support email), whose values come from the "prop:conf:contact:center" map in ConfigSession, plus
 * a live-chat entry. Each contact row keeps its bare value as a tag through WidgetHelper and shows
 * it inside an HTML label. Tapping a row copies that tag through Affinity.copy, and tapping the
 * live-chat entry opens LiveChatActivity. onCreate sets up every tag and listener that onClick
 * later reads.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.util.android.Compat;

import java.util.Locale;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		// The four contact rows share one action, and they copy the tag set in onCreate, which is
		// the bare value rather than the bold label.
		if (view.getId() == R.id.bebasbayar_call_phone || view.getId() == R.id.bebasbayar_call_mobile ||
				view.getId() == R.id.bebasbayar_call_fax || view.getId() == R.id.bebasbayar_email_support) {
			Affinity.copy(this, WidgetHelper.getProductIdTag(view));
		} else if (view.getId() == R.id.menu_item_live_chat) {
			Affinity.launch(this, LiveChatActivity.class);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Locale.setDefault changes the default for the whole process, not just this screen, and
		// it runs before the layout is inflated.
		Locale locale = new Locale("id");
		Locale.setDefault(locale);
		setContentView(R.layout.activity_about);

		BaseSession configSession = new ConfigSession(AboutActivity.this);

		TextView tv = findViewById(R.id.bebasbayar_brand);
		tv.setText(Compat.Html_fromHtml(getString(R.string.about_brand)));

		// Each lookup reads one key from the same contact-center map. The value is stored as the
		// row's tag and also embedded in its label, so a telephone value v is shown as "Telepon:
		// <b>v</b>".
		String contact_phone = configSession.retrieveMap("prop:conf:contact:center", "telephone");
		View view = findViewById(R.id.bebasbayar_call_phone);
		view.setOnClickListener(this);
		WidgetHelper.setProductIdTag(view, contact_phone, Compat.Html_fromHtml("Telepon: <b>" + contact_phone + "</b>"));

		String contact_mobile = configSession.retrieveMap("prop:conf:contact:center", "handphone");
		view = findViewById(R.id.bebasbayar_call_mobile);
		view.setOnClickListener(this);
		WidgetHelper.setProductIdTag(view, contact_mobile, Compat.Html_fromHtml("Handphone: <b>" + contact_mobile + "</b>"));

		String contact_fax = configSession.retrieveMap("prop:conf:contact:center", "fax");
		view = findViewById(R.id.bebasbayar_call_fax);
		view.setOnClickListener(this);
		WidgetHelper.setProductIdTag(view, contact_fax, Compat.Html_fromHtml("Fax: <b>" + contact_fax + "</b>"));

		String contact_email = configSession.retrieveMap("prop:conf:contact:center", "support");
		view = findViewById(R.id.bebasbayar_email_support);
		view.setOnClickListener(this);
		WidgetHelper.setProductIdTag(view, contact_email, Compat.Html_fromHtml("Email Support: <b>" + contact_email + "</b>"));

		// The live-chat entry gets no tag, because onClick launches an activity for it instead of
		// copying anything.
		View view1 = findViewById(R.id.menu_item_live_chat);
		view1.setOnClickListener(this);
	}
}

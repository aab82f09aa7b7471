/*
 * Shows a merchant's mailbox in one RecyclerView under three radio filters: promo mail, info mail
 * and notifications. Checking a filter restyles the buttons and calls loadMailPage(0) or
 * loadNotifications(). Each loader sends a GET through MessageSender and turns the response rows
 * into MailEntity items for its own adapter. The page field is shared state: loadMailPage sets it
 * before sending, and the callbacks read it to pick spinners, to drop stale responses and to roll
 * back a failed page. When the mail adapter reports an item, it is marked read and ChatActivity is
 * opened for it.
 */
package com.bm.sc.bebasbayar.ui.activity.mail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.MailEntity;
import com.bm.sc.bebasbayar.adapter.list.MailAdapter1;
import com.bm.sc.bebasbayar.adapter.list.NotificationAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.MailMessage;
import com.bm.sc.bebasbayar.message.api.NotificationMessage;
import com.bm.sc.bebasbayar.service.BBMailSender;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class NewMailboxActivity extends BaseActivity 
implements RadioGroup.OnCheckedChangeListener, AdapterInvoker<MailEntity>{
	
	/**
	 * Request code passed to Affinity.listen when ChatActivity is opened from adapterResult.
	 */
	protected static final int CHAT_LISTENER_REQUEST_CODE = 47771;
	public MailAdapter1 mailAdapter;
	public NotificationAdapter notificationAdapter;
	public RecyclerView recyclerView;
	public SwipyRefreshLayout swipeRefreshLayout;
	public RadioButton promoButton;
	public RadioButton infoButton;
	public RadioButton notificationButton;
	public RadioGroup filterGroup;
	/**
	 * Zero-based index of the mail page last requested; each page starts at offset page * 20.
	 * loadNotifications never changes it, but its preProcess still reads it.
	 */
	public int page = 0;

	@Override
	public int getLayoutResource() {
		return R.layout.activity_new_mailbox;
	}

	@Override
	public boolean isEligibleForFavorit() {
		return false;
	}

	@Override
	public String getWikiNameSpace() {
		return null;
	}
	
	@Override
	public Activity getInvokerActivity() {
		
		return this;
	}
	
	/**
	 * Does nothing while mailAdapter is loading, whichever filter is checked. Pulling from the
	 * bottom requests the next mail page unless notification is checked.
	 */
	private void onSwipeRefresh(SwipyRefreshLayoutDirection direction){
		
		if(!mailAdapter.isLoading()){
			
			if(direction == SwipyRefreshLayoutDirection.TOP){

				if(notificationButton.isChecked()){

					loadNotifications();

				} else {

					loadMailPage(0);

				}

			} else if(notificationButton.isChecked()) {

				swipeRefreshLayout.setRefreshing(false);

			} else {

				// Bottom pull asks for the next page, for example page 2 becomes page 3 at offset
				// 60.
				loadMailPage(page + 1);

			}
		}
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.filterGroup = (RadioGroup) this.findViewById(R.id.mail_group);
        // The listener is set before the button fields are assigned; onCheckedChanged looks its
        // buttons up with findViewById.
        this.filterGroup.setOnCheckedChangeListener(this);
		this.promoButton = (RadioButton) this.findViewById(R.id.mail_promo);
		this.notificationButton = (RadioButton) this.findViewById(R.id.notification);
		this.infoButton = (RadioButton) this.findViewById(R.id.mail_info);

        LinearLayoutManager layoutManager = new LinearLayoutManager( this,
                LinearLayoutManager.VERTICAL, false );
        layoutManager.setStackFromEnd( false );

        // Neither adapter is attached here: loadMailPage attaches the mail adapter, and the
        // notification callback attaches the other.
        this.mailAdapter = new MailAdapter1(this);
		this.recyclerView = (RecyclerView) findViewById( R.id.mail_recycler_container );
        this.recyclerView.setNestedScrollingEnabled( false );
        this.recyclerView.setLayoutManager(layoutManager);

        this.notificationAdapter = new NotificationAdapter(this);
        
        this.swipeRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.mail_recycler_holder);
        this.swipeRefreshLayout.setOnRefreshListener((direction) -> onSwipeRefresh(direction));
        
        // The first load shows notifications whichever button the layout starts with.
        this.loadNotifications();
        
    }
	
	/**
	 * The read stamp is set on the adapter's own item at position, so position must index
	 * mailAdapter's collection; entity only supplies the ids sent to the service.
	 */
	private void markAsRead(MailEntity entity, int position){
		
        this.mailAdapter.getCollection().get(position).setRead(DateTime.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
        
		this.mailAdapter.notifyItemChanged(position);
		String prevCount = this.appSession.retrieve("prop:app:newmail");

		// An unparseable or missing stored count counts as 0, and the new count never goes below
		// 0: "3" becomes "2", and "0" stays "0".
		int count = Var.toInt(prevCount, 0);

		this.updateNewMailCount(String.valueOf(count > 0 ? count - 1 : 0));

		Intent intent = new Intent(this, BBMailSender.class);
		intent.putExtras(BBMailSender.getReadBundle(entity.getIds()));
		this.startService(intent);

	}
	
	
	/**
	 * Attaches the mail adapter at once, so the list switches before the response arrives.
	 */
	private void loadMailPage(int page){
		
		this.recyclerView.setAdapter(this.mailAdapter);
		
		this.page = page;
		
		String merchantId = this.appSession.retrieve("prop:app:merchantid");
		MailMessage request = new MailMessage(merchantId);
		
		// Promo sends "to=<merchantId>", info sends "from=<merchantId>", and any other checked id
		// sends an empty filter.
		request.setFilter(this.filterGroup.getCheckedRadioButtonId() == R.id.mail_promo
				? "to=" + merchantId
				: this.filterGroup.getCheckedRadioButtonId() == R.id.mail_info
					? "from=" + merchantId : "");
		// Page 0 asks from offset 0; page 3 asks from offset 60.
		request.setOffset(this.page * 20);
		// Captured with the page argument so afterProcess can tell whether the user has moved on.
		final int filterId = this.filterGroup.getCheckedRadioButtonId();
		
		MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, request.getPath());
		messageComposer.setRequest_method("GET");
		messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
		messageComposer.setIs_credential(true);
		messageComposer.setIs_encrypted(false);
		// The progress display is shown only for the first page; later pages use the swipe spinner
		// instead.
		messageComposer.setIs_show_progress(page < 1);
		
		messageComposer.setMessageProcess(new MessageProcess() {
			
			@Override
			public void preProcess() {
				
				// Reads the field, which this method already set to the requested page.
				if(NewMailboxActivity.this.page > 0){
					NewMailboxActivity.this.swipeRefreshLayout.setRefreshing(true);
				} else {
					NewMailboxActivity.this.swipeRefreshLayout.setRefreshing(false);
					NewMailboxActivity.this.mailAdapter.setLoadingState(true);
				}

				NewMailboxActivity.this.recyclerView.setVisibility(View.GONE);
			}
			
			@Override
			public void backgroundProcess(long position, long max, boolean cancelable) {
				
			}
			@SuppressWarnings("unchecked")
            @Override
			public void afterProcess(BaseMessage res) {
				
				// Parsed rows are built even when the response is stale, but are then thrown away.
				MailMessage response = new MailMessage(res);
				// A response is stale once the filter or page has moved on since it was sent.
				boolean stale = filterId != NewMailboxActivity.this.filterGroup.getCheckedRadioButtonId()
						|| page != NewMailboxActivity.this.page;
				
				NewMailboxActivity.this.recyclerView.setVisibility(View.VISIBLE);
				
				if(response.isOK()){
					ArrayList<MailEntity> old = new ArrayList<>();
					
					for(HashMap<String, Object> entry : response.getData()){
						String created = Var.toString(entry.get("created"), "");
						int ids = Var.toInt(entry.get("ids"), 0);
						String from = Var.toString(entry.get("from"), "");
						// The "SC_CS" sender or recipient, in any case, is shown as "CS " followed
						// by the app name.
						if(from.equalsIgnoreCase("SC_CS")) from = "CS " + NewMailboxActivity.this.getString(R.string.app_name);
						String to = Var.toString(entry.get("to"), "");
						if(to.equalsIgnoreCase("SC_CS")) to = "CS " + NewMailboxActivity.this.getString(R.string.app_name);
						MailEntity mail = new MailEntity(ids);
						mail.setId(Var.toInt( entry.get("id") , 0));
						mail.setAttachment(Var.toInt(entry.get("attachment"), 0));
						mail.setContent(Var.toString(entry.get("content"), ""));
						mail.setImage_url(Var.toString(entry.get("image_url"), ""));
						mail.setCreated(created);
						mail.setFrom(from);
						mail.setRead(Var.toString(entry.get("read"), ""));
						mail.setRootId(Var.toInt(entry.get("rootId"), 0));
						mail.setSubject(Var.toString(entry.get("subject"), ""));
						mail.setTo(to);
						mail.setType(Var.toString(entry.get("type"), ""));
						
						old.add(mail);
					}
					
					if(stale){
						// Newer request owns the list.
					} else if(NewMailboxActivity.this.page > 0){
						// Later pages are added through appendUniqueList, while page 0 replaces
						// the whole list.
						NewMailboxActivity.this.mailAdapter.appendUniqueList(old);
					} else {
						NewMailboxActivity.this.mailAdapter.updateList(old);
					}
						
				} else {

					if(stale) {
						// Newer request owns the list.
					} else if(NewMailboxActivity.this.page == 0) {
						// A failed first page clears the list, so no rows from an earlier filter
						// stay on screen.
						NewMailboxActivity.this.mailAdapter.updateList(new ArrayList<MailEntity>());
					} else {
						// A failed later page moves page back, so the next bottom pull asks for
						// the same page again. For example, if page 2 fails, page becomes 1, and
						// the next pull requests 2.
						NewMailboxActivity.this.page = page - 1;
					}

				}
				
				// onSwipeRefresh ignores every pull while mailAdapter is loading. A stale reply
				// that arrives after switching to notifications therefore clears that flag here.
				if(stale && NewMailboxActivity.this.notificationButton.isChecked()){
					NewMailboxActivity.this.mailAdapter.setLoadingState(false);
				}
				
				NewMailboxActivity.this.swipeRefreshLayout.setRefreshing(false);
			}
		});
		
		MessageSender messageSender = new MessageSender(this, messageComposer);
		messageSender.setRequestMessage(request);
		messageSender.execute();
		
	}

	/**
	 * Notifications are not paged, and the progress display is always shown for them.
	 */
	public final void loadNotifications(){
		String merchantId = this.appSession.retrieve("prop:app:merchantid");

		NotificationMessage request = new NotificationMessage(merchantId);

		MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, request.getPath());
		messageComposer.setRequest_method("GET");
		messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
		messageComposer.setIs_credential(true);
		messageComposer.setIs_encrypted(false);
		messageComposer.setIs_show_progress(true);

		messageComposer.setMessageProcess(new MessageProcess() {

			@Override
			public void preProcess() {

				// The branch follows the mail page field, which this method leaves unchanged.
				if(NewMailboxActivity.this.page > 0){
					NewMailboxActivity.this.swipeRefreshLayout.setRefreshing(true);
				} else {
					NewMailboxActivity.this.swipeRefreshLayout.setRefreshing(false);
					NewMailboxActivity.this.notificationAdapter.setLoadingState(true);
				}

				NewMailboxActivity.this.recyclerView.setVisibility(View.GONE);
			}

			@Override
			public void backgroundProcess(long position, long max, boolean cancelable) {

			}
			@SuppressWarnings("unchecked")
			@Override
			public void afterProcess(BaseMessage res) {

				// Swapped only here, and only while no mail filter is checked, so the previous
				// adapter stays attached until the response arrives.
				if(!(NewMailboxActivity.this.promoButton.isChecked() || NewMailboxActivity.this.infoButton.isChecked())){
					// This is the only place the notification adapter is attached.
					NewMailboxActivity.this.recyclerView.setAdapter(NewMailboxActivity.this.notificationAdapter);
				}

				NotificationMessage response = new NotificationMessage(res);

				NewMailboxActivity.this.recyclerView.setVisibility(View.VISIBLE);

				if(response.isOK()){
					ArrayList<MailEntity> old = new ArrayList<>();

					// Notification rows use "time" for the created stamp and "mid" for the root
					// id, where mail rows use "created" and "rootId".
					for(HashMap<String, Object> entry : response.getData()){
						int ids = Var.toInt(entry.get("ids"), 0);
						MailEntity mail = new MailEntity(ids);
						mail.setCreated(Var.toString(entry.get("time"), ""));
						mail.setId(Var.toInt( entry.get("id") , 0));
						mail.setRootId(Var.toInt(entry.get("mid"), 0));
						mail.setContent(Var.toString(entry.get("content"), ""));
						mail.setSubject(Var.toString(entry.get("subject"), ""));
						String from = Var.toString(entry.get("from"), "");

						if(from.equalsIgnoreCase("SC_CS"))
							from = "CS " + NewMailboxActivity.this.getString(R.string.app_name);

						String to = Var.toString(entry.get("to"), "");

						if(to.equalsIgnoreCase("SC_CS"))
							to = "CS " + NewMailboxActivity.this.getString(R.string.app_name);

						mail.setAttachment(Var.toInt(entry.get("attachment"), 0));
						mail.setImage_url(Var.toString(entry.get("image_url"), ""));
						mail.setFrom(from);
						mail.setRead(Var.toString(entry.get("read"), ""));
						mail.setTo(to);
						mail.setType(Var.toString(entry.get("type"), ""));

						old.add(mail);
					}

					NewMailboxActivity.this.notificationAdapter.updateList(old);
				} else {

					// On failure the list is cleared only while the mail page field is 0;
					// otherwise the previous notifications stay.
					if(NewMailboxActivity.this.page == 0) {
						NewMailboxActivity.this.notificationAdapter.updateList(new ArrayList<MailEntity>());
					}

				}

				NewMailboxActivity.this.swipeRefreshLayout.setRefreshing(false);
			}
		});

		MessageSender messageSender = new MessageSender(this, messageComposer);
		messageSender.setRequestMessage(request);
		messageSender.execute();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Both typefaces are loaded from assets on every change of filter.
		Typeface font_bold = Typeface.createFromAsset(
                this.getAssets(),
                this.getString(R.string.font_bold)
        );
        Typeface non_bold = Typeface.createFromAsset(
                this.getAssets(),
               	this.getString(R.string.font_reguler)
        );
		// The checked button gets white, bold text and the other two get DoveGray, normal text
		// before its list is loaded.
		if(checkedId == R.id.mail_promo){
			group.check(R.id.mail_promo);
			((RadioButton)findViewById(R.id.mail_promo)).setTextColor(this.getResources().getColor(R.color.White));
			((RadioButton)findViewById(R.id.mail_info)).setTextColor(this.getResources().getColor(R.color.DoveGray));
			((RadioButton)findViewById(R.id.mail_promo)).setTypeface(font_bold, Typeface.BOLD);
			((RadioButton)findViewById(R.id.mail_info)).setTypeface(non_bold, Typeface.NORMAL);
			((RadioButton)findViewById(R.id.notification)).setTextColor(this.getResources().getColor(R.color.DoveGray));
			((RadioButton)findViewById(R.id.notification)).setTypeface(non_bold, Typeface.NORMAL);
			this.loadMailPage(0);
		} else if(checkedId == R.id.mail_info){
			group.check(R.id.mail_info);
			((RadioButton)findViewById(R.id.mail_promo)).setTextColor(this.getResources().getColor( R.color.DoveGray));
			((RadioButton)findViewById(R.id.mail_info)).setTextColor(this.getResources().getColor( R.color.White));
			((RadioButton)findViewById(R.id.mail_promo)).setTypeface(non_bold, Typeface.NORMAL);
			((RadioButton)findViewById(R.id.mail_info)).setTypeface(font_bold, Typeface.BOLD);
			((RadioButton)findViewById(R.id.notification)).setTextColor(this.getResources().getColor(R.color.DoveGray));
			((RadioButton)findViewById(R.id.notification)).setTypeface(non_bold, Typeface.NORMAL);
			this.loadMailPage(0);
		} else if(checkedId == R.id.notification){
			group.check( R.id.notification );
			((RadioButton)findViewById(R.id.mail_promo)).setTextColor(this.getResources().getColor( R.color.DoveGray));
			((RadioButton)findViewById(R.id.mail_info)).setTextColor(this.getResources().getColor( R.color.DoveGray));
			((RadioButton)findViewById(R.id.mail_promo)).setTypeface(non_bold, Typeface.NORMAL);
			((RadioButton)findViewById(R.id.mail_info)).setTypeface(non_bold, Typeface.NORMAL);
			((RadioButton)findViewById(R.id.notification)).setTextColor(this.getResources().getColor( R.color.White));
			((RadioButton)findViewById(R.id.notification)).setTypeface(font_bold, Typeface.BOLD);
			// Choosing notifications refetches them and leaves page as it was.
			this.loadNotifications();
		}
	}

	/**
	 * tag is used as the item's position in the mail adapter.
	 */
	@Override
	public void adapterResult(BaseAdapter baseAdapter, MailEntity item, int tag) {
		
		// Does nothing while notifications are checked or when the item is null.
		if((this.promoButton.isChecked() || this.infoButton.isChecked()) && item != null){
			// Any exception from markAsRead is swallowed, so the chat still opens.
			try{
				this.markAsRead(item, tag);
			} catch(Exception e){ 
			}
	      	// The chat bundle carries the item's ids, id and root id, plus the checked filter's
	      	// button id.
	      	Affinity.listen( this, ChatActivity.class, CHAT_LISTENER_REQUEST_CODE, ChatActivity.composeBundle( item
                    .getIds(),
                    item.getId(),
					item.getRootId(),
					this.filterGroup.getCheckedRadioButtonId() ) );
		}
		
	}

}

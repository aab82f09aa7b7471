/*
 * Shows one user's mail as a paged list fetched from the API, with the radio group choosing
 * between inbox, sent and trash and a swipe layout that reloads the first page or fetches the next
 * one. loadPage sends a MailMessage filtered by the checked tab at 20 entries per page, and its
 * callback turns each returned map into a MailEntity, inserting date separator entries, then
 * replaces or extends the adapter's list and attaches a fresh swipe helper. Swiping, tapping and
 * the bulk bar change the adapter's collection first and then start BBMailSender with the affected
 * ids. Subclasses supply the compose activity and a mail type id.
 */
package com.bm.sc.bebasbayar.ui.activity.mail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntegerRes;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.MailEntity;
import com.bm.sc.bebasbayar.adapter.list.MailAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.MailMessage;
import com.bm.sc.bebasbayar.service.BBMailSender;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

public abstract class MailboxActivity extends BaseActivity implements AdapterInvoker<MailEntity>, RadioGroup.OnCheckedChangeListener
{
    /**
     * The checked id here picks the API filter, the adapter mode, whether swiping is allowed,
     * which delete bundle bulk delete sends and whether the bulk read button shows.
     */
    protected RadioGroup mail_group;
    /**
     * Header text that the scroll listener set up in onCreate rewrites to the date of the first
     * visible mail.
     */
    protected TextView mail_sticky_date;
    /**
     * Pulling from the top reloads page 0; pulling from the other direction fetches the next page.
     */
    protected SwipyRefreshLayout mail_swipe;
    protected MailAdapter mail_adapter;
    public RecyclerView recycler;

    /**
     * Zero-based page that loadPage turns into an API offset of current_page * 20; a failed load
     * of a later page moves it back by one.
     */
    protected int current_page = 0;

    protected static final int MAIL_ADD_REQUEST_CODE = 40001;
    protected static final int CHAT_LISTENER_REQUEST_CODE = 47771;

    public FloatingActionButton composeFab;
    /**
     * Set when the adapter reports a null entity and cleared by the bulk close button; while true,
     * newly loaded entries start unmarked and back press closes the bulk bar instead of leaving.
     */
    public boolean bulkMode = false;

    /**
     * Replaced after every successful load, with the previous helper detached first so at most one
     * helper stays attached to the recycler.
     */
    public ItemTouchHelper touchHelper;

    /**
     * The returned name is compared with "notification" and "broadcast" in onCreate and on bulk
     * close to decide whether the tab group is shown, so an override changes that visibility.
     */
    @Override
    public String getClassSimpleName()
    {
        return "mailbox";
    }

    /**
     * Returning null hides the compose button and makes its click do nothing.
     */
    public abstract Class<? extends BaseActivity> getAddMailActivity();

    @IntegerRes
    public abstract int getMailTypeId();

    @Override
    public Activity getInvokerActivity()
    {
        return this;
    }

    @Override
    public boolean isEligibleForFavorit()
    {
        return true;
    }

    @Override
    public String getWikiNameSpace()
    {
        return null;
    }

    /**
     * The isLoading guard stops a second request from starting while one is still in flight.
     */
    private void loadForDirection(SwipyRefreshLayoutDirection direction)
    {
        if (!mail_adapter.isLoading())
        {
            if (direction == SwipyRefreshLayoutDirection.TOP)
            {
                loadPage(0);
            }
            else
            {
                loadPage(current_page + 1);
            }
        }
    }

    /**
     * The entity is removed from the collection and the row animated out before the service call,
     * so the list changes at once whatever the server does; the position must be a valid index or
     * remove throws.
     */
    public final void deleteMail(int position)
    {
        MailEntity entity = mail_adapter.getCollection().remove(position);

        mail_adapter.notifyItemRemoved(position);

        Intent intent = new Intent(this, BBMailSender.class);
        intent.putExtras(BBMailSender.getDeleteBundle(entity.getIds()));

        startService(intent);
    }

    public final ItemTouchHelper createSwipeHelper()
    {
        // Drag flags are 0 and swipe flags are START and END, so rows can only be swiped, never
        // reordered.
        ItemTouchHelper.SimpleCallback  callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START | ItemTouchHelper.END) {

            // Each of the four drawing hooks hands the holder's swipable inner view to the default
            // UI util instead of the whole row, so only that view slides while the rest of the row
            // stays put.
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState)
            {
                if (viewHolder != null)
                {
                    final View view = ((MailAdapter.MailHolder) viewHolder).getSwipableView();
                    getDefaultUIUtil().onSelected(view);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
            {
                final View view = ((MailAdapter.MailHolder) viewHolder).getSwipableView();
                getDefaultUIUtil().clearView(view);
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
            {
                final View view = ((MailAdapter.MailHolder) viewHolder).getSwipableView();
                getDefaultUIUtil().onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
            {
                final View view = ((MailAdapter.MailHolder) viewHolder).getSwipableView();
                getDefaultUIUtil().onDrawOver(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
            }

            // Holders that are not MailHolder get no movement flags, which keeps separator and
            // other rows from being swiped.
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
            {
                if (viewHolder instanceof MailAdapter.MailHolder)
                {
                    return makeMovementFlags(0, getSwipeDirs(recyclerView, viewHolder));
                }

                return 0;
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
            {
                if (mail_group.getCheckedRadioButtonId() == R.id.mail_trash)
                {
                    return 0;
                }

                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder1)
            {
                return false;
            }

            // A refused confirmation rebinds the row through notifyItemChanged, which brings the
            // swiped card back into place; an accepted one deletes the mail at that position.
            public final void confirmSwipe(final int adapterPosition, int x, Boolean confirmed)
            {
                // reset swipe card due to canceling
                if (confirmed)
                {
                    removeMailAt(MailboxActivity.this, adapterPosition);
                }
                else
                {
                    mail_adapter.notifyItemChanged(adapterPosition);
                }
            }

            // The adapter position is read before the dialog opens and reused in its callback, so
            // it refers to the row as it was when the swipe ended.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
            {
                final MailAdapter.MailHolder holder = (MailAdapter.MailHolder) viewHolder;
                int adapterPosition = holder.getAdapterPosition();

                // The holder records true for a START swipe and false for an END swipe.
                holder.setSwipeDir(direction == ItemTouchHelper.START);

                // An END swipe needs a confirmation before deleting, while a START swipe marks the
                // mail read straight away.
                if (direction == ItemTouchHelper.END)
                {
                    Affinity.confirm(MailboxActivity.this, getString(R.string.title_confirm), getString(R.string.mail_confirm_deletion), (x, confirmed) -> confirmSwipe(adapterPosition, x, confirmed));
                }
                else
                {
                    MailboxActivity.markReadAt(MailboxActivity.this, mail_adapter.getCollection().get(adapterPosition), adapterPosition);
                }
            }
        };

        return new ItemTouchHelper(callback);
    }

    /**
     * Runs as the bulk confirmation callback; nothing happens when confirmed is false. The raw
     * list is read as MailEntityIndexed items.
     */
    public final void applyBulkAction(ArrayList list, final boolean deleteMode, int param, Boolean confirmed)
    {
        if (confirmed)
        {
            ArrayList<Integer> mail_ids = new ArrayList<>();

            for (MailAdapter.MailEntityIndexed entityIndexed : (ArrayList<MailAdapter.MailEntityIndexed>) list)
            {
                mail_ids.add(entityIndexed.getMailEntity().getIds());

                // Deletion removes by entity object, while marking read looks the entry up by the
                // index stored with it, so that index has to still match the collection.
                if (deleteMode)
                {
                    mail_adapter.getCollection().remove(entityIndexed.getMailEntity());
                }
                else
                {
                    mail_adapter.getCollection().get(entityIndexed.getIndex())
                            .setRead(DateTime.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
                }
            }

            // A single full refresh follows the loop, since removals shift positions and per-item
            // notifications would go stale.
            mail_adapter.notifyDataSetChanged();

            Intent intent = new Intent(this, BBMailSender.class);

            // Bulk delete sends the delete-all bundle from the trash tab and the purge-all bundle
            // from any other tab; bulk read always sends the read-all bundle.
            if (deleteMode)
            {
                if (mail_group.getCheckedRadioButtonId() == R.id.mail_trash)
                    intent.putExtras(BBMailSender.getDeleteAllBundle(mail_ids));
                else
                    intent.putExtras(BBMailSender.getPurgeAllBundle(mail_ids));
            }
            else
            {
                intent.putExtras(BBMailSender.getReadAllBundle(mail_ids));
            }

            startService(intent);
        }
    }

    /**
     * The read timestamp is set on the collection entry at position, and the ids sent to the
     * service come from the entity argument, so both should be the same mail.
     */
    public final void markAsRead(final MailEntity entity, final int position)
    {
        mail_adapter.getCollection().get(position)
                .setRead(DateTime.format(new Date(), "yyyy-MM-dd HH:mm:ss"));

        mail_adapter.notifyItemChanged(position);

        // The stored new-mail counter is lowered by one with a floor of zero: 3 becomes "2", while
        // 0 or a missing value becomes "0".
        int mail_new = Var.toInt(appSession.retrieve("prop:app:newmail"), 0);

        updateNewMailCount(String.valueOf((mail_new > 0 ? mail_new-1 : 0)));

        Intent intent = new Intent(this, BBMailSender.class);
        intent.putExtras(BBMailSender.getReadBundle(entity.getIds()));

        startService(intent);
    }

    /**
     * Every call forgets the earlier page state, because current_page is overwritten before the
     * request and the callback decides between append and replace from it.
     */
    public final void loadPage(int page)
    {
        setComposeVisibility(View.VISIBLE);
        current_page = page;

        String merchant_id = appSession.retrieve("prop:app:merchantid");

        MailMessage message = new MailMessage(merchant_id);

        // The filter depends on the tab: inbox asks for "to=<merchant id>", sent for
        // "from=<merchant id>", and any other tab for deleted entries trashed by this merchant.
        String filter = mail_group.getCheckedRadioButtonId() == R.id.mail_inbox ? "to=" + merchant_id :
                mail_group.getCheckedRadioButtonId() == R.id.mail_sent ? "from=" + merchant_id :
                        "deleted=notnull,trash=" + merchant_id;

        message.setFilter(filter);
        // Pages are 20 entries long, so page 2 asks for offset 40.
        message.setOffset(current_page * 20);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, message.getPath());

        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_credential(true);
        composer.setIs_encrypted(false);
        // Only the first page shows the progress dialog; later pages rely on the swipe spinner.
        composer.setIs_show_progress(page < 1);
        composer.setMessageProcess(new MessageProcess()
        {
            @Override
            public void preProcess()
            {
                // A later page keeps the swipe spinner running, while the first page stops it and
                // puts the adapter into its loading state; the list is hidden in both cases until
                // the response arrives.
                if (current_page > 0) mail_swipe.setRefreshing(true);
                else
                {
                    mail_swipe.setRefreshing(false);

                    mail_adapter.setLoadingState(true);
                }
                getRecycler(MailboxActivity.this).setVisibility(View.GONE);
            }

            @Override
            public void afterProcess(BaseMessage entity)
            {
                MailMessage message = new MailMessage(entity);

                getRecycler(MailboxActivity.this).setVisibility(View.VISIBLE);

                if (message.isOK())
                {
                    ArrayList<HashMap<String, Object>> data = message.getData();
                    ArrayList<MailEntity> list = new ArrayList<>();

                    // today starts at last midnight and is then set to the day of each processed
                    // mail, so a separator goes in front of any mail dated before the day of the
                    // mail just above it. With mails at 10th 09:00, 10th 08:00 and 9th 20:00, only
                    // the third gets a separator, carrying the 9th's created value. The first mail
                    // never gets one.
                    Date today = DateTime.getLastMidnight();
                    boolean first_index = true;

                    for (HashMap<String, Object> map : data)
                    {
                        String created = Var.toString(map.get("created"), "");
                        Date mail_date = DateTime.parse(created, "yyyy-MM-dd HH:mm:ss");

                        if (!first_index && DateTime.isBeforeDay(mail_date, today))
                        {
                            // put sticky date
                            MailEntity mwrapper = new MailEntity(0);
                            // State 99 marks a separator entry; the scroll listener skips entries
                            // with this state, and its id of 0 belongs to no mail.
                            mwrapper.setState((byte) 99);
                            mwrapper.setCreated(created);
                            list.add(mwrapper);
                        }

                        today = DateTime.clearTime(mail_date);

                        int ids = Var.toInt(map.get("ids"), 0);
                        int id = Var.toInt(map.get("id"), 0);
                        int attachment = Var.toInt(map.get("attachment"), 0);

                        String content = Var.toString(map.get("content"), "");
                        String image_url = Var.toString(map.get("image_url"), "");
                        String from = Var.toString(map.get("from"), "");

                        // The customer service sender and receiver code is shown as "CS " plus the
                        // app name instead of the raw code.
                        if (from.equalsIgnoreCase("SC_CS"))
                            from = "CS " + getString(R.string.app_name);

                        String read = Var.toString(map.get("read"), "");
                        int rootId = Var.toInt(map.get("rootId"), 0);
                        String subject = Var.toString(map.get("subject"), "");
                        String receiver = Var.toString(map.get("to"), "");

                        if (receiver.equalsIgnoreCase("SC_CS"))
                            receiver = "CS " + getString(R.string.app_name);

                        String type = Var.toString(map.get("type"), "");

                        MailEntity wrapper = new MailEntity(ids);
                        wrapper.setId(id);
                        wrapper.setAttachment(attachment);
                        wrapper.setContent(content);
                        wrapper.setImage_url(image_url);
                        wrapper.setCreated(created);
                        wrapper.setFrom(from);
                        wrapper.setRead(read);
                        wrapper.setRootId(rootId);
                        wrapper.setSubject(subject);
                        wrapper.setTo(receiver);
                        wrapper.setType(type);

                        // While bulk mode is on, new entries start with state -1 so they appear as
                        // unmarked selectable rows.
                        if (isBulkMode(MailboxActivity.this))
                        {
                            wrapper.setState((byte) -1);
                        }

                        list.add(wrapper);

                        first_index = false;
                    }

                    // The toast reports shown of total capped by the total: with 35 mails, page 0
                    // shows 20 of 35 and page 1 shows min(40, 35) = 35 of 35.
                    int upper_bound = (current_page + 1) * 20;

                    mail_adapter.setMode(mail_group.getCheckedRadioButtonId());
                    Affinity.toast(MailboxActivity.this, "<b>" + Math.min(upper_bound, message.getTotal()) + "</b> dari <b>" + message.getTotal() + "</b> pesan", Toast.LENGTH_SHORT);

                    // A later page is appended through appendUniqueList and the list scrolls to
                    // its last item; page 0 replaces the whole list.
                    if (current_page > 0)
                    {
                        mail_adapter.appendUniqueList(list);
                        RecyclerView.LayoutManager layoutManager = getRecycler(MailboxActivity.this).getLayoutManager();
                        Objects.requireNonNull(layoutManager);
                        layoutManager.scrollToPosition(getRecycler(MailboxActivity.this).getLayoutManager().getItemCount()-1);
                    }
                    else
                        mail_adapter.updateList(list);

                    if (getTouchHelper(MailboxActivity.this) != null)
                        getTouchHelper(MailboxActivity.this).attachToRecyclerView(null);
                    setTouchHelper(MailboxActivity.this, createTouchHelper(MailboxActivity.this));
                    getTouchHelper(MailboxActivity.this).attachToRecyclerView(getRecycler(MailboxActivity.this));
                }
                else
                {
                    // On failure the first page empties the list, while a later page moves
                    // current_page back so the next pull asks for the same page again; the swipe
                    // helper is detached in both cases.
                    if (current_page == 0)
                    {
                        // clear list
                        mail_adapter.setMode(mail_group.getCheckedRadioButtonId());
                        mail_adapter.updateList(new ArrayList<>());

                        if (getTouchHelper(MailboxActivity.this) != null)
                            getTouchHelper(MailboxActivity.this).attachToRecyclerView(null);
                    }
                    else
                    {
                        current_page = current_page - 1;
                        if (getTouchHelper(MailboxActivity.this) != null)
                            getTouchHelper(MailboxActivity.this).attachToRecyclerView(null);
                    }
                }

                // The spinner is stopped after both success and failure, ending the refresh
                // started in preProcess.
                mail_swipe.setRefreshing(false);
            }

            @Override
            public void backgroundProcess(long read_length, long read_total, boolean complete)
            {

            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Without a compose activity the button stays hidden even when VISIBLE is requested.
     */
    public final void setComposeVisibility(int visibility)
    {
        if (getAddMailActivity() != null) composeFab.setVisibility(visibility);
        else composeFab.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // After a successful compose the sent tab is selected so the new mail can be seen; when
        // this changes the tab, onCheckedChanged also calls loadPage(0), so a load starts there as
        // well as here.
        if (requestCode == MAIL_ADD_REQUEST_CODE && resultCode == RESULT_OK)
        {
            if (mail_group.getCheckedRadioButtonId() != R.id.mail_sent)
                mail_group.check(R.id.mail_sent);

            loadPage(0);
        }
        else if (requestCode == CHAT_LISTENER_REQUEST_CODE && resultCode == RESULT_OK)
        {
            loadPage(0);
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.activity_mailbox;
    }

    @Override
    public void onBackPressed()
    {
        // In bulk mode back press acts like the bulk close button, leaving bulk mode instead of
        // the screen.
        if (bulkMode)
        {
            findViewById(R.id.mail_bulk_close).performClick();
        }
        else
            super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // Both typefaces are loaded from assets on every tab change.
        Typeface tf_bold = Typeface.createFromAsset(getAssets(), getString(R.string.font_bold));
        Typeface tf_reguler = Typeface.createFromAsset(getAssets(), getString(R.string.font_reguler));

        // Only the inbox id highlights the inbox button; any other id, trash included, highlights
        // the sent button.
        if (checkedId == R.id.mail_inbox)
        {
            ((RadioButton)findViewById(R.id.mail_inbox)).setTextColor(getResources().getColor(R.color.White));
            ((RadioButton)findViewById(R.id.mail_inbox)).setTypeface(tf_bold, Typeface.BOLD);

            ((RadioButton)findViewById(R.id.mail_sent)).setTextColor(getResources().getColor(R.color.DoveGray));
            ((RadioButton)findViewById(R.id.mail_sent)).setTypeface(tf_reguler, Typeface.NORMAL);
        }
        else
        {
            ((RadioButton)findViewById(R.id.mail_inbox)).setTextColor(getResources().getColor(R.color.DoveGray));
            ((RadioButton)findViewById(R.id.mail_inbox)).setTypeface(tf_reguler, Typeface.NORMAL);

            ((RadioButton)findViewById(R.id.mail_sent)).setTextColor(getResources().getColor(R.color.White));
            ((RadioButton)findViewById(R.id.mail_sent)).setTypeface(tf_bold, Typeface.BOLD);
        }

        // Every tab change reloads from page 0 with the new filter.
        loadPage(0);
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.mail_compose_fab)
        {
            Class<? extends BaseActivity> clazz = getAddMailActivity();

            if (clazz != null)
            {
                Affinity.listen(this, clazz, MAIL_ADD_REQUEST_CODE);
            }
        }
        else if (v.getId() == R.id.mail_bulk_close)
        {
            // Closing bulk mode clears every mark through toggleMarking(0) and brings the tab
            // group back unless the screen name is "notification".
            bulkMode = false;
            setComposeVisibility(View.VISIBLE);
            mail_adapter.toggleMarking((byte) 0);

            if (getClassSimpleName().equalsIgnoreCase("notification"))
                mail_group.setVisibility(View.GONE);
            else
                mail_group.setVisibility(View.VISIBLE);

            findViewById(R.id.mail_bulk).setVisibility(View.GONE);
        }
        else if (v.getId() == R.id.mail_bulk_select_all || v.getId() == R.id.mail_bulk_select_none)
        {
            // Select all marks every row with 1 and select none with -1.
            mail_adapter.toggleMarking(v.getId() == R.id.mail_bulk_select_all ? (byte) 1 : (byte)-1);
        }
        else if (v.getId() == R.id.mail_bulk_read || v.getId() == R.id.mail_bulk_delete)
        {
            final ArrayList mark_items = mail_adapter.getChecked();
            // The checked list is captured now and passed to the confirmation callback, so rows
            // checked while the dialog is open are not included.
            final boolean delete_mode = v.getId() == R.id.mail_bulk_delete ? true : false;

            // With nothing checked, an info message asks the user to tick the messages to delete
            // or mark instead of opening the dialog.
            if (mark_items.size() > 0)
            {
                Affinity.confirm(this, getString(R.string.title_confirm), getString(delete_mode ? R.string.mail_bulk_delete_confirm : R.string.mail_bulk_read_confirm), (param, confirmed) -> applyBulkAction(mark_items, delete_mode, param, confirmed));
            }
            else Affinity.info(this, false, "Silakan centang pesan yang akan Anda hapus/tandai!");
        }
        else super.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The views, listeners and adapter must all be set before the final loadPage(0), since
        // loadPage and its callbacks read the tab group, swipe layout, adapter and recycler.
        super.onCreate(savedInstanceState);

        mail_sticky_date = (TextView) findViewById(R.id.mail_sticky_date);

        composeFab = (FloatingActionButton) findViewById(R.id.mail_compose_fab);

        composeFab.setOnClickListener(this);

        mail_group = (RadioGroup) findViewById(R.id.mail_group);

        mail_group.setOnCheckedChangeListener(this);

        mail_adapter = new MailAdapter(this);
        mail_swipe = (SwipyRefreshLayout) findViewById(R.id.mail_recycler_holder);
        mail_swipe.setOnRefreshListener(direction -> loadForDirection(direction));

        // The "mailbox" name matches neither branch, so the layout's own visibility for the group
        // applies.
        if (getClassSimpleName().equalsIgnoreCase("notification"))
            mail_group.setVisibility(View.GONE);
        else if (getClassSimpleName().equalsIgnoreCase("broadcast"))
            mail_group.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setStackFromEnd(false);

        recycler = (RecyclerView) findViewById(R.id.mail_recycler_container);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(mail_adapter);

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();

                // Only real mails set the header: negative positions, positions past the adapter's
                // organic item count and separator entries with state 99 are skipped.
                if (firstVisiblePosition >= 0 && firstVisiblePosition < mail_adapter.getOrganicItemCount() && mail_adapter.getItem(firstVisiblePosition).getState() != 99)
                {
                    String created = mail_adapter.getItem(firstVisiblePosition).getCreated();
                    Date mail_date = DateTime.parse(created, "yyyy-MM-dd HH:mm:ss");

                    // The header says today, yesterday when diffDate gives -1, or otherwise the
                    // full date as "dd MMMM yyyy".
                    if (DateTime.isToday(mail_date))
                    {
                        mail_sticky_date.setText(R.string.mail_today);
                    }
                    else if (DateTime.diffDate(mail_date, Calendar.getInstance().getTime()) == -1)
                    {
                        mail_sticky_date.setText(R.string.mail_yesterday);
                    }
                    else
                    {
                        mail_sticky_date.setText(DateTime.format(mail_date, "dd MMMM yyyy"));
                    }

                }
            }
        });

        findViewById(R.id.mail_bulk_close).setOnClickListener(this);
        findViewById(R.id.mail_bulk_read).setOnClickListener(this);
        findViewById(R.id.mail_bulk_delete).setOnClickListener(this);
        findViewById(R.id.mail_bulk_select_all).setOnClickListener(this);
        findViewById(R.id.mail_bulk_select_none).setOnClickListener(this);

        loadPage(0);
    }

    /**
     * A null entity is the adapter's signal to enter bulk mode. A non-null entity in state 1 or -1
     * has its mark flipped, and one in any other state is marked read and opened in ChatActivity
     * with its ids, id, root id and the current tab.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, MailEntity entity, int position)
    {
        if (entity != null)
        {
            if (entity.getState() == 1)
            {
                entity.setState((byte) -1);
                adapter.notifyItemChanged(position);
            }
            else if (entity.getState() == -1)
            {
                entity.setState((byte) 1);
                adapter.notifyItemChanged(position);
            }
            else
            {
                markAsRead(entity, position);

                Affinity.listen(this, ChatActivity.class, CHAT_LISTENER_REQUEST_CODE, ChatActivity.composeBundle(entity.getIds(), entity.getId(), entity.getRootId(), mail_group.getCheckedRadioButtonId()));
            }
        }
        else
        {
            bulkMode = true;
            setComposeVisibility(View.GONE);
            mail_group.setVisibility(View.GONE);
            findViewById(R.id.mail_bulk).setVisibility(View.VISIBLE);
            // The bulk read button shows only in the inbox, and INVISIBLE keeps its space in the
            // bar in the other tabs.
            findViewById(R.id.mail_bulk_read).setVisibility(mail_group.getCheckedRadioButtonId() == R.id.mail_inbox ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * These static helpers give the anonymous callback and message process classes access to the
     * activity's recycler, swipe helper, bulk flag and mail actions through an explicit instance.
     */
    public static RecyclerView getRecycler(final MailboxActivity that)
    {
        return that.recycler;
    }

    public static ItemTouchHelper createTouchHelper(final MailboxActivity that)
    {
        return that.createSwipeHelper();
    }

    public static void markReadAt(final MailboxActivity that, MailEntity model, int position)
    {
        that.markAsRead(model, position);
    }

    public static boolean isBulkMode(final MailboxActivity that)
    {
        return that.bulkMode;
    }

    public static ItemTouchHelper getTouchHelper(final MailboxActivity that)
    {
        return that.touchHelper;
    }

    public static void setTouchHelper(final MailboxActivity that, ItemTouchHelper helper)
    {
        that.touchHelper = helper;
    }

    public static void removeMailAt(final MailboxActivity that, int position)
    {
        that.deleteMail(position);
    }
}

/*
 * Backs a navigation drawer's ExpandableListView with menu groups and their child items, and can
 * place a caller-supplied header view at group position 0, which shifts every data lookup down by
 * one. getGroupView and getChildView inflate fresh rows and bind each row's icon, enabled state
 * and new-item marker. They also store positions as view tags, which onClick reads back to
 * navigate, show dialogs, open URLs or toggle expansion. Two groups carry switches: one for
 * fingerprint login, backed by AppSession and the listener, and one for the PIN-on-transaction
 * setting, which opens a confirmation sheet and then the OTP screen. Actions the adapter does not
 * perform itself, such as logout, lock and PIN change, go to the OnExpandableMenu listener.
 */
package com.bm.sc.bebasbayar.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.MenuGroupEntity;
import com.bm.sc.bebasbayar.adapter.entity.MenuListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.auth.AuthOtpActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.ViewTagger;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

/**
 * Acts as its own click listener for both group and child rows; onClick tells them apart by the
 * tapped view's id.
 */
public class ExpandableDrawerAdapter extends BaseExpandableListAdapter implements View.OnClickListener {
    public final String TAG = ExpandableDrawerAdapter.class.getSimpleName();
    /**
     * Optional view shown as group 0; while it is non-null, each position the list passes in is
     * one past the matching index in _listDataHeader.
     */
    protected View header = null;
    private final LayoutInflater inflater;
    private final Activity activity;
    /**
     * Tint applied to the icons of disabled items and groups.
     */
    private final int disabledColor;
    /**
     * Stored by reference from the constructor, so updateList clears and refills the same list
     * object the caller passed in.
     */
    public final ArrayList<MenuGroupEntity> _listDataHeader; // header titles
    private final FragmentManager fragmentManager;
    /**
     * Background for an expanded group that has children; every other group row gets the plain
     * background colour.
     */
    private final Drawable leftBorder;
    private final Drawable backgroundDrawable;

    //Custom Listener
    private final OnExpandableMenu listener;

    //Session
    private final AppSession session;

    public ExpandableDrawerAdapter(Activity activity, ArrayList<MenuGroupEntity> param, FragmentManager fragmentManager, OnExpandableMenu listener) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this._listDataHeader = param;
        this.disabledColor = ResourcesCompat.getColor(activity.getResources(), R.color.colorDisable, null);
        this.leftBorder = AppCompatResources.getDrawable(activity, R.drawable.sidebar_left_border_cyan);
        // A single ColorDrawable instance is shared as the background of every collapsed or
        // childless group row.
        this.backgroundDrawable = new ColorDrawable(ResourcesCompat.getColor(activity.getResources(), R.color.colorBackground, null));
        this.listener = listener;

        //App Session
        this.session = new AppSession(activity);
        new ConfigSession(activity);

    }

    /**
     * Set header view
     */
    public void setHeader(View param) {
        // Adding or removing the header shifts every group position by one, so the whole list is
        // refreshed to rebind all rows.
        this.header = param;
        notifyDataSetChanged();
    }

    /**
     * Update Data List
     */
    public void updateList(ArrayList<MenuGroupEntity> param) {
        // param must be a different list from _listDataHeader: clear runs first, so passing the
        // same list would leave it empty.
        this._listDataHeader.clear();
        this._listDataHeader.addAll(param);
        notifyDataSetChanged();
    }

    private int toDataPosition(int position) {
        // Example: with a header, adapter group 3 maps to list index 2; without one it stays 3.
        // With a header, position 0 is the header itself and is handled before any data lookup in
        // getGroupView.
        return header != null ? position - 1 : position;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // groupPosition is the adapter position, including the header slot; callers of getChild
        // handle a null result.
        int headerPosition = toDataPosition(groupPosition);
        MenuGroupEntity headerItem = this._listDataHeader.get(headerPosition);
        return headerItem.getItem(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are plain positions; because hasStableIds returns false, the list does not
        // rely on them across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so tags and listeners
        // from an earlier binding never carry over.
        View view = inflater.inflate(R.layout.component_drawer_list_item, null);
        if (view != null) {
            MenuListEntity item = (MenuListEntity) getChild(groupPosition, childPosition);

            View container = view.findViewById(R.ViewIds.drawer_list_item_root);

            if (item != null) {
                View indicator = view.findViewById(R.ViewIds.drawer_list_new_item);
                indicator.setVisibility(item.is_new() ? View.VISIBLE : View.GONE);

                ImageView icon = view.findViewById(R.ViewIds.drawer_list_item_icon);

                // A non-empty URL is loaded through Glide at 128x128 with full disk caching. The
                // local resource shows while loading and a fixed drawable shows on failure. A null
                // or empty URL uses the local resource directly.
                if (item.getUrlIconMenuSideBar() != null) {
                    if (!item.getUrlIconMenuSideBar().equals("")) {
                        Glide.with(activity.getApplicationContext())
                                .load(item.getUrlIconMenuSideBar())
                                .apply(new RequestOptions().override(128,128).
                                        diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .placeholder(item.getResId())
                                        .error(R.drawable.img_powered_by_sc)
                                )
                                .into(icon);
                    } else {
                        icon.setImageResource(item.getResId());
                    }
                } else {
                    icon.setImageResource(item.getResId());
                }

                // Disabled items are tinted with disabledColor; enabled ones have any earlier tint
                // cleared.
                if (item.isEnabled()) icon.setColorFilter(null);
                else icon.setColorFilter(disabledColor);

                //Text
                TextView title = view.findViewById(R.ViewIds.drawer_list_item);
                title.setText(item.getTitle());
                // Kept unfocusable so the text does not take focus away from the row.
                title.setFocusable(false);

                /**
                 * Auto Expand List Indicator
                 */
                if (item.getActivity() != null) {
                    // Class names are compared so that the group holding the current screen's menu
                    // item expands whenever that child is bound; the expand happens as a side
                    // effect of binding.
                    String typeA = activity.getClass().getName();
                    String typeB = item.getActivity().getName();

                    if (parent instanceof ExpandableListView && typeA.equals(typeB)) {
                        ((ExpandableListView) parent).expandGroup(groupPosition);
                    }
                }

                // Enabled rows store their adapter group and child positions on the container for
                // onClick. Disabled rows lose the tags and the listener and are drawn at half
                // opacity, so taps on them do nothing.
                if (item.isEnabled()) {
                    ViewTagger.setTag(container, R.ViewIds.product_parent, groupPosition);
                    ViewTagger.setTag(container, R.ViewIds.product_id, childPosition);
                    ViewCompat.setAlpha(container, 1f);
                    container.setOnClickListener(this);
                } else {
                    ViewTagger.removeTag(container, R.ViewIds.product_parent);
                    ViewTagger.removeTag(container, R.ViewIds.product_id);
                    ViewCompat.setAlpha(container, 0.5f);
                    container.setOnClickListener(null);
                }
            } else {
                // Without a menu item the row has nothing to act on, so it stays unclickable.
                container.setOnClickListener(null);
            }
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Goes through toDataPosition like every other lookup, so the header slot is accounted
        // for.
        int headerPosition = toDataPosition(groupPosition);
        MenuGroupEntity headerItem = this._listDataHeader.get(headerPosition);
        return headerItem.getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        int headerPosition = toDataPosition(groupPosition);
        return this._listDataHeader.get(headerPosition);
    }

    @Override
    public int getGroupCount() {
        // Example: four menu groups plus a header gives five groups.
        int count = this._listDataHeader.size();
        if (header != null) count++;
        return count;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // At position 0 with a header set, the header view is returned unchanged and all binding
        // below is skipped; every other position gets a freshly inflated row.
        View view = this.header;
        if (this.header == null || groupPosition != 0) {
            view = inflater.inflate(R.layout.component_drawer_list_group, null);
            if (view != null) {

                View container = view.findViewById(R.ViewIds.drawer_list_group_root);
                if (container != null) {

                    SwitchMaterial smartLoginSwitch = view.findViewById(R.ViewIds.drawer_list_group_switch_login);

                    MenuGroupEntity item = (MenuGroupEntity) getGroup(groupPosition);
                    // A group counts as enabled if its own flag is set or it has children to
                    // expand, so a parent group with items stays tappable even when its flag is
                    // off.
                    boolean isEnabled = item.isEnabled() || getChildrenCount(groupPosition) > 0;
                    if (isEnabled) {
                        //Data
                        ViewTagger.setTag(container, R.ViewIds.product_id, groupPosition);
                        ViewTagger.setTag(container, R.ViewIds.product_child, getChildrenCount(groupPosition));
                        //Event
                        container.setOnClickListener(this);
                    } else {
                        ViewTagger.removeTag(container, R.ViewIds.product_id);
                        ViewTagger.removeTag(container, R.ViewIds.product_child);
                        container.setOnClickListener(null);
                    }

                    //new Item
                    View indicator = view.findViewById(R.ViewIds.drawer_list_new_group);
                    indicator.setVisibility(item.is_new() ? View.VISIBLE : View.GONE);

                    //Definisikan Background
                    if (isExpanded && getChildrenCount(groupPosition) > 0) {
                        // The bordered background marks only an open group that actually has
                        // children; a childless group keeps the plain background even while
                        // flagged expanded.
                        Compat.setBackground(view, leftBorder);
                    } else {
                        Compat.setBackground(view, backgroundDrawable);
                    }

                    ImageView pointer = view.findViewById(R.ViewIds.drawer_list_group_pointer);
                    if (getChildrenCount(groupPosition) > 0) {
                        // The arrow gives way to the new-item marker, so a new group hides it.
                        // Childless groups use INVISIBLE rather than GONE, which keeps the arrow's
                        // layout space.
                        pointer.setVisibility( !item.is_new() ? View.VISIBLE : View.GONE);
                        pointer.setImageResource(isExpanded ? R.drawable.ic_keyboard_arrow_down_white_24dp : R.drawable.ic_keyboard_arrow_right_white_24dp);
                    } else {
                        pointer.setVisibility(View.INVISIBLE);
                    }

                    // The sub label and arrow are forced visible for this group even when it has
                    // no children, overriding the childless hiding above.
                    if (item.getTitle().equals(activity.getString(R.string.action_pp))) {
                        View actionSubMenu = view.findViewById(R.ViewIds.drawer_list_group_sub);
                        actionSubMenu.setVisibility(View.VISIBLE);
                        pointer.setVisibility(View.VISIBLE);
                    }
                    // Every title other than app_rating and action_pp hides the sub label in this branch.
                    if (item.getTitle().equals(activity.getString(R.string.app_rating))) {
                        View actionSubMenu = view.findViewById(R.ViewIds.drawer_list_group_sub);
                        actionSubMenu.setVisibility(View.VISIBLE);
                        pointer.setVisibility(View.VISIBLE);
                        // The sub label is reused as a text view holding a fixed version string
                        // for the rating group.
                        TextView version = view.findViewById(R.ViewIds.drawer_list_group_sub);
                        version.setText("v2.0.6");
                    } else if (!item.getTitle().equals(activity.getString(R.string.action_pp))) {
                        View actionSubMenu = view.findViewById(R.ViewIds.drawer_list_group_sub);
                        actionSubMenu.setVisibility(View.GONE);
                    }

                    //Icon
                    ImageView icon = view.findViewById(R.ViewIds.drawer_list_group_icon);

                    // Same icon rules as child rows, but the tint follows the group's combined
                    // enabled state.
                    if (item.getUrlIconMenuSideBar() != null) {
                        if (!item.getUrlIconMenuSideBar().equals("")) {
                            Glide.with(activity.getApplicationContext())
                                    .load(item.getUrlIconMenuSideBar())
                                    .apply(new RequestOptions().override(128,128).
                                            diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(item.getResId())
                                            .error(R.drawable.img_powered_by_sc)
                                    )
                                    .into(icon);
                        } else {
                            icon.setImageResource(item.getResId());
                        }
                    } else {
                        icon.setImageResource(item.getResId());
                    }

                    if (isEnabled) icon.setColorFilter(null);
                    else icon.setColorFilter(disabledColor);

                    // Switch groups are chosen by matching titles against string resources, so
                    // changing that string changes which group gets a switch. The switch takes the
                    // arrow's place.
                    if (item.getTitle().equals(activity.getApplicationContext().getString(R.string.label_on_fingerprint_quick))) {
                        smartLoginSwitch.setChecked(session.isFingerSet());
                        smartLoginSwitch.setVisibility(View.VISIBLE);
                        pointer.setVisibility(View.GONE);
                        smartLoginSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                // Turning the switch on only stores the fingerprint property in
                                // the session; the listener is not called.
                                if (isChecked) {
                                    session.store("prop:app:fingerprint", "j09j4k1t4^5758");
                                } else {
                                    // Turning it off asks the listener only when fingerprint is
                                    // set, and the callback's value is inverted onto the switch:
                                    // true leaves it off, false turns it back on. Because this
                                    // listener stays attached, turning it back on also runs the
                                    // checked branch again.
                                    smartLoginSwitch.setChecked(false);
                                    if (session.isFingerSet()) {
                                        listener.onSwitcherSmartLogin(isChecked, (v, val) -> {
                                            smartLoginSwitch.setChecked(!val);
                                        });
                                    }
                                }
                            }
                        });
                    }

                    if (item.getTitle().equals(activity.getApplicationContext().getString(R.string.label_on_activated_pin_transaction))) {
                        // The initial state comes from the session flag, so each rebind shows the
                        // stored setting rather than the last user toggle.
                        smartLoginSwitch.setChecked(session.isEnablePinPaymentTransaction());
                        smartLoginSwitch.setVisibility(View.VISIBLE);
                        pointer.setVisibility(View.GONE);
                        smartLoginSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                // Kept so setCheckedSilently can reattach this same listener after
                                // changing the switch.
                                final CompoundButton.OnCheckedChangeListener self = this;
                                // The login channel sets is_wa: WhatsApp in any letter case gives
                                // 1, and anything else, including a missing value, gives 0.
                                String via = Var.toString(session.retrieve("prop:app:login:via"), "");
                                boolean isWa = via.equalsIgnoreCase("WhatsApp");
                                String phone = session.retrieve("prop:app:handphone");
                                // Example: 62811 becomes 0811; a number that does not start with
                                // 62 passes unchanged.
                                if (phone.startsWith("62")) {
                                    phone = "0" + phone.substring(2);
                                }
                                Bundle bundle = new Bundle();
                                // One bundle serves both branches; the OK button adds the enable
                                // or disable flag before opening the OTP screen.
                                bundle.putInt("state", 0);
                                bundle.putString("phone", phone);
                                bundle.putInt("is_wa", isWa ? 1 : 0);
                                if (isChecked) {
                                    // Marks the group enabled when switching on; the off branch
                                    // does not reset this flag.
                                    item.setEnabled(true);

                                    // The switch has already flipped when this sheet opens, so the
                                    // cancel, dismiss, close-icon and cancel-button paths each put
                                    // it back to its previous state without re-entering this
                                    // listener.
                                    final DialogPlus dialog = DialogPlus.newDialog(activity)
                                            .setContentHolder(new ViewHolder(View.inflate(activity, R.layout.dialog_confirm_enable_pin_transaction, null)))
                                            .setCancelable(true)
                                            .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)  // or any custom width ie: 300
                                            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)  // or any custom height ie: 300
                                            .setGravity(Gravity.BOTTOM)
                                            .setOnCancelListener(cancelledDialog -> {
                                                setCheckedSilently(smartLoginSwitch, !isChecked, self);
                                            })
                                            .setOnDismissListener(new OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogPlus dialog) {
                                                    setCheckedSilently(smartLoginSwitch, !isChecked, self);
                                                }
                                            })
                                            .setContentBackgroundResource(R.drawable.panel_white_rounded_top1)
                                            .create();

                                    dialog.show();

                                    View holderView = dialog.getHolderView();
                                    holderView.findViewById(R.ViewIds.close_dialog_iv).setOnClickListener(view -> {
                                        setCheckedSilently(smartLoginSwitch, !isChecked, self);
                                        dialog.dismiss();
                                    });
                                    holderView.findViewById(R.ViewIds.dialog_btn_ok).setOnClickListener(view -> {
                                        // OK does not call setCheckedSilently itself; any revert
                                        // on this path comes from the dismiss listener registered
                                        // above.
                                        dialog.dismiss();
                                        bundle.putBoolean("enable_pin_trasaction", true);
                                        Affinity.launch(activity, AuthOtpActivity.class, bundle);
                                    });
                                    holderView.findViewById(R.ViewIds.dialog_btn_cancel).setOnClickListener(view -> {
                                        setCheckedSilently(smartLoginSwitch, !isChecked, self);
                                        dialog.dismiss();
                                    });
                                } else {

                                    // Mirrors the enable branch with the disable confirmation
                                    // layout, reverting the switch the same way.
                                    final DialogPlus dialog = DialogPlus.newDialog(activity)
                                            .setContentHolder(new ViewHolder(View.inflate(activity, R.layout.dialog_confirm_disable_pin_transaction, null)))
                                            .setCancelable(true)
                                            .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)  // or any custom width ie: 300
                                            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)  // or any custom height ie: 300
                                            .setGravity(Gravity.BOTTOM)
                                            .setOnCancelListener(cancelledDialog -> {
                                                setCheckedSilently(smartLoginSwitch, !isChecked, self);
                                            })
                                            .setOnDismissListener(new OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogPlus dialog) {
                                                    setCheckedSilently(smartLoginSwitch, !isChecked, self);
                                                }
                                            })
                                            .setContentBackgroundResource(R.drawable.panel_white_rounded_top1)
                                            .create();

                                    dialog.show();

                                    View holderView = dialog.getHolderView();
                                    holderView.findViewById(R.ViewIds.close_dialog_iv).setOnClickListener(view -> {
                                        setCheckedSilently(smartLoginSwitch, !isChecked, self);
                                        dialog.dismiss();
                                    });
                                    holderView.findViewById(R.ViewIds.dialog_btn_ok).setOnClickListener(view -> {
                                        dialog.dismiss();
                                        // The disable flag replaces the enable flag, so the OTP
                                        // screen can tell which change was requested.
                                        bundle.putBoolean("disable_pin_trasaction", true);
                                        Affinity.launch(activity, AuthOtpActivity.class, bundle);
                                    });
                                    holderView.findViewById(R.ViewIds.dialog_btn_cancel).setOnClickListener(view -> {
                                        setCheckedSilently(smartLoginSwitch, !isChecked, self);
                                        dialog.dismiss();
                                    });
                                }
                            }
                        });
                    }

                    //Text
                    TextView title = view.findViewById(R.ViewIds.drawer_list_group);
                    title.setText(item.getTitle());
                    title.setFocusable(false);
                    // The title's enabled state follows the same combined rule as the click
                    // listener and the icon tint.
                    title.setEnabled(isEnabled);
                }
            }
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Every row is rebuilt from positions; ids are not kept stable across updates.
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        // All children report as selectable; disabled ones are blocked instead by having no click
        // listener.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Child rows carry the adapter group position and the child position set in getChildView.
        if (v.getId() == R.ViewIds.drawer_list_item_root) {

            // Missing tags fall back to 0; disabled rows never reach here because they have no
            // listener.
            int childPerosition = Var.toInt(ViewTagger.getTag(v, R.ViewIds.product_id), 0);
            int groupId = Var.toInt(ViewTagger.getTag(v, R.ViewIds.product_parent), 0);
            MenuListEntity item = (MenuListEntity) getChild(groupId, childPerosition);

            if (item != null) {
                // Logout and lock are recognised by title against string resources and passed to
                // the listener instead of navigating.
                if (item.getTitle().equals(v.getRootView().getContext().getString(R.string.summary_account_log_out))) {
                    this.listener.onLogOut();
                } else if (item.getTitle().equals(v.getRootView().getContext().getString(R.string.summary_account_lock))) {
                    this.listener.onLock();
                } else {
                    // The generic cast is unchecked, so a dialog fragment class also passes
                    // through it; page is only used on the activity paths below.
                    Class<? extends Activity> page = (Class<? extends Activity>) item.getActivity();
                    if (item.getActivity() != null) {
                        // isAssignableFrom is true when the target is the current activity's class
                        // or a subclass of it; those cases reload the current screen with the
                        // item's bundle instead of launching.
                        if (!activity.getClass().isAssignableFrom(item.getActivity())) {
                            // The launch mode picks the path: CLEAR_TOP purges the stack, and
                            // DIALOG with a BaseDialogFragment subclass shows a dialog. An OTP
                            // target goes to the listener; anything else is a plain launch.
                            if (item.getLaunch_mode() == MenuListEntity.CLEAR_TOP) {
                                Affinity.purge(activity, page, item.getBundle(), 500);
                            } else if (item.getLaunch_mode() == MenuListEntity.DIALOG && BaseDialogFragment.class.isAssignableFrom(item.getActivity())) {
                                try {
                                    // Reflection needs an accessible no-argument constructor; on
                                    // failure the exception is only printed and no dialog appears.
                                    // The item title doubles as the fragment tag.
                                    BaseDialogFragment dialog = (BaseDialogFragment) item.getActivity().newInstance();
                                    if (item.getBundle() != null) dialog.setArguments(item.getBundle());
                                    dialog.show(fragmentManager, item.getTitle());
                                } catch (InstantiationException e) {
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            } else if (item.getActivity().getSimpleName().equalsIgnoreCase(AuthOtpActivity.class.getSimpleName())) {
                                this.listener.onChangePinClicked(activity, page, item.getBundle());
                            } else {
                                Affinity.launch(activity, page, item.getBundle());
                            }
                        } else {
                            Affinity.reload(activity, item.getBundle());
                        }
                    } else {
                        // Child items without a target show a coming-soon message.
                        Affinity.info(activity, false, activity.getString(R.string.warning_feature_coming_soon));
                    }
                }
            }

        } else if (v.getId() == R.ViewIds.drawer_list_group_root) {

            // Tags written by getGroupView; a missing child count reads as 0, which takes the
            // navigation path.
            int childCount = Var.toInt(ViewTagger.getTag(v, R.ViewIds.product_child), 0);
            int groupPosition = Var.toInt(ViewTagger.getTag(v, R.ViewIds.product_id), 0);
            // Childless groups act directly. Checks run in order (activity, then fragment, then
            // title), so the first one present wins.
            if (childCount == 0) {
                MenuGroupEntity item = (MenuGroupEntity) getGroup(groupPosition);

                if (item != null) {
                    if (item.getActivity() != null) {
                        if (!activity.getClass().isAssignableFrom(item.getActivity())) {
                            // Unlike child rows, the reload path for groups does not pass the
                            // item's bundle.
                            Affinity.launch(activity, item.getActivity(), item.getBundle());
                        } else {
                            Affinity.reload(activity);
                        }
                    } else if (item.getFragment() != null) {
                        // The fragment object stored on the item is shown directly, with its title
                        // as the tag.
                        item.getFragment().show(fragmentManager, item.getTitle());
                    } else {
                        if (item.getTitle().equals(activity.getString(R.string.app_rating))) {
                            Affinity.open_url(activity, item.getUrls());
                        } else if (item.getTitle().equals(activity.getString(R.string.action_pp))) {
                            // Affinity decides whether the URL is internal and hands the answer to
                            // openGroupUrl, which picks an in-app web view or an external open.
                            Affinity.isInternalUrl(activity, item.getUrls(), (tag, isInternal) -> {
                                openGroupUrl(item, tag, isInternal);
                            });

                        } else if (item.getTitle().equals(v.getRootView().getContext().getString(R.string.label_on_fingerprint_quick))) {
                            //Do nothing for switcher

                        } else if (item.getTitle().equals(v.getRootView().getContext().getString(R.string.label_on_activated_pin_transaction))) {
                            //Do nothing for switcher

                        } else {
                            // Childless groups with no activity, no fragment and no recognised
                            // title report the feature as unavailable.
                            Affinity.info(activity, false, this.activity.getString(R.string.feature_belum_tersedia));
                        }
                    }
                }
            } else {
                // Groups with children toggle open or closed, expanding with animation, but only
                // when the row's parent is the ExpandableListView.
                if (v.getParent() instanceof ExpandableListView) {
                    ExpandableListView parent = (ExpandableListView) v.getParent();
                    if (parent.isGroupExpanded(groupPosition)) {
                        parent.collapseGroup(groupPosition);
                    } else {
                        parent.expandGroup(groupPosition, true);
                    }
                }
            }
        }
    }

    /**
     * Detaches the listener around setChecked so the programmatic change is not reported as a user
     * toggle, then restores l. l must be the switch's real listener, or the switch ends up with a
     * different one.
     */
    private static void setCheckedSilently(CompoundButton button, boolean checked, CompoundButton.OnCheckedChangeListener l) {
        button.setOnCheckedChangeListener(null);
        button.setChecked(checked);
        button.setOnCheckedChangeListener(l);
    }

    private void openGroupUrl(MenuGroupEntity item, int tag, Boolean isInternal) {
        // Internal URLs open in OpenWebViewActivity with the privacy-policy title and a
        // dynamic-title flag; others go to Affinity.open_url.
        if (isInternal) {
            Bundle bundle = new Bundle();
            bundle.putString("url", item.getUrls());
            bundle.putString("title", activity.getString(R.string.action_pp));
            bundle.putBoolean("dynamic_title", true);
            Intent openInIntent = new Intent(activity, OpenWebViewActivity.class);
            openInIntent.putExtras(bundle);
            activity.startActivity(openInIntent);
        } else {
            Affinity.open_url(activity, item.getUrls());
        }
    }

    /**
     * Callbacks for actions the adapter leaves to its host: logout, lock, PIN change and turning
     * off fingerprint login.
     */
    public interface OnExpandableMenu {
        void onLogOut();

        void onLock();

        /**
         * Receives the activity to launch from, the target page and the item's bundle, which may
         * be null.
         */
        void onChangePinClicked(Activity activity, Class<?> page, @Nullable Bundle bundle);

        /**
         * The callback's Boolean is inverted onto the fingerprint switch, so passing true keeps it
         * off and false restores it.
         */
        void onSwitcherSmartLogin(Boolean isChecked, BBCallback<Boolean> callback);
    }

}

/*
 * Shows a three-level browser of text-message transaction formats fetched from the
 * products/infotext API. The levels are a root list of categories, the groups inside one category,
 * and the inquiry and payment formats of one product with its product-code table. requestInfoText
 * reshapes the response into trxData and caches it as JSON in dataSession under prop:temp:trx:txt,
 * and showRootList rebuilds from that cache when trxData is empty, so a later launch can skip the
 * request. navigationState and selectedGroup are the shared state that onItemClick advances and
 * onBackPressed rewinds, while one FlexibleAdapter is cleared and refilled at each level. Tapping
 * a format offers copying it, sending it by SMS to a number read from one of three SMS-center text
 * views, or sending it through Telegram.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.DialogPlusOption;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.ServiceMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.MetricUtil;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the DialogPlus item listener for the destination sheet, the touch listener for the
 * SMS-center views and the list tap listener for the adapter; the two onItemClick overloads are
 * told apart by their parameter lists.
 */
public class TextTrxActivity extends BaseActivity implements OnItemClickListener,
        View.OnTouchListener, FlexibleAdapter.OnItemClickListener
{

    public RecyclerView recyclerView;
    /**
     * Maps each category name to a HashMap from product name to that product's format map; the key
     * CENTER holds the SMS-center numbers instead of products. showRootList may replace the whole
     * map when it reloads from the cache.
     */
    public HashMap trxData;

    public FlexibleAdapter adapter;
    public LinearLayout productTable;

    /**
     * 1 shows categories, 2 the groups of selectedGroup, 3 one product's formats; every transition
     * assigns it right after the matching show call.
     */
    public int navigationState = 1;
    /**
     * The category key chosen at level 1, kept so level 3 can look up its products and so back
     * from level 3 can redraw level 2.
     */
    public String selectedGroup = "";

    /**
     * Read once in onCreate and used by FormatItem binding through the outer instance.
     */
    public int colorHeading;
    public int colorHeadingInverse;

    /**
     * Sends an unauthenticated GET with the merchant id and device identity while showing
     * progress. On success the response's data object is reshaped into trxData and cached; on
     * failure a warning dialog leads either back to the main navigation or out of this screen.
     */
    private void requestInfoText()
    {
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "products/infotext");
        composer.addMessage("id", appSession.retrieve("prop:app:merchantid"));
        composer.addMessage("via", "VIA_CODE_PLACEHOLDER");
        composer.addMessage("app_id", "APP_ID_PLACEHOLDER");
        composer.addMessage("appid", "PREFERRED_APP_ID_PLACEHOLDER");
        composer.addMessage("uuid", Device.getDeviceUUID(this));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);

        composer.setRequest_method("GET");
        composer.setIs_credential(false);
        composer.setIs_show_progress(true);
        composer.setMessageProcess(new MessageProcess()
        {
            @Override
            public void preProcess()
            {
            }

            @Override
            public void backgroundProcess(long bytesRead, long contentLength, boolean done)
            {
            }

            @Override
            public void afterProcess(BaseMessage message)
            {
                // APIMessageWrapper decides success; the failure branch shows the server's own
                // message description.
                APIMessageWrapper wrapper = new APIMessageWrapper(message);
                if (wrapper.isOK())
                {
                    String key;
                    ArrayList<HashMap> items;
                    HashMap item;

                    // data is expected to map each category to a list of nodes; CENTER is moved
                    // out first so the category loop below does not treat it as one.
                    HashMap allData = (HashMap) wrapper.getItem("data");

                    if (allData.containsKey("CENTER"))
                    {
                        trxData.put("CENTER", allData.get("CENTER"));
                        allData.remove("CENTER");
                    }

                    for (Object objKey: allData.keySet())
                    {
                        key = (String) objKey;

                        HashMap listInqPay = new HashMap();

                        Object objItems = allData.get(key);
                        // Keys whose value is not a list are skipped and never reach trxData.
                        if (!(objItems instanceof ArrayList)) continue;
                        items = (ArrayList) objItems;

                        // A node whose data1 is a list is split into one entry per element, keyed
                        // by that element's grup_produk; a string data1 is itself the key for the
                        // whole node. Any other data1 type drops the node, and a repeated key
                        // overwrites the earlier entry.
                        for (HashMap node : items)
                        {
                            Object objProductList = node.get("data1");

                            if (objProductList instanceof ArrayList)
                            {
                                ArrayList<HashMap> productList = (ArrayList<HashMap>) objProductList;
                                for (HashMap node2 : productList)
                                {
                                    // Copied so each split entry gets its own grup_produk_list
                                    // without the nested data1 list; e.g. a node whose data1 holds
                                    // elements A and B yields entries A and B that share all other
                                    // fields.
                                    item = new HashMap(node);
                                    item.remove("data1");
                                    item.put("grup_produk_list", node2.get("grup_produk_list"));

                                    listInqPay.put(node2.get("grup_produk").toString(), item);
                                }
                            }
                            else if (objProductList instanceof String)
                            {
                                listInqPay.put(objProductList.toString(), node);
                            }
                        }

                        trxData.put(key, listInqPay);
                    }

                    // Cached so onCreate can skip the request next time; showRootList reads this
                    // string back whenever trxData is empty.
                    dataSession.store("prop:temp:trx:txt", Mapper.mapToJSON(trxData).toString());
                    showRootList();
                }
                else
                {
                    Affinity.info(TextTrxActivity.this, -1, getString(R.string.title_warning),
                            wrapper.getMessageDescription(),
                            (which, isCancel) -> onInfoConfirmed(which, isCancel));
                }
            }

            // When the current merchant id matches the configured default id, ignoring case, the
            // stack is purged back to BottomNavigationActivity; otherwise only this screen closes.
            private void onInfoConfirmed(int which, Boolean isCancel)
            {
                ConfigSession  configSession = TextTrxActivity.this.configSession;
                AppSession     appSession    = TextTrxActivity.this.appSession;

                if (appSession.retrieve("prop:app:merchantid").equalsIgnoreCase(configSession.retrieve("prop:conf:app:defid")))
                {
                    Affinity.purge(TextTrxActivity.this, BottomNavigationActivity.class);
                }
                else
                {
                    TextTrxActivity.this.finish();
                }
            }
        });
        MessageSender sender = new MessageSender(this, composer);
        sender.execute();
    }

    /**
     * Refills the adapter with category names. If trxData is empty, as it is when onCreate takes
     * the cached path, it is rebuilt from the cached JSON, falling back to an empty map when the
     * JSON cannot be parsed.
     */
    private void showRootList()
    {
        if (trxData.isEmpty())
        {
            try
            {
                trxData = Mapper.jsonToMap(new JSONObject(dataSession.retrieve("prop:temp:trx:txt")));
            }
            catch (JSONException ex)
            {
                trxData = new HashMap();
            }
        }

        // Tags each SMS-center view with its number through WidgetHelper.setProductIdTag, using an
        // empty string for a missing key; onItemClick(DialogPlus...) later reads these views' text
        // as SMS destinations.
        if (trxData.containsKey("CENTER"))
        {
            HashMap center = (HashMap) trxData.get("CENTER");
            WidgetHelper.setProductIdTag(
                    findViewById(R.id.act_txt_telkomsel),
                    "Telkomsel", Var.toString(center.get("sms.center"), ""));
            WidgetHelper.setProductIdTag(
                    findViewById(R.id.act_txt_xl),
                    "XL", Var.toString(center.get("sms.center.2"), ""));
            WidgetHelper.setProductIdTag(
                    findViewById(R.id.act_txt_indosat),
                    "Indosat", Var.toString(center.get("sms.center.1"), ""));
        }

        adapter.clear();
        for (Object obj : trxData.keySet())
        {
            // CENTER and REQUEST KEY are not categories and are kept out of the list.
            if (obj.equals("CENTER")) continue;
            if (obj.equals("REQUEST KEY")) continue;
            adapter.addItem(new ProductItem(obj.toString()));
        }
        // Resets the search text and hides the product-code heading and the search menu item,
        // either of which level 3 may have shown.
        setSearchText("");

        View txtProductList = findViewById(R.id.txt_list_product);
        txtProductList.setVisibility(View.GONE);
        if (searchItem != null) searchItem.setVisible(false);
    }

    /**
     * Lists the product names under category key; if the key is absent or its value is not a map,
     * the adapter keeps its previous items.
     */
    private void showGroupList(String key)
    {
        Object objGroup = trxData.get(key);

        if (objGroup instanceof HashMap)
        {
            try
            {
                HashMap group = (HashMap) objGroup;
                adapter.clear();
                for (Object obj : group.keySet())
                {
                    adapter.addItem(new ProductItem(obj.toString()));
                }
            }
            catch (Exception ignored)
            {
            }
        }
        setSearchText("");

        View txtProductList = findViewById(R.id.txt_list_product);
        txtProductList.setVisibility(View.GONE);
        if (searchItem != null) searchItem.setVisible(false);
    }

    /**
     * Builds level 3 for one product: up to four inquiry and four payment formats, then a
     * product-code table from grup_produk_list. When findProductMap returns null, the adapter and
     * table are left as they were.
     */
    private void showProductList(String groupName, String productName)
    {
        // Key suffixes for the four format slots; the first slot has none, so the keys read are
        // inquiry_text, inquiry_text2, inquiry_text3 and inquiry_text4, and the same for
        // payment_text.
        final String[] insel = {"", "2", "3", "4"};

        String key;

        FormatItem infoItem;
        String format;

        int index;

        HashMap group = findProductMap(groupName, productName);

        if (group != null)
        {
            adapter.clear();

            boolean isInqSeparator = false;
            boolean isPaySeparator = false;

            // Inquiry and payment items are added slot by slot. The first item of each kind gets
            // isSeparator false and binds as a heading, later ones get true and bind as an "or"
            // divider; e.g. with inquiry_text and inquiry_text3 present, the first binds as a
            // heading and the second as a divider.
            for (int i = 0; i < insel.length; i++)
            {
                index = i;

                key = "inquiry_text".concat(insel[i]);
                format = "inquiry_text".concat(Integer.toString(index));
                if (group.containsKey(key))
                {
                    infoItem = new FormatItem(Var.toString(group.get(key), ""), format);
                    infoItem.setPayment(false);
                    infoItem.setSeparator(isInqSeparator);
                    // The example sits under the same key plus _contoh and is rendered as HTML in
                    // bindFormatView.
                    infoItem.setExample(Var.toString(group.get(key + "_contoh"), ""));

                    adapter.addItem(infoItem);
                    isInqSeparator = true;
                }

                key = "payment_text".concat(insel[i]);
                format = "payment_text".concat(Integer.toString(index));
                if (group.containsKey(key))
                {
                    infoItem = new FormatItem(Var.toString(group.get(key), ""), format);
                    infoItem.setPayment(true);
                    infoItem.setSeparator(isPaySeparator);
                    infoItem.setExample(Var.toString(group.get(key + "_contoh"), ""));

                    adapter.addItem(infoItem);
                    isPaySeparator = true;
                }
            }

            Object listProduk = group.get("grup_produk_list");
            if (listProduk instanceof ArrayList)
            {
                ArrayList productList = (ArrayList) listProduk;
                // The heading above the table is shown only when the list has entries, but the
                // table is still rebuilt with its header row.
                if (!productList.isEmpty())
                {
                    View txtProductList = findViewById(R.id.txt_list_product);
                    txtProductList.setVisibility(View.VISIBLE);
                }

                // Cleared first so rows from an earlier product do not pile up.
                productTable.removeAllViews();
                addTableRow(getString(R.string.label_product_code),
                        getString(R.string.label_product), true);

                String prefixKey;
                for (Object obj : productList)
                {
                    HashMap product = (HashMap) obj;

                    // The PLNPRA row appears only on the PLN PRABAYAR product and is dropped from
                    // every other product's table.
                    if (!(productName.equals("PLN PRABAYAR")) && product.get("produk_id").equals("PLNPRA"))
                    {
                        continue;
                    }

                    prefixKey = "produk_id";
                    key = (String) product.get(prefixKey);

                    prefixKey = "produk";
                    addTableRow(key, (String) product.get(prefixKey), false);
                }
            }
        }
        setSearchText("");

        if (searchItem != null) searchItem.setVisible(false);
    }

    /**
     * Appends a two-column row to productTable. Headings use the bb_section_v2 style wrapper and
     * colorHeading2, data rows plain views and colorHeading. Both columns share one LayoutParams
     * with weight 1 against a weight sum of 2, so each takes half the row width.
     */
    public final void addTableRow(String text, String text2, boolean isHeading)
    {
        int pad = (int) getResources().getDimension(R.dimen.bb_padding);
        // The small-text dimension is converted to sp because setTextSize with a plain number
        // reads its argument as sp.
        int fontSize = (int) MetricUtil.spFromPx(this, R.dimen.bb_text_size_small);

        int color;
        AppCompatTextView leftTextView, rightTextView;
        if (isHeading)
        {
            color = ResourcesCompat.getColor(getResources(), R.color.colorHeading2, null);
            leftTextView = new AppCompatTextView(new ContextThemeWrapper(this, R.style.bb_section_v2));
            rightTextView = new AppCompatTextView(new ContextThemeWrapper(this, R.style.bb_section_v2));
        }
        else
        {
            color = ResourcesCompat.getColor(getResources(), R.color.colorHeading, null);
            leftTextView = new AppCompatTextView(this);
            rightTextView = new AppCompatTextView(this);
        }

        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT);
        columnParams.weight = 1f;
        columnParams.gravity = Gravity.CENTER_VERTICAL;

        leftTextView.setGravity(Gravity.CENTER_VERTICAL);
        leftTextView.setPadding(pad, pad, pad, pad);
        leftTextView.setTextColor(color);
        leftTextView.setTextSize(fontSize);
        leftTextView.setText(text);
        leftTextView.setLayoutParams(columnParams);

        rightTextView.setGravity(Gravity.CENTER_VERTICAL);
        rightTextView.setPadding(pad, pad, pad, pad);
        rightTextView.setTextColor(color);
        rightTextView.setTextSize(fontSize);
        rightTextView.setText(text2);
        rightTextView.setLayoutParams(columnParams);

        LinearLayout row = new LinearLayout(this);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row.setLayoutParams(rowParams);
        row.setWeightSum(2);
        row.addView(leftTextView);
        row.addView(rightTextView);

        productTable.addView(row);
    }

    /**
     * Returns the map at trxData[group][key], or null when either level is missing or is not a
     * map; an exception during the lookup also yields null.
     */
    public final HashMap findProductMap(String group, String key)
    {
        HashMap product;
        Object objGroup = trxData.get(group);

        if (objGroup instanceof HashMap)
        {
            try
            {
                Object objProduct = ((HashMap) objGroup).get(key);
                if (objProduct instanceof HashMap)
                {
                    product = (HashMap) objProduct;
                    return product;
                }
            }
            catch (Exception ignored)
            {
            }
        }
        return null;
    }

    // region command event
    @Override
    public void onBackPressed()
    {
        // Back steps one level up instead of leaving: level 3 returns to the groups of
        // selectedGroup and level 2 to the root; only at the root, or before the list exists, does
        // the default back behaviour run.
        if (recyclerView != null)
        {
            if (navigationState == 3)
            {
                showGroupList(selectedGroup);
                navigationState = 2;
            }
            else if (navigationState == 2)
            {
                showRootList();
                navigationState = 1;
            }
            else
            {
                super.onBackPressed();
            }
        }
        else
        {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view)
    {
        // A click on any of the three SMS-center views copies its number to the clipboard.
        if (view.getId() == R.id.act_txt_telkomsel || view.getId() == R.id.act_txt_xl ||
            view.getId() == R.id.act_txt_indosat)
        {
            TextView tv = (TextView) view;
            Affinity.copy(this, tv.getText().toString());
        }
        else if (view.getId() == R.id.btn_print)
        {
            // The print button sends an rpc_invoice service message for info_list_produk carrying
            // the merchant id and an app id; Affinity.send_service also receives a PDF file name
            // built from the app name.
            HashMap content = new HashMap();
            content.put("userid", appSession.retrieve("prop:app:merchantid"));
            content.put("appid", "APP_ID_PLACEHOLDER");

            // The message id is the current time in milliseconds cast to int, which keeps only its
            // low 32 bits.
            ServiceMessage message = new ServiceMessage("rpc_invoice", (int) System.currentTimeMillis());
            message.setRequestMethod("put");
            message.setMethod("info_list_produk");
            message.setData(content);

            Affinity.send_service(this, message, this.getString(R.string.app_name) + "-InfoTransaksiTeks.pdf");
        }
        else
        {
            super.onClick(view);
        }
    }

    /**
     * A ProductItem tap descends one level: from the root to a category's groups, storing the
     * category in selectedGroup, or from the groups to one product's formats. Any other item is
     * treated as a FormatItem and opens a destination sheet. Returns false in every case.
     */
    @Override
    public boolean onItemClick(View view, int i)
    {
        if (adapter.getItem(i) instanceof ProductItem)
        {
            ProductItem item = (ProductItem) adapter.getItem(i);
            if (navigationState == 1)
            {
                showGroupList(item.productName);
                selectedGroup = item.productName;
                navigationState = 2;
            }
            else  if (navigationState == 2)
            {
                showProductList(selectedGroup, item.productName);
                navigationState = 3;
            }
        }
        else
        {
            FormatItem item = (FormatItem) adapter.getItem(i);

            String text = item.getText2();
            // Option order fixes the positions the dialog callback tests: 0 copy, 1 to 3 SMS to
            // the three center views, 4 Telegram; every option carries the same format text.
            ArrayList<DialogPlusOption> options = new ArrayList<>();
            DialogPlusOption option = new DialogPlusOption("Salin ke Clipboard",
                    R.drawable.ic_content_copy_black_24dp);
            option.setObject(text);
            options.add(option);

            option = new DialogPlusOption("Telkomsel", R.drawable.ic_logo_text_telkomsel);
            option.setObject(text);
            options.add(option);

            option = new DialogPlusOption("XL", R.drawable.ic_logo_text_xl);
            option.setObject(text);
            options.add(option);

            option = new DialogPlusOption("Indosat", R.drawable.ic_logo_text_indosat);
            option.setObject(text);
            options.add(option);

            option = new DialogPlusOption("Telegram", R.drawable.ic_logo_text_telegram);
            option.setObject(text);
            options.add(option);

            Affinity.option(this,
                    R.string.title_destination, options, this);
        }
        return false;
    }

    /**
     * Handles the destination sheet. Positions 1 to 3 send the format text by SMS to whatever
     * number the matching center view shows at that moment; position 4 tries Telegram and shows a
     * notice when no app handles it.
     */
    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position)
    {
        if (item instanceof DialogPlusOption)
        {
            DialogPlusOption option = (DialogPlusOption) item;
            String text = Var.toString(option.getObject(), "");
            if (position == 0)
            {
                // copying keeps the dialog open
                Affinity.copy(this, text);
                return;
            }
            else if (position == 1)
            {
                Affinity.send_sms(this,
                        ((TextView) findViewById(R.id.act_txt_telkomsel)).getText().toString(), text);
            }
            else if (position == 2)
            {
                Affinity.send_sms(this,
                        ((TextView) findViewById(R.id.act_txt_xl)).getText().toString(), text);
            }
            else if (position == 3)
            {
                Affinity.send_sms(this,
                        ((TextView) findViewById(R.id.act_txt_indosat)).getText().toString(), text);
            }
            else if (position == 4)
            {
                if (!Affinity.send_telegram(this, "", text))
                {
                    Affinity.info(this, false, "Belum ada aplikasi yang mendukung layanan terpilih");
                }
            }
        }
        // Every path except copying closes the sheet, including a click on an item that is not a
        // DialogPlusOption.
        dialog.dismiss();
    }

    @Override
    public String getClassSimpleName() {
        return "texttrx";
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_text_trx;
    }

    @Override
    public String getWikiNameSpace()
    {
        return null;
    }

    // endregion

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Sets up the list and its adapter, then either requests the formats when nothing is
        // cached or builds the root list from the cache. trxData must exist before that branch,
        // since the request callback writes to it and showRootList reads it.
        super.onCreate(savedInstanceState);

        colorHeading = ResourcesCompat.getColor(getResources(), R.color.colorHeading, null);
        colorHeadingInverse = ResourcesCompat.getColor(getResources(), R.color.colorHeadingInverse, null);

        trxData = new HashMap();

        recyclerView = findViewById(R.id.act_txt_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);

        productTable = findViewById(R.id.txt_list_product_table);

        // The adapter starts empty and reports taps to onItemClick(View, int).
        adapter = new FlexibleAdapter(null, this);
        recyclerView.setAdapter(adapter);

        // An empty cache string triggers the network request; otherwise the cached data is used
        // and no request is made on this launch.
        if (dataSession.retrieve("prop:temp:trx:txt").isEmpty())
        {
            requestInfoText();
        }
        else
        {
            showRootList();
        }

        findViewById(R.id.act_txt_telkomsel).setOnClickListener(this);
        findViewById(R.id.act_txt_xl).setOnClickListener(this);
        findViewById(R.id.act_txt_indosat).setOnClickListener(this);
        findViewById(R.id.btn_print).setOnClickListener(this);

        GestureDetector tapper = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener()
        {
            @Override public boolean onSingleTapUp(MotionEvent e)
            {
                return true;
            }
        });

        // Touch listeners give the center views a pressed look; see onTouch.
        findViewById(R.id.act_txt_telkomsel).setOnTouchListener(this);
        findViewById(R.id.act_txt_xl).setOnTouchListener(this);
        findViewById(R.id.act_txt_indosat).setOnTouchListener(this);
    }

    /**
     * On press the view is highlighted with white text and its number is copied; on release it
     * returns to the thin white panel and grey text, and both events are consumed. Other actions,
     * such as a cancel, also restore the normal look but return false.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        if (view.getId() == R.id.act_txt_telkomsel || view.getId() == R.id.act_txt_xl ||
            view.getId() == R.id.act_txt_indosat)
        {
            TextView tv = findViewById(view.getId());
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
            {
                tv.setBackground(getResources().getDrawable(R.drawable.panel_primary_rounded));
                tv.setTextColor(getResources().getColor(R.color.White));
                Affinity.copy(this, ((TextView) view).getText().toString());
                return true;
            }
            else if (motionEvent.getAction() == MotionEvent.ACTION_UP)
            {
                tv.setBackground(getResources().getDrawable(R.drawable.panel_white_rounded_thin));
                tv.setTextColor(getResources().getColor(R.color.DoveGray));
                return true;
            }
            else
            {
                tv.setBackground(getResources().getDrawable(R.drawable.panel_white_rounded_thin));
                tv.setTextColor(getResources().getColor(R.color.DoveGray));
            }
        }
        return false;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public boolean isSearchVisible()
    {
        return false;
    }

    /**
     * Blank or whitespace-only queries leave the current filter unchanged; any other query filters
     * through ProductItem.filter.
     */
    @Override
    public boolean onQueryTextChange(String query) {
        if (!query.trim().isEmpty()) adapter.setFilter(query);
        return false;
    }

    /**
     * Holds the single name view of the component_list_product layout.
     */
    public static class ProductViewHolder extends FlexibleViewHolder
    {
        public final TextView nameView;

        public ProductViewHolder(View view, FlexibleAdapter adapter)
        {
            super(view, adapter);
            nameView = view.findViewById(R.id.clp_name);
        }
    }

    /**
     * Inner, not static, so bindFormatView can read the activity's heading colors. Each item
     * carries a format text, its example, whether it is a payment format and whether it binds as a
     * divider.
     */
    public class FormatItem extends AbstractFlexibleItem
    {

        public final String  text;
        public       String  example;
        public       boolean isPayment   = false;
        public       boolean isSeparator = false;

        public FormatItem(String text, String key)
        {
            this.text = text;
        }

        // region getter & setter method
        public String getText2()
        {
            return text;
        }

        public void setPayment(boolean value) {
            isPayment = value;
        }
        // endregion

        public void setSeparator(boolean value) {
            isSeparator = value;
        }

        public void setExample(String example) {
            this.example = example;
        }

        @Override
        public boolean equals(Object o) {
            return false;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_format_text;
        }

        @Override
        public FormatViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new FormatViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            bindFormatView(adapter, (FormatViewHolder) holder, position, payloads);
        }

        /**
         * The one separator view is either an "or" divider with no background and colorHeading
         * text, or an accent-colored heading naming the payment or inquiry format. The format box
         * is red-rimmed for payment and green-rimmed for inquiry.
         */
        public void bindFormatView(FlexibleAdapter adapter, final FormatViewHolder holder, int position, List payloads) {
            if (isSeparator)
            {
                holder.separatorView.setText(R.string.label_or);
                holder.separatorView.setBackgroundResource(0);
                holder.separatorView.setTextColor(TextTrxActivity.this.colorHeading);
                holder.separatorView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            }
            else
            {
                if (isPayment)
                {
                    holder.separatorView.setText(R.string.label_pay_format);
                }
                else
                {
                    holder.separatorView.setText(R.string.label_inq_format);
                }

                holder.separatorView.setBackgroundResource(R.color.colorAccent);
                holder.separatorView.setTextColor(TextTrxActivity.this.colorHeadingInverse);
                holder.separatorView.setGravity(Gravity.CENTER_VERTICAL);
            }

            holder.formatView.setText(text);
            holder.formatView.setBackgroundResource(isPayment ?
                    R.drawable.panel_white_rounded_red : R.drawable.panel_white_rounded_green);
            // The example is parsed as HTML, so markup inside _contoh values is rendered rather
            // than shown literally.
            holder.exampleView.setText(Compat.Html_fromHtml(example));
        }
    }

    /**
     * Looks up the separator, format and example views of the component_format_text layout once
     * per view.
     */
    public static class FormatViewHolder extends FlexibleViewHolder
    {
        public final TextView formatView;
        public final TextView exampleView;
        public final TextView separatorView;

        public FormatViewHolder(View view, FlexibleAdapter adapter)
        {
            super(view, adapter);

            separatorView = view.findViewById(R.id.txt_separator);
            formatView = view.findViewById(R.id.txt_format);
            exampleView = view.findViewById(R.id.txt_example);
        }
    }

    /**
     * Names a category at level 1 or a product at level 2; two items with the same name are equal.
     */
    public static class ProductItem extends AbstractFlexibleItem implements IFilterable<String>
    {

        public final String productName;

        public ProductItem(String name)
        {
            this.productName = name;
        }

        @Override
        public boolean equals(Object o)
        {
            return o instanceof ProductItem && ((ProductItem) o).productName.equals(productName);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_list_product;
        }

        @Override
        public ProductViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ProductViewHolder(view, adapter);
        }

        @Override
        public boolean filter(String constraint) {
            // Case-insensitive substring match; e.g. the query "pln" matches "PLN PRABAYAR"
            // because both sides are lowercased first.
            return this.productName.toLowerCase().contains(constraint.toLowerCase());
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
            bindItemView(adapter, (ProductViewHolder) holder, position, payloads);
        }

        public void bindItemView(FlexibleAdapter adapter, final ProductViewHolder holder, int position, List payloads) {
            holder.nameView.setText(productName);
        }
    }
}

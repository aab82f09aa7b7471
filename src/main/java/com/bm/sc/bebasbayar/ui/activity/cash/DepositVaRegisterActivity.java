/*
 * Shows a two-column grid of deposit options, mostly virtual-account entries decoded from a stored
 * session string plus one fixed entry appended at the end, and reacts when one is tapped. Tapping
 * a virtual-account entry either fills an on-screen panel with the account number and step-by-step
 * bank instructions (switched between three channels by a radio group) or opens a deposit guide
 * page in the browser. Tapping any other entry opens DepositFormActivity, first asking for a PIN
 * when the session holds neither a token nor a merchant PIN. The tapped entry is kept in
 * selectedItem so the PIN callback can finish the same request, and the built ProdukListEntity is
 * kept so the copy button can copy its code.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BankRegisterEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.BankVARegisAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.FileHelper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public class DepositVaRegisterActivity extends BaseActivity implements BankVARegisAdapter.Callback, RadioGroup.OnCheckedChangeListener {

    /**
     * Last entry tapped in the grid; set in onClickData before any PIN prompt so onPinConfirmed
     * can open the form for that same entry afterwards.
     */
    public BankRegisterEntity selectedItem;

    /**
     * Created in onCreate and read for the merchant id, owner name, token and merchant PIN; any
     * method that uses it assumes onCreate has already run.
     */
    public AppSession appSession;

    /**
     * Built only in the virtual-account branch of onClickData; onClick copies its code, which
     * works because the copy label it checks for is also set only in that branch.
     */
    public ProdukListEntity produkListEntity;
    /**
     * View.inflate with a non-null root attaches the layout to that root and returns the root, so
     * all three instruction fields point at the same container and any instruction view can be
     * found through any one of them.
     */
    public View subInstruction_atm;
    public View subInstruction_ib;
    public View subInstruction_mb;
    /**
     * Radio group that picks which instruction block (ATM, internet banking, mobile banking) is
     * visible; shown only for the virtual-account entries handled on screen.
     */
    public RadioGroup depositGroup;
    /**
     * Panel title, formatted account number and copy label, all filled when a virtual-account
     * entry is shown on screen.
     */
    public TextView fdtTile;
    public TextView fdtNominal;
    public TextView fdtNominalCopy;
    public View vaGroup;
    public TextView instructionVA;
    public View linekataKeyDeposit;
    /**
     * Scroll container wrapping the grid and the instruction panel below it.
     */
    public NestedScrollView scrollUp;


    /**
     * Starts DepositFormActivity with the merchant id, the entry's getDepName value, its icon
     * resource and its bank label, doing nothing when the helper check fails.
     */
    private void openDepositForm(BankRegisterEntity vaProduct) {
        if (FileHelper.isValidActivityForFragmentShow(this)) {

            Bundle bundle = new Bundle();
            // The "id" extra is the merchant id from the app session, not an id of the entry
            // itself.
            bundle.putString("id", appSession.retrieve("prop:app:merchantid"));
            bundle.putString("bank", vaProduct.getDepName());
            bundle.putInt("imgRes", vaProduct.getResId());
            bundle.putString("title:tag", vaProduct.getBankName());
            Affinity.launch(this, DepositFormActivity.class, bundle);

        }
    }

    /**
     * Scrolls to the very bottom despite its name, so the instruction panel that sits under the
     * grid comes into view.
     */
    public final void scrollUp() {
        scrollUp.fullScroll(NestedScrollView.FOCUS_DOWN);
    }

    /**
     * Layout used for this screen; the views looked up in onCreate are expected to come from it.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.activity_deposit_va_register;
    }

    /**
     * No wiki namespace is given for this screen.
     */
    @Override
    public String getWikiNameSpace() {
        return null;
    }

    /**
     * Looks up the views, inflates the three instruction layouts, parses the stored
     * virtual-account string into grid entries and hands them to the adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored bank data comes from DataSession, while merchant values come from AppSession; the
        // two are read through different session types.
        BaseSession s = new DataSession(this);
        appSession = new AppSession(this);

        getToolbar().setTitle("Lainnya (Transfer Bank 24 Jam)");
        scrollUp = findViewById(R.id.ns_nested);
        fdtTile = findViewById(R.id.fdt_title);
        fdtNominal = findViewById(R.id.fdt_nominal);
        fdtNominalCopy = findViewById(R.id.fdt_nominal_copy);
        vaGroup = findViewById(R.id.group_va);
        instructionVA = findViewById(R.id.instruction_va_title);
        LinearLayout container = findViewById(R.id.va_instruction_container);
        linekataKeyDeposit = findViewById(R.id.line_info_deposit_realtime);
        // All three inflations add to the same container, in ATM, internet banking, mobile banking
        // order, so their blocks stack in that order.
        subInstruction_atm = View.inflate(this, R.layout.component_instruction_va_atm, container);
        subInstruction_ib = View.inflate(this, R.layout.component_instruction_va_ib, container);
        subInstruction_mb = View.inflate(this, R.layout.component_instruction_va_mb, container);
        // Registering this listener means every later check() call on the group, including the one
        // in onClickData, runs onCheckedChanged.
        depositGroup = findViewById(R.id.deposit_group_regis);
        depositGroup.setOnCheckedChangeListener(this);
        // The copy label sends its clicks to onClick here, which copies only when the label shows
        // the copy text.
        findViewById(R.id.fdt_nominal_copy).setOnClickListener(this);

        BankVARegisAdapter adapter = new BankVARegisAdapter(this);

        RecyclerView recyclerView = findViewById(R.id.rv_deposit_realtime_regis);

        // Two columns; the recycler does not scroll on its own, so the outer NestedScrollView
        // scrolls the grid and the panel as one page.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setNestedScrollingEnabled(false);

        // Stored as "banks|accounts|urls", each part separated by ';'
        String prefsVA = s.retrieve("prop:temp:bank:va");
        // An empty stored string leaves this list with just the fixed entry added after parsing.
        ArrayList<BankRegisterEntity> list = new ArrayList<>();

        if (!prefsVA.isEmpty()) {
            // Parts past index 2 are ignored, and missing parts fall back to an empty string
            // through getIgnoreBound, so "a:X|111" still parses with no URL part.
            String[] dataSplit = prefsVA.split("\\|");
            String[] dataBank = Var.arrayFilter(Var.getIgnoreBound(dataSplit, 0, "").split(";"));
            String[] dataAcc = Var.arrayFilter(Var.getIgnoreBound(dataSplit, 1, "").split(";"));
            // The URL part is split without arrayFilter, so its positions line up with the raw
            // ';'-separated slots; a blank slot means "no URL for this bank".
            String[] dataUrl = Var.getIgnoreBound(dataSplit, 2, "").split(";");

            // Only as many entries are built as there are both bank fields and account fields; for
            // "a:X;b:Y;c:Z|111;222" the count is 2 and the third bank is dropped.
            int of = Math.min(dataBank.length, dataAcc.length);
            // With no complete bank/account pair, nothing is added from storage and only the fixed
            // entry remains.
            if (of > 0) {
                String[] source1 = new String[of];
                String[] source2 = new String[of];
                // Trimmed copies keep the loop bound and source2[i] in range even when one array
                // is longer than the other.
                System.arraycopy(dataBank, 0, source1, 0, of);
                System.arraycopy(dataAcc, 0, source2, 0, of);

                // Each bank field reads as "name:code"; the name picks the icon and label, the
                // code goes to the entity, and the account at the same index ends the label.
                for (int i = 0; i < source1.length; i++) {
                    // For "a:X", splitA is ["a","X"]; a field with no colon gives only a name, and
                    // the code then defaults to "-".
                    String[] splitA = source1[i].split(":");
                    String name = Var.getIgnoreBound(splitA, 0, "");
                    // Names that match no keyword keep this default icon, their raw text as the
                    // name and an empty domain until the checks below.
                    int resBack = R.drawable.ic_bb_deposit;
                    String domainBank = "";

                    // The checks run in order and the first keyword found anywhere in the
                    // lowercased name wins, replacing the raw name with a fixed label and
                    // presetting the icon and domain.
                    if (name.toLowerCase().contains("bri")) {
                        resBack = R.drawable.ic_bri;
                        name = "Bank BRI VA";
                        domainBank = "ib.bri.co.id";
                    } else if (name.toLowerCase().contains("bni")) {
                        resBack = R.drawable.ic_bni;
                        name = "Bank BNI VA";
                        domainBank = "ibank.bni.co.id";
                    } else if (name.toLowerCase().contains("permata")) {
                        resBack = R.drawable.ic_permata;
                        name = "Bank Permata VA";
                        domainBank = "new.permatanet.com";
                    } else if (name.toLowerCase().contains("mandiri")) {
                        resBack = R.drawable.ic_mandiri;
                        name = "Bank Mandiri VA";
                        domainBank = "ib.bankmandiri.co.id";
                    } else if (name.toLowerCase().contains("bca")) {
                        resBack = R.drawable.ic_bca;
                        name = "Bank BCA VA";
                        domainBank = "m.klikbca.com";
                    }

                    // A non-empty stored URL at the same index overrides the preset domain, so
                    // stored data wins over the built-in value.
                    if (dataUrl.length > i && !dataUrl[i].isEmpty()) {
                        domainBank = dataUrl[i];
                    }

                    // Still empty only for unmatched names with no stored URL; the fallback is a
                    // percent-encoded search query that ends with the lowercased name, e.g. raw
                    // name "a" ends it with "ib%2Ba".
                    if (domainBank.isEmpty()) {
                        domainBank = "www.google.com%3Fq%3Dib%2B" + name.toLowerCase();
                    }

                    // Label becomes name + " - " + account, e.g. "a - 111"; onClickData splits
                    // this label on '-' to recover the name and the account.
                    BankRegisterEntity entity = new BankRegisterEntity(resBack, Var.getIgnoreBound(splitA, 1, "-"), name + " - " + source2[i]);
                    // Marks the entry as virtual-account so onClickData takes the instruction or
                    // browser path rather than the deposit form.
                    entity.setVa(true);
                    entity.setWebUrl(domainBank);
                    list.add(entity);
                }
            }

        }
        // Appended after the parsed entries so it is always the last grid cell; it gets no setVa
        // or setWebUrl call.
        list.add(new BankRegisterEntity(R.drawable.bb_mandiri_24_jam, "MANDIRIPC", "Bank Mandiri (24 Jam)"));

        // The list is passed to the adapter before the callback is set and the adapter attached,
        // so the first bind already has the data.
        adapter.updateList(list);
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * PIN callback: the dialog id and the PIN are not used; it just continues to the form for the
     * entry stored before the prompt.
     */
    public final void onPinConfirmed(int dialogId, String pin) {
        openDepositForm(selectedItem);
    }

    /**
     * This screen is not offered as a favorite.
     */
    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    /**
     * Tapped grid entry; null is ignored. Virtual-account entries are shown on screen or opened in
     * the browser, and every other entry leads to the deposit form.
     */
    @Override
    public void onClickData(int itemId, BankRegisterEntity item, View view) {
        if (item != null) {
            // Posting defers the scroll until the current click handling ends, so it runs after
            // the visibility changes made below have taken effect.
            scrollUp.post(this::scrollUp);
            // Stored before branching because the PIN path reads it back later in onPinConfirmed.
            selectedItem = item;

            if (item.isVa()) {

                // Depends on the "name - account" label from onCreate: for "Sample VA - 123456",
                // split[0] is "Sample VA " and split[1] is " 123456", both keeping their spaces
                // next to the hyphen.
                String[] split = selectedItem.getBankName().split("-");

                // The case-sensitive check matches four of the fixed labels from onCreate; the
                // fifth fixed label and every unmatched raw name go to the browser page below.
                if (selectedItem.getBankName().contains("BRI") ||
                        selectedItem.getBankName().contains("BNI") ||
                        selectedItem.getBankName().contains("Mandiri") ||
                        selectedItem.getBankName().contains("Permata")
                ) {
                    // Name and code are taken from the two halves of the label; subname takes the
                    // entry's getDepName value, which the ATM step-4 strings below use as a format
                    // argument.
                    produkListEntity = new ProdukListEntity(split[1], split[0]);
                    produkListEntity.setSubname(selectedItem.getDepName());

                    // vaName drops "VA" so the bank checks below read only the name part of the
                    // label.
                    String vaName = produkListEntity.getName().replace("VA", "");
                    ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null);

                    // The strings are HTML resources formatted with the label; the account shown
                    // is the code grouped with '-' separators by formatCreditCard.
                    fdtTile.setText(Compat.Html_fromHtml(getString(R.string.deposit_response_digit_va_hint, produkListEntity.getName())));
                    fdtNominal.setText(Locales.formatCreditCard(produkListEntity.getCode(), "-"));

                    // This exact text is what onClick compares against before copying, so the
                    // check and this line must use the same string resource.
                    fdtNominalCopy.setText(Compat.Html_fromHtml(getString(R.string.deposit_copy_code_va)));

                    // The panel, info line and channel radio group are turned on together; the
                    // non-virtual-account branch turns the info line and group off again.
                    vaGroup.setVisibility(View.VISIBLE);
                    linekataKeyDeposit.setVisibility(View.VISIBLE);

                    // Showing the group does not change its checked button, so the channel picked
                    // for an earlier entry stays selected.
                    depositGroup.setVisibility(View.VISIBLE);

                    // Hides the per-bank name headers in all three blocks; the two checks after
                    // them hide the ATM block when it and another block are both on screen.
                    instructionVA.setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_va, produkListEntity.getName())));
                    subInstruction_atm.findViewById(R.id.container_instruction_atm_name).setVisibility(View.GONE);
                    subInstruction_atm.findViewById(R.id.instruction_va_atm).setVisibility(View.VISIBLE);
                    subInstruction_ib.findViewById(R.id.container_instruction_ib_name).setVisibility(View.GONE);
                    if (subInstruction_atm.findViewById(R.id.instruction_va_atm).isShown()
                            && subInstruction_ib.findViewById(R.id.instruction_va_ib).isShown()) {
                        subInstruction_atm.findViewById(R.id.instruction_va_atm).setVisibility(View.GONE);
                    }
                    subInstruction_mb.findViewById(R.id.container_instruction_mb_name).setVisibility(View.GONE);
                    if (subInstruction_atm.findViewById(R.id.instruction_va_atm).isShown()
                            && subInstruction_mb.findViewById(R.id.instruction_va_mb).isShown()) {
                        subInstruction_atm.findViewById(R.id.instruction_va_atm).setVisibility(View.GONE);
                    }

                    // Resets the step 4 and 5 rows to visible and the step 6 and 7 rows to hidden
                    // before the bank branch, so the last branch's changes do not carry over to
                    // the next tap.
                    subInstruction_atm.findViewById(R.id.line_instruction_va_atm_4).setVisibility(View.VISIBLE);
                    subInstruction_atm.findViewById(R.id.line_instruction_va_atm_5).setVisibility(View.VISIBLE);
                    subInstruction_atm.findViewById(R.id.line_instruction_va_ib_6).setVisibility(View.GONE);
                    subInstruction_atm.findViewById(R.id.line_instruction_va_ib_7).setVisibility(View.GONE);
                    subInstruction_atm.findViewById(R.id.line_instruction_va_mb_6).setVisibility(View.GONE);
                    subInstruction_atm.findViewById(R.id.line_instruction_va_mb_7).setVisibility(View.GONE);

                    // Picks one string set per bank: the first three checks each use their own
                    // resources, and the final else serves the remaining label admitted by the
                    // check above.
                    if (vaName.toLowerCase().contains("bni")) {
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_bni_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_bni_2)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_3)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_bni_3)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_4)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_bni_4, produkListEntity.getSubname())));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_5)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_bni_5)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_note_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_bni_note_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_note_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_bni_note_2)));

                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bni_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bni_2)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_3)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bni_3)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_4)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bni_4, produkListEntity.getSubname())));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_5)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bni_5)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_note_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bni_note_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_note_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bni_note_2)));

                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bni_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bni_2)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_3)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bni_3)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_4)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bni_4, produkListEntity.getSubname())));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_5)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bni_5)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_note_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bni_note_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_note_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bni_note_2)));

                    } else if (vaName.toLowerCase().contains("mandiri")) {
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_mandiri_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_mandiri_2)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_3)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_mandiri_3)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_4)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_mandiri_4, produkListEntity.getSubname())));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_5)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_mandiri_5)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_note_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_mandiri_note_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_note_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_mandiri_note_2)));

                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_mandiri_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_mandiri_2)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_3)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_mandiri_3)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_4)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_mandiri_4)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_5)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_mandiri_5)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_note_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_mandiri_note_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_note_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_mandiri_note_2)));

                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_mandiri_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_mandiri_2)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_3)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_mandiri_3)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_4)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_mandiri_4)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_5)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_mandiri_5)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_note_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_mandiri_note_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_note_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_mandiri_note_2)));
                    } else if (vaName.toLowerCase().contains("permata")) {
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_permata_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_permata_2)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_3)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_permata_3)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_4)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_permata_4, produkListEntity.getSubname())));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_5)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_permata_5)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_note_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_permata_note_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_note_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_permata_note_2)));

                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_permata_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_permata_2)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_3)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_permata_3)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_4)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_permata_4)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_5)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_permata_5)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_note_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_permata_note_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_note_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_permata_note_2)));

                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_permata_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_permata_2)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_3)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_permata_3)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_4)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_permata_4)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_5)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_permata_5)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_note_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_permata_note_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_note_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_permata_note_2)));
                    } else {
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_bri_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_bri_2)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_3)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_bri_3, appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:ownername"))));
                        // These hides, and the step 6 and 7 lines made visible further down, are
                        // reset before the bank branches on each later selection.
                        subInstruction_atm.findViewById(R.id.line_instruction_va_atm_4).setVisibility(View.GONE);
                        // In the fallback set, ATM step 3 is formatted with the merchant id and
                        // owner name, and ATM steps 4 and 5 are not used.
                        subInstruction_atm.findViewById(R.id.line_instruction_va_atm_5).setVisibility(View.GONE);
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_note_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_bri_note_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_atm_note_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_atm_va_bri_note_2)));

                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bri_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bri_2)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_3)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bri_3, Locales.formatCreditCard(produkListEntity.getCode(), "-"))));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_4)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bri_4)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_5)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bri_5)));
                        // Only the fallback set fills internet banking steps 6 and 7, so they are
                        // shown here; the reset above hides them again for every other bank.
                        subInstruction_atm.findViewById(R.id.line_instruction_va_ib_6).setVisibility(View.VISIBLE);
                        subInstruction_atm.findViewById(R.id.line_instruction_va_ib_7).setVisibility(View.VISIBLE);
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_6)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bri_6)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_7)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bri_7)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_note_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bri_note_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_ib_note_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_ib_va_bri_note_2)));

                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bri_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bri_2)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_3)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bri_3, Locales.formatCreditCard(produkListEntity.getCode(), "-"))));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_4)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bri_4)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_5)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bri_5)));
                        // Same as the internet banking rows: mobile banking steps 6 and 7 are
                        // shown only for the fallback set.
                        subInstruction_atm.findViewById(R.id.line_instruction_va_mb_6).setVisibility(View.VISIBLE);
                        subInstruction_atm.findViewById(R.id.line_instruction_va_mb_7).setVisibility(View.VISIBLE);
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_6)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bri_6)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_7)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bri_7)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_note_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bri_note_1)));
                        ((TextView) subInstruction_atm.findViewById(R.id.instruction_va_mb_note_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_mb_va_bri_note_2)));
                    }
                } else {
                    // Other banks: open the deposit guide page in the browser
                    BaseSession session = new AppSession(this);
                    // Builds the guide URL as landing base + name slug + account + merchant id +
                    // the entry's web URL; for "Sample VA - 123456" the slug is "sample" (trimmed,
                    // lowercased, "va" removed, other characters turned to '-') and the account is
                    // "123456".
                    Affinity.open_url(this, String.format("%scara_deposit/%s/%s/%s/%s/full?lite=true",
                            new ConfigSession(this).retrieveMap("prop:conf:url", "landing"),
                            split[0].trim().toLowerCase().replaceAll("\\s?va", "").replaceAll("[^a-z0-9]", "-"),
                            split[1].trim(), session.retrieve("prop:app:merchantid"), selectedItem.getWebUrl()));
                }
            } else {

                // Non-virtual-account entry: hides the channel selector and all three instruction
                // blocks before leaving for the deposit form.
                linekataKeyDeposit.setVisibility(View.GONE);
                depositGroup.setVisibility(View.GONE);
                // Resets the selector to ATM for the next virtual-account tap; that can fire
                // onCheckedChanged and show the ATM block, which is why the hides come after this
                // call.
                depositGroup.check(R.id.deposit_atm);
                subInstruction_atm.findViewById(R.id.instruction_va_atm).setVisibility(View.GONE);
                subInstruction_ib.findViewById(R.id.instruction_va_ib).setVisibility(View.GONE);
                subInstruction_mb.findViewById(R.id.instruction_va_mb).setVisibility(View.GONE);

                // A PIN is asked for only when both the token and the merchant PIN are empty; if
                // either is present the form opens directly.
                if ((appSession.retrieve("prop:app:token").isEmpty())
                        && appSession.retrieve("prop:app:merchantpin").isEmpty()) {
                    // The prompt returns through onPinConfirmed, which opens the form for
                    // selectedItem.
                    Affinity.promptPIN(this, this::onPinConfirmed, "");
                } else {
                    openDepositForm(selectedItem);
                }
            }
        }
    }

    /**
     * Shows only the block for the checked channel and hides the other two; an id outside the
     * three channel buttons changes nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.deposit_atm) {
            subInstruction_atm.findViewById(R.id.instruction_va_atm).setVisibility(View.VISIBLE);
            subInstruction_ib.findViewById(R.id.instruction_va_ib).setVisibility(View.GONE);
            subInstruction_mb.findViewById(R.id.instruction_va_mb).setVisibility(View.GONE);
            // Re-checking the id that is already checked is a no-op in RadioGroup, so this does
            // not call the listener again.
            group.check(R.id.deposit_atm);
        } else if (checkedId == R.id.deposit_ib) {
            subInstruction_atm.findViewById(R.id.instruction_va_atm).setVisibility(View.GONE);
            subInstruction_ib.findViewById(R.id.instruction_va_ib).setVisibility(View.VISIBLE);
            subInstruction_mb.findViewById(R.id.instruction_va_mb).setVisibility(View.GONE);
            group.check(R.id.deposit_ib);
        } else if (checkedId == R.id.deposit_mb) {
            subInstruction_atm.findViewById(R.id.instruction_va_atm).setVisibility(View.GONE);
            subInstruction_ib.findViewById(R.id.instruction_va_ib).setVisibility(View.GONE);
            subInstruction_mb.findViewById(R.id.instruction_va_mb).setVisibility(View.VISIBLE);
            group.check(R.id.deposit_mb);
        }
    }

    /**
     * Handles the copy label and passes every other click to BaseActivity.
     */
    @Override
    public void onClick(View view) {

        int resid = view.getId();
        if (resid == R.id.fdt_nominal_copy) {
            // The rendered label text is compared with the same HTML resource, so the copy happens
            // only after a virtual-account panel has been filled, which also means
            // produkListEntity has been set.
            if (((TextView) view).getText().toString().contentEquals(Compat.Html_fromHtml(getString(R.string.deposit_copy_code_va)))) {
                // Copies the raw code without the '-' grouping shown on screen, with a
                // confirmation message.
                Affinity.copy(this, produkListEntity.getCode(), "Nomor rekening VA tersalin");
            }
        } else {
            // Other views registered with this listener are handled by the base class.
            super.onClick(view);
        }
    }

}

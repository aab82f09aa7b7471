/*
 * Lets the user pick a cash-withdrawal amount for one product and hands it to a listener as a
 * string. onCreate reads the balance and product from the arguments. It then builds the grid list
 * and, from where the grid stopped, the longer list used by the dialog. onViewCreated fills the
 * labels and grid and starts on the product minimum with the button disabled. Taps on the grid and
 * saves from the dialog both pass through updateNominal, which stores nominal and sets the
 * button's state. The button hands nominal to inputListener, which the host must set beforehand.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.CashWdDenomEntity;
import com.bm.sc.bebasbayar.adapter.entity.CashWdProductEntity;
import com.bm.sc.bebasbayar.adapter.list.CashWdDenomAdapter;
import com.bm.sc.bebasbayar.ui.activity.cash.CashWithdrawActivity;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Strings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class InputDenomFragment extends Fragment {
    
    public static final String TAG = "InputDenomFragment";
    
    /**
     * Has no grouping and at most four fraction digits, with no trailing zeros, so 150000.0 is
     * sent as "150000" and 1500.5 as "1500.5".
     */
    public static final NumberFormat decimalFormat = new DecimalFormat("#.####");
    
    public Activity activity;
    public Context context;
    public IFormInput inputListener;
    
    public CashWdProductEntity product;
    public double balance;
    public double nominal;
    /**
     * Last amount written by buildFixedDenoms; buildRangeDenoms reads it and keeps advancing it,
     * so the two lists share this value as state.
     */
    public double runningNominal;
    
    /**
     * Grid entries shown by the adapter, ending with the "Nominal Lain" item.
     */
    public ArrayList denomEntities;
    /**
     * Amounts above the grid, handed to the dialog each time it opens.
     */
    public ArrayList dialogDenomEntities;
    
    public TextInputEditText inputNominal;
    public AppCompatButton createButton;
    
    public final boolean initialized;
    
    public InputDenomFragment() {
        initialized = false;
        runningNominal = 0.0;
    }
    
    /**
     * The balance goes under "param1" and the product string under "param2"; onCreate reads both
     * keys back.
     */
    public static InputDenomFragment newInstance(double balance, String productData) {
        InputDenomFragment fragment = new InputDenomFragment();
        Bundle args = new Bundle();
        args.putDouble("param1", balance);
        args.putString("param2", productData);
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * Clearing the click listener, not only the colour, is what stops taps from reaching
     * onSubmitClicked.
     */
    private void setButtonDisabled() {
        createButton.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                getResources(), R.drawable.button_rounded25dp_gray, null
            )
        );
        createButton.setOnClickListener(null);
    }
    
    private void setButtonEnabled() {
        createButton.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                getResources(), R.drawable.button_rounded25dp_orange, null
            )
        );
        createButton.setOnClickListener(v -> onSubmitClicked(v));
    }
    
    /**
     * Builds the dialog list, starting one gap above the current runningNominal, none above
     * maxNominal. The list is empty when the grid already reached maxNominal. gapNominal must be
     * positive, or the loop never ends.
     */
    public final ArrayList buildRangeDenoms() {
        ArrayList denoms = new ArrayList();
        // Double.parseDouble throws NumberFormatException if the product field is not numeric.
        double gapNominal = Double.parseDouble(product.getGapNominal());
        double maxNominal = Double.parseDouble(product.getMaxNominal());
        
        // Continuing the class example with max 1000000: runningNominal starts at 450000 and
        // entries 500000 through 1000000 are added, eleven in all.
        while (runningNominal + gapNominal <= maxNominal) {
            runningNominal += gapNominal;
            denoms.add(new CashWdDenomEntity(runningNominal, "", false));
        }
        
        return denoms;
    }
    
    /**
     * Builds the grid from minNominal plus up to eight gap steps, none above maxNominal, then adds a "Nominal Lain" entry. With
     * min 50000 and gap 50000, this gives 50000 up to 450000 and leaves runningNominal at 450000.
     */
    public final ArrayList buildFixedDenoms() {
        ArrayList denoms = new ArrayList();
        double minNominal = Double.parseDouble(product.getMinNominal());
        double gapNominal = Double.parseDouble(product.getGapNominal());
        double maxNominal = Double.parseDouble(product.getMaxNominal());
        
        // 'Min. Nominal' as the first denom
        runningNominal = minNominal;
        denoms.add(new CashWdDenomEntity(runningNominal, "", true));
        
        // Up to eight more denoms, each one gap above the previous, none above maxNominal
        for (int i = 1; i < 9 && runningNominal + gapNominal <= maxNominal; i++) {
            runningNominal += gapNominal;
            denoms.add(new CashWdDenomEntity(runningNominal, "", false));
        }
        // Last item, 'Nominal Lain'
        denoms.add(new CashWdDenomEntity(0.0, "Nominal Lain", false));
        
        return denoms;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Product and both lists are set only here, and onViewCreated reads product, so the
        // fragment has to be made through newInstance.
        if (getArguments() != null) {
            balance = getArguments().getDouble("param1");
            product = CashWithdrawActivity.buildSelectedProduct(
                getArguments().getString("param2")
            );
            // Must run before buildRangeDenoms, which starts from the runningNominal this leaves;
            // reversed, the dialog would start one gap above 0 and repeat the grid amounts.
            denomEntities = buildFixedDenoms();
            dialogDenomEntities = buildRangeDenoms();
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_denom, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        createButton = view.findViewById(R.id.btn_create_token);
        RecyclerView denomList = view.findViewById(R.id.rv_denom);
        TextView tvInfo = view.findViewById(R.id.tv_info);
        TextView tvProduct = view.findViewById(R.id.tv_product);
        ImageView ivProduct = view.findViewById(R.id.clp_ic);
        TextView tvMinimalInfo = view.findViewById(R.id.tv_minimal_info);
        
        // Load product image without disk or memory caching
        Glide.with(context)
            .load(product.getImageUrl())
            .apply(new RequestOptions()
                .override(256, 256)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.img_powered_by_sc)
                .error(R.drawable.img_powered_by_sc)
            )
            .into(ivProduct);
        
        // Shows the balance that updateNominal checks each amount against.
        tvInfo.setText(Locales.money(balance));
        tvMinimalInfo.setText(activity.getString(R.string.info_range,
            Locales.money(Double.parseDouble(product.getMinNominal()), "#,###,###", "Rp"),
            Locales.money(Double.parseDouble(product.getMaxNominal()), "#,###,###", "Rp")
        ));
        
        tvProduct.setText(activity.getString(
            R.string.tarik_tunai_product,
            Strings.capitalFirstLetter(product.getProduk()))
        );
        
        inputNominal = view.findViewById(R.id.tie_input_nominal);
        inputNominal.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputNominal.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Limits typed characters to digits and a period.
        inputNominal.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        
        // Lays the grid out in two columns.
        denomList.setLayoutManager(new GridLayoutManager(context, 2));
        
        CashWdDenomAdapter denomAdapter = new CashWdDenomAdapter(
                context,
                denomEntities,
                (byte) 1
        );
        // A tap on a grid item passes its entity to onDenomSelected.
        denomAdapter.setDenomAction(this::onDenomSelected);
        denomList.setAdapter(denomAdapter);
        
        // The empty label shows the minimum in the input field without opening the dialog.
        updateNominal(
            Double.parseDouble(product.getMinNominal()),
            ""
        );
        // Runs after updateNominal, so the button starts disabled even when the minimum fits the
        // balance, until the user picks an entry.
        setButtonDisabled();
    }
    
    /**
     * Stores value as the amount to submit. The button is enabled only for a positive value that,
     * together with the admin fee, does not exceed balance. The
     * "Nominal Lain" entry carries 0.0, so choosing it disables the button and opens the dialog,
     * whose saved choice calls back here.
     */
    public final void updateNominal(double value, String label) {
        nominal = value;
        // parseProducts passes "0" rather than "" as the second argument for this field, so a
        // product built there can be parsed here.
        double admin = Double.parseDouble(product.getNominalAdmin());
        
        // With balance 100000 and admin 2500, value 97500 enables the button (total 100000), while
        // 98000 disables it (total 100500).
        if (value > 0 && (value + admin) <= balance) {
            setButtonEnabled();
        } else if ((value + admin) > balance){
            setButtonDisabled();
        } else if (value == 0) {
            setButtonDisabled();
        }
        
        // Only the grid's last entry has this label; every other grid and dialog entry has "", so
        // saving from the dialog does not reopen it.
        if (label.equals("Nominal Lain")) {
            showDenomDialog();
        }
        // After "Nominal Lain" the field shows 0 until an amount is saved in the dialog.
        inputNominal.setText(Locales.money(nominal, "#,###,###", ""));
    }
    
    public final void onDenomSelected(CashWdDenomEntity entity) {
        updateNominal(entity.getNominalValue(), entity.getLabel());
    }
    
    public final void onDialogDenomSaved(CashWdDenomEntity entity) {
        updateNominal(entity.getNominalValue(), entity.getLabel());
    }
    
    /**
     * Sends the stored nominal, not the text in the input field; inputListener must be set through
     * setInputListener before the button is enabled.
     */
    public final void onSubmitClicked(View v) {
        String formattedValue = decimalFormat.format(nominal);
        inputListener.onCreateToken(formattedValue);
    }
    
    /**
     * The dialog gets the list built in onCreate and is shown in the activity's fragment manager
     * under the tag "denom".
     */
    public final void showDenomDialog() {
        DialogDenomFragment dialog = DialogDenomFragment.newInstance();
        dialog.setDenom(dialogDenomEntities);
        dialog.setOnSaveListener(this::onDialogDenomSaved);
        dialog.show(requireActivity().getSupportFragmentManager(), "denom");
    }
    
    /**
     * context and activity stay null unless the host is CashWithdrawActivity, and onViewCreated
     * uses both.
     */
    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        
        if (ctx instanceof CashWithdrawActivity) {
            context = ctx;
            activity = (CashWithdrawActivity) ctx;
        }
    }
    
    /**
     * Changes only the field; the button's state is not recomputed until the next updateNominal
     * call.
     */
    public void setBalance(double balance) {
        this.balance = balance;
    }
    
    public void setInputListener(IFormInput inputListener) {
        this.inputListener = inputListener;
    }
    
    /*
     * Interface
     */
    public interface IFormInput {
        void onCreateToken(String nominal);
    }
}

/*
 * Shows a searchable, pickable list of PDAM products and, when a product code is given, a shortcut
 * to repeat the last transaction for it. setupDefaultBundle packs the caller's positional
 * arguments into a Bundle, and onCreate reads that Bundle back into entityList, resCode and
 * productId. onViewCreated binds the list, wires the two search inputs and starts a history
 * request whose reply fills productName, customerId and lastTrxProductId. A list tap or a tap on
 * the history button is forwarded to a listener, looked up first on the parent fragment and then
 * on the activity. The dialog is dismissed only when such a listener exists.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class OptionListFragmentPdam
        extends BaseDialogFragment
        implements AdapterInvoker<ProdukListEntity>, TextWatcher
{

    /**
     * Callback for a normal list pick; it receives the request code passed at index 0 of
     * setupDefaultBundle and the tapped entity.
     */
    public interface OnOptionChoosenListenerPDAM
    {
        void onOptionChoosenPDAM( OptionListFragmentPdam source, int type, ProdukListEntity entity );
    }

    /**
     * Callback for the last-transaction shortcut; it receives the product name as type, the
     * history product id and the customer id taken from the history reply.
     */
    public interface choosenLastPdam
    {
        void onOptionLastTrxPDAM(OptionListFragmentPdam source, String type,String productid, String pelanggan);
    }

    /**
     * Full, unfiltered product list; both search filters build new lists from it and never modify
     * it.
     */
    private final ArrayList<ProdukListEntity> entityList= new ArrayList<>();
    private ProdukListAdapter adapter;
    /**
     * Both views stay GONE until a history reply carries a customer id.
     */
    private View historyLastButton,historyLineView;
    private EditText searchField;
    /**
     * Filled only by the history reply, so they stay null when no usable history arrived.
     */
    private String productName,lastTrxProductId,customerId;
    private String productId;
    private TextView productNameView;

    protected AppSession appSession;


    /**
     * Echoed back unchanged in onOptionChoosenPDAM; it is 0 when the caller passed no Integer at
     * index 0.
     */
    private int resCode= 0;

    public OptionListFragmentPdam()
    {
    }

    @Override
    public String getFragmentName()
    {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_option_list_pdam_1;
    }

    /**
     * Arguments are positional: 0 Integer request code, 1 String title, 2 Serializable product
     * list, 3 Boolean sort flag, 4 String product id for history. An argument of the wrong type is
     * skipped silently, so its key is absent and the reader's default applies.
     */
    @Nullable
    @Override
    public Bundle setupDefaultBundle( Object... objects )
    {
        Bundle bundle= new Bundle();
        if( objects.length > 0 && objects[ 0 ] instanceof Integer )
            bundle.putInt( "rescode:tag", ( int )objects[ 0 ] );
        if( objects.length > 1 && objects[ 1 ] instanceof String )
            bundle.putString( "title:tag", objects[ 1 ].toString() );
        if( objects.length > 2 && objects[ 2 ] instanceof Serializable )
            bundle.putSerializable( "data:tag", ( Serializable )objects[ 2 ] );
        if( objects.length > 3 && objects[ 3 ] instanceof Boolean )
            bundle.putBoolean( "sort:tag", ( boolean )objects[ 3 ] );
        if( objects.length > 4 && objects[ 4 ] instanceof String )
            bundle.putString( "historycode:tag", objects[ 4 ].toString() );
        return bundle;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        appSession= new AppSession( getActivity() );

        Bundle bundle= getArguments();
        if( bundle != null )
        {
            // The cast below only checks the outer type; if data is not an ArrayList,
            // ClassCastException is caught and the list stays empty after clear().
            Serializable data= bundle.getSerializable( "data:tag" );
            try
            {
                this.entityList.clear();
                this.entityList.addAll( ( ArrayList<ProdukListEntity> )Objects.requireNonNull( data ) );
                // Sorting uses ProdukListEntity's natural ordering, and only when the caller
                // passed true at index 3.
                if( bundle.getBoolean( "sort:tag", false ) )
                    Collections.sort( this.entityList );
            }
            catch( ClassCastException ignored )
            {

            }
            this.resCode= bundle.getInt( "rescode:tag", 0 );
            // Defaults to an empty string, which onViewCreated treats as no history lookup.
            this.productId= bundle.getString("historycode:tag","");
        }
    }

    @Override
    public void onViewCreated( @NonNull @NotNull View view, @Nullable Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );

        RecyclerView list= view.findViewById( R.ViewIds.fo_recycler_container );
        list.setLayoutManager( new LinearLayoutManager( getActivity(), RecyclerView.VERTICAL, false ) );

        this.adapter= new ProdukListAdapter( this );
        this.adapter.setViewAnimator( ViewAnimator.createAnimator( list ) );
        // The adapter starts with the full list; the search filters later swap in filtered copies.
        this.adapter.updateList( this.entityList );

        list.setAdapter( this.adapter );

        View clear= view.findViewById( R.ViewIds.fo_recycler_clear );
        clear.setOnClickListener( this );


        searchField = (EditText) view.findViewById(R.ViewIds.fo_recycler_search);
        searchField.addTextChangedListener( this );

        productNameView = (TextView) view.findViewById(R.ViewIds.nama_produk);

        historyLastButton = view.findViewById(R.ViewIds.history_last);
        historyLastButton.setOnClickListener(this);

        historyLineView = view.findViewById(R.ViewIds.history_line);

        // With a product id the shortcut also starts hidden, and afterProcess reveals it only once
        // the history reply names a customer.
        if (productId.isEmpty()){
            this.historyLastButton.setVisibility(View.GONE);
            this.historyLineView.setVisibility(View.GONE);
        }else{
            this.historyLastButton.setVisibility(View.GONE);
            this.historyLineView.setVisibility(View.GONE);
            // GET request to the history endpoint carrying the merchant id, the device UUID and
            // the product id, sent unencrypted.
            MessageComposer messageComposer= new MessageComposer( MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
            messageComposer.setRequest_method( "GET" );
            messageComposer.setData_type( MessageComposer.FORMAT_FORM_ENCODED );
            messageComposer.addMessage( "user_id", this.appSession.retrieve( "prop:app:merchantid" ) );
            messageComposer.addMessage( "user_uuid", Device.getDeviceUUID( getActivity() ).toString() );
            messageComposer.addMessage( "via", "BBVIUITUBP" );
            messageComposer.addMessage( "id_produk",productId);
            messageComposer.addMessage( "is_pulsa" ,0);
            messageComposer.setIs_encrypted( false );
            messageComposer.setMessageProcess( new MessageProcess()
            {
                @Override
                public void preProcess()
                {
                }

                @Override
                public void backgroundProcess( long progress, long total, boolean var3)
                {
                }

                @Override
                public void afterProcess( BaseMessage response)
                {
                    APIMessageWrapper apiMessageWrapper= new APIMessageWrapper( response );
                    if( apiMessageWrapper.isOK() )
                    {
                        // Only the most recent history entry is used
                        HashMap<String, Object> hashMap = apiMessageWrapper.getData().get( 0 );
                        String pelanggan = Var.toString(hashMap.get("id_pelanggan"), "");
                        if (!pelanggan.isEmpty()) {
                            String produk = Var.toString(hashMap.get("produk"), "");
                            // productName can be an empty string here, but it is non-null, and
                            // that is enough for the check below.
                            productNameView.setText(produk);
                            productName = produk;
                            customerId = pelanggan;
                            lastTrxProductId = productId;
                        }
                    }

                    // Show the last-transaction shortcut only when a previous customer is known
                    if (productName!=null && customerId!=null){
                        historyLastButton.setVisibility(View.VISIBLE);
                        historyLineView.setVisibility(View.VISIBLE);
                    }else{
                        historyLastButton.setVisibility(View.GONE);
                        historyLineView.setVisibility(View.GONE);
                    }
                }
            } );

            MessageSender sender= new MessageSender( getActivity(), messageComposer );
            sender.execute();
        }

        // A second search input next to searchField; it runs the same filter on its own query
        // text.
        final SearchView    searchView = (SearchView) view.findViewById( R.ViewIds.fo_recycler_search_ );
        searchView.requestFocus();

        searchView.setOnQueryTextListener( new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit( String searchQuery )
            {
                return false;
            }

            @Override
            public boolean onQueryTextChange( String searchQuery )
            {
                // Filter rule: an empty query shows every entity, disabled ones included;
                // otherwise only enabled entities whose code or name contains the query, ignoring
                // case, are kept. Example: the query "pd" keeps an enabled entity with code
                // "PDAM01" and drops a disabled one.
                String textLower = searchQuery.toLowerCase( Locale.getDefault() );
                ArrayList<ProdukListEntity> entityList1 = new ArrayList<>();
                boolean isSearch = false;
                for( ProdukListEntity entity : entityList )
                {
                    isSearch = entity.getCode().toLowerCase( Locale.getDefault() ).contains( textLower ) ||
                               entity.getName().toLowerCase( Locale.getDefault() ).contains( textLower );
                    if( textLower.isEmpty() || ( isSearch && entity.is_enabled() ) )
                        entityList1.add( entity );
                }
                // The adapter gets a fresh list on every keystroke, so entityList stays complete
                // for the next query.
                adapter.updateList( entityList1 );
                adapter.notifyDataSetChanged();

                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

        } );
        searchView.setOnCloseListener( new SearchView.OnCloseListener()
        {
            @Override
            public boolean onClose()
            {

                return false;
            }
        } );

    }

    @Override
    public void onClick( View v )
    {
        if( v.getId() == R.ViewIds.fo_recycler_clear )
        {
            // Clearing the text fires afterTextChanged with an empty filter, which restores the
            // full list.
            searchField.setText( "" );
        }
        else if( v.getId() == R.ViewIds.history_last )
        {
            choosenLastPdam choosenLastPdam = null;
            // The parent fragment takes precedence over the hosting activity; if neither
            // implements the interface, the tap does nothing and the dialog stays open.
            if( getParentFragment() instanceof choosenLastPdam )
                choosenLastPdam = ( choosenLastPdam )getParentFragment();
            else if( getActivity() instanceof choosenLastPdam)
                choosenLastPdam = ( choosenLastPdam )getActivity();
            if( choosenLastPdam != null )
            {
                // The argument order follows the interface: productName goes into its type
                // parameter and lastTrxProductId into productid.
                choosenLastPdam.onOptionLastTrxPDAM( this,productName,lastTrxProductId, customerId);
                dismiss();
            }
        }
        else
            super.onClick( v );
    }

    @Override
    public Activity getInvokerActivity()
    {
        return getActivity();
    }

    @Override
    public void adapterResult( BaseAdapter adapter, ProdukListEntity result, int position )
    {
         OnOptionChoosenListenerPDAM listener = null;
        // Same lookup order as the history button; without a listener the pick is ignored and the
        // dialog stays open.
        if( getParentFragment() instanceof OptionListFragmentPdam.OnOptionChoosenListenerPDAM)
            listener = (OnOptionChoosenListenerPDAM)getParentFragment();
        else if( getActivity() instanceof OptionListFragmentPdam.OnOptionChoosenListenerPDAM )
            listener = (OnOptionChoosenListenerPDAM)getActivity();
        if( listener != null )
        {
            listener.onOptionChoosenPDAM( this,resCode, result );
            dismiss();
        }
    }

    @Override
    public void beforeTextChanged( CharSequence s, int start, int count, int after )
    {
    }

    @Override
    public void onTextChanged( CharSequence s, int start, int before, int count )
    {
    }

    /**
     * Filter for searchField, using the same rule as the SearchView listener: an empty text shows
     * all entities, otherwise only enabled code or name matches.
     */
    @Override
    public void afterTextChanged( Editable s )
    {
        String filter= s.toString().toLowerCase( Locale.getDefault() );
        ArrayList<ProdukListEntity> entityList1= new ArrayList<>();
        boolean isSearch= false;
        for( ProdukListEntity entity : this.entityList )
        {
            isSearch= entity.getCode().toLowerCase( Locale.getDefault() ).contains( filter ) ||
                      entity.getName().toLowerCase( Locale.getDefault() ).contains( filter );
            if( filter.isEmpty() || ( isSearch && entity.is_enabled() ) )
                entityList1.add( entity );
        }
        this.adapter.updateList( entityList1 );
        this.adapter.notifyDataSetChanged();

    }


}

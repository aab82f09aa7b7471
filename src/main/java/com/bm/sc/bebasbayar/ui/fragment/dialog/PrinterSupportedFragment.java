/*
 * Shows the Bluetooth printers the app supports as a grid of names and pictures. The entries come
 * from a string set stored in ConfigSession, and each one is split into a BluetoothDeviceState.
 * The grid's column count comes from an integer resource.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.BluetoothDeviceState;
import com.bm.sc.bebasbayar.adapter.grid.PrinterBluetoothAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PrinterSupportedFragment
        extends BaseDialogFragment
        implements AdapterInvoker<BluetoothDeviceState>
{
    @Override
    public String getFragmentName()
    {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_printer_supported;
    }

    /**
     * Only a String at index 0 is used, stored as the dialog title.
     */
    @Override
    public Bundle setupDefaultBundle( Object... objects )
    {
        Bundle bundle= new Bundle();
        if( objects.length > 0 && objects[ 0 ] instanceof String )
            bundle.putString( "title:tag", objects[ 0 ].toString() );
        return bundle;
    }

    @Override
    public Activity getInvokerActivity()
    {
        return getActivity();
    }

    @Override
    public void onViewCreated( @NotNull View view, Bundle savedInstanceState )
    {
        final ArrayList<BluetoothDeviceState> bluetoothDeviceStateList= new ArrayList<>();
        // Each entry is "name::...::image url"
        for( String item : new ConfigSession( getActivity() ).retrieveSet( "prop:conf:list:bt:printer" ) )
        {
            // Each entry needs at least three parts: index 0 is used as the name and index 2 as
            // the image URL, while index 1 is ignored.
            String[]             items= item.split( "::" );
            BluetoothDeviceState state = new BluetoothDeviceState();
            state.setDevice_generic_name( items[ 0 ] );
            state.setImg_url( items[ 2 ] );
            bluetoothDeviceStateList.add( state );
        }

        final BaseAdapter adapter= new PrinterBluetoothAdapter( this );
        adapter.updateList( bluetoothDeviceStateList );

        RecyclerView list= view.findViewById( R.ViewIds.fps_list );
        // The column count comes from R.integer.print_device_grid_column, so it can differ per
        // resource configuration.
        list.setLayoutManager( new StaggeredGridLayoutManager( getResources().getInteger( R.integer.print_device_grid_column ), RecyclerView.VERTICAL ) );

        list.setAdapter( adapter );
    }

    @Override
    public void adapterResult( BaseAdapter adapter, BluetoothDeviceState result, int position )
    {
    }
}

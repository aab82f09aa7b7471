package com.bm.sc.bebasbayar.iface;

import android.app.Activity;

import com.bm.sc.bebasbayar.adapter.BaseAdapter;

/**
 * The host of a BaseAdapter: gives the adapter its Activity and receives the row results.
 */
public interface AdapterInvoker<T> {
    Activity getInvokerActivity();

    void adapterResult(BaseAdapter adapter, T result, int code);

    class IllegalAdapterInstanceArgumentException extends IllegalArgumentException {
        public IllegalAdapterInstanceArgumentException(String message) {
            super(message);
        }
    }
}

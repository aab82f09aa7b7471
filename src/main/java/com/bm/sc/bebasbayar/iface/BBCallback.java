package com.bm.sc.bebasbayar.iface;

public interface BBCallback<T> {
    void do_callback(int code, T value);
}

/*
 * A FileProvider subclass whose authority name is built from the application's package name.
 */
package com.bm.sc.bebasbayar.helper;

import android.content.Context;

import androidx.core.content.FileProvider;

public class SCFileProvider extends FileProvider {

    public static String getProviderName(Context context) {
        return context.getApplicationContext().getPackageName() + ".file-provider";
    }
}

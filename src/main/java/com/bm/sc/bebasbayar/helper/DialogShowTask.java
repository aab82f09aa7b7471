/*
 * Wraps a DialogPlus show() call in a Runnable, so showing the dialog can be scheduled as a task.
 */
package com.bm.sc.bebasbayar.helper;

import com.orhanobut.dialogplus.DialogPlus;

public class DialogShowTask implements Runnable {
    public final DialogPlus dialog;

    public DialogShowTask(DialogPlus dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.show();
    }
}

/* Stand-in for the maker's framework: the app's alert dialog builder (android AlertDialog). */
package com.jh.common.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class CommonDialogBuilder extends AlertDialog.Builder {
    public CommonDialogBuilder(Context context) {
        super(context);
    }
}

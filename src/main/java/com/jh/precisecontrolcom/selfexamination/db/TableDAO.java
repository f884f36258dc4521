package com.jh.precisecontrolcom.selfexamination.db;

import android.content.Context;

/**
 * Base of the DAOs of the self-inspection database: makes sure the shared DataBaseManager exists.
 */
public class TableDAO {
    protected final Context context;

    public TableDAO(Context context) {
        this.context = context;
        DataBaseManager.initializeInstance(context);
    }
}

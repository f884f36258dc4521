package com.jh.precisecontrolcom.message.database;

import android.content.Context;

import com.jh.precisecontrolcom.message.message.MessageDTO;

import java.util.List;

/**
 * The stored self-inspection notices (SelfCheckComInspectMessage) of the logged-in user.
 */
public class PreciseMesOperate {
    private static PreciseMesOperate instance;
    private final PreciseMsgTable table;

    private PreciseMesOperate(Context context) {
        table = new PreciseMsgTable(context, PreciseMsgTable.FLAG_SELF);
    }

    /** Only the context of the first call is kept. */
    public static PreciseMesOperate getInstance(Context context) {
        if (instance == null) {
            synchronized (PreciseMesOperate.class) {
                if (instance == null) {
                    instance = new PreciseMesOperate(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    /** Stores the message JSON mesContent, received at localTime (epoch ms as text). */
    public void insertMessage(String mesContent, String localTime) {
        table.insert(mesContent, localTime);
    }

    public void deleteAll() {
        table.deleteAll();
    }

    /** All messages, oldest first. */
    public List<MessageDTO> getMsgAllDTO() {
        return table.all();
    }

    /** The newest message, or null. */
    public MessageDTO getMsgLastDto() {
        return table.last();
    }
}

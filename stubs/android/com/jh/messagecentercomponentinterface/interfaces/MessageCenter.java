/* Stand-in for another component's implementation: the message centre's store and its hand-offs to the components' receivers. */
package com.jh.messagecentercomponentinterface.interfaces;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jh.common.app.application.AppSystem;
import com.jh.common.messagecenter.DefaultMessageHandler;
import com.jh.common.messagecenter.MessagePacket;
import com.jh.eventControler.EventControler;
import com.jh.messagecentercomponentinterface.event.BusinessMessageClickEvent;
import com.jh.messagecentercomponentinterface.event.CommunicateEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterDeleteEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterInitEvent;
import com.jh.messagecentercomponentinterface.event.MessageCenterQueryDataEvent;
import com.jh.messagecentercomponentinterface.event.MessageNotifyEvent;
import com.jh.messagecentercomponentinterface.model.BusinessGroupDTO;
import com.jh.messagecentercomponentinterface.model.BusinessMessageDTO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The message centre. Components post MessageNotifyEvent on EventControler; the centre keeps the
 * messages by business code (msgCode, else the message's businessCode or businessJson), counts the
 * ones that arrive unread per messageId, and keeps all of it in the app's preferences.
 * <p>
 * Receivers (the components' MessageCenterReceiver classes) are registered with
 * {@link #registerReceiver(Object)}; the centre calls their methods by name, as the message centre
 * convention has it: onEvent(MessageCenterInitEvent) on registration, onEventSync(MessageCenterQueryDataEvent)
 * for the rows of their groups when the list is built, onEventPostPro(BusinessMessageClickEvent) and
 * onEventPostPro(MessageCenterDeleteEvent) (the first receiver answering true handles it), and
 * onEventMainThread(CommunicateEvent) with the unread total.
 */
public final class MessageCenter {
    private static final String TAG = "MessageCenter";
    private static final String PREFS = "standin_message_center";
    private static final int KEEP_PER_GROUP = 50;
    private static MessageCenter instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Object> receivers = new CopyOnWriteArrayList<Object>();
    private final Gson gson = new Gson();
    /** Stored messages by business code, newest first. */
    private Map<String, List<BusinessMessageDTO>> messages = new LinkedHashMap<String, List<BusinessMessageDTO>>();
    /** Unread count by messageId. */
    private Map<String, Integer> unread = new HashMap<String, Integer>();
    /** Session id of each group, by business code. */
    private Map<String, String> sessions = new HashMap<String, String>();

    private MessageCenter(Context context) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        load();
    }

    /** Starts the centre (call once at app start, before components post messages). */
    public static synchronized MessageCenter init(Context context) {
        if (instance == null) {
            instance = new MessageCenter(context);
        }
        EventControler.getDefault().register(instance); // again in a new app, whose bus is new
        return instance;
    }

    public static MessageCenter getInstance() {
        return init(AppSystem.getInstance().getContext());
    }

    /** Adds a receiver (once) and tells it the centre started. */
    public void registerReceiver(Object receiver) {
        if (receiver == null) {
            return;
        }
        for (Object r : receivers) {
            if (r == receiver) {
                return;
            }
        }
        receivers.add(receiver);
        call(receiver, "onEvent", new MessageCenterInitEvent());
    }

    /** Adds a receiver created from its class name; false when the class is not in the app. */
    public boolean registerReceiver(String className) {
        try {
            Class<?> c = Class.forName(className);
            for (Object r : receivers) {
                if (r.getClass() == c) {
                    return true;
                }
            }
            registerReceiver(c.getDeclaredConstructor().newInstance());
            return true;
        } catch (Exception e) {
            Log.w(TAG, "no receiver " + className + ": " + e);
            return false;
        }
    }

    public void unregisterReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** Push handlers (the components' DefaultMessageHandler subclasses); each one picks its product types. */
    private final List<DefaultMessageHandler> handlers = new CopyOnWriteArrayList<DefaultMessageHandler>();

    /** Adds a push handler (once per class). */
    public void registerMessageHandler(DefaultMessageHandler handler) {
        if (handler == null) {
            return;
        }
        for (DefaultMessageHandler h : handlers) {
            if (h.getClass() == handler.getClass()) {
                return;
            }
        }
        handlers.add(handler);
    }

    /** The push channel's stand-in: a packet arrived; every registered handler gets it, on the caller's thread. */
    public void push(MessagePacket packet) {
        if (packet == null) {
            return;
        }
        for (DefaultMessageHandler h : handlers) {
            try {
                h.handleMessage(packet);
            } catch (RuntimeException e) {
                Log.w(TAG, h.getClass().getName() + " failed on packet " + packet.getProductType() + ": " + e);
            }
        }
    }

    /** EventControler delivers the messages components post. */
    public void onEvent(MessageNotifyEvent event) {
        if (event == null || event.getBusinessMessages() == null) {
            return;
        }
        synchronized (this) {
            for (BusinessMessageDTO dto : event.getBusinessMessages()) {
                if (dto == null) {
                    continue;
                }
                String code = codeOf(event.getMsgCode(), dto);
                if (TextUtils.isEmpty(dto.getBusinessCode())) {
                    dto.setBusinessCode(code);
                }
                if (TextUtils.isEmpty(dto.getBusinessJson())) {
                    dto.setBusinessJson(code);
                }
                if (dto.getMessageTime() <= 0) {
                    dto.setMessageTime(System.currentTimeMillis());
                }
                if (TextUtils.isEmpty(dto.getMessageId())) {
                    dto.setMessageId("msg_" + code);
                }
                if (!sessions.containsKey(code)) {
                    sessions.put(code, TextUtils.isEmpty(event.getSessionId()) ? "session_" + code : event.getSessionId());
                }
                if (TextUtils.isEmpty(dto.getParentId())) {
                    dto.setParentId(sessions.get(code));
                }
                List<BusinessMessageDTO> list = messages.get(code);
                if (list == null) {
                    list = new ArrayList<BusinessMessageDTO>();
                    messages.put(code, list);
                }
                list.add(0, dto);
                while (list.size() > KEEP_PER_GROUP) {
                    list.remove(list.size() - 1);
                }
                if (event.getReadState() == 0) {
                    Integer n = unread.get(dto.getMessageId());
                    unread.put(dto.getMessageId(), (n == null ? 0 : n) + 1);
                }
            }
            save();
        }
        announceUnread();
    }

    private static String codeOf(String msgCode, BusinessMessageDTO dto) {
        if (!TextUtils.isEmpty(msgCode)) {
            return msgCode;
        }
        if (!TextUtils.isEmpty(dto.getBusinessCode())) {
            return dto.getBusinessCode();
        }
        return TextUtils.isEmpty(dto.getBusinessJson()) ? "default" : dto.getBusinessJson();
    }

    /** Unread messages in all groups. */
    public synchronized int getUnreadTotal() {
        int total = 0;
        for (Integer n : unread.values()) {
            total += n;
        }
        return total;
    }

    public synchronized int getUnread(String messageId) {
        Integer n = unread.get(messageId);
        return n == null ? 0 : n;
    }

    /** Marks the messages with this id read. */
    public void clearUnread(String messageId) {
        synchronized (this) {
            if (unread.remove(messageId) == null) {
                return;
            }
            save();
        }
        announceUnread();
    }

    /** The user's stored messages (of businessCode / parentId when not empty), newest first, at most count. */
    public synchronized List<BusinessMessageDTO> getNewest(String userId, String businessCode, String parentId, int count) {
        List<BusinessMessageDTO> all = new ArrayList<BusinessMessageDTO>();
        for (Map.Entry<String, List<BusinessMessageDTO>> e : messages.entrySet()) {
            if (!TextUtils.isEmpty(businessCode) && !businessCode.equalsIgnoreCase(e.getKey())) {
                continue;
            }
            for (BusinessMessageDTO dto : e.getValue()) {
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(dto.getLoginUserId()) && !userId.equals(dto.getLoginUserId())) {
                    continue;
                }
                if (!TextUtils.isEmpty(parentId) && !parentId.equals(dto.getParentId())) {
                    continue;
                }
                all.add(dto);
            }
        }
        sortNewestFirst(all);
        return count > 0 && all.size() > count ? new ArrayList<BusinessMessageDTO>(all.subList(0, count)) : all;
    }

    /**
     * The rows of the centre's list, one per group, newest first: what each receiver's onEventSync
     * answers for its groups, else the group's newest stored message.
     */
    public List<BusinessMessageDTO> getRows(String userId) {
        Map<String, BusinessGroupDTO> groups = new LinkedHashMap<String, BusinessGroupDTO>();
        Map<String, BusinessMessageDTO> rows = new LinkedHashMap<String, BusinessMessageDTO>();
        synchronized (this) {
            for (Map.Entry<String, List<BusinessMessageDTO>> e : messages.entrySet()) {
                groups.put(e.getKey(), new BusinessGroupDTO(e.getKey(), sessions.get(e.getKey())));
                for (BusinessMessageDTO dto : e.getValue()) {
                    if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(dto.getLoginUserId()) || userId.equals(dto.getLoginUserId())) {
                        rows.put(e.getKey(), dto);
                        break;
                    }
                }
            }
        }
        MessageCenterQueryDataEvent query = new MessageCenterQueryDataEvent(groups);
        for (Object r : receivers) {
            Object answer = call(r, "onEventSync", query);
            if (answer instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) answer).entrySet()) {
                    if (e.getValue() instanceof List && !((List<?>) e.getValue()).isEmpty()
                            && ((List<?>) e.getValue()).get(0) instanceof BusinessMessageDTO) {
                        rows.put(String.valueOf(e.getKey()), (BusinessMessageDTO) ((List<?>) e.getValue()).get(0));
                    }
                }
            }
        }
        List<BusinessMessageDTO> list = new ArrayList<BusinessMessageDTO>(rows.values());
        sortNewestFirst(list);
        return list;
    }

    /** A row was clicked: its messages are read, and the first receiver that takes the click opens its screen. */
    public boolean click(Context context, BusinessMessageDTO row) {
        if (row == null) {
            return false;
        }
        clearUnread(row.getMessageId());
        BusinessMessageClickEvent event = new BusinessMessageClickEvent(context, row.getBusinessJson());
        for (Object r : receivers) {
            if (Boolean.TRUE.equals(call(r, "onEventPostPro", event))) {
                return true;
            }
        }
        return false;
    }

    /** A row was deleted: the group's messages go, and its receiver deletes its own copies. */
    public boolean delete(BusinessMessageDTO row) {
        if (row == null) {
            return false;
        }
        String code = TextUtils.isEmpty(row.getBusinessCode()) ? row.getBusinessJson() : row.getBusinessCode();
        synchronized (this) {
            List<BusinessMessageDTO> removed = code == null ? null : messages.remove(code);
            if (removed != null) {
                for (BusinessMessageDTO dto : removed) {
                    unread.remove(dto.getMessageId());
                }
            }
            unread.remove(row.getMessageId());
            save();
        }
        boolean handled = false;
        MessageCenterDeleteEvent event = new MessageCenterDeleteEvent(row.getBusinessJson());
        for (Object r : receivers) {
            if (Boolean.TRUE.equals(call(r, "onEventPostPro", event))) {
                handled = true;
                break;
            }
        }
        announceUnread();
        return handled;
    }

    /** Hands the unread total to the receivers' badges and posts it on EventControler. */
    private void announceUnread() {
        final CommunicateEvent event = new CommunicateEvent(getUnreadTotal());
        main.post(new Runnable() {
            @Override
            public void run() {
                for (Object r : receivers) {
                    if (!EventControler.getDefault().isRegistered(r)) {
                        call(r, "onEventMainThread", event);
                    }
                }
                EventControler.getDefault().post(event);
            }
        });
    }

    /** Calls receiver.name(event) when the receiver has such a public method; its answer, or null. */
    private static Object call(Object receiver, String name, Object event) {
        for (Method m : receiver.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0].isInstance(event)) {
                try {
                    return m.invoke(receiver, event);
                } catch (Exception e) {
                    Log.w(TAG, receiver.getClass().getName() + "." + name + " failed: " + e);
                    return null;
                }
            }
        }
        return null;
    }

    private static void sortNewestFirst(List<BusinessMessageDTO> list) {
        Collections.sort(list, new Comparator<BusinessMessageDTO>() {
            @Override
            public int compare(BusinessMessageDTO a, BusinessMessageDTO b) {
                return Long.compare(b.getMessageTime(), a.getMessageTime());
            }
        });
    }

    private static class State {
        Map<String, List<BusinessMessageDTO>> messages;
        Map<String, Integer> unread;
        Map<String, String> sessions;
    }

    private void load() {
        if (context == null) {
            return;
        }
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("state", null);
        if (json == null) {
            return;
        }
        try {
            State s = gson.fromJson(json, new TypeToken<State>() {
            }.getType());
            if (s != null) {
                if (s.messages != null) {
                    messages = new LinkedHashMap<String, List<BusinessMessageDTO>>(s.messages);
                }
                if (s.unread != null) {
                    unread = new HashMap<String, Integer>(s.unread);
                }
                if (s.sessions != null) {
                    sessions = new HashMap<String, String>(s.sessions);
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "stored messages unreadable: " + e);
        }
    }

    private void save() {
        if (context == null) {
            return;
        }
        State s = new State();
        s.messages = messages;
        s.unread = unread;
        s.sessions = sessions;
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putString("state", gson.toJson(s));
        editor.apply();
    }
}

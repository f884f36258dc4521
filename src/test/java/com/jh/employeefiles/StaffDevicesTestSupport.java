package com.jh.employeefiles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.IGetStoreList;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

import standin.server.StandInServer;

/** What the staff-devices tests share: the server stand-in, the signed-in user, waiting, screens. */
public final class StaffDevicesTestSupport {

    public interface Condition {
        boolean holds();
    }

    private StaffDevicesTestSupport() {
    }

    public static StandInServer startServer() {
        return StandInServer.start(StandInServer.configuredPort());
    }

    public static void signIn() {
        ILoginService.getIntance().loginFromSettings(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds (the server's replies come back on it). */
    public static void waitFor(Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.holds()) {
            throw new AssertionError("timed out waiting");
        }
    }

    /** A plain activity to start screens from, as another component's screen would. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The activity the host started last, created and shown. */
    public static <T extends Activity> T started(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing was started");
        }
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Whether some TextView under root shows text (exactly). */
    public static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (shows(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The TextView under root showing text (exactly), or null. */
    public static TextView label(View root, String text) {
        return first(root, TextView.class, text);
    }

    /** The first view of this type under root, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        return first(root, type, null);
    }

    private static <T extends View> T first(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(String.valueOf(((TextView) root).getText())))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Makes the host's store picker (live component) answer with this store, as the user picks it. */
    public static void pickStore(String storeId, String orgId, String name) {
        final StoreBaseInfo store = new StoreBaseInfo();
        store.setStoreId(storeId);
        store.setStoreName(name);
        store.setOrgId(orgId);
        ImplerControl.getInstance().register(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback",
                Proxy.newProxyInstance(StaffDevicesTestSupport.class.getClassLoader(), new Class<?>[]{ISelectStoreCallback.class},
                        (proxy, method, args) -> {
                            for (Object a : "startNetStoreListActivity".equals(method.getName()) ? args : new Object[0]) {
                                if (a instanceof IGetStoreList) {
                                    ((IGetStoreList) a).getStoreListSuccess(store);
                                }
                            }
                            return null;
                        }));
    }

    /** Posts json to a path of the server stand-in, as another screen of the app does; answers the reply. */
    public static String post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StandInServer.configuredPort() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
                return in.useDelimiter("\\A").hasNext() ? in.next() : "";
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Adds an employee to a department's store, as 员工管理 does; answers the user id. */
    public static String addEmployee(String departmentId, String account, String name) {
        post("Pelmedor.AMP.EBC.SV.OrgManageSV.svc/AddEmployeesInfoByMobile", "{\"ListAddEmployeesInfoDTO\": [{\"OrgId\": \"o-1001\", "
                + "\"DepartmentId\": \"" + departmentId + "\", \"PositionId\": \"p-3\", \"LoginAccount\": \"" + account + "\", \"Name\": \"" + name + "\"}]}");
        return "u-" + account;
    }

    /** Saves a person's health certificate as the file's health editor does, ending days from today. */
    public static void saveHealthCertificate(String userId, String number, int days) {
        post("Pelmedor.AMP.Store.SV.EmployeeFilesSV.svc/submitHealthCertificate", "{\"requestDto\": {\"userId\": \"" + userId + "\", "
                + "\"healthNumber\": \"" + number + "\", \"healthResult\": \"合格\", \"startTime\": \"" + day(days - 365) + "\", "
                + "\"endTime\": \"" + day(days) + "\"}}");
    }

    /** The date days from today, as the date pickers write it (yyyy-MM-dd). */
    public static String day(int days) {
        return LocalDate.now().plusDays(days).toString();
    }

    /** The record of the collection whose field equals value, or null. */
    public static JsonObject find(StandInServer server, String collection, String field, String value) {
        List<JsonObject> records = server.collection(collection);
        for (JsonObject r : records) {
            if (r.has(field) && !r.get(field).isJsonNull() && value.equals(r.get(field).getAsString())) {
                return r;
            }
        }
        return null;
    }
}

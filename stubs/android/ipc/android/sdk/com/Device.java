/* Stand-in for the IPC camera SDK (plain): ipc.android.sdk.com.Device, a device of a device list. */
package ipc.android.sdk.com;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A device (id, name, address) and the reading of a device list from the SDK's XML. */
public class Device {
    public String m_dev_id;
    public String m_dev_name;
    public String m_dev_ip;
    public int m_dev_port;

    /** The devices of the XML (elements <Device DevId=".." DevName=".." .../>) under the list tag. */
    public Object fromXML(byte[] buf, String listTag) {
        List<Device> list = new ArrayList<>();
        if (buf == null) {
            return list;
        }
        String xml;
        try {
            xml = new String(buf, "UTF-8").trim();
        } catch (UnsupportedEncodingException e) {
            return list;
        }
        Matcher m = Pattern.compile("<Device\\b([^>]*)/?>").matcher(xml);
        while (m.find()) {
            Device d = new Device();
            d.m_dev_id = attr(m.group(1), "DevId");
            d.m_dev_name = attr(m.group(1), "DevName");
            d.m_dev_ip = attr(m.group(1), "DevIp");
            try {
                d.m_dev_port = Integer.parseInt(attr(m.group(1), "DevPort"));
            } catch (NumberFormatException e) {
                d.m_dev_port = 0;
            }
            list.add(d);
        }
        return list;
    }

    static String attr(String attrs, String name) {
        Matcher m = Pattern.compile(name + "=\"([^\"]*)\"").matcher(attrs == null ? "" : attrs);
        return m.find() ? m.group(1) : "";
    }
}

/* Stand-in for the IPC camera SDK (plain): ipc.android.sdk.com.TPS_NotifyInfo, a device notice. */
package ipc.android.sdk.com;

/** A device notice: device id, type and text. */
public class TPS_NotifyInfo {
    public String szDevId;
    public int nType;
    public String szInfo;
}

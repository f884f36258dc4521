/* Stand-in for the IPC camera SDK (plain): ipc.android.sdk.com.TPS_RecordFileResponse, a page of a device's recordings. */
package ipc.android.sdk.com;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A page of the recordings on a device: the number in all (m_file_count) and the files of this page,
 * read from the SDK's XML answer (<RecordFileResponse FileCount=".."><RecordFile FilePath=".."
 * StartTime=".." EndTime=".."/>...</RecordFileResponse>).
 */
public class TPS_RecordFileResponse {

    /** One recording on the device. */
    public static class RecordFile {
        public String m_file_path;
        public String m_start_time;
        public String m_end_time;
    }

    public String m_file_count = "0";
    public List<RecordFile> m_record_files = new ArrayList<>();

    public Object fromXML(String xml) {
        TPS_RecordFileResponse r = new TPS_RecordFileResponse();
        if (xml == null) {
            return r;
        }
        Matcher head = Pattern.compile("<RecordFileResponse\\b([^>]*)>").matcher(xml);
        if (head.find()) {
            String count = Device.attr(head.group(1), "FileCount");
            r.m_file_count = count.isEmpty() ? "0" : count;
        }
        Matcher m = Pattern.compile("<RecordFile\\b([^>]*)/?>").matcher(xml);
        while (m.find()) {
            RecordFile f = new RecordFile();
            f.m_file_path = Device.attr(m.group(1), "FilePath");
            f.m_start_time = Device.attr(m.group(1), "StartTime");
            f.m_end_time = Device.attr(m.group(1), "EndTime");
            r.m_record_files.add(f);
        }
        return r;
    }
}

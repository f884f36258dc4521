/* Stand-in for another component's interface: the upload component's constants. */
package com.jh.comuploadinterface.constants;

public class UploadConstants {
    /** Transport of an upload: the older form post or an OkHttp stream; both send the file's bytes. */
    public enum UploadType {
        Old, OkHttpStream
    }
}

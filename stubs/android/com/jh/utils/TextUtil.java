/* Stand-in for the maker's framework: content URIs for the app's files (for the camera, crop and viewer apps). */
package com.jh.utils;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Uses the FileProvider with authority "<package>.fileprovider" (paths res/xml/jh_file_paths.xml);
 * when the manifest declares none, or the file is outside its folders, the file:// URI is returned.
 */
public class TextUtil {
    public static Uri getUriForFile(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (RuntimeException e) {
            return Uri.fromFile(file);
        }
    }

    /** A file:// URI turned into a content URI; any other URI as it is. */
    public static Uri getUriForUri(Context context, Uri uri) {
        if (uri != null && "file".equals(uri.getScheme()) && uri.getPath() != null) {
            return getUriForFile(context, new File(uri.getPath()));
        }
        return uri;
    }
}

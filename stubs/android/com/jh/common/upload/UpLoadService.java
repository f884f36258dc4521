/* Stand-in for the maker's framework: background file uploads with retries (com.jh.common.upload). */
package com.jh.common.upload;

import android.text.TextUtils;

import java.io.File;

/** Uploads a file to the file server off the main thread and answers on the main thread. */
public class UpLoadService {
    private static final int TRIES = 3;
    private static final UpLoadService INSTANCE = new UpLoadService();

    public static UpLoadService getInstance() {
        return INSTANCE;
    }

    /**
     * Uploads filePath under fileName, trying up to three times. url is the upload address (the file
     * server's when empty); a relative answer is put after downUrl.
     */
    public void executeRetryUploadTask(final String url, final String downUrl, final String filePath,
                                       final String fileName, final UploadListener listener) {
        UploadClient.background(new Runnable() {
            @Override
            public void run() {
                final float size = filePath == null ? 0 : new File(filePath).length();
                if (listener != null) {
                    UploadClient.main(new Runnable() {
                        @Override
                        public void run() {
                            listener.setUpAllSize(size);
                        }
                    });
                }
                Exception last = null;
                for (int i = 0; i < TRIES; i++) {
                    try {
                        final String address = absolute(downUrl, UploadClient.upload(url, filePath, fileName));
                        if (listener != null) {
                            UploadClient.main(new Runnable() {
                                @Override
                                public void run() {
                                    listener.setUploadedSize(size);
                                    listener.success(filePath, address);
                                }
                            });
                        }
                        return;
                    } catch (Exception e) {
                        last = e;
                    }
                }
                final Exception error = last;
                if (listener != null) {
                    UploadClient.main(new Runnable() {
                        @Override
                        public void run() {
                            listener.failed(filePath, error);
                        }
                    });
                }
            }
        });
    }

    static String absolute(String downUrl, String address) {
        if (address.startsWith("http://") || address.startsWith("https://") || TextUtils.isEmpty(downUrl)) {
            return address;
        }
        return downUrl + address;
    }
}

/* Stand-in for the maker's framework: background multipart file uploads (com.jh.common.upload). */
package com.jh.common.upload;

import java.io.File;

/** Uploads a file to the file server off the main thread and answers on the main thread. */
public class UploadMultipartService {
    private static final UploadMultipartService INSTANCE = new UploadMultipartService();

    public static UploadMultipartService getInstance() {
        return INSTANCE;
    }

    /**
     * Uploads filePath under fileName. url is the upload address (the file server's when empty); a
     * relative answer is put after downUrl.
     */
    public void executeUploadTask(final String url, final String downUrl, final String filePath,
                                  final String fileName, final UploadFileListener listener) {
        UploadClient.background(new Runnable() {
            @Override
            public void run() {
                final float size = filePath == null ? 0 : new File(filePath).length();
                try {
                    final String address = UpLoadService.absolute(downUrl, UploadClient.upload(url, filePath, fileName));
                    if (listener != null) {
                        UploadClient.main(new Runnable() {
                            @Override
                            public void run() {
                                listener.setUpAllSize(size);
                                listener.setUploadedSize(size);
                                listener.success(filePath, address);
                                listener.success(fileName, new UploadResultEntity(fileName, address, filePath));
                            }
                        });
                    }
                } catch (final Exception e) {
                    if (listener != null) {
                        UploadClient.main(new Runnable() {
                            @Override
                            public void run() {
                                listener.failed(filePath, e);
                            }
                        });
                    }
                }
            }
        });
    }
}

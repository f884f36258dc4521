/* Stand-in for the face-recognition component's interface: com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface. */
package com.jh.FaceRecognitionComponentInterface.inter;

import android.content.Context;

/**
 * Opens the face-recognition record screen of an organisation.
 */
public interface FaceRecognInterface {
    void startFaceRocognitionActivity(Context context, String orgId, String storeId);
}

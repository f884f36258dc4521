/* Stand-in for the face-recognition component's interface: com.jh.FaceRecognitionComponentInterface.constants.FaceConstants. */
package com.jh.FaceRecognitionComponentInterface.constants;

/**
 * Name under which the face-recognition component registers its impls.
 */
public class FaceConstants {
    public static final String FACERECORD_COMPONENT_NAME = "FaceRecognitionComponent";
}

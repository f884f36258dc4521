/* Stand-in for the maker's shared UI/util library: its link to the inspection component (used by BrowseImgActivity and BrowseImgControl) */
package com.jh.publicintelligentsupersion.utils;

import android.content.Context;

import com.jh.component.getImpl.ImplerControl;

import java.lang.reflect.Method;

/**
 * Reaches the inspection component the way components reach each other: its implementation of
 * "IPatrolInspectInterface" is looked up by name with ImplerControl, and its messages
 * (RefreshExamineImg, RefreshCheckImg) are made and read by name, so this library does not need
 * the component to build.
 */
public final class InspectBridge {

    private static final String COMPONENT = "PreciseControlCom";
    private static final String INTERFACE = "IPatrolInspectInterface";
    public static final String EXAMINE_IMG = "com.jh.precisecontrolinterface.model.RefreshExamineImg";
    public static final String CHECK_IMG = "com.jh.precisecontrolinterface.model.RefreshCheckImg";

    private InspectBridge() {
    }

    /** A RefreshExamineImg for the picture (picType 1) or video (2) at index. */
    public static Object examineImg(int index, String id, String url, int picType) {
        Object img = create(EXAMINE_IMG);
        if (img != null) {
            set(img, "setImgIndex", int.class, index);
            set(img, "setImgId", String.class, id);
            set(img, "setImgUrl", String.class, url);
            set(img, "setPicType", int.class, picType);
            if (picType == 2) {
                set(img, "setVideoId", String.class, id);
                set(img, "setVideoPath", String.class, url);
            }
        }
        return img;
    }

    /** A RefreshCheckImg for the picture now at oldFilePath (and oldImgUrl on the server). */
    public static Object checkImg(String oldFilePath, String oldImgUrl) {
        Object img = create(CHECK_IMG);
        if (img != null) {
            set(img, "setOldFilePath", String.class, oldFilePath);
            set(img, "setOldImgUrl", String.class, oldImgUrl);
        }
        return img;
    }

    /** Opens the self-inspection photo page to retake the picture of a RefreshExamineImg. */
    public static boolean retakeExamine(Context context, Object examineImg) {
        return call(context, "gotoPatrolSelfGuidePhotoActivity", examineImg);
    }

    /** Opens the patrol check photo page to retake the picture of a RefreshCheckImg. */
    public static boolean retakeCheck(Context context, Object checkImg) {
        return call(context, "gotoPatrolCheckPhotoActivity", checkImg);
    }

    public static boolean is(Object event, String className) {
        return event != null && event.getClass().getName().equals(className);
    }

    /** Result of a no-argument getter of the message, or null. */
    public static Object get(Object message, String getter) {
        try {
            return message.getClass().getMethod(getter).invoke(message);
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean call(Context context, String method, Object message) {
        if (message == null) {
            return false;
        }
        Object impl = ImplerControl.getInstance().getImpl(COMPONENT, INTERFACE, null);
        if (impl == null) {
            return false;
        }
        try {
            Method m = impl.getClass().getMethod(method, Context.class, message.getClass());
            m.invoke(impl, context, message);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    private static void set(Object target, String setter, Class<?> type, Object value) {
        try {
            target.getClass().getMethod(setter, type).invoke(target, value);
        } catch (Exception ignored) {
        }
    }
}

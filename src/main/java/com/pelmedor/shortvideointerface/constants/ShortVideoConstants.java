package com.pelmedor.shortvideointerface.constants;

/**
 * Names of the short-video component.
 */
public class ShortVideoConstants {
    /** Component name under which IStartPlayerActivity is registered. */
    public static final String COMPONENTNAME = "ShortVideo";
}

package com.ixririo.publiccomponent.util;

/** Which file store a file name belongs to. */
public enum FileServicerType {
    /** Pictures of the media (stories, courses). */
    mvpPic,
    /** Other files. */
    file
}

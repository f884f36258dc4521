package com.ixririo.publiccomponent.db;

/** Told when the downloaded media (stories, courses) change, so a list can show their state. */
public interface DownloadDataObserver {
    void onDownloadDataChanged(String mediaId, int state);
}

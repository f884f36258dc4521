/* Stand-in for the media (story/course) component's interface: com.pelmedor.mvpPublicComponentInterface.model.MediaDTO. */
package com.pelmedor.mvpPublicComponentInterface.model;

import java.io.Serializable;

/**
 * A story or course: its name, type (0 audio, 1 video, 2 text), cover, publish time, plays, and the
 * user's study progress (StudySchedule percent, StudySec time studied) and store.
 */
public class MediaDTO implements Serializable {
    private String Id;
    private String Name;
    private int MediaType;
    private String CoverUrl;
    private String CoverUrlWithHttp;
    private String PublishTimeStr;
    private int PlayCount;
    private String StudySchedule;
    private String StudySec;
    private String StoreId;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getMediaType() {
        return MediaType;
    }

    public void setMediaType(int mediaType) {
        MediaType = mediaType;
    }

    public String getCoverUrl() {
        return CoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        CoverUrl = coverUrl;
    }

    public String getCoverUrlWithHttp() {
        return CoverUrlWithHttp;
    }

    public String getPublishTimeStr() {
        return PublishTimeStr;
    }

    public void setPublishTimeStr(String publishTimeStr) {
        PublishTimeStr = publishTimeStr;
    }

    public int getPlayCount() {
        return PlayCount;
    }

    public void setPlayCount(int playCount) {
        PlayCount = playCount;
    }

    public String getStudySchedule() {
        return StudySchedule;
    }

    public void setStudySchedule(String studySchedule) {
        StudySchedule = studySchedule;
    }

    public String getStudySec() {
        return StudySec;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }
}

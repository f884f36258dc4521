/*
 * Carries the settings for one capture run as private fields with plain getters and setters, plus
 * a nested guide object that is serialized with it. No setter checks or copies its value, and no
 * code here ties one field to another, so the mode, limits, flags and guide can be set in any
 * order and mix. Unset numbers read 0, flags false, and the texts, array and guide null; a
 * FiveMode of 0 matches none of the modes in the class comment.
 */
package com.jh.monitorvideointerface.bean;

import java.io.Serializable;

/**
 * How the capture screen is started: FiveMode (1 photo, 2 photo with face check, 3 video,
 * 4 long video), FiveParam (the texts printed on the five-element picture: time, business name,
 * address), the guide picture and tips, the recording limits in ms, the business type, and the
 * place the caller's location fix gives (coordinates and region codes).
 */
public class FiveVideoStartParam implements Serializable {
    /**
     * A fixed id of 1 lets Java serialization read a stored start parameter after fields change,
     * leaving new fields at their defaults.
     */
    private static final long serialVersionUID = 1L;

    private int FiveMode;
    /**
     * The getter returns this very array, so a caller writing into it changes the stored texts; no
     * length is fixed here, and a null or short array reaches its reader unchanged.
     */
    private String[] FiveParam;
    private String CamereGuide;
    private String TopCenterTip;
    private String BottomRightTip;
    /**
     * Both limits default to 0 and nothing checks that RecordMinTime is at most RecordMaxTime, so
     * a pair such as 5000 and 3000 is stored as given.
     */
    private long RecordMinTime;
    private long RecordMaxTime;
    private String BusinessTypeId;
    /**
     * Nothing here fetches a fix: unset coordinates read 0.0 and unset region codes null until the
     * caller sets them.
     */
    private double Latitude;
    private double Longitude;
    private String ProvinceCode;
    private String CityCode;
    private String DistrictCode;
    /**
     * PhotoGuide is a flag of its own; setting it does not create PhotoGuideObj, so a true flag
     * with a null guide is possible.
     */
    private boolean PhotoGuide;
    private boolean Upload;
    private boolean NeedFiveVideo;
    /**
     * The field shares its name with the nested type; in an expression inside this class the bare
     * name means the field, in a type position the class.
     */
    private PhotoGuideObj PhotoGuideObj;

    public int getFiveMode() {
        return FiveMode;
    }

    public void setFiveMode(int fiveMode) {
        this.FiveMode = fiveMode;
    }

    public String[] getFiveParam() {
        return FiveParam;
    }

    public void setFiveParam(String[] fiveParam) {
        this.FiveParam = fiveParam;
    }

    public String getCamereGuide() {
        return CamereGuide;
    }

    public void setCamereGuide(String camereGuide) {
        this.CamereGuide = camereGuide;
    }

    public String getTopCenterTip() {
        return TopCenterTip;
    }

    public void setTopCenterTip(String topCenterTip) {
        this.TopCenterTip = topCenterTip;
    }

    public String getBottomRightTip() {
        return BottomRightTip;
    }

    public void setBottomRightTip(String bottomRightTip) {
        this.BottomRightTip = bottomRightTip;
    }

    public long getRecordMinTime() {
        return RecordMinTime;
    }

    public void setRecordMinTime(long recordMinTime) {
        this.RecordMinTime = recordMinTime;
    }

    public long getRecordMaxTime() {
        return RecordMaxTime;
    }

    public void setRecordMaxTime(long recordMaxTime) {
        this.RecordMaxTime = recordMaxTime;
    }

    public String getBusinessTypeId() {
        return BusinessTypeId;
    }

    public void setBusinessTypeId(String businessTypeId) {
        this.BusinessTypeId = businessTypeId;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        this.Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        this.Longitude = longitude;
    }

    public String getProvinceCode() {
        return ProvinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.ProvinceCode = provinceCode;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        this.CityCode = cityCode;
    }

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        this.DistrictCode = districtCode;
    }

    public boolean isPhotoGuide() {
        return PhotoGuide;
    }

    public void setPhotoGuide(boolean photoGuide) {
        this.PhotoGuide = photoGuide;
    }

    public boolean isUpload() {
        return Upload;
    }

    public void setUpload(boolean upload) {
        this.Upload = upload;
    }

    public boolean isNeedFiveVideo() {
        return NeedFiveVideo;
    }

    public void setNeedFiveVideo(boolean needFiveVideo) {
        this.NeedFiveVideo = needFiveVideo;
    }

    public PhotoGuideObj getPhotoGuideObj() {
        return PhotoGuideObj;
    }

    public void setPhotoGuideObj(PhotoGuideObj photoGuideObj) {
        this.PhotoGuideObj = photoGuideObj;
    }

    /**
     * The guide of a photo: title, explanation (text and picture or video), the laws it rests
     * on, whether the tips are read aloud, and whether the explanation popup is left out.
     */
    public static class PhotoGuideObj implements Serializable {
        /**
         * Keeps the guide serializable inside the start parameter that holds it; the fixed id of 1
         * lets stored guides be read after fields change.
         */
        private static final long serialVersionUID = 1L;

        private String Title;
        private String Explain;
        private String ExplainPhoto;
        private String MaskPhoto;
        private String Laws;
        private boolean DisPopExplain;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            this.Title = title;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String explain) {
            this.Explain = explain;
        }

        public String getExplainPhoto() {
            return ExplainPhoto;
        }

        public void setExplainPhoto(String explainPhoto) {
            this.ExplainPhoto = explainPhoto;
        }

        public String getMaskPhoto() {
            return MaskPhoto;
        }

        public void setMaskPhoto(String maskPhoto) {
            this.MaskPhoto = maskPhoto;
        }

        public String getLaws() {
            return Laws;
        }

        public void setLaws(String laws) {
            this.Laws = laws;
        }

        public boolean isDisPopExplain() {
            return DisPopExplain;
        }

        public void setDisPopExplain(boolean disPopExplain) {
            this.DisPopExplain = disPopExplain;
        }

        /**
         * IsImage and VoiceTips sit below the methods but are ordinary fields, serialized like the
         * others; their getters use the get prefix rather than is.
         */
        private boolean IsImage;
        private boolean VoiceTips;

        public boolean getIsImage() {
            return IsImage;
        }

        public void setIsImage(boolean isImage) {
            IsImage = isImage;
        }

        public boolean getVoiceTips() {
            return VoiceTips;
        }

        public void setVoiceTips(boolean voiceTips) {
            VoiceTips = voiceTips;
        }
    }
}

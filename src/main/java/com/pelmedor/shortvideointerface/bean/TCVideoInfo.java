package com.pelmedor.shortvideointerface.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One short video as the player pages show it: the author, the cover and play addresses, the
 * counts and the user's praise, the store and activity it belongs to. review_status 1 means the
 * video passed review; userType 2 marks a store account. Travels as a Parcelable list.
 */
public class TCVideoInfo implements Parcelable {
    public String userid;
    public String groupid;
    public String nickname;
    public String headpic;
    public String avatar;
    public String frontcover;
    public String fileid;
    public String playurl;
    public String hlsPlayUrl;
    public String videoDesc;
    public String joinStoreName;
    public String ActivityId;
    public String ActivityName;
    public int userType;
    public int review_status;
    public int praiseNum;
    public int commentCounts;
    public int forwardCounts;
    public boolean isPraise;
    public boolean livePlay;

    public TCVideoInfo() {
    }

    protected TCVideoInfo(Parcel in) {
        userid = in.readString();
        groupid = in.readString();
        nickname = in.readString();
        headpic = in.readString();
        avatar = in.readString();
        frontcover = in.readString();
        fileid = in.readString();
        playurl = in.readString();
        hlsPlayUrl = in.readString();
        videoDesc = in.readString();
        joinStoreName = in.readString();
        ActivityId = in.readString();
        ActivityName = in.readString();
        userType = in.readInt();
        review_status = in.readInt();
        praiseNum = in.readInt();
        commentCounts = in.readInt();
        forwardCounts = in.readInt();
        isPraise = in.readByte() != 0;
        livePlay = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userid);
        dest.writeString(groupid);
        dest.writeString(nickname);
        dest.writeString(headpic);
        dest.writeString(avatar);
        dest.writeString(frontcover);
        dest.writeString(fileid);
        dest.writeString(playurl);
        dest.writeString(hlsPlayUrl);
        dest.writeString(videoDesc);
        dest.writeString(joinStoreName);
        dest.writeString(ActivityId);
        dest.writeString(ActivityName);
        dest.writeInt(userType);
        dest.writeInt(review_status);
        dest.writeInt(praiseNum);
        dest.writeInt(commentCounts);
        dest.writeInt(forwardCounts);
        dest.writeByte((byte) (isPraise ? 1 : 0));
        dest.writeByte((byte) (livePlay ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TCVideoInfo> CREATOR = new Creator<TCVideoInfo>() {
        @Override
        public TCVideoInfo createFromParcel(Parcel in) {
            return new TCVideoInfo(in);
        }

        @Override
        public TCVideoInfo[] newArray(int size) {
            return new TCVideoInfo[size];
        }
    };
}

/*
 * Wraps the CloudEyeAPI SDK to log in to a device, list the recorded segments of a channel and
 * play them back. Login and file searches run on new threads and report through the nested
 * callback interfaces. Every replay and search call uses the userId that login stores, so login
 * must come first. findFileByDateRange fills fileTimes with "start#stop" entries, which
 * replayByPostion, replayNext and replayPre turn back into startReplay calls. Once playback
 * starts, the SDK pushes data into StreamDataCallBack, which drops it while paused, paces it by
 * its timestamps when playSuccess is set, and hands it to the registered listener.
 */
package com.pelmedor.guardian.transcoder;

import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jh.app.util.BaseToastV;
import com.jh.system.application.AppSystem;
import com.jh.util.GsonUtil;
import com.jh.util.NetUtils;
import com.pelmedor.guardian.transcoder.entity.DeviceInfo;
import com.pelmedor.guardian.transcoder.entity.FindFileParam;
import com.pelmedor.guardian.transcoder.entity.FindFileResult;
import com.pelmedor.guardian.transcoder.entity.LoginResult;
import com.pelmedor.guardian.transcoder.entity.RePlayDataInfo;
import com.pelmedor.guardian.transcoder.entity.RePlayEntity;
import com.pelmedor.guardian.transcoder.entity.ReplayIdResult;
import com.p2p.cloudclientsdk.CloudEyeAPI;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RePlayUtil {
    private static final String TAG = "RePlayUtil";
    /**
     * 后缀是 “z08” 时才能定位到云眼录像文件
     */
    public static final String time_suffix = "z08";
    /**
     * 云眼sdk 时间 与结束时间间隔符
     */
    public static final String find_file_time_delimiter = "#";
    /**
     * 登陆 云眼 最大重试次数
     */
    public static final int max_retry_login_count = 5;
    /**
     * 用户登陆的userId
     */
    public volatile long userId = 0;
    /**
     * 回放相关请求返回的 ReqNo
     */
    private int replay_pReqN[] = new int[1];
    /**
     * 回放的通道
     */
    private int channel;
    /**
     * 云眼sdk 开始回放 返回的 回放标识符，在停止回放时用到
     */
    private int replayId;
    /**
     * 查询到的录像文件时间段，格式为 开始时间#结束时间
     */
    private List<String> fileTimes = null;
    /**
     * fileTimes 位置 回放到某个时间
     */
    private int position = 0;
    /**
     * 录像播放暂停
     */
    private volatile boolean mPause = false;
    /**
     * 是否回放中
     */
    private volatile boolean isRePlaying;
    /**
     * 回放是否成功，为 true 时按时间戳控制数据流速度
     */
    public volatile boolean playSuccess;
    /**
     * 音视频数据回调
     */
    private StreamDataCallBack streamDataCallBack;
    /**
     * 记录上一组数据的时间戳，用于控制回放数据流的发送时间间隔，达到播放视频的效果
     */
    private volatile long lastTimestamp;

    /**
     * Only stores the channel; no SDK call happens until login.
     */
    public RePlayUtil(int channel) {
        this.channel = channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getChannel() {
        return channel;
    }

    /**
     * Clamps into 0..size-1 of fileTimes, so with 3 entries 7 becomes 2 and -4 becomes 0. On an
     * empty list the result is -1, and while fileTimes is null the call is ignored and position
     * keeps its old value.
     */
    public void setPosition(int position) {
        if (fileTimes != null) {
            if (position < 0) {
                position = 0;
            }
            this.position = fileTimes.size() <= position ? fileTimes.size() - 1 : position;
        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * @return true 已登陆
     */
    public boolean hasLogin() {
        // Zero is the value userId keeps until an SDK login succeeds, so zero means not logged in.
        return userId != 0;
    }

    /**
     * 尝试登录
     *
     * @param sip      server地址
     * @param uid      序列号
     * @param username 用户名
     * @param password 密码
     */
    public void login(@Nullable final String sip, @Nullable final String uid, final String username, final String password,
                      @NonNull final LoginCallBack callBack) {
        // Both input checks report failure on the caller's thread with code -1, before any thread
        // is started.
        if (TextUtils.isEmpty(sip) || TextUtils.isEmpty(uid)) {
            if (callBack != null) {
                callBack.fail(-1);
            }
            return;
        }
        if (!NetUtils.isNetworkConnected(AppSystem.getInstance().getContext())) {
            BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("网络连接失败，请检查网络");
            if (callBack != null) {
                callBack.fail(-1);
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                long result;
                byte[] deviceResult = new byte[1024];
                // The buffer is zeroed before each attempt so leftovers of a failed call don't mix
                // into the parsed text. count is raised before the check, so the SDK is tried at
                // most six times (count 1 to 6) while it keeps returning 0.
                do {
                    ++count;
                    Arrays.fill(deviceResult, (byte) 0);
                    result = CloudEyeAPI.Login(sip, uid, username, password, deviceResult, 5000);
                } while (result == 0 && count <= max_retry_login_count);
                if (result == 0) {
                    // After every attempt has returned 0, the SDK's last error code goes to fail
                    // on the worker thread.
                    callBack.fail(CloudEyeAPI.GetLastError());
                } else {
                    try {
                        String res = new String(deviceResult, "UTF-8");
                        // Keeps the text from after the first character up to the first closing
                        // brace and wraps it in braces again, which drops the trailing zero bytes
                        // of the 1024-byte buffer before parsing. A nested object would be cut at
                        // its own closing brace.
                        String json = "{" + res.substring("{".length(), res.indexOf("}")) + "}";
                        LoginResult loginResult = GsonUtil.parseMessage(json, LoginResult.class);
                        DeviceInfo deviceInfo = new DeviceInfo();
                        deviceInfo.setUid(loginResult.getSerialNo());
                        deviceInfo.setUsername(username);
                        deviceInfo.setDevtype(loginResult.getType() + "");
                        deviceInfo.setPassword(password);
                        deviceInfo.setLinktype(loginResult.getLinkModel() + "");
                        deviceInfo.setChannum(loginResult.getChanNum());
                        // userId is set only after parsing and just before success is called, so
                        // hasLogin turns true at the moment the caller is told.
                        userId = result;
                        // 返回登陆成功
                        callBack.success(result, GsonUtil.toJson(deviceInfo));
                        // Registers this instance with the SDK for the returned handle; the data
                        // then arrives in StreamDataCallBack below, which compares hUserId with
                        // userId.
                        CloudEyeAPI.SetStreamDataCallBack(RePlayUtil.this, result);
                    } catch (UnsupportedEncodingException e) {
                    }
                }
            }
        }).start();
    }

    public boolean startReplay(String date) {
        // Covers the whole day, from date + " 00:00:00" to date + " 23:59:59", and each bound
        // later gets the z08 suffix.
        String startTime = date + " 00:00:00";
        String endTime = date + " 23:59:59";
        return startReplay(startTime, endTime);
    }

    public boolean startReplay(String beginTime, String endTime) {
        boolean result = false;
        if (userId != 0 && !TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {
            // Any earlier replay is stopped first and replayId is cleared, so a failed start can't
            // report the old id as success.
            stopReplay();
            replayId = 0;
            if (!beginTime.endsWith(time_suffix)) {
                beginTime = beginTime + time_suffix;
            }
            if (!endTime.endsWith(time_suffix)) {
                endTime = endTime + time_suffix;
            }
            RePlayEntity rePlayEntity = new RePlayEntity();
            rePlayEntity.setCount(1);
            rePlayEntity.setMode(1);
            rePlayEntity.setStartTime(beginTime);
            rePlayEntity.setStopTime(endTime);
            List<RePlayEntity.ReplayParam> replayParams = new ArrayList<>();
            replayParams.add(new RePlayEntity.ReplayParam(channel, 1));
            rePlayEntity.setReplayParam(replayParams);

            String sReplayParam = new Gson().toJson(rePlayEntity);
            // A non-zero return is taken as an accepted request; the id left in replay_pReqN[0] is
            // then used to fetch the JSON reply that holds the replay id.
            int res = CloudEyeAPI.Replay(userId, sReplayParam, replay_pReqN);
            Log.e("RePlayUtil", "startReplay(): " + sReplayParam + " " + res + "  " +
                    CloudEyeAPI.GetLastError() + "  " + Arrays.toString(replay_pReqN));
            if (res != 0) {
                // isRePlaying is set as soon as the request is accepted, even if no replay id is
                // parsed, so a later stopReplay still issues StopReplay.
                isRePlaying = true;
                String responsev2 = CloudEyeAPI.GetResponsev2(replay_pReqN[0], 1000);
                Log.e("RePlayUtil", "startReplay(): GetResponsev2:" + responsev2);
                ReplayIdResult replayIdResult = new Gson().fromJson(responsev2, ReplayIdResult.class);
                if (replayIdResult != null && replayIdResult.getParam() != null)
                    replayId = replayIdResult.getParam().getReplayId();
            }
            Log.e("RePlayUtil", "startReplay(): " + replayId + " " + replay_pReqN[0] + " " + CloudEyeAPI.GetLastError());
            // Success depends only on a non-zero replay id from the reply, not on the return code
            // of Replay.
            if (replayId != 0) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 停止回放 释放数据
     */
    public void stopReplay() {
        // Clearing playSuccess and lastTimestamp first means the next stream starts without
        // pacing, and its first packet becomes the new reference time.
        playSuccess = false;
        lastTimestamp = 0;
        Log.e("RePlayUtil", "stopReplay(): " + isRePlaying
                + "  " + userId + "  " + replayId
                + " " + Arrays.toString(replay_pReqN));
        if (isRePlaying) {
            int res = CloudEyeAPI.StopReplay(userId, replayId, replay_pReqN);
            // The request slot is reset after stopping, so the next request starts from 0.
            replay_pReqN[0] = 0;
            Log.e("RePlayUtil", "stopReplay(): " + res + "  " + CloudEyeAPI.GetLastError());
            isRePlaying = false;
        }
    }

    /**
     * 暂停录像
     */
    public void replay_control_pause() {
        if (isRePlaying) {
            // mPause changes only when the SDK accepts the command; while it is true,
            // StreamDataCallBack discards incoming data.
            int res = CloudEyeAPI.ControlReplay(userId, ReplayControl.replay_pause(channel, replayId), replay_pReqN);
            Log.e("RePlayUtil", "replay_control_pause(): " + res);
            if (res != 0) {
                mPause = true;
            }
        }
    }

    /**
     * 录像播放
     */
    public void replay_control_play() {
        if (isRePlaying) {
            int res = CloudEyeAPI.ControlReplay(userId, ReplayControl.replay_play(channel, replayId), replay_pReqN);
            Log.e("RePlayUtil", "replay_control_play(): " + res);
            if (res != 0) {
                mPause = false;
            }
        }
    }


    /**
     * @param position 从 fileTimes 中拿 开始时间取结束时间
     */
    public void replayByPostion(int position) {
        // Playback is stopped before the bounds check, so replayNext past the last segment or
        // replayPre before the first leaves nothing playing.
        stopReplay();
        if (fileTimes != null && position >= 0 && fileTimes.size() > position) {
            setPosition(position);
            // Entries have the form "start#stop" as built by findFileByDateRange, without the z08
            // suffix, which startReplay adds back.
            String[] times = fileTimes.get(position).split(find_file_time_delimiter);
            if (times != null && times.length >= 2) {
                startReplay(times[0], times[1]);
            }
        }
    }

    /**
     * 播放下一个录像片段
     */
    public void replayNext() {
        replayByPostion(position + 1);
    }

    public void replayPre() {
        replayByPostion(position - 1);
    }

    public void setStreamDataCallBack(@NonNull StreamDataCallBack streamDataCallBack) {
        this.streamDataCallBack = streamDataCallBack;
    }

    /**
     * @return provide Render 是否需要暂停
     */
    public boolean getPause() {
        return mPause;
    }

    /**
     * 云眼sdk 回放数据回调  线程控制,保证回调速度
     */
    public int StreamDataCallBack(
            long hUserId,
            byte[] byInBuffer1, int nBufSize1,
            byte[] byInBuffer2, int nBufSize2,
            Object lpUser) {
        Log.e(TAG, "StreamDataCallBack: " + hUserId + "  " + nBufSize1 + "  " + nBufSize2 + "  " + mPause);

        // Returning 1 while paused skips all further work, including the timestamp update, so
        // lastTimestamp stays at the last packet delivered before the pause.
        if (mPause) {
            Log.e(TAG, "StreamDataCallBack(): pause");
            return 1;
        }

        // Data is used only during a replay and only for the handle this instance logged in with;
        // anything else is ignored but still answered with 0.
        if (isRePlaying && hUserId == userId) {
            byte[] videoHead = byInBuffer2;
            // 前36个字节是不需要渲染的
            videoHead = Arrays.copyOfRange(videoHead, 36, videoHead.length);
            RePlayDataInfo dataInfo = RePlayDataInfo.generateDataInfo(byInBuffer1, videoHead);
            // Combines the two fields into one number: time 5 and tickTime 40000 give 5040000. The
            // difference to the previous value is divided by 1000 to get the sleep, so a next
            // value of 5080000 gives a 40 ms sleep.
            long timestamp = dataInfo.time * 1000L * 1000L + dataInfo.tickTime;
            if (lastTimestamp == 0) {
                lastTimestamp = timestamp;
            }
            long timegap = (timestamp - lastTimestamp) / 1000;
            // Only positive gaps are slept, so the first packet (gap 0) and packets with older
            // timestamps pass straight through. No pacing happens until playSuccess is set from
            // outside.
            if (timegap > 0 && playSuccess) {
                // 解决 播放速度不正常
                SystemClock.sleep(timegap);
            }
            // 解决 播放速度不正常
            lastTimestamp = timestamp;
            if (streamDataCallBack != null) {
                streamDataCallBack.steam(dataInfo);
            }
        }
        return 0;
    }

    /**
     *  根据时间段查询云眼文件
     * @param date 格式是2018-07-06
     */
    public void findFileByDateRange(String date, FindFileCallBack callBack) {
        String startTime = date + " 00:00:00";
        String endTime = date + " 23:59:59";
        findFileByDateRange(startTime, endTime, callBack);
    }

    /**
     * 根据时间段查询云眼文件
     */
    public void findFileByDateRange(final String beginTime, final String endTime, final FindFileCallBack callBack) {
        // The list is cleared on the caller's thread before the search starts, so readers see no
        // entries until the worker adds new ones. The same list object is reused rather than
        // replaced.
        if (fileTimes != null) {
            fileTimes.clear();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String begin_time = beginTime;
                if (!begin_time.endsWith(time_suffix)) {
                    begin_time = begin_time + time_suffix;
                }
                String end_time = endTime;
                if (!end_time.endsWith(time_suffix)) {
                    end_time = end_time + time_suffix;
                }
                FindFileParam findFileParam = new FindFileParam(channel, 255, begin_time, end_time);
                String sFindParam = new Gson().toJson(findFileParam);
                int[] FindFileREQN = new int[1];
                CloudEyeAPI.FindFile(userId, sFindParam, FindFileREQN);
                // The search reply is read through the request id that FindFile writes into
                // FindFileREQN.
                String responsev2 = CloudEyeAPI.GetResponsev2(FindFileREQN[0], 1000);
                Log.e("RePlayUtil", "findFileByDateRange():  " + responsev2
                        + "  " + sFindParam + "  " + CloudEyeAPI.GetLastError());
                FindFileResult findFileResult = GsonUtil.fromJson(responsev2, FindFileResult.class);
                if (findFileResult != null && findFileResult.getParam() != null && findFileResult.getParam().getFileInfo() != null && findFileResult.getParam().getFileInfo().size() > 0) {
                    if (fileTimes == null) {
                        fileTimes = new ArrayList<>();
                    }
                    for (FindFileResult.Param.FileInfo fileInfo : findFileResult.getParam().getFileInfo()) {
                        /*去掉最后的 z08*/
                        String startTime = fileInfo.getStartTime();
                        // Cuts at the first "z", so "00:00:00z08" becomes "00:00:00"; a time
                        // without "z" is kept whole.
                        if (startTime.contains("z")) {
                            startTime = startTime.substring(0, startTime.indexOf("z"));
                        }
                        String stopTime = fileInfo.getStopTime();
                        if (stopTime.contains("z")) {
                            stopTime = stopTime.substring(0, stopTime.indexOf("z"));
                        }
                        fileTimes.add(startTime + find_file_time_delimiter + stopTime);
                    }
                }

                // Runs on the worker thread and receives the shared list itself. The list is null
                // if no search ever returned entries, and empty if the latest search found none
                // after an earlier one did.
                if (callBack != null) {
                    callBack.getFileList(fileTimes);
                }
            }
        }).start();
    }

    /**
     * Success and SDK failures arrive on the login worker thread, while input and network failures
     * arrive on the caller's thread.
     */
    public interface LoginCallBack {
        void success(long userId, String data);

        void fail(int errorCode);
    }

    /**
     * Receives each parsed and paced packet on whatever thread the SDK uses to call
     * StreamDataCallBack.
     */
    public interface StreamDataCallBack {
        void steam(RePlayDataInfo dataInfo);
    }

    public interface FindFileCallBack {
        void getFileList(List<String> fileTimes);
    }
}

/*
 * Plays recorded video for one mainboard channel by decoding frames with a hardware MediaCodec
 * onto this SurfaceView. RePlayUtil fetches the stream and pushes each frame through its callback
 * into inputPacket, which queues up to 25 frames under a fair lock. VideoPlayThread drains that
 * queue, calls decode and paces itself at about 40 ms per frame. decode builds the decoder lazily
 * from the first frame's parameter sets and rebuilds it on IllegalStateException, while the
 * surface callbacks and stopDecoder tear it down. Playback starts from setLiveKeys, which logs in,
 * starts the thread, lists the day's recordings and plays the first.
 */
package com.pelmedor.guardian.transcoder;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jh.camlinterface.interfaces.IPlayBackView;
import com.jh.camlinterface.interfaces.IPlayBackViewCallBack;
import com.pelmedor.guardian.transcoder.entity.RePlayDataInfo;
import com.p2p.cloudclientsdk.CloudEyeAPI;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

public class PlayBackTranscoderView extends SurfaceView implements SurfaceHolder.Callback, IPlayBackView {
    private static final String TAG = "PlayDecoderView";
    // 编码格式
    public static final int HISI_H264 = 0x01;
    public static final int HISI_MJPEG = 0x02;
    public static final int HISI_H264_ADVANCE = 0x03;
    public static final int HISI_H264_HIGHT = 0x04;
    public static final int HISI_H264_RTP = 0x08;
    public static final int HISI_H264_RTP_PACK = 0x09;
    public static final int HISI_H265_RTP = 0x10;
    /**
     * Wait passed to dequeueInputBuffer and the first dequeueOutputBuffer, in microseconds: 10,000
     * µs is 10 ms.
     */
    public static final int timeout_us = 10_000;
    private SurfaceTexture mSurface;
    private SurfaceHolder mHolder = null;
    /**
     * Count of frames in mVideoDataCache, changed only while mLock4VideoDataCache is held, so the
     * 25-frame limit and the 20-frame speed-up check see a consistent number.
     */
    private int mVideoDataCacheSize;
    MediaFormat mediaFormat = null ;
    private MediaCodec mediaDecoder = null;
    /**
     * -1 after any reset; otherwise the result of isH264Data recorded after a decoder error, or a
     * value set through setH264.
     */
    private int isH264 = -1;
    boolean isDestroy = false;
    /**
     * True from a decoder error until the following initDecoder call finishes.
     */
    boolean isRefresh = false;
    private Surface surface = null;
    private boolean mVideoThreadFlag = false;
    private VideoPlayThread videoPlayThread;
    private ConcurrentLinkedQueue<RePlayDataInfo> mVideoDataCache = new ConcurrentLinkedQueue<>();
    /**
     * Fair lock, so the stream callback and the play thread take turns in arrival order on the
     * queue and its counter.
     */
    private ReentrantLock mLock4VideoDataCache = new ReentrantLock(true);
    private int mVideoDataCacheMaxNum = 25;//视频缓存帧个数
    private boolean mVideoThreadExitFlag = true;
    private int iFrameNo = -1;
    private long lastTimeInMillis=-1;
    private boolean isFirstIFrame=false;
    private IPlayBackViewCallBack iPlayBackCallBack;
    private Context mContext;
    private int channel;
    private RePlayUtil rePlayUtil;

    /**
     * Fixes the buffer size at 1920x1080 and wires RePlayUtil's stream callback straight into
     * inputPacket, so frames arriving while the queue is full are dropped; the boolean result is
     * ignored.
     */
    public PlayBackTranscoderView(Context context, AttributeSet attrs,int channel) {
        super(context, attrs);
        mContext = context;
        mHolder = getHolder();  //得到句柄
        mHolder.setFixedSize(1920, 1080);
        mHolder.setKeepScreenOn(true);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mHolder.addCallback(this);  //注册回调
        this.channel = channel;
        rePlayUtil = new RePlayUtil(channel);
        rePlayUtil.setStreamDataCallBack(new RePlayUtil.StreamDataCallBack() {
            @Override
            public void steam(RePlayDataInfo data) {
                inputPacket(data);
            }
        });

    }
    /**
     * Appends one frame unless 25 are already waiting, in which case it returns false and keeps
     * nothing; the add and the count increment happen under the same lock so the play thread never
     * sees them out of step.
     */
    public boolean inputPacket(RePlayDataInfo packetInfo){
        try {
            mLock4VideoDataCache.lock();
            if( mVideoDataCacheSize >= mVideoDataCacheMaxNum ){
                return false;
            }

            mVideoDataCache.add(packetInfo);
            mVideoDataCacheSize++;
        } finally {
            mLock4VideoDataCache.unlock();
        }
        return true;
    }
    public PlayBackTranscoderView(Context context, int channel) {
        this(context, null,channel);
    }

    /**
     * Always empties the queue, but starts a new VideoPlayThread only when none is referenced, so
     * a second call while playing keeps the running thread.
     */
    public void startThread(){
        cleanBuf();
        if(  videoPlayThread == null ) {
            mVideoThreadFlag = true;
            mVideoThreadExitFlag = false;
            videoPlayThread = new VideoPlayThread();
            videoPlayThread.start();
        }
    }

    /**
     * Clearing mVideoThreadFlag makes the running thread leave its loop at its next check;
     * dropping the reference lets a later startThread create a fresh thread. The decoder is
     * released and queued frames are discarded right away.
     */
    public void stopThread(){
        if( videoPlayThread!=null ) {
            mVideoThreadFlag = false;
            mVideoThreadFlag = false;
            mVideoThreadExitFlag = true;
            videoPlayThread = null;
        }

        stopDecoder();
        cleanBuf();

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            // The surface is captured only the first time; a decoder left from before is released
            // so the next decode builds one on this surface.
            if(surface == null){
                surface =surfaceHolder.getSurface();
            }
            isDestroy = false;
            isH264 = -1;
            if(mediaDecoder != null)stopDecoder();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder mHolder) {
        try {
            // Setting isDestroy first makes initDecoder refuse to build a decoder while the
            // surface is going away; stopDecoder then runs only if a surface was held.
            isDestroy = true;
            Thread.sleep(40);
            isH264 = -1;
            if(surface != null){
                surface = null;
                stopDecoder();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化解码器
     * @param buffer
     * @param codec_id
     * @param w
     * @param h
     * @return boolean
     */
    private boolean initDecoder(byte[] buffer,int codec_id,int w,int h){
        if(isDestroy){
            return false;
        }
        try {
            iFrameNo = -1;
            lastTimeInMillis = -1;

            isFirstIFrame = false;
            // HEVC only for HISI_H265_RTP; MJPEG and unknown ids also get an AVC decoder.
            final String mineType = codec_id == HISI_H265_RTP ? MediaFormat.MIMETYPE_VIDEO_HEVC : MediaFormat.MIMETYPE_VIDEO_AVC;
            mediaDecoder = MediaCodec.createDecoderByType(mineType);
            mediaFormat = MediaFormat.createVideoFormat(mineType, w, h);
            // Each length array starts at the 512-byte capacity and is read back after parsing as
            // the number of bytes to keep.
            byte[] sps_nalu = new byte[512];
            byte[] pps_nalu = new byte[512];
            int[] sps_len = new int[1];
            int[] pps_len = new int[1];
            sps_len[0] = 512;
            pps_len[0] = 512;
            switch (codec_id) {
                case HISI_H264:
                    CloudEyeAPI.ParseSPS(buffer, buffer.length, sps_nalu, sps_len);
                    CloudEyeAPI.ParsePPS(buffer, buffer.length, pps_nalu, pps_len);
                    break;
                case HISI_H264_ADVANCE:
                    CloudEyeAPI.ParseSPS(buffer, buffer.length, sps_nalu, sps_len);
                    CloudEyeAPI.ParsePPS(buffer, buffer.length, pps_nalu, pps_len);
                    break;
                case HISI_H264_HIGHT:
                    CloudEyeAPI.ParseSPS(buffer, buffer.length, sps_nalu, sps_len);
                    CloudEyeAPI.ParsePPS(buffer, buffer.length, pps_nalu, pps_len);
                    break;
                case HISI_H264_RTP:
                    CloudEyeAPI.ParseSPS(buffer, buffer.length, sps_nalu, sps_len);
                    CloudEyeAPI.ParsePPS(buffer, buffer.length, pps_nalu, pps_len);
                    break;
                case HISI_H264_RTP_PACK:
                    CloudEyeAPI.ParseSPS(buffer, buffer.length, sps_nalu, sps_len);
                    CloudEyeAPI.ParsePPS(buffer, buffer.length, pps_nalu, pps_len);
                    break;
                case HISI_H265_RTP:
                    CloudEyeAPI.ParseSPS4HEVC(buffer, buffer.length, sps_nalu, sps_len);
                    CloudEyeAPI.ParsePPS4HEVC(buffer, buffer.length, pps_nalu, pps_len);
                    break;
                // For ids with no case, such as HISI_MJPEG, nothing is parsed and both lengths
                // stay at 512.
                default:
                    break;
            }
            // A non-positive length means no parameter set was taken from this frame; the codec
            // just created is released and mediaDecoder is nulled, so the next decode call tries
            // again with the next frame.
            if (sps_len[0] <= 0 || pps_len[0] <= 0) {
                Log.e("dbg","sps invalid["+ sps_len[0] + "] pps invalid["+ pps_len[0] + "]");
                mediaDecoder.release();
                mediaDecoder = null;
                return false;
            }
            // Trims each array to its reported length, e.g. a length of 10 keeps bytes 0 to 9.
            sps_nalu = Arrays.copyOfRange(sps_nalu, 0, sps_len[0]);
            pps_nalu = Arrays.copyOfRange(pps_nalu, 0, pps_len[0]);
            Log.e("dbg", "sps_nal len->" + sps_len[0] + " pps_nal len->" + pps_len[0] + "  " + Arrays.toString(sps_nalu) + "   " + Arrays.toString(pps_nalu) + "  " + w + "   " + h + "  " + codec_id);
            // csd-0 and csd-1 are the MediaFormat keys for codec-specific data, here the parsed
            // SPS and PPS bytes.
            mediaFormat.setByteBuffer("csd-0", ByteBuffer.wrap(sps_nalu));
            mediaFormat.setByteBuffer("csd-1", ByteBuffer.wrap(pps_nalu));
            mediaFormat.setInteger(MediaFormat.KEY_MAX_WIDTH, w);
            mediaFormat.setInteger(MediaFormat.KEY_MAX_HEIGHT, h);
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 25); //Hz 解码速率
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            //MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR = 2
            mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);//码率
            // Output is rendered to the view's surface captured in surfaceCreated.
            mediaDecoder.configure(mediaFormat, surface, null, 0);
            if (mediaDecoder == null) return false;
            mediaDecoder.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit, success or failure, ending the refresh state set by decode's
            // error path.
            isRefresh = false;
        }
        return false;
    }

    /**
     * 停止解码器
     */
    private synchronized void stopDecoder() {
        try {
            if (mediaDecoder != null) {
                mediaDecoder.stop();
                mediaDecoder.release();
                mediaDecoder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            isH264 = -1;
        }
    }
    /**
     * @param codec_id     编码格式
     * @param buffer       数据
     * @param size         大小
     * @param frameType    帧类型
     * @param width        视频宽度
     * @param height       视频高度
     * @param streamType   流类型
     * @param channel      通道号
     * @param time         时间戳的秒数
     * @param tickTime     时间戳的微秒偏移，超过1000000时按0处理
     * @param dateType     数据类型
     * @param frameNo      帧号
     * @param isSeek       是否是拖动播放的帧
     */
    public synchronized boolean decode(int codec_id, byte[] buffer, int size, int frameType, int width, int height, int streamType, int channel,
                          int time, int tickTime, int dateType, int frameNo, boolean isSeek) {
        boolean flag = false;
        // Lazily builds the decoder from this frame; if that fails, mediaDecoder stays null, the
        // dequeue below throws, and the general catch returns false, so the frame is dropped and
        // the next one retries.
        if (mediaDecoder == null ){
            flag = initDecoder(buffer,codec_id,width,height);
        }
        try {
            // If no input buffer frees up within 10 ms the method returns false and this frame is
            // lost, since the play thread has already removed it from the queue.
            int inIndex = mediaDecoder.dequeueInputBuffer(timeout_us);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            ByteBuffer[] inputBuffers = mediaDecoder.getInputBuffers();
            if (inIndex >= 0) {
                ByteBuffer buf = inputBuffers[inIndex];
                buf.clear();
                buf.put(buffer,0,size);
                // Timestamp in microseconds: time=12 with tickTime=250000 gives 12,250,000;
                // tickTime=1,500,000 is treated as 0 and gives 12,000,000.
                if (tickTime > 1000000) {tickTime = 0;}
                long presentationTimeUs = 1000l*1000l*time+ tickTime;
                Log.e(TAG, "decode(): " +"---------" +" "+time +" "+ tickTime +" "+presentationTimeUs );
                mediaDecoder.queueInputBuffer(inIndex, 0, size, presentationTimeUs, 0);
                int outIndex = mediaDecoder.dequeueOutputBuffer(info, timeout_us);
               Log.i(TAG, "decode(): outputBufferIndex:" + outIndex);
                // Drains every output that is ready, rendering each to the surface; the loop ends
                // when dequeueOutputBuffer returns a negative code such as try-again or a format
                // change.
                while (outIndex >= 0) {
                    // The first rendered frame after playSuccess is cleared reports the position
                    // to the callback once; setPlayBackCallBack must have been called before this.
                    if( !rePlayUtil.playSuccess ){
                        rePlayUtil.playSuccess = true;
                        iPlayBackCallBack.PlaySuccess(rePlayUtil.getPosition());
                    }

                    mediaDecoder.releaseOutputBuffer(outIndex, true);
                    outIndex = mediaDecoder.dequeueOutputBuffer(info, 10_000);
                }
            }else{
                return false;
            }
            return true;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            isRefresh = true;
             stopDecoder();
            isH264 = isH264Data(buffer, size);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            flag = initDecoder(buffer, codec_id, width, height);
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 判断用哪种格式解码
     * @param buffer
     * @param size
     * @return 0 为H264，1 为H265，2 为未识别，-1 为surface为空
     */
    private int isH264Data(byte[] buffer,int size){
        int flag = -1;
        if(surface !=null){
            flag = 2;
            // Scans each position whose fifth byte still lies inside size, e.g. size=10 checks
            // i=0..5; the first match of the four-byte prefix plus a byte from the first group
            // returns 0, from the second group 1. Fewer than five bytes leaves 2.
            for (int i = 0; i < size-4; i++) {
                if ((buffer[i]==0x00&&buffer[i+1]==0x00&&buffer[i+2]==0x00&&buffer[i+3]==0x01&&buffer[i+4]==0x67)||
                        (buffer[i]==0x00&&buffer[i+1]==0x00&&buffer[i+2]==0x00&&buffer[i+3]==0x01&&buffer[i+4]==0x68)||
                        (buffer[i]==0x00&&buffer[i+1]==0x00&&buffer[i+2]==0x00&&buffer[i+3]==0x01&&buffer[i+4]==0x65)||
                        (buffer[i]==0x00&&buffer[i+1]==0x00&&buffer[i+2]==0x00&&buffer[i+3]==0x01&&buffer[i+4]==0x61) ||
                        (buffer[i]==0x00&&buffer[i+1]==0x00&&buffer[i+2]==0x00&&buffer[i+3]==0x01&&buffer[i+4]==0x06)) {
                    flag = 0;
                    break;
                }else if ((buffer[i]==0x00&&buffer[i+1]==0x00&&buffer[i+2]==0x00&&buffer[i+3]==0x01&&buffer[i+4]==0x40)||
                        (buffer[i]==0x00&&buffer[i+1]==0x00&&buffer[i+2]==0x00&&buffer[i+3]==0x01&&buffer[i+4]==0x42)||
                        (buffer[i]==0x00&&buffer[i+1]==0x00&&buffer[i+2]==0x00&&buffer[i+3]==0x01&&buffer[i+4]==0x44)||
                        (buffer[i]==0x00&&buffer[i+1]==0x00&&buffer[i+2]==0x00&&buffer[i+3]==0x01&&buffer[i+4]==0x4e) ||
                        (buffer[i]==0x00&&buffer[i+1]==0x00&&buffer[i+2]==0x00&&buffer[i+3]==0x01&&buffer[i+4]==0x26)||
                        (buffer[i]==0x00&&buffer[i+1]==0x00&&buffer[i+2]==0x00&&buffer[i+3]==0x01&&buffer[i+4]==0x02)) {
                    flag = 1;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * Consumer loop: while paused it only checks every 10 ms and leaves queued frames in place;
     * otherwise it takes one frame, decodes it and sleeps off the rest of its frame slot. Leaving
     * the loop releases the decoder.
     */
    class VideoPlayThread extends Thread {
        @Override
        public void run() {
            super.run();

            RePlayDataInfo frameDataInfo = null;
            long intervaltime = 0;
            // framerate is never changed here, so every frame slot is 40 ms.
            int framerate = 0;
            while( mVideoThreadFlag ) {
                if( rePlayUtil.getPause() ){
                    SystemClock.sleep(10);
                    continue;
                }
                long pretime4videodecode = System.currentTimeMillis();
                mLock4VideoDataCache.lock();
                // Poll and counter update share one lock hold; the counter is floored at 0 so it
                // cannot go negative.
                frameDataInfo = mVideoDataCache.poll();
                if (frameDataInfo != null){
                    mVideoDataCacheSize--;
                    mVideoDataCacheSize = mVideoDataCacheSize < 0 ? 0 : mVideoDataCacheSize;
                }
                mLock4VideoDataCache.unlock();

                // An empty queue costs a 10 ms nap rather than a busy spin.
                if( frameDataInfo == null ){
                    SystemClock.sleep(10);
                    continue;
                }
                decode(frameDataInfo.codec_id, frameDataInfo.buffer, frameDataInfo.size,
                        frameDataInfo.frameType,
                        frameDataInfo.width, frameDataInfo.height,
                        frameDataInfo.streamType, frameDataInfo.channel,
                        frameDataInfo.time, frameDataInfo.tickTime,
                        frameDataInfo.dateType,
                        frameDataInfo.frameNo,
                        frameDataInfo.isSeek);

                long timePerFrame = framerate == 0 ? 40 : 1000/framerate;
                intervaltime = timePerFrame;
                mLock4VideoDataCache.lock();
                if( mVideoDataCacheSize >= 20 ){//缓存帧个数不小于20，加速播放
                    // With 20 or more frames waiting, the slot shrinks to 40/3 = 13 ms by integer
                    // division to work off the backlog.
                    intervaltime = intervaltime/3;
                }
                mLock4VideoDataCache.unlock();

                // Decode time is subtracted from the slot: a 15 ms decode in a 40 ms slot leaves a
                // 25 ms sleep, a 50 ms decode leaves none.
                long intervaltime4videodecode = System.currentTimeMillis()-pretime4videodecode;
                if( intervaltime-intervaltime4videodecode>=0 ){
                    intervaltime = intervaltime-intervaltime4videodecode;
                }else{
                    intervaltime=0;
                }
                if( intervaltime>0 )
                    SystemClock.sleep(intervaltime);

            }
            stopDecoder();
        }
    }

    /**
     * 清理缓存的数据
     */
    public void cleanBuf(){
        // Queue and counter are cleared together under the lock so inputPacket and the play thread
        // never see one reset without the other.
        mLock4VideoDataCache.lock();
        mVideoDataCache.clear();
        mVideoDataCacheSize = 0;
        mLock4VideoDataCache.unlock();
    }

    public void setH264(int isH264){
        this.isH264 = isH264;
    }
    public int getH264(){
        return isH264;
    }

    @Override
    public void setLiveKeys(String uid, String pwd, String userName, String clickDate, String p2pDomain) {
        // Login must succeed before anything plays; failure is only logged, so the playback
        // callback hears nothing about it.
        rePlayUtil.login(p2pDomain,uid, userName, pwd, new RePlayUtil.LoginCallBack() {
            @Override
            public void success(long userId, String serial) {
                // clickDate is extended to cover the whole day, 00:00:00 to 23:59:59.
                String startTime = clickDate+" 00:00:00";
                String endTime = clickDate+" 23:59:59";
                // The play thread starts before the file search, so it is already waiting when
                // frames arrive.
                PlayBackTranscoderView.this.startThread();
                rePlayUtil.findFileByDateRange(startTime, endTime, new RePlayUtil.FindFileCallBack() {
                    @Override
                    public void getFileList(List<String> videoTimes) {
                        // post moves the list handling and the start of playback onto the view's
                        // UI thread; a null or empty list reports no data instead.
                        PlayBackTranscoderView.this.post(new Runnable() {
                            @Override
                            public void run() {
                                if (videoTimes != null && videoTimes.size() > 0) {
                                    iPlayBackCallBack.getDataSuccess(videoTimes);
                                    playBackFileByPosition(0);
                                } else {
                                    iPlayBackCallBack.getDataNoData();
                                }
                            }
                        });

                    }
                });
            }

            @Override
            public void fail(int errorCode) {
                Log.e(TAG, "fail(): "+errorCode);
            }
        });

    }

    @Override
    public void setPlayBackCallBack(IPlayBackViewCallBack iPlayBackCallBack) {
        this.iPlayBackCallBack = iPlayBackCallBack;
    }

    @Override
    public void setOnClickDate(String clickDate) {
        // Dropping the decoder makes the next frame, from the newly chosen date, build a fresh one
        // from its own parameter sets; unlike setLiveKeys, the play thread is not restarted.
        stopDecoder();
        rePlayUtil.findFileByDateRange(clickDate, new RePlayUtil.FindFileCallBack() {
            @Override
            public void getFileList(List<String> videoTimes) {
                PlayBackTranscoderView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        if (videoTimes != null && videoTimes.size() > 0) {
                            iPlayBackCallBack.getDataSuccess(videoTimes);
                            playBackFileByPosition(0);
                        } else {
                            iPlayBackCallBack.getDataNoData();
                        }
                    }
                });

            }
        });
    }

    @Override
    public void playBackFileByPosition(int position) {
        // Playback of the chosen recording is handed to RePlayUtil; its frames reach this view
        // through inputPacket.
        rePlayUtil.replayByPostion(position);
    }
    @Override
    public void resumePlayNextTimer() {
    }
    @Override
    public void initPlayNextTimer() {
        rePlayUtil.replayNext();
    }

    @Override
    public void setCurrentPosition(int position) {
        rePlayUtil.setPosition(position);
    }

    @Override
    public void pausePlay() {
         rePlayUtil. replay_control_pause();
    }

    @Override
    public void resumePlay() {
        rePlayUtil. replay_control_play();
    }

    @Override
    public void onDestroy() {
        // Teardown runs on a new thread because stopDecoder is synchronized with decode, which can
        // hold the monitor through its 500 ms rebuild wait, so stopping may block.
        new Thread(new Runnable() {
            @Override
            public void run() {
                stopThread();
                if (rePlayUtil != null) {
                    rePlayUtil.stopReplay();
                }
            }
        }).start();
    }
}

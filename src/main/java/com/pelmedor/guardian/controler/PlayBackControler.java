/*
 * Lists and plays a camera's stored recordings for one day through two SDK agents: FunclibAgent
 * sends commands and delivers replies and media, and PlayCtrlAgent decodes and hands frames to an
 * OpenGL renderer. The order of calls is: initSdk registers the callbacks, initGLView builds the
 * PlayerDevice, and loginCamrea logs in and requests the first page of the recording list.
 * cmdRspCB passes each page to onGetFrontEndRecordResp, which asks for more pages or starts replay
 * at position. Reply 8224 opens a decode port, mediaRecvCB feeds it, and decDataCB draws the
 * frames. A timer moves to the next file once video has stopped arriving for 1.5 seconds.
 */
package com.pelmedor.guardian.controler;

import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.audio.AudioPlayer;
import com.android.opengles.FrameBuffer;
import com.android.opengles.OpenglesRender;
import com.android.opengles.OpenglesView;
import com.jh.app.util.BaseToastV;
import com.jh.app.util.MainHandler;
import com.jh.camlinterface.interfaces.IPlayBackControlCallBack;
import com.jh.common.app.application.AppSystem;
import com.pelmedor.guardian.utils.PlayerDevice;

import ipc.android.sdk.com.Device;
import ipc.android.sdk.com.NetSDK_VIDEO_PARAM;
import ipc.android.sdk.com.TPS_NotifyInfo;
import ipc.android.sdk.com.TPS_RecordFileResponse;
import ipc.android.sdk.com.TPS_ReplayDevFileRsp;
import ipc.android.sdk.com.TPS_VIDEO_PARAM;
import ipc.android.sdk.impl.FunclibAgent;
import ipc.android.sdk.impl.PlayCtrlAgent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PlayBackControler {

	private static PlayBackControler mGuardianUtils;
	private static final String TAG = "zjd";

	private PlayBackControler() {
	}

	/**
	 * Creates the one shared instance on first use, so every caller shares the same dev, fb, pc,
	 * position and timer state.
	 */
	public static PlayBackControler getInstance() {
		if (mGuardianUtils == null) {
			synchronized (PlayBackControler.class) {
				if (mGuardianUtils == null)
					mGuardianUtils = new PlayBackControler();
			}
		}
		return mGuardianUtils;
	}

	private OpenglesView glView;

	public OpenglesView getOpenglesView() {
		return glView;
	}

	/**
	 * Replaces any previous PlayerDevice. The renderer and audio player share the branch number
	 * mBranchNO, which is then incremented, so the first view gets 1 and the next gets 2.
	 * decDataCB and startReplay read dev.m_render, so this has to run before replay starts.
	 */
	public void initGLView(OpenglesView glView, String dId) {
		// 初始化渲染
		this.glView = glView;
		dev = new PlayerDevice();
		dev.m_render = new OpenglesRender(glView, mBranchNO);
		dev.m_audio = new AudioPlayer(mBranchNO);
		mBranchNO += 1;
		dev.m_render.setVideoMode(0x03);
		glView.setRenderer(dev.m_render);
		glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		dev.m_devId = dId;
	}

	public int mBranchNO = 1;
	private PlayerDevice dev;

	/**
	 * Marks the renderer stopped and posts message 1 to paint its surface black. It then drops the
	 * renderer, and after that decDataCB logs and discards decoded frames.
	 */
	public void destoryRender() {
		if (dev.m_render != null) {
			dev.m_render.mIsStopVideo = true;
			handler.obtainMessage(1, dev.m_render).sendToTarget();
			dev.m_render.resetScaleInfo();
		}
		dev.m_render = null;
	}

	/**
	 * Message 0, sent by startReplay, makes the surface transparent so video shows through it.
	 * Message 1, sent by destoryRender, paints it black.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				((OpenglesRender) msg.obj).getSurface().setBackgroundColor(Color.TRANSPARENT);
				break;
			case 1:
				((OpenglesRender) msg.obj).getSurface().setBackgroundColor(Color.BLACK);
				break;
			default:
				break;
			}
		}

	};

	private FunclibAgent fb; // 库代理

	public FunclibAgent getFuncLib() {
		return fb;
	}

	// 每个人自己的p2pid
	public int startP2P(String devId) {
		if (devId == null) {
			return -1;
		}
		int ret = -1;
		ret = fb.StartP2P(devId);
		return ret;
	}

	// 重启设备
	public int restartDevice(String devId) {
		return fb.P2PDevSystemControl(devId, 1007, "");
	}

	public int restoreDefault(String devID) {
		int ret = fb.P2PDevSystemControl(devID, 1002, "");
		Log.e(TAG, "restoreDefault------------->" + ret);
		return ret;
	}

	// 获取设备网络
	public int getDevNetInfo(String devId) {
		return fb.GetP2PDevConfig(devId, 305);
	}

	// 获取设备版本信息
	public int getDevVersionInfo(String devID) {
		return fb.P2PDevSystemControl(devID, 1012, "");
	}

	// 获取视频参数
	public int getMediaParam(String devId) {
		int ret = -1;
		if (devId == null)
			return ret;
		ret = FunclibAgent.getInstance().GetP2PDevConfig(devId, 501);
		return ret;
	}

	public FunclibAgent getFb() {
		return fb;
	}

	private PlayCtrlAgent pc; // 控制播放
	private IPlayBackControlCallBack iPlayBackControlCallBack;
	/**
	 * devId is set by loginCamrea and is the target of every list, replay and control command that
	 * follows.
	 */
	private String devId, ip, user, pwd, clickDate = "";
	private int port, videoPort, loginAgent = -1;

	public void setIPlayBackControlCallBack(
			IPlayBackControlCallBack iPlayBackControlCallBack) {
		this.iPlayBackControlCallBack = iPlayBackControlCallBack;
	}

	String m_capacity_set = "";
	/**
	 * Holds the recording list for the current day, built up page by page. pageNum is the next
	 * page to request, and position indexes into this list.
	 */
	TPS_RecordFileResponse m_records = new TPS_RecordFileResponse();
	private int pageNum = 0;
	private long getMoviesTime;
	private int position = 0;

	/**
	 * Starts a fresh listing for a new day: it clears isResume so list replies are handled again,
	 * resets to page 0 and empties the list. position is kept, so replay resumes at the same
	 * index.
	 */
	public void setOnClickDate(String clickDate) {

		this.clickDate = clickDate;
		isResume = false;
		pageNum = 0;
		m_records.m_record_files.clear();
		onGetFrontEndRecord(clickDate);
	}

	public void playBackFileByPosition(int position) {
		isResume = false;
		onPlayFrontEndRecord(position);
	}

	private Timer timeTimerPlay;
	private TimerTask timeTaskPlay;
	private long currentTime;
	private long playTime;
	private long timePlay;

	/**
	 * Stops the auto-advance timer. It is called on replay errors, from onDestroy, and by the
	 * timer task itself before it starts the next file.
	 */
	public synchronized void resumePlayNextTimer() {
		sendMyToast("关闭定时器---");
		if (timeTimerPlay != null || timeTaskPlay != null) {
			timeTimerPlay.cancel();
			timeTimerPlay = null;
			timeTaskPlay.cancel();
			timeTaskPlay = null;
		}
	}

	public void setCurrentPosition(int position) {
		this.position = position;
	}

	/**
	 * Setting playTime here starts the 1.5 s idle window at the moment of the call. A timer is
	 * only created when none is running, and it ticks every 1000 ms starting at once.
	 */
	public synchronized void initPlayNextTimer() {
		playTime = System.currentTimeMillis();
		if (timeTimerPlay == null || timeTaskPlay == null) {
			timeTimerPlay = new Timer();
			timeTaskPlay = new TimerTask() {

				@Override
				public void run() {
					currentTime = System.currentTimeMillis();
					sendMyToast("currentTime:" + currentTime);
					// mediaRecvCB refreshes playTime on every video frame, so this fires only
					// after video stops. Example: last frame at 10.0 s, the tick at 11.2 s sees
					// 1.2 s and waits, the tick at 12.2 s sees 2.2 s and advances.
					if (playTime != 0 && (currentTime - playTime) >= 1500) {
						// Cancels the timer before replaying the next index. Past the end of the
						// list, onPlayFrontEndRecord only logs, so playback stops after the last
						// file.
						position++;
						sendMyToast("关闭定时器！！！");
						resumePlayNextTimer();
						onPlayFrontEndRecord(position);
					}
				}
			};
			timeTimerPlay.schedule(timeTaskPlay, 0, 1000);
		}
	}

	public void pausePlay() {
		fb.ControlReplay(devId, 0X01, 0);
	}

	private boolean isResume = false;

	/**
	 * Setting isResume makes cmdRspCB drop later list replies until setOnClickDate,
	 * playBackFileByPosition or initSdk clear it.
	 */
	public void resumePlay() {
		isResume = true;
		int ret = fb.ControlReplay(devId, 0X02, 0);
	}

	/**
	 * The timer is stopped first so it cannot start another file during teardown. Then replay is
	 * stopped and the agent freed. Both decode ports are stopped and freed, and the replay port is
	 * reset to -1 so no open port is assumed afterwards.
	 */
	public void onDestroy() {
		pageNum = 0;
		resumePlayNextTimer();
		if (fb != null) {
			stopReplay();
			fb.FreeAgent();
		}
		if (pc != null) {
			pc.StopAgent(dev.m_port);
			pc.FreeProtAgent(dev.m_port);
			if (dev.m_replay_port_id != -1) {
				pc.StopAgent(dev.m_replay_port_id);
				pc.FreeProtAgent(dev.m_replay_port_id);
				dev.m_replay_port_id = -1;
			}
		}
	}

	/**
	 * fb is only assigned here, so this must precede every other command. The FunclibAgent
	 * callback is re-registered on each call, while PlayCtrlAgent and its decode callback are set
	 * up only the first time, while pc is null.
	 */
	public void initSdk() {
		Log.i("MSG", "testDemo is begin...");
		isResume = false;

		// SDK取得初始化
		fb = FunclibAgent.getInstance();

		fb.initAgent();

		// Relay settings are passed as one string of semicolon-terminated entries.
		fb.SetRelayParam(7200,
				"type=0&load=98&addr=203.0.113.10:443;"
						+ "type=0&load=98&addr=203.0.113.10:1443;"
						+ "type=0&load=98&addr=203.0.113.10:443;"
						+ "type=0&load=98&addr=203.0.113.10:1443;", "", "");

		fb.setIFunclibAgentCB(new FunclibAgent.IFunclibAgentCB() {
			private Device m_modifyUserPwdDev;

			@Override
			public void logMsgCB(int level, String szout) {
				sendMyToast("logMsgCB====szout：" + szout);
			}

			/**
			 * 命令反馈服务器回调函数
			 * 
			 * @param nMsgType
			 *            ：回调数据的消息标识
			 * @param buf
			 *            : 回调数据
			 * @param len
			 *            ：数据长度
			 * @return
			 */

			@Override
			public int msgRspCB(int nMsgType, byte[] buf, int len) {

				sendMyToast("msgRspCB====MsgType：" + nMsgType);
				// Only reply 8224, the answer to ReplayDeviceFile, drives playback. The other
				// types are logged.
				switch (nMsgType) {
				// 登录命令反馈回调
				case 8194:
					sendMyToast("登录失败");
					break;
				// 设备列表
				case 8195:
					Device t = new Device();
					List<Device> list = (List<Device>) t.fromXML(buf,
							"DeviceList");
					break;
				case 8224:
					onReplayDevFileResp(nMsgType, buf, len);
					break;
				}
				return 0;

			}

			private void onReplayDevFileResp(int nMsgType, byte[] buf, int len) {
				// Only a buffer of exactly 1884 bytes is parsed; any other length is silently
				// ignored. It is read in native byte order.
				if (null == buf || len != 1884) {
					return;
				}

				ByteBuffer bb = ByteBuffer.allocate(len);
				bb.order(ByteOrder.nativeOrder());
				bb.put(buf, 0, len);
				bb.rewind();
				TPS_ReplayDevFileRsp result = (TPS_ReplayDevFileRsp) TPS_ReplayDevFileRsp
				        .createObjectByByteBuffer(bb);

				String szDevId = result.getSzDevId();
				int nResult = result.getnResult();
				// A failed replay request reports the error and stops the timer, so no automatic
				// advance follows.
				if (nResult != 0) { // 请求失败
					iPlayBackControlCallBack.PlayError();
					sendMyToast("视频请求失败");
					resumePlayNextTimer();
					return;
				}

				if (null == dev) {
					return;
				}

				// 收到消息就认为请求成功
				if (result.getnActionType() != 0) {
					return;
				}

				// 首先关闭原来的
				if (dev.m_replay_port_id != -1) {
					int ret = pc.StopAgent(dev.m_replay_port_id);
					ret = pc.FreeProtAgent(dev.m_replay_port_id);
				}

				int port = pc.GetProtAgent();
				NetSDK_VIDEO_PARAM tvp = result.getVideoParam();
				// Converts the reply's video parameters. The codec name is padded or cut to 32
				// bytes and the config to 256 bytes with Arrays.copyOf. The intra frame rate is
				// four times the frame rate, so 25 fps gives 100.
				TPS_VIDEO_PARAM vp = new TPS_VIDEO_PARAM();
				vp.setStream_index(0);
				vp.setVideo_encoder(Arrays.copyOf(tvp.getCodec().getBytes(),
						32));
				vp.setWidth(tvp.getWidth());
				vp.setHeight(tvp.getHeight());
				vp.setFramerate(tvp.getFramerate());
				vp.setIntraframerate(tvp.getFramerate() * 4);
				vp.setBitrate(tvp.getBitrate());
				vp.setConfig(Arrays.copyOf(tvp.getVol_data().getBytes(),
						256));
				vp.setConfig_len(tvp.getVol_length());

				// The parameters are serialized in native order, then the port is opened and
				// played. It is stored in m_replay_port_id so mediaRecvCB routes replay data to
				// it, and the UI is told which position started.
				byte[] videoParam = vp.objectToByteBuffer(ByteOrder.nativeOrder()).array();
				pc.OpenStreamAgent(port, videoParam, videoParam.length, 0, 40);
				pc.PlayAgent(port, 0);
				dev.m_replay_port_id = port;
				iPlayBackControlCallBack.PlaySuccess(position);
			}

			private TPS_NotifyInfo getNotifyInfo(byte[] buf, int len) {
				return null;
			}

			@Override
			public int cmdRspCB(int nMsgType, String szDevId,
					String sXmlBuff) {
				// Keeps only the top byte of the type, so 0x01000405 gives 0x01000000. For the
				// exact value 1021 (0x3FD) the flag is 0.
				final int flag = nMsgType & 0xFF000000;
				sendMyToast("cmdRspCB====nMsgType：" + nMsgType);
				switch (nMsgType) {
				// 1021 matches the code getFrontEndRecord sends. The XML is parsed on the callback
				// thread, and handling is posted to the main handler so list paging runs there.
				// The page is dropped while isResume is set.
				case 1021:
					final TPS_RecordFileResponse xml_obj = (TPS_RecordFileResponse) new TPS_RecordFileResponse()
							.fromXML(sXmlBuff);
					MainHandler.getHandler().post(
							new Runnable() {

								@Override
								public void run() {
									if (isResume) {
										return;
									}
									onGetFrontEndRecordResp(flag, xml_obj);
								}
							});
					break;
				}
				return 0;
			}

			/**
			 * 数据接受回调函数
			 * 
			 * @param devid
			 *            ：标识哪一个设备发送的实时视频或视频回放的数据
			 * @param type
			 *            : 类型，取值分为视频或音频
			 * @param frame_data
			 *            ：接受的数据包
			 * @param len
			 *            : 数据的长度
			 * @param timestamp
			 *            : 时间戳
			 * @return
			 */
			@Override
			public int mediaRecvCB(byte[] devid, int type, byte[] frame_data,
					int len, int frameType, double timestamp) {
				String _devId = new String(devid).trim();
				if (dev != null) {
					// Allocates the live port on the first data that arrives.
					if (dev.m_port == -1) {
						dev.m_port = pc.GetProtAgent();
					}
					// m_play selects the live port, otherwise the replay port. The choice is
					// stored in the shared port field.
					port = (dev.m_play ? dev.m_port : dev.m_replay_port_id);

					// 视频数据写入
					if (type == 0) {
						if (pc != null && len > 0) {
							// Refreshing playTime on each video frame keeps the auto-advance timer
							// from firing while video flows.
							playTime = System.currentTimeMillis();
							int ret = pc.InputVideoDataAgent(port, frame_data,
									len, frameType, (int) timestamp);

							// When the decoder rejects input, this callback thread sleeps 150 ms
							// before returning.
							if (ret != 0) {
								try {
									Thread.sleep(150);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}

						} else {
							Log.w("MSG", "mediaRecvCB-->recvdata video is failed.");
						}
						// 音频数据写入
					} else if (type == 1) {
						if (pc != null && len > 0) {
							Log.w("MSG", "mediaRecvCB-->recvdata audio is success,nDataLen="
									+ len);
							pc.InputAudioDataAgent(port, frame_data, len,
									(int) timestamp);
						} else {
							Log.w("MSG", "mediaRecvCB-->recvdata audio is failed.");
						}
					}
				}
				return 0;
			}
		});
		if (pc != null) {
			Log.i("MSG", "testDemo PlayCtrlAgent is null...  end");
		} else {
			pc = PlayCtrlAgent.getInstance();
			pc.setIPlayCtrlAgentCB(new PlayCtrlAgent.IPlayCtrlAgentCB() {
				/**
				 * 视频数据解码回调函数
				 * 
				 * @param nPort
				 *            ：端口号
				 * @param pDecData
				 *            ：解码后的数据
				 * @param nSize
				 *            ：数据长度
				 * @param nWidth
				 *            ：视频宽度
				 * @param nHeight
				 *            ：视频高度
				 * @param nTimestamp
				 *            ：视频时间戳
				 * @param nType
				 *            ：视频类型
				 * @param nFrameRate
				 *            ：视频帧率
				 * @param nIsVideo
				 *            ：是否为视频或音频
				 * @param pUser
				 *            ：视频用户数据
				 * @return
				 */
				@Override
				public int decDataCB(int nPort, byte[] pDecData, int nSize,
						int nWidth, int nHeight, int nTimestamp, int nType,
						int nFrameRate, int nIsVideo, byte[] pUser) {
					// Data of 40 bytes or less counts as a failure. Only video frames with
					// positive dimensions are wrapped in a FrameBuffer, and they are dropped when
					// destoryRender has cleared the renderer.
					if (nSize > 40) {
						if (nIsVideo == 1) {
							if (nWidth > 0 && nHeight > 0) {
								// 解码后的YUV数据交给渲染器显示
								FrameBuffer buf = new FrameBuffer(nWidth,
										nHeight);
								OpenglesRender _glRender = dev.m_render;
								if (_glRender != null) {
									Log.v("MSG", "_glRender is not null...suc");
									buf.fData = pDecData;
									_glRender.updateView(buf);
								} else {
									Log.e("MSG","_glRender is null...fail");
								}
							}
						}

						Log.i("MSG", "decDataCB-->data is success:nSize="
								+ nSize);
					} else {
						Log.i("MSG", "decDataCB-->data is fail");
					}
					return 0;
				}
			});
			Log.i("MSG", "testDemo is end...");
		}
	}

	/**
	 * Appends the page and compares the total with m_file_count. If each page held 20 of 45 files:
	 * after page 0, 20 < 45 requests page 1; then 40 < 45 requests page 2; then 45 ends paging. A
	 * non-numeric count is caught and the list is treated as complete.
	 */
	private void onGetFrontEndRecordResp(int flags,
			TPS_RecordFileResponse xml_obj) {
		try {
			m_records.m_record_files.addAll(xml_obj.m_record_files);
			int file_count = Integer.parseInt(xml_obj.m_file_count);
			if (m_records.m_record_files.size() < file_count) {
				pageNum++;
				onGetFrontEndRecord(clickDate);
				return;
			}
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		}
		sendMyToastTime("获取录像结果回耗时" + (System.currentTimeMillis() - getMoviesTime)
				+ "毫秒");
		// An empty day shows a toast and calls getDataNoData. Otherwise the file paths are
		// reported in list order and replay starts at position.
		if (m_records.m_record_files.isEmpty()) {
			sendMyToast("当天没有回放");
			BaseToastV.getInstance(
					AppSystem.getInstance().getContext()).showToastShort("当天没有回放");
			iPlayBackControlCallBack.getDataNoData();
		} else {
			List<String> filePathList = new ArrayList<String>();
			for (int i = 0; i < m_records.m_record_files.size(); i++) {
				filePathList.add(m_records.m_record_files.get(i).m_file_path);
			}
			iPlayBackControlCallBack.getDataSuccess(filePathList);
			onPlayFrontEndRecord(position);
			timePlay = System.currentTimeMillis();
			sendMyToastTime("开始解码播放录像");
		}
	}

	/**
	 * Plays only when the login result was 0 and position lies inside the list. Otherwise it just
	 * logs.
	 */
	private void onPlayFrontEndRecord(int position) {
		if (loginAgent == 0) {
			if (!m_records.m_record_files.isEmpty()
					&& m_records.m_record_files.size() > position) {
				startReplay(m_records.m_record_files.get(position).m_file_path);
			} else {
				sendMyToast("该时间段没有前端录像");
			}
		} else {
			sendMyToast("请先登录设备");
		}
	}

	// <---------------------------------------物联网录像回放------------------------------------------>

	private int PLAY_WND_ID = 30;

	/**
	 * Stops any current replay first. It then binds a new AudioPlayer to window id 30 with an
	 * empty record callback, starts audio output, clears the surface background and starts the
	 * renderer. The file request runs on a new thread, so this returns before the SDK answers. A
	 * result of 0 starts the idle timer, and setup finishes when reply 8224 arrives.
	 */
	private void startReplay(final String fileName) {

		stopReplay();

		if (null == dev) {
			return;
		}

		dev.m_viewId = PLAY_WND_ID;

		dev.m_audio = new AudioPlayer(PLAY_WND_ID);
		dev.m_audio.addRecordCallback(new AudioPlayer.MyRecordCallback() {
			@Override
			public void recvRecordData(byte[] data, int bytes, int reserver) {
			}
		});
		dev.m_audio.startOutAudio();
		handler.obtainMessage(0, dev.m_render).sendToTarget();
		dev.m_render.start();
		new Thread(new Runnable() {
			@Override
			public void run() {
				int ret = fb.ReplayDeviceFile(devId, fileName);
				if (ret != 0) {
					sendMyToast("前端录像回放失败");
				} else {
					initPlayNextTimer();
				}
			}
		}).start();
	}

	/**
	 * Sends control code 7 for devId, then stops audio output. It does nothing if no device was
	 * built.
	 */
	private void stopReplay() {

		if (null == dev) {
			return;
		}

		int ret = fb.ControlReplay(devId, 7, 0);
		if (dev != null && dev.m_audio != null) {
			dev.m_audio.stopOutAudio();
		}
	}

	// <----------------------------------------摄像头----------------------------------------------->
	public void loginCamrea(String name, String pwd, String devId, String clickDate) {
		this.devId = devId;
		this.clickDate = clickDate;
		pageNum = 0;
		m_records.m_record_files.clear();
		long totalSeconds = System.currentTimeMillis();
		sendMyToastTime("开始登陆");
		loginAgent = fb.LoginAgent(name, pwd, devId, (short) 80);
		sendMyToastTime("p2pId:" + devId);
		if (loginAgent != 0) {
			sendMyToast("登录失败，错误代码：" + loginAgent);
			sendMyToastTime("登录失败，错误代码：" + loginAgent);
			iPlayBackControlCallBack.PlayError();
		} else {
			sendMyToast("登录成功：" + loginAgent);
			sendMyToastTime("登录成功耗时：" + (System.currentTimeMillis() - totalSeconds)
					+ "毫秒");
			getMoviesTime = System.currentTimeMillis();
			onGetFrontEndRecord(clickDate);
		}
	}

	// <--------------------------------------获取所有录像--------------------------------------->

	private void onGetFrontEndRecord(String clickDate) {
		sendMyToastTime("获取录像");
		// Removes the dashes from the date, so "A-B-C" becomes the range "ABC 00:00:00" to "ABC
		// 23:59:59", which covers the whole day.
		String startTime = clickDate.replaceAll("-", "") + " 00:00:00";
		String endTime = clickDate.replaceAll("-", "") + " 23:59:59";
		getFrontEndRecord(startTime, endTime);
	}

	private void getFrontEndRecord(String startTime, String endTime) {
		// Sent for devId before the login check, so it goes out even when login failed.
		fb.SetAutoRecvAlm(devId, 1);

		if (loginAgent == 0) {
			// Builds the paged XML query for all video records in the range, with the current
			// pageNum. A return of -110 is not reported as a failure.
			String req = "<REQUEST_PARAM\n"
					+ "RecordMode=\"ALL\"\n"
					+ "StartTime=\""
					+ startTime
					+ "\"\n"
					+ "EndTime=\""
					+ endTime
					+ "\"\n"
					+ "MediaType=\"VIDEO\"\n"
					+ "StreamIndex=\"1\"\n"
					+ "MinSize=\"-1\"\n"
					+ "MaxSize=\"-1\"\n"
					+ "Page=\""
					+ pageNum + "\"\n" + "/>";
			int ret = fb.P2PDevSystemControl(devId, 1021, req);
			if (ret != 0 && ret != -110)// 请求视频流失败，返回码-110除外
			{
				sendMyToast(devId + ":请求视频流失败，ret=" + ret);
			}
			sendMyToast(devId + ":请求视频流成功，ret=" + ret);
		} else {
			sendMyToast("请先登录" + devId);
		}
	}

	/**
	 * Both helpers only write to the log, with separate tags for timing messages and general
	 * messages.
	 */
	private void sendMyToastTime(String msg) {
		Log.e("dxftime", msg);
	}

	private void sendMyToast(String msg) {
		Log.e("dxf", msg);
	}

}

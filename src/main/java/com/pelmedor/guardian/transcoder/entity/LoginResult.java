/*
 * Holds the device description returned by a login: name and serial number plus integer counts and
 * codes for channels, alarm inputs and outputs, disks, audio and zero channels, link and traversal
 * mode, and capabilities. It is a plain mutable bean in which each field has one getter and one
 * setter that store or return the value without any check. Int fields read 0 and strings read null
 * until set.
 */
package com.pelmedor.guardian.transcoder.entity;

/**
 *
 * 登录结果
 */

public class LoginResult {

	/**
	 * 设备的名称
	 */
	private String DevName;
	/**
	 * 设备的序列号
	 */
	private String SerialNo;
	/**
	 * 通道数目
	 */
	private int ChanNum;
	/**
	 * 起始通道
	 */
	private int StartChan;
	/**
	 * 报警输入
	 */
	private int AlarmInNum;
	/**
	 * 报警输出
	 */
	private int AlarmOutNum;
	/**
	 * 设备类型
	 */
	private int Type;
	/**
	 * 硬盘数目
	 */
	private int DiskNum;
	/**
	 * 音频通道数目
	 */
	private int AudioChanNum;
	/**
	 * 0通道数目
	 */
	private int ZeroChanNum;
	/**
	 * 0通道起始通道
	 */
	private int ZeroStartChan;
	/**
	 * 辅码流录像
	 */
	private int SubStreamRec;
	/**
	 * 连接方式
	 */
	private int LinkModel;
	/**
	 * 穿透模式
	 */
	private int NatType;
	/**
	 * 安防能力集
	 */
	private int Ability;
	
	public String getDevName() {
		return DevName;
	}
	public void setDevName(String devName) {
		DevName = devName;
	}
	public String getSerialNo() {
		return SerialNo;
	}
	public void setSerialNo(String serialNo) {
		SerialNo = serialNo;
	}
	/**
	 * Returns the stored count unchanged; a 0 here can mean either a device with no channels or a
	 * field never set, since nothing in this class tells them apart.
	 */
	public int getChanNum() {
		return ChanNum;
	}
	public void setChanNum(int chanNum) {
		ChanNum = chanNum;
	}
	/**
	 * Returned as stored; this class does not relate it to ChanNum or check that the two are
	 * consistent.
	 */
	public int getStartChan() {
		return StartChan;
	}
	public void setStartChan(int startChan) {
		StartChan = startChan;
	}
	public int getAlarmInNum() {
		return AlarmInNum;
	}
	public void setAlarmInNum(int alarmInNum) {
		AlarmInNum = alarmInNum;
	}
	public int getAlarmOutNum() {
		return AlarmOutNum;
	}
	public void setAlarmOutNum(int alarmOutNum) {
		AlarmOutNum = alarmOutNum;
	}
	public int getType() {
		return Type;
	}
	public void setType(int type) {
		Type = type;
	}
	public int getDiskNum() {
		return DiskNum;
	}
	public void setDiskNum(int diskNum) {
		DiskNum = diskNum;
	}
	public int getAudioChanNum() {
		return AudioChanNum;
	}
	public void setAudioChanNum(int audioChanNum) {
		AudioChanNum = audioChanNum;
	}
	/**
	 * Like getChanNum, returns 0 both when the device reports none and when the value was never
	 * set.
	 */
	public int getZeroChanNum() {
		return ZeroChanNum;
	}
	public void setZeroChanNum(int zeroChanNum) {
		ZeroChanNum = zeroChanNum;
	}
	public int getZeroStartChan() {
		return ZeroStartChan;
	}
	public void setZeroStartChan(int zeroStartChan) {
		ZeroStartChan = zeroStartChan;
	}
	public int getSubStreamRec() {
		return SubStreamRec;
	}
	public void setSubStreamRec(int subStreamRec) {
		SubStreamRec = subStreamRec;
	}
	public int getLinkModel() {
		return LinkModel;
	}
	public void setLinkModel(int linkModel) {
		LinkModel = linkModel;
	}
	public int getNatType() {
		return NatType;
	}
	public void setNatType(int natType) {
		NatType = natType;
	}
	/**
	 * Returned as a single int; any meaning of its bits is not decoded in this class.
	 */
	public int getAbility() {
		return Ability;
	}
	public void setAbility(int ability) {
		Ability = ability;
	}
	
}

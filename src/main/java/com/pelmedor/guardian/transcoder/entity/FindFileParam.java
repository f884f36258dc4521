/*
 * Carries the query for recorded files on a device: a channel, a file-type code and a begin and
 * end time written as strings. Fields are public and are set either directly or through the
 * four-argument constructor.
 */
package com.pelmedor.guardian.transcoder.entity;

/**
 * 远程录像查询参数类
 */
public class FindFileParam {

	public FindFileParam() {
		super();
	}
	/**
	 * Stores the arguments as given; the time format and the type code are not checked here.
	 */
	public FindFileParam(int channel,int fileType,String beginTime,String endTime) {
		super();
		this.Channel = channel;
		this.FileType = fileType;
		this.BeginTime = beginTime;
		this.EndTime = endTime;
	}
	/**
	 * SDK分配索引，可通过FindFileResult获得
	 */
	public int Channel;

	/**
	 * 文件类型 0 是获取所有类型录像 1是获取普通录像 2是获取手动录像 3是获取告警录像 0xFF是获取图片文件
	 */
	public int FileType;

	/**
	 * 起始时间
	 */
	/*********************************************
	 开始时间的format为yyyy-MM-dd HH:mm:ss
	******************************************/
	public String BeginTime;
	
	/**
	 * 结束时间
	 */
	/*********************************************
	 结束时间的format为yyyy-MM-dd HH:mm:ss
	******************************************/
	public String EndTime;

}

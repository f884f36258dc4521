/*
 * Holds the reply to a recorded-file search as a Header with command, sequence number and result
 * code, and a Param whose list holds one FileInfo per recording found. Each type is a plain bean
 * whose getters and setters store and return values unchanged. Callers read getHeader() for the
 * outcome and getParam().getFileInfo() for the files; both stay null until their setters are
 * called.
 */
package com.pelmedor.guardian.transcoder.entity;

import java.util.List;

/**
 * 查询录像文件
 * */
public class FindFileResult {
	

	public static class Param {
		
		/**
		 * Per the comments here, times use dashes between hour, minute and second, unlike the
		 * colons asked for in FindFileParam, and type codes differ from the query's codes, so
		 * values cannot be passed back into a query unchanged.
		 */
		public static class FileInfo{
			
			/**
			 * 开始时间
			 */

			/***********************************************
			 * 开始时间格式为yyyy-MM-dd HH-mm-ss
			 ***********************************************/
			private String StartTime;
			/**
			 * 结束时间
			 */

			/***********************************************
			 * 结束时间格式为yyyy-MM-dd HH-mm-ss
			 ***********************************************/
			private String StopTime;
			/**
			 * 通道
			 */
			private int Channel;
			/**
			 * 录像类型 0 是普通，1 是报警，2 是主动
			 */
			private int FileType;
			/**
			 * 文件大小
			 */
			private int FileSize;
			public String getStartTime() {
				return StartTime;
			}
			public void setStartTime(String startTime) {
				StartTime = startTime;
			}
			public String getStopTime() {
				return StopTime;
			}
			public void setStopTime(String stopTime) {
				StopTime = stopTime;
			}
			public int getChannel() {
				return Channel;
			}
			public void setChannel(int channel) {
				Channel = channel;
			}
			public int getFileType() {
				return FileType;
			}
			public void setFileType(int fileType) {
				FileType = fileType;
			}
			public int getFileSize() {
				return FileSize;
			}
			public void setFileSize(int fileSize) {
				FileSize = fileSize;
			}
			
		}
		

		
		/**
		 * Null until setFileInfo is called; the getter returns the stored list object itself, so
		 * changes made through it are seen by every holder of this Param.
		 */
		private List<FileInfo> FileInfo;

		public List<FileInfo> getFileInfo() {
			return FileInfo;
		}

		public void setFileInfo(List<FileInfo> fileInfo) {
			FileInfo = fileInfo;
		}

		
	}

	/**
	 * Envelope of the reply; Result holds the outcome code as received, and no code here checks or
	 * interprets it.
	 */
	public static class Header {
		/**
		 * 类型
		 */
		private int Cmd;

		/**
		 * 序列号
		 */
		private int SeqNo;

		/**
		 * 结果
		 */
		private int Result;

		public int getCmd() {
			return Cmd;
		}

		public void setCmd(int cmd) {
			Cmd = cmd;
		}

		public int getSeqNo() {
			return SeqNo;
		}

		public void setSeqNo(int seqNo) {
			SeqNo = seqNo;
		}

		public int getResult() {
			return Result;
		}

		public void setResult(int result) {
			Result = result;
		}

	}

	/**
	 * 头信息
	 */
	private Header Header;

	/**
	 * 返回的数据
	 */
	private Param Param;

	public Header getHeader() {
		return Header;
	}

	public void setHeader(Header header) {
		Header = header;
	}

	public Param getParam() {
		return Param;
	}

	public void setParam(Param param) {
		Param = param;
	}

}

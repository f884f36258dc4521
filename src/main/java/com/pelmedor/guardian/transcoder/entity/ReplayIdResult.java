/*
 * Holds the reply to opening a file for replay: a Header with command, sequence number and result
 * code, and a Param carrying the integer replay id. Its nested types are separate from
 * FindFileResult's, so the two Headers cannot be used in each other's place.
 */
package com.pelmedor.guardian.transcoder.entity;

/**
 * 录像下载
 * */
public class ReplayIdResult {
	

	public static class Param {
		
		/**
		 * OpenFileReplay接口返回值ReplayId
		 */
		private int ReplayId;

		/**
		 * Reads 0 when never set, so a 0 cannot be told apart from an id that was never filled in.
		 */
		public int getReplayId() {
			return ReplayId;
		}

		public void setReplayId(int replayId) {
			ReplayId = replayId;
		}

		
	}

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

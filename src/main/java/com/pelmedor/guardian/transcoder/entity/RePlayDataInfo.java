/*
 * Turns one playback frame's binary header and its payload into a value object. generateDataInfo
 * reads little-endian fields at fixed header offsets and passes them with the payload to a private
 * constructor. The buffer is kept by reference, size is taken from the buffer length, and frameNo
 * and isSeek always start as 0 and false.
 */
package com.pelmedor.guardian.transcoder.entity;

import com.pelmedor.guardian.transcoder.Packet;

public class RePlayDataInfo
{
	public int size;
	public int frameNo;
	public int frameType;
	public boolean isSeek;
	public int streamType;
	public int channel;


	public int width;
	public int height;

	public byte[] buffer;

	public int time;
	public int tickTime;
	public int dateType;
	
	public int codec_id;
	
	private RePlayDataInfo(byte[] buffer, int size, int frameType, int width, int height, int streamType, int channel, int time, int tickTime, int dateType, int frameNo, boolean isSeek,int codec_id)
	{
		this.buffer = buffer;
		this.size = size;
		this.frameType = frameType;
		this.width = width;
		this.height = height;
		this.streamType = streamType;
		this.channel = channel;
		this.time = time;
		this.tickTime = tickTime;
		this.dateType = dateType;
		this.frameNo = frameNo;
		this.isSeek = isSeek;
		this.codec_id =codec_id;
	}

	/**
	 * Returns null for a missing buffer or a header that is missing or shorter than 29 bytes.
	 */
	public static RePlayDataInfo generateDataInfo(byte[] head,byte[] buffer)
	{
		// codec_id is read at offset 28, so the header needs at least 29 bytes
		if (head == null || head.length < 29|| buffer==null) return null;
		// Header layout read here: channel at 0, stream type at 2, data type byte at 8, frame type
		// at 9, time at 11, tick time at 15, height at 19 and width at 21, so height precedes
		// width.
		int channel = Packet.byteArrayToShort_Little(head, 0);
		int streamType = Packet.byteArrayToShort_Little(head, 2);
		// The value read at offset 4 is discarded, so this call does not affect the result.
		Packet.byteArrayToShort_Little(head, 4);
		// Single bytes are sign-extended into int, so a byte 0x80 becomes -128; the same holds for
		// codec_id at offset 28.
		int dateType = head[8];
		int frameType = Packet.byteArrayToShort_Little(head, 9);
		int time = Packet.byteArrayToInt_Little(head, 11);
		int tickTime = Packet.byteArrayToInt_Little(head, 15);
		int height = Packet.byteArrayToShort_Little(head, 19);
		int width = Packet.byteArrayToShort_Little(head, 21);
		// The value read at offset 23 is also discarded.
		Packet.byteArrayToShort_Little(head, 23);
		int codec_id = head[28];
		
		
		return new RePlayDataInfo(buffer, buffer.length, frameType, width, height, streamType, channel, time, tickTime, dateType, 0, false,codec_id);
	}
}

package com.pelmedor.guardian.utils;

import com.android.audio.AudioPlayer;
import com.android.opengles.OpenglesRender;

/**
 * One camera being played back: its id, the renderer and audio player of its window, and the
 * decoder ports of the live stream (m_port) and of the replayed file (m_replay_port_id, -1 when
 * none is open).
 */
public class PlayerDevice {
    public String m_devId;
    public OpenglesRender m_render;
    public AudioPlayer m_audio;
    public int m_port = -1;
    public int m_replay_port_id = -1;
    /** true while the live stream (not a recording) is shown. */
    public boolean m_play;
    public int m_viewId;
}

package com.jh.voiceannouncementinterface;

import android.content.Context;

/**
 * Entry of the voice-announcement component (registered as "VoiceAnnouncementComponent" /
 * "IVoiceControllerInterface"): gives a controller that reads texts aloud for one listener.
 */
public interface IVoiceControllerInterface {
    VoiceController registerVoiceControl(Context context, IVoicePlayInterface playInterface);
}

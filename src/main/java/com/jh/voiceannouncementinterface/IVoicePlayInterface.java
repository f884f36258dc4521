package com.jh.voiceannouncementinterface;

/**
 * Listener of a VoiceController: told when the text given to onStart was read to the end.
 */
public interface IVoicePlayInterface {
    void playCompleted();
}

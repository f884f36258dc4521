package com.jh.voiceannouncementinterface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Reads a text aloud with the system text-to-speech engine for one listener. onStart reads a new
 * text from the beginning, onSpeakPaused stops and remembers where reading was, onSpeakBegin
 * goes on with the rest of the text, onStopSpeak stops and forgets the text, unRegister frees the
 * engine. The listener's playCompleted is called on the main thread when the text was read to
 * the end.
 */
public class VoiceController {
    private static final String UTTERANCE = "voice_controller";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IVoicePlayInterface playInterface;
    private TextToSpeech tts;
    private boolean ready;
    private String text;
    private int position;
    private int base;
    private int seq;
    private String pending;

    public VoiceController(Context context, IVoicePlayInterface playInterface) {
        this.playInterface = playInterface;
        try {
            tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    ready = status == TextToSpeech.SUCCESS;
                    if (ready) {
                        tts.setLanguage(Locale.CHINA);
                        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                            @Override
                            public void onStart(String utteranceId) {
                            }

                            @Override
                            public void onDone(final String utteranceId) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (utteranceId.equals(UTTERANCE + seq)) {
                                            position = 0;
                                            text = null;
                                            notifyCompleted();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(String utteranceId) {
                            }

                            @Override
                            public void onRangeStart(final String utteranceId, final int start, int end, int frame) {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (utteranceId.equals(UTTERANCE + seq)) {
                                            position = base + start;
                                        }
                                    }
                                });
                            }
                        });
                        if (pending != null) {
                            String p = pending;
                            pending = null;
                            speak(p);
                        }
                    }
                }
            });
        } catch (RuntimeException e) {
            tts = null;
        }
    }

    /** Reads text from its beginning. */
    public void onStart(String text) {
        this.text = text;
        this.position = 0;
        this.base = 0;
        speak(text);
    }

    /** Stops reading and keeps the place, so onSpeakBegin goes on from there. */
    public void onSpeakPaused() {
        if (tts != null && ready) {
            tts.stop();
        }
    }

    /** Goes on reading the text of the last onStart from where it was paused. */
    public void onSpeakBegin() {
        if (text == null) {
            return;
        }
        int from = Math.max(0, Math.min(position, text.length()));
        base = from;
        speak(text.substring(from));
    }

    /** Stops reading and forgets the text. */
    public void onStopSpeak() {
        text = null;
        position = 0;
        pending = null;
        if (tts != null && ready) {
            tts.stop();
        }
    }

    /** Stops reading and frees the engine; the controller reads nothing after this. */
    public void unRegister() {
        onStopSpeak();
        playInterface = null;
        if (tts != null) {
            tts.shutdown();
            tts = null;
        }
        ready = false;
    }

    private void speak(String s) {
        seq++;
        if (s == null || s.length() == 0) {
            notifyCompleted();
            return;
        }
        if (tts == null) {
            return;
        }
        if (!ready) {
            pending = s;
            return;
        }
        tts.speak(s, TextToSpeech.QUEUE_FLUSH, null, UTTERANCE + seq);
    }

    private void notifyCompleted() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playInterface != null) {
                    playInterface.playCompleted();
                }
            }
        });
    }
}

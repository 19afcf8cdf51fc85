package com.priderex.common.Utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Steps the media volume up or down, as the video players' swipe gesture asks.
 */
public class AudioMngHelper {
    private final AudioManager audioManager;

    public AudioMngHelper(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /** One step louder, showing the system volume bar. */
    public void addVoiceSystem() {
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        }
    }

    /** One step quieter, showing the system volume bar. */
    public void subVoiceSystem() {
        if (audioManager != null) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }
}

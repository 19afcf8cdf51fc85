/*
 * Holds one shared SoundPool with up to 10 streams on the system audio stream. init loads two raw
 * sounds into it, and play starts a sound by the ID that SoundPool assigned when loading it.
 */
package com.priderex.intelligence_education.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.priderex.intelligence_education.R;

public class SoundUtils {

    //音频池
    public static SoundPool mSoundPlayer = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);

    public static SoundUtils init(Context context) {
        if (null == soundPlayUtils) soundPlayUtils = new SoundUtils();
        mContext = context;
        //加载音频文件
        mSoundPlayer.load(mContext, R.raw.hua_notice, 1);
        mSoundPlayer.load(mContext, R.raw.error, 1);


        return soundPlayUtils;
    }

    static Context mContext;

    public static SoundUtils soundPlayUtils;

    /**
     * 播放音频
     *
     * @param index raw table index
     */
    public static void play(int index) {
        // Plays at full volume on both channels, with priority 0, no looping and normal speed.
        mSoundPlayer.play(index, 1, 1, 0, 0, 1);
    }
}

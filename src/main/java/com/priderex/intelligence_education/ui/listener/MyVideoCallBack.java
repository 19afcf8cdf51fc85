/*
 * Measures how long a GSY video player really plays by timing spans between a start event and a
 * stop event and adding each closed span to a running total. A startTime of 0 means no span is
 * open: onPrepared and resume open a span, while pause, completion and finish close it by adding
 * the elapsed milliseconds and setting startTime back to 0. An open span is not in
 * getTotalPlayTime until something closes it, so finish should run before the total is read, and
 * resetPlayTime clears both fields for a fresh measurement. Seek, fullscreen-toggle, widget and
 * error callbacks do not touch the timer.
 */
package com.priderex.intelligence_education.ui.listener;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * 视频播放监听
 */
public class MyVideoCallBack implements VideoAllCallBack {


    /**
     * Sum in milliseconds of every span closed so far.
     */
    private long totalPlayTime = 0;
    /**
     * Wall-clock start of the open span in milliseconds, or 0 when none is open; each closing path
     * checks it before adding, so nothing is added twice.
     */
    private long startTime = 0;

    /**
     * 获取播放总时长（毫秒）
     */
    public long getTotalPlayTime() {
        return totalPlayTime;
    }

    /**
     * 重置播放时间
     */
    public void resetPlayTime() {
        totalPlayTime = 0;
        startTime = 0;
    }

    /**
     * 手动结束当前播放会话并累计时长
     */
    public void finish() {
        // A second finish in a row adds nothing, because the first one reset startTime; e.g. a
        // span opened at 1000 and finished at 4000 adds 3000 ms, and an immediate second finish
        // adds 0.
        if (startTime != 0) {
            long endTime = System.currentTimeMillis();
            totalPlayTime += (endTime - startTime);
            startTime = 0;
        }
    }

    /**
     * Opens a span as soon as the player is prepared, so playback counts from here without waiting
     * for a resume event.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
        //记录准备开始时间
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {
        //暂停时，累计当前会话的播放时长
        if (startTime != 0) {
            long endTime = System.currentTimeMillis();
            totalPlayTime += (endTime - startTime);
            startTime = 0; // 重置startTime，准备下一次统计
        }
    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {
        // A pause in fullscreen closes the span exactly like an inline pause.
        onClickStop(url, objects);

    }

    /**
     * Resume opens a span only when none is open, so a repeated resume does not restart the clock
     * and lose time already elapsed.
     */
    @Override
    public void onClickResume(String url, Object... objects) {
        //重新开始时重置startTime
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {
        onClickResume(url, objects);

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    /**
     * Both completion callbacks close the span the same way as a pause; whichever fires first adds
     * the time and the other finds startTime at 0.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
        //视频自动播放完成时，累计播放时长
        if (startTime != 0) {
            long endTime = System.currentTimeMillis();
            totalPlayTime += (endTime - startTime);
            startTime = 0; // 重置startTime
        }
    }

    @Override
    public void onComplete(String url, Object... objects) {
        // 视频播放完成时，累计播放时长
        if (startTime != 0) {
            long endTime = System.currentTimeMillis();
            totalPlayTime += (endTime - startTime);
            startTime = 0; // 重置startTime
        }
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {

    }
}

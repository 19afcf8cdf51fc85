/* Stand-in for the CountDownTimerSupport library (in.xiandan.countdowntimer, not on Maven Central): what a
 * countdown tells its listener, on the main thread. */
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}

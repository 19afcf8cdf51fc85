// Stand-in for the Sigmob ad SDK com.sigmob.windad (not served): a load answers "no fill" on the main thread; nothing is ever shown or rewarded.
package com.sigmob.windad;

public final class WindAdError {
    public static final int NO_FILL = 70001;
    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    static void noFill(java.util.function.Consumer<WindAdError> failed) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> failed.accept(new WindAdError(NO_FILL, "无填充")));
    }
}

package com.priderex.intelligence_education.captcha;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.databinding.ContainerBinding;

/**
 * Slider captcha: the user drags the slider to move the cut-out piece of the picture into its gap.
 * A fit reports {@link CaptchaListener#onAccess} with the time the drag took; a miss counts a
 * failure and reports {@link CaptchaListener#onFailed}, and the {@link #MAX_FAILED_COUNT}-th miss
 * reports {@link CaptchaListener#onMaxFailed} instead.
 */
public class Captcha extends LinearLayout {

    public interface CaptchaListener {
        /** The piece fits; time is the drag's length in ms. The answer is shown under the picture. */
        String onAccess(long time);

        /** The count-th miss. A non-null answer is shown under the picture. */
        String onFailed(int count);

        /** The misses reached the limit. */
        String onMaxFailed();
    }

    public static final int MAX_FAILED_COUNT = 3;
    /** The slider's resolution: its progress runs 0..SEEK_MAX over the piece's travel. */
    private static final int SEEK_MAX = 1000;

    private final ContainerBinding binding;
    private CaptchaListener listener;
    private int failedCount;
    private long downTime;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = ContainerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.seekbar.setMax(SEEK_MAX);
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.vertifyView.move(binding.vertifyView.getMaxMove() * progress / SEEK_MAX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                downTime = SystemClock.elapsedRealtime();
                binding.accessRight.setVisibility(GONE);
                binding.accessFailed.setVisibility(GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check(SystemClock.elapsedRealtime() - downTime);
            }
        });
        binding.refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset(false);
            }
        });
        binding.accessRight.setVisibility(GONE);
        binding.accessFailed.setVisibility(GONE);
    }

    /** Shows the picture (a drawable or mipmap id) and cuts a new gap in it. */
    public void setBitmap(int resId) {
        binding.vertifyView.setImageResource(resId);
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    /** Puts the slider and piece back and cuts a new gap; clearFailed also forgets the misses. */
    public void reset(boolean clearFailed) {
        if (clearFailed) {
            failedCount = 0;
        }
        binding.seekbar.setProgress(0);
        binding.seekbar.setEnabled(true);
        binding.vertifyView.reset();
        binding.accessRight.setVisibility(GONE);
        binding.accessFailed.setVisibility(GONE);
    }

    private void check(long time) {
        if (binding.vertifyView.loosen()) {
            binding.seekbar.setEnabled(false);
            binding.accessRight.setVisibility(VISIBLE);
            String text = listener == null ? null : listener.onAccess(time);
            show(binding.accessText, text);
            failedCount = 0;
            return;
        }
        failedCount++;
        binding.accessFailed.setVisibility(VISIBLE);
        String text;
        if (failedCount >= MAX_FAILED_COUNT) {
            binding.seekbar.setEnabled(false);
            text = listener == null ? null : listener.onMaxFailed();
        } else {
            binding.seekbar.setProgress(0);
            text = listener == null ? null : listener.onFailed(failedCount);
        }
        show(binding.accessFailedText, text);
    }

    private static void show(TextView view, String text) {
        if (text != null) {
            view.setText(text);
        }
    }
}

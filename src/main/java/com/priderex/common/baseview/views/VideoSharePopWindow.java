package com.priderex.common.baseview.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.priderex.common.databinding.PopVideoShareBinding;

/**
 * The video players' share panel: the WeChat targets (chat, favourites, moments) in a side pop-up; a tap on a target or
 * outside closes it.
 */
public class VideoSharePopWindow extends PopupWindow {

    public VideoSharePopWindow(Context context, int width, int height) {
        super(width, height);
        PopVideoShareBinding binding = PopVideoShareBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        View.OnClickListener close = v -> dismiss();
        binding.imgWechatChat.setOnClickListener(close);
        binding.imgWechatCollect.setOnClickListener(close);
        binding.imgWechatTimeline.setOnClickListener(close);
    }
}

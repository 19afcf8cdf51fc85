package cn.dalrizo.live.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cn.dalrizo.live.R;

import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

/**
 * 抽象的封装,DialogFragment的封装
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * dialog 内容视图
     */
    protected View mContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate because the dialog is created after onCreate, so the theme set
        // here applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog);
    }

    /**
     * 该方法主要用于cancel和touchOutSide方法设置
     */
    protected boolean getCancelable() {
        return true;
    }

    protected boolean getCanceledOnTouchOutside() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //设置dialog的一些属性
        if (inflater == null) return null;
        // getDialog() can be null here. setDialogAttributes skips a null dialog.
        setDialogAttributes(getDialog());
        //inflate 一个布局
        mContainer = inflater.inflate(getDialogLayoutResId(), container, false);
        return mContainer;
    }

    protected void setDialogAttributes(Dialog dialog) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(getCanceledOnTouchOutside());
            dialog.setCancelable(getCancelable());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onInflated and the window styling run only if a view was inflated. mContainer stays null
        // when onCreateView returned early.
        if (mContainer != null) {
            onInflated(mContainer, savedInstanceState);
            setWindowStyle(getDialog().getWindow());
        }
    }

    protected void setWindowStyle(Window mWindow) {
        if (mWindow != null && getContext() != null) {
            // The window background is made transparent so only the inflated layout draws behind
            // the content.
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = mWindow.getAttributes();
            WindowManager.LayoutParams layoutParams = getLayoutParams(attributes);
            mWindow.setAttributes(layoutParams);
            mWindow.setWindowAnimations(R.style.dialog_anim_bottom);
        }
    }

    /**
     * With no attributes, a default LayoutParams is returned, without the full-width,
     * bottom-gravity settings below.
     */
    protected WindowManager.LayoutParams getLayoutParams(WindowManager.LayoutParams attributes) {
        // Result: full screen width, height fitted to the content, anchored at the bottom edge.
        if (attributes == null) return new WindowManager.LayoutParams();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        return attributes;
    }


    /**
     * This layout is inflated in onCreateView and passed to onInflated.
     */
    protected abstract int getDialogLayoutResId();

    /**
     * Called once the activity exists, with the inflated view. The window style is applied right
     * after it.
     */
    protected abstract void onInflated(View container, @Nullable Bundle savedInstanceState);

    /**************************************************************************************///sensorsdata

    /**
     * Fragment隐藏变化回调
     * <p>
     * Called when the hidden state (as returned by {@link #isHidden()} of
     * the fragment has changed.  Fragments start out not hidden; this will
     * be called whenever the fragment changes state from that.
     *
     * @param hidden True if the fragment is now hidden, false otherwise.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each lifecycle override calls super first and then reports the event to the analytics
        // tracker.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Fragment可见变化回调
     * Set a hint to the system about whether this fragment's UI is currently visible
     * to the user. This hint defaults to true and is persistent across fragment instance
     * state save and restore.
     * <p>
     * <p>An app may set this to false to indicate that the fragment's UI is
     * scrolled out of visibility or is otherwise not directly visible to the user.
     * This may be used by the system to prioritize operations such as fragment lifecycle updates
     * or loader ordering behavior.</p>
     * <p>
     * Note: This method may be called outside of the fragment lifecycle. In order for this method
     * to do work, the fragment instance must be an activated, non-detached fragment.</p>
     *
     * @param isVisibleToUser true if this fragment's UI is currently visible to the user (default),
     *                        false if it is not.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }
}

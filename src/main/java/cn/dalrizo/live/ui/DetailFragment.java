/*
 * Shows an anchor's profile (avatar, name, signature, intro) with a follow button. loadData fills
 * the views from a PullStreamParamBean and keeps the bean for the button. A click sends focusV2
 * with the bean's user id on a new thread and handles the reply on the main thread. On code 200 it
 * asks the hosting AudienceActivity to refreData and shows the server's message; otherwise it
 * shows the error message. loadParticalData fills a fixed test profile and hides the button. Both
 * loaders use views found in onCreateView, so they must run after it.
 */
package cn.dalrizo.live.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import cn.dalrizo.live.R;

import com.priderex.common.Utils.ToastHelper;
import com.priderex.common.http.IntelligenceEduApi;
import com.priderex.common.http.OkhttpFactory;
import com.zalbenex.beans.PullStreamParamBean;
import com.zalbenex.beans.ResponseBean;
import com.zalbenex.beans.kotlin.FBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.URL;

public class DetailFragment extends Fragment {

    private Button mBtnFollow;
    /**
     * mData stays null until loadData runs. The follow click checks it before building a request.
     */
    private PullStreamParamBean mData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);

        mImgAvatar = (ImageView) view.findViewById(R.id.all_img_avatar);
        mTxtName = (TextView) view.findViewById(R.id.all_txt_avatar);
        mTxtSign = (TextView) view.findViewById(R.id.txt_sign);
        mTxtResume = (TextView) view.findViewById(R.id.txt_resume);

        mBtnFollow = (Button) view.findViewById(R.id.btn_follow);
        mBtnFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request is sent only after loadData stored a bean with a non-zero user id.
                // Otherwise the click is only reported to the analytics helper.
                if (mData != null && mData.getUserId() != 0) {
                    // A client is obtained from OkhttpFactory for the "release" setting on every
                    // click. The user id is turned into a string by concatenating it with "".
                    IntelligenceEduApi api = (IntelligenceEduApi) OkhttpFactory.create("release", IntelligenceEduApi.class).mLuxgenApiServiceV2;
                    // subscribeOn keeps the network call off the main thread. observeOn delivers
                    // onNext and onError on the main thread, where views and toasts may be
                    // touched.
                    api.focusV2("" + mData.getUserId())
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ResponseBean<FBean>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(ResponseBean<FBean> fBeanResponseBean) {
                                    // Once the fragment is detached or the activity is finishing,
                                    // the result is dropped and no UI is touched.
                                    if (getContext() == null || ((AudienceActivity) getContext()).isFinishing()) return;
                                    // The casts assume the host activity is AudienceActivity. On
                                    // code 200 the success toast appears only when both the data
                                    // and its message are non-null.
                                    if (fBeanResponseBean.getCode() == 200){
                                        ((AudienceActivity) getContext()).refreData();
                                        if(fBeanResponseBean.getData()!=null){
                                            if(fBeanResponseBean.getData().getMessage()!=null) {
                                                ToastHelper.Companion.toastMultiShortCenter(getContext(), fBeanResponseBean.getData().getMessage());
                                            }
                                        }
                                    }else{
                                        ToastHelper.Companion.toastMultiShortCenter(getContext(), fBeanResponseBean.getMsg());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On a failed request, only a detached fragment suppresses the
                                    // generic network-error toast.
                                    if (getContext() == null) return;
                                    ToastHelper.Companion.toastMultiShortCenter(getContext(), "网络错误");
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    /**
     * These view fields are set in onCreateView and read by both loaders and the avatar thread.
     */
    private ImageView mImgAvatar;
    private TextView mTxtName;
    private TextView mTxtSign;
    private TextView mTxtResume;

    /**
     * data must be non-null because it is dereferenced immediately. Text fields are set
     * synchronously, while the avatar arrives later from a background thread.
     */
    public void loadData(PullStreamParamBean data) {
        mData = data;
        final String avatar = data.getHeadPortrait();
        String name = data.getNickName();
        String sign = data.getSelfSignature();
        String resume = data.getIntro();
        int mSubscribed = data.getAttention();

        // The avatar is fetched on a plain thread. It opens the URL, decodes the stream, closes it
        // in finally even if decoding throws, makes a circular drawable and posts it to the UI
        // thread. Any exception, including a failed download or getActivity returning null, is
        // swallowed and leaves the old image.
        if (avatar != null) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        final InputStream in = new URL(avatar).openStream();
                        final Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                        final RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                        roundedBitmapDrawable.setCircular(true);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mImgAvatar.setImageDrawable(roundedBitmapDrawable);
                            }
                        });
                    } catch (Exception ex) {

                    }
                }
            }.start();
        }
        // A null name or signature leaves whatever text the view already had.
        if (name != null) {
            mTxtName.setText(name);
        }

        if (sign != null) {
            mTxtSign.setText(sign);
        }
        // A null or empty intro shows the placeholder text instead of a blank line.
        if (resume != null && resume.length() != 0) {
            mTxtResume.setText(resume);
        } else {
            mTxtResume.setText("暂无简介");
        }
        // Attention values 0 and 2 show the unfollowed label. Any other value, such as 1, shows
        // the followed label.
        if (mSubscribed == 2 || mSubscribed == 0) {
            mBtnFollow.setText("关注");
        } else {
            mBtnFollow.setText("已关注");
        }
    }
    //测试用于内测
    public void loadParticalData() {
        // The bundled logo is decoded on a background thread and made circular the same way as a
        // downloaded avatar. Failures are swallowed here too.
        new Thread() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(),R.mipmap.ic_logo_new);
                    final RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
                    roundedBitmapDrawable.setCircular(true);
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImgAvatar.setImageDrawable(roundedBitmapDrawable);
                        }
                    });
                } catch (Exception ex) {

                }
            }
        }.start();
        String name = "智能教育—官方";
        String sign = "智能教育—官方";
        String resume = "智能教育直播性能测试";
        mTxtName.setText(name);
        mTxtSign.setText(sign);
        mTxtResume.setText(resume);
        // Hiding the button means no follow request can be sent for this fixed profile.
        mBtnFollow.setVisibility(View.GONE);
    }

    /**
     * The lifecycle overrides below each call super, then report the event to the analytics
     * tracking helper.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}

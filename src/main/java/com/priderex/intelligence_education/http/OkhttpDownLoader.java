package com.priderex.intelligence_education.http;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.priderex.intelligence_education.utils.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class OkhttpDownLoader {


    private static final String TAG = "OkhttpDownLoader";
    
    /**
     * Starts an asynchronous download into IOUtil.getDownloadDir(), under the URL's file name.
     * Progress reaches mHandle as messages with what = 100 and an Integer percentage in obj.
     * Retrofit will not build without a base URL.
     */
    public static void download(String url , Handler mHandle){
        Retrofit retrofit =  new Retrofit.Builder()
                .baseUrl("https://api.service.example")
                .client(
                        new OkHttpClient.Builder()
                                .addNetworkInterceptor(new Interceptor() {
                                    @Override
                                    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
                                        okhttp3.Response originalResponse = chain.proceed(chain.request());
                                        return originalResponse.newBuilder()
                                                .body(new ProgressResponseBody(originalResponse.body(), new ProgressResponseBody.ProgressListener() {
                                                    @Override
                                                    public void onProgress(long read, long total, boolean done) {//----不在主线程中运行，通过handler通知更新ui

                                                        // Sizes are shown in MB to two places, e.g. a total
                                                        // of 5,242,880 bytes gives 5.00. A total of zero
                                                        // bytes is reported as an empty file.
                                                        BigDecimal totalMb = new BigDecimal((float)total/1024/1024).setScale(2,BigDecimal.ROUND_HALF_UP) ;
                                                        BigDecimal readMb = new BigDecimal((float)read/1024/1024).setScale(2,BigDecimal.ROUND_HALF_UP);

                                                        if (total == 0){
                                                            mHandle.post(() -> ToastHelper.Companion.toastMultiShortCenter("目标文件为空文件"));
                                                        }else {
                                                            Log.d(TAG, "onProgress: " + "共"+ totalMb + "MB，已下载" + readMb + "MB");
                                                            // This is computed in long and truncated. For
                                                            // example, 2,621,440 of 5,242,880 bytes gives 50.
                                                            // The zero check above keeps total from being zero
                                                            // here. A result of 0 or less, as with an unknown
                                                            // total, is not sent.
                                                            int progress = (int) ((read * 100) / total);
                                                            if (progress > 0) {
                                                                // The listener runs off the main thread, so the
                                                                // update goes through the handler to its looper.
                                                                Message message = mHandle.obtainMessage();
                                                                message.what = 100;
                                                                message.obj = progress;
                                                                mHandle.sendMessage(message);
                                                                Log.d(TAG, "onProgress: 下载百分比-->" + progress);
                                                            }
                                                        }
                                                    }
                                                })).build();
                                    }
                                })
                                .build()
                )
                .build();
        //通过动态代理获得接口实现
        retrofit.create(SystemApis.class)
                .downloadApk(url)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // An error status (404, 500...) brings no package: the download failed. What
                        // is shown goes through the handler, as the progress does.
                        if (!response.isSuccessful()) {
                            mHandle.post(() -> onFailure(call, new IOException("HTTP " + response.code())));
                            return;
                        }
                        // The body is streamed: it is read into the download folder off the main
                        // thread, and told through the handler once it is saved whole.
                        new Thread(() -> {
                            File file = new File(IOUtil.getDownloadDir(), DownloadManager.fileNameOf(url));
                            try (ResponseBody body = response.body(); BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                                sink.writeAll(body.source());
                            } catch (IOException e) {
                                mHandle.post(() -> onFailure(call, e));
                                return;
                            }
                            Log.d(TAG, "onResponse: "+file);
                            mHandle.post(() -> ToastHelper.Companion.toastMultiShortCenter("下载完成"));
                        }).start();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ToastHelper.Companion.toastMultiShortCenter("更新失败，网络异常");

                    }
                });



    }




}

/*
 * Sends a map as a JSON POST to server plus a path through OkHttp, then reads the head code, head
 * msg and body map from the reply envelope. These are passed to OnResponseCallback on the thread
 * whose Looper was current when the instance was created. The no-argument Handler binds to that
 * Looper, so construction has to happen on a Looper thread.
 */
package cn.dalrizo.live.service;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpService {

    private Handler mHandler = new Handler();

    public final String TAG = this.getClass().getSimpleName();


    private final OkHttpClient okHttpClient;
    private final Gson gson;
    public String server;

    private static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");

    public HttpService(String server) {
        this.gson = new Gson();
        this.server = server;

        // No idle connections are kept, so requests generally open a new connection; connect, read
        // and write each time out after 10 seconds.
        this.okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(0, 1, TimeUnit.SECONDS))
                .build();
    }

    public void request(String apiVer, Map body, OnResponseCallback callback) {
        String requestJson = gson.toJson(body);

        // The URL is plain concatenation, so exactly one side must supply the slash, e.g. a server
        // ending in '/' with an apiVer of 'live/list'.
        final Request request = new Request.Builder()
                .url(server + apiVer)
                .post(RequestBody.create(MEDIA_JSON, requestJson))
                .build();

        Log.d(TAG, request.toString());

        // Codes 997–999 are local: 999 is a transport failure, 998 is unparseable or malformed JSON, and 997 is
        // an empty or "null" body.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call(999, "请求失败", null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread; the HTTP status is not checked, so any returned
                // body is parsed as the envelope.
                String resJson = response.body().string();
                Log.d(TAG, resJson);
                try {
                    Map res = gson.fromJson(resJson, Map.class);
                    if (res == null) {
                        call(997, "无数据", null);
                    } else {
                        Map head = (Map) res.get("head");
                        Map data = (Map) res.get("body");
                        // Gson reads JSON numbers inside a Map as Double, hence the cast before
                        // intValue: 0 becomes 0.0, then 0. A missing head throws
                        // NullPointerException, which is reported as 998.
                        call(((Double) head.get("code")).intValue(), (String) head.get("msg"), data);
                    }
                } catch (JsonSyntaxException | ClassCastException | NullPointerException e) {
                    call(998, "解析错误", null);
                }
            }

            private void call(final Integer code, final String msg, final Map data) {
                // With a null callback the result is dropped and nothing is posted.
                if (callback != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(code, msg, data);
                        }
                    });
                }
            }
        });
    }

    public void cancelAllRequests() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // OkHttp ends cancelled calls in onFailure, so their callbacks receive 999.
                okHttpClient.dispatcher().cancelAll();
            }
        }).start();
    }

    public interface OnResponseCallback {
        void onResponse(int error_no, String err_msg, Map data);
    }
}

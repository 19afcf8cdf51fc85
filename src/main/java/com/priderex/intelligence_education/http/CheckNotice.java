/*
 * Asks the server for pending notices, sending the release UUID, device UUID and token both as
 * headers and in the body. The notices are sorted by "type" and shown one at a time, with a
 * Handler ticking every 2 seconds. Each notice is shown either as an in-app NoticeDialog or as a
 * system notification, and notices shown as notifications are marked read at once through
 * dialogDismiss. If the reply has no notices, a code other than 200, or a JSON error, or once
 * every notice has been processed, control passes to CheckCreditsNotice.checkNotice. The network
 * callbacks and the handler share noticeJsonArray, showIndex and noticeDialog.
 */
package com.priderex.intelligence_education.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.anji.plus.ajpushlibrary.util.PhoneUtil;
import com.google.gson.JsonSyntaxException;
import com.priderex.common.Utils.DeviceUtil;
import com.priderex.common.Utils.MyNotificationUtils;
import com.priderex.common.Utils.UniqueIDUtils;
import com.priderex.common.Utils.UserInfoManager;
import com.priderex.common.http.IntelligenceEduHostConstant;
import com.priderex.intelligence_education.IntellApplication;
import com.priderex.intelligence_education.ui.dialog.NoticeDialog;
import com.priderex.intelligence_education.utils.AppUtils;
import com.priderex.intelligence_education.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CheckNotice {

    final String checkNoticeApi = "/notice/check";
    final String readNoticeApi = "/notice/read";
    Activity mAcitvity;
    /**
     * Computed once, when the client is first created, and reused by every later check and read
     * request.
     */
    String releaseUuid, deviceUuid;
    JSONArray noticeJsonArray;
    OkHttpClient client;
    /**
     * Index of the next notice to process. It advances by one for each processed notice, whether
     * or not that notice was displayed.
     */
    private Integer showIndex = 0;
    private CheckCreditsNotice checkCreditsNotice;
    /**
     * Set while a notice dialog is open. It is cleared only when a read request in dialogDismiss
     * completes or fails, and a dialog-type notice can open a new dialog only after that.
     */
    NoticeDialog noticeDialog;

    public void checkNotice(Activity acitvity) {
        this.mAcitvity = acitvity;
        // A fresh credits checker is made on every call. The response callback and the handler
        // hand control to it.
        checkCreditsNotice = new CheckCreditsNotice();
        String requestUrl = IntelligenceEduHostConstant.getHost(null) + checkNoticeApi;
        if (client == null) {
            client = new OkHttpUtil().creatClient();
            releaseUuid = PhoneUtil.getReleaseUUID(AppUtils.getAppPackageName(acitvity), DeviceUtil.getVersionName(IntellApplication.getApp()));
            deviceUuid = UniqueIDUtils.getUniqueID(IntellApplication.getApp());
        }
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("Release-Uuid", releaseUuid);
            jsonData.put("Device-Uuid", deviceUuid);
            jsonData.put("token", UserInfoManager.getIns().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonDataString = jsonData.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonDataString);
        Request request = new Request.Builder()
                .url(requestUrl)
                .addHeader("Content-Type", "application/json")
                .addHeader("Release-Uuid", releaseUuid)
                .addHeader("Device-Uuid", deviceUuid)
                .addHeader("token", UserInfoManager.getIns().getToken())
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                LogUtils.Companion.e("通知检查请求异常!!!");
                LogUtils.Companion.e("通知检查接口请求异常:" + stackTraceToString(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                try {
                    JSONObject jsonObject = JSON.parseObject(responseString);
                    int code = 0;
                    // The code stays 0 when the reply is unparseable into an object or has no
                    // "code", so only an explicit 200 leads on to the notice list.
                    if (jsonObject != null && jsonObject.containsKey("code")) {
                        code = jsonObject.getInteger("code");
                    }
                    if (code == 200) {
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        // A missing "data" object or "notices" list counts as empty, so the
                        // credits check runs instead of the handler.
                        noticeJsonArray = jsonData != null && jsonData.containsKey("notices") ? jsonData.getJSONArray("notices") : new JSONArray();
                        if (noticeJsonArray.size() > 0) {
                            sortJsonArray();
                            // The first notice is handled 2 seconds after the reply arrives, on
                            // the handler's thread.
                            mHandler.sendEmptyMessageDelayed(0, 2 * 1000L);
                        } else {
                            checkCreditsNotice.checkNotice(mAcitvity);
                        }
                    } else {
                        checkCreditsNotice.checkNotice(mAcitvity);
                        LogUtils.Companion.e("通知检查请求异常!");
                    }
                } catch (JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                    checkCreditsNotice.checkNotice(mAcitvity);
                    LogUtils.Companion.e("通知检查请求异常!!");
                }
            }
        });
    }

    private void sortJsonArray() {
        // Copies the array into a list, sorts it, and writes the result back into the same
        // JSONArray, so the handler indexes the notices in sorted order.
        List<JSONObject> list = noticeJsonArray.toJavaList(JSONObject.class);
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject o1, JSONObject o2) {
                // A missing "type" sorts as 10. Collections.sort is stable, so types [20, none, 5]
                // become [5, none, 20] and equal types keep their server order.
                Integer index1 = o1.containsKey("type") ? o1.getInteger("type") : 10;
                Integer index2 = o2.containsKey("type") ? o2.getInteger("type") : 10;
                return index1.compareTo(index2);
            }
        });
        // 更新原始JSONArray的元素
        noticeJsonArray.clear();
        noticeJsonArray.addAll(list);
    }

    /**
     * A Handler built without a Looper binds to the Looper of the thread that constructs this
     * object.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // While the update dialog is visible, the handler retries in 2 seconds without
            // advancing showIndex.
            if (CheckUpdate.getInstance().isDialogIsShowIng()) {
                mHandler.sendEmptyMessageDelayed(0, 2 * 1000);
            } else if (showIndex < noticeJsonArray.size() && (noticeDialog == null || !noticeDialog.isShowing())) {
                JSONObject jsonObject = noticeJsonArray.getJSONObject(showIndex);
                int id = jsonObject.containsKey("id") ? jsonObject.getInteger("id") : 0;
                String title = jsonObject.containsKey("title") ? jsonObject.getString("title") : "";
                String content = jsonObject.containsKey("content") ? jsonObject.getString("content") : "";
                // Missing fields fall back to these defaults. Status and duration default to 0,
                // and method and type default to 10.
                int duration = jsonObject.containsKey("duration") ? jsonObject.getInteger("duration") : 0;
                int status = jsonObject.containsKey("status") ? jsonObject.getInteger("status") : 0;
                int methodCode = jsonObject.containsKey("method") ? jsonObject.getInteger("method") : 10;
                int noticeType = jsonObject.containsKey("type") ? jsonObject.getInteger("type") : 10;
                // Only notices with status 10 are displayed. Any other status is skipped, although
                // the index still advances below.
                if (status == 10) {
                    // A dialog opens only for method 10 with no dialog object. If a method-10
                    // notice arrives while the previous dialog's read request is still pending,
                    // the dialog is closed but noticeDialog is non-null, so that notice is posted
                    // as a system notification instead.
                    if (methodCode == 10 && noticeDialog == null) {
                        mAcitvity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                noticeDialog = new NoticeDialog(mAcitvity);
                                // Passes this CheckNotice to the dialog together with the notice
                                // id, title and content. A notice of type 20 sets the first config
                                // flag to true, and duration is passed as given.
                                noticeDialog.showDialog()
                                        .setTipsContent(CheckNotice.this, id, title, content)
                                        .setConfig(noticeType == 20, duration);
                            }
                        });
                    } else {
                        MyNotificationUtils.showNotificationNotice(mAcitvity, id, title, content);
                        dialogDismiss(new int[]{id});
                    }
                }
                showIndex++;
                mHandler.sendEmptyMessageDelayed(0, 2 * 1000);
            } else if (showIndex < noticeJsonArray.size()) {
                mHandler.sendEmptyMessageDelayed(0, 2 * 1000);
            } else {
                // All notices have been handled, so the credits check runs.
                checkCreditsNotice.checkNotice(mAcitvity);
            }
        }
    };


    /**
     * Posts the given ids to the read endpoint. Both callbacks clear noticeDialog whatever the
     * outcome. It relies on client and the UUIDs set by checkNotice, so checkNotice must run
     * first.
     */
    public void dialogDismiss(int[] ids) {
        String requestUrl = IntelligenceEduHostConstant.getHost(null) + readNoticeApi;
        JSONObject jsonObject = new JSONObject();
        // The int array is serialised as a JSON array, for example {"ids":[7]}.
        jsonObject.put("ids", ids);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toJSONString());
        Request request = new Request.Builder()
                .url(requestUrl)
                .addHeader("Content-Type", "application/json")
                .addHeader("Release-Uuid", releaseUuid)
                .addHeader("Device-Uuid", deviceUuid)
                .addHeader("token", UserInfoManager.getIns().getToken())
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                noticeDialog = null;
                LogUtils.Companion.e("通知已读异常:" + e.getMessage());
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                noticeDialog = null;
            }
        });
    }

    /**
     * Same helper as in CheckInvitation: it renders a throwable's stack trace to a string for
     * logging.
     */
    private String stackTraceToString(Throwable throwable) {
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
             PrintStream ps = new PrintStream(bos)) {
            throwable.printStackTrace(ps);
            return bos.toString();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}

/*
 * Checks a backend endpoint for a newer app release and drives the update flow from the answer.
 * checkUpdate posts the installed release id and device id. On the OkHttp callback thread it then
 * does one of four things: opens a web page in X5WebViewActivity, reports that the app is current,
 * starts a background download through downInWifi, or shows an UpdateDialog. The singleton keeps
 * shared state across calls: the in-flight flag, a stored activity, the latest resource url and
 * description, and the current dialog. downInWifi relies on resource and haveNewVersion having
 * been set by an earlier check.
 */
package com.priderex.intelligence_education.http;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.anji.plus.ajpushlibrary.util.PhoneUtil;
import com.anji.plus.ajpushlibrary.util.SPUtil;
import com.google.gson.JsonSyntaxException;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.priderex.common.Utils.DeviceUtil;
import com.priderex.common.Utils.FileUtils;
import com.priderex.common.Utils.NetUtils;
import com.priderex.common.Utils.SpUtil;
import com.priderex.common.Utils.ToastHelper;
import com.priderex.common.Utils.UIUtils;
import com.priderex.common.Utils.UniqueIDUtils;
import com.priderex.common.http.IntelligenceEduHostConstant;
import com.priderex.common.ui.CommonLoadingDialog;
import com.priderex.intelligence_education.IntellApplication;
import com.priderex.intelligence_education.ui.activity.X5WebViewActivity;
import com.priderex.intelligence_education.ui.dialog.UpdateDialog;
import com.priderex.intelligence_education.utils.AppUtils;
import com.priderex.intelligence_education.utils.LogUtils;
import com.tencent.cos.xml.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * getInstance creates the single instance lazily on first call, with no locking around the null
 * test.
 */
public class CheckUpdate {
    private static CheckUpdate instance;

    private CheckUpdate() {
    }

    public static CheckUpdate getInstance() {
        if (instance == null) {
            instance = new CheckUpdate();
        }
        return instance;
    }

    /**
     * Path appended to the host returned by IntelligenceEduHostConstant.getHost(null) to form the
     * check url.
     */
    final String updateApi = "/app/check";
    /**
     * Set when a request is enqueued and cleared at the start of both callbacks; while it is true,
     * further checkUpdate calls return at once, so overlapping checks are dropped rather than
     * queued.
     */
    private boolean isCheckIng = false;
    /**
     * Kept across checks and replaced only when the stored activity is null, finishing or
     * destroyed; used for the storage permission test, for saving download info and as the
     * fallback host of the completion dialog.
     */
    Activity mainAcitvity;
    /**
     * Becomes true once a response names a release uuid different from the installed one; nothing
     * here resets it, and downInWifi does nothing while it is false.
     */
    boolean haveNewVersion = false;

    /**
     * toastFlag marks a check the user asked for: it shows the loading dialog and enables the
     * result toasts, while a silent check only reacts when there is something to update.
     */
    public void checkUpdate(Activity activity, boolean toastFlag) {
        if (isCheckIng) return;
        isCheckIng = true;
        if (toastFlag) {
            showLoading(activity);
        }
        if (mainAcitvity == null || mainAcitvity.isFinishing() || mainAcitvity.isDestroyed()) {
            mainAcitvity = activity;
        }
        String url = IntelligenceEduHostConstant.getHost(null) + updateApi;
        // Identifies the installed build from package name and version name; it is sent in the
        // JSON body and as a header, and later compared with the server's uuid.
        String releaseUuid = PhoneUtil.getReleaseUUID(AppUtils.getAppPackageName(activity), DeviceUtil.getVersionName(IntellApplication.getApp()));
        String uniqueID = UniqueIDUtils.getUniqueID(IntellApplication.getApp());
        OkHttpUtil okHttpUtil = new OkHttpUtil();
        OkHttpClient okHttpClient = okHttpUtil.creatClient();
        LogUtils.Companion.d("版本检查: releaseUuid: " + releaseUuid);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Release-Uuid", releaseUuid);
            jsonObject.put("Device-Uuid", uniqueID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String jsonData = jsonObject.toString();

        //constructs the JSON body of the request
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonData);

        Request request = new Request.Builder()
                .url(url)
                .addHeader("Content-Type", "application/json")
                .addHeader("Release-Uuid", releaseUuid)
                .addHeader("Device-Uuid", uniqueID)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // Callbacks run on an OkHttp worker thread, so the UI work below is posted with
        // runOnUiThread.
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Cleared before the body is read, so an IOException from reading or a parse
                // failure cannot leave later checks blocked.
                isCheckIng = false;

                if (commonLoadingDialog != null) {
                    UIUtils.dissMissDialog(commonLoadingDialog);
                }
                String result = response.body().string();
                try {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // A missing body or missing code keeps 0 and goes to the up-to-date branch,
                    // the same as any code other than 200.
                    int code = 0;
                    if (jsonObject != null && jsonObject.containsKey("code")) {
                        code = jsonObject.getInteger("code");
                    }
                    if (code == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String page, Uuid;
                        // Taken from data.current.status and 0 by default; it is passed to the web
                        // page and the dialog, and the value 40 blocks the silent download and
                        // finishes the activity after a page is opened.
                        int status = 0;
                        page = data.containsKey("page") ? data.getString("page") : "";
                        JSONObject info = new JSONObject();
                        if (data.containsKey("current")) {
                            JSONObject current = data.getJSONObject("current");
                            if (current.containsKey("status")) {
                                status = current.getInteger("status");
                            }
                        }
                        // latest wins over recommend; when neither exists the download directory
                        // is emptied and info stays empty, so no dialog or download follows unless
                        // a page is given.
                        if (data.containsKey("latest")) {
                            info = data.getJSONObject("latest");
                        } else if (data.containsKey("recommend")) {
                            info = data.getJSONObject("recommend");
                        } else {
                            FileUtils.deleteFolderFile(IOUtil.getDownloadDir(), false);
                        }
                        // A non-empty page replaces the dialog flow: the page opens in
                        // X5WebViewActivity with the status passed as updateType.
                        if (!StringUtils.isEmpty(page)) {
                            Intent intent = new Intent(activity, X5WebViewActivity.class);
                            intent.putExtra("weburl", page);
                            intent.putExtra("updateType", status);
                            activity.startActivity(intent);
                            if (status == 40) {
                                activity.finish();
                            }
                        } else {
                            if (info.containsKey("uuid")) {
                                Uuid = info.containsKey("uuid") ? info.getString("uuid") : "";
                                // Stored in fields because downInWifi, downComplete and the dialog
                                // read them after this callback returns.
                                resource = info.containsKey("resource") ? info.getString("resource") : "";
                                description = info.containsKey("description") ? info.getString("description") : "";
                                //匹配版本号
                                if (StringUtils.isEmpty(Uuid) || releaseUuid.equals(Uuid)) {
                                    if (toastFlag) {
                                        showToast(activity, "已经是最新版本了!");
                                    }
                                } else {
                                    haveNewVersion = true;
                                    boolean isGranted = XXPermissions.isGranted(mainAcitvity, "android.permission.MANAGE_EXTERNAL_STORAGE");
                                    Boolean isOnlyDownInWifi = SpUtil.Companion.getIns().getBoolContent("sp_downloadinfo_wifi_key",
                                            true);
                                    // The silent download needs all four: status not 40, all-files
                                    // storage access granted, the wifi-only preference on (default
                                    // true) and a wifi connection; otherwise the user is asked
                                    // through UpdateDialog.
                                    if (status != 40 && isGranted && isOnlyDownInWifi && NetUtils.isNetWifi
                                            (activity)) {
                                        downInWifi(activity);
                                    } else {
                                        // An update dialog already on screen is left as it is
                                        // rather than stacked.
                                        if (mDialog != null && mDialog.isShowing()) {
                                            return;
                                        } else {
                                            // Copied into an effectively final local because the
                                            // Runnable captures it, while status is reassigned
                                            // above.
                                            int finalStatus = status;
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    mDialog = new UpdateDialog(activity);
                                                    mDialog.showDialog().setDownUrlAndTipsContent(finalStatus,
                                                            CheckUpdate.this,
                                                            resource, description);
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (toastFlag) {
                            showToast(activity, "已经是最新版本了!");
                        }
                    }
                } catch (JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                    // Parse failures show an error toast only for checks the user asked for.
                    if (toastFlag) {
                        showToast(activity, "版本检查请求异常!!");
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                isCheckIng = false;
                if (commonLoadingDialog != null) {
                    UIUtils.dissMissDialog(commonLoadingDialog);
                }
                // stackTraceToString turns the exception into text so the whole trace reaches the
                // log.
                LogUtils.Companion.e("版本检查接口请求异常:" + stackTraceToString(e));
                e.printStackTrace();
                if (toastFlag) {
                    showToast(activity, "版本检查请求异常!!!");
                }
            }
        });


    }

    /**
     * Also reached from checkPer after the storage permission is granted, with the activity passed
     * there.
     */
    public void downInWifi(Activity activity) {
        if (!haveNewVersion) {
            LogUtils.Companion.e("没有新版本");
            return;
        }
        // Saved progress is a decimal string from 0 to 1. A download counts as finished only when
        // the saved resource equals the current one, the percent compares equal to 1 and the saved
        // file name exists in the download directory. Example: "1", the same url and the file
        // present skip straight to downComplete.
        String downPercentStr = SPUtil.get(activity, IOUtil.downPercent, "0").toString();
        BigDecimal percentDecimal = new BigDecimal(downPercentStr);
        String downComplete = SPUtil.get(activity, IOUtil.downComplete, "").toString();
        String downFileName = SPUtil.get(activity, IOUtil.downFileName, "").toString();
        if (resource.equals(downComplete) &&
                percentDecimal.compareTo(BigDecimal.ONE) == 0 && new File(IOUtil.getDownloadDir(), downFileName).isFile()) {
            downComplete(activity);
            return;
        }
        try {
            // The preference is read again because checkPer reaches this method without passing
            // checkUpdate's test.
            Boolean isOnlyDownInWifi = Boolean.valueOf(SpUtil.Companion.getIns().getBoolContent("sp_downloadinfo_wifi_key", true));
            if (isOnlyDownInWifi) {
                DownloadManager.getInstance().download(resource, new DownLoadObserver() {
                    @Override
                    public void onNext(DownloadInfo value) {
                        super.onNext(value);
                    }

                    @Override
                    public void onComplete() {
                        // downloadInfo comes from DownLoadObserver; its size and file name, the
                        // resource url and percent "1" are saved, so a later call finds the
                        // finished file and skips downloading.
                        if (downloadInfo != null) {
                            SPUtil.put(mainAcitvity, IOUtil.downFileSize, downloadInfo.getTotal());
                            SPUtil.put(mainAcitvity, IOUtil.downComplete, resource);
                            SPUtil.put(mainAcitvity, IOUtil.downFileName, downloadInfo.getFileName());
                            SPUtil.put(mainAcitvity, IOUtil.downPercent, "1");
                            downComplete(activity);
                        }
                    }
                });
            } else {
                //-------------取消下载--------------
                DownloadManager.getInstance().cancel(resource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog for an already downloaded package with status 10, unless a dialog is on
     * screen. If the given activity is finishing, the stored mainAcitvity hosts the dialog
     * instead.
     */
    private void downComplete(Activity activity) {
        if (mDialog != null && mDialog.isShowing()) {
            return;
        }
        Activity finalActivity;
        if (activity.isFinishing()) {
            finalActivity = mainAcitvity;
        } else {
            finalActivity = activity;
        }
        // The Runnable is still posted through the given activity even when finalActivity is the
        // stored one.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDialog = new UpdateDialog(finalActivity);
                mDialog.showDialog().setDownUrlAndTipsContent(10,
                        CheckUpdate.this,
                        resource, description);
            }
        });
    }

    /**
     * Posts to the UI thread because it is called from the OkHttp callbacks.
     */
    private void showToast(Activity activity, String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastHelper.Companion.toastMultiShortCenter(msg);
            }
        });
    }

    /**
     * Written only when a response's chosen info carries a uuid key; null until then.
     */
    String resource, description;

    /**
     * Prints the trace into an in-memory stream. Closing the streams in try-with-resources
     * declares IOException, which is rethrown unchecked.
     */
    private String stackTraceToString(Throwable e) {
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
             PrintStream ps = new PrintStream(baos)) {
            e.printStackTrace(ps);
            return baos.toString();
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
    }

    private CommonLoadingDialog commonLoadingDialog;

    /**
     * Reports whether any check so far found a differing release; once true it stays true for the
     * life of the singleton.
     */
    public boolean isHaveNewVersion() {
        return haveNewVersion;
    }

    /**
     * Created on the caller's thread and dismissed from either callback; it cannot be cancelled by
     * back press or outside touch, so it stays until the request ends.
     */
    private void showLoading(Activity activity) {
        commonLoadingDialog = new CommonLoadingDialog(activity);
        commonLoadingDialog.setTipsContent("版本检测中...");
        commonLoadingDialog.setCancelable(false);
        commonLoadingDialog.setCanceledOnTouchOutside(false);
        UIUtils.showDialog(commonLoadingDialog);
    }

    UpdateDialog mDialog;

    /**
     * Requests all-files storage access and calls downInWifi with the given activity only when the
     * callback reports every permission granted; otherwise it shows a toast saying the download
     * failed.
     */
    public void checkPer(Activity mainActivity) {
        XXPermissions.with(mainActivity)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            downInWifi(mainActivity);
                        } else {
                            com.priderex.intelligence_education.utils.ToastHelper.Companion.toastShort("权限未授予，下载失败");
                        }
                    }
                });
    }

    boolean dialogIsShowIng = false;

    public boolean isDialogIsShowIng() {
        return dialogIsShowIng;
    }

    public void setDialogIsShowIng(boolean dialogIsShowIng) {
        this.dialogIsShowIng = dialogIsShowIng;
    }
}

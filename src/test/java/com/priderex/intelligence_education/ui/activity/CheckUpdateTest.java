package com.priderex.intelligence_education.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.priderex.common.Utils.UserInfoManager;
import com.priderex.intelligence_education.R;
import com.priderex.intelligence_education.http.IOUtil;
import com.priderex.intelligence_education.http.OkhttpDownLoader;
import com.priderex.intelligence_education.ui.dialog.UpdateDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "Check for updates" in the settings: nothing newer (it says so), then a published release downloaded and handed to the installer. */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTest {
    private static final byte[] APK = new byte[300 * 1024];
    private BackendServer backend;
    private HttpServer files;

    @Before
    public void setUp() throws Exception {
        backend = ScreenBackend.start();
        ScreenBackend.signIn("13800000002", "secret2");
        // where the release's package is downloaded from
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/edu-1.1.apk", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, APK.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(APK);
            }
        });
        files.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
    }

    @After
    public void tearDown() {
        files.stop(0);
        UserInfoManager.getIns().logout();
    }

    private static UpdateDialog offer() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateDialog && d.isShowing()) return (UpdateDialog) d;
        }
        return null;
    }

    @Test
    public void aNewerReleaseIsDownloadedAndInstalled() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_upd).performClick();
        Dialog checking = ShadowDialog.getLatestDialog();
        ScreenBackend.await("the check is answered", () -> !checking.isShowing());
        assertEquals("nothing newer, nothing offered", null, offer());
        ScreenBackend.await("it says so", () -> ShadowToast.getLatestToast() != null);
        assertEquals("已经是最新版本了!", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());

        String url = "http://127.0.0.1:" + files.getAddress().getPort() + "/edu-1.1.apk";
        backend.store().publishRelease("release-1.1", url, "1.1 新版本");
        settings.findViewById(R.id.ll_upd).performClick();
        ScreenBackend.await("the release is offered", () -> offer() != null);
        UpdateDialog update = offer();
        assertEquals("1.1 新版本", ((TextView) update.findViewById(R.id.tv_tips_content)).getText().toString());

        update.findViewById(R.id.btn_update).performClick();
        ScreenBackend.await("downloaded, the installer is asked", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aCheckAnsweredWithAGatewayPageSaysItFailed() {
        // a proxy before the server answers its own error page, not the server's JSON
        files.createContext("/app/check", exchange -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(502, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String api = System.getProperty("edu.api.host");
        System.setProperty("edu.api.host", "http://127.0.0.1:" + files.getAddress().getPort());
        try {
            settings.findViewById(R.id.ll_upd).performClick();
            ScreenBackend.await("it says the check failed", () -> ShadowToast.getLatestToast() != null
                    && "版本检查请求异常!!".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString()));
        } finally {
            System.setProperty("edu.api.host", api);
        }
    }

    /** The update package downloader saves the package in the download folder; an error status is no download. */
    @Test
    public void theDownloaderSavesThePackageAndFailsOnAnErrorStatus() {
        android.os.Handler ui = new android.os.Handler(android.os.Looper.getMainLooper());
        String base = "http://127.0.0.1:" + files.getAddress().getPort();
        OkhttpDownLoader.download(base + "/edu-1.0.apk", ui);
        ScreenBackend.await("the 404 is told as a failure", () -> "更新失败，网络异常".equals(toast()));
        assertEquals(false, new java.io.File(IOUtil.getDownloadDir(), "edu-1.0.apk").exists());
        OkhttpDownLoader.download(base + "/edu-1.1.apk", ui);
        ScreenBackend.await("the download is told", () -> "下载完成".equals(toast()));
        assertEquals(APK.length, new java.io.File(IOUtil.getDownloadDir(), "edu-1.1.apk").length());
    }

    private static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }
}

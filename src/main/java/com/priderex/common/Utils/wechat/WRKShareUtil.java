package com.priderex.common.Utils.wechat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * WeChat: the registered API, link sharing to a chat (scene 0) or Moments (scene 1), and the broadcast
 * actions by which the WeChat callback screens report a login or a payment.
 */
public class WRKShareUtil {
    /** The WeChat open-platform app id. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String ACTION_LOGIN = "com.priderex.common.wechat.LOGIN";
    private static final String ACTION_PAY = "com.priderex.common.wechat.PAY";
    /** WeChat refuses thumbnails over 32 KB. */
    private static final int THUMB_MAX_BYTES = 32 * 1024;
    private static final int THUMB_SIZE = 150;

    private static WRKShareUtil instance;
    private IWXAPI api;

    public static synchronized WRKShareUtil getInstance() {
        if (instance == null) {
            instance = new WRKShareUtil();
        }
        return instance;
    }

    /** The API registered under {@link #APP_ID}. */
    public IWXAPI getWxApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
            api.registerApp(APP_ID);
        }
        return api;
    }

    public boolean isWeiXinAppInstall(Context context) {
        return getWxApi(context).isWXAppInstalled();
    }

    /** Broadcast action carrying the result of a WeChat login. */
    public String getAppReceiver() {
        return ACTION_LOGIN;
    }

    /** Broadcast action carrying the result of a WeChat payment. */
    public String getAppReceiverByWxPay() {
        return ACTION_PAY;
    }

    /**
     * Shares a web page link; the thumbnail is fetched from thumbUrl (the app icon when that fails).
     *
     * @param scene 0 a chat, 1 Moments
     */
    public void shareUrlToWx(final String url, final String title, final String desc, final String thumbUrl,
                             final int scene, final Context context) {
        final IWXAPI wxApi = getWxApi(context);
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = desc;
            Bitmap thumb = loadThumb(thumbUrl);
            if (thumb == null) {
                thumb = appIcon(app);
            }
            if (thumb != null) {
                msg.thumbData = toThumbBytes(thumb);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            wxApi.sendReq(req);
        }).start();
    }

    private static Bitmap loadThumb(String thumbUrl) {
        if (thumbUrl == null || !thumbUrl.startsWith("http")) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(thumbUrl).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static Bitmap appIcon(Context context) {
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        return icon instanceof BitmapDrawable ? ((BitmapDrawable) icon).getBitmap() : null;
    }

    private static byte[] toThumbBytes(Bitmap source) {
        Bitmap scaled = Bitmap.createScaledBitmap(source, THUMB_SIZE, THUMB_SIZE, true);
        int quality = 90;
        byte[] bytes;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (bytes.length > THUMB_MAX_BYTES && quality > 10);
        return bytes;
    }
}

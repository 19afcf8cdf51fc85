/*
 * Checks network state and looks up a device address string. isNetUsable pings a fixed host list
 * on a new thread and hands the verdict to a callback, while isNetWifi and iConnected read
 * ConnectivityManager. getIP combines them: when connected, it takes the Wi-Fi address from
 * WifiManager if Wi-Fi is connected or connecting, otherwise the first non-loopback interface
 * address. It returns a fixed fallback string when not connected or when a lookup fails. The
 * methods keep no state between calls.
 */
package com.priderex.common.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetUtils {

    /**
     * Called once per isNetUsable call, on its worker thread rather than the caller's thread.
     */
    public interface NetUsableCallback {
        void usable(boolean isUsable);
    }
    /**
     * Tried in order until one host answers a single ping.
     */
    private static final String[] ipList = {"223.5.5.5", "www.baidu.com","cloud.tencent.com"};

    public static void isNetUsable(NetUsableCallback netUsableCallback) {
        new Thread() {
            @Override
            public void run() {
                boolean isConnect = false;
                for (String ip : ipList) {
                    Process p = null;
                    try{
                        // 只发送一次，否则 ping 不会自行结束
                        p = Runtime.getRuntime().exec("ping -c 1 " + ip);
                        InputStreamReader r = new InputStreamReader(p.getInputStream());
                        LineNumberReader returnData = new LineNumberReader(r);
                        String result = "";
                        String line;
                        // Output is read to the end before waitFor; the text is only echoed to the
                        // console.
                        while ((line = returnData.readLine()) != null) {
                            System.out.println(line);
                            result = result + line;
                        }
                        // An exit status of 0 marks the host reachable and stops the loop; any
                        // other status, or an exception, moves on to the next host.
                        if(p.waitFor() == 0){
                            isConnect = true;
                            break;
                        }
                        Log.d("isnetconnect","run: "+isConnect);
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        // Runs on every path, including the break after a success.
                        if (p != null) {
                            p.destroy();
                        }
                    }
                }
                if (netUsableCallback != null) {
                    netUsableCallback.usable(isConnect);
                }
            }
        }.start();
    }

    /**
     * True only when an active network is available and the Wi-Fi entry is CONNECTED or
     * CONNECTING, so Wi-Fi that is still connecting counts even while another network is active; a
     * null manager gives false.
     */
    public static boolean isNetWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetwork;
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                // 有可用网络时，再看WIFI是否已连接或正在连接
                wifiNetwork = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (wifiNetwork != null) {
                    NetworkInfo.State state = wifiNetwork.getState();
                    if (state != null) {
                        if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
        return false;
    }


    /**
     * From API 23 the active network must carry Wi-Fi, cellular or Ethernet; before that it must
     * report connected. A null manager, or no active network info on older releases, gives false.
     */
    public static boolean iConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
                if (capabilities != null) {
                    // Any other transport, such as VPN-only or Bluetooth, reports not connected.
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            } else {
                NetworkInfo activeInfo = manager.getActiveNetworkInfo();
                if (activeInfo != null && activeInfo.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    public static String int2ip(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }

    public static String getWifiIpAddress(Context context) {

        try {
            //获取wifi服务
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Any exception here, such as from a null manager, returns the fallback string.
            return int2ip(wifiManager.getConnectionInfo().getIpAddress());
        } catch (Exception ex) {
            return "192.168.5.1";
        }

    }
    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback address found, in the platform's interface order; it
            // may be an IPv6 or link-local address.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {

        }

        // Reached when the lookup throws SocketException or no interface has a non-loopback
        // address.
        return "192.168.5.1";
    }

    public static String getIP(Context context) {
        if(iConnected(context)){
            if (isNetWifi(context)){
                return getWifiIpAddress(context);
            }else if(!isNetWifi(context)) {
                return getLocalIpAddress();
            }
        }
        return "192.168.5.1";
    }
}

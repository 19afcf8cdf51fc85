/*
 * Reports whether the device is online and what kind of link it uses, by reading the active
 * NetworkInfo from ConnectivityManager. When OneTrack.isRestrictGetNetworkInfo() is true, both
 * public checks skip the system query and answer from RetryPolicy.isNetworkAllowed() instead, so
 * no network state is read at all. isNetworkConnected takes its Context from AppContext, while
 * getNetworkType uses the one its caller passes in. Failures during the query are logged and
 * become a false or UNKNOWN result rather than an exception.
 */
package com.xiaomi.onetrack.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.xiaomi.onetrack.OneTrack;
import com.xiaomi.onetrack.core.AppContext;
import com.xiaomi.onetrack.config.RetryPolicy;
import com.xiaomi.onetrack.util.Logger;

import ijiami_1011.s.s.s;

/**
 * 网络工具类，支持降级策略
 */
public class NetworkUtils {
    private static final String TAG = s.d(new byte[]{}, "");

    /**
     * 兼容方法，检测当前网络是否可用
     * 受限时使用策略判断结果
     *
     * @return 当前网络是否可用
     */
    public static boolean isNetworkConnectedCompat() {
        // Checked first so that, when reading network info is restricted, no ConnectivityManager
        // call is made and the policy answer is returned as is.
        if (OneTrack.isRestrictGetNetworkInfo()) {
            return RetryPolicy.isNetworkAllowed();
        } else {
            return isNetworkConnected();
        }
    }

    /**
     * 检测当前网络是否可用
     *
     * @return 当前网络是否可用
     */
    public static boolean isNetworkConnected() {
        // Starts false, so a missing Context, a null active network or any exception all report
        // not connected.
        boolean isConnected = false;
        Context context = AppContext.getContext();
        if (context != null) {
            try {
                // The service lookup result is cast to ConnectivityManager; if the lookup yields
                // null, the next call throws and the catch below logs it and keeps false.
                ConnectivityManager connManger = (ConnectivityManager) context.getSystemService(s.d(new byte[]{}, ""));
                NetworkInfo networkInfo = connManger.getActiveNetworkInfo();
                Logger.debug(TAG, s.d(new byte[]{}, ""));

                if (networkInfo != null) {
                    // isConnectedOrConnecting counts a link that is still being set up as
                    // available, unlike getNetworkType, which requires isConnected.
                    isConnected = networkInfo.isConnectedOrConnecting();
                }
            } catch (Exception e) {
                Logger.warn(TAG, s.d(new byte[]{}, "") + e.getMessage());
            }
        }
        return isConnected;
    }

    /** TelephonyManager's LTE carrier aggregation type, hidden from apps. */
    private static final int NETWORK_TYPE_LTE_CA = 19;

    /**
     * 获取当前网络类型
     *
     * @return 网络类型
     */
    public static OneTrack.NetType getNetworkType(Context context) {
        // 降级场景下，返回简易逻辑
        if (OneTrack.isRestrictGetNetworkInfo()) {
            // Restricted mode can only tell connected from not connected, so WIFI, the mobile
            // generations and ETHERNET are never returned from this branch.
            if (RetryPolicy.isNetworkAllowed()) {
                return OneTrack.NetType.CONNECTED;
            } else {
                return OneTrack.NetType.NOT_CONNECTED;
            }
        }
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) context.getSystemService(s.d(new byte[]{}, ""));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            Logger.debug(TAG, s.d(new byte[]{}, ""));
            // A null active network and one that is still connecting both give NOT_CONNECTED; only
            // fully connected links go on to be classified.
            if (networkInfo == null || !networkInfo.isConnected()) {
                return OneTrack.NetType.NOT_CONNECTED;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return OneTrack.NetType.WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The subtype picks a generation, e.g. NETWORK_TYPE_LTE or the hidden value 19
                // gives MOBILE_4G; any subtype not listed, including NETWORK_TYPE_UNKNOWN, gives
                // UNKNOWN.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return OneTrack.NetType.MOBILE_2G;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return OneTrack.NetType.MOBILE_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    // IWLAN, cellular service carried over Wi-Fi, is grouped with LTE as 4G.
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                    case NETWORK_TYPE_LTE_CA:
                        return OneTrack.NetType.MOBILE_4G;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return OneTrack.NetType.MOBILE_5G;
                    default:
                        return OneTrack.NetType.UNKNOWN;
                }
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                return OneTrack.NetType.ETHERNET;
            }
        } catch (Exception e) {
            Logger.error(TAG, s.d(new byte[]{}, ""), e);
        }
        // Reached for connected links of any other type (not Wi-Fi, mobile or Ethernet) and after
        // an exception in the query.
        return OneTrack.NetType.UNKNOWN;
    }
}

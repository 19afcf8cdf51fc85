package com.xiaomi.onetrack.crypto;

import com.xiaomi.onetrack.util.HexUtil;

/** Hex text to bytes and back, for keys and secrets sent to and from the config server. */
public class HexCodec {
    public static String encode(byte[] bytes) {
        return HexUtil.toHex(bytes);
    }

    public static byte[] decode(String hex) {
        return HexUtil.fromHex(hex);
    }
}

package cn.dalrizo.live.bean;

/**
 * The JSON a live room's group notification holds: {@code cmd} "groupnotification" with
 * {@code data.allowRequest}, whether viewers may ask to link mic.
 */
public class LinkmicBean {
    public String cmd;
    public Data data;

    public static class Data {
        public boolean allowRequest;
    }
}

package cn.dalrizo.live.bean;

/**
 * A custom message sent to a live room's IM group, as JSON. {@code command} names it: "favor" (a like,
 * value 101), "memberCount" (the anchor's counters, value 100, with the anchor's stream id),
 * "memberLeave", "linkmic-request"/"linkmic-response"/"linkmic-out" (link-mic codes 200-205 in
 * {@code value}, for the user {@code toUserId}), "silence_all".
 */
public class GroupCustomBean {
    public String command;
    public String value;
    public String message;
    public String toUserId;
    public String streamId;
    public String onlineCount;
    public String allMemberCount;
    public String likeCount;
}

package com.zalbenex.beans.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.priderex.common.Utils.CacheManager;
import com.zalbenex.beans.message.MessageCommentDTO;
import com.zalbenex.beans.message.MessageComplainFeedbackDTO;
import com.zalbenex.beans.message.MessageLiveAttentionDTO;
import com.zalbenex.beans.message.MessageOperationInformDTO;
import com.zalbenex.beans.message.MessagePraiseDTO;
import com.zalbenex.beans.message.MessageSubscriptionDTO;
import com.zalbenex.beans.message.MessageSystemHintDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The seven message tables of the real AppDatabase, reached through CacheManager as the message
 * module reaches them: stored lists, unread counts, read marks, trimming and deletes.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCacheTest {
    private static final int ME = 7;
    private static final int OTHER = 8;

    private final CacheManager cache = CacheManager.ins;

    private static MessagePraiseDTO praise(int id, int loginId, int readType) {
        return new MessagePraiseDTO("c" + id, "2024-01-0" + id, "h", id, "n", 3, loginId, 40 + id, readType);
    }

    private static MessageCommentDTO comment(int id, int loginId) {
        return new MessageCommentDTO("text", 9, "t", "h", id, "n", 1, "title", "cover", 3, loginId, 0);
    }

    private static MessageLiveAttentionDTO live(int id, int loginId) {
        return new MessageLiveAttentionDTO("t", id, "live", "n", 5, loginId, 0);
    }

    @Test
    public void everyKindIsStoredWithItsUnreadCountUntilMarkedRead() {
        cache.addAllNewMessage(
                Arrays.asList(praise(1, ME, 0), praise(2, ME, 1), praise(3, OTHER, 0)),
                Arrays.asList(comment(4, ME), comment(5, ME)),
                Collections.singletonList(live(6, ME)),
                Arrays.asList(new MessageSystemHintDTO("t", 7, 1, 0, 0), new MessageSystemHintDTO("t", 8, 1, 0, 0)),
                Collections.singletonList(new MessageOperationInformDTO("x", 1, "t", 9, "img", "ti", 1, 0, 0)),
                Collections.singletonList(new MessageComplainFeedbackDTO(2, "t", 10, 0, 0)),
                null);
        cache.addAllNewMessage(null, null, null, null, null, null,
                Collections.singletonList(new MessageSubscriptionDTO("book", "t", 11, "live", 12, 0, 0)));

        // per login: the other user's praise and the read one are not counted
        assertEquals(1, cache.getPraiseMsgsCount(ME));
        assertEquals(1, cache.getPraiseMsgsCount(OTHER));
        assertEquals(2, cache.getCommentMsgsCount(ME));
        assertEquals(1, cache.getLiveMsgsCount(ME));
        assertEquals(0, cache.getLiveMsgsCount(OTHER));
        assertEquals(2, cache.getSystemMsgsCount());
        assertEquals(1, cache.getOperationInformMsgsCount());
        assertEquals(1, cache.getComplainFeedbackMsgsCount());
        assertEquals(1, cache.getSubscriptionMsgsCount());

        // lists come back whole, newest first, and only the login's own ones
        List<MessagePraiseDTO> mine = cache.getPraiseMsgs(ME);
        assertEquals(Arrays.asList(praise(2, ME, 1), praise(1, ME, 0)), mine);
        assertEquals(comment(5, ME), cache.getCommentMsgs(ME).get(0));
        assertEquals(live(6, ME), cache.getLiveMsgs(ME).get(0));
        assertEquals(new MessageSystemHintDTO("t", 8, 1, 0, 0), cache.getSystemMsgs().get(0));
        assertEquals(new MessageOperationInformDTO("x", 1, "t", 9, "img", "ti", 1, 0, 0), cache.getOperationInformMsgs().get(0));
        assertEquals(new MessageComplainFeedbackDTO(2, "t", 10, 0, 0), cache.getComplainFeedbackMsgs().get(0));
        assertEquals(new MessageSubscriptionDTO("book", "t", 11, "live", 12, 0, 0), cache.getSubscriptionMsgs().get(0));

        cache.updatePraiseMsgsCount(ME);
        cache.updateCommentMsgsCount(ME);
        cache.updateLiveMsgsCount(ME);
        cache.updateSystemMsgsCount();
        cache.updateOperationInformMsgsCount();
        cache.updateComplainFeedbackMsgsCount();
        cache.updateSubscriptionMsgsCount();
        assertEquals(0, cache.getPraiseMsgsCount(ME) + cache.getCommentMsgsCount(ME) + cache.getLiveMsgsCount(ME)
                + cache.getSystemMsgsCount() + cache.getOperationInformMsgsCount()
                + cache.getComplainFeedbackMsgsCount() + cache.getSubscriptionMsgsCount());
        assertEquals("another login's unread praise stays unread", 1, cache.getPraiseMsgsCount(OTHER));
        assertEquals(2, cache.getPraiseMsgs(ME).size());
    }

    @Test
    public void refetchedMessageReplacesItsRowAndTrimmingKeepsTheNewest() {
        List<MessagePraiseDTO> page = new ArrayList<>();
        for (int id = 1; id <= 5; id++) {
            page.add(praise(id, ME, 0));
        }
        cache.addPraiseListMessage(page);
        cache.addPraiseListMessage(Collections.singletonList(praise(2, ME, 1)));
        cache.addPraiseListMessage(Collections.singletonList(praise(9, OTHER, 0)));
        assertEquals(5, cache.getPraiseMsgs(ME).size());
        assertEquals(4, cache.getPraiseMsgsCount(ME));

        cache.deleteBeyondPraiseMsgsByNum(3, ME);
        List<MessagePraiseDTO> kept = cache.getPraiseMsgs(ME);
        assertEquals(Arrays.asList(5, 4, 3), Arrays.asList(kept.get(0).getId(), kept.get(1).getId(), kept.get(2).getId()));
        assertEquals("trimming one login leaves the others", 1, cache.getPraiseMsgs(OTHER).size());

        cache.addCommentListMessage(Arrays.asList(comment(1, ME), comment(2, ME), comment(3, ME)));
        cache.deleteBeyondCommentMsgsByNum(1, ME);
        assertEquals(1, cache.getCommentMsgs(ME).size());
        cache.addLiveAttentionListMessage(Arrays.asList(live(1, ME), live(2, ME)));
        cache.deleteBeyondLiveAttentionMsgsByNum(1, ME);
        assertEquals(2, cache.getLiveMsgs(ME).get(0).getId());
        assertEquals(1, cache.getLiveMsgs(ME).size());
    }

    @Test
    public void deletesByKindByIdAndOfMessagesWithoutLogin() {
        cache.addAllNewMessage(
                Arrays.asList(praise(1, ME, 0), praise(2, 0, 0)),
                Arrays.asList(comment(3, ME), comment(4, 0)),
                Arrays.asList(live(5, ME), live(6, 0)),
                Arrays.asList(new MessageSystemHintDTO("t", 7, 1, 0, 0), new MessageSystemHintDTO("t", 8, 2, 0, 0)),
                Collections.singletonList(new MessageOperationInformDTO("x", 1, "t", 9, "img", "ti", 1, 0, 0)),
                Collections.singletonList(new MessageComplainFeedbackDTO(2, "t", 10, 0, 0)),
                Collections.singletonList(new MessageSubscriptionDTO("book", "t", 11, "live", 12, 0, 0)));

        cache.deleteInvilideMsgDat();
        assertEquals(1, cache.getPraiseMsgs(0).size() + cache.getPraiseMsgs(ME).size());
        assertTrue(cache.getCommentMsgs(0).isEmpty());
        assertTrue(cache.getLiveMsgs(0).isEmpty());
        assertEquals("shared kinds are not tied to a login", 2, cache.getSystemMsgs().size());

        cache.deletePraiseMsgsById(1, OTHER);
        assertEquals("the id must belong to the login", 1, cache.getPraiseMsgs(ME).size());
        cache.deletePraiseMsgsById(1, ME);
        cache.deleteCommentMsgsById(3, ME);
        cache.deleteLiveMsgsById(5, ME);
        cache.deleteSystemMsgsById(7);
        cache.deleteOperationInformMsgsById(9);
        cache.deleteComplainFeedbackMsgsById(10);
        cache.deleteSubscriptionMsgsById(11);
        assertTrue(cache.getPraiseMsgs(ME).isEmpty() && cache.getCommentMsgs(ME).isEmpty() && cache.getLiveMsgs(ME).isEmpty());
        assertEquals(8, cache.getSystemMsgs().get(0).getId());
        assertEquals(1, cache.getSystemMsgs().size());
        assertTrue(cache.getOperationInformMsgs().isEmpty() && cache.getComplainFeedbackMsgs().isEmpty()
                && cache.getSubscriptionMsgs().isEmpty());

        cache.addPraiseListMessage(Collections.singletonList(praise(1, ME, 0)));
        cache.addPraiseListMessage(Collections.singletonList(praise(2, OTHER, 0)));
        cache.deletePraiseMsgs(ME);
        cache.deleteSystemMsgs();
        assertTrue(cache.getPraiseMsgs(ME).isEmpty());
        assertEquals(1, cache.getPraiseMsgs(OTHER).size());
        assertTrue(cache.getSystemMsgs().isEmpty());
    }
}

package com.telnevel.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.solvoto.ModulesBackend;
import com.telnevel.message.bean.NewMessageBean;
import com.telnevel.message.repository.MessageRepositoryIns;
import com.telnevel.message.vm.MainVM;
import com.zalbenex.beans.ResponseBean;
import com.zalbenex.beans.message.MessageHomeBean;
import com.zalbenex.beans.message.MessagePraiseDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The message centre (MainVM, MessageRepositoryIns, the Room cache) against the backend stand-in: user 1 likes
 * and comments on user 3's work, and user 3's message centre counts, lists, pages, reads and deletes them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    private static final int ANCHOR = 3;

    private MainVM vm;

    @Before
    public void setUp() throws Exception {
        ModulesBackend.start();
        ModulesBackend.signIn("13800000001", "secret1");
        JsonObject like = new JsonObject();
        like.addProperty("relationId", 3);
        ModulesBackend.post("/v1/opus/userRelation/like", like);
        JsonObject comment = new JsonObject();
        comment.addProperty("opusId", 3);
        comment.addProperty("content", "讲得清楚");
        ModulesBackend.post("/v1/opus/comment/addComment", comment);
        ModulesBackend.signIn("13800000003", "secret3");
        vm = new MainVM();
        // what an earlier run left in the cache does not count
        vm.deleteMsgByType(MainVM.BOTTOMTYPE_PRAISE, ANCHOR);
        vm.deleteMsgByType(MainVM.BOTTOMTYPE_COMMENT, ANCHOR);
        vm.deleteMsgByType(MainVM.BOTTOMTYPE_SYSTEM, ANCHOR);
    }

    private MessageHomeBean refreshHome() {
        vm.getR_HOME_STATISTICS().setValue(null);
        vm.getAllMessages(ANCHOR);
        ModulesBackend.await(() -> vm.getR_HOME_STATISTICS().getValue() != null);
        return vm.getR_HOME_STATISTICS().getValue();
    }

    /** The centre stores what the server holds and counts the unread likes and comments per kind. */
    @Test
    public void theCentreCountsUnreadMessagesPerKind() {
        MessageHomeBean home = refreshHome();
        assertEquals(1, home.getPraiseCount());
        assertEquals(1, home.getCommentCount());
        assertEquals(0, home.getLiveCount());
        assertTrue(home.getTotalCount() >= 2);
    }

    /** The centre, opened, shows the unread likes and comments on its tiles; the badge's eight counts add them up. */
    @Test
    public void theCentreShowsItsUnreadCountsOnItsTiles() {
        try {
            com.priderex.intelligence_education.ui.activity.MessageActivity page =
                    com.solvoto.ScreenOpener.open(com.priderex.intelligence_education.ui.activity.MessageActivity.class, null);
            MainVM shown = new androidx.lifecycle.ViewModelProvider(page).get(MainVM.class);
            ModulesBackend.await(() -> shown.getR_UnReadList().getValue() != null);
            assertEquals(List.of(1, 1, 0, 0), shown.getR_UnReadList().getValue());
            assertEquals("1", tile(page, R.id.mti_praise));
            assertEquals("1", tile(page, R.id.mti_comment));
            assertEquals(8, ((List<?>) shown.getR_UnReadArray().getValue().getData()).size());
        } finally {
            com.solvoto.ScreenOpener.closeAll();
        }
    }

    /** A comment quoting words, tapped on its tile, is stored as written and opens the comments page. */
    @Test
    public void aCommentWithQuotesOpensTheCommentsPage() throws Exception {
        ModulesBackend.signIn("13800000001", "secret1");
        JsonObject comment = new JsonObject();
        comment.addProperty("opusId", 3);
        comment.addProperty("content", "讲得\"清楚\"");
        ModulesBackend.post("/v1/opus/comment/addComment", comment);
        ModulesBackend.signIn("13800000003", "secret3");
        try {
            com.priderex.intelligence_education.ui.activity.MessageActivity page =
                    com.solvoto.ScreenOpener.open(com.priderex.intelligence_education.ui.activity.MessageActivity.class, null);
            MainVM shown = new androidx.lifecycle.ViewModelProvider(page).get(MainVM.class);
            ModulesBackend.await(() -> shown.getR_UnReadList().getValue() != null);
            page.findViewById(R.id.mti_comment).performClick();
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            ModulesBackend.await(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
            assertEquals(MessageListActivity.class.getName(),
                    org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertTrue(MessageRepositoryIns.INSTANCE.getCommentMsgs(ANCHOR).stream().anyMatch(c -> c.getContent().equals("讲得\"清楚\"")));
        } finally {
            com.solvoto.ScreenOpener.closeAll();
        }
    }

    private static String tile(android.app.Activity page, int id) {
        return ((android.widget.TextView) page.findViewById(id).findViewById(R.id.tv_num)).getText().toString();
    }

    /** The likes page lists the like with when it came. */
    @Test
    public void theLikesPageListsALike() {
        refreshHome();
        try {
            MessageListActivity page = com.solvoto.ScreenOpener.open(MessageListActivity.class,
                    new android.content.Intent().putExtra("msgPgType", MainVM.BOTTOMTYPE_PRAISE));
            android.view.View row = page.getViewBinding().rcy.getChildAt(0);
            assertEquals("赞了你的作品", ((android.widget.TextView) row.findViewById(R.id.tv_tip)).getText().toString());
            assertFalse(((android.widget.TextView) row.findViewById(R.id.tv_time)).getText().toString().isEmpty());
        } finally {
            com.solvoto.ScreenOpener.closeAll();
        }
    }

    /** The like notifications come from the server (content is the DTO as JSON) and can be stored. */
    @Test
    public void likeNotificationsArriveFromTheServer() {
        vm.getUnReadPraiseMessage();
        ModulesBackend.await(() -> vm.getR_PRAISE().getValue() != null);
        ResponseBean<List<NewMessageBean>> answer = vm.getR_PRAISE().getValue();
        assertEquals(200, answer.getCode());
        assertEquals(1, answer.getData().size());
        MessagePraiseDTO dto = new com.google.gson.Gson().fromJson(answer.getData().get(0).getContent(), MessagePraiseDTO.class);
        assertEquals(1, dto.getUserId());
    }

    /** A kind's list is read from the cache; marking it read clears its count; deleting one removes it; signing out drops the shared kinds. */
    @Test
    public void readingAndDeletingMessagesUpdatesTheCentre() {
        refreshHome();
        vm.getMsgByType(MainVM.BOTTOMTYPE_PRAISE, ANCHOR);
        List<MultiItemEntity> praises = new ArrayList<>(vm.getR_MSG_LIST_BYTYPE().getValue());
        assertEquals(1, praises.size());

        vm.clearStatus(MainVM.BOTTOMTYPE_PRAISE, ANCHOR);
        assertEquals(0, vm.getR_HOME_STATISTICS().getValue().getPraiseCount());
        assertEquals(1, vm.getR_HOME_STATISTICS().getValue().getCommentCount());

        vm.deleteMsgById(MainVM.BOTTOMTYPE_PRAISE, ((MessagePraiseDTO) praises.get(0)).getId(), ANCHOR);
        vm.getMsgByType(MainVM.BOTTOMTYPE_PRAISE, ANCHOR);
        assertTrue(vm.getR_MSG_LIST_BYTYPE().getValue().isEmpty());

        vm.clearAllStatus(ANCHOR);
        assertEquals(0, vm.getR_HOME_STATISTICS().getValue().getTotalCount());
        assertEquals(1, MessageRepositoryIns.INSTANCE.getCommentMsgs(ANCHOR).size());

        // signed out, the kinds kept for no one login go; a login's own stay with it
        assertFalse(MessageRepositoryIns.INSTANCE.getSystemMsgs().isEmpty());
        vm.deleteAllMsg();
        assertTrue(MessageRepositoryIns.INSTANCE.getSystemMsgs().isEmpty());
        assertEquals(1, MessageRepositoryIns.INSTANCE.getCommentMsgs(ANCHOR).size());
    }
}

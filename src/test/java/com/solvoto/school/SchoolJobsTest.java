package com.solvoto.school;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solvoto.ModulesBackend;
import com.solvoto.school.activity.SchoolHomeV2Activity;
import com.solvoto.school.vm.SchoolDetailViewModel;
import com.solvoto.school.vm.SchoolMoreViewModel;
import com.zalbenex.beans.kotlin.SchoolBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.solvoto.ScreenOpener.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The school jobs through the school screens and ViewModels against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolJobsTest {

    @Before
    public void setUp() throws Exception {
        ModulesBackend.start();
    }

    /** The school home lists the regions and the schools of the first region (北京). */
    @After
    public void tearDown() {
        com.solvoto.ScreenOpener.closeAll();
    }

    @Test
    public void theSchoolHomeListsRegionsAndSchools() {
        SchoolHomeV2Activity home = open(SchoolHomeV2Activity.class, null);
        ModulesBackend.await(() -> !home.getViewModel().getData().isEmpty() && !home.getViewModel().getDataSchools().isEmpty());
        MultiItemEntity first = home.getViewModel().getDataSchools().get(0);
        assertEquals("北京第一中学", ((SchoolBean) first).getName());
    }

    /** Typing part of a region name suggests the matching regions. */
    @Test
    public void typingARegionSuggestsMatches() {
        SchoolMoreViewModel vm = new SchoolMoreViewModel();
        vm.setTempKeyStr("北");
        vm.getProvinceLenovo();
        ModulesBackend.await(() -> vm.getR().getValue() != null);
        assertTrue(vm.getR().getValue().getData().contains("北京"));
    }

    /** A school's details load; inviting it needs login, counts once, and then shows as invited. */
    @Test
    public void invitingASchoolCountsOnce() throws Exception {
        ModulesBackend.signIn("13800000002", "secret2");
        SchoolDetailViewModel vm = new SchoolDetailViewModel();
        vm.setCollegeId("1");
        vm.getSchoolDetails();
        ModulesBackend.await(() -> vm.getR().getValue() != null);
        assertEquals("北京第一中学", vm.getR().getValue().getData().getName());
        assertEquals("北京市重点中学，创办于1950年", vm.getR().getValue().getData().getIntroduce());
        assertFalse(vm.getR().getValue().getData().getStatus());

        vm.inviteSchool();
        ModulesBackend.await(() -> vm.getRInvite().getValue() != null);
        assertEquals(200, vm.getRInvite().getValue().getCode());
        vm.getRInvite().setValue(null);
        vm.inviteSchool();
        ModulesBackend.await(() -> vm.getRInvite().getValue() != null);
        assertEquals(10047, vm.getRInvite().getValue().getCode());

        vm.getR().setValue(null);
        vm.getSchoolDetails();
        ModulesBackend.await(() -> vm.getR().getValue() != null);
        assertTrue(vm.getR().getValue().getData().getStatus());
    }
}

package com.sollevan.ok.ui.activity.jointventure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.repository.UserRepository;

import com.sollevan.ok.domain.entities.agreement.JointVenture;
import com.sollevan.ok.ui.activity.login.LoginActivity;
import com.sollevan.ok.ui.fragment.agreement.PartnersRun;
import com.sollevan.ok.ui.fragment.jointventure.JointVentureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import welritia.JointVentureRepository;

/** Job 16: a joint venture opened by the "icrm.intent.JV" intent another app sends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class JointVentureTest {

    @Before
    public void start() throws Exception {
        PartnersRun.startServer();
        PartnersRun.logIn();
    }

    @After
    public void stop() {
        PartnersRun.stopServer();
    }

    private static Intent jvIntent() {
        return new Intent("icrm.intent.JV").setType("text/plain");
    }

    @Test
    public void jointVentureByIdShowsItsAgreementsAndPoints() {
        // Another app's intent: the action and type find this screen.
        Intent intent = jvIntent().putExtra("JV_ID", "jv-1001");
        assertEquals(JointVentureActivity.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        JointVentureActivity activity = Robolectric.buildActivity(JointVentureActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        PartnersRun.waitFor(() -> PartnersRun.find(root, "12 Vali Asr St") != null);
        assertNotNull(PartnersRun.shown(activity, JointVentureFragment.class));
        assertNotNull(PartnersRun.find(root, "Saffron Cafe"));
        assertNotNull(PartnersRun.find(root, "02188001001"));
    }

    @Test
    public void missingIdClosesAndLoggedOutGoesToLogin() {
        JointVentureActivity noId = Robolectric.buildActivity(JointVentureActivity.class, jvIntent()).setup().get();
        assertTrue(noId.isFinishing());
        assertEquals("Provider id send unsuccessful", ShadowToast.getTextOfLatestToast());

        UserRepository.getInstance().clearUserInfo();
        JointVentureActivity loggedOut = Robolectric.buildActivity(JointVentureActivity.class,
                jvIntent().putExtra("JV_ID", "jv-1001")).setup().get();
        assertTrue(loggedOut.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void repositoryFindsStoredVenturesByIdAndName() {
        JointVenture cafe = new com.google.gson.Gson().fromJson("{\"WelriTiaId\":\"jv-1\",\"Name\":\"Saffron Cafe\"}", JointVenture.class);
        JointVenture books = new com.google.gson.Gson().fromJson("{\"WelriTiaId\":\"jv-2\",\"Name\":\"Parsian Bookshop\"}", JointVenture.class);
        JointVentureRepository.getInstance().clearOldDataAndSaveNewOnes(Arrays.asList(cafe, books));
        assertEquals("Parsian Bookshop", ((JointVenture) JointVentureRepository.getInstance().findByJointVentureId("jv-2")).getName());
        assertEquals(1, JointVentureRepository.getInstance().findByJoiinVentureName("Saffron Cafe").size());
        assertEquals(null, JointVentureRepository.getInstance().findByJointVentureId("jv-9"));
    }
}

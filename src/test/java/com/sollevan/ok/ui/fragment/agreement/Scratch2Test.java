package com.sollevan.ok.ui.fragment.agreement;

import android.content.Intent;

import com.sollevan.ok.ui.activity.jointventure.JointVentureActivity;
import com.sollevan.ok.ui.activity.ok.branch.OkBranchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class Scratch2Test {
    @Before
    public void start() throws Exception {
        PartnersRun.startServer();
        PartnersRun.logIn();
    }

    @After
    public void stop() {
        PartnersRun.stopServer();
    }

    @Test
    public void run() {
        PartnersRun run = new PartnersRun();
        run.toMainTabs();
        OkBranchActivity ok = Robolectric.buildActivity(OkBranchActivity.class).setup().get();
        PartnersRun.waitFor(() -> false);
        print(ok);
        Intent jv = new Intent("icrm.intent.JV").setType("text/plain").putExtra("JV_ID", "jv-1001");
        JointVentureActivity a = Robolectric.buildActivity(JointVentureActivity.class, jv).setup().get();
        PartnersRun.waitFor(() -> false);
        print(a);
    }

    static void print(android.app.Activity a) {
        java.util.List<String> t = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), t);
        System.out.println("SCREEN " + a + " " + ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments() + "\n   " + t);
    }

    static void collect(android.view.View v, java.util.List<String> t) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView) t.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), t);
    }
}

/*
 * Drives the app under Robolectric against the stub server to check the Questions screen that
 * opens from the More tab. It waits for the server's topics to fill an expandable list, then taps
 * the first topic open and shut. The static helper looks the list up again on every poll, because
 * the FAQ fragment and its adapter appear only after the tap and the request have finished.
 */
package com.sollevan.ok.ui.fragment.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;

import com.sollevan.ok.R;
import com.sollevan.ok.start.AppDriver;
import com.sollevan.ok.ui.MainScreen;
import com.sollevan.ok.ui.fragment.faq.main.FAQFunctinalityFragment;
import com.sollevan.ok.ui.fragment.more.MoreFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {

    @Rule
    public final TestRule server = AppDriver.server();

    /**
     * Returns null while no FAQ fragment is attached, so the wait condition can poll it before the
     * screen exists without throwing.
     */
    private static ExpandableListView topics(MainScreen main) {
        FAQFunctinalityFragment f = AppDriver.fragment(main.activity, FAQFunctinalityFragment.class);
        return f == null ? null : f.getView().findViewById(R.id.expandableListView_fragment_faq);
    }

    /** More, Questions: the topics from the server; a tap loads a topic's questions and opens it, a second closes it. */
    @Test
    public void moreMenuOpensQuestions() throws Exception {
        MainScreen main = MainScreen.open();
        // Index 4 is the tab whose More fragment holds the panel tapped next.
        main.openTab(4);
        main.tap(AppDriver.fragment(main.activity, MoreFragment.class).getView().findViewById(R.id.rv_panel), "Questions");
        assertTrue(AppDriver.waitFor(() -> topics(main) != null && topics(main).getExpandableListAdapter() != null));
        ExpandableListView list = topics(main);
        // The stub server gives two topics, and the first has two questions, one of which is the
        // earning-points question checked below.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        main.tap(list, 0);
        assertTrue(AppDriver.waitFor(() -> list.isGroupExpanded(0)));
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        assertTrue(AppDriver.texts(AppDriver.layout(list)).toString().contains("How do I earn points?"));
        main.tap(list, 0);
        assertFalse(list.isGroupExpanded(0));
    }
}

package com.sollevan.ok.ui.fragment.faq;

import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.MainScreen;
import com.sollevan.ok.ui.fragment.faq.main.FAQFunctinalityFragment;
import com.sollevan.ok.ui.fragment.more.MoreFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    /** More, Questions: the topics come from the server; a tap loads and opens its questions. */
    @Test
    public void moreMenuOpensQuestions() throws Exception {
        MainScreen main = MainScreen.open();
        main.openTab(4);
        RecyclerView menu = main.fragment(MoreFragment.class).getView().findViewById(R.id.rv_panel);
        System.out.println("MORE " + MainScreen.texts(menu));
        main.tap(menu, 0);
        ExpandableListView[] topics = new ExpandableListView[1];
        assertTrue(main.waitFor(() -> {
            FAQFunctinalityFragment f = main.fragment(FAQFunctinalityFragment.class);
            topics[0] = f == null ? null : f.getView().findViewById(R.id.expandableListView_fragment_faq);
            return topics[0] != null && topics[0].getExpandableListAdapter() != null && topics[0].getExpandableListAdapter().getGroupCount() == 2;
        }));
        main.tap(topics[0], 0);
        assertTrue(main.waitFor(() -> topics[0].isGroupExpanded(0)));
        main.tap(topics[0], 0);
        System.out.println("FAQ " + MainScreen.texts(topics[0]));
    }
}

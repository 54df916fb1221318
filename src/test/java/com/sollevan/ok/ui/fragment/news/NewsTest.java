package com.sollevan.ok.ui.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollevan.ok.R;
import com.sollevan.ok.ui.MainScreen;
import com.sollevan.ok.ui.fragment.news.details.NewsDetailsFragment;
import com.sollevan.ok.ui.fragment.news.list.NewsListFragment;
import com.sollevan.ok.ui.fragment.news.main.NewsMainFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @After
    public void tearDown() {
        MainScreen.close();
    }

    /** The news tab lists the groups and their news; a tap opens the details with related news. */
    @Test
    public void newsTabListsAndOpensDetails() throws Exception {
        MainScreen main = MainScreen.open();
        main.openTab(3);
        RecyclerView[] list = new RecyclerView[1];
        main.waitFor(() -> false);
        NewsListFragment dbg = main.fragment(NewsListFragment.class);
        System.out.println("DBG " + dbg + " " + main.fragment(NewsMainFragment.class) + " " + (dbg == null ? "" : MainScreen.texts(dbg.getView()) + " " + ((RecyclerView) dbg.getView().findViewById(R.id.recyclerview_news_list)).getAdapter().getItemCount()));
        System.out.println("DBG2 " + MainScreen.texts(main.fragment(NewsMainFragment.class).getView()));
        assertTrue(main.waitFor(() -> {
            NewsListFragment f = main.fragment(NewsListFragment.class);
            list[0] = f == null ? null : f.getView().findViewById(R.id.recyclerview_news_list);
            return list[0] != null && list[0].getAdapter().getItemCount() == 2;
        }));
        View tabs = main.fragment(NewsMainFragment.class).getView();
        System.out.println("TABS " + MainScreen.texts(tabs));
        main.tap(list[0], 0);
        assertTrue(main.waitFor(() -> main.fragment(NewsDetailsFragment.class) != null));
        View details = main.fragment(NewsDetailsFragment.class).getView();
        assertTrue(main.waitFor(() -> ((RecyclerView) details.findViewById(R.id.recycler_view_news_details)).getAdapter().getItemCount() == 2));
        System.out.println("DETAILS " + MainScreen.texts(details));
    }
}

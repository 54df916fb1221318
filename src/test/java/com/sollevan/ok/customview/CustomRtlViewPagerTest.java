package com.sollevan.ok.customview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager.widget.PagerAdapter;

import com.sollevan.ok.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomRtlViewPagerTest {

    /** Right to left, two pages: the arrow key toward the second page, left, shows it; an accessibility scroll right shows the first again. */
    @Test
    public void keysAndAccessibilityPageToTheNeighbour() {
        RuntimeEnvironment.setQualifiers("+ldrtl");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomRtlViewPager pager = new CustomRtlViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        activity.setContentView(pager);
        AppDriver.idle();
        assertEquals(0, pager.getCurrentItem());
        pager.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(1, pager.getCurrentItem());
        AppDriver.idle(1000);
        pager.performAccessibilityAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
        assertEquals(0, pager.getCurrentItem());
    }
}

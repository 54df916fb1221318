package com.sollevan.ok.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * CustomViewPager that, in a right-to-left locale, lays its pages out from right to left: the
 * first page is the rightmost one. Positions given to and read from it stay the adapter's own.
 */
public class CustomRtlViewPager extends CustomViewPager {

    /**
     * True while the pager pages by itself (arrow keys, accessibility scrolls): its own
     * setCurrentItem calls then pass pager positions, which are not converted again.
     */
    private boolean selfPaging;

    public CustomRtlViewPager(Context context) {
        super(context);
    }

    public CustomRtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isRtl() {
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Turns an adapter position into a pager position and back; both directions are the same.
     */
    private int convert(int position) {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof ReversedAdapter)
            return adapter.getCount() - 1 - position;
        return position;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter != null && isRtl() ? new ReversedAdapter(adapter) : adapter);
        // The adapter's first page starts out selected, at the right end.
        if (adapter != null && isRtl())
            super.setCurrentItem(convert(0), false);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(selfPaging ? item : convert(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(selfPaging ? item : convert(item), smoothScroll);
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        selfPaging = true;
        boolean handled = super.executeKeyEvent(event);
        selfPaging = false;
        return handled;
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        selfPaging = true;
        boolean handled = super.performAccessibilityAction(action, arguments);
        selfPaging = false;
        return handled;
    }

    @Override
    public int getCurrentItem() {
        return convert(super.getCurrentItem());
    }

    /**
     * Shows the pages of another adapter in reverse order.
     */
    private static class ReversedAdapter extends PagerAdapter {

        private final PagerAdapter adapter;

        ReversedAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        private int reverse(int position) {
            return adapter.getCount() - 1 - position;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public void startUpdate(ViewGroup container) {
            adapter.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, reverse(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, reverse(position), object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            adapter.setPrimaryItem(container, reverse(position), object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            adapter.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            int position = adapter.getItemPosition(object);
            // POSITION_UNCHANGED and POSITION_NONE are negative and pass through as they are.
            return position < 0 ? position : reverse(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return adapter.getPageTitle(reverse(position));
        }

        @Override
        public float getPageWidth(int position) {
            return adapter.getPageWidth(reverse(position));
        }

        @Override
        public Parcelable saveState() {
            return adapter.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            adapter.restoreState(state, loader);
        }
    }

}

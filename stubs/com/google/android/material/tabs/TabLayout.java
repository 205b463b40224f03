// Stand-in for Material's TabLayout: a scrolling row of clickable page titles bound to a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends HorizontalScrollView {
    public final LinearLayout strip;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip);
    }

    /** One tab per page title; a click shows that page and a page change selects its tab. */
    public void setupWithViewPager(final ViewPager pager) {
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            strip.addView(tab);
        }
        select(pager.getCurrentItem());
        // Adapter read once; Material's TabLayout also rebuilds the tabs when the adapter or its
        // data changes.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
    }

    public int getTabCount() {
        return strip.getChildCount();
    }

    public Tab getTabAt(int index) {
        // Out of range gives a Tab with a null view; Material returns null.
        return new Tab((TextView) strip.getChildAt(index));
    }

    public static class Tab {
        public final TextView view;

        Tab(TextView view) {
            this.view = view;
        }

        public CharSequence getText() {
            return view.getText();
        }
    }
}

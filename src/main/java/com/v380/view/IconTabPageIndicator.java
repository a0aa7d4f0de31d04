/*
 * Rebuilds its children from the pager's adapter as one equal-width TextView per page, titled by
 * getPageTitle with the icon above, each click moving the pager to that index.
 */
package com.v380.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page of a ViewPager, with the page's icon and title; a tab click shows its page.
 */
public class IconTabPageIndicator extends LinearLayout {

	public IconTabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(final ViewPager pager) {
		// Clearing first lets setViewPager run again without duplicating tabs.
		removeAllViews();
		// The pager must already have an adapter, or the loop throws NullPointerException.
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setGravity(Gravity.CENTER);
			tab.setText(adapter.getPageTitle(i));
			// The adapter must also implement IconPagerAdapter or this cast throws; an icon ID of
			// 0 leaves the top empty.
			tab.setCompoundDrawablesWithIntrinsicBounds(0, ((IconPagerAdapter) adapter).getIconResId(i), 0, 0);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(index);
				}
			});
			// Width 0 with weight 1 splits the row evenly, e.g. three tabs each get a third.
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}
}

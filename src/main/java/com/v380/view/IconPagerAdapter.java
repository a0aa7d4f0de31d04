/*
 * Lets IconTabPageIndicator fetch a drawable resource for each page index.
 */
package com.v380.view;

/**
 * A pager adapter that also gives each page's icon.
 */
public interface IconPagerAdapter {

	int getIconResId(int index);

	int getCount();
}

/*
 * Hosts a three-page ViewPager of tab fragments, with an icon tab indicator and a radio-button
 * bar, and keeps the pager, the radio group and the add-device button in step. initDate runs once
 * the views are bound. It builds the fragment list through initFragments, wraps the list in
 * FragmentAdapter, and wires two listeners that drive each other: a page change checks the
 * matching radio button, and a radio check moves the pager. The fragments list is shared state:
 * the adapter reads it, insertDrvice forwards to element 0, and the back key asks the current
 * page's fragment whether to exit.
 */
package com.v380;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.ralnoto.vaa8.R;
import com.v380.comm.BaseFragmentActivity;
import com.v380.main.ui.FristFragment_;
import com.v380.main.ui.HomeBaseFragment;
import com.v380.main.ui.SecondFragment;
import com.v380.main.ui.ThirdFragment_;
import com.v380.view.IconPagerAdapter;
import com.v380.view.IconTabPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.WindowFeature;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_main)
@WindowFeature(Window.FEATURE_NO_TITLE)
public class MainActivity extends BaseFragmentActivity {

	@ViewById
	IconTabPageIndicator mIndicator;

	@ViewById
	ImageButton insertDrvice;

	@ViewById
	ViewPager mViewPager;

	@ViewById
	RadioGroup rgChannel;

	@ViewById
	RadioButton barCk1, barCk2, barCk3;

	@ViewById
	RelativeLayout head_head_ll;

	/**
	 * Filled by initFragments, and its index order matches the page positions 0 to 2 that both
	 * listeners and insertDrvice use.
	 */
	List<HomeBaseFragment> fragments = new ArrayList<HomeBaseFragment>();

	@Click
	void barCk1() {
	}

	@Click
	void barCk2() {
	}

	@Click
	void barCk3() {
	}

	private void setStatue(RadioButton tempRB) {
	}

	/**
	 * Expects initFragments to have run and element 0 to be the FristFragment_ instance, since the
	 * cast depends on it.
	 */
	@Click
	void insertDrvice() {
		((FristFragment_) fragments.get(0)).insertDrvice();
	}

	@Override
	@AfterViews
	public void initDate() {
		FragmentAdapter adapter = new FragmentAdapter(initFragments(), getSupportFragmentManager());
		mViewPager.setAdapter(adapter);
		mIndicator.setViewPager(mViewPager);
		// Calling setChecked on a radio button that is already checked does not fire the group
		// listener. Calling setCurrentItem for the page already shown does not select it again. So
		// the two listeners settle instead of calling each other forever.
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				head_head_ll.setVisibility(View.VISIBLE);
				// The add-device button is shown only on page 0. Positions other than 0 to 2
				// change only the header visibility.
				if (position == 0) {
					insertDrvice.setVisibility(View.VISIBLE);
					barCk1.setChecked(true);
				} else if (position == 1) {
					barCk2.setChecked(true);
					insertDrvice.setVisibility(View.GONE);
				} else if (position == 2) {
					barCk3.setChecked(true);
					insertDrvice.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// Maps each radio button id back to a page index. An id that matches none of the three
		// leaves the pager where it is.
		rgChannel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (barCk1.getId() == checkedId) {
					mViewPager.setCurrentItem(0);// 第一屏

				} else if (barCk2.getId() == checkedId) {
					mViewPager.setCurrentItem(1);// 第二屏

				} else if (barCk3.getId() == checkedId) {
					mViewPager.setCurrentItem(2);// 第三屏

				}
			}
		});
	}

	/**
	 * Adds to the shared field and returns that same list, so the adapter and the activity read
	 * one list object.
	 */
	private List<HomeBaseFragment> initFragments() {

		HomeBaseFragment deviceFragment = new FristFragment_();
		deviceFragment.setTitle(getResources().getString(R.string.btn_serverList));
		deviceFragment.setIconId(R.drawable.main_tab1);
		fragments.add(deviceFragment);

		HomeBaseFragment playbackFragment = new SecondFragment();
		playbackFragment.setTitle(getResources().getString(R.string.VideoPlayBack));
		playbackFragment.setIconId(R.drawable.main_tab2);
		fragments.add(playbackFragment);

		HomeBaseFragment moreFragment = new ThirdFragment_();
		moreFragment.setTitle(getResources().getString(R.string.morefunction));
		moreFragment.setIconId(R.drawable.main_tab3);
		fragments.add(moreFragment);

		return fragments;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When the current page's onBack returns true, the activity finishes and System.exit
			// ends the process. Otherwise that false value is returned from onKeyDown.
			flag = fragments.get(mViewPager.getCurrentItem()).onBack();
			if (flag) {
				finish();
				System.exit(0);
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	/**
	 * Serves pages straight from the given list by index and supplies the icon and title the
	 * indicator shows for each tab. getCount follows the list size.
	 */
	class FragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter {
		private List<HomeBaseFragment> mFragments;

		public FragmentAdapter(List<HomeBaseFragment> fragments, FragmentManager fm) {
			super(fm);
			this.mFragments = fragments;
		}

		@Override
		public Fragment getItem(int i) {
			return mFragments.get(i);
		}

		@Override
		public int getIconResId(int index) {
			return mFragments.get(index).getIconId();
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}

		@Override
		public CharSequence getPageTitle(int i) {
			return mFragments.get(i).getTitle();
		}
	}

}

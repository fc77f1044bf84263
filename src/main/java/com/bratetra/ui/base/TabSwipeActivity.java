package com.bratetra.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.bratetra.ui.calllog.CallLogFragment;
import com.bratetra.ui.dialpad.DialpadFragment;
import com.bratetra.ui.feature.FeatureListFragment;
import com.bonuscalls.orangeplus.R;

/**
 * Base of the home screen: three action bar tabs (dial pad, call log, features) over a
 * swipeable pager. Selecting a tab moves the pager and swiping the pager selects the tab.
 */
public abstract class TabSwipeActivity extends SherlockFragmentActivity implements
		ActionBar.TabListener {

	ViewPager viewPager;
	View backgroundView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabs);
		backgroundView = findViewById(R.id.background);
		viewPager = (ViewPager) findViewById(R.id.pager);
		// FragmentPagerAdapter keeps each page fragment once it is made. getItem is asked again
		// only when the fragment manager holds none for that position.
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
		// All three pages stay alive: the dial pad adds its input, keypad and call fragments
		// only when its first view is made, so its page must never be destroyed and rebuilt.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Selecting the tab calls onTabSelected, which sets the pager to the page it is
				// already on, so the two never loop.
				getSupportActionBar().setSelectedNavigationItem(position);
			}
		});

		ActionBar bar = getSupportActionBar();
		bar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		// The tabs must be added in the adapter's page order. Adding the first tab selects it,
		// which sets the pager to page 0.
		bar.addTab(bar.newTab().setText("Dial").setTabListener(this));
		bar.addTab(bar.newTab().setText("Call Log").setTabListener(this));
		bar.addTab(bar.newTab().setText("Features").setTabListener(this));
	}

	/**
	 * The support library this screen is built on has no onResumeFragments of its own: it is
	 * called here once the activity and its fragments are resumed.
	 */
	@Override
	protected void onPostResume() {
		super.onPostResume();
		onResumeFragments();
	}

	/** Runs after every resume, once the fragments are resumed too; subclasses add their work. */
	protected void onResumeFragments() {
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	/** Pages in tab order: dial pad, call log, features. */
	static final class TabPagerAdapter extends FragmentPagerAdapter {

		TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			switch (position) {
			case 0:
				return new DialpadFragment();
			case 1:
				return new CallLogFragment();
			// Every position past 1 gives the features page. getCount keeps positions at 2 or
			// below.
			default:
				return new FeatureListFragment();
			}
		}

		@Override
		public int getCount() {
			// Must equal the number of tabs, or a tab or a page would be left without its
			// counterpart.
			return 3;
		}
	}
}

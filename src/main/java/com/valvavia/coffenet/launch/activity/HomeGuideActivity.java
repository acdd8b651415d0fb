/*
 * Shows four full-screen guide images in a ViewPager, with a row of indicator dots and an enter
 * button. The image views are built once into pageViews, and the adapter shares that same list.
 * Page changes from swipes or dot taps go through onPageSelected into updateIndicator, which keeps
 * currentPage and the one disabled dot in step. GuideEnterListener reads currentPage, so it must
 * stay the index of the shown page; on the last page the enter button calls enterMainApp.
 */
package com.valvavia.coffenet.launch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.PrefsManager;
import com.valvavia.coffenet.launch.adapter.ViewPagerAdapter;
import com.valvavia.coffenet.main.activity.MainActivity;

import java.util.ArrayList;

/**
 * 导航页面
 *
 */
public class HomeGuideActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	private ViewPager viewPager;
	private ArrayList<View> pageViews;
	private ImageView[] indicators;
	/** 进入主界面 */
	private ImageView enterButton;
	/** 当前显示导航页 */
	int currentPage;

	private ViewPagerAdapter pagerAdapter;
	// 导航界面资源id
	static final int[] guideImages = { R.drawable.startup_pic1, R.drawable.startup_pic2, R.drawable.startup_pic3,
			R.drawable.startup_pic4 };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_guide);
		// initViews must run first: it creates pageViews, the adapter and viewPager, which
		// setupViewPager then fills and wires.
		initViews();
		setupViewPager();
	}

	private void scrollToPage(int position) {
		if (position >= 0 && position < guideImages.length) {
			viewPager.setCurrentItem(position);
		}
	}

	private void initViews() {
		pageViews = new ArrayList<View>();
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new ViewPagerAdapter(pageViews);
		enterButton = (ImageView) findViewById(R.id.btn_enter);
		enterButton.setOnClickListener(new GuideEnterListener(this));
	}

	private void updateIndicator(int targetPage) {
		// Moves the disabled dot only for a valid, different page. For example, going from page 0
		// to 2 disables indicators[2], re-enables indicators[0] and sets currentPage to 2, while a
		// repeat call for page 2 changes nothing.
		if (targetPage >= 0 && targetPage <= guideImages.length - 1 && currentPage != targetPage) {
			indicators[targetPage].setEnabled(false);
			indicators[currentPage].setEnabled(true);
			currentPage = targetPage;
		}
	}

	private void setupViewPager() {
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		for (int i = 0; i < guideImages.length; ++i) {
			ImageView view = new ImageView(this);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			view.setLayoutParams(params);
			view.setImageResource(guideImages[i]);
			if (i == guideImages.length - 1) {
				view.setOnClickListener(new GuideLastPageListener(this));
			}
			pageViews.add(view);
		}
		// The list is filled before the adapter is attached, so the pager sees all four pages from
		// the start.
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

		initIndicators();
	}

	private void initIndicators() {
		// Expects the layout with id ll to hold at least one child per guide image; each child's
		// tag stores its index for onClick.
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
		indicators = new ImageView[guideImages.length];
		for (int i = 0; i < guideImages.length; ++i) {
			indicators[i] = (ImageView) ll.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setOnClickListener(this);
			indicators[i].setTag(i);
		}
		currentPage = 0;
		indicators[currentPage].setEnabled(false);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		updateIndicator(position);
		// The enter button shows the enter selector only on the last page and the left-arrow image
		// elsewhere, matching when GuideEnterListener acts.
		if (position == guideImages.length - 1) {
			enterButton.setBackgroundResource(R.drawable.btn_enter_selector);
		} else {
			enterButton.setBackgroundResource(R.drawable.btn_left);
		}

	}

	/**
	 * 进入主界面
	 */
	final void enterMainApp() {
		// 写标志
		PrefsManager.getInstance(this).putInt("is_guide_show_version", 1);
		// The flag value 1 written above makes HomeLaunchActivity.goNext skip this guide on later
		// launches.
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	@Override
	public void onClick(View view) {
		// The tag is the Integer index set in initIndicators. If the page change already ran
		// updateIndicator through onPageSelected, the second call here does nothing, since
		// currentPage already equals position.
		int position = (Integer) view.getTag();
		scrollToPage(position);
		updateIndicator(position);
	}
}

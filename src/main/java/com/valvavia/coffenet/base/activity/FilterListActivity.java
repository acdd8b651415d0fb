/*
 * Holds the scaffold for a screen that shows list results under a drop-down filter menu. onCreate
 * inflates the layout and binds the menu and list views. getFilterOptions and getFilterTitles
 * supply three index-aligned filter columns (city, gender, age), and each option array starts with
 * its catch-all label. Both are protected, so subclasses can replace the filters.
 */
package com.valvavia.coffenet.base.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.valvavia.coffenet.R;
import com.jayfang.dropdownmenu.DropDownMenu;

import java.util.ArrayList;
import java.util.List;

/***
 * 条件搜索结果
 *
 */
public class FilterListActivity extends BaseActivity {

	/**
	 * Public and starts at 0; nothing in this class reads or changes it.
	 */
	public int selectedIndex = 0;
	protected DropDownMenu dropMenu;
	protected ListView listView;

	/**
	 * Needs setContentView(R.layout.activity_filter_list) to have run first, or both lookups
	 * return null.
	 */
	private void initViews() {

		dropMenu = (DropDownMenu) findViewById(R.id.menu);
		listView = (ListView) findViewById(R.id.list);

	}

	/**
	 * Index i of the returned list holds the options for the header at index i of getFilterTitles,
	 * so the two must keep the same order and size (three each).
	 */
	protected List<String[]> getFilterOptions() {
		List<String[]> datas = new ArrayList<String[]>();
		String[] citys = new String[] { "全部城市", "北京", "上海", "广州", "深圳" };
		String[] genders = new String[] { "性别", "男", "女" };
		String[] ages = new String[] { "全部年龄", "10", "20", "30", "40", "50",
				"60", "70" };
		datas.add(citys);
		datas.add(genders);
		datas.add(ages);
		return datas;
	}

	protected String[] getFilterTitles() {
		String[] headers = { "选择城市", "选择性别", "选择年龄" };
		return headers;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be inflated before initViews looks up the views.
		setContentView(R.layout.activity_filter_list);
		initViews();
	}

}

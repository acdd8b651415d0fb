/*
 * Lets the user pick a city and saves it as the profile city. initViews builds a header showing
 * the located city, which is clickable only when the location has a non-empty city. It then starts
 * a background parse task and attaches search, side-bar and item-click handlers, each given this
 * activity. returnResult copies selectedCity into the inherited city field and submits the
 * profile; onSaveSuccess then reports RESULT_OK and closes.
 */
package com.valvavia.coffenet.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.widget.SideBar;
import com.valvavia.coffenet.user.adapter.CityAdapter;
import com.valvavia.coffenet.user.bean.CityBean;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 选择城市
 */
public class ChooseCityActivity extends EditeUserinfoBaseActivity {

	ListView cityListView;
	TextView centerHintView;
	CityAdapter adapter;
	private TextView locationView;
	private EditText searchEdit;
	private SideBar sideBar;
	List<CityBean> cities = new ArrayList<CityBean>();
	BDLocation location;
	/** 选中的城市名 */
	String selectedCity;
	Comparator<CityBean> comparator = new CityComparator(this);

	/**
	 * 显示城市列表
	 */
	void showCities(List<CityBean> data) {
		// Builds a fresh adapter and item listener on every call, so each new list fully replaces
		// the one on screen.
		adapter = new CityAdapter(this, data, R.layout.choose_city_list_item);
		cityListView.setAdapter(adapter);
		cityListView.setOnItemClickListener(new CityItemClickListener(this));
	}

	private void initViews() {
		setTitleText(getString(R.string.choose_city));
		initBackButton();

		findViewById(R.id.title_bar_right).setVisibility(View.GONE);
		centerHintView = (TextView) findViewById(R.id.centerHintTv);
		searchEdit = (EditText) findViewById(R.id.searchEt);

		View v = LayoutInflater.from(this).inflate(R.layout.view_location_head,
				null);
		locationView = (TextView) v.findViewById(R.id.tv_location);
		location = MApplication.getInstance().getLocation();
		// A null listener makes the failure header inert; with a city, tapping it goes to the
		// confirm listener.
		if (location == null || TextUtils.isEmpty(location.getCity())) {
			locationView.setText("定位失败，请打开定位服务");
			locationView.setOnClickListener(null);
		} else {
			locationView.setText("当前城市：" + location.getCity());
			locationView.setOnClickListener(new ChooseCityConfirmListener(this));
		}

		cityListView = (ListView) findViewById(R.id.listview);

		// 装载头部视图
		cityListView.addHeaderView(v);

		sideBar = (SideBar) findViewById(R.id.sidebar);

		// Runs after the header is attached; the list has no adapter until showCities is called.
		new CityXmlParseTask(this).execute();

		// 设置搜索监听
		searchEdit.addTextChangedListener(new CitySearchWatcher(this));
		// 设置右侧触摸监听
		sideBar.setOnSelectListener(new CitySideBarListener(this));
	}

	/**
	 * 提交选中的城市，保存成功后在onSaveSuccess中返回
	 */
	void returnResult() {
		// submitUserInfo sends every inherited field, so nickname and the others go as this
		// instance holds them; only gender falls back to the stored value when empty.
		city = selectedCity;
		submitUserInfo();
	}

	@Override
	protected void onSaveSuccess() {
		super.onSaveSuccess();
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_city);
		initViews();
	}
}

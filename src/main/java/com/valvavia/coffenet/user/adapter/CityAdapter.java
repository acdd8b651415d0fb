/*
 * Shows cities grouped under A–Z letter headers and supports filtering by name. The full list
 * stays in cities, while items points either at it or at filteredCities; filterCities refills the
 * filtered list and resetCities switches back. Section lookups map a city's first letter to an
 * index 0–25, with 26 for anything else, and convert uses them to show a header only on the first
 * row of each letter.
 */
package com.valvavia.coffenet.user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.PinyinHelper;
import com.valvavia.coffenet.user.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示城市列表
 *
 */
public class CityAdapter extends BaseListAdapter<CityBean> implements
		SectionIndexer {
	
	private List<CityBean> cities;
	
	private List<CityBean> filteredCities;
	
	public CityAdapter(Context ctx, List<CityBean> items, int layoutId) {
		super(ctx, items, layoutId);
		cities = items;
		filteredCities = new ArrayList<CityBean>();
	}
	
	public void resetCities() {
		items = cities;
		notifyDataSetChanged();
	}

	@Override
	public void convert(ViewHolder holder, CityBean city, final int position) {
		TextView tvName = holder.findView(R.id.list_item_name);
		TextView tvHead = holder.findView(R.id.list_item_head);
		
		// Section 26 maps to character code 91, which is not a letter; when no row has that first
		// letter the lookup returns -1, and row 0 then gets the "#" header.
		if (position == 0 && getPositionForSection(getSectionForPosition(position)) == -1) {// 首项不属于A-Z分组时显示"#"标题
			tvHead.setVisibility(View.VISIBLE);
			tvHead.setText("#");
		}else if (position == getPositionForSection(getSectionForPosition(position))) {
			tvHead.setVisibility(View.VISIBLE);
			// Section plus 65 gives the letter's character code, for example section 2 gives 67,
			// which is 'C'.
			char letter = (char)(getSectionForPosition(position) + 65);
			if (letter >= 'A' && letter <= 'Z') {
				tvHead.setText(String.valueOf(letter));
			}
		}else {
			tvHead.setVisibility(View.GONE);
		}
		
		tvName.setText(city.getName() + "市");
	}
	
	/**
	 * 根据查找字符串过滤出满足条件的城市
	 * @param filterStr
	 */
	public void filterCities(String filterStr) {
		filteredCities.clear();
		for (CityBean city : cities) {
			String name = city.getName();
			// A city matches either by raw substring or by comparing the converted forms that
			// PinyinHelper returns for both the name and the query.
			if (!TextUtils.isEmpty(name) && 
					(name.contains(filterStr) || 
							PinyinHelper.getInstance().getPinyin(name).contains(PinyinHelper.getInstance().getPinyin(filterStr)))) {
				filteredCities.add(city);
			}
		}
		items = filteredCities;
		notifyDataSetChanged();
	}
	
	@Override
	public int getPositionForSection(int sectionIndex) {
		char firstLetter = (char) (sectionIndex + 65);// index + 65 可转化为26个大写字母首字符
		for (int i = 0; i < getCount(); i++) {
			if (items.get(i).getFirstLetter() == firstLetter)
				return i;
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		int firstLetter = items.get(position).getFirstLetter();
		if (firstLetter >= 65 && firstLetter <= 90)
			return firstLetter - 65;
		return 26;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}

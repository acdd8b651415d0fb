/*
 * Builds and shows full-screen popup pickers. One picker is a single wheel over any list. The
 * other is a three-level province, city and area picker, fed from a province list and two maps
 * keyed by parent id written as a decimal string. Each picker inflates a layout and wires confirm,
 * cancel and outside-touch listeners that share one PopupWindow, then shows that popup over the
 * activity's first content child. In the address picker, selecting a province or city refills the
 * next wheel through getDicList, and AddressConfirmListener validates the final choice.
 */
package com.valvavia.coffenet.base.widget.pickview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.jfshop.adapter.PickerAdapter;
import com.valvavia.coffenet.jfshop.mode.AddrDic;

import java.util.ArrayList;
import java.util.Map;

public class PickerViews {
	
	/**
	 * 获取指定 id 对应的下级地区列表
	 */
	public static ArrayList<AddrDic> getDicList(int id,Map<String, ArrayList<AddrDic>> dicMap){
		ArrayList<AddrDic> dicList;
		if (dicMap == null) {
			dicList=new ArrayList<AddrDic>();
			return dicList;
		}
		// The key is the id in decimal, so id 110 looks up "110". A missing key gives a fresh
		// empty list, so callers never receive null.
		dicList = dicMap.get(""+id);
		if (dicList==null) {
			dicList= new ArrayList<AddrDic>();
		}
		return dicList;
	}
	
	/**
	 * The context must be an Activity, because its content view serves as the popup's anchor.
	 */
	public static void showOptionPicker(Context context, ArrayList<?> dataList, OnOptionSelectedListener listener) {
		final PopupWindow popupWindow = new PopupWindow();
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.layout_bottom_wheel_option, null);
		TextView btnSubmit = (TextView) view.findViewById(R.id.btnSubmit);
		final WheelView wv_option = (WheelView) view.findViewById(R.id.wv_option);
		// ArrayWheelAdapter wraps the list as given; the wheel is set non-cyclic, so it stops at
		// the first and last items.
		wv_option.setAdapter(new ArrayWheelAdapter<>(dataList));
		wv_option.setCyclic(false);
		wv_option.setTextSize(16);
		btnSubmit.setOnClickListener(new ConfirmClickListener(popupWindow, listener, wv_option));
		view.findViewById(R.id.btnCancel).setOnClickListener(new CancelClickListener(popupWindow));
		view.setOnTouchListener(new OutsideTouchListener(popupWindow));
		popupWindow.setContentView(view);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// Making the popup MATCH_PARENT on both axes lets it cover the screen, so taps above the
		// panel land on the root view and reach OutsideTouchListener.
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.MATCH_PARENT);
		View parent = ((Activity)context).findViewById(android.R.id.content);
		// The popup is anchored on the first child of android.R.id.content; with a full-screen
		// size, Gravity.CENTER makes it fill the window.
		popupWindow.showAtLocation(((ViewGroup)parent).getChildAt(0), Gravity.CENTER, 0, 0);
	}

	/**
	 * provinceLis must be non-empty, because an empty list makes provinceIndex -1 and get(-1)
	 * throws.
	 */
	public static void showAddressPicker(BaseActivity baseActivity,final ArrayList<AddrDic> provinceLis, final Map<String, ArrayList<AddrDic>> cityMap ,final Map<String, ArrayList<AddrDic>> areaMap,final OnAddressSelectedListener listener) {
		final PopupWindow popupWindow = new PopupWindow();
		final BaseActivity activity = baseActivity;
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.layout_bottom_wheel_area_select, null);
		TextView btnSubmit = (TextView)view.findViewById(R.id.btnSubmit);
		// This is the same btnSubmit view, cast to Button only to set its label, so the layout
		// must declare it as a Button.
		Button bt = (Button)view.findViewById(R.id.btnSubmit);
		bt.setText("确定");
		final WheelView provinceWheel = (WheelView)view.findViewById(R.id.wv_province);
		final WheelView cityWheel = (WheelView)view.findViewById(R.id.wv_city);
		final WheelView areaWheel = (WheelView)view.findViewById(R.id.wv_area);
		provinceWheel.setAdapter(new PickerAdapter<AddrDic>(provinceLis));
		provinceWheel.setCyclic(false);
		provinceWheel.setTextSize(16);
		// Starts on the province at index size/2+1 (6 of 10; the last one for short lists).
		int provinceIndex = Math.min(provinceLis.size()/2+1, provinceLis.size()-1);
		provinceWheel.setCurrentItem(provinceIndex);
		AddrDic addrDic = provinceLis.get(provinceIndex);
		// The starting province's id selects its city list; an id with no entry gives an empty
		// list.
		ArrayList<AddrDic> cityList = getDicList(addrDic.getId(),cityMap);
		cityWheel.setAdapter(new PickerAdapter<AddrDic>(cityList));
		cityWheel.setCyclic(false);
		cityWheel.setTextSize(16);
		// The same rule picks the starting city; with no cities the area wheel stays empty.
		int cityIndex = Math.min(cityList.size()/2+1, cityList.size()-1);
		// When the city list is empty, cityIndex is -1, and Math.max keeps the wheel's index at 0.
		cityWheel.setCurrentItem(Math.max(0, cityIndex));
		addrDic = cityIndex < 0 ? null : cityList.get(cityIndex);
		ArrayList<AddrDic> areaList = addrDic == null ? new ArrayList<AddrDic>() : getDicList(addrDic.getId(),areaMap);
		areaWheel.setAdapter(new PickerAdapter<AddrDic>(areaList));
		areaWheel.setCyclic(false);
		areaWheel.setTextSize(16);
		// The confirm listener reads all three wheels at tap time, so it sees any changes made
		// after this setup.
		btnSubmit.setOnClickListener(new AddressConfirmListener(provinceWheel,activity, cityWheel, areaWheel, listener, popupWindow));
		view.findViewById(R.id.btnCancel).setOnClickListener(new AreaCancelClickListener(popupWindow));
		view.setOnTouchListener(new AreaOutsideTouchListener(popupWindow));
		// Selecting a province refills the city wheel, and selecting a city refills the area
		// wheel, each through getDicList on the chosen item's id.
		provinceWheel.setOnItemSelectedListener(new ProvinceSelectListener(provinceWheel, cityWheel, cityMap));
		cityWheel.setOnItemSelectedListener(new CitySelectListener(cityWheel, areaWheel, areaMap));
		popupWindow.setContentView(view);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.MATCH_PARENT);
		View parent = activity.findViewById(android.R.id.content);
		popupWindow.showAtLocation(((ViewGroup)parent).getChildAt(0), Gravity.CENTER, 0, 0);
	}

	/**
	 * 检查是否为直辖市，如天津市，上海市，重庆市，北京市..
	 * 直辖市在省市区级联的结构中只需要选择到市
	 */
	public static boolean isDirectCity(String content){
		// Only the four exact short names match; a null or empty name, or one with a suffix such
		// as 上海市, returns false.
		if (!TextUtils.isEmpty(content)) {
			if (content.equals("北京")||content.equals("天津")||content.equals("上海")||content.equals("重庆")) {
				return true;
			}
		}
		return false;
	}


}

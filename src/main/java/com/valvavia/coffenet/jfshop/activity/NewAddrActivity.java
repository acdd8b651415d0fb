/*
 * Screen for entering a new shipping address and, when it is opened with goods, placing the
 * exchange order with that address. The area dictionary is first read from the local cache on a
 * background thread. Tapping the area field opens the picker, or fetches the dictionary first if
 * no provinces are loaded and lets AreaDictCallback open the picker. Confirming validates the form
 * and posts the address with AddrCreateCallback. That callback either finishes the screen or calls
 * exchangeWithAddress, whose result AddrExchangeCallback turns into the success dialog shown here.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.view.dialog.CommonDialog;
import com.valvavia.coffenet.base.widget.pickview.OnAddressSelectedListener;
import com.valvavia.coffenet.base.widget.pickview.PickerViews;
import com.valvavia.coffenet.jfshop.mode.AddrDic;
import com.valvavia.coffenet.jfshop.mode.GoodsDetailBean;
import com.valvavia.coffenet.user.bean.UserBean;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewAddrActivity extends BaseActivity implements View.OnClickListener, OnAddressSelectedListener {
	protected EditText etReceiver,etPhone,etDetail;
	protected TextView tvArea,btnOk,tvDetailTip;
	protected LinearLayout layoutDelete;
	
	/**
	 * The province list plus the city and district maps are filled by parseAreaDictionary from
	 * either the cache or the server. They stay null until one of those succeeds, and onClick uses
	 * that to decide whether to fetch.
	 */
	protected ArrayList<AddrDic> areaList;  
	protected Map<String,ArrayList<AddrDic>> cityMap;
	protected Map<String, ArrayList<AddrDic>> districtMap;
	
	/**
	 * Set by onClick just before fetchAreaDictionary and cleared by AreaDictCallback after a 200
	 * reply; a failed fetch leaves it at 1.
	 */
	protected int areaLoading = 0; // 1：加载完成后弹出地区选择
	
	/**
	 * Set by the picker callback; district may be null, which validateInput accepts only when
	 * PickerViews.isDirectCity accepts the city name.
	 */
	protected AddrDic province;
	protected AddrDic city;
	protected AddrDic district;
	/**
	 * Goods from the intent; when non-null, AddrCreateCallback continues to exchangeWithAddress
	 * after the address is saved.
	 */
	GoodsDetailBean goods;
	UserBean user;
	/**
	 * receiver, phone and detail are captured by validateInput and sent by submitAddress, so they
	 * hold the form values as of the last validation.
	 */
	String receiver;
	String phone;
	String detail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_addr);
		// A title passed in the intent overrides the default title.
		String title = getIntent().getStringExtra(getTitleKey());
		if(TextUtils.isEmpty(title)){
			title = "确认收货地址";
		}
		setTitleText(title);
		initBackButton();
		
		loadGoodsFromIntent();
		initViews();
		loadAreaDictionary();
	}
	
	protected void loadGoodsFromIntent(){
		this.goods = (GoodsDetailBean) getIntent().getSerializableExtra(getDataKey());
	}

	private void initViews() {
		
		// The user may be null, in which case submitAddress returns without doing anything.
		user = MApplication.getInstance().getUser(this);
		etReceiver = (EditText) findViewById(R.id.addr_revice_value);
		etPhone = (EditText) findViewById(R.id.addr_phone_value);
		etDetail = (EditText) findViewById(R.id.addr_input_detail);
		tvDetailTip = (TextView) findViewById(R.id.tip_input_detail_addr);
		layoutDelete = (LinearLayout) findViewById(R.id.delete_layout);
		tvArea = (TextView) findViewById(R.id.select_area);
		
		btnOk = (TextView) findViewById(R.id.btn_ok);
		btnOk.setOnClickListener(this);
		findViewById(R.id.selected_area).setOnClickListener(this);
	}
	
	private void loadAreaDictionary(){
		// The cache read runs on its own thread; AreaDictLoader writes areaList, cityMap and
		// districtMap directly on this activity.
		new AreaDictLoader(this).start();
	}
	
	/**
	 * Reads the plist, clist and xlist keys into the province list, the city map and the district
	 * map. A missing or null key leaves the matching field unchanged. Malformed JSON is logged and
	 * ignored, possibly after earlier keys were already applied.
	 */
	final void parseAreaDictionary(String value){
		try {
			JSONObject obj = new JSONObject(value);
			if(!obj.isNull("plist")){
				areaList = parseAreaList(obj.getString("plist"));
			}
			if(!obj.isNull("clist")){
				cityMap = parseCityMap(obj.getString("clist"));
			}
			if(!obj.isNull("xlist")){
				// Districts use the same map shape as cities, so parseCityMap serves both.
				districtMap = parseCityMap(obj.getString("xlist"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private ArrayList<AddrDic> parseAreaList(String value){
		Gson gson = new GsonBuilder().create();
		Type listType = new AddrDicListType(this).getType();
		// Gson needs the TypeToken subclass to keep the ArrayList<AddrDic> element type at
		// runtime.
		return gson.fromJson(value,listType);
	}
	private Map<String,ArrayList<AddrDic>> parseCityMap(String value){
		Gson gson = new GsonBuilder().create();
		Type mapType = new AddrDicMapType(this).getType();
		return gson.fromJson(value,mapType);
	}
	
	private void fetchAreaDictionary(){
		// onDismiss is called before the request, and AreaDictCallback calls onCancel on both
		// error and response.
		onDismiss();
		ApiRequests.fetchMallAddressDict().execute(new AreaDictCallback(this));
	}
	
	// 选择地区的回调方法
	@Override
	public void onAddressSelected(View view, AddrDic province, AddrDic city,AddrDic distict) {
		this.province = province;
		this.city = city;
		this.district = distict;
		// Joins the names without separators and drops the district when it is null; for example,
		// province A, city B and no district give AB.
		String address = new StringBuilder(String.valueOf(this.province.getName())).append(this.city.getName()).append(district == null ? "" : this.district.getName()).toString();
		Log.i(address);
		tvArea.setText(address);
		// Aligns the text left and darkens it once an area is chosen.
		tvArea.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		tvArea.setTextColor(Color.parseColor("#333333"));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.selected_area:
			// 隐藏键盘
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),0);
			// A non-empty province list opens the picker at once; otherwise the flag asks
			// AreaDictCallback to open it after the fetch.
			if(areaList != null && areaList.size() > 0){
				PickerViews.showAddressPicker(this, areaList, cityMap, districtMap,this);
			}else{
				areaLoading = 1;
				fetchAreaDictionary();
			}
			break;
		case R.id.btn_ok:
			submitAddress();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Checks the fields in form order and shows only the first problem, storing receiver, phone
	 * and detail as it goes. Example: an empty phone stops at the phone message even when no area
	 * has been chosen.
	 */
	protected boolean validateInput(){
		boolean passed = false;
		receiver = etReceiver.getText().toString();
		if(TextUtils.isEmpty(receiver)){
			onConfirm("请输入收货人");
		}else{
			phone = etPhone.getText().toString();
			if(TextUtils.isEmpty(phone)){
				onConfirm("请输入收货人联系电话");
			}else if(province == null){
				onConfirm("请选择省份");
			}else if(city == null){
				onConfirm("请选择城市");
			}else if(district == null && !PickerViews.isDirectCity(city.getName())){
				onConfirm("请选择区县");
			}else{
				detail = etDetail.getText().toString();
				if(TextUtils.isEmpty(detail)){
					onConfirm("请输入详细的收货地址");
				}else if(detail.length() < 5){
					onConfirm("收货地址小于5个字");
				}else{
					passed = true;
				}
			}
		}
		
		return passed;
	}
	
	protected void submitAddress(){
		// Without a user from MApplication, the tap does nothing and shows no message.
		if(user == null) return;
		
		if(validateInput()){
			MobclickAgent.onEvent(this, "event_excharge_address_create_confirm");
			onDismiss();
			// Ids are sent as strings, and the district id is an empty string when no district was
			// chosen.
			ApiRequests.mallAddressNew(user.getUser().getUid(), user.getToken().getAccess_token(), 
					receiver, phone, 
					String.valueOf(province.getId()), String.valueOf(city.getId()), district == null ? "" : String.valueOf(district.getId()), detail)
					.execute(new AddrCreateCallback(this));
		}
	}
	
	/**
	 * Within this document it is reached only from AddrCreateCallback after submitAddress checked
	 * user. It re-runs validateInput, which re-reads the form, before ordering. addressId must
	 * parse as a decimal int, or Integer.parseInt throws.
	 */
	final void exchangeWithAddress(String addressId){
		
		if(validateInput()){
			CommonUtils.showLoading(this);
			// The loading dialog shown here is dismissed by AddrExchangeCallback on both error and
			// response.
			ApiRequests.mallExchangeOrder(user.getUser().getUid(), user.getToken().getAccess_token(), 1, 
					this.goods.getpId(), goods.getpName(), 
					Integer.parseInt(addressId)).execute(new AddrExchangeCallback(this));
		}
	}

	/**
	 * Shown after a 200 exchange reply. Touching outside does not close it, so the user must press
	 * one of its two buttons.
	 */
	void showExchangeSuccessDialog() {
		CommonDialog dialog = new CommonDialog(this);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setTitle(getString(R.string.remind));
		dialog.setInfo("恭喜你~兑换成功");
		dialog.setInfoTextColor(getResources().getColor(R.color.red));
		dialog.setInfo2("你可以前往「兑换记录」查看",false);
		dialog.setCancelButton("稍后再去", new NewAddrCloseListener(this,dialog));
		// RecordNavigateListener opens the exchange records and finishes this screen.
		dialog.setOkButton("去兑换纪录", new RecordNavigateListener(this,dialog));
		dialog.show();
	}
}

/*
 * List row for choosing an address, showing the receiver name, phone and a
 * province-city-county-detail string, plus a check icon. setData stores the chosen position and
 * flag and fills the texts. bindAddr then decides whether the icon is visible. Whenever the icon
 * ends up visible, the row reports its address to the AddrCheckedListener, so setOnCheckedListener
 * must be called before setData with a non-null address. An isDefault value of 0 marks the default
 * address in this code.
 */
package com.valvavia.coffenet.jfshop.address;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.jfshop.mode.Addr;

/**
 * 地址选择列表项。
 * 
 */
public class AddrChooseItemView extends RelativeLayout {
	private TextView receiverName;
	private TextView receiverPhone;
	private TextView receiverAddr;
	private ImageView checkIcon;
	/**
	 * -1 means no position was chosen; the check then falls back to the default address or to the
	 * first row.
	 */
	private int checkedPosition = -1;
	/**
	 * Read only when checkedPosition is -1: true checks the default address, false checks row 0.
	 */
	private boolean checked;
	private AddrCheckedListener checkedListener;

	public AddrChooseItemView(Context context) {
		super(context);
		this.initViews();
	}

	/**
	 * 初始化。
	 */
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_addr_choose_item, this);
		receiverName = (TextView) findViewById(R.id.reciver_name);
		receiverPhone = (TextView) findViewById(R.id.reciver_phone);
		receiverAddr = (TextView) findViewById(R.id.reciver_addr);
		checkIcon = (ImageView) findViewById(R.id.iv_check);
	}

	/**
	 * 设置图标是否可见。
     *
	 * @param address
  *            地址信息。
	 * @param position
  *            列表下标。
	 */
	private void updateCheckIcon(Addr address, int position) {
		// Three cases. With -1 and checked true, only a row whose isDefault is 0 shows the icon.
		// With -1 and false, only row 0 shows it. Otherwise only the row equal to checkedPosition
		// shows it; for example, checkedPos 2 marks the third row.
		if (checkedPosition == -1) {
			if (checked) {
				if (address.getIsDefault() == 0) {
					checkIcon.setVisibility(View.VISIBLE);
				} else {
					checkIcon.setVisibility(View.GONE);
				}
			} else if (position == 0) {
				checkIcon.setVisibility(View.VISIBLE);
			} else {
				checkIcon.setVisibility(View.GONE);
			}
		} else {
			if (position == checkedPosition) {
				checkIcon.setVisibility(View.VISIBLE);
			} else {
				checkIcon.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 显示地址。
	 */
	private void bindAddr(Addr address, int position) {
		// String.valueOf and append turn a null province, city, county or detail into the text
		// null instead of failing.
		if (address != null) {
			// 地址格式：省市县（区）加详细地址。
			final String fullAddr = new StringBuilder(String.valueOf(address.getProvinceName()))
					.append(address.getCityName())
					.append(address.getCountyName())
					.append(address.getAddress()).toString();

			updateCheckIcon(address, position);
			if (checkIcon.getVisibility() == View.VISIBLE) {
				// Runs on every bind of a checked row, so the listener can get the same address
				// more than once. checkedListener must already be set, or this call throws a
				// NullPointerException.
				checkedListener.onAddressSelected(address);
			}
			// isDefault 1 shows the plain address; any other value puts the default label in front
			// of it.
			if (address.getIsDefault() == 1) {
				receiverAddr.setText(fullAddr);
			} else {
				final String defaultAddrStr = getResources().getString(R.string.default_addr);
				final String resultStr = new StringBuilder(String.valueOf(defaultAddrStr))
						.append(fullAddr).toString();
				final SpannableStringBuilder spanBuilder = new
						SpannableStringBuilder(resultStr);
				// The span runs from 0 to the label length, so only the label turns red.
				// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the colour.
				spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#da3a44")),
						0,
						defaultAddrStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				receiverAddr.setText(spanBuilder);
			}
		}
	}

	/**
	 * 设置地址项条目的数据。
     *
	 * @param address
  *            地址对象。
	 * @param position
  *            列表项。
	 * @param checkedPos
  *            选中地址的下标。
	 * @param checked
  *            未指定下标时是否选中默认地址。
	 */
	public void setData(Addr address, int position, int checkedPos, boolean checked) {
		// Stored before binding because updateCheckIcon reads both fields.
		this.checkedPosition = checkedPos;
		this.checked = checked;
		// A null address clears every field and hides the icon without calling the listener.
		if (address == null) {
			receiverName.setText("");
			receiverPhone.setText("");
			receiverAddr.setText("");
			checkIcon.setVisibility(View.GONE);
		} else {
			receiverName.setText(address.getReceiptUserName());
			receiverPhone.setText(address.getPhoneNum());
			bindAddr(address, position);
		}
	}

	/**
	 * 设置地址选择回调。
     *
	 * @param listener
  *            点击回调监听器。
	 */
	public void setOnCheckedListener(AddrCheckedListener listener) {
		this.checkedListener = listener;
	}
}

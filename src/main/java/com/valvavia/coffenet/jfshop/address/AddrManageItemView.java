/*
 * List row on the address management screen that shows one address and offers set-default, delete
 * and edit actions. setData stores the Addr and fills the texts and the look of the set-default
 * button. The row's own onClick routes each button by view id. Delete first shows a confirmation
 * dialog whose OK listener calls deleteAddr. Both deleteAddr and setDefaultAddr send a request
 * with the user's uid, token and address id, and their replies go to AddrDeleteCallback or
 * AddrSetDefaultCallback. The row's context must be a ManageAddrListActivity, because the actions
 * cast it.
 */
package com.valvavia.coffenet.jfshop.address;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.view.dialog.CommonDialog;
import com.valvavia.coffenet.jfshop.activity.EditAddrActivity;
import com.valvavia.coffenet.jfshop.activity.ManageAddrListActivity;
import com.valvavia.coffenet.jfshop.mode.Addr;
import com.valvavia.coffenet.user.bean.UserBean;

/**
 * 地址管理界面的列表项。
 * 
 */
@SuppressLint("NewApi")
public class AddrManageItemView extends LinearLayout implements
		android.view.View.OnClickListener {
	private TextView receiverName;
	private TextView receiverPhone;
	private TextView receiverAddr;

	/**
	 * Its icon and text colour show whether the bound address is the default.
	 */
	private TextView setDefaultButton;
	private TextView deleteButton;
	private TextView editButton;

	/**
	 * Address bound by setData. When it is null, delete, set-default and edit send nothing, though
	 * the delete dialog still appears.
	 */
	private Addr addr;

	public AddrManageItemView(Context context) {
		super(context);
		this.initViews();
	}

	/**
	 * Inflates the layout into this row and makes the row the listener for all three buttons; it
	 * runs in the constructor because setData writes to these views.
	 */
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_addr_manage_item, this);
		
		receiverName = (TextView) findViewById(R.id.reciver_name);
		receiverPhone = (TextView) findViewById(R.id.reciver_phone);
		receiverAddr = (TextView) findViewById(R.id.reciver_addr);

		// 设为默认。
		setDefaultButton = (TextView) findViewById(R.id.set_default);
		// Each button gets a 6 dp gap between its icon and text, converted to pixels for the
		// current screen.
		setDefaultButton.setCompoundDrawablePadding(CommonUtils.dpToPx(getContext(), 6.0F));
		setDefaultButton.setOnClickListener(this);
		
		// 删除。
		deleteButton = (TextView) findViewById(R.id.delete);
		deleteButton.setCompoundDrawablePadding(CommonUtils.dpToPx(getContext(), 6.0F));
		deleteButton.setOnClickListener(this);
		
		// 编辑。
		editButton = (TextView) findViewById(R.id.edit);
		editButton.setCompoundDrawablePadding(CommonUtils.dpToPx(getContext(), 6.0F));
		editButton.setOnClickListener(this);
	}

	/**
	 * 执行删除操作，结果在 {@link AddrDeleteCallback} 中处理。
	 * 
	 */
	final void deleteAddr() {
		// Returns silently when no address is bound or no user is returned.
		if (addr != null) {
			final UserBean userBean = MApplication.getInstance()
					.getUser(getContext());
			if (userBean != null) {
				((ManageAddrListActivity) getContext()).onDismiss();

				// onDismiss is called on the activity before the request starts. The reply goes to
				// AddrDeleteCallback, which later calls onCancel and onConfirm on the same
				// activity.
				ApiRequests.setAddressStatusB(userBean.getUser().getUid(),
						userBean.getToken().getAccess_token(),
						addr.getAddressId()).execute(new AddrDeleteCallback(this));
			}
		}
	}

	/**
	 * 打开地址编辑界面。
	 */
	private void openEditor() {
		if (addr != null) {
			final Intent intent = new Intent();
			intent.setClass(getContext(), EditAddrActivity.class);
			ManageAddrListActivity manageAddrListActivity = (ManageAddrListActivity) getContext();
			// The Addr is put in the intent under the key from
			// ManageAddrListActivity.getDataKey(), so EditAddrActivity must read it with that same
			// key.
			intent.putExtra(ManageAddrListActivity.getDataKey(), addr);
			((ManageAddrListActivity) getContext()).startActivity(intent);
		}
	}

	/**
	 * 将该地址设为默认地址。
	 */
	private void setDefaultAddr() {
		// Only an address whose isDefault is not 0 sends a request; tapping the current default
		// does nothing.
		if (addr != null && addr.getIsDefault() != 0) {
			final UserBean userBean = MApplication.getInstance()
					.getUser(getContext());
			if (userBean != null) {
				((ManageAddrListActivity) getContext()).onDismiss();

				// The reply goes to AddrSetDefaultCallback, which calls initViews on the activity
				// after a 200 status.
				ApiRequests
						.setAddressStatusA(userBean.getUser().getUid(),
								userBean.getToken().getAccess_token(),
								addr.getAddressId())
						.execute(new AddrSetDefaultCallback(this));
			}
		}
	}

	/**
	 * 弹出删除确认框。
	 */
	private void showDeleteConfirm() {
		final CommonDialog dialog = new CommonDialog(getContext());
		// Outside touches do not close the dialog, so the user must pick cancel or OK.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setTitle(getResources().getString(R.string.remind));
		dialog.setInfo("确定要删除地址吗");
		dialog.setInfo2Visibility(View.GONE);
		// Both listeners receive this dialog so each one can dismiss it.
		dialog.setCancelButton("取消", new AddrDeleteCancelListener(this, dialog));
		dialog.setOkButton("确定", new AddrDeleteConfirmListener(this, dialog));
		dialog.show();
	}

	/**
	 * 显示地址。
     *
	 * @param address
  *            地址。
	 */
	private void setAddr(Addr address) {
		if (address != null) {
			// 地址格式：省市县（区）加详细地址。
			final String fullAddr = new StringBuilder(String.valueOf(address.getProvinceName()))
					.append(address.getCityName())
					.append(address.getCountyName())
					.append(address.getAddress()).toString();

			// Same label rule as the choose row: isDefault 1 shows the plain address. Any other
			// value gets the default label, coloured red from index 0 to the label length only.
			if (address.getIsDefault() == 1) {
				receiverAddr.setText(fullAddr);
			} else {
				final String defaultAddrStr = getResources().getString(
						R.string.default_addr);
				final String resultStr = new StringBuilder(String.valueOf(defaultAddrStr))
						.append(fullAddr).toString();
				final SpannableStringBuilder spanBuilder = new SpannableStringBuilder(
						resultStr);
				spanBuilder.setSpan(new ForegroundColorSpan(Color
						.parseColor("#da3a44")), 0, defaultAddrStr.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				receiverAddr.setText(spanBuilder);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Routes by view id because this row is the one listener shared by all three buttons.
		switch (v.getId()) {
		case R.id.delete:
			// 删除。
			showDeleteConfirm();
			break;
		case R.id.set_default:
			setDefaultAddr();
			break;
		case R.id.edit:
			openEditor();
			break;
		default:
			break;
		}
	}

	/**
	 * 设置数据。
     *
	 * @param addr
  *            地址对象。
	 */
	public void setData(Addr addr) {
		this.addr = addr;
		// A null address clears the texts but leaves the set-default button as it was drawn by the
		// previous bind.
		if (addr == null) {
			receiverName.setText("");
			receiverPhone.setText("");
			receiverAddr.setText("");
		} else {
			receiverName.setText(addr.getReceiptUserName());
			receiverPhone.setText(addr.getPhoneNum());

			// isDefault 0 marks the current default, so the button is drawn red with the pressed
			// check icon. Otherwise it uses the normal icon and the addr_text_selector colour.
			if (addr.getIsDefault() == 0) {
				setDefaultButton.setTextColor(Color.parseColor("#da3a44"));
				Drawable settingDrawable = getResources().getDrawable(
						R.drawable.icon_checkr_press);
				// setCompoundDrawables draws nothing without bounds, so the drawable's minimum
				// size is set explicitly.
				settingDrawable.setBounds(0, 0,
						settingDrawable.getMinimumWidth(),
						settingDrawable.getMinimumHeight());
				setDefaultButton.setCompoundDrawables(settingDrawable, null,
						null, null);
			} else {
				Drawable settingDrawable = getResources().getDrawable(
						R.drawable.icon_check_normal);
				settingDrawable.setBounds(0, 0,
						settingDrawable.getMinimumWidth(),
						settingDrawable.getMinimumHeight());
				setDefaultButton.setCompoundDrawables(settingDrawable, null,
						null, null);
				setDefaultButton.setTextColor(getResources().getColor(
						R.color.addr_text_selector));
			}

			setAddr(addr);
		}
	}
}

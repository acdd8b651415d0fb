/*
 * Displays one redemption record, passed as a serializable extra, with the product name falling
 * back to the record's remark when the name is empty. The record's product type picks the section
 * to show. PHYSICAL shows order status, recipient and, when present, the express details. VIRTUAL
 * and RECHARGECARD show the card number and password. The copy links put the card number, password
 * or express number on the clipboard, and a value is copied only when it is non-empty.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;
import com.valvavia.coffenet.jfshop.mode.ExchangeRecordBean;

/**
 * The android.content ClipboardManager used for copying needs API level 11.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ExchangeDetailActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView timeText;
	private RoundedImageView goodsImage;
	private TextView nameText;
	private TextView prizeText;
	private LinearLayout physicalLayout;
	private RelativeLayout virtualLayout;
	private TextView cardNumberText;
	private TextView passwordText;
	private TextView statusText;
	private TextView contactText;
	private TextView addressText;
	private TextView phoneText;

	private TextView descText;
	private LinearLayout descLayout;
	private RelativeLayout expressLayout;
	private TextView expressCompanyText;
	private TextView expressNoText;
	private TextView copyCardNumberText;
	private TextView copyPasswordText;
	private TextView copyExpressText;
	private TextView cardNumberTitleText;
	private RelativeLayout passwordLayout;

	private ExchangeRecordBean exchangeRecord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_detail);
		initViews();
	}

	private void initViews() {
		// The key must match the one ExchangeRecordActivity uses when starting this screen.
		exchangeRecord = (ExchangeRecordBean) getIntent().getSerializableExtra(
				"ExchangeRecordBean");

		// All setup sits inside this check, so a missing record leaves the screen without a title,
		// back button, data or copy listeners.
		if (exchangeRecord != null) {

			setTitleText(TextUtils.isEmpty(exchangeRecord.getpName()) ? exchangeRecord
					.getRemark() : exchangeRecord.getpName());

			initBackButton();

			timeText = (TextView) findViewById(R.id.tv_time);
			nameText = (TextView) findViewById(R.id.tv_name);
			goodsImage = (RoundedImageView) findViewById(R.id.iv_good_image);

			prizeText = (TextView) findViewById(R.id.tv_prize);

			physicalLayout = (LinearLayout) findViewById(R.id.layout_physical_product);
			virtualLayout = (RelativeLayout) findViewById(R.id.layout_virtual_product);
			cardNumberText = (TextView) findViewById(R.id.tv_card_number);
			passwordText = (TextView) findViewById(R.id.tv_password);
			statusText = (TextView) findViewById(R.id.tv_status);
			contactText = (TextView) findViewById(R.id.tv_contact);
			addressText = (TextView) findViewById(R.id.tv_address);
			phoneText = (TextView) findViewById(R.id.tv_phone);

			// Found as an EditText but made read-only by removing its key listener.
			descText = (EditText) findViewById(R.id.tv_product_desc);
			descText.setKeyListener(null);
			descLayout = (LinearLayout) findViewById(R.id.layout_product_desc);

			expressLayout = (RelativeLayout) findViewById(R.id.layout_express);
			expressCompanyText = (TextView) findViewById(R.id.tv_express_company);
			expressNoText = (TextView) findViewById(R.id.tv_express);

			copyCardNumberText = (TextView) findViewById(R.id.tv_copy_card_number);
			copyPasswordText = (TextView) findViewById(R.id.tv_copy_password);
			copyExpressText = (TextView) findViewById(R.id.tv_copy_express);

			cardNumberTitleText = (TextView) findViewById(R.id.tv_card_number_title);
			passwordLayout = (RelativeLayout) findViewById(R.id.layout_password);

			copyCardNumberText.setOnClickListener(this);
			copyPasswordText.setOnClickListener(this);
			copyExpressText.setOnClickListener(this);
			bindData();
		}
	}

	private void bindData() {

		timeText.setText("交易时间："
				+ CommonUtils.formatDate(exchangeRecord.getCreateTime(),
						"yyyy-MM-dd HH:mm:ss"));

		goodsImage.setImageUrl(exchangeRecord.getIcon());
		nameText.setText(TextUtils.isEmpty(exchangeRecord.getpName()) ? exchangeRecord
				.getRemark() : exchangeRecord.getpName());
		// Appending to "" turns the integral value into text.
		prizeText.setText(exchangeRecord.getIntegral() + "");

		// An empty type, or one that is not one of the three listed, changes no section's
		// visibility.
		if (!TextUtils.isEmpty(exchangeRecord.getpType())) {
			if ("PHYSICAL".equals(exchangeRecord.getpType())) {
				physicalLayout.setVisibility(View.VISIBLE);

				statusText.setText(exchangeRecord.getOrderStatusString());
				contactText.setText(exchangeRecord.getReceiptUserName());
				addressText.setText(exchangeRecord.getAddress());
				phoneText.setText(exchangeRecord.getPhoneNum());

				// The express row is shown only when an express number exists.
				if (!TextUtils.isEmpty(exchangeRecord.getExpressNo())) {
					expressLayout.setVisibility(View.VISIBLE);
					expressCompanyText.setText(exchangeRecord.getExpressName());
					expressNoText.setText(exchangeRecord.getExpressNo());
				}
			} else if ("VIRTUAL".equals(exchangeRecord.getpType())
					|| "RECHARGECARD".equals(exchangeRecord.getpType())) {
				virtualLayout.setVisibility(View.VISIBLE);
				// Card number only: show it as the card secret and hide the password row
				if (TextUtils.isEmpty(exchangeRecord.getCardPwd())
						&& !TextUtils.isEmpty(exchangeRecord.getCardNo())) {
					cardNumberTitleText.setText("卡密：");
					passwordLayout.setVisibility(View.GONE);
					passwordText.setVisibility(View.GONE);
				}
				// Both values are set in every virtual case, even when the password row was hidden
				// above.
				cardNumberText.setText(exchangeRecord.getCardNo());
				passwordText.setText(exchangeRecord.getCardPwd());
			}
		}

		if (!TextUtils.isEmpty(exchangeRecord.getDescription())) {
			descLayout.setVisibility(View.VISIBLE);
			// The description is rendered as HTML rather than plain text.
			descText.setText(Html.fromHtml(exchangeRecord.getDescription()));
		}
	}

	@SuppressWarnings("deprecation")
	public void copyToClipboard(String text) {
		((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setText(text);
		Toast.makeText(this, "已复制到剪切板", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_copy_card_number:
			if (!TextUtils.isEmpty(exchangeRecord.getCardNo())) {
				copyToClipboard(exchangeRecord.getCardNo());
			}
			break;
		case R.id.tv_copy_password:
			if (!TextUtils.isEmpty(exchangeRecord.getCardPwd())) {
				copyToClipboard(exchangeRecord.getCardPwd());
			}
			break;
		case R.id.tv_copy_express:
			if (!TextUtils.isEmpty(exchangeRecord.getExpressNo())) {
				copyToClipboard(exchangeRecord.getExpressNo());
			}
			break;
		default:
			break;
		}
	}

}

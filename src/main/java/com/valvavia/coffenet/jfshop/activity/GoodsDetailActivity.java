/*
 * Shows one points-shop item and lets a logged-in user exchange it. onCreate sets the layout
 * before initViews runs. initViews finds the views, reads the item, the image URL prefix and the
 * user's score from the launching intent, then fills the screen and sets the exchange button's
 * state. A tap on exchange sends logged-out users to LoginActivity and shows a confirm dialog for
 * everyone else. The address receiver registered in initViews is unregistered in onDestroy, so the
 * two calls must stay paired.
 */
package com.valvavia.coffenet.jfshop.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valvavia.coffenet.MApplication;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.api.ApiRequests;
import com.valvavia.coffenet.base.help.BlurUtils;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.view.dialog.CommonDialog;
import com.valvavia.coffenet.base.widget.roundImageview.RoundedImageView;
import com.valvavia.coffenet.jfshop.mode.GoodsDetailBean;
import com.valvavia.coffenet.user.activity.LoginActivity;
import com.valvavia.coffenet.user.bean.UserBean;
import com.umeng.analytics.MobclickAgent;

/**
 * 
 * 商品详情页
 */
@SuppressLint("NewApi")
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener{
	
	private RoundedImageView goodsIconView;
	private EditText descriptionView;
	private TextView priceView;
	private Button exchangeButton;
	private TextView nameView;
	private UserBean user;
	private ImageView blurredImageView;
	
	private int score;
	boolean loaded = false;
	
	private Bitmap blurredBitmap;
	private String imageBaseUrl;
	
	GoodsDetailBean goodsDetail;
	private GoodsDetailAddrReceiver addrReceiver;
	
	/**
	 * Recycles the previous blurred bitmap before building a new one from the input's width,
	 * height and drawable, then blurs it. The view is updated only if blur returns non-null, and a
	 * null input leaves everything unchanged.
	 */
	void blurBitmap(Bitmap bitmapToBlur){
        if(bitmapToBlur != null){
            if(blurredBitmap != null){
            	blurredBitmap.recycle();
            }
            blurredBitmap = null;
            blurredBitmap = BlurUtils.createBitmap(blurredBitmap,new View(this), bitmapToBlur.getWidth(), bitmapToBlur.getHeight(), 1, new BitmapDrawable(bitmapToBlur));
            Bitmap blurredBitmap2 = BlurUtils.blur(this,blurredBitmap, 24);
            if(blurredBitmap2 != null){
            	blurredImageView.setImageBitmap(blurredBitmap2);
            }
            System.gc();
        }
    }
    
	private void loadImage(String url){
    	ImageLoader.getInstance().loadImage(url, new GoodsImageLoadListener(this));
    }
	
	private void initViews() {
		
		setTitle(R.string.title_goods_detail);
		initBackButton();
		
		// onDestroy unregisters this receiver, so initViews must run exactly once before onDestroy
		// or unregisterReceiver throws.
		addrReceiver = new GoodsDetailAddrReceiver(this);
		registerReceiver(addrReceiver, new IntentFilter("action_update_user_addr"));
		
		goodsIconView = (RoundedImageView) findViewById(R.id.goods_icon);
		descriptionView = (EditText) findViewById(R.id.tv_goods_detail);
		// A null key listener makes the EditText read-only while it still displays the
		// description.
		descriptionView.setKeyListener(null);
		priceView = (TextView) findViewById(R.id.tv_coast);
		exchangeButton = (Button) findViewById(R.id.btn_exchange);
		exchangeButton.setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.tv_goods_name);
		blurredImageView = (ImageView) findViewById(R.id.iv_blurred_image);
		
		goodsDetail = (GoodsDetailBean) getIntent().getSerializableExtra(getDataKey());
		imageBaseUrl = getIntent().getStringExtra(getTitleKey());
		// Defaults to 0 when the caller passed no score, which keeps exchange disabled unless the
		// price is 0 and stock remains.
		score = getIntent().getIntExtra("myScore", 0);
		user = MApplication.getInstance().getUser(this);
		
		// The address check needs the uid and access token, so it runs only for a logged-in user.
		if(user != null){
			refreshUserInfo();
		}
		bindData();
	}
	
	final void refreshUserInfo() {
		CommonUtils.showLoading(this);
		ApiRequests.mallHasAddress(user.getUser().getUid(), user.getToken().getAccess_token()).execute(new HaveAddrCallback(this));
	}
	
	private void bindData() {
		
		if(goodsDetail != null){
			if(user != null){
				// Exchange is blocked when stock is zero or the score is below the price. For
				// example, score 50 with price 80 disables the button, and score 80 with price 80
				// enables it. Logged-out users keep the default button, so their tap can still
				// route to login.
				if(goodsDetail.getStock() == 0 || score < goodsDetail.getPrice()){
					exchangeButton.setEnabled(false);
					exchangeButton.setBackground(getResources().getDrawable(R.drawable.btn_unclick_nomal));
				}else{
					exchangeButton.setBackground(getResources().getDrawable(R.drawable.btn_purple_selector));
				}
			}
			// The full image URL is the prefix passed under the title key plus the item's image
			// path, and the same URL is then handed to ImageLoader.
			goodsIconView.setImageUrl(imageBaseUrl+goodsDetail.getImage());
			descriptionView.setText(Html.fromHtml(goodsDetail.getDescription()));
			// The price is wrapped in an HTML font tag so that Html.fromHtml renders it in red.
			priceView.setText(Html.fromHtml("价格："+"<font color=\"red\">"+goodsDetail.getPrice()+"</font> 战豆"));
			nameView.setText(goodsDetail.getpName());
			
			loadImage(goodsIconView.getUrl());
		}
		
	}
	
	private void showExchangeDialog() {
		CommonDialog dialog = new CommonDialog(this);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setTitle(getString(R.string.remind));
		dialog.setInfo("确定要兑换「"+goodsDetail.getpName()+"」?");
		dialog.setInfo2("这将消耗<font color=\"red\">"+goodsDetail.getPrice()+"</font> 战豆", true);
		dialog.setCancelButton("我再想想", new GoodsDetailCancelListener(this, dialog));
		dialog.setOkButton("确认兑换", new GoodsExchangeClickListener(this, dialog));
		dialog.show();
	}
	
	final void showExchangeSuccessDialog() {
		final CommonDialog dialog = new CommonDialog(this);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setTitle(getString(R.string.remind));
		dialog.setInfo("恭喜你~兑换成功");
		dialog.setInfoTextColor(getResources().getColor(R.color.red));
		dialog.setInfo2("你可以前往「兑换记录」查看",false);
		dialog.setCancelButton("稍后再去", new GoodsDialogDismissListener(this, dialog));
		dialog.setOkButton("去兑换纪录", new GoodsExchangeConfirmListener(this, dialog));
		dialog.show();
	}
	
	/**
	 * Dereferences user and goodsDetail, so it is only valid for a logged-in user viewing a
	 * non-null item.
	 */
	final void exchangeGoods() {
		CommonUtils.showLoading(this);
		ApiRequests.mallExchangeOrder(user.getUser().getUid(), user.getToken().getAccess_token(), 1, goodsDetail.getpId(), goodsDetail.getpName(), 0).execute(new GoodsExchangeCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_detail);
		initViews();
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.title_bar_left:
			finish();
			break;
		case R.id.btn_exchange:
			// The button is still clickable here for guests, because bindData disables it only
			// when a user exists.
			if(user == null){
				startActivity(new Intent(this, LoginActivity.class));
			}else{
				MobclickAgent.onEvent(this, "event_excharge_click");
				showExchangeDialog();
			}
			break;
		default:
			break;
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		unregisterReceiver(addrReceiver);
	}
	
}

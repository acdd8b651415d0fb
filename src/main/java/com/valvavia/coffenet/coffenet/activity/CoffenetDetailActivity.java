/*
 * Shows the detail page of one net bar, passed as a CoffenetBean under the data key. onCreate
 * creates three helper objects, each given this activity, and starts the SearchHelper with the
 * bar's id when a bean is present. It then fills fixed picture URLs and tag names, builds the
 * views and binds the bean; the views must exist before bindData writes to them. Most rows get
 * fixed or no-data text, and only the address comes from the bean. The package-visible final
 * methods open the phone dialog, notice dialog, map and picture viewer. They are not called in
 * this class, while the listener objects built in initViews receive this activity. onDestroy
 * releases two of the helpers.
 */
package com.valvavia.coffenet.coffenet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.gc.materialdesign.widgets.Dialog;
import com.gc.materialdesign.views.ButtonFlat;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.activity.MyMatchListActivity;
import com.valvavia.coffenet.base.adapter.GalleryImageAdapter;
import com.valvavia.coffenet.base.adapter.ThumbImageAdapter;
import com.valvavia.coffenet.base.view.ItemViewWithArrow;
import com.valvavia.coffenet.base.view.taggroup.TagGroup;
import com.valvavia.coffenet.base.widget.MGallery;
import com.valvavia.coffenet.base.widget.RatingBar;
import com.valvavia.coffenet.chat.ChatActivity;
import com.valvavia.coffenet.coffenet.bean.CoffenetBean;
import com.valvavia.coffenet.coffenet.bean.NameHolder;
import com.valvavia.coffenet.coffenet.apply.CoffenetItemContract;
import com.valvavia.coffenet.coffenet.apply.CoffenetViewContract;
import com.valvavia.coffenet.coffenet.search.ListHelper;
import com.valvavia.coffenet.coffenet.search.SearchColumns;
import com.valvavia.coffenet.coffenet.search.SearchHelper;
import com.valvavia.coffenet.coffenet.search.SearchView;
import com.valvavia.coffenet.comment.activity.PublishCommentActivity;
import com.valvavia.coffenet.photo.activity.PictureDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 网吧详情
 */
public class CoffenetDetailActivity extends BaseActivity implements View.OnClickListener, SearchView, CoffenetViewContract, CoffenetItemContract {

    /**
     * Null when the intent carries nothing under the data key; openMap and the click handlers pass
     * it on as it is.
     */
    CoffenetBean coffenetBean;
    private MGallery imageGallery;
    private TextView introText;
    private TextView commentText;
    private RatingBar ratingBar;
    private TextView attentionText;
    private ButtonFlat simpleIntroButton;
    private ButtonFlat matchButton;
    private ButtonFlat chatButton;
    private ItemViewWithArrow addressItem;
    private ItemViewWithArrow priceItem;
    private ItemViewWithArrow couponItem;
    private ItemViewWithArrow rechargeItem;
    private ItemViewWithArrow matchItem;
    private ItemViewWithArrow hardwareItem;
    private TagGroup tagGroup;
    private GridView tagGrid;
    private GalleryImageAdapter<String> galleryAdapter;
    private ThumbImageAdapter<String> gridAdapter;
    NameHolder nameHolder;
    /**
     * Filled in onCreate before bindData, which hands these URLs to the thumbnail grid adapter.
     */
    private List<String> pictureUrls = new ArrayList<String>();
    private List<String> tagNames = new ArrayList<String>();
    private SearchHelper dataLoader;
    private ListHelper statsLoader;
    private SearchColumns adLoader;

    private void bindData(CoffenetBean coffenetBean) {
        // A null bean leaves every view at its layout default and the grid empty.
        if (coffenetBean != null) {
            introText.setText("网吧公告:暂无数据");
            // The rating is fixed at three stars and does not come from the bean.
            ratingBar.setStar(3.0f);
            addressItem.setLeftIcon(R.drawable.ic_address);
            addressItem.setMainLable(coffenetBean.getAddress());
            priceItem.setLeftIcon(R.drawable.ic_address);
            priceItem.setMainHint(getString(R.string.no_data));
            couponItem.setLeftIcon(R.drawable.ic_address);
            couponItem.setMainHint(getString(R.string.no_data));
            rechargeItem.setLeftIcon(R.drawable.ic_address);
            rechargeItem.setMainHint(getString(R.string.no_data));
            matchItem.setLeftIcon(R.drawable.ic_address);
            matchItem.setMainLable("正在进行LOL吧内对抗赛...");
            hardwareItem.setLeftIcon(R.drawable.ic_address);
            hardwareItem.setMainLable(getString(R.string.hardware));
            // The gallery adapter receives no items here; only the grid gets pictureUrls.
            gridAdapter.addItems(pictureUrls);
        }
    }


    final void callPhone(String tel) {
        Dialog callDialog = new Dialog(this, getString(R.string.call),
                getString(R.string.cancel), getString(R.string.call), tel);
        // The number goes to CallDialogListener, which reacts when the dialog's accept button is
        // pressed.
        callDialog.setOnAcceptButtonClickListener(new CallDialogListener(this, tel));
        callDialog.show();

    }


    final void showNotice(String notice) {
        // Null or empty text falls back to the no-data string, so the dialog never opens blank.
        if (TextUtils.isEmpty(notice)) {
            notice = getString(R.string.no_data);
        }
        Dialog dialog = new Dialog(this, "", notice);
        dialog.setAcceptButtonText(getString(R.string.close));
        // Only one button is shown, the accept button relabelled as close, and the title is empty.
        dialog.setCancelButtonVisibility(View.GONE);
        dialog.show();
    }

    private void initViews() {
        imageGallery = (MGallery) findViewById(R.id.image_callery);
        // Gallery taps, the address row and the hardware row are routed to separate listener
        // objects that hold this activity.
        imageGallery.setOnItemClickListener(new DetailItemClickListener(this));
        introText = (TextView) findViewById(R.id.coffenet_intro);
        commentText = (TextView) findViewById(R.id.coffenet_i_comment);
        commentText.setOnClickListener(this);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        attentionText = (TextView) findViewById(R.id.coffenet_attention);
        attentionText.setOnClickListener(this);
        simpleIntroButton = (ButtonFlat) findViewById(R.id.coffenet_simple_intro);
        simpleIntroButton.setOnClickListener(this);
        matchButton = (ButtonFlat) findViewById(R.id.coffenet_match);
        matchButton.setOnClickListener(this);
        chatButton = (ButtonFlat) findViewById(R.id.coffenet_chat);
        chatButton.setOnClickListener(this);
        addressItem = (ItemViewWithArrow) findViewById(R.id.addres_item);
        priceItem = (ItemViewWithArrow) findViewById(R.id.price_item);
        priceItem.setRightIconVisible(View.GONE);
        couponItem = (ItemViewWithArrow) findViewById(R.id.coupon_item);
        rechargeItem = (ItemViewWithArrow) findViewById(R.id.recharge_item);
        matchItem = (ItemViewWithArrow) findViewById(R.id.match_item);
        matchItem.setRightIconVisible(View.GONE);
        hardwareItem = (ItemViewWithArrow) findViewById(R.id.hardware_item);
        hardwareItem.setRightIconVisible(View.GONE);
        tagGrid = (GridView) findViewById(R.id.image_tag);

        tagGroup = (TagGroup) findViewById(R.id.tag_group_small);

        galleryAdapter = new GalleryImageAdapter<String>(this);
        imageGallery.setAdapter(galleryAdapter);
        gridAdapter = new ThumbImageAdapter<String>(this);
        tagGrid.setAdapter(gridAdapter);
        addressItem.setItemViewOnClickListener(new DetailMenuListener(this));
        hardwareItem.setItemViewOnClickListener(new DetailSelectListener(this));
    }

    final void openMap() {
        Intent intent = new Intent(this, BaiduMapActivity.class);
        // BaiduMapActivity reads the bean back under the same data key; with a null bean it shows
        // the map without a marker or a route.
        intent.putExtra(getDataKey(), coffenetBean);
        startActivity(intent);
    }

    final void openPictureDetail() {
        Intent intent = new Intent(this, PictureDetailActivity.class);
        ArrayList<String> list = new ArrayList<>();
        list.add("http://img0.aibangjuxin.com/ipic/6244d18fdd948f0e_0.jpg");
        list.add("http://img.zcool.cn/community/016daa5629ac1e32f8755701ea5ba0.jpg");
        list.add("http://www.114ssw.com/file/upload/201505/13/14-27-17-20-10921.jpg");
        list.add("http://www.cbigame.com/upload/images/20131210/13866451121622.jpg");
        // The viewer gets a fixed list of four network images, flagged as remote with
        // isIntenetPic, and opens on the first one at index 0.
        intent.putStringArrayListExtra("DataList", list);
        intent.putExtra("isIntenetPic", true);
        intent.putExtra("index", 0);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The simple-intro button closes this page; clicks from the attention text, which is
            // also registered, match no case and do nothing.
            case R.id.coffenet_simple_intro:
                finish();
                break;
            case R.id.coffenet_chat:
                Bundle bundle = new Bundle();
                // The chat screen opens with chat type 3 and a fixed user id, not one taken from
                // the bean.
                bundle.putInt("chatType", 3);
                bundle.putString("userId", "114714059982504528");
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.coffenet_match:
                // The match list and comment screens both receive the bean under the data key,
                // which may be null.
                startActivity(new Intent(this, MyMatchListActivity.class).putExtra(getDataKey(), coffenetBean));
                break;
            case R.id.coffenet_i_comment:
                Intent pIntent = new Intent(this, PublishCommentActivity.class);
                pIntent.putExtra(getDataKey(), coffenetBean);
                startActivity(pIntent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coffenet_detail_vthree);
        Serializable serializable = getIntent().getSerializableExtra(getDataKey());
        if (serializable != null)
            coffenetBean = (CoffenetBean) serializable;
        if (dataLoader == null)
            dataLoader = new SearchHelper(this);
        if (statsLoader == null)
            statsLoader = new ListHelper(this);
        if (coffenetBean != null) {
            // Only the SearchHelper is initialized, and only when a bean is present; it receives
            // the bar's id.
            dataLoader.initialize(this, coffenetBean.getId());
        }
        if (adLoader == null)
            adLoader = new SearchColumns(this);
        pictureUrls.add("http://img.article.pchome.net/00/42/19/49/pic_lib/s960x639/rjantb%2006s960x639.jpg");
        pictureUrls.add("http://img.article.pchome.net/00/41/47/13/pic_lib/s960x639/qxdnyxtb%2034s960x639.jpg");
        pictureUrls.add("http://img.download.pchome.net/3r/vk/178750_600x450.jpg");
        pictureUrls.add("http://img.download.pchome.net/3r/ep/hot2.jpg");
        tagNames.add("连锁");
        tagNames.add("干净");
        tagNames.add("包房");
        tagNames.add("电竞区");
        tagNames.add("停车场");
        tagNames.add("服务好");
        tagNames.add("高手多");
        tagNames.add("网管帅");
        // Views are built after the lists are filled and before bindData, which needs both.
        initBackButton();
        setTitleText(getIntent().getStringExtra(getTitleKey()));
        initViews();
        bindData(coffenetBean);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both helpers exist here because onCreate creates each one whenever it is still null.
        dataLoader.release();
        statsLoader.release();
    }
}

/*
 * Full-screen viewer that pages through picture paths passed in the launching intent, with one
 * PhotoPreviewView per page, a row of dot indicators and an "n/total" title. picPaths, pageViews,
 * currentIndex and the adapter are package-visible state that the listener classes here read and
 * change, for example on delete and on save. Network pictures load by URL, and other pictures load
 * through loadImageWithPrefix with the bar id. When deletion is enabled, leaving through
 * onBackPressed returns the remaining paths as the result. A long press offers to save the current
 * picture, which reloads it through the image loader and writes it to a file off the main thread.
 */
package com.valvavia.coffenet.photo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.activity.BaseActivity;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.view.dialog.MessageDialog;
import com.valvavia.coffenet.base.widget.MViewPager;
import com.valvavia.coffenet.photo.adapter.ViewPagerAdapter;
import com.valvavia.coffenet.photo.preview.PhotoPreviewView;

import java.util.ArrayList;
import java.util.List;

public class PictureDetailActivity extends BaseActivity implements
        OnPageChangeListener, OnClickListener {
    private RelativeLayout titleLayout;
    /**
     * Shows the 1-based position and the count, e.g. "2/5", and is rewritten on every page change
     * and deletion.
     */
    TextView titleText;
    MViewPager viewPager;
    /**
     * One inflated page per entry of picPaths, in the same order; DeleteConfirmListener removes
     * from both lists at the same index to keep them aligned.
     */
    ArrayList<View> pageViews;
    ViewPagerAdapter pagerAdapter;
    /**
     * One dot per picture, rebuilt by initIndicators; the dot set disabled marks the current page.
     */
    private ImageView[] indicators;
    /**
     * The data source
     */
    List<String> picPaths = new ArrayList<String>();
    /**
     * Index into picPaths of the page shown. It starts from the "index" extra, which defaults to
     * -1 when absent.
     */
    int currentIndex;
    /**
     * Whether the pictures can be deleted
     */
    private boolean isDeletable = false;
    /**
     * Whether the pictures are network pictures
     */
    private boolean isNetworkPic;
    /**
     * Passed to loadImageWithPrefix for pictures that are not network pictures.
     */
    private String barId;
    /**
     * The bitmap last loaded for saving. ImageLoadListener sets it, and it is cleared after the
     * save toast or in onDestroy.
     */
    Bitmap bitmap;
    /**
     * Written on the save thread and read on the main thread by SaveToastRunnable.
     */
    String savedImagePath;
    /**
     * Created while the activity is constructed, so runnables posted to it (the indicator fade-in
     * and the save toast) run on the main thread.
     */
    Handler handler = new Handler();
    /**
     * Read from the "method" extra and handed by SaveImageListener to loadImage.
     */
    String method;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_detail_picture);
        initViews();
    }

    private void setCurrentPage(int index) {
        // Out-of-range indices are ignored. When the page actually changes, the pager reports it
        // to onPageSelected, which updates the indicators and the title through selectPage.
        if (index >= 0 && index < picPaths.size()) {
            viewPager.setCurrentItem(index);
        }
    }

    void loadImage(String url, String io) {
        // A null url starts no load, so nothing is saved.
        if(url != null) {
            ImageLoader.getInstance().loadImage(url, new ImageLoadListener(this));
        }
    }

    private void selectPage(int index) {
        // Skips out-of-range indices and the page already shown, so calls arriving from both
        // onClick and onPageSelected do the work only once.
        if (index < 0 || index > picPaths.size() - 1 || currentIndex == index)
            return;

        // The dots are switched before currentIndex changes, because the old value picks the dot
        // to re-enable. Moving from 1 to 3 disables dot 3, enables dot 1 and sets the title to
        // "4/n".
        indicators[index].setEnabled(false);
        indicators[currentIndex].setEnabled(true);

        currentIndex = index;

        titleText.setText((index + 1) + "/" + picPaths.size());

        RelativeLayout v = (RelativeLayout) pageViews.get(currentIndex).findViewById(
                R.id.layout_pic_detail);

        // Child 0 of the page layout is the PhotoPreviewView added in initViews; the picture is
        // loaded again for the newly selected page.
        PhotoPreviewView photoView = (PhotoPreviewView) v.getChildAt(0);

        if (isNetworkPic) {
            photoView.loadImage(picPaths.get(currentIndex));
        } else {
            photoView.loadImageWithPrefix(picPaths.get(currentIndex), barId);
        }

    }

    private void initViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.layout_pic_detail_title);
        titleText = (TextView) findViewById(R.id.tv_title);
        ImageButton backBtn = (ImageButton) findViewById(R.id.btn_back);
        ImageButton deleteBtn = (ImageButton) findViewById(R.id.btn_delete);

        pageViews = new ArrayList<View>();
        viewPager = (MViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new ViewPagerAdapter(pageViews);

        Intent intent = getIntent();
        // With no index passed, this stays -1, and the title below would read "0/n".
        currentIndex = intent.getIntExtra("index", -1);
        barId = intent.getStringExtra("barid");
        isDeletable = intent.getBooleanExtra("isDelete", false);
        isNetworkPic = intent.getBooleanExtra("isIntenetPic", false);
        method = intent.getStringExtra("method");

        // The title bar with the back and delete buttons is made visible only for deletable lists.
        if (isDeletable) {
            titleLayout.setVisibility(View.VISIBLE);
        }
        ArrayList<String> dataList = intent.getStringArrayListExtra("DataList");
        // Without a "DataList" extra, setup stops here: the pager stays empty and the back and
        // delete buttons get no listeners.
        if(dataList == null) {
            return;
        }
        picPaths.clear();
        picPaths.addAll(dataList);

        titleText.setText((currentIndex + 1) + "/" + picPaths.size());
        // Makes each photo fill its page layout.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        // Load the list data, dynamic add controls to the View Pager
        View v = null;
        RelativeLayout layout = null;
        PhotoPreviewView photoView = null;
        // Every page is inflated and starts loading up front, not on demand, so pageViews matches
        // picPaths index for index.
        for (int i = 0; i < picPaths.size(); i++) {
            v = LayoutInflater.from(this).inflate(R.layout.activity_detail_picture_item, null);
            layout = (RelativeLayout) v.findViewById(R.id.layout_pic_detail);

            photoView = new PhotoPreviewView(this);
            if(isNetworkPic) {
                photoView.loadImage(picPaths.get(i));
            } else {
                photoView.loadImageWithPrefix(picPaths.get(i), barId);
            }
            // A tap closes the viewer, and a long press offers to save.
            photoView.setOnPhotoTabListener(new PhotoTapListener(this));
            photoView.setOnLongClickListener(new PhotoLongClickListener(this));

            layout.addView(photoView, params);

            pageViews.add(v);
        }

        viewPager.setAdapter(pagerAdapter);

        // Registered before initIndicators so that its setCurrentPage call reaches onPageSelected.
        viewPager.setOnPageChangeListener(this);

        initIndicators();

        backBtn.setOnClickListener(new BackClickListener(this));
        deleteBtn.setOnClickListener(new DeleteClickListener(this));
    }

    /**
     * Rebuilds the dot row from scratch for the current picPaths, so it can run again after a
     * deletion. Each dot carries its index as a tag, which onClick reads back. currentIndex must
     * lie within 0..size-1, because indicators[currentIndex] is disabled at the end.
     */
    final void initIndicators() {
        LinearLayout group = (LinearLayout) findViewById(R.id.ll);
        group.removeAllViews();
        indicators = new ImageView[picPaths.size()];
        int margin = CommonUtils.dpToPx(this, 5.0F);
        CommonUtils.dpToPx(this, 3.0F);
        for (int i = 0; i < picPaths.size(); i++) {
            indicators[i] = new ImageView(this);

            indicators[i].setLayoutParams(new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            indicators[i].setImageResource(R.drawable.point_selector);
            // Horizontal spacing of 5 dp on each side, converted to pixels.
            indicators[i].setPadding(margin, 0, margin, 0);
            indicators[i].setEnabled(true);

            indicators[i].setOnClickListener(this);
            indicators[i].setTag(i);
            group.addView(indicators[i]);
        }
        // With a single picture the row stays hidden. Otherwise it is hidden now and faded in 200
        // ms later by IndicatorShowRunnable.
        if (picPaths.size() == 1) {
            group.setVisibility(View.GONE);
        } else {
            group.setVisibility(View.GONE);
            handler.postDelayed(new IndicatorShowRunnable(this, group), 200);
        }

        indicators[currentIndex].setEnabled(false);
        setCurrentPage(currentIndex);
    }

    /**
     * Delete Dialog "deleteConfirm"
     */
    final void showDeleteDialog(){
        // Confirm goes to DeleteConfirmListener, which removes the current picture, and cancel
        // goes to DeleteCancelListener; both are given the dialog so they can dismiss it.
        final MessageDialog dialog = new MessageDialog(PictureDetailActivity.this);
        dialog.setTitle(getString(R.string.remind));
        dialog.setInfo(getString(R.string.delete_pic_confirm));
        dialog.setOkButton(getString(R.string.ok), new DeleteConfirmListener(this, dialog));
        dialog.setCancelButton(getString(R.string.cancel), new DeleteCancelListener(this, dialog));
    }

    /**
     * The data is sent to the return data after deletion
     */
    private void setDeleteResult() {
        // Only deletable viewers report a result. The paths are copied into a new list under
        // "DataList", the same key read at launch.
        if (isDeletable) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            ArrayList<String> list = new ArrayList<String>();
            list.addAll(picPaths);
            bundle.putStringArrayList("DataList", list);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
        }
    }

    /**
     * Shows the save image dialog box
     */
    public void showSaveDialog() {
        // The dialog is shown before its window gets the custom layout, and both buttons receive
        // the dialog so they can dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(PictureDetailActivity.this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.view_save_image);
        TextView tv_save = (TextView) window.findViewById(R.id.tv_save_image);
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        tv_save.setOnClickListener(new SaveImageListener(this, dialog));
        tv_cancel.setOnClickListener(new SaveCancelListener(this, dialog));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops the activity's reference to the last loaded bitmap before destruction.
        bitmap = null;
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        // A swipe enters here and goes through the same checks as an indicator tap.
        selectPage(index);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setDeleteResult();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the indicator dots carry an Integer tag, so other views clicked with this listener
        // are ignored.
        if(v.getTag() == null) return;
        int index = (Integer) v.getTag();
        // Moving the pager may already call selectPage through onPageSelected; the explicit call
        // then returns early because the index is already current.
        setCurrentPage(index);
        selectPage(index);
    }

}

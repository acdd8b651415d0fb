/*
 * Two-column area picker: the left list shows the provinces passed to setData, and the right list
 * shows the sub-areas of the selected province. setData replaces the province list and rebuilds
 * both adapters. When a different province is tapped, ProvinceItemSelectListener refills the
 * shared cities list in place. CityItemSelectListener reports the tapped sub-area to the
 * AreaSelectListener. The adapter field names are swapped relative to their lists: cityAdapter
 * backs the left list of provinces and provinceAdapter backs the right list of cities.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.dictionary.bean.BizBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AreaTabView extends LinearLayout implements ExpandTabContent {

    private ListView provinceList;
    private ListView cityList;
    /**
     * Backs the right-hand list over cities; it is package-visible so ProvinceItemSelectListener
     * can notify it after refilling.
     */
    AreaAdapter provinceAdapter;
    private AreaAdapter cityAdapter;
    private Context context;
    private int provinceIndex = 0;
    private int cityIndex = 0;

    List<BizBean> provinces = new ArrayList<BizBean>();
    /**
     * The right adapter holds this same instance, so it is cleared and refilled rather than
     * reassigned, and notifyDataSetChanged is enough to show new content.
     */
    List<BizBean> cities = new LinkedList<BizBean>();
    BizBean selectedCity;
    AreaSelectListener selectListener;
    /**
     * Province whose sub-areas currently fill the right list; CityItemSelectListener uses it to
     * name an entry called 全部.
     */
    int lastProvinceIndex = 0;

    private String showText = "全部网吧";

    public AreaTabView(Context context) {
        super(context);
        this.context = context;
        inflateViews(context);
    }

    private void inflateViews(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_region, this, true);
        this.provinceList = (ListView) findViewById(R.id.listView);
        this.cityList = (ListView) findViewById(R.id.listView2 );
    }

    private void setupLists() {
        // Left list: adapter over provinces, preselected at provinceIndex, with
        // ProvinceItemSelectListener handling taps.
        this.cityAdapter = new AreaAdapter(this.context,
                this.provinces, R.drawable.choose_item_selected,
                R.drawable.choose_eara_item_selector);
        this.cityAdapter.setTextSize(14.0F);
        this.cityAdapter.setSelectedIndexSilently(this.provinceIndex);
        this.provinceList.setAdapter(this.cityAdapter);

        this.cityAdapter
                .setOnItemSelectListener(new ProvinceItemSelectListener(this));

        this.cities.clear();
        // With no provinces, an index past the end, or a province without sub-areas, the right
        // list stays empty.
        if ((provinceIndex < provinces.size()) && (provinces.get(provinceIndex).getSub() != null)) {
            this.cities.addAll(provinces.get(provinceIndex).getSub());
        }

        // Right list: adapter over the shared cities list, preselected at cityIndex, with
        // CityItemSelectListener handling taps.
        this.provinceAdapter = new AreaAdapter(this.context,
                this.cities, R.drawable.choose_item_right,
                R.drawable.choose_plate_item_selector);
        this.provinceAdapter.setTextSize(14.0F);
        this.provinceAdapter.setSelectedIndexSilently(this.cityIndex);
        this.cityList.setAdapter(this.provinceAdapter);

        this.provinceAdapter
                .setOnItemSelectListener(new CityItemSelectListener(this));
        // showText becomes the preselected sub-area's name when one exists; otherwise the previous
        // text stays.
        if (cityIndex < cities.size()) {
            this.showText = cities.get(cityIndex).getAreaName();
        }
        // String.replace removes every occurrence of the marker, so a name like "X不限" shows as
        // "X".
        if (showText.contains("不限")) {
            this.showText = showText.replace("不限", "");
        }
        // Lists only scroll to the preselected rows when there is more than one province.
        if (provinces.size() > 1) {
            syncSelection();
        }

    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    public void syncSelection() {
        this.provinceList.setSelection(provinceIndex);
        this.cityList.setSelection(cityIndex);
    }

    public List<BizBean> getData() {
        return provinces;
    }

    public String getShowText() {
        return this.showText;
    }

    /**
     * Stores the caller's list itself rather than a copy, then rebuilds both adapters over it.
     */
    public void setData(List<BizBean> data) {
        this.provinces = data;
        setupLists();
    }

    public void setOnSelectListener(AreaSelectListener listener) {
        this.selectListener = listener;
    }
}

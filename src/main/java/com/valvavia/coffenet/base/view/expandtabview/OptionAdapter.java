/*
 * List adapter for string options: it shows the text for each position and highlights the row
 * whose text equals the selected value with a shared drawable, while other rows get the normal
 * background resource. Text is looked up in the items list when it is set, and otherwise in the
 * values array. Each row carries its position as a tag and shares one OptionItemClickListener,
 * which selects the row, redraws and calls the OnOptionSelectListener.
 */
package com.valvavia.coffenet.base.view.expandtabview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;

import java.util.List;

public class OptionAdapter extends ArrayAdapter<String> {

    private Context context;
    private List<String> items;
    private String[] values;
    private float textSize;
    private View.OnClickListener clickListener;
    OnOptionSelectListener callback;

    /**
     * -1 means no row has been selected yet.
     */
    int selectedIndex = -1;
    private String selectedValue = "";
    private Drawable selectedBackground;
    private int normalBackgroundRes;

    public OptionAdapter(Context context, String[] values,
                         int selectedBackgroundRes, int normalBackgroundRes) {
        super(context, R.string.no_data, values);
        this.context = context;
        this.values = values;
        // Loaded once and given to every selected row, while the normal background is loaded fresh
        // for each row on every bind.
        selectedBackground = this.context.getResources().getDrawable(selectedBackgroundRes);
        this.normalBackgroundRes = normalBackgroundRes;
        initClickListener();
    }

    private void initClickListener() {
        clickListener = new OptionItemClickListener(this);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * A position at or past the end of both sources leaves the selection unchanged and skips the
     * redraw.
     */
    public void selectItem(int position) {
        if (items != null && position < items.size()) {
            selectedIndex = position;
            selectedValue = items.get(position);
            notifyDataSetChanged();
        } else if (values != null && position < values.length) {
            selectedIndex = position;
            selectedValue = values[position];
            notifyDataSetChanged();
        }
    }

    public void setOnItemSelectListener(OnOptionSelectListener listener) {
        this.callback = listener;
    }

    /**
     * Records the selection without a redraw, for use before the adapter is attached; an
     * out-of-range index is stored but the previous value is kept.
     */
    public void setSelectedIndexSilently(int position) {
        selectedIndex = position;
        if (items != null && position < items.size()) {
            selectedValue = items.get(position);
        } else if (values != null && position < values.length) {
            selectedValue = values[position];
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = null;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            view = (TextView) inflater.inflate(R.layout.choose_item, parent,
                    false);

        } else {
            view = (TextView) convertView;
        }
        view.setTag(position);

        // Stays empty when the position is past the end of the source being read.
        String area = "";
        if (items != null) {
            if (position < items.size()) {
                area = items.get(position);
            }
        } else if (values != null) {
            if (position < values.length) {
                area = values[position];
            }
        }

        // Any text containing the marker displays only the marker, e.g. "X不限" shows as "不限", but
        // the highlight below still compares the full text.
        if (area.contains("不限")) {
            view.setText("不限");
        } else {
            view.setText(area);
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.textSize);

        if ((selectedValue != null) && selectedValue.equals(area)) {

            view.setBackgroundDrawable(selectedBackground);
        } else {

            view.setBackgroundDrawable(context.getResources().getDrawable(normalBackgroundRes));
        }

        // Left padding of 20 pixels is set again on each bind because rows are recycled.
        view.setPadding(20, 0, 0, 0);

        view.setOnClickListener(clickListener);
        return view;
    }
}

// Stand-in for the jayfang DropDownMenu widget: a row of menu titles; tapping one opens its list of
// options below the row, and picking an option puts it in the title and tells the listener.
// Views are built in code; the drawables and colours come from the setters.
package com.jayfang.dropdownmenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DropDownMenu extends LinearLayout {

    /**
     * Told of a pick: item is the picked row's view, row the option's index in its list, col the
     * index of the menu it belongs to, position the option's position in the shown list.
     */
    public interface OnMenuSelectedListener {
        void onSelected(View item, int row, int col, int position);
    }

    private static final String TAG = "DropDownMenu";

    private int mMenuCount;
    private int mShowCount = 5;
    private boolean showCheck;
    private int mMenuTitleTextSize = 14;
    private int mMenuTitleTextColor = Color.DKGRAY;
    private int mMenuListTextSize = 14;
    private int mMenuListTextColor = Color.BLACK;
    private int mMenuBackColor = Color.WHITE;
    private int mMenuPressedBackColor = Color.WHITE;
    private int mMenuPressedTitleTextColor = Color.BLACK;
    private int mCheckIcon;
    private int mUpArrow;
    private int mDownArrow;
    private String[] defaultMenuTitle;
    private boolean showDivider = true;
    private int mMenuListBackColor = Color.WHITE;
    private int mArrowMarginTitle;
    private boolean isDebug;
    private OnMenuSelectedListener menuSelectedListener;
    private List<String[]> mMenuItems = new ArrayList<>();

    private final LinearLayout menuBar;
    private final ListView listView;
    private final OptionAdapter adapter = new OptionAdapter();
    private final List<TextView> titleViews = new ArrayList<>();
    private int[] selectedRows = new int[0];
    private int openColumn = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menuBar = new LinearLayout(context);
        menuBar.setOrientation(HORIZONTAL);
        addView(menuBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setVisibility(GONE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(view, position);
            }
        });
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setmMenuCount(int menuCount) {
        mMenuCount = menuCount;
        rebuild();
    }

    public void setmShowCount(int showCount) {
        mShowCount = showCount;
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
        adapter.notifyDataSetChanged();
    }

    public void setmMenuTitleTextSize(int size) {
        mMenuTitleTextSize = size;
        refreshTitles();
    }

    public void setmMenuTitleTextColor(int color) {
        mMenuTitleTextColor = color;
        refreshTitles();
    }

    public void setmMenuListTextSize(int size) {
        mMenuListTextSize = size;
        adapter.notifyDataSetChanged();
    }

    public void setmMenuListTextColor(int color) {
        mMenuListTextColor = color;
        adapter.notifyDataSetChanged();
    }

    public void setmMenuBackColor(int color) {
        mMenuBackColor = color;
        refreshTitles();
    }

    public void setmMenuPressedBackColor(int color) {
        mMenuPressedBackColor = color;
        refreshTitles();
    }

    public void setmMenuPressedTitleTextColor(int color) {
        mMenuPressedTitleTextColor = color;
        refreshTitles();
    }

    public void setmCheckIcon(int resId) {
        mCheckIcon = resId;
        adapter.notifyDataSetChanged();
    }

    public void setmUpArrow(int resId) {
        mUpArrow = resId;
        refreshTitles();
    }

    public void setmDownArrow(int resId) {
        mDownArrow = resId;
        refreshTitles();
    }

    public void setDefaultMenuTitle(String[] titles) {
        defaultMenuTitle = titles;
        rebuild();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        rebuild();
    }

    public void setmMenuListBackColor(int color) {
        mMenuListBackColor = color;
        listView.setBackgroundColor(color);
    }

    public void setmMenuListSelectorRes(int resId) {
        Drawable selector = drawable(resId);
        if (selector != null) {
            listView.setSelector(selector);
        }
    }

    public void setmArrowMarginTitle(int margin) {
        mArrowMarginTitle = margin;
        refreshTitles();
    }

    public void setMenuSelectedListener(OnMenuSelectedListener listener) {
        menuSelectedListener = listener;
    }

    public void setmMenuItems(List<String[]> menuItems) {
        mMenuItems = menuItems == null ? new ArrayList<String[]>() : menuItems;
        rebuild();
    }

    public void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    private int columnCount() {
        return mMenuCount > 0 ? mMenuCount : mMenuItems.size();
    }

    private void rebuild() {
        closeMenu();
        menuBar.removeAllViews();
        titleViews.clear();
        int count = columnCount();
        int[] rows = new int[count];
        System.arraycopy(selectedRows, 0, rows, 0, Math.min(selectedRows.length, count));
        selectedRows = rows;
        for (int i = 0; i < count; i++) {
            if (showDivider && i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(Color.LTGRAY);
                LayoutParams lp = new LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.topMargin = lp.bottomMargin = dp(10);
                menuBar.addView(divider, lp);
            }
            final int column = i;
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setText(titleOf(i));
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openColumn == column) {
                        closeMenu();
                    } else {
                        openMenu(column);
                    }
                }
            });
            menuBar.addView(title, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            titleViews.add(title);
        }
        refreshTitles();
    }

    private String titleOf(int column) {
        if (defaultMenuTitle != null && column < defaultMenuTitle.length) {
            return defaultMenuTitle[column];
        }
        String[] items = itemsOf(column);
        return items.length > 0 ? items[0] : "";
    }

    private String[] itemsOf(int column) {
        if (column >= 0 && column < mMenuItems.size() && mMenuItems.get(column) != null) {
            return mMenuItems.get(column);
        }
        return new String[0];
    }

    private void refreshTitles() {
        for (int i = 0; i < titleViews.size(); i++) {
            TextView title = titleViews.get(i);
            boolean open = i == openColumn;
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mMenuTitleTextSize);
            title.setTextColor(open ? mMenuPressedTitleTextColor : mMenuTitleTextColor);
            title.setBackgroundColor(open ? mMenuPressedBackColor : mMenuBackColor);
            title.setCompoundDrawablePadding(mArrowMarginTitle);
            title.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable(open ? mUpArrow : mDownArrow), null);
        }
    }

    private void openMenu(int column) {
        openColumn = column;
        adapter.setItems(itemsOf(column));
        int rows = Math.min(adapter.getCount(), mShowCount > 0 ? mShowCount : adapter.getCount());
        ViewGroup.LayoutParams lp = listView.getLayoutParams();
        lp.height = adapter.getCount() > rows ? rows * dp(44) : ViewGroup.LayoutParams.WRAP_CONTENT;
        listView.setLayoutParams(lp);
        listView.setVisibility(VISIBLE);
        refreshTitles();
    }

    private void closeMenu() {
        openColumn = -1;
        listView.setVisibility(GONE);
        refreshTitles();
    }

    private void pick(View item, int position) {
        int column = openColumn;
        if (column < 0) {
            return;
        }
        String[] items = itemsOf(column);
        if (position >= 0 && position < items.length) {
            selectedRows[column] = position;
            titleViews.get(column).setText(items[position]);
        }
        if (isDebug) {
            Log.d(TAG, "select " + column + " column and " + position + " row");
        }
        closeMenu();
        if (menuSelectedListener != null) {
            menuSelectedListener.onSelected(item, position, column, position);
        }
    }

    private Drawable drawable(int resId) {
        if (resId == 0) {
            return null;
        }
        try {
            return getContext().getResources().getDrawable(resId);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class OptionAdapter extends BaseAdapter {
        private String[] items = new String[0];

        void setItems(String[] items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            row.setMinHeight(dp(44));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(16), 0, dp(16), 0);
            row.setText(items[position]);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, mMenuListTextSize);
            row.setTextColor(mMenuListTextColor);
            row.setBackgroundColor(mMenuListBackColor);
            boolean checked = showCheck && openColumn >= 0 && openColumn < selectedRows.length
                    && selectedRows[openColumn] == position;
            row.setCompoundDrawablesWithIntrinsicBounds(null, null, checked ? drawable(mCheckIcon) : null, null);
            return row;
        }
    }
}

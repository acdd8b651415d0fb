/*
 * Lists version entries, each row showing a version string and its description through a recycled
 * VersionViewHolder. updateVersions swaps in the given list on page 0, appends on later pages, and
 * ignores a null page.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.mode.VersionInfoBean;

import java.util.List;

public class VersionAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<VersionInfoBean> versions;

    public VersionAdapter(Context context, List<VersionInfoBean> beanList) {
        inflater = LayoutInflater.from(context);
        this.versions = beanList;
    }

    /**
     * On page 0 the adapter takes the caller's list object itself, so later pages are appended
     * into that same list.
     */
    public void updateVersions(int page, List<VersionInfoBean> beans) {
        if (beans != null) {
            if (page == 0) {
                this.versions = beans;
            } else {
                this.versions.addAll(beans);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return versions == null ? 0 : versions.size();
    }

    @Override
    public Object getItem(int position) {
        return versions == null ? null : versions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VersionViewHolder holder;
        // Views are looked up only when a row is inflated; the holder is kept in the tag for
        // reuse.
        if (convertView == null) {
            holder = new VersionViewHolder(this);
            convertView = inflater.inflate(R.layout.view_version_item, null);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_version_name);
            holder.descText = (TextView) convertView.findViewById(R.id.tv_version_desc);
            convertView.setTag(holder);
        } else {
            holder = (VersionViewHolder) convertView.getTag();
        }
        // Both texts are set on every call so a reused row never shows another entry's text.
        holder.nameText.setText(versions.get(position).getVer());
        holder.descText.setText(versions.get(position).getDes());
        return convertView;
    }
}

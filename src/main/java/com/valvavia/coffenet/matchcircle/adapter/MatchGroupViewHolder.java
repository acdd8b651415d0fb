/*
 * Holds the icon, name, description and joined-indicator views of one group row.
 */
package com.valvavia.coffenet.matchcircle.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;

class MatchGroupViewHolder {
    MImageView icon;

    TextView nameView;

    TextView desView;

    ImageView joinedIcon;
}

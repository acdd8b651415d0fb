/*
 * Holds the views of one ranking row: the rank badge, text fields, movement arrow and divider.
 */
package com.valvavia.coffenet.base.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.base.widget.CircleTextImageView;

class MatchRankViewHolder {

    final MatchRankAdapter adapter;

    MatchRankViewHolder(MatchRankAdapter adapter) {
        this.adapter = adapter;
    }

    CircleTextImageView rankNumber;
    TextView nickname;
    TextView serverName;
    TextView killNumber;
    TextView netbar;
    TextView prize;
    ImageView upDownIcon;
    TextView line;

}

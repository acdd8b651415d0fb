/*
 * Holds the views of one finished-match row. MatchListAdapter.getView stores it as the row view's
 * tag and reads it back to refill recycled rows without looking the views up again.
 */
package com.valvavia.coffenet.base.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.base.widget.RotateTextView;

class MatchViewHolder {
    TextView       statusView;
    RotateTextView prizeView;
    MImageView     imageView;
    RelativeLayout prizeLayout;

    final MatchListAdapter adapter;

    MatchViewHolder(MatchListAdapter adapter) {
        this.adapter = adapter;
    }
}

/*
 * Caches the rank circle, name, server, score, net bar, prize labels and arrow image of one
 * leaderboard row for RankAdapter.
 */
package com.valvavia.coffenet.base.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valvavia.coffenet.base.widget.CircleTextImageView;

class RankHolder {
	final RankAdapter adapter;

	RankHolder(RankAdapter adapter) {
		this.adapter = adapter;
	}

	CircleTextImageView rankNumberView;
	TextView nicknameText;
	TextView serverNameText;
	TextView killNumberText;
	TextView barText;
	TextView prizeText;
	ImageView upDownImage;
}

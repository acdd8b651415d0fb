/*
 * Row view for one nearby player, inflated from view_manito_item in the constructor. setData fills
 * four lines of text: role name, server name, rank label, and a "bar | distance" line. It only
 * binds when the player has both content and distance. Otherwise the views keep the text they
 * already held, which on a recycled row belongs to the previous player.
 */
package com.valvavia.coffenet.manito.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.manito.modle.Manito;
import com.valvavia.coffenet.manito.modle.ManitoContent;
import com.valvavia.coffenet.manito.modle.ManitoDistance;

import java.text.DecimalFormat;

public class ManitoItemView extends RelativeLayout {
    private TextView nickNameView;
    private TextView serverNameView;
    private TextView levelView;
    private TextView coffeeNameView;
    private Manito manito;

    public ManitoItemView(Context cxt) {
        super(cxt);
        initViews();
    }


    // 1-青铜 2-白银 3-黄金 4-铂金 5-钻石 6-大师 7-王者
    private String rankName(int rank) {
        // The default for any value outside 0 to 7, negatives included, which gives the same label
        // as case 0.
        String rankName = "无段位";
        switch (rank) {
            case 0:
                rankName = "无段位";
                break;
            case 1:
                rankName = "青铜";
                break;
            case 2:
                rankName = "白银";
                break;
            case 3:
                rankName = "黄金";
                break;
            case 4:
                rankName = "铂金";
                break;
            case 5:
                rankName="钻石";
                break;
            case 6:
                rankName = "大师";
                break;
            case 7:
                rankName = "王者";
                break;
        }
        return rankName;
    }

    /**
     * A name longer than six characters keeps its first five plus an ellipsis, so a
     * seven-character name becomes five characters and "...", while a six-character name is shown
     * whole.
     */
    private String formatBarName(ManitoContent content) {
        String barName = "";
        if (content != null && !TextUtils.isEmpty(content.getBarName())) {
            barName = content.getBarName();
            if (barName.length() > 6) {
                barName = barName.substring(0, 5) + "...";
            }

        }
        return barName;
    }

    private String formatDistance(ManitoDistance dis) {
        // Used only when no distance object is given. bindManito never gets here, because it
        // already requires a distance.
        String distance = "0km";
        if (dis != null) {
            DecimalFormat df = new DecimalFormat("0.0");
            distance = df.format(dis.getValue()) + dis.getUnit();
        }
        return distance;
    }


    private void initViews() {
        // Inflates straight into this layout, so the four text views are found in this view's own
        // tree.
        LayoutInflater.from(getContext()).inflate(R.layout.view_manito_item, this);
        nickNameView = (TextView) this.findViewById(R.id.manito_nick_name);
        serverNameView = (TextView) this.findViewById(R.id.manito_server_name);
        levelView = (TextView) this.findViewById(R.id.manito_level);
        coffeeNameView = (TextView) this.findViewById(R.id.manito_coffenet_name);
    }

    private void bindManito(Manito manito) {
        // If any part of the data is missing, the whole bind is skipped.
        if (manito != null && manito.getContent() != null && manito.getDistance() != null) {
            nickNameView.setText(manito.getContent().getRname() == null ? "" : manito.getContent().getRname());
            serverNameView.setText(manito.getContent().getSvrName() == null ? "" : manito.getContent().getSvrName());
            levelView.setText(rankName(manito.getContent().getRank()));
            // For example, bar abcdefg at value 1.26 and unit km gives "abcde... | 1.3km".
            coffeeNameView.setText(String.format("%s | %s", formatBarName(manito.getContent()), formatDistance(manito.getDistance())));
        }
    }

    public void setData(Manito manito){
        this.manito = manito;
        bindManito(manito);
    }




}

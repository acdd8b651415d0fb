/*
 * A compound view that shows kill, death and assist counts, each with an icon, inflated from one
 * layout into this vertical LinearLayout. Both constructors call initView. The setters depend on
 * the views it looks up, so it must run before them. setColor tints all three numbers and switches
 * the icon set when the color matches one of three resource colors.
 */
package com.valvavia.coffenet.gamedata;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvavia.coffenet.R;

public class KillAndDeadAndAssistsView extends LinearLayout {

    private TextView killView;
    private TextView deadView;
    private TextView assistsView;

    private ImageView killIcon;
    private ImageView deadIcon;
    private ImageView assistsIcon;

	private LayoutInflater inflater;

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        inflater=LayoutInflater.from(getContext());
        // Inflating with this view as root attaches the layout to it, so the following lookups
        // search the attached children.
        View view=inflater.inflate(R.layout.view_kill_dead_assists,this);
        killView = (TextView) view.findViewById(R.id.tv_kill);
        deadView = (TextView) view.findViewById(R.id.tv_dead);
        assistsView = (TextView) view.findViewById(R.id.tv_assists);
        killIcon = (ImageView) view.findViewById(R.id.iv_kill);
        deadIcon = (ImageView) view.findViewById(R.id.iv_dead);
        assistsIcon = (ImageView) view.findViewById(R.id.iv_assists);
    }


    public KillAndDeadAndAssistsView(Context context) {
        super(context);
        initView();
    }

    public KillAndDeadAndAssistsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    /**
     * Values below 10, negatives included, get two trailing spaces so that single digits take up
     * roughly the width of two. For example, 7 becomes "7  " and 12 stays "12".
     */
    public void setAssists(int assists) {
        if(assists < 10){
            assistsView.setText(assists+"  ");
        }else{
            assistsView.setText(assists+"");
        }
    }


    public void setDead(int dead) {
        if(dead < 10){
            deadView.setText(dead+"  ");
        }else{
            deadView.setText(dead+"");
        }
    }


    public void setKill(int kill) {
        if(kill < 10){
            killView.setText(kill+"  ");
        }else{
            killView.setText(kill+"");
        }
    }



    /**
     * The icons change only on an exact match with the green, deep red or gray resource color. Any
     * other color changes the text color and keeps the current icons.
     */
    public void setColor(int color) {
        killView.setTextColor(color);
        deadView.setTextColor(color);
        assistsView.setTextColor(color);
        if (color==getResources().getColor(R.color.green_game)) {
            killIcon.setImageResource(R.drawable.icon_kill_green);
            deadIcon.setImageResource(R.drawable.icon_dead_green);
            assistsIcon.setImageResource(R.drawable.icon_assists_green);
		}else if(color==getResources().getColor(R.color.red_deep)) {
			killIcon.setImageResource(R.drawable.icon_kill_red);
			deadIcon.setImageResource(R.drawable.icon_dead_red);
			assistsIcon.setImageResource(R.drawable.icon_assists_red);
		}else if (color==getResources().getColor(R.color.gray_bg2)) {
			killIcon.setImageResource(R.drawable.icon_kill_gray);
			deadIcon.setImageResource(R.drawable.icon_dead_gray);
			assistsIcon.setImageResource(R.drawable.icon_assists_gray);
		}
    }

}

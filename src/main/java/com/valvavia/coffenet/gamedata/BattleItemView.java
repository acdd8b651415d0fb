/*
 * Shows one battle as a tappable row. The constructor inflates the layout and caches its child
 * views. setData stores the BattleDetail and fills the MVP marker, mode text, kill/death/assist
 * counts, hero icon and up to seven equipment icons, building each image URL with
 * CommonUtils.buildLolIconUrl. A tap opens GameRoleDetailActivity for the stored detail's name and
 * the host activity's server name, so setData must run before any click.
 */
package com.valvavia.coffenet.gamedata;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvavia.coffenet.R;
import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.widget.MImageView;
import com.valvavia.coffenet.user.bean.GameRoleBean;

public class BattleItemView extends LinearLayout implements View.OnClickListener {

	private LayoutInflater inflater;
	private KillAndDeadAndAssistsView killAndDeadView;
	private MImageView heroIcon;
	private TextView modeText;
	private MImageView[] equipIcons;
	private View mvpView;
	private BattleDetail battleDetail;

	public BattleItemView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		setOrientation(VERTICAL);
		inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.view_battle_item, this);
		killAndDeadView = (KillAndDeadAndAssistsView) findViewById(R.id.view_kill);
		killAndDeadView.setColor(getResources().getColor(R.color.text_gray_match_light));
		heroIcon = (MImageView) findViewById(R.id.iv_role_icon);
		modeText = (TextView) findViewById(R.id.tv_mode);
		mvpView = findViewById(R.id.tv_mvp);
		// Seven slots, one per equipment view in the layout; this size is also the cap applied in
		// bindDetail.
		equipIcons = new MImageView[7];
		equipIcons[0] = (MImageView) findViewById(R.id.iv_equip1);
		equipIcons[1] = (MImageView) findViewById(R.id.iv_equip2);
		equipIcons[2] = (MImageView) findViewById(R.id.iv_equip3);
		equipIcons[3] = (MImageView) findViewById(R.id.iv_equip4);
		equipIcons[4] = (MImageView) findViewById(R.id.iv_equip5);
		equipIcons[5] = (MImageView) findViewById(R.id.iv_equip6);
		equipIcons[6] = (MImageView) findViewById(R.id.iv_equip7);
		setOnClickListener(this);
	}

	private void bindDetail(BattleDetail detail) {
		if (detail != null) {
			// Only the value 1 shows the marker; any other value uses INVISIBLE, which keeps the
			// row's layout space unchanged.
			if (detail.getIsMvp() == 1) {
				mvpView.setVisibility(VISIBLE);
			} else {
				mvpView.setVisibility(INVISIBLE);
			}
			modeText.setText(detail.getPname());
			killAndDeadView.setKill(detail.getKilled());
			killAndDeadView.setDead(detail.getDeaths());
			killAndDeadView.setAssists(detail.getAssists());
			heroIcon.setImageUrl(
					CommonUtils.buildLolIconUrl(detail.getChampEng(), "champions")
			);

			// Items arrive as one comma-separated string of icon names; when it is null or empty,
			// no equipment icon is touched.
			String items = detail.getItems();
			if (!TextUtils.isEmpty(items)) {
				String[] itemsResId = items.split(",");
				if (itemsResId != null) {
					// Caps the count at the seven views, so "a,b,c,d,e,f,g,h" gives size 7 and "h"
					// is ignored. With "a,b" only the first two icons get URLs and the rest are
					// left as they were.
					int size = itemsResId.length > 7 ? 7 : itemsResId.length;
					for (int i=0; i<size; i++) {
						if (i < size) {
							equipIcons[i].setImageUrl(
									CommonUtils.buildLolIconUrl(itemsResId[i], "items")
							);
						} else {
							equipIcons[i].setVisibility(View.INVISIBLE);
						}
					}
					for (int i = 0; i < size; i++) {
						equipIcons[i].setImageUrl(
								CommonUtils.buildLolIconUrl(itemsResId[i], "items")
						);
					}
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The cast requires this view to be created with a BattleDetailActivity as its context.
		// When the server name is empty, the tap does nothing.
		String serverName = ((BattleDetailActivity) getContext()).getServerName();
		if (!TextUtils.isEmpty(serverName)) {
			GameRoleBean bean = new GameRoleBean();
			bean.setSvrName(serverName);
			// The role to open is named by getPname, the same value shown in modeText.
			bean.setName(battleDetail.getPname());
			getContext()
					.startActivity(new Intent(getContext(), GameRoleDetailActivity.class)
							.putExtra("GameRoleBean", bean));
		}
	}

	/**
	 * Keeps the detail for onClick as well as binding it now.
	 */
	public void setData(BattleDetail battleDetail) {
		this.battleDetail = battleDetail;
		bindDetail(this.battleDetail);
	}

}

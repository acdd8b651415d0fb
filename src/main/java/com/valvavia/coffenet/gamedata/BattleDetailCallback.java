/*
 * Handles the reply to a battle-detail request for BattleDetailActivity. It closes the loading
 * dialog and parses the body. On status 200 it moves the activity's roleName to the front of each
 * team list, sums each team's kills, deaths and assists into totals on the list, and passes the
 * list to showDetail. On an error or any other status, it only closes the dialog.
 */
package com.valvavia.coffenet.gamedata;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.mode.BaseResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

class BattleDetailCallback extends StringCallback {

	/**
	 * Supplies the roleName used for reordering and receives the finished list through showDetail.
	 */
	final BattleDetailActivity detailActivity;
	BattleDetailCallback(BattleDetailActivity activity) {
		detailActivity = activity;
	}
	
	@Override
	public void onError(Call call, Exception e, int id) {
		CommonUtils.dismissDialog();
	}

	@Override
	public void onResponse(String json, int id) {
		CommonUtils.dismissDialog();
		BaseResponse response = BaseResponse.parse(json);
		if (response.getStatus() == 200) {
			Map<String, Object> map = new HashMap<String, Object>();
			BattleDetailList battleDetailList = response.parseData(BattleDetailList.class);
			// Nothing is shown when the data does not parse or has no win list.
			if (battleDetailList != null && battleDetailList.getWin() != null) {
				List<BattleDetail> battleDetails = new ArrayList<BattleDetail>();
				List<BattleDetail> battlefails = new ArrayList<BattleDetail>();
				int k1 = 0;
				int k2 = 0;
				int k3 = 0;
				for (int i = 0; i < battleDetailList.getWin().size(); ++i) {
					BattleDetail battleDetail = battleDetailList.getWin().get(i);
					// the current role is moved to the top of the list
					if (detailActivity.roleName != null && detailActivity.roleName.equals(battleDetail.getPname())) {
						// The moves do not disturb the loop. remove(i) followed by add(0) shifts
						// only the entries before i one place right. For example, [a,b,c] with b
						// matching at i=1 becomes [b,a,c], and the loop continues with c, so no
						// entry is skipped or counted twice.
						battleDetailList.getWin().remove(i);
						battleDetailList.getWin().add(0, battleDetail);
					}
					// battleDetail still refers to the moved entry, so each player adds to the
					// sums exactly once.
					k1 += battleDetail.getKilled();
					k2 += battleDetail.getDeaths();
					k3 += battleDetail.getAssists();
				}
				int k4 = 0;
				int k5 =0;
				int k6 = 0;
				for (int i = 0; i < battleDetailList.getLose().size(); ++i) {
					BattleDetail battleDetail = battleDetailList.getLose().get(i);
					if (detailActivity.roleName != null && detailActivity.roleName.equals(battleDetail.getPname())) {
						battleDetailList.getLose().remove(i);
						battleDetailList.getLose().add(0, battleDetail);
					}
					k4 += battleDetail.getKilled();
					k5 += battleDetail.getDeaths();
					k6 += battleDetail.getAssists();
				}
				
				// The totals are stored on the list itself so that showDetail receives them
				// together with the players.
				battleDetailList.setAllKillsWin(k1);
				
					
				battleDetailList.setAllDethsWin(k2);
				battleDetailList.setAllAssWin(k3);

				battleDetailList.setAllKillsFail(k4);
				battleDetailList.setAllDethsFail(k5);
				battleDetailList.setAllAssFail(k6);
				detailActivity.showDetail(battleDetailList);
			}
		}
	}
}

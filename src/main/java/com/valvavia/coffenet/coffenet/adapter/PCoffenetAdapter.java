/*
 * List adapter that shows each item as a coffenet row view. Each new row gets the fixed game and
 * server ids, and every bind also passes the current game role. Items must be PCoffenetBean
 * instances, or the cast in getView fails.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valvavia.coffenet.base.adapter.BaseListAdapter;
import com.valvavia.coffenet.coffenet.apply.CoffenetItemView;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;
import com.valvavia.coffenet.user.bean.GameRoleBean;

/**P端咖啡网
 */
public class PCoffenetAdapter<T> extends BaseListAdapter<T> {
    String gameId;
    String serverId;
    GameRoleBean gameRole;

    public PCoffenetAdapter(Context context, String gameId, String serverId) {
        super(context);
        this.gameId = gameId;
        this.serverId = serverId;
    }

    /**
     * Rows bind with a null role until this is called; refreshing the list makes the visible rows
     * rebind with the new role.
     */
    public void setGameRole(GameRoleBean gameRole) {
        this.gameRole = gameRole;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps the ids it was built with; only the bound item and role change per
        // position.
        if (convertView == null) {
            convertView = new CoffenetItemView(context, gameId, serverId);
        }
        ((CoffenetItemView) convertView).bind((PCoffenetBean) getItem(position), gameRole);
        return convertView;
    }
}

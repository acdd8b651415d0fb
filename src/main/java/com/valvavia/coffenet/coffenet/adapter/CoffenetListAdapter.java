/*
 * Binds items from the generic list into CoffenetItemView rows and hands each row the shared game
 * role. The game and server ids reach a row only when that row is created, while the role is
 * passed on every bind, so setRole refreshes all visible rows.
 */
package com.valvavia.coffenet.coffenet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valvavia.coffenet.base.adapter.GenericListAdapter;
import com.valvavia.coffenet.coffenet.bean.PCoffenetBean;
import com.valvavia.coffenet.coffenet.item.CoffenetItemView;
import com.valvavia.coffenet.user.bean.GameRoleBean;

public class CoffenetListAdapter<T> extends GenericListAdapter<T> {

    public CoffenetListAdapter(Context context, String gameId, String serverId) {
        super(context);
        this.gameId = gameId;
        this.serverId = serverId;
    }

    String gameId;
    String serverId;
    /**
     * Null until setRole is called. It is passed as is to each row's setData.
     */
    GameRoleBean role;

    public void setRole(GameRoleBean role) {
        this.role = role;
        notifyDataSetChanged();
    }

    /**
     * Each item is cast to PCoffenetBean, so whatever T is declared as, the stored items must be
     * of that class at runtime.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        System.err.println(position);
        View view;
        if (convertView == null) {
            // The ids are fixed per created view, and recycled views keep the ids given at their
            // creation.
            view = new CoffenetItemView(context, gameId, serverId);
        } else {
            view = convertView;
        }
        ((CoffenetItemView) view).setData((PCoffenetBean) this.getItem(position), role);
        return view;
    }

}

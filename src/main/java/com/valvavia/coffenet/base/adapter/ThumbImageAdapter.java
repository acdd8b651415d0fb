/*
 * Shows each item as a 30 dp square thumbnail, stretched with FIT_XY and built in code instead of
 * from a layout. Items are cast to String and used as image URLs, so the item type must be String
 * or getView throws ClassCastException; a recycled view is reused directly as the image view.
 */
package com.valvavia.coffenet.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.valvavia.coffenet.base.help.CommonUtils;
import com.valvavia.coffenet.base.widget.MImageView;

public class ThumbImageAdapter<T> extends BaseListAdapter<T>{
	
	public ThumbImageAdapter(Context context) {
		super(context);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MImageView image;
		if(convertView == null){
			image = new MImageView(context);
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.MATCH_PARENT);
			params.height = CommonUtils.dpToPx(context, 30);
			params.width = CommonUtils.dpToPx(context, 30);
			image.setLayoutParams(params);
		}else{
			image = (MImageView)convertView;
		}
		image.setImageUrl((String)getItem(position));
		return image;
	}

}

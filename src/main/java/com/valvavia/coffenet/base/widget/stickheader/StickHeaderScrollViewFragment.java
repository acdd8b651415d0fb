/*
 * Fixes ScrollFragment's type parameter to ScrollView and adds no members.
 */
package com.valvavia.coffenet.base.widget.stickheader;

import android.widget.ScrollView;

public abstract class StickHeaderScrollViewFragment extends
		ScrollFragment<ScrollView> {

}

/*
 * Fixes ScrollFragment's type parameter to ListView and adds no members.
 */
package com.valvavia.coffenet.base.widget.stickheader;

import android.widget.ListView;

public abstract class StickHeaderListFragment extends
		ScrollFragment<ListView> {

}

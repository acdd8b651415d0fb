/*
 * Marker view interface that adds no methods to BaseMvpView.
 */
package com.valvavia.coffenet.coffenet.item;

import com.valvavia.coffenet.base.view.BaseMvpView;

public interface CoffenetBaseView extends BaseMvpView {
}

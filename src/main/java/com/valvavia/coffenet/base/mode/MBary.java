package com.valvavia.coffenet.base.mode;

import com.valvavia.coffenet.coffenet.bean.CoffenetBean;

/**
 * Data of the bar-detail and bar-follow replies: a bar, as CoffenetBean holds it.
 */
public class MBary extends CoffenetBean {
}

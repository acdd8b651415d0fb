// Stand-in for the same MaterialDesignLibrary message dialog as com.gc.materialdesign.b.a, under
// the second name a decompiler gave it (coffenet/item/CoffenetItemView).
package com.gc.materialdesign.b;

import android.content.Context;

public class a_2 extends a {

    public a_2(Context context, String title, String cancelText, String acceptText, String message) {
        super(context, title, cancelText, acceptText, message);
    }
}

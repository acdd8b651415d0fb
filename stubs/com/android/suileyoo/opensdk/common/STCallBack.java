// Stand-in for the suileyoo open SDK's STCallBack: told the result code and JSON text of an SDK call.
package com.android.suileyoo.opensdk.common;

public interface STCallBack {
    void onFinished(int resultCode, String jsonInfo);
}

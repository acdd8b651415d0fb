// Stand-in for the QQ connect SDK's IUiListener: the answer to a QQ sign-in or API call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}

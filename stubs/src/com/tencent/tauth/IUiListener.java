// Stand-in for the Tencent open SDK (com.tencent.tauth): callbacks of a QQ login/share.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object o);

    void onError(UiError uiError);

    void onCancel();
}

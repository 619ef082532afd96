// Stand-in for the Tencent open SDK (com.tencent.tauth): an error reported to IUiListener.
package com.tencent.tauth;

public class UiError {
}

/*
 * Stand-in for the QQ open SDK: why a share failed.
 */
package com.tencent.tauth;

public class UiError {
    public int errorCode;
}

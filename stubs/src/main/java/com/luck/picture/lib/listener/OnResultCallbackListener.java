/*
 * Stand-in for PictureSelector 2.x's result listener (com.luck.picture.lib.listener).
 */
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}

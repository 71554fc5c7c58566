/*
 * Callback for a language choice that carries the chosen position and an untyped tag.
 */
package com.welberix.minglou_wisdom_cloud.widget;

/**
 * 语言选择的接口
 */
public interface OnLanguageSelectListener {
    void onClick(int position, Object tag);
}

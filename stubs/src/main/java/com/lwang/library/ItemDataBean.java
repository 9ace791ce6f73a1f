/*
 * Stand-in for the LuckyPanelView library's prize item (com.lwang.library), which no registry
 * serves: a prize's title and the address of its picture.
 */
package com.lwang.library;

public class ItemDataBean {
    final String title;
    final String imageUrl;

    public ItemDataBean(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }
}

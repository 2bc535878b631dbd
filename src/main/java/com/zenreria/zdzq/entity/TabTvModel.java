/*
 * Holds a tab title and whether that tab is the clicked one.
 */
package com.zenreria.zdzq.entity;

public class TabTvModel {
    public String title;
    public boolean isClick;
}

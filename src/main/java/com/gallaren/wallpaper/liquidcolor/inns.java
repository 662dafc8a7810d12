/*
 * Holds a careful value in legend and a long in webs.
 */
package com.gallaren.wallpaper.liquidcolor;

public class inns {
    public careful legend;
    public long webs;
}

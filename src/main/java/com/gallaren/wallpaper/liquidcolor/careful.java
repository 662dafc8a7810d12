/*
 * Holds the values Gson parses from the "retriever" JSON preference. buddy reads plot, shelby,
 * braille, wales31 and wales32, and any missing field stays null or zero.
 */
package com.gallaren.wallpaper.liquidcolor;

public class careful {

    public String organizing;
    public long manavendra;
    public String wales12;
    public String wales11;
    public String paranoid;
    public long reels;
    public String wales31;
    public long plot;
    public String wales22;
    public long slideshow;
    public String wales41;
    public String wales42;
    public long roswell;
    public String wales32;
    public String braille;
    public String shelby;
    public String wales21;

}

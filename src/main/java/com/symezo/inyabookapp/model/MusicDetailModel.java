package com.symezo.inyabookapp.model;

/**
 * An album with its share link and whether the member has it in the wish list.
 */
public class MusicDetailModel {
    /**
     * Lowercase album and weburl are the reply's own keys; Gson matches names case by case.
     */
    public MusicResultModel album;
    public String weburl;
    public boolean IsFavorite;

    public MusicResultModel getAlbum() {
        return album;
    }

    public String getWeburl() {
        return weburl;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }
}

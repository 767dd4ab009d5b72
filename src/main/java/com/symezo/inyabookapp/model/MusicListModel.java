package com.symezo.inyabookapp.model;

import java.util.ArrayList;

/**
 * One page of albums.
 */
public class MusicListModel {
    /**
     * Null when the reply has no Results key; check before reading its size.
     */
    public ArrayList<MusicResultModel> Results;

    public ArrayList<MusicResultModel> getResults() {
        return Results;
    }
}

package com.symezo.inyabookapp.model;

import java.util.ArrayList;

/**
 * One page of the member's wish list.
 */
public class FavoriteListModel {
    /**
     * Null when the reply lacks Results; an empty JSON array gives an empty list.
     */
    public ArrayList<FavoriteResultModel> Results;

    public ArrayList<FavoriteResultModel> getResults() {
        return Results;
    }
}

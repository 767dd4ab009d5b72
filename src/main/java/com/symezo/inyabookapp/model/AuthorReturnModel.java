/*
 * Gson fills Results from the reply's Results key; a reply without that key leaves it null.
 */
package com.symezo.inyabookapp.model;

import java.util.ArrayList;

/**
 * One page of authors.
 */
public class AuthorReturnModel {
    public ArrayList<AuthorModel> Results;

    public ArrayList<AuthorModel> getResults() {
        return Results;
    }
}

/*
 * Carries one page of book results, with total count, total pages and previous and next link
 * strings, each in a public field with a plain getter and setter. Nothing here checks that
 * TotalCount or TotalPages agree with the size of Results.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;
import java.util.ArrayList;

public class BookRequestModel implements Serializable, Pageable {
    public int TotalCount;
    public int TotalPages;
    public String prevLink;
    public String nextLink;
    /**
     * Null until set. getResults returns this same list object, so changes made through it show up
     * in the model.
     */
    public ArrayList<BookResultModel> Results;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int totalPages) {
        TotalPages = totalPages;
    }

    public String getPrevLink() {
        return prevLink;
    }

    public void setPrevLink(String prevLink) {
        this.prevLink = prevLink;
    }

    public String getNextLink() {
        return nextLink;
    }

    public void setNextLink(String nextLink) {
        this.nextLink = nextLink;
    }

    public ArrayList<BookResultModel> getResults() {
        return Results;
    }

    public void setResults(ArrayList<BookResultModel> results) {
        Results = results;
    }
}

/*
 * Carries one page of category results, with total count, total pages and previous and next link
 * strings, each in a public field with a plain getter and setter. Nothing here checks that
 * TotalCount or TotalPages agree with the size of Results.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryRequestModel implements Pageable, Serializable {
    public int TotalCount;
    public int TotalPages;
    public String prevLink;
    public String nextLink;
    /**
     * Null until set. getResults returns this same list object, so edits made through it change
     * the model's contents.
     */
    public ArrayList<CategoryModel> Results;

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

    public ArrayList<CategoryModel> getResults() {
        return Results;
    }

    public void setResults(ArrayList<CategoryModel> results) {
        Results = results;
    }
}

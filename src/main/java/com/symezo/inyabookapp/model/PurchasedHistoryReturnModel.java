/*
 * Wraps one page of purchase history: the total result count, the page count, the previous and
 * next page links as strings, and the PurchaseHistoryListModel entries for this page. Unlike the
 * entries it carries, it implements neither Serializable nor Pageable.
 */
package com.symezo.inyabookapp.model;

import java.util.ArrayList;

public class PurchasedHistoryReturnModel {
    /**
     * Both counts start at 0 and the links and Results start at null until set. Nothing here
     * checks that TotalPages or the size of Results matches TotalCount.
     */
    private int TotalCount;
    private int TotalPages;
    private String prevLink;
    private String nextLink;
    private ArrayList<PurchaseHistoryListModel> Results;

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

    public ArrayList<PurchaseHistoryListModel> getResults() {
        return Results;
    }

    public void setResults(ArrayList<PurchaseHistoryListModel> results) {
        Results = results;
    }
}

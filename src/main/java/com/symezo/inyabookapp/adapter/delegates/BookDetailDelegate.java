package com.symezo.inyabookapp.adapter.delegates;

/**
 * Told when a book row is tapped, with the ids that open its detail.
 */
public interface BookDetailDelegate {
    /**
     * Passes the book's category together with its id.
     */
    void onClickDetail(int bookId, int categoryId);
}

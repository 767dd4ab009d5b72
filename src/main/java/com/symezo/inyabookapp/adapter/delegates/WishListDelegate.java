package com.symezo.inyabookapp.adapter.delegates;

/**
 * Asked to reload the wish list.
 */
public interface WishListDelegate {
    /**
     * Takes and returns nothing; the implementer fetches the list itself.
     */
    void getData();
}

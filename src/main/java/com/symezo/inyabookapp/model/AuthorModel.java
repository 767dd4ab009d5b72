package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

public class AuthorModel implements Pageable {
    /**
     * Gson fills Name and GUID from the reply keys of the same names.
     */
    public String Name;
    /**
     * Sent back as AuthorGUID to list the author's books.
     */
    public String GUID;

    public String getName() {
        return Name;
    }

    public String getGUID() {
        return GUID;
    }
}

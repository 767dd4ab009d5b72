package com.symezo.inyabookapp.common;

/**
 * Marker for anything a BaseAdapter can hold as a row.
 */
public interface Pageable {
}

/*
 * Serializable, Pageable page of order results with overall counts. Fields have package access, so
 * classes in this package can reach them directly. TotalPages is stored as given and is not
 * derived from TotalCount. getResults returns the same list instance, not a copy.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderListModel implements Serializable,Pageable {

	int TotalCount,TotalPages;
	ArrayList<OrderListResultModel> Results;
	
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
	public ArrayList<OrderListResultModel> getResults() {
		return Results;
	}
	public void setResults(ArrayList<OrderListResultModel> list) {
		this.Results= list;
	}
	
}

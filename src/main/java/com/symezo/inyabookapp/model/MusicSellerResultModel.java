/*
 * Pairs one MusicResultModel with one MusicShopModel so a single serializable, Pageable object
 * carries both. The getters return the held objects themselves, so changes made through them show
 * up here.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

public class MusicSellerResultModel implements Serializable,Pageable {
	
	public MusicResultModel album;
	public MusicShopModel shopcategoryalbum;
	public MusicResultModel getAlbum() {
		return album;
	}
	public void setAlbum(MusicResultModel album) {
		this.album = album;
	}
	public MusicShopModel getShopcategoryalbum() {
		return shopcategoryalbum;
	}
	public void setShopcategoryalbum(MusicShopModel shopcategoryalbum) {
		this.shopcategoryalbum = shopcategoryalbum;
	}

}

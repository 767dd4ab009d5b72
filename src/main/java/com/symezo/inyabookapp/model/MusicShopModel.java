/*
 * Serializable, Pageable record linking a shop to an album, holding album, genre and artist
 * details alongside their numeric IDs. All fields are public, with matching getters and setters
 * that only store and return values. Unset int IDs read as 0 and unset strings as null.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

public class MusicShopModel implements Serializable,Pageable {
	public int ID,AlbumID;
	/**
	 * Accesstime is a raw string that is never parsed here. AlbumGUID and ArtistGUID sit beside
	 * AlbumID and ArtistID, and nothing in this class keeps each pair consistent.
	 */
	public String AlbumTitle,AlbumGUID,ShopName,Accesstime;
	public boolean IsDeleted;
	public int GenreID;
	public String GenreTitle;
	public int ArtistID;
	public String Artist;
	public String ArtistGUID;
	public int ShopID;
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public int getAlbumID() {
		return AlbumID;
	}
	public void setAlbumID(int albumID) {
		AlbumID = albumID;
	}
	public String getAlbumTitle() {
		return AlbumTitle;
	}
	public void setAlbumTitle(String albumTitle) {
		AlbumTitle = albumTitle;
	}
	public String getAlbumGUID() {
		return AlbumGUID;
	}
	public void setAlbumGUID(String albumGUID) {
		AlbumGUID = albumGUID;
	}
	public int getGenreID() {
		return GenreID;
	}
	public void setGenreID(int genreID) {
		GenreID = genreID;
	}
	public String getGenreTitle() {
		return GenreTitle;
	}
	public void setGenreTitle(String genreTitle) {
		GenreTitle = genreTitle;
	}
	public String getShopName() {
		return ShopName;
	}
	public void setShopName(String shopName) {
		ShopName = shopName;
	}
	/**
	 * isDeleted and setDeleted make the bean property 'deleted'. The flag is only stored, so
	 * filtering deleted rows is left to callers.
	 */
	public boolean isDeleted() {
		return IsDeleted;
	}
	public void setDeleted(boolean isDeleted) {
		IsDeleted = isDeleted;
	}
	public String getAccesstime() {
		return Accesstime;
	}
	public void setAccesstime(String accesstime) {
		Accesstime = accesstime;
	}
	public int getArtistID() {
		return ArtistID;
	}
	public void setArtistID(int artistID) {
		ArtistID = artistID;
	}
	public String getArtist() {
		return Artist;
	}
	public void setArtist(String artist) {
		Artist = artist;
	}
	public String getArtistGUID() {
		return ArtistGUID;
	}
	public void setArtistGUID(String artistGUID) {
		ArtistGUID = artistGUID;
	}
	public int getShopID() {
		return ShopID;
	}
	public void setShopID(int shopID) {
		ShopID = shopID;
	}

}

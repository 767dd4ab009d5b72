/*
 * Serializable, Pageable data holder for one album-style music item: codes and IDs, names with
 * their _ZG counterparts, the artist link, pricing and delivery fees, publishing metadata, photo
 * URLs and a song count. Every field is public and also has a plain getter and setter pair that
 * returns or stores the value unchanged, so callers may use either route. No method validates,
 * converts or derives anything, so unset references stay null, numbers stay 0 and IsAvailable
 * stays false.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class's structure.
 * Adding, removing or retyping a field changes that value, and streams written before the change
 * no longer deserialize.
 */
public class MusicResultModel implements Serializable,Pageable {

	public int ID;
	/**
	 * Timestamps such as CreatedAt and values such as PublishedScope are raw strings. Genres is
	 * one String, not a list, so any multiple values stay in whatever text form the setter
	 * receives.
	 */
	public String Code,AlbumName,AlbumName_ZG,ArtistName,ArtistName_ZG,ArtistGUID,Description,Type,CreatedBy,CreatedAt,PublishedScope,Genres,GUID,ItemType,PromoPhotoUrl,PhotoUrl;
	/**
	 * Prices and fees are binary doubles, so a SalesPrice of 0.1 added to a fee of 0.2 gives
	 * 0.30000000000000004 rather than 0.3.
	 */
	public double PurchasedPrice,SalesPrice,LocalDeliveryFees,ForeignDeliveryFees;
	public int TotalSongCount;
	public boolean IsAvailable;
	public double getLocalDeliveryFees() {
		return LocalDeliveryFees;
	}
	public void setLocalDeliveryFees(double localDeliveryFees) {
		LocalDeliveryFees = localDeliveryFees;
	}
	public double getForeignDeliveryFees() {
		return ForeignDeliveryFees;
	}
	public void setForeignDeliveryFees(double foreignDeliveryFees) {
		ForeignDeliveryFees = foreignDeliveryFees;
	}
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public String getCode() {
		return Code;
	}
	public void setCode(String code) {
		Code = code;
	}
	public String getAlbumName() {
		return AlbumName;
	}
	public void setAlbumName(String albumName) {
		AlbumName = albumName;
	}
	public String getAlbumName_ZG() {
		return AlbumName_ZG;
	}
	public void setAlbumName_ZG(String albumName_ZG) {
		AlbumName_ZG = albumName_ZG;
	}
	public String getArtistName() {
		return ArtistName;
	}
	public void setArtistName(String artistName) {
		ArtistName = artistName;
	}
	public String getArtistName_ZG() {
		return ArtistName_ZG;
	}
	public void setArtistName_ZG(String artistName_ZG) {
		ArtistName_ZG = artistName_ZG;
	}
	public String getArtistGUID() {
		return ArtistGUID;
	}
	public void setArtistGUID(String artistGUID) {
		ArtistGUID = artistGUID;
	}
	public double getPurchasedPrice() {
		return PurchasedPrice;
	}
	public void setPurchasedPrice(double purchasedPrice) {
		PurchasedPrice = purchasedPrice;
	}
	public double getSalesPrice() {
		return SalesPrice;
	}
	public void setSalesPrice(double salesPrice) {
		SalesPrice = salesPrice;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public String getType() {
		return Type;
	}
	public void setType(String type) {
		Type = type;
	}
	/**
	 * The methods are named isAvailable and setAvailable, so JavaBeans introspection exposes the
	 * property as 'available' while the field itself is IsAvailable.
	 */
	public boolean isAvailable() {
		return IsAvailable;
	}
	public void setAvailable(boolean isAvailable) {
		IsAvailable = isAvailable;
	}
	public String getCreatedBy() {
		return CreatedBy;
	}
	public void setCreatedBy(String createdBy) {
		CreatedBy = createdBy;
	}
	public String getCreatedAt() {
		return CreatedAt;
	}
	public void setCreatedAt(String createdAt) {
		CreatedAt = createdAt;
	}
	public String getPublishedScope() {
		return PublishedScope;
	}
	public void setPublishedScope(String publishedScope) {
		PublishedScope = publishedScope;
	}
	public String getGenres() {
		return Genres;
	}
	public void setGenres(String genres) {
		Genres = genres;
	}
	public String getGUID() {
		return GUID;
	}
	public void setGUID(String gUID) {
		GUID = gUID;
	}
	public String getItemType() {
		return ItemType;
	}
	public void setItemType(String itemType) {
		ItemType = itemType;
	}
	public String getPromoPhotoUrl() {
		return PromoPhotoUrl;
	}
	public void setPromoPhotoUrl(String promoPhotoUrl) {
		PromoPhotoUrl = promoPhotoUrl;
	}
	public int getTotalSongCount() {
		return TotalSongCount;
	}
	public void setTotalSongCount(int totalSongCount) {
		TotalSongCount = totalSongCount;
	}
	public String getPhotoUrl() {
		return PhotoUrl;
	}
	public void setPhotoUrl(String photoUrl) {
		PhotoUrl = photoUrl;
	}
	

}

/*
 * Serializable, Pageable record of a photo tied to a book by BookID, with a type, an access time
 * and photo strings. Fields are public, and the getters and setters only store and return them.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

public class PhotoModel implements Serializable,Pageable {

		public int ID,BookID;
		/**
		 * AccessTime is a raw string, and the two photo strings are independent; setting one never
		 * fills in the other.
		 */
		public String AzurePhoto,Type,AccessTime,PhotoUrl;
		public boolean IsDeleted;
		public int getID() {
			return ID;
		}
		public void setID(int iD) {
			ID = iD;
		}
		public int getBookID() {
			return BookID;
		}
		public void setBookID(int bookID) {
			BookID = bookID;
		}
		public String getAzurePhoto() {
			return AzurePhoto;
		}
		public void setAzurePhoto(String azurePhoto) {
			AzurePhoto = azurePhoto;
		}
		public String getType() {
			return Type;
		}
		public void setType(String type) {
			Type = type;
		}
		/**
		 * isDeleted and setDeleted give the bean property 'deleted'. The flag is only stored and
		 * is not acted on here.
		 */
		public boolean isDeleted() {
			return IsDeleted;
		}
		public void setDeleted(boolean isDeleted) {
			IsDeleted = isDeleted;
		}
		public String getAccessTime() {
			return AccessTime;
		}
		public void setAccessTime(String accessTime) {
			AccessTime = accessTime;
		}
		public String getPhotoUrl() {
			return PhotoUrl;
		}
		public void setPhotoUrl(String photoUrl) {
			PhotoUrl = photoUrl;
		}
}

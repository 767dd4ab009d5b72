/*
 * Holds one category record as public fields with plain accessors, covering ID and PageId, names
 * and descriptions each kept in two forms, photo and cover photo strings, and selection settings.
 * Values are stored exactly as set, and nothing derives one field from another or checks them.
 * CategoryRequestModel carries a list of these for one page of results.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

public class CategoryModel implements Pageable, Serializable {
    public int ID;
    /**
     * PageId is separate from ID. Both are ints that default to 0, and neither is checked.
     */
    public int PageId;
    public String Name;
    /**
     * Name and Name_UN are set independently, and the same holds for Description and
     * Description_UN.
     */
    public String Name_UN;
    public String Photo;
    /**
     * Photo, PhotoUrl and CoverPhotoUrl are three separate strings, and none of them is built from
     * another here.
     */
    public String PhotoUrl;
    public String CoverPhotoUrl;
    public boolean IsDeleted;
    public String Accesstime;
    public String Code;
    /**
     * Availability here is a String, not a boolean as in BookModel, so callers compare text rather
     * than test a flag. It is null until set.
     */
    public String IsAvailable;
    public String Description;
    public String Description_UN;
    public String Guid;
    public String Type;
    /**
     * IsForSelection and SelectionType are independent, so setting the flag does not set a type.
     */
    public boolean IsForSelection;
    public String SelectionType;

    public String getCoverPhotoUrl() {
        return CoverPhotoUrl;
    }

    public void setCoverPhotoUrl(String coverPhotoUrl) {
        CoverPhotoUrl = coverPhotoUrl;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getName_UN() {
        return Name_UN;
    }

    public void setName_UN(String name_UN) {
        Name_UN = name_UN;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public String getAccesstime() {
        return Accesstime;
    }

    public void setAccesstime(String accesstime) {
        Accesstime = accesstime;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * Because the field is a String, the accessors are named getIsAvailable and setIsAvailable
     * rather than the is/set pair used for boolean fields.
     */
    public String getIsAvailable() {
        return IsAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        IsAvailable = isAvailable;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getDescription_UN() {
        return Description_UN;
    }

    public void setDescription_UN(String description_UN) {
        Description_UN = description_UN;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public boolean isForSelection() {
        return IsForSelection;
    }

    public void setForSelection(boolean forSelection) {
        IsForSelection = forSelection;
    }

    public String getSelectionType() {
        return SelectionType;
    }

    public void setSelectionType(String selectionType) {
        SelectionType = selectionType;
    }

    public int getPageId() {
        return PageId;
    }

    public void setPageId(int pageId) {
        PageId = pageId;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }
}

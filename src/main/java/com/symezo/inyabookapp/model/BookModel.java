/*
 * Holds one book record as a flat set of public fields, each with a plain get/set accessor, or an
 * is/set pair for booleans, and no other logic. Because every field is public, code can read or
 * write it directly or through the accessor, and both reach the same storage. Nothing here checks,
 * converts or derives values, so prices, discounts, flags and the string timestamps stay exactly
 * as they were last set. Instances are Serializable and declare Pageable, and BookResultModel
 * holds one of them per result entry.
 */
package com.symezo.inyabookapp.model;

import com.symezo.inyabookapp.common.Pageable;

import java.io.Serializable;

/**
 * Java serialization writes every field declared here, and all of them are primitives or Strings,
 * so no other type has to be serializable for a BookModel to serialize.
 */
public class BookModel implements Pageable, Serializable {
    /**
     * Integer identifier, 0 until assigned because int fields default to zero, so a stored 0
     * cannot be told apart from one never set.
     */
    public int ID;
    public String Title;
    /**
     * Second title string kept beside Title; each has its own setter and neither is filled from
     * the other.
     */
    public String Title_ZG;
    /**
     * Code and CodeIndex are stored independently, and setting one does not change the other.
     */
    public String Code;
    public int CodeIndex;
    public String BodyHtml;
    public String Description;
    public String Description_ZG;
    /**
     * Price, Rating and SalesPrice are doubles with no range check. SalesPrice is not computed
     * from Price or the discount fields, so with Price 10.0 and DiscountPercent 20, SalesPrice
     * stays whatever was last set, not 8.0.
     */
    public double Price;
    /**
     * The explicit 0 matches Java's default for double, and the same holds for the other
     * initializers of false and 0 below.
     */
    public double Rating = 0;
    public double SalesPrice;
    public String Type;
    /**
     * Boolean availability flag, false until set. CategoryModel stores its availability as a
     * String instead.
     */
    public boolean IsAvailable;
    public String CreatedBy;
    /**
     * CreatedAt, Accesstime, PublishedAt and UploadedAt are plain Strings. No parsing or format
     * check happens here, so their format is whatever the caller supplied.
     */
    public String CreatedAt;
    public String Accesstime;
    public String PublishedAt;
    public String PublishedScope;
    /**
     * All tags are held in one String and are not split into parts here.
     */
    public String Tags;
    /**
     * Only a flag: setting it removes nothing, and DeleteRemark is a separate string that is not
     * filled automatically.
     */
    public boolean IsDeleted;
    /**
     * Photo, PhotoUrl, Front and Back are four separate strings. Nothing here builds the URL from
     * Photo or picks between them.
     */
    public String Photo;
    /**
     * AuthorID, Author, Author_ZG and AuthorGUID are set independently, so nothing keeps the ID
     * and the name strings in step.
     */
    public int AuthorID;
    public String Author;
    public String Author_ZG;
    public String AuthorGUID;
    public String PhotoUrl;
    /**
     * Starts false and changes only through setSelected or a direct write to the field.
     */
    public boolean IsSelected = false;
    /**
     * The accessors isPopuar and setPopuar use the same spelling, so renaming the field alone
     * would leave them unchanged.
     */
    public boolean IsPopuar = false;
    public boolean IsTranslated = false;
    /**
     * DiscountAmount, DiscountPercent, DiscountID and DiscountName are separate values. Setting
     * the percent does not update the amount, and DiscountID stays 0 when no discount has been
     * assigned.
     */
    public double DiscountAmount = 0;
    public double DiscountPercent = 0;
    public int DiscountID = 0;
    public String DiscountName;
    public String Collection;
    /**
     * Three independent preorder flags, all false by default. Any combination of them can be true
     * at once.
     */
    public boolean IsPreorderForBot = false;
    public boolean IsPreorderForWeb = false;
    public boolean IsPreorderForAdmin = false;
    public boolean IsPromoBook = false;
    /**
     * ItemType is a separate string from Type, and neither is checked against a fixed set of
     * values.
     */
    public String ItemType;
    public String Guid;
    public String PublishedBy;
    public String PublishedBy_ZG;
    public String PublishedByGUID;
    /**
     * IsUploaded, StatusForUpload and UploadedAt are not linked, so setting the flag does not
     * record a status or a time.
     */
    public boolean IsUploaded=false;
    public String DeleteRemark;
    public String StatusForUpload;
    public String UploadedAt;
    public String PhotoUploadOption;
    public String Back;
    public String Front;
    public double LocalDeliveryFees;
    /**
     * Integer field, 0 by default, with plain accessors and no bounds.
     */
    public int RowHandle;
    public double ForeignDeliveryFees;

    /**
     * Boolean accessors drop the Is prefix, so bean-style introspection sees a property named
     * translated while the field stays IsTranslated.
     */
    public boolean isTranslated() {
        return IsTranslated;
    }

    public void setTranslated(boolean translated) {
        IsTranslated = translated;
    }

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        DiscountAmount = discountAmount;
    }

    public double getDiscountPercent() {
        return DiscountPercent;
    }

    public int getDiscountID() {
        return DiscountID;
    }

    public String getDiscountName() {
        return DiscountName;
    }

    public void setDiscountID(int discountID) {
        DiscountID = discountID;
    }

    public void setDiscountName(String discountName) {
        DiscountName = discountName;
    }

    public void setDiscountPercent(double discountPercent) {
        DiscountPercent = discountPercent;
    }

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

    public boolean isPromoBook() {
        return IsPromoBook;
    }

    public void setPromoBook(boolean promoBook) {
        IsPromoBook = promoBook;
    }

    public String getItemType() {
        return ItemType;
    }

    public void setItemType(String itemType) {
        ItemType = itemType;
    }

    public String getCollection() {
        return Collection;
    }

    public void setCollection(String collection) {
        Collection = collection;
    }

    public boolean isPreorderForBot() {
        return IsPreorderForBot;
    }

    public void setPreorderForBot(boolean preorderForBot) {
        IsPreorderForBot = preorderForBot;
    }

    public boolean isPreorderForWeb() {
        return IsPreorderForWeb;
    }

    public void setPreorderForWeb(boolean preorderForWeb) {
        IsPreorderForWeb = preorderForWeb;
    }

    public boolean isPreorderForAdmin() {
        return IsPreorderForAdmin;
    }

    public void setPreorderForAdmin(boolean preorderForAdmin) {
        IsPreorderForAdmin = preorderForAdmin;
    }

    public int getID() {
        return ID;
    }

    /**
     * The parameter has the same name as the field, so this.ID is needed here. A bare ID = ID
     * would only reassign the parameter.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTitle_ZG() {
        return Title_ZG;
    }

    public void setTitle_ZG(String title_ZG) {
        Title_ZG = title_ZG;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getBodyHtml() {
        return BodyHtml;
    }

    public void setBodyHtml(String bodyHtml) {
        BodyHtml = bodyHtml;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getDescription_ZG() {
        return Description_ZG;
    }

    public void setDescription_ZG(String description_ZG) {
        Description_ZG = description_ZG;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public boolean isAvailable() {
        return IsAvailable;
    }

    public void setAvailable(boolean available) {
        IsAvailable = available;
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

    public String getAccesstime() {
        return Accesstime;
    }

    public void setAccesstime(String accesstime) {
        Accesstime = accesstime;
    }

    public String getPublishedAt() {
        return PublishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        PublishedAt = publishedAt;
    }

    public String getPublishedScope() {
        return PublishedScope;
    }

    public void setPublishedScope(String publishedScope) {
        PublishedScope = publishedScope;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
    }

    /**
     * Returns the stored value as is, with no discount or delivery fee applied.
     */
    public double getSalesPrice() {
        return SalesPrice;
    }

    public void setSalesPrice(double salesPrice) {
        SalesPrice = salesPrice;
    }

    public int getAuthorID() {
        return AuthorID;
    }

    public void setAuthorID(int authorID) {
        AuthorID = authorID;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getAuthor_ZG() {
        return Author_ZG;
    }

    public void setAuthor_ZG(String author_ZG) {
        Author_ZG = author_ZG;
    }

    public int getCodeIndex() {
        return CodeIndex;
    }

    public void setCodeIndex(int codeIndex) {
        CodeIndex = codeIndex;
    }

    public double getRating() {
        return Rating;
    }

    public void setRating(double rating) {
        Rating = rating;
    }

    public String getAuthorGUID() {
        return AuthorGUID;
    }

    public void setAuthorGUID(String authorGUID) {
        AuthorGUID = authorGUID;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }

    public boolean isPopuar() {
        return IsPopuar;
    }

    public void setPopuar(boolean popuar) {
        IsPopuar = popuar;
    }

    /**
     * Reads the same field that direct writes to IsUploaded change.
     */
    public boolean isUploaded() {
        return IsUploaded;
    }

    public void setUploaded(boolean uploaded) {
        IsUploaded = uploaded;
    }

    public String getDeleteRemark() {
        return DeleteRemark;
    }

    public void setDeleteRemark(String deleteRemark) {
        DeleteRemark = deleteRemark;
    }

    public String getStatusForUpload() {
        return StatusForUpload;
    }

    public void setStatusForUpload(String statusForUpload) {
        StatusForUpload = statusForUpload;
    }

    public String getPublishedBy() {
        return PublishedBy;
    }

    public void setPublishedBy(String publishedBy) {
        PublishedBy = publishedBy;
    }

    public String getPublishedBy_ZG() {
        return PublishedBy_ZG;
    }

    public void setPublishedBy_ZG(String publishedBy_ZG) {
        PublishedBy_ZG = publishedBy_ZG;
    }

    public String getPublishedByGUID() {
        return PublishedByGUID;
    }

    public void setPublishedByGUID(String publishedByGUID) {
        PublishedByGUID = publishedByGUID;
    }

    public String getUploadedAt() {
        return UploadedAt;
    }

    public void setUploadedAt(String uploadedAt) {
        UploadedAt = uploadedAt;
    }

    public String getPhotoUploadOption() {
        return PhotoUploadOption;
    }

    public void setPhotoUploadOption(String photoUploadOption) {
        PhotoUploadOption = photoUploadOption;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public String getFront() {
        return Front;
    }

    public void setFront(String front) {
        Front = front;
    }

    public String getBack() {
        return Back;
    }

    public void setBack(String back) {
        Back = back;
    }

    public int getRowHandle() {
        return RowHandle;
    }

    public void setRowHandle(int rowHandle) {
        RowHandle = rowHandle;
    }
}

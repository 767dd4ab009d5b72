/*
 * Shows one order line that arrives through the intent as a serialized CustomOrderListModel.
 * getOrderDetailIntent packs the model, and when the base class calls setUpContents, init unpacks
 * it and showDetail fills the bound views. The order detail's item type picks what is shown:
 * "BOOK" and "MUSIC" show the item, seller, quantity, total and address, while a null type hides
 * the seller and address block and shows only a name and author. Number text follows the saved
 * locale and uses Myanmar digits when the locale matches the Myanmar language code.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.custom_control.EngNumberToMyanNumber;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CustomOrderListModel;

public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.ivBookImage)
    ImageView ivBookImage;
    @BindView(R.id.tvBookTitle)
    MyanBoldTextView tvBookTitle;
    @BindView(R.id.tvAuthorName)
    MyanTextView tvAuthorName;
    @BindView(R.id.ivSellerImage)
    ImageView ivSellerImage;
    @BindView(R.id.tvSellerTitle)
    MyanBoldTextView tvSellerTitle;
    @BindView(R.id.tvQuantity)
    MyanTextView tvQuantity;
    @BindView(R.id.tvTotalFee)
    MyanTextView tvTotalFee;
    @BindView(R.id.tvDeliveryAddress)
    MyanTextView tvDeliveryAddress;
    @BindView(R.id.ll_seller_and_address)
    LinearLayout llSellerAndAddress;
    @BindView(R.id.book_name)
    MyanTextView tvBookNameCover;
    @BindView(R.id.author_name)
    MyanTextView tvAuthorNameCover;
    /**
     * Set once in init from the intent extra; showDetail reads it without a null check, so the
     * screen must be started with a model under IE_CUSTOM_ORDER.
     */
    private CustomOrderListModel customOrderListModel;
    /**
     * The extra key that getOrderDetailIntent writes and init reads; both sides must use the same
     * value.
     */
    private static String IE_CUSTOM_ORDER = "IE_CUSTOM_ORDER";
    private SharePreferenceHelper sharePreferenceHelper;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_order_detail;
    }


    /**
     * Builds the only intent this class reads; the model travels as a Serializable extra and is
     * read back with getSerializableExtra in init.
     */
    public static Intent getOrderDetailIntent(Context context, CustomOrderListModel orderModel) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Added to the NEW_TASK flag above, so the screen can also be started from a non-activity
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(IE_CUSTOM_ORDER, orderModel);
        return intent;
    }

    @Override
    protected void setUpContents(Bundle savedInstanceState) {
        setupToolbar(true);
        // A single space keeps the toolbar title visually blank; init runs only after the toolbar
        // is set up.
        setupToolbarText(" ");
        init();
    }

    private void init() {
        // The cast matches the type put in by getOrderDetailIntent; without the extra this yields
        // null, so the extra is required before showDetail runs.
        customOrderListModel = (CustomOrderListModel) getIntent().getSerializableExtra(IE_CUSTOM_ORDER);
        sharePreferenceHelper = new SharePreferenceHelper(this);
        showDetail();
    }

    private void showDetail() {
        // A null item type takes the short branch at the end; a non-null type other than BOOK or
        // MUSIC shows the seller and address block but binds none of its views.
        if (customOrderListModel.getOrderDetailModel().getItemType() != null) {
            llSellerAndAddress.setVisibility(View.VISIBLE);
            if (customOrderListModel.getOrderDetailModel().getItemType().equals("BOOK")) {
                // Translated books show a fixed placeholder cover with the title and author
                // written over it, instead of loading the book's photo URL.
                if (customOrderListModel.getBookModel().isTranslated()) {
                    tvBookNameCover.setVisibility(View.VISIBLE);
                    tvAuthorNameCover.setVisibility(View.VISIBLE);
                    tvBookNameCover.setMyanmarText(customOrderListModel.getBookModel().getTitle());
                    tvAuthorNameCover.setMyanmarText(customOrderListModel.getBookModel().getAuthor());
                    Glide.with(this).asBitmap().load(R.drawable.placeholder_book).into(ivBookImage);
                } else {
                    // The overlay text is hidden explicitly, so only the downloaded cover shows
                    // for untranslated books.
                    tvBookNameCover.setVisibility(View.GONE);
                    tvAuthorNameCover.setVisibility(View.GONE);
                    Glide.with(this).asBitmap().load(customOrderListModel.getBookModel().getPhotoUrl()).into(ivBookImage);
                }
                Glide.with(this).asBitmap().load(R.drawable.ic_we_logo).into(ivSellerImage);
                tvBookTitle.setMyanmarText(customOrderListModel.getBookModel().getTitle());
                tvAuthorName.setMyanmarText(customOrderListModel.getBookModel().getAuthor());
                tvSellerTitle.setMyanmarText(customOrderListModel.getOrderDetailModel().getShopName());
                // In the Myanmar locale, price times quantity is cast to int before digit
                // conversion, which drops any fraction; for example, a price of 1500 and a
                // quantity of 3 show 4500 in Myanmar digits, while the other branch prints the
                // product unchanged through String.valueOf.
                if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                    tvQuantity.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber(customOrderListModel.getOrderDetailModel().getItemQty()));
                    tvTotalFee.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int)(customOrderListModel.getOrderDetailModel().getItemSalesPrice()*customOrderListModel.getOrderDetailModel().getItemQty())));
                }else {
                    tvQuantity.setMyanmarText(String.valueOf(customOrderListModel.getOrderDetailModel().getItemQty()));
                    tvTotalFee.setMyanmarText(String.valueOf(customOrderListModel.getOrderDetailModel().getItemSalesPrice()*customOrderListModel.getOrderDetailModel().getItemQty()));
                }
                tvDeliveryAddress.setMyanmarText(customOrderListModel.getAddress());
            } else if (customOrderListModel.getOrderDetailModel().getItemType().equals("MUSIC")) {
                Glide.with(this).asBitmap().load(customOrderListModel.getMusicResultModel().getPhotoUrl()).into(ivBookImage);
                Glide.with(this).asBitmap().load(R.drawable.ic_we_logo).into(ivSellerImage);
                tvBookTitle.setMyanmarText(customOrderListModel.getMusicResultModel().getAlbumName());
                tvAuthorName.setMyanmarText(customOrderListModel.getMusicResultModel().getArtistName());
                tvSellerTitle.setMyanmarText(customOrderListModel.getOrderDetailModel().getShopName());
                if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                    tvQuantity.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber(customOrderListModel.getOrderDetailModel().getItemQty()));
                    tvTotalFee.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int)(customOrderListModel.getOrderDetailModel().getItemSalesPrice()*customOrderListModel.getOrderDetailModel().getItemQty())));
                }else {
                    tvQuantity.setMyanmarText(String.valueOf(customOrderListModel.getOrderDetailModel().getItemQty()));
                    tvTotalFee.setMyanmarText(String.valueOf(customOrderListModel.getOrderDetailModel().getItemSalesPrice()*customOrderListModel.getOrderDetailModel().getItemQty()));
                }
                tvDeliveryAddress.setMyanmarText(customOrderListModel.getAddress());
            }
        } else {
            // With no item type, only the order detail's own item name and author name are shown;
            // image, quantity, fee and address stay unset.
            llSellerAndAddress.setVisibility(View.GONE);
            tvBookTitle.setMyanmarText(customOrderListModel.getOrderDetailModel().getItemName());
            tvAuthorName.setMyanmarText(customOrderListModel.getOrderDetailModel().getAuthorName());
        }
    }
}

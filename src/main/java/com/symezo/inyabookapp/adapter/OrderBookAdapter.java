/*
 * Shows the books of an order as list rows with a cover, title, author, quantity and total price.
 * The adapter inflates one row per item and hands the CartModel at that position to the holder's
 * bindPost. bindPost sizes the row from the screen width, picks the cover source and formats
 * numbers for the language saved in shared preferences. Translated items get a placeholder image
 * with the title and author written over it, while other items load the item photo with Glide. In
 * Myanmar mode, quantity and price digits are converted to Myanmar numerals and the price takes a
 * Myanmar-script suffix; otherwise the price ends in MMK.
 */
package com.symezo.inyabookapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.EngNumberToMyanNumber;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CartModel;

/**
 * Header hooks build and bind nothing; only the order-book row layout is inflated here.
 */
public class OrderBookAdapter extends BaseAdapter {

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_book, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Items are cast to CartModel, so the list must hold only CartModel objects or binding throws
     * ClassCastException.
     */
    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindPost((CartModel) getItemsList().get(position));
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Holds one row's views plus a context and a preferences helper, both taken once from the row
     * view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.ivBookImage)
        ImageView ivBookImage;
        @BindView(R.id.tvBookTitle)
        MyanBoldTextView tvBookTitle;
        @BindView(R.id.tvAuthorName)
        MyanTextView tvAuthorName;
        @BindView(R.id.tvQuantity)
        MyanBoldTextView tvQuantity;
        @BindView(R.id.tvPrice)
        MyanBoldTextView tvPrice;
        @BindView(R.id.book_name)
        MyanTextView tvBookNameCover;
        @BindView(R.id.author_name)
        MyanTextView tvAuthorNameCover;

        private Context context;
        private SharePreferenceHelper sharePreferenceHelper;
        private String TAG = "OrderBookAdapter";

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            sharePreferenceHelper = new SharePreferenceHelper(context);
            ButterKnife.bind(this, itemView);
        }

        public void bindPost(final CartModel cartModel) {
            // The row's context is cast to Activity to read the display, so the list must be shown
            // in an Activity context or binding throws ClassCastException.
            Display display = ((Activity) llItem.getContext()).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            // getRealSize includes system decorations. Where that method is absent, the catch
            // falls back to getSize, which leaves them out.
            try {
                display.getRealSize(size);
            } catch (NoSuchMethodError err) {
                display.getSize(size);
            }
            int width = size.x;
            // Each row is the screen width divided by 1.2, truncated to int. A 1080-pixel screen
            // gives 900 and a 720-pixel one gives 600.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) (width / 1.2), LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            llItem.setLayoutParams(params);

            // Translated items show the title and author on top of a placeholder cover. Other
            // items hide those labels and load the photo, so a recycled row never keeps the wrong
            // ones.
            if (cartModel.isTranslated()) {
                tvBookNameCover.setVisibility(View.VISIBLE);
                tvAuthorNameCover.setVisibility(View.VISIBLE);
                tvAuthorNameCover.setMyanmarText(cartModel.getAuthorName());
                tvBookNameCover.setMyanmarText(cartModel.getItemName());
                Glide.with(context)
                        .asBitmap()
                        .load(R.drawable.placeholder_book)
                        .into(ivBookImage);
            } else {
                tvBookNameCover.setVisibility(View.GONE);
                tvAuthorNameCover.setVisibility(View.GONE);
                Glide.with(context)
                        .asBitmap()
                        .load(cartModel.getItemPhoto())
                        .into(ivBookImage);
            }
            tvBookTitle.setMyanmarText(cartModel.getItemName());
            tvAuthorName.setMyanmarText(cartModel.getAuthorName());
            // The price is cast to int, which drops any fraction, so 4500.75 is shown as 4500. It
            // appears in Myanmar digits when the saved language code matches the Myanmar one.
            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                tvPrice.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int) cartModel.getTotalPrice()) + " ကျပ်");
            } else {
                tvPrice.setMyanmarText((int) cartModel.getTotalPrice() + " MMK");
            }
            // The quantity gets an "x " prefix and is converted to Myanmar digits under the same
            // language check.
            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                tvQuantity.setMyanmarText("x " + EngNumberToMyanNumber.getMyanmarNumber(cartModel.getQty()));
            } else {
                tvQuantity.setMyanmarText("x " + cartModel.getQty());
            }
        }
    }
}

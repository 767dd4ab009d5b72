/*
 * Lists cart items as order-summary rows with an editable quantity and a line total. bindPost
 * shows the cover, or a placeholder with the name and author in extra text views when the item is
 * translated. It also shows the seller logo, title, author, shop and quantity. It then recomputes
 * the line total as quantity times unit price and shows it in Myanmar digits with " ကျပ်" or
 * US-grouped with " MMK", by locale. Finally it stores total and quantity back in the CartModel
 * and calls update for that position. A quantity change repeats this and tells the delegate
 * through setCardChange; the remove button hands the model to removeItem.
 */
package com.symezo.inyabookapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.delegates.OrderSummaryDelegate;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.CustomQuantityPicker;
import com.symezo.inyabookapp.custom_control.EngNumberToMyanNumber;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CartModel;

import java.text.NumberFormat;
import java.util.Locale;

public class OrderSummaryAdapter extends BaseAdapter {
    private OrderSummaryDelegate listener;
    /**
     * These four adapter fields are shared by all rows and hold only the values from the last bind
     * or quantity change.
     */
    private double itemPrice;
    private int qty;
    private int totalPrice;
    private String strTotalPrice;


    public OrderSummaryAdapter(OrderSummaryDelegate listener) {
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_summary, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ViewHolder) viewHolder).bindPost((CartModel) getItemsList().get(position), position);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        // Returns null, so no header row is built.
        return null;
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.bookQuantity)
        CustomQuantityPicker bookQuantity;
        @BindView(R.id.tvTotalFee)
        MyanTextView tvTotalFee;
        @BindView(R.id.llRemove)
        RelativeLayout tvRemove;
        @BindView(R.id.book_name)
        MyanTextView tvBookNameCover;
        @BindView(R.id.author_name)
        MyanTextView tvAuthorNameCover;

        private Context context;
        private String TAG = "orderSummaryAdapter";

        private SharePreferenceHelper sharePreferenceHelper;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            sharePreferenceHelper = new SharePreferenceHelper(context);
            ButterKnife.bind(this, itemView);
        }

        public void bindPost(CartModel model, int position) {

            // Translated items show a placeholder image, with the name and author in the cover
            // text views. The others load the item photo and hide those views, so a recycled row
            // never keeps the other case's state.
            if (model.isTranslated) {
                tvBookNameCover.setVisibility(View.VISIBLE);
                tvAuthorNameCover.setVisibility(View.VISIBLE);

                tvBookNameCover.setMyanmarText(model.getItemName());
                tvAuthorNameCover.setMyanmarText(model.getAuthorName());

                Glide.with(context)
                        .asBitmap()
                        .load(R.drawable.placeholder_book)
                        .into(ivBookImage);

            } else {
                tvBookNameCover.setVisibility(View.GONE);
                tvAuthorNameCover.setVisibility(View.GONE);
                Glide.with(context)
                        .asBitmap()
                        .load(model.getItemPhoto())
                        .into(ivBookImage);
            }

            // The seller image is always the same bundled logo, whatever the shop.
            Glide.with(context)
                    .asBitmap()
                    .load(R.drawable.ic_we_logo)
                    .into(ivSellerImage);

            tvBookTitle.setMyanmarText(model.getItemName());
            tvAuthorName.setMyanmarText(model.getAuthorName());
            tvSellerTitle.setMyanmarText(model.getShopName());
            bookQuantity.setQuantity(model.getQty());

            // This first total comes from the model's stored value, and is replaced a few steps
            // below by the recomputed one.
            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                tvTotalFee.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int)model.getTotalPrice()) + " ကျပ်");
            } else {
                tvTotalFee.setMyanmarText(model.getTotalPrice() + " MMK");
            }

            itemPrice = model.getItemPrice();
            qty = model.getQty();
            // Line total is quantity times the unit price, cut to int after multiplying, e.g. 3 ×
            // 4999.9 gives 14999.
            totalPrice = (int) (qty * model.getItemPrice());
            strTotalPrice = NumberFormat.getNumberInstance(Locale.US).format(totalPrice);

            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                tvTotalFee.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber(totalPrice) + " ကျပ်");
            } else {
                tvTotalFee.setMyanmarText(strTotalPrice + " MMK");
            }

            // The quantity written back is read from the picker after setQuantity, not taken from
            // the model.
            model.setTotalPrice(totalPrice);
            model.setQty(bookQuantity.getQuantity());

            update(model, position);

            // A new listener is set on each bind, capturing this row's model and position.
            bookQuantity.setOnQuantityChangeListener(newQuantity -> {

                // Recomputed from the new quantity and the unit price, e.g. 2 × 4500.0 gives 9000,
                // shown as "9,000 MMK" outside the Myanmar locale.
                totalPrice = (int) (newQuantity * model.getItemPrice());

                strTotalPrice = NumberFormat.getNumberInstance(Locale.US).format(totalPrice);

                if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                    tvTotalFee.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber(totalPrice) + " ကျပ်");
                } else {
                    tvTotalFee.setMyanmarText(strTotalPrice + " MMK");
                }

                // The delegate is notified before the new total and quantity are stored in the
                // model, and before update runs.
                listener.setCardChange();
                model.setTotalPrice(totalPrice);
                model.setQty(bookQuantity.getQuantity());
                update(model, position);
            });

            // Remove passes the whole CartModel to the delegate; this adapter does not drop the
            // row itself.
            tvRemove.setOnClickListener(view -> listener.removeItem(model));

        }
    }
}

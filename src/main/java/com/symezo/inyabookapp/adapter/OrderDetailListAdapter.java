/*
 * Lists an order's items in a RecyclerView: each row shows a book or music item's cover, title,
 * creator, shop, quantity, total and delivery address, plus order and cancel buttons for wished
 * orders. BaseAdapter holds the item list and calls the create and bind hooks here, and each item
 * is a CustomOrderListModel whose order, order-detail and book or music models feed
 * ViewHolder.bindPost. Button clicks go back through the OrderListDelegate: ordering is reported
 * at once, while cancelling first asks for confirmation in a dialog. The header hooks do nothing,
 * and the header factory returns null.
 */
package com.symezo.inyabookapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.adapter.delegates.OrderListDelegate;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.CustomDialog;
import com.symezo.inyabookapp.custom_control.EngNumberToMyanNumber;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.CustomOrderListModel;
import com.symezo.inyabookapp.model.OrderModel;

public class OrderDetailListAdapter extends BaseAdapter {

    /**
     * Receives onOrderItem and performCancel with an order id; every holder reaches it because
     * ViewHolder is an inner class.
     */
    private OrderListDelegate listener;
    public OrderDetailListAdapter(OrderListDelegate listener) {
        this.listener=listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderlist_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast assumes every entry of the list is a CustomOrderListModel; an entry of any
        // other type throws ClassCastException here.
        CustomOrderListModel customOrderListModel = (CustomOrderListModel) getItemsList().get(position);
        ((ViewHolder) holder).bindPost(customOrderListModel);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Not static, so its click handlers can call the adapter's listener directly.
     */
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
        @BindView(R.id.tvQuantity)
        MyanTextView tvQuantity;
        @BindView(R.id.tvTotalFee)
        MyanTextView tvTotalFee;
        @BindView(R.id.tvDeliveryAddress)
        MyanTextView tvDeliveryAddress;
        @BindView(R.id.ll_seller_and_address)
        LinearLayout llSellerAndAddress;
        @BindView(R.id.boldtv_deliveryaddress)
        MyanBoldTextView boldtvDeliveryaddress;
        @BindView(R.id.view_under_seller)
        View viewUnderSeller;
        @BindView(R.id.cv_order)
        CardView cvOrder;
        @BindView(R.id.cv_cancel)
        CardView cvCancel;
        @BindView(R.id.book_name)
        MyanTextView tvBookNameCover;
        @BindView(R.id.author_name)
        MyanTextView tvAuthorNameCover;
        /**
         * Taken from the row view and used for Glide loads, string and drawable resources, and the
         * cancel dialog.
         */
        private Context context;
        private SharePreferenceHelper sharePreferenceHelper;
        private String TAG= "OrderDetailListAdapter";
        public ViewHolder(View itemView) {
            super(itemView);
            this.context=itemView.getContext();
            // Must run before any annotated field is touched, since it is what fills them; the
            // preference helper is created after it and is read on every bind for the locale.
            ButterKnife.bind(this, itemView);
            sharePreferenceHelper= new SharePreferenceHelper(context);
        }

        /**
         * Both buttons are hidden first because holders are recycled, and a reused row would
         * otherwise keep the previous order's buttons.
         */
        public void bindPost(CustomOrderListModel bookListModel) {
            cvOrder.setVisibility(View.GONE);
            cvCancel.setVisibility(View.GONE);
            OrderModel orderModel = bookListModel.getOrderModel();
            if(orderModel!=null){
                if(orderModel.getTags()!=null) {
                    // Only the tag "WISHED" shows both buttons; any other non-null tag leaves them
                    // hidden from the reset above, and the else branch repeats that hide for a
                    // null tag.
                    if (orderModel.getTags().equals("WISHED")) {
                        cvOrder.setVisibility(View.VISIBLE);
                        cvCancel.setVisibility(View.VISIBLE);
                    }
                }else {
                    cvOrder.setVisibility(View.GONE);
                    cvCancel.setVisibility(View.GONE);
                }
                String orderStatus = orderModel.getStatus();
                // The status then narrows a wished order: "IS ORDERED" hides the order button but
                // keeps cancel, "IS CONFIRMED" keeps both, and any other status leaves both
                // visible. For example, tag WISHED with status IS ORDERED shows only the cancel
                // button.
                if("WISHED".equals(orderModel.getTags())) {
                    switch (orderStatus) {
                        case "IS ORDERED":
                            cvOrder.setVisibility(View.GONE);
                            break;
                        case "IS CONFIRMED":

                            cvOrder.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }

            }

            // Runs whether or not an order model is present, since the item details come from the
            // other models.
            showDetail(bookListModel);


            // Both listeners are replaced on every bind and capture this bind's order model, so a
            // recycled row reports the current order's id; a hidden button cannot be clicked.
            cvCancel.setOnClickListener(v->{
                showAlert(context.getResources().getString(R.string.order_cancle_confirm_msg),orderModel.getID());
            });
            cvOrder.setOnClickListener(v->{
                listener.onOrderItem(orderModel.getID());
            });

        }
        private void showDetail(CustomOrderListModel bookListModel) {

            // Used as the cover both for translated books, under the overlaid title and author,
            // and for items with no type.
            Integer drawable = R.drawable.placeholder_book;
            // Hidden on every bind; only a translated book shows its title and author over it.
            tvAuthorNameCover.setVisibility(View.GONE);
            tvBookNameCover.setVisibility(View.GONE);
            // A null item type takes the else branch at the end, which hides the
            // seller-and-address block and shows only name, author and the placeholder.
            if(bookListModel.getOrderDetailModel().getItemType()!=null) {
                llSellerAndAddress.setVisibility(View.VISIBLE);
                if(bookListModel.getOrderDetailModel().getItemType().equals("BOOK")) {
                    // A translated book shows its title and author on top of the placeholder
                    // instead of loading its photo.
                    if(bookListModel.getBookModel().isTranslated()){
                        tvAuthorNameCover.setVisibility(View.VISIBLE);
                        tvBookNameCover.setVisibility(View.VISIBLE);
                        tvBookNameCover.setMyanmarText(bookListModel.getBookModel().getTitle());
                        tvAuthorNameCover.setMyanmarText(bookListModel.getBookModel().getAuthor());
                        Glide.with(context)
                                .asBitmap()
                                .load(drawable)
                                .into(ivBookImage);
                    }else {
                        tvAuthorNameCover.setVisibility(View.GONE);
                        tvBookNameCover.setVisibility(View.GONE);
                        Glide.with(context)
                                .asBitmap()
                                .load(bookListModel.getBookModel().getPhotoUrl())
                                .into(ivBookImage);
                    }
                    Glide.with(context)
                            .asBitmap()
                            .load(R.drawable.ic_we_logo)
                            .into(ivSellerImage);
                    tvBookTitle.setMyanmarText(bookListModel.getBookModel().getTitle());
                    tvAuthorName.setMyanmarText(bookListModel.getBookModel().getAuthor());
                    tvSellerTitle.setMyanmarText(bookListModel.getOrderDetailModel().getShopName());

                    // In the Myanmar locale, numbers go through EngNumberToMyanNumber. The total
                    // is sales price times quantity, and the (int) cast drops any fraction first:
                    // price 3500 and quantity 2 give 7000. The other locale prints the uncast
                    // product with String.valueOf, so its format follows the price's type.
                    if(sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)){

                        tvQuantity.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber(bookListModel.getOrderDetailModel().getItemQty()));

                        tvTotalFee.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int)(bookListModel.getOrderDetailModel().getItemSalesPrice() * bookListModel.getOrderDetailModel().getItemQty())));

                    }else {
                        tvQuantity.setMyanmarText(String.valueOf(bookListModel.getOrderDetailModel().getItemQty()));
                        tvTotalFee.setMyanmarText(String.valueOf(bookListModel.getOrderDetailModel().getItemSalesPrice() * bookListModel.getOrderDetailModel().getItemQty()));
                    }
                    // an order without any address parts carries "null,null,null"
                    if(bookListModel.getAddress().equals("null,null,null")) {
                        // Label, value and divider change together, and both branches set all
                        // three so a recycled row never keeps the last item's visibility.
                        tvDeliveryAddress.setVisibility(View.GONE);
                        boldtvDeliveryaddress.setVisibility(View.GONE);
                        viewUnderSeller.setVisibility(View.GONE);
                    } else {
                        tvDeliveryAddress.setVisibility(View.VISIBLE);
                        boldtvDeliveryaddress.setVisibility(View.VISIBLE);
                        viewUnderSeller.setVisibility(View.VISIBLE);

                        tvDeliveryAddress.setMyanmarText(bookListModel.getAddress());
                    }
                }else if(bookListModel.getOrderDetailModel().getItemType().equals("MUSIC")) {
                    // Music has no translated overlay; the cover labels stay hidden from the start
                    // of this method, and the item's own photo is always loaded.
                    Glide.with(context)
                            .asBitmap()
                            .load(bookListModel.getMusicResultModel().getPhotoUrl())
                            .into(ivBookImage);
                    Glide.with(context)
                            .asBitmap()
                            .load(R.drawable.ic_we_logo)
                            .into(ivSellerImage);
                    // Album and artist fill the same title and author views that a book uses.
                    tvBookTitle.setMyanmarText(bookListModel.getMusicResultModel().getAlbumName());
                    tvAuthorName.setMyanmarText(bookListModel.getMusicResultModel().getArtistName());
                    tvSellerTitle.setMyanmarText(bookListModel.getOrderDetailModel().getShopName());

                    if(sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)){

                        tvQuantity.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber(bookListModel.getOrderDetailModel().getItemQty()));

                        tvTotalFee.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber((int)(bookListModel.getOrderDetailModel().getItemSalesPrice() * bookListModel.getOrderDetailModel().getItemQty())));

                    }else {
                        tvQuantity.setMyanmarText(String.valueOf(bookListModel.getOrderDetailModel().getItemQty()));
                        tvTotalFee.setMyanmarText(String.valueOf(bookListModel.getOrderDetailModel().getItemSalesPrice() * bookListModel.getOrderDetailModel().getItemQty()));
                    }


                    // As in the book branch, the divider under the seller follows the address.
                    if(bookListModel.getAddress().equals("null,null,null")) {
                        tvDeliveryAddress.setVisibility(View.GONE);
                        boldtvDeliveryaddress.setVisibility(View.GONE);
                        viewUnderSeller.setVisibility(View.GONE);
                    } else {
                        tvDeliveryAddress.setVisibility(View.VISIBLE);
                        boldtvDeliveryaddress.setVisibility(View.VISIBLE);
                        viewUnderSeller.setVisibility(View.VISIBLE);

                        tvDeliveryAddress.setMyanmarText(bookListModel.getAddress());
                    }
                }
            } else {
                // For an untyped item the title and author come from the order-detail model itself
                // rather than from a book or music model.
                llSellerAndAddress.setVisibility(View.GONE);
                tvBookTitle.setMyanmarText(bookListModel.getOrderDetailModel().getItemName());
                tvAuthorName.setMyanmarText(bookListModel.getOrderDetailModel().getAuthorName());
                Glide.with(context)
                        .asBitmap()
                        .load(drawable)
                        .into(ivBookImage);

            }
        }
        /**
         * Builds the cancel confirmation: the positive button dismisses the dialog and then calls
         * performCancel with the captured order id, while the negative button only dismisses, so
         * nothing reaches the listener unless the user confirms.
         */
        private void showAlert(String message, int orderId) {
            final CustomDialog dialog=new CustomDialog(context);
            dialog.setAlertTitle(message);
            dialog.setIcon(context.getResources().getDrawable(R.drawable.order_cancel_256));
            dialog.setPositiveButton(context.getResources().getString(R.string.ok), v -> {
                dialog.dismiss();
                listener.performCancel(orderId);
            });
            dialog.setNegativeButton(context.getResources().getString(R.string.canceldialog), v -> dialog.dismiss());

            dialog.show();

        }


    }
}

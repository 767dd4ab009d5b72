/*
 * Lists past orders in a RecyclerView through the BaseAdapter hooks, one card per order. Each card
 * shows the delivery address, the fulfilment date and the payment method. It also nests a
 * right-to-left stack of book covers, fed by a new PurchaseHistoryPhotoAdapter on every bind.
 * Title, author and quantity follow the cover at the front of the stack. They start from the first
 * order line and are rewritten whenever the stack manager reports a new position. Quantity is
 * shown in Myanmar digits with a leading space when the saved locale matches the Myanmar code, and
 * as plain digits otherwise.
 */
package com.symezo.inyabookapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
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
import com.symezo.inyabookapp.helper.MyDateFormat;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.DeliveryAddressModel;
import com.symezo.inyabookapp.model.PurchaseHistoryListModel;
import com.symezo.inyabookapp.model.PurchasedOrderDetailListModel;
import com.littlemango.stacklayoutmanager.StackLayoutManager;

import java.util.ArrayList;

public class PurchaseHistoryAdapter extends BaseAdapter {

    /**
     * Holds one order card. Its view fields are filled by ButterKnife.bind in the constructor, so
     * they can be used only after the constructor returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rvBook)
        RecyclerView rvBook;
        @BindView(R.id.tvBookTitle)
        MyanBoldTextView tvBookTitle;
        @BindView(R.id.tvAuthorName)
        MyanTextView tvAuthorName;
        @BindView(R.id.tvPurchaseDate)
        MyanTextView tvPurchaseDate;
        @BindView(R.id.tvAddress)
        MyanTextView tvAddress;
        @BindView(R.id.tvQty)
        MyanBoldTextView tvQty;
        @BindView(R.id.iv_payment)
        ImageView ivPayment;
        @BindView(R.id.txt_payment)
        MyanTextView txtPayment;
        @BindView(R.id.cv_payment)
        CardView cvPayment;
        @BindView(R.id.cv_cod)
        CardView cvCod;

        private Context context;
        /**
         * Payment codes are compared with equals, so matching is exact and case-sensitive against
         * the order's processedby value.
         */
        private final String TYPE_MPU = "MPU";
        private final String TYPE_WAVE = "WAVE";
        private final String TYPE_VISA = "VISA";
        private final String TYPE_COD = "COD";
        private SharePreferenceHelper sharePreferenceHelper;
        private MyDateFormat myDateFormat;

        /**
         * The context, date formatter and preference helper are created once per holder and reused
         * by every later bindPost on the recycled view.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            myDateFormat = new MyDateFormat();
            ButterKnife.bind(this, itemView);
            sharePreferenceHelper = new SharePreferenceHelper(context);
        }

        /**
         * Rebuilds the nested cover list on each bind. A new photo adapter and a new stack manager
         * replace what the recycled RecyclerView had, so covers from an earlier order do not carry
         * over.
         */
        public void bindPost(PurchaseHistoryListModel model) {
            PurchaseHistoryPhotoAdapter purchaseHistoryPhotoAdapter = new PurchaseHistoryPhotoAdapter();

            StackLayoutManager stackLayoutManager = new StackLayoutManager(StackLayoutManager.ScrollOrientation.RIGHT_TO_LEFT, 10);
            stackLayoutManager.setItemOffset(20);
            stackLayoutManager.setPagerMode(true);

            DeliveryAddressModel addressModel = model.getAddress();
            // The address parts are joined with bare commas. For example, parts A, B and C give
            // "A,B,C". A null part appears as the text "null".
            String address = addressModel.getAddress() + "," + addressModel.getTownship() + "," + addressModel.getState();

            tvAddress.setMyanmarText(address);

            tvPurchaseDate.setMyanmarText(myDateFormat.getDate(myDateFormat.DATE_FORMAT_DD_MM_AAA, model.getOrder().getFullfilledAt()));

            // Only the four known payment types change the logo; any other value leaves it as the
            // recycled view last had it. The payment card is shown again before the COD branch may
            // hide it.
            cvPayment.setVisibility(View.VISIBLE);
            cvCod.setVisibility(View.GONE);
            // Each branch calls getProcessedby again. A null value throws here instead of falling
            // through to the defaults.
            if (model.getOrder().getProcessedby().equals(TYPE_MPU)) {
                // The logos are local drawables loaded as bitmaps through Glide, which is tied to
                // the holder's context.
                Glide.with(context)
                        .asBitmap()
                        .load(R.drawable.mpu_logo)
                        .into(ivPayment);
            }else if (model.getOrder().getProcessedby().equals(TYPE_VISA)){
                Glide.with(context)
                        .asBitmap()
                        .load(R.drawable.visa_logo)
                        .into(ivPayment);
            }else if (model.getOrder().getProcessedby().equals(TYPE_WAVE)){
                Glide.with(context)
                        .asBitmap()
                        .load(R.drawable.wavemoney_logo)
                        .into(ivPayment);
            }else if (model.getOrder().getProcessedby().equals(TYPE_COD)){
                // Cash on delivery swaps the cards. The logo card is hidden and the COD card is
                // shown, the reverse of the defaults set just above.
                cvPayment.setVisibility(View.GONE);
                cvCod.setVisibility(View.VISIBLE);
            }

            rvBook.setLayoutManager(stackLayoutManager);
            rvBook.setAdapter(purchaseHistoryPhotoAdapter);

            ArrayList<PurchasedOrderDetailListModel> orderdetailList = model.getOrderdetailList();
            // Every book goes to the stack, but only the first, the stack's front one, fills title,
            // author and quantity until the stack reports a position change.
            for (PurchasedOrderDetailListModel purchasedOrderDetailListModel : orderdetailList) {
                purchaseHistoryPhotoAdapter.add(purchasedOrderDetailListModel);
                // The check compares by reference with element 0. For an empty list the loop never
                // runs, so title, author and quantity keep whatever the recycled view last showed.
                if (purchasedOrderDetailListModel != orderdetailList.get(0)) {
                    continue;
                }
                tvBookTitle.setMyanmarText(purchasedOrderDetailListModel.getOrderdetail().getItemName());
                tvAuthorName.setMyanmarText(purchasedOrderDetailListModel.getOrderdetail().getAuthorName());


                // For example, a quantity of 2 becomes a space plus the Myanmar form of 2 under
                // the Myanmar locale, and "2" otherwise.
                if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)){
                    tvQty.setMyanmarText(" " + EngNumberToMyanNumber.getMyanmarNumber(purchasedOrderDetailListModel.getOrderdetail().getItemQty()));
                }else {
                    tvQty.setMyanmarText(String.valueOf(purchasedOrderDetailListModel.getOrderdetail().getItemQty()));
                }

            }
            // On page change the texts switch to the book at that position, the quantity in the
            // same locale-aware form as in the loop above.
            stackLayoutManager.setItemChangedListener(position -> {
                // The position from the stack manager indexes orderdetailList directly. This works
                // because the loop above gave the photo adapter the same items in the same order.
                tvBookTitle.setMyanmarText(orderdetailList.get(position).getOrderdetail().getItemName());
                tvAuthorName.setMyanmarText(orderdetailList.get(position).getOrderdetail().getAuthorName());
                if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)){
                    tvQty.setMyanmarText(" " + EngNumberToMyanNumber.getMyanmarNumber(orderdetailList.get(position).getOrderdetail().getItemQty()));
                }else {
                    tvQty.setMyanmarText(String.valueOf(orderdetailList.get(position).getOrderdetail().getItemQty()));
                }

            });


        }


    }

    /**
     * Inflates one order card without attaching it; the parent only supplies layout parameters.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        View postView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_history, parent, false);
        return new ViewHolder(postView);
    }

    /**
     * This list builds no header holder.
     */
    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is unchecked, so every entry in the BaseAdapter list must be a
        // PurchaseHistoryListModel.
        PurchaseHistoryListModel model = (PurchaseHistoryListModel) getItemsList().get(position);
        ((ViewHolder) holder).bindPost(model);
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}

/*
 * Shows each order result as a card row. The adapter inflates item_order for every item, and
 * ViewHolder.bindPost fills it from an OrderListResultModel: voucher code, address, item count and
 * time. An untagged order then gets a price, the four-step order stepper and a cancel button; an
 * order tagged "WISHED" gets its tag and the wish stepper. Tapping the detail area opens the order
 * detail screen with the order id, the joined address and the tags. Tapping cancel asks for
 * confirmation first, and only then passes the order id to the delegate's performCancel.
 */
package com.symezo.inyabookapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.OrderDetailListActivity;
import com.symezo.inyabookapp.adapter.delegates.OrderListDelegate;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.CustomDialog;
import com.symezo.inyabookapp.custom_control.EngNumberToMyanNumber;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.AppConstant;
import com.symezo.inyabookapp.helper.MyDateFormat;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.DeliveryAddressModel;
import com.symezo.inyabookapp.model.OrderListResultModel;
import com.symezo.inyabookapp.model.OrderModel;
import com.rakshakhegde.stepperindicator.StepperIndicator;

import java.text.NumberFormat;
import java.util.Locale;

public class OrderListAdapter extends BaseAdapter {

    /**
     * Delegate that receives the id of an order once the user confirms cancelling it.
     */
    private OrderListDelegate listener;

    public OrderListAdapter(OrderListDelegate listener) {
        this.listener=listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Every item in the base list must be an OrderListResultModel; any other type fails the cast
     * with ClassCastException.
     */
    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ViewHolder) viewHolder).bindPost((OrderListResultModel) getItemsList().get(position));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        // Returns null, so this adapter supplies no header row.
        return null;
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Inner rather than static, so showAlert can reach the adapter's listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private String TAG = OrderListAdapter.class.getSimpleName();

        @BindView(R.id.item_order)
        CardView itemOrder;
        @BindView(R.id.tv_order_code)
        MyanBoldTextView tvOrderCode;
        @BindView(R.id.tv_type)
        MyanBoldTextView tvType;
        @BindView(R.id.tvTime)
        MyanTextView tvTime;
        @BindView(R.id.tvQuantity)
        MyanTextView tvQuantity;
        @BindView(R.id.tvAddress)
        MyanTextView tvAddress;
        @BindView(R.id.llCancel)
        LinearLayout llCancel;
        @BindView(R.id.stepper_indicator)
        StepperIndicator stepperIndicator;
        @BindView(R.id.wish_stepper_indicator)
        StepperIndicator wishStepperIndicator;
        @BindView(R.id.rl_detail_view)
        RelativeLayout rlDetailView;
        @BindView(R.id.btn_view_detail)
        MyanTextView txtViewDetail;
        @BindView(R.id.ll_detail_view)
        LinearLayout llDetailView;

        /**
         * Read on every bind, so a language change shows in rows bound afterwards.
         */
        private SharePreferenceHelper sharePreferenceHelper;
        private String addressString;

        /**
         * Set only when an untagged order is bound; a wished order leaves the last value in place.
         */
        private int totalPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);

            sharePreferenceHelper = new SharePreferenceHelper(context);
        }

        public void bindPost(OrderListResultModel model) {
            OrderModel orderModel = model.getOrder();
            DeliveryAddressModel addressModel = model.getAddress();

            MyDateFormat myDateFormat = new MyDateFormat();
            // Joined with bare commas, e.g. parts "A", "B" and "C" give "A,B,C". This same string
            // is what the detail screen receives.
            addressString = addressModel.getAddress() + "," + addressModel.getTownship() + "," + addressModel.getState();
            tvOrderCode.setMyanmarText(orderModel.getVoucherCode());

            // A wished order shows no address, so a recycled row drops the one it had; untagged
            // or other-tagged orders show theirs.
            if (model.getOrder().getTags()!=null) {
                if (!model.getOrder().getTags().equals("WISHED")) {
                    tvAddress.setMyanmarText(addressString);
                } else {
                    tvAddress.setMyanmarText("");
                }
            }else {
                tvAddress.setMyanmarText(addressString);
            }

            // Under the Myanmar locale the count is shown in Myanmar digits, otherwise as plain
            // digits.
            if (sharePreferenceHelper.getLocaleLanguage().equals(AppConstant.myanmarLanguageCode)) {
                tvQuantity.setMyanmarText(EngNumberToMyanNumber.getMyanmarNumber(model.getCount()));
            } else {
                tvQuantity.setMyanmarText(String.valueOf(model.getCount()));
            }

            tvTime.setMyanmarText(myDateFormat.getDate(myDateFormat.DATE_FORMAT_DMY_HM_AAA, orderModel.getAccesstime()));

            // Only untagged and "WISHED" orders set these views. A row for any other tag keeps
            // whatever visibilities and type text it was last given.
            if (orderModel.getTags()!=null) {
                if (orderModel.getTags().equals("WISHED")){
                    wishStepperIndicator.setVisibility(View.VISIBLE);
                    stepperIndicator.setVisibility(View.GONE);
                    llCancel.setVisibility(View.GONE);
                    // For a wished order the type slot shows the tag text itself instead of a
                    // price.
                    tvType.setMyanmarText(orderModel.getTags());
                }
            }else {
                // for orders
                wishStepperIndicator.setVisibility(View.GONE);
                stepperIndicator.setVisibility(View.VISIBLE);
                llCancel.setVisibility(View.VISIBLE);
                llDetailView.setVisibility(View.VISIBLE);
                // The price is cut to int before formatting, then grouped in the US style, e.g.
                // 12500.75 becomes 12500 and shows as "12,500 MMK".
                totalPrice=(int)orderModel.getTotalPrice();
                tvType.setMyanmarText(NumberFormat.getNumberInstance(Locale.US).format(totalPrice) + " MMK");
            }

            String strStatus = orderModel.getStatus();

            // Untagged orders map their status to steps 1 to 4. Only "IS ORDERED" keeps cancel
            // visible; the later statuses hide the cancel button shown just above. A status not
            // listed here changes neither the step nor the buttons.
            if (orderModel.getTags()==null) {
                switch (strStatus) {
                    case "IS ORDERED":
                        llCancel.setVisibility(View.VISIBLE);
                        rlDetailView.setVisibility(View.VISIBLE);
                        stepperIndicator.setCurrentStep(1);
                        break;
                    case "IS CONFIRMED":
                        llCancel.setVisibility(View.GONE);
                        rlDetailView.setVisibility(View.VISIBLE);
                        stepperIndicator.setCurrentStep(2);
                        break;
                    case "IS DELIVERED OUT":
                        llCancel.setVisibility(View.GONE);
                        rlDetailView.setVisibility(View.VISIBLE);
                        stepperIndicator.setCurrentStep(3);
                        break;
                    case "IS FULLFILLED":
                        llCancel.setVisibility(View.GONE);
                        rlDetailView.setVisibility(View.VISIBLE);
                        stepperIndicator.setCurrentStep(4);
                        break;
                }
            }else if(orderModel.getTags().equals("WISHED")){
                switch (strStatus) {
                    case "IS ORDERED":
                        wishStepperIndicator.setCurrentStep(1);
                        break;
                    case "IS CONFIRMED":
                        wishStepperIndicator.setCurrentStep(2);
                        break;
                }
            }

            // Listeners are set again on every bind and capture this row's order, so a recycled
            // row opens the order it now shows rather than an earlier one.
            llDetailView.setOnClickListener(view -> context.startActivity(OrderDetailListActivity.getOrderDetailListIntent(context, orderModel.getID(),addressString,orderModel.getTags())));

            // Cancelling goes through a confirmation dialog rather than calling the delegate
            // directly.
            llCancel.setOnClickListener(view -> showAlert(context.getResources().getString(R.string.order_cancle_confirm_msg),orderModel.getID()));

        }

        /**
         * Builds and shows a confirmation dialog. The positive button dismisses it and then calls
         * performCancel with the order id; the negative button only dismisses it.
         */
        private void showAlert(String msg, int orderId) {
            CustomDialog customDialog = new CustomDialog(context);
            customDialog.setAlertTitle(msg);
            customDialog.setIcon(context.getResources().getDrawable(R.drawable.order_cancel_256));
            customDialog.setPositiveButton(context.getResources().getString(R.string.ok), view -> {
                customDialog.dismiss();

                listener.performCancel(orderId);
            });

            customDialog.setNegativeButton(context.getResources().getString(R.string.canceldialog), view -> customDialog.dismiss());
            customDialog.show();
        }
    }

}

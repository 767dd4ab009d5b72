/*
 * Shows each stored notification message as a card in a list. A status label and badge colour are
 * picked from the message title, and the card has action areas for calling, tracking, adding a
 * wish order and resending a phone number. The adapter creates one holder per row and hands it the
 * MsgModel at that position; the holder's bindPost fills the views, wires the click handlers and
 * then marks the message read in the local database. Adding a wish order goes back to the screen
 * through the NotificationDelegate given to the constructor. A resend posts the typed number with
 * Retrofit, and an exact "Success" answer records the sent state in both the database and the
 * model, so later binds keep the resend form hidden.
 */
package com.symezo.inyabookapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.TrackingWebViewActivity;
import com.symezo.inyabookapp.adapter.delegates.NotificationDelegate;
import com.symezo.inyabookapp.common.BaseAdapter;
import com.symezo.inyabookapp.custom_control.MyanBoldTextView;
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.custom_control.MyanTextView;
import com.symezo.inyabookapp.helper.MyDateFormat;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.MsgModel;
import com.symezo.inyabookapp.persistance.AppDB;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Header hooks build and bind nothing; only the notification row layout is inflated here.
 */
public class NotificationAdapter extends BaseAdapter {

    /**
     * Receives the order id when the confirm area of a "Wish Confirm" row is tapped.
     */
    private NotificationDelegate delegate;

    public NotificationAdapter(NotificationDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView, not the parent, adds the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateCustomHeaderViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Items at each position are cast to MsgModel, so the item list must hold only MsgModel
     * objects or binding throws ClassCastException.
     */
    @Override
    protected void onBindCustomViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).bindPost((MsgModel) getItemsList().get(position));
    }

    @Override
    protected void onBindCustomHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * Inner, non-static class so its click handlers can reach the adapter's delegate.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemNotification)
        CardView itemNotification;
        @BindView(R.id.tvVoucherCode)
        MyanBoldTextView tvVoucherCode;
        @BindView(R.id.tvDate)
        MyanBoldTextView tvDate;
        @BindView(R.id.tvType)
        MyanTextView tvType;
        @BindView(R.id.tvBody)
        MyanTextView tvBody;
        @BindView(R.id.llCallNow)
        RelativeLayout llCallNow;
        @BindView(R.id.tvCallText)
        MyanBoldTextView tvCallText;
        @BindView(R.id.llTracking)
        LinearLayout llTracking;
        @BindView(R.id.tvTracking)
        MyanBoldTextView tvTracking;
        @BindView(R.id.llConfirm)
        LinearLayout llConfirm;
        @BindView(R.id.badge)
        CardView badge;

        @BindView(R.id.iv_voucher)
        ImageView ivVoucher;
        @BindView(R.id.ll_phone_resend)
        LinearLayout llPhoneResend;

        @BindView(R.id.ll_send)
        LinearLayout llSend;
        @BindView(R.id.et_phone)
        MyanEditText etPhone;

        /**
         * Taken once from the row view and reused for resources, toasts, Glide loads and starting
         * activities.
         */
        private Context context;
        private MyDateFormat myDateFormat;
        private SharePreferenceHelper sharePreferenceHelper;
        private ServiceHelper.ApiService service;
        /**
         * One progress dialog per holder. It is shown while a resend call is running and hidden in
         * both callbacks.
         */
        private MyanProgressDialog myanProgressDialog;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            myDateFormat = new MyDateFormat();
            sharePreferenceHelper = new SharePreferenceHelper(context);
            // Binding must happen before any field is used, because bindPost relies on every
            // @BindView field being set here.
            ButterKnife.bind(this, itemView);
            service = ServiceHelper.getClient(context);
            myanProgressDialog = new MyanProgressDialog(context);
        }

        /**
         * Every view whose visibility depends on the model is set on every bind, since holders are
         * recycled; llPhoneResend is hidden first and shown again only for an unsent resend item.
         */
        public void bindPost(final MsgModel model) {

            // An isRead value of 1 shows the check icon; any other value shows the inbox icon.
            if (model.getIsRead() == 1) {
                Glide.with(context).asDrawable().load(R.drawable.ic_check).into(ivVoucher);
            } else {
                Glide.with(context).asDrawable().load(R.drawable.ic_inbox).into(ivVoucher);
            }
            // The access time is formatted through MyDateFormat with its DATE_FORMAT_DD_MM_AAA
            // pattern.
            tvDate.setMyanmarText(myDateFormat.getDate(myDateFormat.DATE_FORMAT_DD_MM_AAA, model.getAccessTime()));
            tvVoucherCode.setMyanmarText(" " + model.getVoucherCode());
            llPhoneResend.setVisibility(View.GONE);
            // The title must not be null, since a Java switch on a null String throws
            // NullPointerException. Titles that match no case, apart from "Wish Confirm" handled
            // below, leave the tvType text and badge colour as they were, which on a recycled
            // holder are the last bound row's values.
            switch (model.getTitle()) {
                case "Order Success":
                    tvType.setMyanmarText("success");
                    badge.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    break;
                case "Wish Success":
                    tvType.setMyanmarText("wish success");
                    badge.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    break;
                case "Order Confirmation":
                    tvType.setMyanmarText("confirmed");
                    badge.setCardBackgroundColor(context.getResources().getColor(R.color.colorConfirm));
                    break;
                case "Delivered Out":
                    tvType.setMyanmarText("delivered out");
                    badge.setCardBackgroundColor(context.getResources().getColor(R.color.deliver));
                    break;
                case "Order Fulfilled":
                    tvType.setMyanmarText("fulfilled");
                    badge.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    break;
                case "Wish Order Cancellation":
                // Both cancellation titles fall through to the same label and cancel colour.
                case "Order Cancellation":
                    tvType.setMyanmarText("canceled");
                    badge.setCardBackgroundColor(context.getResources().getColor(R.color.cancel));

                    break;
                case "Submit Success":
                    tvType.setMyanmarText("success");
                    badge.setCardBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    break;
                case "Resend New Phone Number":
                    tvType.setMyanmarText("reenter");
                    badge.setCardBackgroundColor(context.getResources().getColor(R.color.cancel));
                    // The resend form opens only while the number has not yet been sent
                    // successfully, so once a send succeeds the form stays hidden on later binds
                    // of the same model.
                    if (!model.isPhoneNoSendSuccessful()) {
                        llPhoneResend.setVisibility(View.VISIBLE);
                    }
                    break;
            }

            // This title is checked outside the switch because it also decides llConfirm. Every
            // other title hides the confirm area, so a recycled row does not keep it.
            if (model.getTitle().equals("Wish Confirm")) {
                tvType.setMyanmarText("resubmit");
                badge.setCardBackgroundColor(context.getResources().getColor(R.color.deliver));
                llConfirm.setVisibility(View.VISIBLE);
            } else {
                llConfirm.setVisibility(View.GONE);
            }
            tvBody.setMyanmarText(model.getBody());
            // A null phone number hides the call area; any other value shows it along with the
            // number text.
            if (model.getPhoneNumber() != null) {
                llCallNow.setVisibility(View.VISIBLE);
                tvCallText.setMyanmarText(model.getPhoneNumber());
            } else {
                llCallNow.setVisibility(View.GONE);
            }

            // Tracking is shown only when a link exists. The listener below is set on every bind,
            // but a GONE view receives no taps.
            if (model.getTrackingLink() != null) {
                llTracking.setVisibility(View.VISIBLE);
            } else {
                llTracking.setVisibility(View.GONE);
            }
            // Opens the tracking web screen with this model's link. The lambda captures the model,
            // so each rebind replaces the listener with one for the new item.
            llTracking.setOnClickListener(view -> context.startActivity(TrackingWebViewActivity.getTrackingWebViewIntent(context,model.getTrackingLink())));

            // Tapping the call area opens a chooser of the comma-separated numbers built in
            // showPhonePopup.
            llCallNow.setOnClickListener(v -> showPhonePopup(context,model.getPhoneNumber()));
            llConfirm.setOnClickListener(view -> {
                // The order id goes to the screen through the delegate before the short "Added"
                // toast appears.
                delegate.onOrderItem(model.getOrderID());
                Toast.makeText(context, "Added", Toast.LENGTH_SHORT).show();
            });

            // The resend reads the number from etPhone at tap time, not at bind time.
            llSend.setOnClickListener(view -> resendPhone(model));

//            set read
            AppDB.getInstance(context).MsgDao().updateNotiIsRead(model.getId());
        }

        /**
         * Checks the typed number, then posts it asynchronously. The progress dialog is shown
         * before enqueue and each callback hides it. An empty field sets an error on etPhone and
         * sends nothing.
         */
        private void resendPhone(MsgModel model) {
            if (etPhone.getMyanmarText().equals("")) {
                etPhone.setError(context.getResources().getString(R.string.phone_number_error));
                etPhone.requestFocus();
            } else {
                myanProgressDialog.showDialog();
                // Sends the typed number with the member app id from shared preferences and the
                // model's order id. Retrofit on Android delivers both callbacks on the main
                // thread, so views can be changed there.
                Call<String> call = service.sendPhoneNo(etPhone.getMyanmarText(), sharePreferenceHelper.getMemberAppIdKey(),
                        model.getOrderID());
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, final Response<String> response) {
                        myanProgressDialog.hideDialog();
                        if (!response.isSuccessful() || !"Success".equals(response.body())) {
                            Toast.makeText(context, context.getResources().getString(R.string.phone_send_fail), Toast.LENGTH_SHORT).show();
                        }
                        // An unsuccessful HTTP response or a null body changes no view and no
                        // stored state, leaving the form as it was.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Only the exact body "Success" marks the message as sent, in the
                                // database and the bound model, and hides the form; any other body
                                // keeps it open for another try. Any answer but "Success" is told
                                // above as not sent.
                                if (response.body().equals("Success")) {
                                    AppDB.getInstance(context).MsgDao().updateIsSuccessful(true,model.getId());
                                    model.setPhoneNoSendSuccessful(true);
                                    llPhoneResend.setVisibility(View.GONE);
                                } else {
                                    llPhoneResend.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A network or conversion failure shows the throwable's localized message
                        // and leaves the form unchanged.
                        myanProgressDialog.hideDialog();
                        Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        /**
         * Builds a dialog that lists each number from a comma-separated string. Picking one
         * dismisses the dialog and opens the dialer with that number, and cancel only dismisses.
         * The string must not be null, since split is called on it.
         */
        private void showPhonePopup(Context context, String phoneNumber) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.drawable.telephone);
            builder.setTitle("Select phone no.");
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
            // For example, "111, 222" splits into "111" and " 222". Each list item keeps its
            // spaces until it is trimmed for the dial URI.
            String[] phoneNumbers = phoneNumber.split(",");
            for (String number : phoneNumbers) {
                arrayAdapter.add(number);
            }
            builder.setNegativeButton("cancel", (dialog, which) -> {
                dialog.dismiss();
            });
            builder.setAdapter(arrayAdapter, (dialog, which) -> {
                dialog.dismiss();
                String phone = arrayAdapter.getItem(which);
                if (phone != null) {
                    // ACTION_DIAL only fills the dialer with the number and places no call itself.
                    // For example, " 222" becomes tel:222.
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
                }
            });
            builder.show();
        }
    }
}

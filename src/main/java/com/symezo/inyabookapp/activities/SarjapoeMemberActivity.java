/*
 * Shows the signed-in member's Sarjapoe record. On setup it reads the member app id from shared
 * preferences, fetches the record once through the API service, and fills the card id, name, NRC,
 * date of birth and address views. A pull to refresh fetches the record again. When the server
 * reports the record as admin-confirmed, the stepper is hidden and the member card is shown. init
 * has to run before getData, because getData uses the service, the date formatter and the id that
 * init creates.
 */
package com.symezo.inyabookapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.common.BaseActivity;
import com.symezo.inyabookapp.custom_control.MyanProgressDialog;
import com.symezo.inyabookapp.helper.MyDateFormat;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.helper.SharePreferenceHelper;
import com.symezo.inyabookapp.model.SarjapoeModel;
import com.rakshakhegde.stepperindicator.StepperIndicator;

import java.text.ParseException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SarjapoeMemberActivity extends BaseActivity {
	@BindView(R.id.sarjapoe_stepper_indicator)
	StepperIndicator stepperIndicator;
	@BindView(R.id.swiprefreshlayout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.cv_memberdata)
	CardView cvMemberData;
	@BindView(R.id.cv_member)
	CardView cvMember;
	@BindView(R.id.txt_ID)
	TextView txtID;
	@BindView(R.id.txt_Name)
	TextView txtName;
	@BindView(R.id.txt_NRC)
	TextView txtNRC;
	@BindView(R.id.txt_dob)
	TextView txtDOB;
	@BindView(R.id.txt_address)
	TextView txtAddress;
	/**
	 * Retrofit service created in init; every fetch goes through it.
	 */
	ServiceHelper.ApiService service;
	SharePreferenceHelper sharePreferenceHelper;
	/**
	 * memberAppID is read once in init, so a refresh keeps asking for the same member; address is
	 * rebuilt on each successful response.
	 */
	String memberAppID, address;
	boolean isSarjapoe;
	MyanProgressDialog myanProgressDialog;
	private MyDateFormat myDateFormat;

	public static Intent getSarjapoeMemberIntent(Context context) {
		return new Intent(context, SarjapoeMemberActivity.class);
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.activity_sarjapoe_member;
	}

	@Override
	protected void setUpContents(Bundle savedInstanceState) {
		setupToolbar(true);
		// The title is a fixed string, not a resource.
		setupToolbarText("Sarjapoe Member");
		init();
		// The first fetch starts as soon as the screen is set up, with no progress dialog shown.
		getData();
	}

	public void init() {
		service = ServiceHelper.getClient(this);
		myanProgressDialog = new MyanProgressDialog(this);
		sharePreferenceHelper = new SharePreferenceHelper(this);
		memberAppID = sharePreferenceHelper.getMemberAppIdKey();
		// The member card stays hidden until a response marks the record admin-confirmed.
		cvMember.setVisibility(View.GONE);
		myDateFormat = new MyDateFormat();
		swipeRefreshLayout.setOnRefreshListener(() -> {
			// The refresh spinner is stopped at once, so nothing shows that the new request is
			// still running.
			swipeRefreshLayout.setRefreshing(false);
			getData();
		});

	}

	private void getData() {
		// The request runs asynchronously, and Retrofit delivers the result to these callbacks on
		// the main thread, which is why they can touch the views directly.
		service.getSarjapoeData(memberAppID).enqueue(new Callback<SarjapoeModel>() {
			@Override
			public void onResponse(Call<SarjapoeModel> call, Response<SarjapoeModel> response) {
				if (response.isSuccessful()) {
					if (response.body() != null) {
						// A successful response with an empty body leaves the views as they were.
						txtID.setText(response.body().getCardID());
						txtName.setText(response.body().getName());
						txtNRC.setText(response.body().getNRC());
						try {
							// The server date, with its T separator removed, is parsed with the
							// year-month-day time pattern and shown in day-month-year form.
							txtDOB.setText(myDateFormat.DATE_FORMAT_DMY.
									format(myDateFormat.DATE_FORMAT_YMD_HMS.
											parse(myDateFormat.removeTfromServerDate(response.body().getDOB()))));
						} catch (ParseException e) {
							// If the date cannot be parsed, the raw server value is shown instead,
							// so the field is never left blank.
							txtDOB.setText(response.body().getDOB());
							e.printStackTrace();
						}
						// The three parts are joined with " , ", for example address A, township B
						// and state C give "A , B , C"; a missing part appears as the text null.
						address = response.body().getAddress() + " , " + response.body().getTownship() + " , " +
								response.body().getStateDivison();
						txtAddress.setText(address);

						// if admin is true, show member card
						if (response.body().isAdminConfirmed()) {
							// A record that is not confirmed leaves the stepper and the card as
							// they already were.
							stepperIndicator.setVisibility(View.GONE);
							cvMember.setVisibility(View.VISIBLE);
						}
					}
				} else {
					// Any non-2xx status gets the same fixed message, and the views keep their
					// earlier values.
					showToastMsg("Error retriving data");
				}
			}

			@Override
			public void onFailure(Call<SarjapoeModel> call, Throwable t) {
				// A network or conversion error shows the exception's own message.
				showToastMsg(t.getLocalizedMessage());
			}
		});

	}


}

/*
 * Defines an activity that reports layout resource 0 and does nothing in setUpContents.
 */
package com.symezo.inyabookapp.activities;

import android.os.Bundle;

import com.symezo.inyabookapp.common.BaseActivity;

public class SarjapoeSuccessActivity extends BaseActivity {
	@Override
	protected int getLayoutResource() {
		return 0;
	}

	@Override
	protected void setUpContents(Bundle savedInstanceState) {

	}
}

/*
 * Progress dialog shown while an electronic payment transaction runs, with an icon and header that
 * depend on whether the current order belongs to a corporate client. Both dependencies are
 * injected in onCreate, so they stay null until the dialog is first created.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order.CurrentOrder;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

public class EPaymentProgressDialog extends ProgressDialog
{
	@Inject
	protected IDriverPreferencies mPreferencies = null;

	@Inject
	protected DriverModel mModel = null;

	public EPaymentProgressDialog(Context context)
	{
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Injection happens here rather than in the constructor, so mModel and mPreferencies must
		// not be used before onCreate.
		GuiceIngector.injectMembers(this);

		LayoutInflater inflater = LayoutInflater.from(getContext());
		View v = inflater.inflate(R.layout.pmnt_confirm_code_progress, null);

		CurrentOrder bean = mModel.getOrderBean();
		// With no current order, or one the helper does not mark as corporate, the standard icon
		// and header are used.
		if(bean != null && OrderHelper.isCorporateClien(bean))
		{
			((ImageView) v.findViewById(R.id.imgProgressIcon)).setImageResource(R.drawable.pmnt_progress_corporate_icon);
			((TextView) v.findViewById(R.id.txtPmntProgressHeader)).setText(mPreferencies.getString(R.string.pmntEPaymentTransactionCorporateHeader));
		}
		else
		{
			((ImageView) v.findViewById(R.id.imgProgressIcon)).setImageResource(R.drawable.pmnt_progress_icon);
			((TextView) v.findViewById(R.id.txtPmntProgressHeader)).setText(mPreferencies.getString(R.string.pmntEPaymentTransactionHeader));
		}

		// Replaces the layout set up by the ProgressDialog base class with the inflated custom
		// view.
		setContentView(v);
	}
}

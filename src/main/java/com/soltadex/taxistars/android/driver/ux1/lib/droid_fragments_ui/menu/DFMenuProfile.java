/*
 * Fills a driver profile screen from DriverDataHelper and the model's driver bean: name, contact
 * and car details, rating, picture, favourite and blocked counts, and the app version.
 * onViewInflated looks up every view, routes both buttons to onClick and then calls fillData.
 * onResume calls fillData again only while isFilled is still false, which is the case when the
 * model was null at inflation. onClick either asks the parent to show the password screen or saves
 * the driver's QR code through QRHelper.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverFavouriteStatus;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.QRHelper;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DriverBeanWraper;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

/**
 * One click handler serves both buttons, so onClick tells them apart by view id.
 */
public class DFMenuProfile extends BaseTSWithINternalStatesFragment implements View.OnClickListener {

	private TextView txtRating = null;
	private ImageView driverImage = null;
	private Button btnChangePassword = null;
	private TextView driverName = null;
	private TextView driverEmail = null;
	private TextView driverPhone = null;
	private TextView carNumber = null;
	private TextView taxiNumber = null;
	private TextView appVersion = null;
	private RatingBar driverRating = null;
	private TextView txtProfileFavFav = null;
	private TextView txtProfileFavBlocked = null;

	private Button qrSave = null;

	/**
	 * Set by fillData only once a non-null model has been read, so onResume does not refill the
	 * views on every resume.
	 */
	private boolean isFilled = false;

	// Constructors -----------------------------------------------------------

	public DFMenuProfile() {
		super("STATE_VISUAL_MENU_PROFILE");
		init();
	}

	public DFMenuProfile(IDriverPreferencies preferencies, DriverModel model,
			DriverStatesCommands commands) {
		super(preferencies, model, commands, "STATE_VISUAL_MENU_PROFILE");
		init();
	}

	/**
	 * Shared by both constructors: registers the state in which this fragment is visible and picks
	 * the layout whose ids onViewInflated looks up.
	 */
	private void init() {
		visableStates.add("STATE_VISUAL_MENU_PROFILE");
		mLayoutID = R.layout.ux1_menu_profile_driver_data_fragment_dashboard;
	}

	// Fragment life cycle	 --------------------------------------------------

	@Override
	protected void onViewInflated() {
		driverImage = (ImageView) view.findViewById(R.id.driverImage);

		driverName = (TextView) view.findViewById(R.id.driverNameTextView);
		driverEmail = (TextView) view.findViewById(R.id.driverEmailTextView);
		driverPhone = (TextView) view.findViewById(R.id.driverPhoneTextView);
		carNumber = (TextView) view.findViewById(R.id.driverRegisterNoTextView);
		taxiNumber = (TextView) view.findViewById(R.id.driverTaxiNoTextView);
		driverRating = (RatingBar) view.findViewById(R.id.driverRatingBar);
		appVersion = (TextView) view.findViewById(R.id.driverAppVersionTextView);
		btnChangePassword = (Button) view.findViewById(R.id.changePasswordButton);
		
		txtProfileFavFav = (TextView) view.findViewById(R.id.txtProfileFavFav);
		txtProfileFavBlocked = (TextView) view.findViewById(R.id.txtProfileFavBlocked);
		txtRating = (TextView) view.findViewById(R.id.txtRating);
		
		btnChangePassword.setOnClickListener(this);

		// Match the rating bar height to the height of the star drawable
		ViewGroup.LayoutParams layoutParams = driverRating.getLayoutParams();
		// The drawable's minimum height is in pixels, so the bar ends up exactly one star tall.
		layoutParams.height = OmgApplication.getInstance().getResources()
				.getDrawable(R.drawable.ux1_rating_icon_full).getMinimumHeight();
		driverRating.setLayoutParams(layoutParams);

		qrSave = (Button) view.findViewById(R.id.qrSave);
		qrSave.setOnClickListener(this);
		
		// Filling here shows data as soon as the views exist; onResume can only retry after this
		// point, because fillData needs the views found above.
		fillData();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!isFilled) {
			fillData();
		}
	}

	private void fillData() {

		// With a null model no view is touched and isFilled stays false, so the next onResume
		// tries again.
		if (mModel != null) {
			isFilled = true;
			DriverBeanWraper driverBean = mModel.getDriverBean();

			driverName.setText(DriverDataHelper.getDriverName());
			driverEmail.setText(DriverDataHelper.getDriverPersonalId());
			driverPhone.setText(DriverDataHelper.getContactPhone());
			carNumber.setText(DriverDataHelper.getCarNumber());
			taxiNumber.setText(DriverDataHelper.getDrivingLicenseID());
			

			// Example: a rating of 4.26 with 12 votes shows "4.3 (12)", and without a vote count
			// it shows "4.3". String.format uses the default locale, so the decimal mark may be a
			// comma.
			Double rating = DriverDataHelper.getRating();
			if (rating != null) {
				Integer votes = DriverDataHelper.getVotes();
				if (votes != null) {
					txtRating.setText(String.format("%.01f (%s)", rating, votes));
				} else {
					txtRating.setText(String.format("%.01f", rating));
				}
				driverRating.setRating(rating.floatValue());				
			} else {
				// Without a rating, both the text and the bar fall back to 2.5.
				txtRating.setText("2.5");
				driverRating.setRating(2.5f);
			}
			Bitmap picture = driverBean.driverPicture.get();
			if (picture != null) {
				driverImage.setImageBitmap(picture);
			} else {
				// A missing bitmap shows the placeholder drawable instead of leaving the previous
				// image.
				driverImage.setImageResource(R.drawable.ux1_driver_no_image);
			}
			
			// favorites
			DriverFavouriteStatus favoriteStatus = DriverDataHelper.getFavoriteStatus();
			// A null status shows zero in both counters; otherwise each count is turned into text
			// by string concatenation.
			if (favoriteStatus != null) {
				txtProfileFavFav.setText(""+favoriteStatus.getFavouriteCount());
				txtProfileFavBlocked.setText(""+favoriteStatus.getBlacklistCount());
			} else {
				txtProfileFavFav.setText("0");
				txtProfileFavBlocked.setText("0");
			}
			
			// app version info
			appVersion.setText(OmgApplication.getInstance().getAppVersionName());
		}

	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.changePasswordButton) {
			// The password screen is not opened here; only the show event goes to the parent.
			sendEventToParent("EVENT_MENU_CHANGE_PASSWORD_SHOW");

		} else if (v.getId() == R.id.qrSave) {

			// Saving needs both the QR bitmap and a referral code; if either is null, the click
			// does nothing.
			Bitmap qrCode = DriverDataHelper.getDriverQrCode();
			if (qrCode != null) {
				String refCode = DriverDataHelper.getRefferalCode();
				String driverPersonalID = DriverDataHelper.getDriverPersonalId();

				if ((qrCode != null) && (refCode != null)) {
					QRHelper.saveQRCode(this.getContext(), qrCode, refCode, driverPersonalID);
				}
			}
		}
	}

	/**
	 * Empty: this screen does not react to state changes.
	 */
	@Override
	protected void onStateChanged(String state) {
	}
}

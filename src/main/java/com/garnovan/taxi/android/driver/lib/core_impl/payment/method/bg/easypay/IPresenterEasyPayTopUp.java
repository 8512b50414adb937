package com.garnovan.taxi.android.driver.lib.core_impl.payment.method.bg.easypay;

/**
 * Description: Presenter for the UI part
 */
public interface IPresenterEasyPayTopUp {

	/**
	 * Redraw the data.
	 */
	void invalidate();
	void showProgress();
	void hideProgress();
	void hideErrorDialog();
	void showErrorDialog(String message);
	/**
	 * Takes an Android string resource ID rather than message text.
	 */
	void showErrorDialog(int messageResourceID);


}

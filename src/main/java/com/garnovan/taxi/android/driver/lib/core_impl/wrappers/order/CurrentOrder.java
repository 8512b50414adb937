/*
 * Holds the live state of an order in progress on top of the wrapped driver order bean: bindable
 * fields for the typed fare, the amount to pay, a payment code and a voucher code, plus three
 * pin-pad handlers that edit them. The amount pad writes `price` and, when a tariff is available,
 * recomputes `priceToPay` from it. The constructor seeds both prices from a fixed tariff price and
 * fills the inherited `orderRoute` from the tariff polyline or starts a route task. It also starts
 * tasks for the arrival route and the customer image, whose callbacks write `arrivalRoute` and
 * `clientPicture` later.
 */
package com.garnovan.taxi.android.driver.lib.core_impl.wrappers.order;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;

import com.soltadex.core.lib.api.IConfigProvider;
import com.soltadex.core.lib.api.IImageCommunicator;
import com.soltadex.core.lib.api.IRouteGenerator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.geo.routegenerators.RouteHelpers;
import com.soltadex.core.lib.guice.GuiceIngector;
import com.garnovan.easytaxi.services.mappmodel.ServiceTariffParametersBean;
import com.garnovan.easytaxi.services.mappmodel.TariffOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.taxi.android.driver.lib.api.IPinPadActions;
import com.garnovan.taxi.android.driver.lib.api.IVaucherPinPadActions;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.DownloadImageTask;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.ResolveRouteTask;
import com.garnovan.taxi.android.driver.lib.helpers.Helpers;
import com.garnovan.taxi.android.driver.lib.helpers.order.OrderHelper;

import java.util.ArrayList;
import java.util.UUID;

public class CurrentOrder extends BaseOrder {
	/**
	 * Upper bound for the amount pad: a digit whose result would exceed it is dropped, e.g. 200001
	 * with digit 0 gives 2000010 and is refused.
	 */
	private static final long MAX_TYPED_AMOUNT = 2000000L;
	/**
	 * Length caps checked before appending, so input stops at 4 code characters or 6 voucher
	 * characters.
	 */
	private static final long MAX_TYPED_CODE_LEN = 4L;
	private static final long MAX_TYPED_VAUCHER_CODE_LEN = 6L;

	private final ObservableLong price;
	private final ObservableLong priceToPay;
	private final ObservableField<String> paymentCode;
	public final ObservableField<String> paymentVoucherCode;
	
	private ITaskOnComplete<Route> resolveArrivalRoute;
	private ITaskOnComplete<Object> downloadCustomerImage;
	public final IPinPadActions paymentTypeAmount;
	public final IPinPadActions paymentTypeCode;
	public final IVaucherPinPadActions paymentTypeVaucherCode;

	public CurrentOrder(DriverOrderBean order) {
		super (order);
		
		this.price = new ObservableLong(0L);
		this.priceToPay = new ObservableLong(0L);
		this.paymentCode = new ObservableField<String>("");
		this.paymentVoucherCode = new ObservableField<String>("");
		
		// Errors are ignored, so `arrivalRoute` keeps its previous value when resolving fails.
		this.resolveArrivalRoute = new ITaskOnComplete<Route>() {
			@Override
			public void onError(Throwable error, UUID taskId) {
			}
			
			@Override
			public void onComplete(Route result, UUID taskId) {
				arrivalRoute.set(result);
			}
		};
		this.downloadCustomerImage = new ITaskOnComplete<Object>() {
			@Override
			public void onError(Throwable error, UUID taskId) {
			}
			
			@Override
			public void onComplete(Object result, UUID taskId) {				
				try {
					// The `instanceof` check guards the cast, and any exception is swallowed, so
					// `clientPicture` is left unchanged on a bad result.
					if (result != null && result instanceof Bitmap) {
						clientPicture.set(new BitmapDrawable(Bitmap.class.cast(result)));
					}
				} catch (Throwable e) {
					
				}
			}
		};
		this.paymentTypeAmount = new IPinPadActions() {
			@Override
			public void addNumber(int num) {
				// Values outside 0 to 9 are ignored without any change.
				if (num >= 0 && num <= 9) {
					// Shifts the typed digit in from the right, e.g. 123 with 4 becomes 1234.
					long newAmount = (price.get() * 10) + num;
					
					if (newAmount > MAX_TYPED_AMOUNT) {
						return ;
					}
					
					price.set(newAmount);
					
					TariffOrderBean tariff = null;
					// A `NullPointerException` from a missing tariff leaves `tariff` null, so only
					// `price` changes and `priceToPay` keeps its old value.
					try {
						tariff = getTariff();
					} catch (NullPointerException e) {
					}
					
					// price to pay = typed amount * tariff factor + extras, never below the minimum price
					if (tariff != null) {
						// The cast truncates the product, e.g. 1000 × 1.5 + 200 = 1700, which
						// `Math.max` raises to 2000 if that is the minimum price.
						long newPrice = (long)((double)newAmount * tariff.getTotalFAC()) + tariff.getAdditionalAmount();
						priceToPay.set(Math.max(newPrice, tariff.getMinPrice()));
					}
				}
			}

			@Override
			public void backspace() {
				if (price.get() == 0L) {
					return ;
				}
				
				long newAmount = price.get();
				
				// The pad itself never goes past the maximum, so a larger value can only come from
				// `setPrice` or a fixed price; backspace then leaves it alone.
				if (newAmount > MAX_TYPED_AMOUNT) {
					return ;
				}
				
				// Integer division drops the last digit, e.g. 1234 becomes 123.
				newAmount = newAmount / 10;
				
				price.set(newAmount);
				
				TariffOrderBean tariff = null;
				try {
					tariff = getTariff();
				} catch (NullPointerException e) {
				}
				
				if (tariff != null) {
					long newPrice = (long)((double)(newAmount) * tariff.getTotalFAC()) + tariff.getAdditionalAmount();
					priceToPay.set(Math.max(newPrice, tariff.getMinPrice()));
				}
			}

			@Override
			public void clearAll() {
				// Resetting `priceToPay` to 0 means a later `setPrice` call will copy its value
				// into `priceToPay` as well.
				price.set(0L);
				priceToPay.set(0L);
			}
		};
		
		this.paymentTypeCode = new IPinPadActions() {
			@Override
			public void addNumber(int num) {
				String newCode = paymentCode.get();
				
				// A null code starts from the single digit; the length cap applies only when
				// appending to an existing code.
				if (newCode == null) {
					newCode = Integer.toString(num);
				} else if (newCode.length() < MAX_TYPED_CODE_LEN) {
					newCode += num;
				}
				
				paymentCode.set(newCode);
			}

			@Override
			public void backspace() {
				String newCode = paymentCode.get();
				
				// Deleting from a one-character or null code yields an empty string rather than
				// null.
				if (newCode != null && newCode.length() > 1) {
					newCode = newCode.substring(0, newCode.length() - 1);
				} else {
					newCode = "";
				}
				
				paymentCode.set(newCode);
			}

			@Override
			public void clearAll() {
				paymentCode.set("");
			}
		};
		
		this.paymentTypeVaucherCode = new IVaucherPinPadActions() {
			@Override
			public void backspace() {
				String newCode = paymentVoucherCode.get();
				
				if (newCode != null && newCode.length() > 1) {
					newCode = newCode.substring(0, newCode.length() - 1);
				} else {
					newCode = "";
				}
				
				paymentVoucherCode.set(newCode);
			}

			@Override
			public void addLetter(String letter) {
				String newCode = paymentVoucherCode.get();
				
				// The length is checked before appending, so a code that has reached the cap
				// ignores further letters.
				if (newCode != null) {
					if (newCode.length() < MAX_TYPED_VAUCHER_CODE_LEN) {
						newCode = newCode + letter;
					}
				} else {
					newCode = letter;
				}
				
				paymentVoucherCode.set(newCode);
			}

			@Override
			public void addNumber(int num) {
				String newCode = paymentVoucherCode.get();
				
				if (newCode == null) {
					newCode = Integer.toString(num);
				} else if (newCode.length() < MAX_TYPED_VAUCHER_CODE_LEN) {
					newCode += num;
				}
				
				paymentVoucherCode.set(newCode);
			}

			@Override
			public void clearAll() {
				paymentVoucherCode.set("");
			}
		};

		
		SimpleLocation startPoint = getOrderStart();
		SimpleLocation endPoint = getOrderEnd();
		
		IRouteGenerator routesGenerator = GuiceIngector.getInstance(IRouteGenerator.class);
		IConfigProvider configProvider = GuiceIngector.getInstance(IConfigProvider.class);
		IImageCommunicator imageCommunicator = GuiceIngector.getInstance(IImageCommunicator.class);
			
		// Both prices start at the fixed tariff price; if the tariff parameters are missing, the
		// exception is swallowed and both stay 0.
		if (OrderHelper.isFixedPriceOrder(this)) {
			Long fixedPrice = null;
			
			try {
				fixedPrice = order.getServiceTarifParameters().getFixedPrice();
			} catch (NullPointerException e) {
			}
			
			if (fixedPrice != null) {
				price.set(fixedPrice);
				priceToPay.set(fixedPrice);
			}
		}
		if (startPoint != null && endPoint != null) {
			Route route = null;
			ServiceTariffParametersBean tariffParameters = OrderHelper.getServiceTariffParameters(this);
			
			// prefer the route shipped with the tariff; otherwise resolve it
			if (tariffParameters != null) {
				if (tariffParameters.getEncodedPolyline() != null && !"".equals(tariffParameters.getEncodedPolyline().trim())) {
					ArrayList<SimpleLocation> points = RouteHelpers.decodePoly(tariffParameters.getEncodedPolyline());
					
					// At least two decoded points are needed for a route. The distance string is
					// in kilometres with three decimals, e.g. 12345 m gives "12.345", formatted in
					// the default locale.
					if (points != null && points.size() > 1) {
						long totalDistance = RouteHelpers.getDistanceINMeters(points);
						
						route = new Route(points, String.format("%.03f", totalDistance/1000f), (int)totalDistance, null, -1);
						orderRoute.set(route);
					}
				}
			}
			
			// Without a usable tariff polyline, the order route is resolved asynchronously and
			// delivered through the inherited `resolveOrderRoute` callback.
			if (route == null) {
				new ResolveRouteTask(startPoint, endPoint, routesGenerator, resolveOrderRoute).execute(3);
			}
		}
		
		// Resolves the route from where the order was received to the pickup point; the callback
		// stores it in `arrivalRoute`.
		if (locationOrderReceived != null && startPoint != null) {
			new ResolveRouteTask(locationOrderReceived, startPoint, routesGenerator, resolveArrivalRoute).execute(3);
		}
		
		// The download starts only when the customer has a non-blank image URL.
		if (hasValidImage()) {
			new DownloadImageTask(getImageURL(), configProvider, imageCommunicator, downloadCustomerImage).execute(3);
		}
	}

	private boolean hasValidImage() {
		// The lookup runs through `Helpers.getValue` with `false` passed as the fallback value.
		return Helpers.getValue(new Helpers.ValueRequest<Boolean>() {
			@Override
			public Boolean get() {
				String current = getOrder().getCustomer().getImageURL();
				return current != null && !(current.trim().equals(""));
			}
		}, false);
	}

	private String getImageURL() {
		// Same lookup as `hasValidImage`, with null passed as the fallback value.
		return Helpers.getValue(new Helpers.ValueRequest<String>() {
			@Override
			public String get() {
				return (getOrder().getCustomer().getImageURL());
			}
		}, null);
	}
	
	public ObservableLong getPrice() {
		return this.price;
	}
	
	public ObservableLong getPriceToPay() {
		return this.priceToPay;
	}
	
	/**
	 * Also copies the value into `priceToPay` while that is still 0, e.g. after construction or
	 * `clearAll`; a non-zero amount to pay is kept.
	 */
	public void setPrice(long price) {		
		this.price.set(price);
		
		if (this.priceToPay.get() == 0L) {
			setPriceToPay(price);
		}
	}
	
	/**
	 * Stores the value as given, with no tariff factor or minimum price applied.
	 */
	public void setPriceToPay(long price) {		
		this.priceToPay.set(price);
	}
	
	public ObservableField<String> getPaymentCode() {
		return this.paymentCode;
	}
	
	public void setPaymentCode(String code) {
		this.paymentCode.set(code);
	}
	
	public IVaucherPinPadActions getPaymentTypeVaucherCode() {
		return this.paymentTypeVaucherCode;
	}
}

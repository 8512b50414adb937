/*
 * Part of the dispatch-server stand-in (see DispatchServer; not part of the app): answers
 * the /EasyTaxi/api calls of DriverServiceProxy / DriverServiceProxyV1 and of the tasks, from the
 * server's state and the request. A call that does not fit the driver's or the order's state gets
 * the HTTP error the app handles for it: 406 for a refused state change, 410 for an order call in
 * the wrong order state, 409 / 410 for an unknown / taken car at login, and 406 / 412 / 503 there
 * from the account (blocked, operatorApps, minVersionCode in accounts.json). A wrong payment code is
 * refused in the answer's payment status, as the app reads it.
 */
package com.garnovan.easytaxi.server;

import com.garnovan.easytaxi.server.DispatchServer.Driver;
import com.garnovan.easytaxi.server.DispatchServer.HttpError;
import com.garnovan.easytaxi.server.DispatchServer.Voice;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;
import com.garnovan.easytaxi.services.mappmodel.MSolrBean;
import com.garnovan.easytaxi.services.mappmodel.SingleValueBean;
import com.garnovan.easytaxi.services.mappmodel.driver.AdvertisingBean;
import com.garnovan.easytaxi.services.mappmodel.driver.BalanceBean;
import com.garnovan.easytaxi.services.mappmodel.driver.CarBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverBean;
import com.garnovan.easytaxi.services.mappmodel.driver.CustomerRequestBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.DriverPaymentStatus;
import com.garnovan.easytaxi.services.mappmodel.driver.FutureOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderBeanList;
import com.garnovan.easytaxi.services.mappmodel.driver.ManDispOrderIDListBean;
import com.garnovan.easytaxi.services.mappmodel.driver.MessageInfoBean;
import com.garnovan.easytaxi.services.mappmodel.driver.OrderHistoryReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.POSPaymentTransactionBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentDetailBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentMethodsPendingTransactionsBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PaymentTransactionBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PolygonInfoBean;
import com.garnovan.easytaxi.services.mappmodel.driver.PolygonLoadBean;
import com.garnovan.easytaxi.services.mappmodel.driver.State;
import com.garnovan.easytaxi.services.mappmodel.driver.SumUpTokenBean;
import com.garnovan.easytaxi.services.mappmodel.driver.TripStatisticsReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadDriversBean;
import com.garnovan.easytaxi.services.mappmodel.driver.ZoneLoadOrdersBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.AssetInfoBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.ProfitBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionReportBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TransactionType;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.ZoneLoadBeanExt;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

import static com.garnovan.easytaxi.server.DispatchServer.BREAK;
import static com.garnovan.easytaxi.server.DispatchServer.BUSY;
import static com.garnovan.easytaxi.server.DispatchServer.DISPATCHING;
import static com.garnovan.easytaxi.server.DispatchServer.DRIVING;
import static com.garnovan.easytaxi.server.DispatchServer.EL_PAYMENT;
import static com.garnovan.easytaxi.server.DispatchServer.FREE;
import static com.garnovan.easytaxi.server.DispatchServer.GSON;
import static com.garnovan.easytaxi.server.DispatchServer.NA;
import static com.garnovan.easytaxi.server.DispatchServer.NOT_IN_AREA;
import static com.garnovan.easytaxi.server.DispatchServer.ON_START;
import static com.garnovan.easytaxi.server.DispatchServer.PAYMENT;
import static com.garnovan.easytaxi.server.DispatchServer.TERMINATED;
import static com.garnovan.easytaxi.server.DispatchServer.TRAVELING;

class DriverApi {

	private static final long DAY = 24 * 3600 * 1000L;
	private static final String CURRENCY = "BGN";

	private final DispatchServer s;
	private final List<ZoneLoadBean> zoneLoads;
	/** The other cars standing in each zone (the counts of zoneload.json), after the logged-in drivers there. */
	private final Map<String, ZoneLoadDriversBean[]> zoneDrivers;
	private final List<PaymentMethodsBean> paymentMethods;
	private final List<AssetInfoBean> assets;
	private final List<PaymentMethodsPendingTransactionsBean> pending = new ArrayList<>();

	DriverApi(DispatchServer s) {
		this.s = s;
		zoneLoads = DispatchServer.list(DispatchServer.read("zoneload.json", ZoneLoadBean[].class));
		zoneDrivers = DispatchServer.read("zonedrivers.json", new com.google.gson.reflect.TypeToken<Map<String, ZoneLoadDriversBean[]>>() {}.getType());
		paymentMethods = DispatchServer.list(DispatchServer.read("paymentmethods.json", PaymentMethodsBean[].class));
		assets = DispatchServer.list(DispatchServer.read("assets.json", AssetInfoBean[].class));
	}

	/** path: after /EasyTaxi/api/; host: the request's Host header; session: its JSESSIONID. */
	Object call(Driver d, String path, Map<String, String> q, byte[] body, String host, String session) {
		String p = path.replaceFirst("^/+", "");
		DriverOrderBean o;
		switch (p) {
		// the driver and the driver's state
		case "driver/info/state/login":
			try {
				return login(d, q);
			} catch (HttpError e) {
				s.sessions.remove(session); // a refused login ends the session: the next one logs in anew
				throw e;
			}
		case "driver/info":
			d.driver.setDriverState(s.state(d.id()));
			s.ban(d); // an ended ban is lifted
			return d.driver;
		case "driver/info/state":
			return new State(s.state(d.id()));
		case "driver/info/state/free":
			return to(d, FREE);
		case "driver/info/state/busy":
			return to(d, BUSY);
		case "driver/info/state/break":
			return to(d, BREAK);
		case "driver/info/state/logout":
			if (d.order != null)
				throw new HttpError(406, d.id() + " is in order " + d.order.getOrderID());
			s.logout(d);
			return new State(NA);
		case "driver/info/profile/credentials":
			d.password = GSON.fromJson(new String(body, StandardCharsets.UTF_8), SingleValueBean.class).getValue();
			return null;
		case "driver/info/device":
			d.deviceToken = q.get("deviceToken");
			return null;
		case "driver/info/qrcode":
			return qrCode(d.driver.getRefferalCode(), q.containsKey("matrix_size") ? Integer.parseInt(q.get("matrix_size")) : 300);

		// the order, step by step
		case "driver/order":
			return s.expect(d);
		case "driver/order/reject":
			s.expect(d, DISPATCHING);
			d.rejects.add(System.currentTimeMillis());
			s.end(d, TERMINATED, null);
			return null;
		case "driver/order/accept":
			o = s.expect(d, DISPATCHING);
			o.setEta(Integer.parseInt(q.get("eta")));
			o.setServiceDispatchedTime(new Date());
			o.setOrderState(DRIVING);
			return o;
		case "driver/order/delay":
			o = s.expect(d, DRIVING);
			o.setDelayMinutes(Integer.parseInt(q.get("delay")));
			return o;
		case "driver/order/arrive":
			o = s.expect(d, DRIVING);
			o.setOrderState(ON_START);
			return o;
		case "driver/order/ping":
			return s.expect(d, ON_START);
		case "driver/order/starttrip":
			o = s.expect(d, ON_START);
			o.setOrderState(TRAVELING);
			return o;
		case "driver/order/endtrip": {
			o = s.expect(d, TRAVELING);
			double km = Double.parseDouble(q.get("distance"));
			LocationBean end = new LocationBean();
			end.setLongitude(Double.parseDouble(q.get("longitude")));
			end.setLatitude(Double.parseDouble(q.get("latitude")));
			d.location = end;
			o.setEstRouteLength(Math.round(km * 1000));
			// a fixed-price order costs its fixed price, any other the tariff's price of the trip
			Long fixed = o.getServiceTarifParameters() == null ? null : o.getServiceTarifParameters().getFixedPrice();
			o.setPrice(fixed != null && fixed > 0 ? fixed : s.price(km));
			o.setOrderState(PAYMENT);
			return o;
		}
		case "driver/order/cancel":
			s.cancelReasons.put(s.expect(d, DRIVING, ON_START).getOrderID(), q.get("reason"));
			s.end(d, TERMINATED, OrderHistoryReportBean.OrderStatus.CANCELED_BY_DRIVER.name());
			return null;
		case "driver/order/noclient":
			s.expect(d, ON_START);
			s.end(d, TERMINATED, OrderHistoryReportBean.OrderStatus.NO_CLIENT.name());
			return null;
		case "driver/order/terminate":
			s.expect(d);
			s.end(d, TERMINATED, OrderHistoryReportBean.OrderStatus.TERMINATED.name());
			return null;

		// payment
		case "driver/order/cashPayment": {
			s.expect(d, PAYMENT);
			long price = Long.parseLong(q.get("price"));
			s.pay(d, price, false);
			return new SingleValueBean(price);
		}
		case "driver/order/requestElectronicPayment":
			o = s.expect(d, PAYMENT);
			// the code the customer gets to confirm the payment with (S2D_ORD_EL_PAYMENT_CODE)
			d.elPaymentCode = String.format("%04d", s.random.nextInt(10000));
			d.elPaymentTries = 0;
			d.elPaymentAmount = Long.parseLong(q.get("price"));
			o.setOrderState(EL_PAYMENT);
			return new SingleValueBean(DriverPaymentStatus.REQUEST_EL_PAYMENT_SUCCESS.name());
		case "driver/order/cancelElectronicPayment":
			o = s.expect(d, EL_PAYMENT);
			d.elPaymentCode = null;
			o.setOrderState(PAYMENT);
			return new SingleValueBean(o.getPrice());
		case "driver/order/confirmElectronicPayment": {
			o = s.expect(d, EL_PAYMENT);
			long tripCost = o.getPrice(), amount = d.elPaymentAmount;
			// where the order asks for the customer's code, a wrong one is refused in the answer's
			// status; the third cancels the payment
			boolean mandatory = o.getAsMetaInfo() != null && Boolean.TRUE.equals(o.getAsMetaInfo().getElPaymentTokenMandatory());
			if (mandatory && !d.elPaymentCode.equals(q.get("clientPaymentCode"))) {
				if (++d.elPaymentTries < 3)
					return new PaymentDetailBean(amount, tripCost, 0L, amount, 0, DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE);
				d.elPaymentCode = null;
				o.setOrderState(PAYMENT);
				return new PaymentDetailBean(amount, tripCost, 0L, amount, 0, DriverPaymentStatus.CONFIRM_EL_PAYMENT_FAIL_WRONG_CODE_MAX);
			}
			s.pay(d, amount, true);
			return new PaymentDetailBean(amount, tripCost, amount, 0L, (int) (amount - tripCost), DriverPaymentStatus.CONFIRM_EL_PAYMENT_SUCCESS);
		}
		case "driver/order/cardAllowancePayment": {
			o = s.expect(d, PAYMENT);
			long tripCost = o.getPrice(), amount;
			try {
				amount = Long.parseLong(q.get("price"));
			} catch (NumberFormatException e) {
				throw new HttpError(406, "price " + q.get("price"));
			}
			if (q.get("allowanceCardNumber") == null || q.get("allowanceCardNumber").trim().isEmpty())
				throw new HttpError(406, "no allowance card");
			s.pay(d, amount, true);
			return new PaymentDetailBean(amount, tripCost, amount, 0L, (int) (amount - tripCost), DriverPaymentStatus.CONFIRM_EL_PAYMENT_SUCCESS);
		}
		case "driver/order/rate":
			// the cash dialog sends the rating beside the payment, which may not have ended the trip yet
			if (historyEntry(Integer.parseInt(q.get("orderID"))) == null && !s.orders.containsKey(Integer.parseInt(q.get("orderID"))))
				throw new HttpError(410, "no order " + q.get("orderID"));
			s.ratings.put(Integer.parseInt(q.get("orderID")), q.get("ratingValue"));
			return null;

		// market, future and self-placed orders
		case "driver/info/pendingorders":
			return d.order != null && DISPATCHING.equals(d.order.getOrderState()) ? new DriverOrderBean[] { d.order } : new DriverOrderBean[0];
		case "driver/info/manualorder/ids": {
			Set<Integer> ids = new HashSet<>();
			for (ManDispOrderBean m : s.market)
				ids.add(m.getOrder().getOrderID());
			return new ManDispOrderIDListBean(ids);
		}
		case "driver/info/manualorder/orders": {
			ManDispOrderIDListBean wanted = GSON.fromJson(new String(body, StandardCharsets.UTF_8), ManDispOrderIDListBean.class);
			List<ManDispOrderBean> list = new ArrayList<>();
			for (ManDispOrderBean m : s.market)
				if (wanted.getOrderIDSet().contains(m.getOrder().getOrderID()))
					list.add(m);
			return new ManDispOrderBeanList(list);
		}
		case "driver/order/manualorder/accept": {
			ManDispOrderBean taken = null;
			for (ManDispOrderBean m : s.market)
				if (m.getOrder().getOrderID().toString().equals(q.get("orderID")))
					taken = m;
			if (taken == null)
				throw new HttpError(410, "order " + q.get("orderID") + " is no longer on the market");
			if (d.order != null || !FREE.equals(d.state))
				throw new HttpError(406, d.id() + " is " + s.state(d.id()) + ", not free");
			s.market.remove(taken);
			o = taken.getOrder();
			o.setOrderState(DRIVING);
			o.setEta(Integer.parseInt(q.get("eta")));
			o.setServiceRequestedTime(new Date());
			o.setServiceDispatchedTime(new Date());
			o.setTariff(s.tariff);
			s.orders.put(o.getOrderID(), o);
			d.order = o;
			return null;
		}
		case "driver/info/futureorders": {
			List<FutureOrderBean> list = new ArrayList<>();
			for (FutureOrderBean f : s.future) {
				String by = s.futureReservedBy.get(f.getOrder().getOrderID());
				if (by == null || by.equals(d.id())) {
					f.setIsReservedFutureOrder(by != null);
					list.add(f);
				}
			}
			return list.toArray(new FutureOrderBean[0]);
		}
		case "driver/order/futureorder/reserve": {
			Integer id = futureOrderID(q);
			if (s.futureReservedBy.containsKey(id))
				throw new HttpError(410, "future order " + id + " is reserved");
			s.futureReservedBy.put(id, d.id());
			return null;
		}
		case "driver/order/futureorder/cancelReservation": {
			Integer id = futureOrderID(q);
			if (!d.id().equals(s.futureReservedBy.get(id)))
				throw new HttpError(410, "future order " + id + " is not reserved by " + d.id());
			s.futureReservedBy.remove(id);
			return null;
		}
		case "driver/order/placeOrder": {
			if (d.order != null || !(FREE.equals(d.state) || BREAK.equals(d.state)))
				throw new HttpError(406, d.id() + " is " + s.state(d.id()));
			// a street order the driver takes himself: the trip starts where the driver is
			LocationBean here = new LocationBean();
			here.setLongitude(Double.parseDouble(q.get("longitude")));
			here.setLatitude(Double.parseDouble(q.get("latitude")));
			CustomerRequestBean request = new CustomerRequestBean();
			request.setStart(here);
			MSolrBean near = nearest(here);
			request.setStartAddressResolved(near == null ? null : near.getFormattedAddress());
			o = new DriverOrderBean();
			o.setOrderID(s.nextOrderID++);
			o.setRequest(request);
			o.setChannel(DriverOrderBean.OrderChannel.DRIVER_INITIATED);
			o.setAreaServiceID(Integer.parseInt(q.get("areaServiceID")));
			o.setTariff(s.tariff);
			o.setServiceRequestedTime(new Date());
			o.setServiceDispatchedTime(new Date());
			o.setOrderState(TRAVELING);
			s.orders.put(o.getOrderID(), o);
			d.order = o;
			d.state = FREE;
			return o;
		}

		// zones
		case "driver/load":
			return zoneLoads.toArray(new ZoneLoadBean[0]);
		case "driver/load/v2": {
			ZoneLoadBeanExt ext = new ZoneLoadBeanExt();
			int drivers = 0, orders = 0;
			for (ZoneLoadBean z : zoneLoads) {
				drivers += z.getFreeDriversCount();
				orders += z.getOrderCount();
			}
			ext.setTotalDrivers(drivers);
			ext.setTotalOrders(orders);
			ext.setZoneLoadList(zoneLoads);
			return ext;
		}
		case "driver/load/drivers":
		case "driver/load/v2/drivers": {
			List<ZoneLoadDriversBean> list = new ArrayList<>();
			for (Driver there : s.driversIn(polygon(q))) {
				ZoneLoadDriversBean z = new ZoneLoadDriversBean();
				z.setCarAlias(there.driver.getCar() == null ? null : there.driver.getCar().getCarAlias());
				z.setDriverInfo(there.driver.getName());
				z.setDriverState(s.state(there.id()));
				z.setDriverPosition(list.size() + 1);
				z.setDriverEnterTime(new Date(there.freeSince));
				list.add(z);
			}
			for (ZoneLoadDriversBean z : zoneDrivers.getOrDefault(q.get("polygonName"), new ZoneLoadDriversBean[0])) {
				z.setDriverPosition(list.size() + 1);
				list.add(z);
			}
			return list.toArray(new ZoneLoadDriversBean[0]);
		}
		case "driver/load/v2/orders": {
			PolygonInfoBean polygon = polygon(q);
			List<ZoneLoadOrdersBean> list = new ArrayList<>();
			for (Driver there : s.drivers.values()) {
				DriverOrderBean current = there.order;
				if (current != null && current.getRequest() != null && current.getRequest().getStart() != null
						&& DispatchServer.inside(polygon.getPolygons(), current.getRequest().getStart())) {
					ZoneLoadOrdersBean z = new ZoneLoadOrdersBean();
					z.setOrderID(current.getOrderID());
					z.setCarAlias(there.driver.getCar() == null ? null : there.driver.getCar().getCarAlias());
					z.setDriverInfo(there.driver.getName());
					z.setDriverPersonalID(there.driver.getDriverPersonalID());
					z.setServiceRequestedTime(current.getServiceRequestedTime() == null ? null : current.getServiceRequestedTime().getTime());
					list.add(z);
				}
			}
			return list.toArray(new ZoneLoadOrdersBean[0]);
		}
		case "driver/load/polygons":
			return s.polygons.toArray(new PolygonInfoBean[0]);
		case "driver/load/polygon/load": {
			List<PolygonLoadBean> list = new ArrayList<>();
			for (ZoneLoadBean z : zoneLoads)
				list.add(new PolygonLoadBean(z.getPolygonName(), z.getServiceAreaID(), z.getFreeDriversCount(), z.getOrderCount()));
			return list.toArray(new PolygonLoadBean[0]);
		}

		// trips and money
		case "driver/history": {
			int count = q.containsKey("count") ? Integer.parseInt(q.get("count")) : s.history.size();
			return s.history.subList(0, Math.min(count, s.history.size())).toArray(new OrderHistoryReportBean[0]);
		}
		case "driver/history/today":
			return statistics(d, startOfToday(), Long.MAX_VALUE);
		case "driver/history/period":
			return statistics(d, Long.parseLong(q.get("fromDate")), Long.parseLong(q.get("toDate")));
		case "driver/financial/balance": {
			BalanceBean b = new BalanceBean();
			long credit = 0, debit = 0;
			for (TransactionReportBean t : s.transactions)
				if (t.getTransactionType() != TransactionType.CASH_PAYMENT) {
					if (Boolean.TRUE.equals(t.getCredit()))
						credit += t.getAmount();
					else
						debit += t.getAmount();
				}
			b.setBalance(money(credit - debit));
			b.setCreditTotal(money(credit));
			b.setDebitTotal(money(debit));
			return b;
		}
		case "driver/financial/transactions": {
			List<PaymentTransactionBean> list = new ArrayList<>();
			for (TransactionReportBean t : s.transactions) {
				PaymentTransactionBean v1 = new PaymentTransactionBean();
				v1.setDate(t.getDate());
				v1.setGmtDate(t.getDate().getTime());
				v1.setDescription(t.getDescription());
				v1.setAmount(money(Boolean.TRUE.equals(t.getCredit()) ? t.getAmount() : -t.getAmount()));
				v1.setLngAmount(t.getAmount());
				v1.setPaymentType(t.getTransactionType().name());
				v1.setExtReference(t.getTranExtReference());
				list.add(v1);
			}
			return list.toArray(new PaymentTransactionBean[0]);
		}
		case "driver/payment/balance/limits":
			return new SingleValueBean(balance(Long.MAX_VALUE));

		// voice messages
		case "driver/message/sendVoice": {
			// the app's message: the Speex data's length (4 bytes), the Speex data, the recipients
			Voice v = new Voice();
			v.from = d.id();
			v.data = Arrays.copyOfRange(body, 4, 4 + ByteBuffer.wrap(body).getInt());
			s.voices.put(s.nextMessageID++, v);
			return null;
		}
		case "driver/message/getVoice": {
			Voice v = s.voices.get(Integer.parseInt(q.get("msgID")));
			if (v == null)
				throw new HttpError(404, "no message " + q.get("msgID"));
			return v.data;
		}
		case "driver/message/ackVoice":
			for (MessageInfoBean m : d.messages)
				if (m.getMessageID().toString().equals(q.get("msgID")))
					m.setMessageReceived(true);
			return new SingleValueBean(q.get("msgID"));
		case "solr/driver/message/check":
			return d.messages.subList(Math.max(0, d.messages.size() - 10), d.messages.size()).toArray(new MessageInfoBean[0]);

		// addresses: the ones the server knows, from its orders
		case "solr/driver/geocoding": {
			List<MSolrBean> found = new ArrayList<>();
			int max = "null".equals(q.get("max")) ? Integer.MAX_VALUE : Integer.parseInt(q.get("max"));
			String search = q.get("search") == null ? "" : q.get("search").toLowerCase(Locale.ROOT);
			for (MSolrBean a : addresses())
				if (found.size() < max && a.getFormattedAddress().toLowerCase(Locale.ROOT).contains(search))
					found.add(a);
			return found.toArray(new MSolrBean[0]);
		}
		case "solr/driver/revgeocoding": {
			LocationBean at = new LocationBean();
			at.setLatitude(Double.parseDouble(q.get("latitude")));
			at.setLongitude(Double.parseDouble(q.get("longitude")));
			MSolrBean near = nearest(at);
			if (near == null)
				throw new HttpError(404, "no address known");
			return near;
		}

		// payment methods
		case "payment/topup/discovery/driver":
			return paymentMethods.toArray(new PaymentMethodsBean[0]);
		case "payment/topup/easypaybg": {
			// a code to pay at an EasyPay office; the top-up stays pending until it is paid there
			PaymentMethodsPendingTransactionsBean t = new PaymentMethodsPendingTransactionsBean();
			t.setPaymentInstanceID(Integer.parseInt(q.get("paymentInstanceID")));
			t.setAmount(Integer.parseInt(q.get("amount")));
			t.setCode(String.format("%010d", Math.abs(s.random.nextLong()) % 10000000000L));
			t.setTtl("24h");
			pending.add(t);
			return new SingleValueBean(t.getCode());
		}
		case "payment/topup/easypaybg/pending": {
			List<PaymentMethodsPendingTransactionsBean> list = new ArrayList<>();
			for (PaymentMethodsPendingTransactionsBean t : pending)
				if (t.getPaymentInstanceID().toString().equals(q.get("paymentInstanceID")))
					list.add(t);
			return list.toArray(new PaymentMethodsPendingTransactionsBean[0]);
		}
		case "payment/cashout/easypaybg": {
			long amount = Long.parseLong(q.get("amount")); // hundredths, as the app sends it
			if (amount <= 0 || amount > balance(Long.MAX_VALUE))
				throw new HttpError(406, "the balance does not cover " + money(amount));
			String code = String.format("%010d", Math.abs(s.random.nextLong()) % 10000000000L);
			s.transaction("Cash-out, EasyPay code " + code, amount, TransactionType.CASHOUT, false, null).setTranExtReference(code);
			return new SingleValueBean(code);
		}
		case "payment/terminal/transaction": {
			POSPaymentTransactionBean pos = GSON.fromJson(new String(body, StandardCharsets.UTF_8), POSPaymentTransactionBean.class);
			s.transaction("Card payment at the terminal " + pos.getTransactionCode(), pos.getAmount() == null ? 0 : pos.getAmount(),
					TransactionType.EXTERNAL_PAYMENT, true, null).setTranExtReference(pos.getTransactionCode());
			return null;
		}
		case "payment/sumup/driver/token": {
			SumUpTokenBean token = new SumUpTokenBean();
			token.setAccess_token(UUID.randomUUID().toString());
			token.setValidUntil(System.currentTimeMillis() + 3600 * 1000L);
			return token;
		}

		// advertising
		case "driver/advertising/configuration": {
			AdvertisingBean adv = DispatchServer.read("advertising.json", AdvertisingBean.class);
			adv.setFallbackBaseHTTPUrl("http://" + host + "/EasyTaxiResources/adv/");
			return adv;
		}
		case "driver/advertising/lowspace":
			return null;

		default:
			break;
		}
		// uploads: crash dumps (a SingleValueBean) and the driver's logs (gzip)
		if (p.equals("mappcommon/error") || p.startsWith("mappcommon/drvlog/")) {
			d.uploads.add(new DispatchServer.Upload(p.substring("mappcommon/".length()), body));
			return null;
		}
		if (p.startsWith("driver/payment/reports/v2/") || p.startsWith("payment/payment/reports/v2/"))
			return report(d, p.substring(p.indexOf("/v2/") + 4), q);
		if (p.matches("driver/order/\\d+")) {
			o = s.orders.get(Integer.parseInt(p.substring("driver/order/".length())));
			if (o == null)
				throw new HttpError(404, "no order " + p);
			return o;
		}
		throw new HttpError(404, "no " + path);
	}

	/**
	 * Refused for a blocked profile (406), an application the driver's operator does not work with
	 * (412), a version below the company's lowest (503); the car must be one of the accounts' cars
	 * (else 409) and not in use by another driver (410).
	 */
	private DriverBean login(Driver d, Map<String, String> q) {
		if (d.blocked)
			throw new HttpError(406, d.id() + "'s profile is blocked");
		if (d.operatorApps != null && !d.operatorApps.contains(q.get("pkg")))
			throw new HttpError(412, d.id() + "'s operator does not work with " + q.get("pkg"));
		if (d.minVersionCode != null && Integer.parseInt(q.get("versionCode")) < d.minVersionCode)
			throw new HttpError(503, "version " + q.get("versionCode") + " is below " + d.minVersionCode);
		CarBean car = s.car(q.get("carRegistrationNumber"));
		if (car == null)
			throw new HttpError(409, "unknown car " + q.get("carRegistrationNumber"));
		Driver other = s.holder(car);
		if (other != null && other != d)
			throw new HttpError(410, "car " + car.getCarRegistrationNumber() + " is used by " + other.id());
		String version = s.appVersions.get(q.get("pkg"));
		if (q.get("pkg") != null && (version == null || Integer.parseInt(version) < Integer.parseInt(q.get("versionCode"))))
			s.appVersions.put(q.get("pkg"), q.get("versionCode"));
		d.driver.setCar(car);
		if (NA.equals(d.state) && FREE.equals(d.loginState)) {
			d.state = FREE;
			d.freeSince = System.currentTimeMillis();
		} else if (NA.equals(d.state))
			d.state = BUSY;
		d.driver.setDriverState(s.state(d.id()));
		s.ban(d);
		return d.driver;
	}

	/** free, busy or break: refused (406) in an order, logged out, or free outside the service area. */
	private State to(Driver d, String state) {
		if (d.order != null || NA.equals(d.state) || (FREE.equals(state) && NOT_IN_AREA.equals(d.state)))
			throw new HttpError(406, d.id() + " is " + s.state(d.id()));
		if (FREE.equals(state) && !FREE.equals(d.state))
			d.freeSince = System.currentTimeMillis();
		d.state = state;
		return new State(state);
	}

	/** A PNG of the QR code of the text. */
	private static byte[] qrCode(String text, int size) {
		try {
			BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
			BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
			for (int x = 0; x < m.getWidth(); x++)
				for (int y = 0; y < m.getHeight(); y++)
					image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(image, "png", png);
			return png.toByteArray();
		} catch (WriterException | IOException e) {
			throw new HttpError(500, String.valueOf(e));
		}
	}

	private OrderHistoryReportBean historyEntry(Integer orderID) {
		for (OrderHistoryReportBean h : s.history)
			if (h.getOrderID().equals(orderID))
				return h;
		return null;
	}

	private Integer futureOrderID(Map<String, String> q) {
		for (FutureOrderBean f : s.future)
			if (f.getOrder().getOrderID().toString().equals(q.get("orderID")))
				return f.getOrder().getOrderID();
		throw new HttpError(410, "no future order " + q.get("orderID"));
	}

	private PolygonInfoBean polygon(Map<String, String> q) {
		for (PolygonInfoBean p : s.polygons)
			if (p.getName().equals(q.get("polygonName")) && String.valueOf(p.getServiceAreaID()).equals(q.get("serviceAreaID")))
				return p;
		throw new HttpError(404, "no polygon " + q.get("polygonName"));
	}

	/** The trips of the history between the two times. */
	private List<OrderHistoryReportBean> trips(long from, long to) {
		List<OrderHistoryReportBean> list = new ArrayList<>();
		for (OrderHistoryReportBean h : s.history) {
			long t = h.getServiceRequestedTime() == null ? 0 : h.getServiceRequestedTime().getTime();
			if (t >= from && t <= to)
				list.add(h);
		}
		return list;
	}

	private TripStatisticsReportBean statistics(Driver d, long from, long to) {
		int finished = 0, rejected = 0;
		long amount = 0;
		double distance = 0;
		List<OrderHistoryReportBean> trips = trips(from, to);
		for (OrderHistoryReportBean h : trips)
			if (OrderHistoryReportBean.OrderStatus.COMPLETED.name().equals(h.getOrderStatus())) {
				finished++;
				amount += h.getTotalPayment() == null ? 0 : h.getTotalPayment();
				distance += h.getDistance() == null ? 0 : h.getDistance();
			}
		for (Long t : d.rejects)
			if (t >= from && t <= to)
				rejected++;
		TripStatisticsReportBean r = new TripStatisticsReportBean();
		r.setAcceptedOrders(trips.size());
		r.setFinishedOrders(finished);
		r.setNotFinishedOrders(trips.size() - finished);
		r.setRejectedOrders(rejected);
		r.setAmount(money(amount));
		r.setDistance((int) Math.round(distance));
		return r;
	}

	private static long startOfToday() {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}

	/** Hundredths as "12.60". */
	private static String money(long hundredths) {
		return String.format(Locale.US, "%.2f", hundredths / 100.0);
	}

	/**
	 * The driver's account up to a time: credits less debits; cash the driver takes from the
	 * customer stays with him and is not on the account.
	 */
	private long balance(long until) {
		long balance = 0;
		for (TransactionReportBean t : s.transactions)
			if (t.getTransactionType() != TransactionType.CASH_PAYMENT && t.getDate().getTime() <= until)
				balance += Boolean.TRUE.equals(t.getCredit()) ? t.getAmount() : -t.getAmount();
		return balance;
	}

	private long sum(long from, long to, TransactionType... types) {
		long sum = 0;
		for (TransactionReportBean t : transactions(from, to, types))
			sum += Boolean.TRUE.equals(t.getCredit()) ? t.getAmount() : -t.getAmount();
		return Math.abs(sum);
	}

	private List<TransactionReportBean> transactions(long from, long to, TransactionType... types) {
		List<TransactionReportBean> list = new ArrayList<>();
		for (TransactionReportBean t : s.transactions)
			if ((types.length == 0 || Arrays.asList(types).contains(t.getTransactionType())) && t.getDate().getTime() >= from
					&& t.getDate().getTime() <= to)
				list.add(t);
		return list;
	}

	/** driver/payment/reports/v2/...: the balance, profit and trip statistics, and the transactions of each kind. */
	private Object report(Driver d, String kind, Map<String, String> q) {
		long from = q.containsKey("fromDate") ? Long.parseLong(q.get("fromDate")) : 0;
		long to = q.containsKey("toDate") ? Long.parseLong(q.get("toDate")) : Long.MAX_VALUE;
		if (kind.startsWith("consumption/asset/")) {
			for (AssetInfoBean a : assets)
				if (String.valueOf(a.getNumber()).equals(kind.substring("consumption/asset/".length())))
					return a;
			throw new HttpError(404, "no asset " + kind);
		}
		if (kind.startsWith("consumption/trip/")) {
			OrderHistoryReportBean h = historyEntry(Integer.parseInt(kind.substring("consumption/trip/".length())));
			if (h == null)
				throw new HttpError(404, "no trip " + kind);
			return h;
		}
		if (kind.equals("consumption/day")) {
			Calendar c = Calendar.getInstance();
			c.setTimeInMillis(Long.parseLong(q.get("day")));
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);
			from = c.getTimeInMillis();
			to = from + DAY - 1;
		}
		kind = kind.replaceFirst("/(period|day)$", "");
		TransactionType[] consumption = { TransactionType.ORDER_FEE, TransactionType.FEE, TransactionType.PENALTY };
		switch (kind) {
		case "balance": {
			long today = startOfToday();
			List<TransactionReportBean> all = s.transactions;
			List<TransactionReportBean> el = transactions(0, Long.MAX_VALUE, TransactionType.E_PAYMENT);
			long debit = 0, credit = 0;
			for (TransactionReportBean t : transactions(0, Long.MAX_VALUE, consumption))
				if (Boolean.TRUE.equals(t.getCredit()))
					credit += t.getAmount();
				else
					debit += t.getAmount();
			return new com.garnovan.easytaxi.services.mappmodel.driver.v2.BalanceBean(balance(Long.MAX_VALUE),
					flag(q, "previousBalance") ? balance(today - 1) : null,
					flag(q, "topup") ? sum(0, Long.MAX_VALUE, TransactionType.TOPUP) : null,
					flag(q, "cashout") ? sum(0, Long.MAX_VALUE, TransactionType.CASHOUT) : null,
					flag(q, "allConsumption") ? credit : null, flag(q, "allConsumption") ? debit : null,
					flag(q, "allConsumption") ? debit - credit : null,
					flag(q, "todayTurnover") ? sum(today, Long.MAX_VALUE, TransactionType.CASH_PAYMENT) + sum(today, Long.MAX_VALUE, TransactionType.E_PAYMENT) : null,
					flag(q, "limits") ? new SingleValueBean(balance(Long.MAX_VALUE)) : null, CURRENCY,
					flag(q, "lastTransactionAndElPayment") && !all.isEmpty() ? all.get(all.size() - 1) : null,
					flag(q, "lastTransactionAndElPayment") && !el.isEmpty() ? el.get(el.size() - 1) : null);
		}
		case "balance/limits":
			return new SingleValueBean(balance(Long.MAX_VALUE));
		case "profit":
			if (!q.containsKey("fromDate")) { // without a period: this month's, as the app's date label reads
				Calendar month = Calendar.getInstance();
				month.setTimeInMillis(startOfToday());
				month.set(Calendar.DAY_OF_MONTH, 1);
				from = month.getTimeInMillis();
			}
			return new ProfitBean(sum(from, to, TransactionType.CASH_PAYMENT), sum(from, to, TransactionType.E_PAYMENT), sum(from, to, consumption),
					sum(from, to, TransactionType.BONUS), CURRENCY, statisticsV2(from, to));
		case "tripstatistics":
			return statisticsV2(from, to);
		default:
			break;
		}
		TransactionType[] types;
		switch (kind) {
		case "cashout":
			types = new TransactionType[] { TransactionType.CASHOUT };
			break;
		case "topup":
			types = new TransactionType[] { TransactionType.TOPUP };
			break;
		case "consumption":
			types = consumption;
			break;
		case "taxiservice":
			types = new TransactionType[] { TransactionType.ORDER_FEE };
			break;
		case "cash":
			types = new TransactionType[] { TransactionType.CASH_PAYMENT };
			break;
		case "epayment":
			types = new TransactionType[] { TransactionType.E_PAYMENT };
			break;
		case "fees":
		case "fees/fees":
			types = new TransactionType[] { TransactionType.FEE, TransactionType.PENALTY };
			break;
		case "bonuses":
		case "fees/bonuses":
			types = new TransactionType[] { TransactionType.BONUS };
			break;
		case "transactions":
			types = new TransactionType[0];
			break;
		default:
			throw new HttpError(404, "no report " + kind);
		}
		return transactions(from, to, types).toArray(new TransactionReportBean[0]);
	}

	/** A section of the v2 balance, left out when the query sets it to false. */
	private static boolean flag(Map<String, String> q, String name) {
		return !"false".equals(q.get(name));
	}

	private com.garnovan.easytaxi.services.mappmodel.driver.v2.TripStatisticsReportBean statisticsV2(long from, long to) {
		int count = 0;
		long amount = 0;
		double distance = 0;
		for (OrderHistoryReportBean h : trips(from, to))
			if (OrderHistoryReportBean.OrderStatus.COMPLETED.name().equals(h.getOrderStatus())) {
				count++;
				amount += h.getTotalPayment() == null ? 0 : h.getTotalPayment();
				distance += h.getDistance() == null ? 0 : h.getDistance();
			}
		return new com.garnovan.easytaxi.services.mappmodel.driver.v2.TripStatisticsReportBean(count, amount, (int) Math.round(distance * 1000), CURRENCY); // metres (the trips hold km)
	}

	/** The addresses of the server's orders (templates, market, future), with their places. */
	private List<MSolrBean> addresses() {
		List<DriverOrderBean> known = new ArrayList<>(s.templates);
		for (ManDispOrderBean m : s.market)
			known.add(m.getOrder());
		for (FutureOrderBean f : s.future)
			known.add(f.getOrder());
		List<MSolrBean> list = new ArrayList<>();
		for (DriverOrderBean o : known) {
			CustomerRequestBean r = o.getRequest();
			if (r != null) {
				address(list, r.getStartAddressResolved(), r.getStart());
				address(list, r.getEndAddressResolved(), r.getEnd());
			}
		}
		return list;
	}

	private void address(List<MSolrBean> list, String address, LocationBean at) {
		if (address == null || at == null)
			return;
		MSolrBean a = new MSolrBean();
		a.setFormattedAddress(address);
		a.setFormattedAddressShort(address.split(",")[0]);
		a.setName(address.split(",")[0]);
		a.setCity(address.substring(address.lastIndexOf(',') + 1).trim());
		a.setLatitude(at.getLatitude());
		a.setLongitide(at.getLongitude());
		PolygonInfoBean p = s.polygonOf(at);
		a.setPolygonName(p == null ? null : p.getName());
		list.add(a);
	}

	/** The known address nearest to the place, with its distance in kilometres. */
	private MSolrBean nearest(LocationBean at) {
		MSolrBean best = null;
		for (MSolrBean a : addresses()) {
			double dy = (a.getLatitude() - at.getLatitude()) * 111.2;
			double dx = (a.getLongitide() - at.getLongitude()) * 111.2 * Math.cos(Math.toRadians(at.getLatitude()));
			a.setDistance(Math.sqrt(dx * dx + dy * dy));
			if (best == null || a.getDistance() < best.getDistance())
				best = a;
		}
		return best;
	}
}

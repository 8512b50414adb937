/*
 * Shows the driver's earnings for a date range: total profit, cash, electronic payments, taxes and
 * bonuses, plus the trip count and distance. onViewInflated binds the views, makes the five
 * summary blocks clickable and embeds a month-mode date picker that reports picks back through
 * onDateSet. onDateSet stores the range in selectedFrom/selectedTo, onStart reuses it, and both
 * call initProfitData. That method runs MenuBalanceProfitTaskV2, and its callback turns the result
 * into text and colour updates that run later through the injected Handler or View.post. Clicking
 * a block sends a state name to the parent, which swaps in the matching detail list.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.menu.profit;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.datepicker.DateFragment;
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.datepicker.EnumDateFragmentStates;
import com.soltadex.taxistars.android.driver.ux1.lib.dashboard.datepicker.IDatePicker;
import com.soltadex.taxistars.android.driver.ux1.lib.utils.TaxiStarsExceptionHandler;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.ProfitBean;
import com.garnovan.easytaxi.services.mappmodel.driver.v2.TripStatisticsReportBean;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSWithINternalStatesFragment;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.service_proxy.DriverServiceProxy;
import com.garnovan.taxi.android.driver.lib.core_impl.tasks.menu.v2.MenuBalanceProfitTaskV2;
import com.garnovan.taxi.android.driver.lib.core_impl.wrappers.driver.DataHolder;
import com.garnovan.taxi.android.driver.lib.formaters.FormatHelper;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

import java.util.UUID;

/**
 * Acts as its own click listener for the summary blocks and as the date picker's listener.
 */
public class DFProfit extends BaseTSWithINternalStatesFragment implements IDatePicker, View.OnClickListener{

	private RelativeLayout mainHolder;
	private LinearLayout profitAreaHolder;
	private LinearLayout datePickerHolder;
	
	private TextView resultLabelTextView;
	private TextView dateTextView;
	private TextView coursesTextView;
	private TextView distancePassedTextView;
	private TextView profitValueTextView;
	
	private LinearLayout cache;
	private TextView cacheLabelTextView;
	private TextView cacheValueTextView;
	
	private LinearLayout taxes;
	private TextView taxesLabelTextView;
	private TextView taxesValueTextView;
	
	private LinearLayout ePayments;
	private TextView ePaymentsLabelTextView;
	private TextView ePaymentsValueTextView;
	
	private LinearLayout bonusesAndPenalties;
	private TextView bonusesLabelTextView;
	private TextView bonusesValueTextView;
	
	/**
	 * Loading indicator; it is only shown or hidden from runnables posted by showProgress and
	 * hideProgress.
	 */
	private View progressDialog = null;
	
	/**
	 * The injected fields stay null until injection has run, and initProfitData, the progress
	 * helpers and error reporting all depend on them.
	 */
	@Inject
	private DriverServiceProxy proxy = null;
	@Inject
	private Handler handler = null;
	@Inject
	private TaxiStarsExceptionHandler mExceptionHandler = null;
	
	private DateFragment dateFragment = null;
	
	private DataHolder<TripStatisticsReportBean> tripStatisticsDataHolder = null;
	
	/**
	 * Resolved from colour resources in onViewInflated; they stay 0 until then.
	 */
	private int positiveColor = 0;
	private int negativeColor = 0;
	
	/**
	 * -1 marks that no range has been picked yet, and the value is passed to the task unchanged.
	 */
	private long selectedFrom = -1;
	private long selectedTo = -1;
	
	public DFProfit() {
		// This name is the key DFProfitHolderFragment maps to this class.
		super("STATE_VISUAL_MENU_PROFIT");
		init();
	}

	public DFProfit(IDriverPreferencies preferencies, DriverModel dataModel, DriverStatesCommands sm) {
		super(preferencies, dataModel, sm, "STATE_VISUAL_MENU_PROFIT");
		init();
	}
	
	private void init() {
		// Both constructors set the layout id, so it is in place before any view work happens.
		mLayoutID = R.layout.ux1_menu_balance_profit_grid_fragment;
	}

	@Override
	protected void onViewInflated() {
		datePickerHolder = (LinearLayout)view.findViewById(R.id.datePickerHolder);
		mainHolder = (RelativeLayout)view.findViewById(R.id.mainHolder);
		profitAreaHolder = (LinearLayout)view.findViewById(R.id.profitAreaHolder);
		cache = (LinearLayout)view.findViewById(R.id.cacheHolder);
		taxes = (LinearLayout)view.findViewById(R.id.taxesHolder);
		ePayments = (LinearLayout)view.findViewById(R.id.ePaymentsHolder);
		bonusesAndPenalties = (LinearLayout)view.findViewById(R.id.bonunsesAndPenaltiesHolder);
		
		resultLabelTextView = (TextView)view.findViewById(R.id.resultTextView);
		dateTextView = (TextView)view.findViewById(R.id.dateTextView);
		coursesTextView = (TextView)view.findViewById(R.id.coursesTextView);
		distancePassedTextView = (TextView)view.findViewById(R.id.distanceTextView);
		profitValueTextView = (TextView)view.findViewById(R.id.profitValueTextView);
		cacheLabelTextView = (TextView)view.findViewById(R.id.cacheLabel);
		cacheValueTextView = (TextView)view.findViewById(R.id.cacheValue);
		taxesLabelTextView = (TextView)view.findViewById(R.id.taxesLabel);
		taxesValueTextView = (TextView)view.findViewById(R.id.taxesValue);
		ePaymentsLabelTextView = (TextView)view.findViewById(R.id.ePaymentsLabel);
		ePaymentsValueTextView = (TextView)view.findViewById(R.id.ePaymentsValue);
		bonusesLabelTextView = (TextView)view.findViewById(R.id.bonusesAndPenaltiesLabel);
		bonusesValueTextView = (TextView)view.findViewById(R.id.bonusesAndPenaltiesValue);
		this.progressDialog = view.findViewById(R.id.menuProgressDialog);
		
		// All five blocks share one listener; onClick tells them apart by view id.
		profitAreaHolder.setOnClickListener(this);
		cache.setOnClickListener(this);
		taxes.setOnClickListener(this);
		ePayments.setOnClickListener(this);
		bonusesAndPenalties.setOnClickListener(this);
		
		// The date picker is created inside datePickerHolder in month mode; without
		// setDatePickerListener, onDateSet would never be called.
		dateFragment = createFragment(DateFragment.class, datePickerHolder.getId());
		dateFragment.setDateFragmentState(EnumDateFragmentStates.MONTH_STATE);
		dateFragment.setDatePickerListener(this);
		
		positiveColor = mContext.getResources().getColor(R.color.menu_assets_blue_color_ux1);
		negativeColor = mContext.getResources().getColor(R.color.menu_balance_text_red_ux1);
		negativeColor = positiveColor;
	}

	protected void onStateChanged(String state) {

	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Reloads on every start with the last picked range, or -1 for both bounds before the user has picked a range.
		initProfitData(selectedFrom, selectedTo);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Restores the same blue resource that positiveColor uses, so text that was coloured
		// earlier starts out blue again.
		this.coursesTextView.setTextColor(mContext.getResources().getColor(R.color.menu_assets_blue_color_ux1));
		this.distancePassedTextView.setTextColor(mContext.getResources().getColor(R.color.menu_assets_blue_color_ux1));
		this.profitValueTextView.setTextColor(mContext.getResources().getColor(R.color.menu_assets_blue_color_ux1));
		
		// formatDate yields the from text at index 0 and the to text at index 1; when it is null
		// the label is left as it was. Here the bounds are split by a newline, while onDateSet
		// keeps them on one line.
		if(dateFragment.formatDate()!=null){
			dateTextView.setText(mPreferencies.getString(R.string.dateFrom)+" "+dateFragment.formatDate()[0] +"  \n"+ mPreferencies.getString(R.string.dateTo)+" "+dateFragment.formatDate()[1]);
		}
	}

	@Override
	public void onClick(View v) {
		// Each event name is also a state key in the holder's stateMap, so the parent can switch
		// to the matching list.
		if(v.getId()==profitAreaHolder.getId()){
			sendEventToParent("STATE_VISUAL_MENU_PROFIT_LIST");
		}else if(v.getId()==cache.getId()){
			sendEventToParent("STATE_VISUAL_MENU_CACHE_LIST");
		}else if(v.getId()==ePayments.getId()){
			sendEventToParent("STATE_VISUAL_MENU_E_PAYMENTS_LIST");
		}else if(v.getId()==taxes.getId()){
			sendEventToParent("STATE_VISUAL_MENU_TAXES_LIST");
		}else if(v.getId()==bonusesAndPenalties.getId()){
			sendEventToParent("STATE_VISUAL_MENU_BONUSES_LIST");
		}
	}

	@Override
	public void onDateSet(long from, long to) {
		// A pick made while the fragment is not visible is dropped: the range is not stored, no
		// data loads and the label is not updated.
		if(this.isVisible()){
			selectedFrom = from;
			selectedTo = to;
			this.initProfitData(from, to);
			dateTextView.setText(mPreferencies.getString(R.string.dateFrom)+" "+dateFragment.formatDate()[0] +"  "+mPreferencies.getString(R.string.dateTo)+" "+dateFragment.formatDate()[1]);
		}
	}
		
	/**
	 * The progress view is shown first, and the callback hides it on both the error and the
	 * success path. The task gets the proxy, the callback, null and the range bounds.
	 */
	private void initProfitData(long from, long to){
		showProgress();
		MenuBalanceProfitTaskV2 task = new MenuBalanceProfitTaskV2(proxy, 
				new ITaskOnComplete<ProfitBean>() {

			@Override
			public void onError(Throwable exception, UUID id) {
				// A failure that arrives while the fragment is not visible is not shown, but the
				// progress view is still hidden.
				hideProgress();
				if(DFProfit.this.isVisible()){
					dataDownloadError(exception);
				}
			}

			@Override
			public void onComplete(ProfitBean result, UUID id) {
				// The progress view is always hidden. A result that arrives while the fragment is
				// not added is discarded.
				hideProgress();
				if(DFProfit.this.isAdded()){
					
					if(result!=null){
						final Resources res = getResources();
						String currency = res.getString(R.string.currency);
						
						//for profit
						long profit = (result.getElectronicPayments()==null?0:result.getElectronicPayments())+
									  (result.getCashedPayments()==null?0:result.getCashedPayments())+
									  (result.getBonuses()==null?0:result.getBonuses())-
									  (result.getTaxes()==null?0:result.getTaxes());

						// Null fields count as 0, and profit = electronic + cash + bonuses −
						// taxes. For example, 500 + 300 + 50 − 100 gives 750, which is shown
						// unsigned and coloured by its sign.
						fillProfitText(profit,  FormatHelper.formatUnSignedAmount(profit, currency));
						
						//for cache view
						long cach = result.getCashedPayments()!=null? result.getCashedPayments():0;
						// Missing cash becomes 0, which the colour check treats as positive.
						fillCacheText(cach, FormatHelper.formatUnSignedAmount(cach, currency));
						
						//for ePayments
						long electronicPayments = result.getElectronicPayments()!=null?result.getElectronicPayments():0;
						fillEPaymentText(electronicPayments,FormatHelper.formatUnSignedAmount(electronicPayments, currency));
						
						//for taxes
						long tax = result.getTaxes()!=null?result.getTaxes()*-1:0;
						// Taxes are negated before display, so 100 becomes −100, is shown with a
						// sign and takes the negative branch of the colour check.
						fillTaxesText(tax, FormatHelper.formatSignedAmount(tax, currency));
						
						//for bonuses
						long bon = result.getBonuses()!=null? result.getBonuses():0;
						fillBonusesText(bon, FormatHelper.formatUnSignedAmount(bon, currency));
						
						// Trip statistics are optional; every missing part falls back to a zero
						// text, so old values never stay on screen.
						final TripStatisticsReportBean tripStatistics = result.getTripStatistics();
						
						if(tripStatistics!=null){
							if(tripStatistics.getDistance() != null){
								handler.post(new Runnable() {	
									@Override
									public void run() {
										// Divides the integer part of the distance by 1000 and
										// shows three decimals, so 12345 becomes "12.345".
										// String.format uses the default locale, so the separator
										// can be a comma.
										distancePassedTextView.setText(String.format("%.03f", tripStatistics.getDistance().intValue() / 1000f));
									}
								});
							}else{
								handler.post(new Runnable() {	
									@Override
									public void run() {
										distancePassedTextView.setText("0.000");
									}
								});
							}
							
							if(tripStatistics.getOrderCount() != null){
								handler.post(new Runnable() {	
									@Override
									public void run() {
										coursesTextView.setText(""+tripStatistics.getOrderCount());
									}
								});
							}else{
								handler.post(new Runnable() {	
									@Override
									public void run() {
										coursesTextView.setText("0");
									}
								});
							}
						}else{
							// Without statistics, both counters are reset together in one posted
							// runnable.
							handler.post(new Runnable() {	
								@Override
								public void run() {
									coursesTextView.setText("0");
									distancePassedTextView.setText("0.000");
								}
							});
						}		
					}else{
						// A null result puts the no-data text and positiveColor on all seven value
						// views, replacing any earlier figures.
						handler.post(new Runnable() {	
							@Override
							public void run() {
								String noData = mPreferencies.getString(R.string.commonNoData);
								distancePassedTextView.setTextColor(positiveColor);
								coursesTextView.setTextColor(positiveColor);
								cacheValueTextView.setTextColor(positiveColor);
								profitValueTextView.setTextColor(positiveColor);
								ePaymentsValueTextView.setTextColor(positiveColor);
								bonusesValueTextView.setTextColor(positiveColor);
								taxesValueTextView.setTextColor(positiveColor);
								
								distancePassedTextView.setText(noData);
								coursesTextView.setText(noData);
								cacheValueTextView.setText(noData);
								profitValueTextView.setText(noData);
								ePaymentsValueTextView.setText(noData);
								taxesValueTextView.setText(noData);
								bonusesValueTextView.setText(noData);
							}
						});
					}
				}
			}
		}, null, from, to);
		task.execute();
	}	
	
	/**
	 * The fill helpers share one pattern: the update is posted on the view itself, and a value of
	 * 0 or more takes positiveColor while a value below 0 takes negativeColor.
	 */
	private void fillProfitText(final long result, final String data){
		profitValueTextView.post(new Runnable() {
			@Override
			public void run() {
				if(result >= 0){
					profitValueTextView.setTextColor(positiveColor);
				}else{
					profitValueTextView.setTextColor(negativeColor);
				}
				profitValueTextView.setText(data);
			}
		});
	}
	private void fillCacheText(final long result, final String data){
		cacheValueTextView.post(new Runnable() {
			@Override
			public void run() {
				if(result >= 0){
					cacheValueTextView.setTextColor(positiveColor);
				}else{
					cacheValueTextView.setTextColor(negativeColor);
				}
				cacheValueTextView.setText(data);
			}
		});
	}
	private void fillEPaymentText(final long result, final String data){
		ePaymentsValueTextView.post(new Runnable() {
			@Override
			public void run() {
				if(result >= 0){
					ePaymentsValueTextView.setTextColor(positiveColor);
				}else{
					ePaymentsValueTextView.setTextColor(negativeColor);
				}
				ePaymentsValueTextView.setText(data);
			}
		});
	}
	private void fillTaxesText(final long result, final String data){
		taxesValueTextView.post(new Runnable() {
			@Override
			public void run() {
				if(result >= 0){
					taxesValueTextView.setTextColor(positiveColor);
				}else{
					taxesValueTextView.setTextColor(negativeColor);
				}
				taxesValueTextView.setText(data);
			}
		});
	}
	
	private void fillBonusesText(final long result, final String data){
		bonusesValueTextView.post(new Runnable() {
			@Override
			public void run() {
				if(result >= 0){
					bonusesValueTextView.setTextColor(positiveColor);
				}else{
					bonusesValueTextView.setTextColor(negativeColor);
				}
				bonusesValueTextView.setText(data);
			}
		});
	}
	
	/**
	 * The exception handler shows the error dialog; onError calls this only while the fragment is
	 * visible.
	 */
	private void dataDownloadError(Throwable exception) {
		mExceptionHandler.showErrorBox(exception);
	}		
	
	/**
	 * showProgress and hideProgress post through the same Handler, so they run in call order and a
	 * quick result cannot hide the view before it was shown.
	 */
	private void showProgress() {
		handler.post(new Runnable() {	
			@Override
			public void run() {
				progressDialog.setVisibility(View.VISIBLE);
			}
		});
	}
	
	private void hideProgress() {
		handler.post(new Runnable() {	
			@Override
			public void run() {
				progressDialog.setVisibility(View.GONE);
			}
		});
	}
}

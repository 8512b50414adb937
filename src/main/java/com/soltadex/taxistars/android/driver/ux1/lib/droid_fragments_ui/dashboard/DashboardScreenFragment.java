/*
 * Builds the main driver screen from a data-bound layout and connects each command the layout
 * exposes to a driver-state task, a menu state change or an event sent to the parent. The ban
 * callback decides what fills the central host: a ban fragment while a ban is present, otherwise
 * an orders fragment whose type changes are fed back to relabel the orders selector button. The
 * selector either toggles between two order types or opens a two-button popup, depending on the
 * driver's orders presentation setting. The active orders type is the static field on
 * OrdersFrgament, so this screen and that fragment read and write the same value.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.soltadex.core.lib.guice.GuiceIngector;
import com.soltadex.taxistars.android.driver.ux1.lib.DashboardScreenFragmentBinding;
import com.soltadex.taxistars.android.driver.ux1.lib.R;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.IMenuRequestCommands;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.EOrdersTypes;
import com.soltadex.taxistars.android.driver.ux1.lib.droid_fragments_ui.dashboard.orders.IOrdersTypeChanged;
import com.garnovan.easytaxi.services.mappmodel.driver.BanBean;
import com.garnovan.taxi.android.driver.lib.android_impl.TaxiDriverApplication;
import com.garnovan.taxi.android.driver.lib.android_impl.data_binding_models.IDriverStateCommands;
import com.garnovan.taxi.android.driver.lib.android_impl.map.IMapPresentation;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.BusyTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.FreeTask;
import com.garnovan.taxi.android.driver.lib.android_impl.tasks.SelfPlaceOrderTask;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.BaseTSFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.systemTextMessaging.dialog.GenericWebViewDialog;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.commands.IShowQrCode;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.core_impl.model.system_settings.Message;
import com.garnovan.taxi.android.driver.lib.helpers.driver.DriverDataHelper;

/**
 * Основной экран интерфейса
 */

public class DashboardScreenFragment extends BaseTSFragment implements OnBanStateChanged
{
	/**
	 * Null until onCreateView runs; refresh checks for null, but initOrderSelector dereferences
	 * it, so it must only run once the view exists.
	 */
	private DashboardScreenFragmentBinding binding = null;
	
	/**
	 * Set only while an orders fragment fills the central host; null before the first onBan and
	 * after a ban, which disables the selector button and turns setOrdersType into a no-op.
	 */
	private OrdersFrgament ordersFrgament;
	/**
	 * Holds the most recently shown popup; each showPopUp replaces it, and it is dismissed on
	 * pause or when a popup button is chosen.
	 */
	private PopupWindow popUp;
	/**
	 * Re-read from the dimension resource on every showPopUp and used both as the window height
	 * and as the offset that lifts the popup above its anchor.
	 */
	private int popupHeight;
	
	/**
	 * Registers the four driver states in which this screen counts as visible, using the list
	 * inherited from the base fragment.
	 */
	public DashboardScreenFragment()
	{
		super();
		visableStates.add("DRV_STATE_FREE");
		visableStates.add("DRV_STATE_BUSY");
		visableStates.add("DRV_STATE_BREAK");
		visableStates.add("DRV_STATE_NOT_IN_SERVICE_AREA");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		binding = DataBindingUtil.inflate(inflater, R.layout.dashboard_screen_fragment, container, false);
		// The fragment itself receives ban changes from the binding, which drives onBan and
		// therefore what is hosted in the centre.
		binding.setBanListener(this);
		binding.setCommands(mCommands);
		binding.setMap(new IMapPresentation()
		{
			@Override
			public void showMap()
			{
				sendEventToParent("EVENT_MAP_SHOW");
			}
			
			@Override
			public void hideMap()
			{
				sendEventToParent("EVENT_MAP_HIDE");
			}
		});
		
		binding.setQrCode(new IShowQrCode()
		{
			@Override
			public void showQrCode()
			{
				TaxiDriverApplication.showQRCode();				
			}
		});
		
		// State and driver bean are bound once here; later state changes reach the layout only
		// through refresh.
		binding.setState(mModel.getCurrentState());
		binding.setDrvBean(mModel.getDriverBean());
		binding.setHelpCommand(new IDriverStateCommands.IHelpCommand()
		{
			@Override
			public void doHelp(Message msg)
			{
				// A message with a URL that is non-blank after trimming opens a web view dialog; a
				// null message, a null URL or one such as "  " that trims to "" falls back to the
				// help instructions menu state.
				if (msg != null)
				{
					String path = msg.getUrl();
					if (path != null && !"".equals(path.trim()))
					{
						GenericWebViewDialog.showWebViewDialog(getActivity(), path);
					}
					else mCommands.menu_start_to_state("STATE_VISUAL_MENU_HELP_INSTRUCTIONS");
				}
				else mCommands.menu_start_to_state("STATE_VISUAL_MENU_HELP_INSTRUCTIONS");
			}	
		});
		
		binding.setFreeCommand(new IDriverStateCommands.IDriverFreeCommand()
		{
			@Override
			public void doFree()
			{
				// Going free or busy is ignored while on break; leaving a break goes through the
				// exit-break command instead.
				if (! "DRV_STATE_BREAK".equals(mModel.getCurrentState()))
					GuiceIngector.getInstance(FreeTask.class).execute();					
			}	
		});
		
		binding.setBusyCommand(new IDriverStateCommands.IDriverBusyCommand()
		{
			@Override
			public void doBusy()
			{
				if (! "DRV_STATE_BREAK".equals(mModel.getCurrentState()))
					GuiceIngector.getInstance(BusyTask.class).execute();					
			}	
		});
		
		binding.setSelfPlaceCommand(new IDriverStateCommands.IDriverSelfPlaceOrderCommand()
		{
			@Override
			public void placeOrder()
			{
				DriverDataHelper.hasSelfDispatchingService();
				// The self-order task is built only when a self-dispatching service exists, and it
				// gets that service as its data before it is executed.
				if (DriverDataHelper.hasSelfDispatchingService())
				{
				    SelfPlaceOrderTask spo = GuiceIngector.getInstance(SelfPlaceOrderTask.class);
				    spo.setData(DriverDataHelper.getSelfDispatchingService());
				    spo.execute();
				}
			}	
		});
		
		binding.setExitBreakCommand(new IDriverStateCommands.IDriverExitBreakCommand()
		{
			@Override
			public void doExitBreak()
			{
				// Leaving a break restores the state recorded when the break began: busy only when
				// that state was exactly busy, free for any other value, including null.
				if ("DRV_STATE_BUSY".equals(mModel.getInBreakIncomingState())) GuiceIngector.getInstance(BusyTask.class).execute();					
				else GuiceIngector.getInstance(FreeTask.class).execute();
			}	
		});

		binding.setOnRequestZoneLoad(new IMenuRequestCommands.IReqestZoneLoad()
		{
			@Override
			public void onRequestZoneLoad()
			{
				mCommands.menu_start_to_state("STATE_VISUAL_MENU_ZONE");
			}
		});

		binding.setOrdersSelectorOnClick(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v)
			{
				// Closing an open popup first means a second tap never leaves the old window
				// showing after the field is overwritten by a new one.
				if (popUp!=null && popUp.isShowing()) popUp.dismiss();
				
				// The setting is read on every click. For 0, the click toggles: manual future
				// becomes driver future, and any other type, manual orders included, becomes
				// manual future. Any other value opens the popup listing the two types other than
				// the current one.
				int ordersPresentationType = GuiceIngector.getInstance(DriverModel.class).getDriverBean().getDriverAppSettings().getOrdersPresentationType();
                
				EOrdersTypes crtType = OrdersFrgament.currentOrdersType;
				
                if (ordersPresentationType == 0)
                {
                    if (crtType == EOrdersTypes.MANUAL_FUTURE_ORDERS) setOrdersType(EOrdersTypes.DRIVER_FUTURE_ORDERS);
                    else setOrdersType(EOrdersTypes.MANUAL_FUTURE_ORDERS);
                }
                else
                {
                	showPopUp(v, crtType);
                }
            }
		});
		
		
		return binding.getRoot();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// Labels the selector from the shared static type as soon as the view exists; the button
		// stays disabled until onBan hosts an orders fragment.
		initOrderSelector(OrdersFrgament.currentOrdersType);
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		// Dismissing on pause keeps the popup from staying on screen once the fragment is no
		// longer in the foreground.
		hidePopUp();
	}
	
	private void hidePopUp()
	{
		if (popUp != null && popUp.isShowing()) popUp.dismiss();
	}
	
	@Override
	public void refresh()
	{
		super.refresh();
		// The state is pushed into the binding only when it differs from the bound value, or when
		// nothing is bound yet, so an unchanged state does not re-trigger bindings.
		String st = mModel.getCurrentState();
		if (binding != null)
		{
			if (binding.getState() != null)
			{
				if (! binding.getState().equals(st)) binding.setState(st);
			}
			else
			{
				binding.setState(st);				
			}
		}
	}

	@Override
	public void onBan(BanBean banBean)
	{
		if (banBean != null)
		{
			// While banned, the ban fragment takes the central host and the orders reference is
			// cleared, so the selector is disabled and type requests are dropped.
			createFragment(BanFrgament.class, R.id.centerHost);
			ordersFrgament = null;
		}
		else
		{	
			ordersFrgament = createFragment(OrdersFrgament.class, R.id.centerHost);  			
			// Keeps the selector label in step when the orders fragment changes type on its own,
			// for example after a swipe.
			ordersFrgament.setListener(new IOrdersTypeChanged() 
			{
				@Override
				public void onOrdersTypeChanged(EOrdersTypes type)
				{
					initOrderSelector(type);
				}
			});
		}
		// Runs in both branches so the label and the enabled state match whichever fragment now
		// fills the central host.
		initOrderSelector(OrdersFrgament.currentOrdersType);
	}	
	
	private void setOrdersType(EOrdersTypes type)
	{
		// Does nothing while no orders fragment is hosted, that is before the first onBan or
		// during a ban.
		if (ordersFrgament!=null) ordersFrgament.setOrdersType(type);
	}

	private void initOrderSelector(EOrdersTypes type)
	{
		// Future orders and driver future orders get their own labels; manual orders and every
		// other type, manual future orders included, show the market label. In every case the
		// button is enabled only while an orders fragment is hosted.
		if (type == EOrdersTypes.FUTURE_ORDERS)
		{
			binding.includes.btnOrders.setText(R.string.ordersFuture);
			binding.includes.btnOrders.setEnabled(ordersFrgament != null);
		}
		else if (type == EOrdersTypes.DRIVER_FUTURE_ORDERS)
		{
			binding.includes.btnOrders.setText(R.string.ordersDriverFuture);
			binding.includes.btnOrders.setEnabled(ordersFrgament != null);
		}
		else if (type == EOrdersTypes.MANUAL_ORDRES)
		{
			binding.includes.btnOrders.setText(R.string.ordersMarket);
			binding.includes.btnOrders.setEnabled(ordersFrgament != null);
		}
		else
		{
			binding.includes.btnOrders.setText(R.string.ordersMarket);
			binding.includes.btnOrders.setEnabled(ordersFrgament != null);
		}
	}
    
	/**
	 * Each popup offers the two types other than the current one, and each button switches the
	 * type and then closes the popup.
	 */
	private void showPopUp(View anchorView, EOrdersTypes type)
	{
		// Инфлейтим и инциализируем popup
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View popUpView = inflater.inflate(R.layout.orders_selector, null);
        
        popupHeight = (int) getResources().getDimension(R.dimen.orders_type_selector_height);
        Button btnFirst = (Button) popUpView.findViewById(R.id.button1);
        Button btnSecond = (Button) popUpView.findViewById(R.id.button2);
        
        // Future gives market and driver future; driver future gives market and future; any other
        // type gives future and driver future.
        if (type == EOrdersTypes.FUTURE_ORDERS) 
        {
        	btnFirst.setText(R.string.ordersMarket);
        	btnFirst.setOnClickListener(new View.OnClickListener() 
        	{
				@Override
				public void onClick(View v)
				{
					setOrdersType(EOrdersTypes.MANUAL_ORDRES);
					hidePopUp();
				}
        	});

        	btnSecond.setText(R.string.ordersDriverFuture);
        	btnSecond.setOnClickListener(new View.OnClickListener() 
        	{
				@Override
				public void onClick(View v)
				{
					setOrdersType(EOrdersTypes.DRIVER_FUTURE_ORDERS);
					hidePopUp();
				}
        	});
        }
        else if (type == EOrdersTypes.DRIVER_FUTURE_ORDERS)
        {
        	btnFirst.setText(R.string.ordersMarket);
        	btnFirst.setOnClickListener(new View.OnClickListener() 
        	{
				@Override
				public void onClick(View v)
				{
					setOrdersType(EOrdersTypes.MANUAL_ORDRES);
					hidePopUp();
				}
        	});
        	
            btnSecond.setText(R.string.ordersFuture);
        	btnSecond.setOnClickListener(new View.OnClickListener() 
        	{
				@Override
				public void onClick(View v)
				{
					setOrdersType(EOrdersTypes.FUTURE_ORDERS);
					hidePopUp();
				}
        	});
        }
        else
        {
        	btnFirst.setText(R.string.ordersFuture);
        	btnFirst.setOnClickListener(new View.OnClickListener() 
        	{
				@Override
				public void onClick(View v)
				{
					setOrdersType(EOrdersTypes.FUTURE_ORDERS);
					hidePopUp();
				}
        	});
        	btnSecond.setText(R.string.ordersDriverFuture);
        	btnSecond.setOnClickListener(new View.OnClickListener() 
        	{
				@Override
				public void onClick(View v)
				{
					setOrdersType(EOrdersTypes.DRIVER_FUTURE_ORDERS);
					hidePopUp();
				}
        	});
        }
		
        // Создание поп-апа
        popUp = new PopupWindow(popUpView, anchorView.getWidth(), popupHeight, true);
        // The background, together with the outside-touchable flag, lets a touch outside the
        // window dismiss it.
        popUp.setBackgroundDrawable(new BitmapDrawable());
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(true);
        
        // For orientation 0 the popup is placed directly above the anchor: y = H − (H − top) −
        // popupHeight = top − popupHeight, e.g. H=1920, anchor top 1800, height 200 gives y=1600,
        // so the popup's bottom meets the anchor's top. Otherwise it drops down below the anchor.
        if (mPreferencies.getScreenOrientation() == 0)
        {
        	int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            
            // Получаем высоту экрана
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    		DisplayMetrics metrics = new DisplayMetrics();
    		wm.getDefaultDisplay().getMetrics(metrics);
    		
    		int panelHeight = metrics.heightPixels - location[1];
    		int y = metrics.heightPixels - panelHeight - popupHeight;
    		
            popUp.showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, location[0], y);
        }
        else
        {
        	popUp.showAsDropDown(anchorView, 0, 0);
        }		
	}

	/**
	 * Left empty because the whole layout is built and bound in onCreateView.
	 */
	@Override
	protected void onViewInflated()
	{		
	}	
}

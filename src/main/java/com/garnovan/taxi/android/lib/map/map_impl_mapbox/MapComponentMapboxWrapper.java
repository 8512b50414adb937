/*
 * Wraps the map view in a FrameLayout that sees every touch, lays a color overlay over the map
 * according to the map mode, and adds four edge panels that can show the visible-area borders. A
 * finger going down cancels any pending center check, sets the moving touch mode and notifies
 * listeners. A finger lifting starts polling the map center every 50 ms until two reads in a row
 * are equal, then reports the settled center. In the four blocking map modes the wrapper swallows
 * touches, so neither the map nor the center monitor sees them. initImpl creates the wrapper, and
 * setMapMode and the border methods need it to have run first.
 */
package com.garnovan.taxi.android.lib.map.map_impl_mapbox;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soltadex.core.lib.android_impl.OmgApplication;
import com.soltadex.core.lib.utils.DevConstants;
import com.soltadex.core.lib.utils.L;
import com.garnovan.taxi.android.lib.map.MapLatLng;

public abstract class MapComponentMapboxWrapper extends MapComponentMapboxImplBase {
    protected TouchableWrapper wrapperView;

	
	public MapComponentMapboxWrapper( Context context ) {
		super( context );
	}
	
	@Override
	protected void initImpl( Bundle savedInstanceState ) {
		// The base initialization runs first; only then is mainView taken as the wrapper's first
		// child.
		super.initImpl( savedInstanceState );        
        
        // отлавливаем Touch
        wrapperView = new TouchableWrapper( context, mainView );
        wrapperView.setLayoutParams( new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );

        // From here on, externalView is the wrapper that holds mainView inside it, not the bare
        // map view.
        externalView = wrapperView;
	}
	
	@Override
	public void setMapMode( int mode ) {
		// wrapperView stays null until initImpl has run, so calling this earlier throws a
		// NullPointerException.
		wrapperView.setMapMode( mode );
	}
	
	@Override
	protected void wrapperView_resetVisibleBorders() {
		wrapperView.resetVisibleBorders();
	}
	
	@Override
	protected void wrapperView_setVisibleBorders( int leftPx, int topPx, int rightPx, int bottomPx ) {
		wrapperView.setVisibleBorders( leftPx, topPx, rightPx, bottomPx );
	}
	
	
    /**
     * Детектирование передвижения/зуммирования карты с пальцев
     * - начало: ACTION_DOWN - отменяем текущий мониторинг, начинаем редактирование
     * - конец движения: ACTION_UP - запускаем мониторинг нового центра карты
     * - отмена: ACTION_CANCEL - сообщаем об отмене изменения позиции
     */
    private void onTouchMoveDetected( MotionEvent ev ) {
        if ( DevConstants.debugMapEditMode ) { L.log( "[map] onTouchMoveDetected: " + ev ); }

        // getAction() also carries the pointer index. Extra-finger down and up events therefore
        // match none of the cases, and neither does ACTION_MOVE. Only the first finger down, the
        // last finger up and a cancel change state here.
        final int action = ev.getAction();
        switch ( action ) {
        case MotionEvent.ACTION_DOWN: {
            // The flag is read before the cancel because cancelMonitorForNewMapCenter nulls the
            // field. If a check was pending, listeners get the 10/23 notice before the 10/20 one.
            final boolean doCancelMonitor = (this.lastMonitorForNewMapCenterRunnable != null);
            cancelMonitorForNewMapCenter();
            if ( doCancelMonitor ) {
                informNavigationListeners( null, 10, 23 );
            }
            touchMode = MANUAL_TOUCH_MODE_MOVING;
            informNavigationListeners( null, 10, 20 );
            // Each new touch shrinks the edge panels back to zero thickness.
            wrapperView.resetVisibleBorders();
            break;
        }
        case MotionEvent.ACTION_UP: {
            if ( DevConstants.debugMapEditMode ) { L.log( "[map]    monitorForNewMapCenter - start" ); }
            touchMode = MANUAL_TOUCH_MODE_WAITING_FOR_NEW_CENTER;
            // Clearing the old center means the first check cannot match (a non-null center never
            // equals null). So at least one 50 ms wait always happens. Example: release reads A
            // and stores it; at 50 ms it reads B and stores it; at 100 ms it reads B again and
            // reports B.
            monitorOldMapCenter = null;
            monitorForNewMapCenter();
            break;
        }
        case MotionEvent.ACTION_CANCEL: {
            touchMode = MANUAL_TOUCH_MODE_NONE;
            informNavigationListeners( null, 10, 23 );
            break;
        }
        }
    }
	

    /**
     * Мониторинг координат центра карты.
     * Пока центр карты меняется, повторяем проверку каждые 50 мс.
     * Когда центр перестал меняться, сообщаем слушателям новый центр карты.
     */
    private Runnable lastMonitorForNewMapCenterRunnable;
    /**
     * Center seen by the previous poll; null means no read yet in this round.
     */
    private MapLatLng monitorOldMapCenter;
    /**
     * The pending field is cleared on entry because this call is either that runnable running now
     * or a fresh start. Afterwards a non-null value means exactly one poll is queued. equals is
     * called on the current center, so a null from getMapCenter would throw.
     */
    private void monitorForNewMapCenter() {
        this.lastMonitorForNewMapCenterRunnable = null;

        MapLatLng currentMapCenter = getMapCenter();
        if ( DevConstants.debugMapEditMode ) { L.log( "[map]    monitorForNewMapCenter - check - currentMapCenter: " + currentMapCenter ); }

        // Если центр не изменился, то редактирование завершено - сообщаем слушателям
        if ( currentMapCenter.equals( this.monitorOldMapCenter )) {
            if ( DevConstants.debugMapEditMode ) { L.log( "[map]    monitorForNewMapCenter - done: " + currentMapCenter ); }
            
            touchMode = MANUAL_TOUCH_MODE_NONE;
            informNavigationListeners( currentMapCenter, 10, 22 );
            
        // Запускаем асинхронно
        } else {
            this.monitorOldMapCenter = currentMapCenter;
            
            this.lastMonitorForNewMapCenterRunnable = new Runnable() {
                public void run() {
                    MapComponentMapboxWrapper.this.monitorForNewMapCenter();
                }
            };
            // The reference is kept so cancelMonitorForNewMapCenter can pull the queued poll off
            // the application handler.
            OmgApplication.getInstance().getHandler().postDelayed( this.lastMonitorForNewMapCenterRunnable, 50 );
        }
    }
    
	/**
	 * Does nothing when no poll is queued. Otherwise it removes the queued runnable so a stale
	 * poll cannot report a center after a new touch has begun.
	 */
	private void cancelMonitorForNewMapCenter() {
		if ( DevConstants.debugMapEditMode ) { L.log( "[map]    cancelMonitorForNewMapCenter (" + this.lastMonitorForNewMapCenterRunnable + ")" ); }

		if ( this.lastMonitorForNewMapCenterRunnable == null)
			return;

        OmgApplication.getInstance().getHandler().removeCallbacks( this.lastMonitorForNewMapCenterRunnable );
        this.lastMonitorForNewMapCenterRunnable = null;
	}

	
    //=============================================================================================
    // MY CLASSES
    //=============================================================================================
    /**
     * Надстройка для растяжки мапы и отлавливания touch-событий
     */
    class TouchableWrapper extends FrameLayout {
        /**
         * Plain view stacked over the map; its background color is the overlay for the current map
         * mode.
         */
        private TouchableWrapperColorView bgBiew;

        public TouchableWrapper( Context context, View mView ) {
            super( context );
            
            bgBiew = new TouchableWrapperColorView( context );

            // добавляем вьюшку карты и фон поверх нее
            this.addView( mView );
            // FrameLayout draws later children on top. The overlay therefore covers the map, and
            // the border panels added afterwards sit above both.
            this.addView( bgBiew );
            
            // синхронизация цвета прозрачности
            syncBgColor();

            // доварительные контролы затенения краев карты
            this.createBorderPanels();
        }

        
        //---------------------------------------------------------------------
        //  overdraw options
        //---------------------------------------------------------------------
        // панели для отображения границ расчета "зоны видимоcти"
        private BorderColorView cviewLeft;
        private BorderColorView cviewRight;
        private BorderColorView cviewTop;
        private BorderColorView cviewBottom;

        /**
         * создание панелей в самых краях для отображения границ "видимых зон"
         */
        private void createBorderPanels() {
            // The panels are filled with ARGB 0x20FF0000: red at alpha 0x20 of 0xFF, about 12.5%
            // opacity.
            this.cviewLeft = new BorderColorView( MapComponentMapboxWrapper.this.context, 0x20FF0000 );
            this.cviewRight = new BorderColorView( MapComponentMapboxWrapper.this.context, 0x20FF0000 );
            this.cviewTop = new BorderColorView( MapComponentMapboxWrapper.this.context, 0x20FF0000 );
            this.cviewBottom = new BorderColorView( MapComponentMapboxWrapper.this.context, 0x20FF0000 );
            this.addView( this.cviewLeft );
            this.addView( this.cviewRight );
            this.addView( this.cviewTop );
            this.addView( this.cviewBottom );
            
            // The panels are always added and sized. The flag only decides whether they show; GONE
            // also leaves them out of layout.
            if ( DevConstants.showMapAreaRedPanels ) {
                this.cviewLeft.setVisibility( View.VISIBLE );
                this.cviewRight.setVisibility( View.VISIBLE );
                this.cviewTop.setVisibility( View.VISIBLE );
                this.cviewBottom.setVisibility( View.VISIBLE );
            } else {
                this.cviewLeft.setVisibility( View.GONE );
                this.cviewRight.setVisibility( View.GONE );
                this.cviewTop.setVisibility( View.GONE );
                this.cviewBottom.setVisibility( View.GONE );
            }
        }
        
        /**
         * расчет "видимых границ" для пересчета видимых учаков
         */
        public void setVisibleBorders( int px, int py, int px2, int py2 ) {
            // align panels
            this.cviewLeft.setLayoutParams( new FrameLayout.LayoutParams( px, LayoutParams.MATCH_PARENT, Gravity.LEFT ) );
            // Each panel is pinned to its own edge with the given thickness. Left and right span
            // the full height, top and bottom the full width, so they overlap at the corners.
            // Example: (40, 100, 40, 200) gives 40 px side strips, a 100 px top strip and a 200 px
            // bottom strip.
            this.cviewRight.setLayoutParams( new FrameLayout.LayoutParams( px2, LayoutParams.MATCH_PARENT, Gravity.RIGHT ) );
            this.cviewTop.setLayoutParams( new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, py, Gravity.TOP ) );
            this.cviewBottom.setLayoutParams( new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, py2, Gravity.BOTTOM ) );
        }
        /**
         * Zero thickness hides the panel area while keeping all four views in the hierarchy.
         */
        public void resetVisibleBorders() {
            // align panels
            this.cviewLeft.setLayoutParams( new FrameLayout.LayoutParams( 0, LayoutParams.MATCH_PARENT, Gravity.LEFT ) );
            this.cviewRight.setLayoutParams( new FrameLayout.LayoutParams( 0, LayoutParams.MATCH_PARENT, Gravity.RIGHT ) );
            this.cviewTop.setLayoutParams( new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, 0, Gravity.TOP ) );
            this.cviewBottom.setLayoutParams( new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, 0, Gravity.BOTTOM ) );
        }

        
        /**
         * Returning true in a blocking mode consumes the event. The map gets nothing and
         * onTouchMoveDetected is skipped for it.
         */
        @Override
        public boolean dispatchTouchEvent( MotionEvent ev ) {
            if ( this.mapMode == MAP_MODE_HIDDEN )
                return true;
            if ( this.mapMode == MAP_MODE_TEMP_MENU )
                return true;
            if ( this.mapMode == MAP_MODE_TEMP_DISABLED_STARTUP )
                return true;
            if ( this.mapMode == MAP_MODE_DISABLED_KEYBOARD )
                return true;
            
            // Touch state is updated before the map handles the event.
            onTouchMoveDetected( ev );
            return super.dispatchTouchEvent( ev );
        }
        
        //---------------------------------------------------------------------
        //  debug options
        //---------------------------------------------------------------------
        private int mapMode = MAP_MODE_USABLE;
        /**
         * The overlay color is resynced at once, so each mode change shows immediately.
         */
        public void setMapMode( int mode ) {
            this.mapMode = mode;
            syncBgColor();
        }

        private void syncBgColor() {
            // 0 is fully transparent. Every mode not listed below, including MAP_MODE_USABLE,
            // leaves the map uncovered. Example: MAP_MODE_TEMP_MENU gives 0x80000000, black at
            // about 50% alpha.
            int bgColor = 0;
            if ( this.mapMode == MAP_MODE_HIDDEN ) {
                bgColor = 0xFFFFFFFF;  // белый фон
            } else if ( this.mapMode == MAP_MODE_TEMP_MENU ) {
                bgColor = 0x80000000;  // полупрозрачный черный фон
            } else if ( this.mapMode == MAP_MODE_TEMP_DISABLED_STARTUP ) {
                bgColor = 0x80000000;  // полупрозрачный черный фон
            } else if ( this.mapMode == MAP_MODE_DISABLED_KEYBOARD ) {
                bgColor = 0x80000000;  // полупрозрачный черный фон
            }
            this.bgBiew.setBackgroundColor( bgColor );
        }
    }
    
    /**
     * вьюшка для панелей затенения (для отображения границ видимой зоны)
     */
    class BorderColorView extends View {
        /**
         * Solid view whose background is the given ARGB color.
         */
        public BorderColorView( Context context, int alphaColor ) {
            super( context );
            setBackgroundColor( alphaColor );
        }
    }
    /**
     * Empty view; TouchableWrapper sets its color in syncBgColor.
     */
    class TouchableWrapperColorView extends View {
        public TouchableWrapperColorView( Context context ) {
            super( context );
        }
    }
}

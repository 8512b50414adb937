package com.garnovan.taxi.android.driver.lib.core_impl.tasks;

import com.soltadex.core.lib.api.IRouteGenerator;
import com.soltadex.core.lib.api.tasks.ITaskOnComplete;
import com.soltadex.core.lib.api_impl.geo.Route;
import com.soltadex.core.lib.api_impl.geo.SimpleLocation;
import com.soltadex.core.lib.api_impl.tasks.AbstractTask;
import com.garnovan.easytaxi.services.mappmodel.LocationBean;

import java.util.UUID;

/**
 * Task to resolve route
 * 
 */
public class ResolveRouteTask extends AbstractTask<Route>
{

	/**
	 * Start location
	 */
	private SimpleLocation start = null;
	/**
	 * End location
	 */
	private SimpleLocation end = null;
	/**
	 * Routes generator
	 */
	private IRouteGenerator routeGenerator = null;

	/**
	 * Class constructor
	 * 
	 * @param start
	 *            Start location
	 * @param end
	 *            End location
	 * @param generator
	 *            Routes generator
	 * @param onComplete
	 *            Complete callback
	 * @param taskID
	 *            Task id
	 */
	public ResolveRouteTask(SimpleLocation start, SimpleLocation end, IRouteGenerator generator,
			ITaskOnComplete<Route> onComplete, UUID taskID)
	{
		// Priority 0 for every constructor of this task.
		super(onComplete, taskID, 0);
		createTask(start, end, generator);
	}

	/**
	 * Class constructor
	 * 
	 * @param start
	 *            Start location
	 * @param end
	 *            End location
	 * @param generator
	 *            Routes generator
	 * @param onComplete
	 *            Complete callback
	 * @param taskID
	 *            Task id
	 */
	public ResolveRouteTask(SimpleLocation start, LocationBean end, IRouteGenerator generator,
			ITaskOnComplete<Route> onComplete, UUID taskID)
	{
		super(onComplete, taskID, 0);
		// The check guards the coordinate reads in the conversion; with a null start or end,
		// createTask gets null locations and reports the error.
		if (start != null && end != null)
		{
			createTask(start, new SimpleLocation(end.getLatitude(), end.getLongitude()), generator);
		}
		else
		{
			createTask(null, null, generator);
		}

	}

	/**
	 * Class constructor
	 * 
	 * @param start
	 *            Start location
	 * @param end
	 *            End location
	 * @param generator
	 *            Routes generator
	 * @param onComplete
	 *            Complete callback
	 * @param taskID
	 *            Task id
	 */
	public ResolveRouteTask(LocationBean start, SimpleLocation end, IRouteGenerator generator,
			ITaskOnComplete<Route> onComplete, UUID taskID)
	{
		super(onComplete, taskID, 0);
		if (start != null && end != null)
		{
			createTask(new SimpleLocation(start.getLatitude(), start.getLongitude()), end, generator);
		}
		else
		{
			createTask(null, null, generator);
		}

	}

	/**
	 * Class constructor
	 * 
	 * @param start
	 *            Start location
	 * @param end
	 *            End location
	 * @param generator
	 *            Routes generator
	 * @param onComplete
	 *            Complete callback
	 * @param taskID
	 *            Task id
	 */
	public ResolveRouteTask(LocationBean start, LocationBean end, IRouteGenerator generator,
			ITaskOnComplete<Route> onComplete, UUID taskID)
	{
		super(onComplete, taskID, 0);
		if (start != null && end != null)
		{
			createTask(new SimpleLocation(start.getLatitude(), start.getLongitude()), new SimpleLocation(
					end.getLatitude(), end.getLongitude()), generator);
		}
		else
		{
			createTask(null, null, generator);
		}
	}

	/**
	 * Class constructor
	 * 
	 * @param start
	 *            Start location
	 * @param end
	 *            End location
	 * @param generator
	 *            Routes generator
	 * @param onComplete
	 *            Complete callback
	 */
	public ResolveRouteTask(SimpleLocation start, SimpleLocation end, IRouteGenerator generator,
			ITaskOnComplete<Route> onComplete)
	{
		// Delegates with a null task ID; a bare null location argument is ambiguous among the
		// overloads, so it must be typed.
		this(start, end, generator, onComplete, null);
	}

	/**
	 * Class constructor
	 * 
	 * @param start
	 *            Start location
	 * @param end
	 *            End location
	 * @param generator
	 *            Routes generator
	 * @param onComplete
	 *            Complete callback
	 */
	public ResolveRouteTask(LocationBean start, LocationBean end, IRouteGenerator generator,
			ITaskOnComplete<Route> onComplete)
	{
		// Delegates with a null task ID; both arguments' static types pick the LocationBean pair.
		this(start, end, generator, onComplete, null);
	}

	/**
	 * Class constructor
	 * 
	 * @param start
	 *            Start location
	 * @param end
	 *            End location
	 * @param generator
	 *            Routes generator
	 * @param onComplete
	 *            Complete callback
	 */
	public ResolveRouteTask(SimpleLocation start, LocationBean end, IRouteGenerator generator,
			ITaskOnComplete<Route> onComplete)
	{
		// Delegates with a null task ID; static types pick the SimpleLocation and LocationBean
		// constructor.
		this(start, end, generator, onComplete, null);
	}

	/**
	 * Class constructor
	 * 
	 * @param start
	 *            Start location
	 * @param end
	 *            End location
	 * @param generator
	 *            Routes generator
	 * @param onComplete
	 *            Complete callback
	 */
	public ResolveRouteTask(LocationBean start, SimpleLocation end, IRouteGenerator generator,
			ITaskOnComplete<Route> onComplete)
	{
		// Delegates with a null task ID; static types pick the LocationBean and SimpleLocation
		// constructor.
		this(start, end, generator, onComplete, null);
	}

	/**
	 * Method to check params and setup task
	 */
	private void createTask(SimpleLocation start, SimpleLocation end, IRouteGenerator generator)
	{

		// The generator is checked before the locations; only the first problem is reported, and
		// on failure no field is stored.
		if (generator == null)
			onError(new NullPointerException("routeGenerator is null in ResolveRouteTask"));
		else if (start == null || end == null)
			onError(new NullPointerException("invalid start or end location in ResolveRouteTask"));
		else
		{
			this.routeGenerator = generator;
			this.start = start;
			this.end = end;
		}
	}

	/**
	 * Method to get route
	 */
	@Override
	protected Route task()
	{
		// The route is returned as the generator gives it, null included.
		return routeGenerator.getRoute(start, end);
	}
}

/*
 * Base class for the driver app's fragments. It stores the preferences, model and state-command
 * objects that each subclass receives. It then reads the root view's tag to decide in which states
 * the fragment is shown. ViewTagParser extracts the tag's vis_state and inv_state entries, and
 * these are loaded into the inherited forceAllVissable flag and the visableStates and
 * invisibleStates collections before any subclass constructor body runs.
 */
package com.soltadex.taxistars.android.driver.ux1.lib.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.soltadex.core.lib.android_impl.ui.BaseFragment;
import com.garnovan.taxi.android.driver.lib.android_impl.ui.ViewTagParser;
import com.garnovan.taxi.android.driver.lib.api.preferencies.IDriverPreferencies;
import com.garnovan.taxi.android.driver.lib.core_impl.model.DriverModel;
import com.garnovan.taxi.android.driver.lib.sm.DriverStatesCommands;

public abstract class AbstractFragment extends BaseFragment
{
	protected DriverStatesCommands	commands	= null;
	protected DriverModel			model		= null;
	protected IDriverPreferencies	preferencies;

	public AbstractFragment(Context ctx, int layoutId, ViewGroup parent, IDriverPreferencies preferncies,
			DriverModel model, DriverStatesCommands commands)
	{
		super(ctx, layoutId);
		this.preferencies = preferncies;
		this.commands = commands;
		this.model = model;

		// A view without a tag keeps the inherited visibility defaults and skips all parsing.
		if (view.getTag() == null)
		{
			return;
		}

		String rawTag = view.getTag().toString();
		String vissibleStates = ViewTagParser.getViewTagValueByKey("vis_state", rawTag);
		if (vissibleStates != null)
		{
			vissibleStates = vissibleStates.trim();
			if (vissibleStates.equalsIgnoreCase("*"))
				forceAllVissable = true;
			else if (vissibleStates.indexOf('|') < 0)
			{
				forceAllVissable = false;
				visableStates.add(vissibleStates);
			}
			else
			{
				forceAllVissable = false;
				// Pipe-separated lists are split and each part is trimmed, so "A | B" adds "A" and
				// "B".
				for (String visAtate : vissibleStates.split("\\|"))
				{
					visableStates.add(visAtate.trim());
				}
			}
		}
		String invisibleStates = ViewTagParser.getViewTagValueByKey("inv_state", rawTag);
		if (invisibleStates != null)
		{
			if (invisibleStates.equalsIgnoreCase("*"))
				forceAllVissable = true;
			else if (invisibleStates.indexOf('|') < 0)
			{
				this.invisibleStates.add(invisibleStates);
			}
			else
			{
				for (String invisState : invisibleStates.split("\\|"))
				{
					this.invisibleStates.add(invisState.trim());
				}
			}
		}

	}

	public void teardown()
	{
		// Hides the root view with GONE so that it also takes no layout space.
		view.setVisibility(View.GONE);
	}

	public void destroy()
	{

	}
}

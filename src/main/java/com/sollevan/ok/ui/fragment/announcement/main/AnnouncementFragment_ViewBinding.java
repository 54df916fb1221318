/*
 * Connects the announcement fragment's two buttons to its onClick method and removes those
 * connections on unbind. The constructor finds both views and gives each a debouncing listener.
 * unbind clears the fragment reference and both listeners, and it can run only once.
 */
package com.sollevan.ok.ui.fragment.announcement.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sollevan.ok.R;

public class AnnouncementFragment_ViewBinding
		implements Unbinder
{
	private AnnouncementFragment  fragment;
	
	private View  festivalsButton;
	private View  newsButton;
	
	public AnnouncementFragment_ViewBinding(final AnnouncementFragment fragment, View source)
	{
		this.fragment = fragment;
		
		//Butterknife Binding of Views
		View  view;
		// findRequiredView throws if the id is missing from the layout, and names the target
		// method in its message.
		view = Utils.findRequiredView(source, R.id.fragment_announcement_button_festivals, "method 'onClick'");
		festivalsButton = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				fragment.onClick(view);
			}
		});
		
		view = Utils.findRequiredView(source, R.id.fragment_announcement_button_news, "method 'onClick'");
		newsButton = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				fragment.onClick(view);
			}
		});
	}
	
	
	@Override
	public void unbind()
	{
		// A null fragment means unbind has already run, so a repeat call fails fast instead of
		// touching the cleared views.
		if (fragment == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		fragment = null;
		
		//Avoid memory leaks by clearing OnClickListener references on the views
		festivalsButton.setOnClickListener(null);
		festivalsButton = null;
		
		newsButton.setOnClickListener(null);
		newsButton = null;
	}
}

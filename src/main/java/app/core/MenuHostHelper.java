/*
 * Sends menu callbacks to a list of MenuProvider objects and asks the host to rebuild its menu
 * whenever the list changes. Providers are called in the order they were added. The copy-on-write
 * list lets a provider be removed while the list is being iterated. removeMenuProvider also
 * detaches any lifecycle observer stored for that provider.
 */
package app.core;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {

	public final CopyOnWriteArrayList<MenuProvider> menuProviders =
		new CopyOnWriteArrayList<>();

	/**
	 * Maps a provider to its LifecycleContainer; removal looks the entry up by provider.
	 */
	public final HashMap providerLifecycles =
		new HashMap();

	public final Runnable invalidateMenu;

	public MenuHostHelper(Runnable invalidateMenuCallback) {
		this.invalidateMenu = invalidateMenuCallback;
	}

	public final void addMenuProvider(MenuProvider provider) {
		menuProviders.add(provider);
		// Runs the host's invalidate callback so the menu is rebuilt with the new provider.
		invalidateMenu.run();
	}

	public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
		for (MenuProvider menuProvider: menuProviders) {
			menuProvider.onCreateMenu(menu, menuInflater);
		}
	}

	/**
	 * Stops at the first provider that handles the item, so later providers never see it; returns
	 * false when none does or the list is empty.
	 */
	public final boolean onMenuItemSelected(MenuItem menuItem) {
		for (MenuProvider menuProvider: menuProviders) {
			if (menuProvider.onMenuItemSelected(menuItem)) {
				return true;
			}
		}

		return false;
	}

	public final void onPrepareMenu(Menu menu) {
		for (MenuProvider menuProvider: menuProviders) {
			menuProvider.onPrepareMenu(menu);
		}
	}

	public final void removeMenuProvider(MenuProvider provider) {
		menuProviders.remove(provider);
		LifecycleContainer remove =
			(LifecycleContainer) providerLifecycles.remove(provider);

		if (remove != null) {
			remove.removeObserver();
		}

		invalidateMenu.run();
	}

	public static final class LifecycleContainer {
		public final Lifecycle lifecycle;
		public LifecycleEventObserver observer;

		public LifecycleContainer(Lifecycle lifecycle,
				LifecycleEventObserver observer) {
			this.lifecycle = lifecycle;
			this.observer = observer;
			// Registering in the constructor makes the observer live as soon as the container
			// exists; removeObserver undoes this and drops the reference.
			lifecycle.addObserver(observer);
		}

		public final void removeObserver() {
			lifecycle.removeObserver(observer);
			observer = null;
		}
	}
}

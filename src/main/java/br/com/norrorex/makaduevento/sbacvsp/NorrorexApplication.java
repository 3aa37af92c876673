/*
 * Registers Localytics activity lifecycle callbacks when the application is created, so that
 * library receives the lifecycle events of every activity.
 */
package br.com.norrorex.makaduevento.sbacvsp;

import android.app.Application;

import com.localytics.android.LocalyticsActivityLifecycleCallbacks;

public class NorrorexApplication extends Application  {


	@Override
	public void onCreate() {
		super.onCreate();
		registerActivityLifecycleCallbacks(new LocalyticsActivityLifecycleCallbacks(this));
	}

}

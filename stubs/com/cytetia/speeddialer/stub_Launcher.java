/*
 * Launcher: plays the host's part under Robolectric, as a phone would start the app. It registers
 * the stand-in phone providers, starts the manifest's launcher activity, lets serv_MainSmartScreen
 * start, prints what the dial shows and saves the screen to target/screen.png.
 * Run: mvn -B test -Dtest=stub_Launcher
 */
package com.cytetia.speeddialer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class stub_Launcher {
	
	@Test
	public void start() throws Exception {
		stub_PhoneProviders.Register();
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		
		Intent service = shadowOf(app).getNextStartedService();
		Robolectric.buildService(serv_MainSmartScreen.class, service).create().startCommand(0, 1);
		System.out.println("Started " + launch.getComponent().getClassName() + " and " + service.getComponent().getClassName());
		
		ifAdapter_HandlerAllUIEvents dial = ((act_MainSmartScreen) activity).m_DialView.m_Handler;
		System.out.println("Mode: " + dial.GetModeText());
		for (int i = 1; i <= 9; i++)
			System.out.println("Slot " + i + ": " + (dial.getSelectedIndexFirstLine(i).isEmpty() ? "(empty)" : dial.getSelectedIndexFirstLine(i)));
		
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen saved to target/screen.png");
	}
}

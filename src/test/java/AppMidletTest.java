import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The jobs, run as the phone runs them: AppMidlet started in MicroEmulator's headless host.
 */
public class AppMidletTest {

	static void press(int key, int ms) throws Exception {
		HeightCanvas.canvas.keyPressed(key);
		Thread.sleep(ms);
		HeightCanvas.canvas.keyReleased(key);
	}

	/** True when the screen holds red, which the splash and the credits draw and the other screens don't. */
	static boolean red() {
		int w = HeightCanvas.image.getWidth(), h = HeightCanvas.image.getHeight();
		int[] px = new int[w * h];
		HeightCanvas.image.getRGB(px, 0, w, 0, 0, w, h);
		for (int p : px)
			if ((p & 0xffffff) == 0xff0000) return true;
		return false;
	}

	@Test
	public void startMeasureExit() throws Exception {
		Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system", "AppMidlet"});
		Thread.sleep(1000);
		assertSame(AppMidlet.midlet, MIDletBridge.getCurrentMIDlet());
		assertTrue("splash", red());
		Thread.sleep(2600);
		assertFalse("idle screen", red());

		press(Canvas.KEY_NUM0, 150);
		Thread.sleep(1000);
		assertTrue("credits", red());
		assertSame(AppMidlet.midlet, MIDletBridge.getCurrentMIDlet());
		Thread.sleep(2600);
		assertNotSame(AppMidlet.midlet, MIDletBridge.getCurrentMIDlet());
	}
}

/*
 * Drives the whole app through one run in MicroEmulator's headless host, pressing keys on the
 * shared canvas and checking screens by scanning the shared off-screen image for red. The steps
 * and sleeps must keep their order: splash, idle, one held 5 press to start timing and another to
 * stop it, then 0 for the credits and the exit.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The jobs, run as the phone runs them: AppMidlet started in MicroEmulator's headless host.
 */
public class AppMidletTest {

	/**
	 * Holds the key for ms milliseconds, so the canvas gets a press and a separate release.
	 */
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
		// Masks off alpha, so only pure red counts.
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

		press(Canvas.KEY_NUM1, 150);
		Thread.sleep(300);
		assertEquals("other keys start nothing", 0, HeightCanvas.vis);
		press(Canvas.KEY_NUM5, 100);
		long t0 = System.nanoTime();
		Thread.sleep(1000);
		double real = (System.nanoTime() - t0) / 1e9;
		press(Canvas.KEY_NUM5, 200);
		Thread.sleep(300);
		double s = HeightCanvas.sec / 1e5;
		// Accepts from half the timed hold up to 85 ms over it; for example, a real hold of 1.0 s
		// passes for anything from 0.5 to 1.085 s.
		assertTrue(s + " s shown for " + real, s >= real / 2 && s <= real + 0.085);
		// The distance must equal 9.8·s²/2 within 1e-4; for example, s = 1.2 gives 7.056.
		assertEquals(9.8 * s * s / 2, HeightCanvas.vism / 1e5, 1e-4);
		int vis = HeightCanvas.vis;
		Thread.sleep(500);
		assertEquals("results stay", vis, HeightCanvas.vis);

		press(Canvas.KEY_NUM0, 150);
		Thread.sleep(1000);
		assertTrue("credits", red());
		assertSame(AppMidlet.midlet, MIDletBridge.getCurrentMIDlet());
		Thread.sleep(2600);
		assertNotSame(AppMidlet.midlet, MIDletBridge.getCurrentMIDlet());
	}
}

/*
 * Starts the app by building the canvas and a canvas-sized off-screen image, storing both and the
 * image's Graphics in HeightCanvas's static fields, showing the canvas, then running it on its own
 * thread.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AppMidlet extends MIDlet {

	public static AppMidlet midlet;

	public void startApp() {
		midlet = this;
		HeightCanvas.canvas = new HeightCanvas();
		HeightCanvas.image = Image.createImage(HeightCanvas.canvas.getWidth(), HeightCanvas.canvas.getHeight());
		HeightCanvas.g = HeightCanvas.image.getGraphics();
		Display.getDisplay(this).setCurrent(HeightCanvas.canvas);
		new Thread(HeightCanvas.canvas).start();
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}
}

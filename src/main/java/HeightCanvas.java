/*
 * Runs a fall-time height measurement on a canvas: the event thread stores key states in volatile
 * statics, while the worker thread started through run draws each screen into the shared image
 * through g and shows it with repaint and serviceRepaints. Key 5 starts and stops a timer, the
 * count becomes a height, and key 0 ends the loop and closes the midlet. The static image, g and
 * canvas must be set before run starts, because measure only reads them.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HeightCanvas extends Canvas implements Runnable {

	public static Random RNG;

	// Canvas components
	public static Image image;
	public static HeightCanvas canvas ;
	public static Graphics g;

	/**
	 * KP holds the key that is down and is reset to 0 on release; it is volatile because the
	 * worker thread spins on it while the event thread writes it.
	 */
	public static volatile int KC,KP;
	public static int[] IC ;
	public static int keycode,keycode2;
	public static int vism,sec;
	public static int povt,vis;

	public void paint(Graphics g) {
		g.drawImage(image, 0, 0, Graphics.TOP | Graphics.LEFT);
	}

	public void run(){
		// Any exception, including an interrupted sleep, ends the worker silently and skips
		// destroyApp.
		try{
			measure();
		}
		catch(Exception ex){
		}
	}

	public void keyPressed(int _keyCode) {
		KC =  _keyCode;
		KP = _keyCode;
	}

	public void keyReleased(int _keyCode) {
		KP = 0;
	}


	public static void measure() throws Exception{
		RNG = new Random();
		IC = new int[5*5];
		KC = 0;
		KP = 0;
		keycode = 0;
		keycode2 = 0;
		vism = 0;
		sec = 0;
		vis =0;
		povt = 0;
		// Any nonzero value keeps the outer loop running; only key 0 sets it to 0.
		povt = -1;
		g.setColor(255,255,255);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setColor(255,0,0);
		g.drawString("by ZEPHYR",   20,10,20);
		g.setColor(255,255,0);
		g.drawString("by ZEPHYR",   21,11,20);
		g.setColor(0,0,0);
		g.drawString("by ZEPHYR",   22,12,20);
		g.drawString("Изчислява колко", 2,50,20);
		g.drawString("е висока дадена сграда", 0,65,20);
		g.drawString("по времето за което", 0,80,20);
		g.drawString("е паднал даден предмет", 0,95,20);
		canvas.repaint();
		canvas.serviceRepaints();
		Thread.sleep(3*1000);

		g.setColor(255,255,255);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setColor(0,0,0);
		g.drawString("Натиснете 5 за старт",0,5,20);
		g.drawString("Спряно",10,30,20);
		canvas.repaint();
		canvas.serviceRepaints();

		while(povt != 0){
			while(KP==0){}

			keycode=KP;
			if(keycode==KEY_NUM5)
			{
				g.setColor(255,255,255);
				g.fillRect(0, 0, image.getWidth(), image.getHeight());
				g.setColor(0,0,0);
				g.drawString("Натиснете 5 за стоп",0,5,20);
				g.drawString("Таймера е включен",2,30,20);
				canvas.repaint();
				canvas.serviceRepaints();

				// Waits for the start press to be released, otherwise the held 5 would meet the
				// stop condition at once and give a near-zero time.
				while(KP!=0){}
				vis = Calc.fI(4);
				// Each pass adds the same step and sleeps 40 ms, so vis grows with elapsed time
				// until 5 is pressed again.
				do{
					vis += Calc.fI(4);
					Thread.sleep(40);
				}
				while(KP!=KEY_NUM5);

				sec = Calc.div(vis, Calc.fI(100));
				// h = 9.8 * t * t / 2
				vism = Calc.div(
						Calc.mul(
								Calc.mul(Calc.fI(9,8*10000),sec)
								,sec
						),Calc.fI(2));
				g.setColor(255,255,255);
				g.fillRect(0, 0, image.getWidth(), image.getHeight());
				g.setColor(0,0,0);
				g.drawString("Натиснете 5 за старт",0,5,20);
				g.drawString("Спряно",10,30,20);
				g.drawString("Секунди: " + Calc.tS(sec) + " s", 0,50,20);
				g.drawString("Височина: " + Calc.tS(vism) + " m", 0,80,20);
				canvas.repaint();
				canvas.serviceRepaints();

				// Waits for the stop key's release, so that the outer loop takes the next press as the next command.
				do{
					Thread.sleep(100);
				}
				while(KP!=0);
			}
			if(keycode==KEY_NUM0){
				povt = 0;
			}
		}

		g.setColor(255,255,255);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		g.setColor(0,0,0);
		g.drawString("ZEPHYR", 31, 31,20);
		g.setColor(255,0,0);
		g.drawString("ZEPHYR", 30, 30,20);
		g.drawString("http://", 0,50,20);
		g.drawString("zephyr.example", 0,60,20);
		g.drawString("e-mail:", 0,90,20);
		g.drawString("zephyr.dev", 0,100,20);
		g.drawString("@mail.example", 0,110,20);
		canvas.repaint();
		canvas.serviceRepaints();
		Thread.sleep(3*1000);

		AppMidlet.midlet.destroyApp(true);

	}
}

/**
 * Fixed-point arithmetic: a value is its number times 100000 (five decimals).
 */
public class Calc {

	public static int fI(int i) {
		return i * 100000;
	}

	public static int fI(int i, int f) {
		return i * 100000 + f;
	}

	public static int mul(int a, int b) {
		return (int) ((long) a * b / 100000);
	}

	public static int div(int a, int b) {
		return (int) ((long) a * 100000 / b);
	}

	public static String tS(int a) {
		return a / 100000 + "." + ("" + (100000 + a % 100000)).substring(1);
	}
}

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * The fixed-point rules that measure() rests on, called as measure() calls them.
 */
public class CalcTest {

	@Test
	public void measuresRules() {
		int sec = Calc.fI(2);
		int vism = Calc.div(Calc.mul(Calc.mul(Calc.fI(9,8*10000),sec),sec),Calc.fI(2));
		assertEquals("19.60000", Calc.tS(vism));
		assertEquals("0.09000", Calc.tS(Calc.div(Calc.fI(9), Calc.fI(100))));
	}
}

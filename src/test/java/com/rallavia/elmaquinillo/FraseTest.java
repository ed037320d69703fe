/*
 * Checks that Frase orders phrases by their text and ignores the sound resource, and that
 * comparing a Frase with any non-Frase object throws ClassCastException.
 */
package com.rallavia.elmaquinillo;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class FraseTest {

	@Test
	public void phrasesSortByTextAlone() {
		Frase ay = new Frase("Ay", R.raw.ay);
		Frase gol = new Frase("G-O-L", R.raw.gol);
		Frase ashupa = new Frase("Ashupá", R.raw.ashupa);
		ArrayList<Frase> frases = new ArrayList<Frase>(Arrays.asList(ay, gol, ashupa));
		Collections.sort(frases);
		assertEquals(Arrays.asList(ashupa, ay, gol), frases);
		// Same text with a different sound compares as equal, so the resource id plays no part.
		assertEquals(0, ay.compareTo(new Frase("Ay", R.raw.madre)));
	}

	@Test(expected = ClassCastException.class)
	public void comparingWithANonFraseThrows() {
		new Frase("Ay", R.raw.ay).compareTo("Ay");
	}
}

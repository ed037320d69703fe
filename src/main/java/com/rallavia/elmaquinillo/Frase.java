/*
 * Holds one clip's display text and raw sound resource id; instances order alphabetically by that
 * text.
 */
package com.rallavia.elmaquinillo;

public class Frase implements Comparable{	
	public String texto ;
	public int res;
	public int path;

	public Frase(String texto, int res) {
		super();
		this.texto = texto;
		this.res = res;
	}

	public int compareTo(Object another) {
		return this.texto.compareTo(((Frase) another).texto);
	}		
}

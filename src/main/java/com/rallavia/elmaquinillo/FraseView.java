/*
 * One list row: the frase layout is inflated into this LinearLayout, and setFrase writes an
 * entry's text into its TextView.
 */
package com.rallavia.elmaquinillo;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FraseView extends LinearLayout{
	private TextView tvtexto;
	public FraseView(Context context) {
		super(context);
		inflate(context, R.layout.frase,this);
		tvtexto = (TextView) findViewById(R.frase.texto);
	}
	public void setFrase (Frase d){
		tvtexto.setText(d.texto+"");
	}	
}

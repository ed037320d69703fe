/*
 * Feeds a list of Frase entries to a ListView, drawing each row as a FraseView filled from the
 * entry at that position, and lets callers read an entry's text, sound resource or path by
 * position. The adapter keeps the caller's list reference, so both share one list.
 */
package com.rallavia.elmaquinillo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class FraseAdapter extends BaseAdapter{
	private ArrayList<Frase> frases;

	public FraseAdapter (ArrayList<Frase> afrase){
		frases = afrase;
		notifyDataSetChanged();
	}
	public int getCount() {
		return frases.size();
	}

	public Object getItem(int position) {
		return frases.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}
	public String getItemTexto(int position) {
		return frases.get(position).texto;
	}	
	public int getItemRes(int position) {
		return frases.get(position).res;
	}	
	public int getItemPath(int position) {
		return frases.get(position).path;
	}		
	public View getView(int position, View convertView, ViewGroup parent) {
		FraseView fv;
		// A recycled row is reused when the list supplies one; the cast holds because this adapter
		// only ever creates FraseView rows.
		if (convertView == null)
			fv = new FraseView(parent.getContext());
		else
			fv = (FraseView) convertView;
		fv.setFrase(frases.get(position));
		return fv;
	}
}

/*
 * Holds the Context passed to its constructor and does nothing else.
 */
package com.rallavia.elmaquinillo;

import android.content.Context;

public class SoundManager {
	private Context context;

	public SoundManager(Context context) {
		this.context = context;
	}
}

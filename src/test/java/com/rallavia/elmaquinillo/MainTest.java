/*
 * Robolectric tests drive the Main activity through its phrase list: the starting screen, playback
 * on tap, the long-press menu, saving a phrase as ringtone, notification or alarm, sharing, and R
 * fields checked against resource names. Each test starts from a freshly set-up activity with its
 * main looper idled. The tap and long-press helpers index visible children, so they reach only
 * rows on screen, while rowText asks the adapter directly.
 */
package com.rallavia.elmaquinillo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.android.providers.media.MediaProvider;
import com.google.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private ActivityController<Main> controller;
	private Main main;
	private ListView list;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		list = main.findViewById(R.id.list);
		// Runs the work posted during setup so the list has its children before a test reaches
		// them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Asks the adapter for a fresh row with no view to reuse, so it also works for positions off
	 * screen, such as 69.
	 */
	private String rowText(int position) {
		FraseView row = (FraseView) list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.frase.texto)).getText().toString();
	}

	/**
	 * Works only for rows on screen, since getChildAt indexes visible children; the context menu
	 * is read back as the latest alert dialog.
	 */
	private ShadowAlertDialog longPress(int position) {
		list.getChildAt(position).performLongClick();
		return Shadow.extract(ShadowAlertDialog.getLatestAlertDialog());
	}

	private void tap(int position) {
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
	}

	private byte[] sound(int res) throws IOException {
		return main.getResources().openRawResource(res).readAllBytes();
	}

	private File stored(String path) {
		return new File(Environment.getExternalStorageDirectory(), path);
	}

	@Test
	public void startShowsTitleAdAndThePhrases() {
		assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		TextView titulo = main.findViewById(R.id.titulo);
		ShadowLegacyTypeface font = Shadow.extract(titulo.getTypeface());
		assertEquals("Action_Force_Normal.ttf", font.getFontDescription().getFamilyName());
		LinearLayout publicidad = main.findViewById(R.id.publicidad);
		assertTrue(publicidad.getChildAt(0) instanceof AdView);
		// 70 rows; rows 0 and 1 and the last one, 69, pin the order.
		assertEquals(70, list.getAdapter().getCount());
		assertEquals("Alineación Atlético", rowText(0));
		assertEquals("Ashupá", rowText(1));
		assertEquals("¡Viva también la madre que te...!", rowText(69));
		controller.destroy();
	}

	@Test
	public void tapPlaysTheRowsSoundAndReleasesTheLastPlayer() {
		// Every source gets a 1000 ms duration and no preparation delay, so idling the looper for
		// 2 s later lets playback finish.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		tap(3);
		MediaPlayer first = main.mp_file;
		assertEquals(R.raw.ay, shadowOf(first).getSourceResId());
		assertTrue(first.isPlaying());
		tap(1);
		// Starting a new sound releases the previous player, which the shadow reports as END.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		MediaPlayer second = main.mp_file;
		assertEquals(R.raw.ashupa, shadowOf(second).getSourceResId());
		assertTrue(second.isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(second).getState());
		// Even a player that has already completed is released on the next tap.
		tap(3);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
		controller.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(main.mp_file).getState());
	}

	@Test
	public void longPressOpensTheMenuOfTheRowsPhrase() {
		ShadowAlertDialog menu = longPress(3);
		assertEquals("Ay", menu.getTitle());
		// Menu order matters: later tests pick by index, 0 to 2 for the tones and 3 for sharing.
		int[] ids = {R.id.SelLlamada, R.id.SelNotificaciones, R.id.SelAlarmas, R.id.SelCompartir};
		assertEquals(ids.length, menu.getAdapter().getCount());
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], ((MenuItem) menu.getAdapter().getItem(i)).getItemId());
		}
		// A context menu built for any view other than the list gets no items.
		ContextMenuBuilder other = new ContextMenuBuilder(main);
		main.onCreateContextMenu(other, main.findViewById(R.id.titulo), null);
		assertEquals(0, other.size());
	}

	@Test
	public void menuSetsRingtoneNotificationAndAlarm() throws IOException {
		// Registers MediaProvider under MediaStore.AUTHORITY so the app's inserts and deletes land
		// in its rows map.
		MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		String[] flags = {MediaStore.Audio.AudioColumns.IS_RINGTONE, MediaStore.Audio.AudioColumns.IS_NOTIFICATION,
				MediaStore.Audio.AudioColumns.IS_ALARM};
		// Per option: the path under external storage, the expected title and the Settings.System
		// key.
		String[][] tones = {
				{"Ringtones/ElMaquinillo/Ringtone.mp3", "El Maquinillo Ringtone", Settings.System.RINGTONE},
				{"Notifications/ElMaquinillo/Notification.mp3", "El Maquinillo Notification",
						Settings.System.NOTIFICATION_SOUND},
				{"Alarms/ElMaquinillo/Alarm.mp3", "El Maquinillo Alarm", Settings.System.ALARM_ALERT}};
		for (int opc = 0; opc < tones.length; opc++) {
			// Row 0 then row 4 for the same option: the file must end up with row 4's sound, and
			// there must be a single media row for its path.
			longPress(0).clickOnItem(opc);
			longPress(4).clickOnItem(opc);
			File tone = stored(tones[opc][0]);
			String path = tone.getPath();
			assertArrayEquals(sound(R.raw.ay_que_desgraciado_soy), Files.readAllBytes(tone.toPath()));
			Uri row = null;
			// Finds the media row whose _data is the tone path, failing if a second one matches.
			for (Map.Entry<Uri, ContentValues> entry : media.rows.entrySet()) {
				if (path.equals(entry.getValue().getAsString(MediaStore.MediaColumns.DATA))) {
					assertEquals("one row for " + path, null, row);
					row = entry.getKey();
				}
			}
			ContentValues values = media.rows.get(row);
			assertEquals(tones[opc][1], values.getAsString(MediaStore.MediaColumns.TITLE));
			for (int flag = 0; flag < flags.length; flag++) {
				// Only the flag of the chosen option is true; for opc 1 that is IS_NOTIFICATION
				// alone.
				assertEquals(flags[flag], flag == opc, values.getAsBoolean(flags[flag]));
			}
			assertEquals(row.toString(), Settings.System.getString(main.getContentResolver(), tones[opc][2]));
		}
		// Six choices leave three rows, one per tone path.
		assertEquals(tones.length, media.rows.size());
	}

	@Test
	public void shareSendsTheSoundThroughAChooser() throws IOException {
		// Row 5 with menu item 3 shares R.raw.basada_en_una_historia_real.
		longPress(5).clickOnItem(3);
		File share = stored("ElMaquinillo/share.mp3");
		assertArrayEquals(sound(R.raw.basada_en_una_historia_real), Files.readAllBytes(share.toPath()));
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Compartir sonido", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("audio/mp3", send.getType());
		assertEquals(Uri.parse("file://" + share.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void resourcesKeepTheValuesOfRJava() throws IllegalAccessException {
		Resources resources = main.getResources();
		int held = 0;
		// For each listed R class, every field whose name resolves as a resource of that type must
		// map back to the same entry name.
		for (Class<?> type : new Class<?>[] {R.raw.class, R.layout.class, R.id.class, R.menu.class, R.frase.class}) {
			for (Field field : type.getFields()) {
				if (resources.getIdentifier(field.getName(), type.getSimpleName(), "com.rallavia.elmaquinillo") != 0) {
					assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)));
					held++;
				}
			}
		}
		// 70 raw, 2 layout, 7 id, 1 menu and 1 frase entries: 81 in all.
		assertEquals(70 + 2 + 7 + 1 + 1, held);
	}
}
